/*
 * Extends BaseView with one method that takes an EmsBean.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.EmsBean;

public interface EmsView extends BaseView {

    void getEmsDetailSuccess(EmsBean data);
}
