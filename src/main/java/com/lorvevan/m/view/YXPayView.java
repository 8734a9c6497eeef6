/*
 * Extends BaseView with pay success and pay failure methods, both taking no arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;

public interface YXPayView extends BaseView {

    void youPaySuccess();

    void showPayFail();
}
