/*
 * Extends BaseView with one method that takes an AfterListBean.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.after_sales.AfterListBean;

public interface RefundView extends BaseView{
    void getAfterSaleLine(AfterListBean data);
}
