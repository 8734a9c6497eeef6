/*
 * Extends BaseView to take a SignSetBean or a SignBean, plus signSuccess, which takes no
 * arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.SignBean;
import com.lorvevan.m.bean.SignSetBean;

public interface SignView extends BaseView{
    void getSignSetDataSuccess(SignSetBean data);

    void getSignDataSuccess(SignBean data);

    void signSuccess();
}
