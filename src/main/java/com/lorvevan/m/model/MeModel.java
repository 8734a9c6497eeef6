/*
 * Backs the personal-center screen. Its requests fetch the profile, switch the user identity,
 * count orders by status and load customer-service info. Each one takes the InterfaceSeriver for
 * BaseUrl.youjia from HttpUtils, applies RxUtils.rxObserableSchedulerHelper() and subscribes a
 * BaseObserver that holds the callback and this model. The model keeps no fields, so calls are
 * independent.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.order_bean.QueryOrderStutasBean;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class MeModel extends BaseModel {

    public MeModel() {
    }

    public void getPersonal(ResultCallBack<PersonalCenterBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestPersonal()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));

    }

    /**
     * The request carries no arguments from here. The callback receives only a BaseBean, so it
     * gets no new profile data.
     */
    public void changeUserStatus(ResultCallBack<BaseBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestUserIdentity()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * orderStatus is forwarded as a string without any check, and the count comes back in a
     * QueryOrderStutasBean.
     */
    public void getOrderNum(String orderStatus, ResultCallBack<QueryOrderStutasBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestQuestStutas(orderStatus)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * Sends the same request as HomeModel.getKefu.
     */
    public void getKefu(ResultCallBack<KefuMsgBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getKefuMsg()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }
}
