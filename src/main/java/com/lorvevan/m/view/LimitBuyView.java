/*
 * Extends BaseView with methods that take the inner DataBean of LimitGoods and of LimitBuyTabBean,
 * not the outer beans.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.LimitBuyTabBean;
import com.lorvevan.m.bean.LimitGoods;

public interface LimitBuyView extends BaseView {
    void getGoods(LimitGoods.DataBean data);

    void getTabDataSuccess(LimitBuyTabBean.DataBean data);
}
