/*
 * Extends BaseView to take a PayMethodBean or a string map in setAliPayResult, plus argument-free
 * pay success and failure methods.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.order_bean.PayMethodBean;

import java.util.Map;

public interface SelectPayView extends BaseView {
    void setPaySelect(PayMethodBean data);

    void youPaySuccess();

    void showPayFail();

    void setAliPayResult(Map<String, String> result);
}
