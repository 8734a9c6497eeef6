/*
 * Extends BaseView with methods that take shopping, address, settlement, added-goods and category
 * beans, plus argument-free clearNoGoodsSuccess and a finishRefresh with an isNoData flag.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.HomeCategaryBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;

import java.util.ArrayList;
import java.util.List;

public interface GouwuView extends BaseView {

    void getGouwu(InquiryShopping result);

    /**
     * Takes only the inner DataBean list of CheckShipAddressBean, not the bean that wraps it.
     */
    void getMineAddressSuccess(List<CheckShipAddressBean.DataBean> result);

    void getConfirmData(SettlementBean data);

    void inPutNumSuccess(InquiryShopping.DataBean.ResultBean resultBean, int num);

    void clearNoGoodsSuccess();

    /**
     * Takes an ArrayList rather than a List, so callers must pass that concrete type.
     */
    void addGoodSuccess(ArrayList<DataBean> result);

    void finishRefresh(boolean isNoData);

    void getGoodSuccess(HomeCategaryBean data);
}
