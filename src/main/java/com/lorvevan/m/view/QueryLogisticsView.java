/*
 * Extends BaseView with one method that takes a QueryLogisticsBean.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.order_bean.QueryLogisticsBean;

public interface QueryLogisticsView extends BaseView {
    void getQueryLogistics(QueryLogisticsBean data);
}
