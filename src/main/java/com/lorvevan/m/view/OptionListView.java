/*
 * Extends BaseView to take a MeOptionListBean or to report a failed list request.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.MeOptionListBean;

public interface OptionListView extends BaseView{
    void setOptionList(MeOptionListBean data);

    void requestListFail();

}
