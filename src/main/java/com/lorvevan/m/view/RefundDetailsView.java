/*
 * Extends BaseView with one method that takes an AfterSaleDetailsBaen.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.after_sales.AfterSaleDetailsBaen;

public interface RefundDetailsView extends BaseView{
    void getRefundDetails(AfterSaleDetailsBaen data);
}
