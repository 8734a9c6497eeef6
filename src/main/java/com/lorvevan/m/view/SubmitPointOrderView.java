/*
 * Extends BaseView much like SubmitOrderView, but its confirm data comes as a
 * ConfirmPointOrderMsgBean, and an extra method takes the inner DataBean list of
 * CheckShipAddressBean.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.ConfirmPointOrderMsgBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;

import java.util.List;

public interface SubmitPointOrderView extends BaseView{
    void getConfirmData(ConfirmPointOrderMsgBean data);

    void setSubmitOrder(SettlementBean data);

    void showChangeAddressDialog(String msg);

    void getMineAddressSuccess(List<CheckShipAddressBean.DataBean> dataBeans);
}
