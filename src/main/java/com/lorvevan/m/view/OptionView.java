/*
 * Extends BaseView to take a MeOptionBean, or a List of strings in upPicsSuccess.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.MeOptionBean;

import java.util.List;

public interface OptionView extends BaseView {

    void setOption(MeOptionBean data);
    void upPicsSuccess(List<String> result);
}
