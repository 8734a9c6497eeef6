/*
 * Extends BaseView with one method that takes a SettlementBean.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;

public interface ConfirmOrderView extends BaseView {
    void getConfirmData(SettlementBean data);
}
