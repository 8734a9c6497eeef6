/*
 * Extends BaseView with methods that take a QueryOrderBean or a List of shopping DataBean items,
 * plus requestListFail, which takes no arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.order_bean.QueryOrderBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;

import java.util.List;

public interface OrderView extends BaseView {

    void setData(QueryOrderBean data);

    void requestListFail();

    void getPushGoodsSuccess(List<DataBean> data);
}
