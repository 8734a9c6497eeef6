/*
 * Extends BaseView with methods that take a DisLoginBean or a PersonalCenterBean, plus
 * reFreshSetStatus, which takes no arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.DisLoginBean;
import com.lorvevan.m.bean.personal.PersonalCenterBean;

public interface DisLoginView  extends BaseView{

    void getDisLogin(DisLoginBean data);
    void getPersonal(PersonalCenterBean result);

    void reFreshSetStatus();
}
