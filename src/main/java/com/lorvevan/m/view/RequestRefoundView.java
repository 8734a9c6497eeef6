/*
 * Extends BaseView to take an AfterSaleBean with an isProductInvalid flag or a List of strings,
 * plus submitRequestSuccess, which takes no arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.after_sales.AfterSaleBean;

import java.util.List;

public interface RequestRefoundView extends BaseView {
    void getDataSuccess(AfterSaleBean data, boolean isProductInvalid);

    void submitRequestSuccess();

    void upPicsSuccess(List<String> result);
}
