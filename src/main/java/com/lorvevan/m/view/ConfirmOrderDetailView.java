/*
 * Extends BaseView with two methods: one takes a QueryOrderDetailBean and the other a KefuMsgBean.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.order_bean.QueryOrderDetailBean;

public interface ConfirmOrderDetailView extends BaseView {
    void getOrderDetail(QueryOrderDetailBean data);
    void getKefuSuccess(KefuMsgBean data);
}
