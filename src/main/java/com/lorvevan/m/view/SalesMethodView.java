/*
 * Extends BaseView with one method that takes a SalesMethodBean.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.SalesMethodBean;

public interface SalesMethodView extends BaseView{
    void getMethodsSuccess(SalesMethodBean data);
}
