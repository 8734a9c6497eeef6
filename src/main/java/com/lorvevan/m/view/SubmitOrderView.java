/*
 * Extends BaseView with two methods that take a SettlementBean and one that takes a message string
 * for a dialog.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;

public interface SubmitOrderView extends BaseView{
    void getConfirmData(SettlementBean data);

    void setSubmitOrder(SettlementBean data);

    void showChangeAddressDialog(String msg);
}
