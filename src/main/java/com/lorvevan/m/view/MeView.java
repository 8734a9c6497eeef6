/*
 * Extends BaseView with methods that take a PersonalCenterBean.DataBean, a raw fastjson JSONObject
 * rather than a typed bean, and a KefuMsgBean, plus initNoLoginStatus, which takes no arguments.
 */
package com.lorvevan.m.view;

import com.alibaba.fastjson.JSONObject;
import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.personal.PersonalCenterBean;

public interface MeView extends BaseView{
    void getPersonal(PersonalCenterBean.DataBean data);
    void initNoLoginStatus();

    void getOrderNumSuccess(JSONObject dataBean);

    void getKefuSuccess(KefuMsgBean data);
}
