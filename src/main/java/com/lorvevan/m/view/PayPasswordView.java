/*
 * Extends BaseView with methods that take a SetPayPassBean, a failure message string, or a
 * CheckPayPassBean when verification succeeds.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.personal.CheckPayPassBean;
import com.lorvevan.m.bean.personal.SetPayPassBean;

public interface PayPasswordView extends BaseView {
    void setData(SetPayPassBean data);

    void verifyFail(String msg);

    void verifySuccess(CheckPayPassBean data);
}
