/*
 * Extends BaseView with methods that take a VerityBean or a PersonalCenterBean, and two navigation
 * calls, one of which carries phone and verify code strings.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.VerityBean;
import com.lorvevan.m.bean.personal.PersonalCenterBean;

public interface LoginView extends BaseView{
    void getPhoneLoginNoteDatas(VerityBean data);
    void getUserLoginDatas(PersonalCenterBean data);
    void go2MainActivity();

    void go2BindActivity(String phone, String verifyCode);
}
