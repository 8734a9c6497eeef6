/*
 * Extends BaseView with getters for phone and verify code strings, a navigation call and an int
 * setText.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;

public interface BindPhoneView extends BaseView{
    String getPhone();

    String getVerifyCode();
    void go2MainActivity();

    void setText(int result);
}
