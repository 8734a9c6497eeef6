/*
 * Extends BaseView with ten methods: eight take product, permission, cart, address, goods,
 * customer-service, save and settlement beans or lists, and two report pay success or failure and
 * take no arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.CheckProductBean;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.SaleAddressBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;

import java.util.ArrayList;
import java.util.List;

public interface ParticularView extends BaseView {
    void getGuiGeSuccess(CheckProductBean data);

    void checkBuyPermisionSuccess(SaleAddressBean data);

    void getGouwuSuccess(InquiryShopping result);

    /**
     * Like GouwuView, takes only the inner DataBean list of CheckShipAddressBean.
     */
    void getMineAddressSuccess(List<CheckShipAddressBean.DataBean> result);

    void youPaySuccess();

    void showPayFail();

    /**
     * Takes an ArrayList, so callers cannot pass any other List type.
     */
    void insertShopingSuccess(ArrayList<DataBean> data);

    void getKefuSuccess(KefuMsgBean data);

    void doSaveSuccess(BaseBean data);

    void getConfirmDataSuccess(SettlementBean data);
}
