/*
 * Handles sign-in. getSignData and getSignSetData load sign-in data and settings, and sign posts
 * the sign-in itself. None of the three pass a user id, so the user is not chosen here. Each reply
 * goes through RxUtils scheduling to a BaseObserver bound to this model.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.SignBean;
import com.lorvevan.m.bean.SignSetBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class SignModel extends BaseModel {
    public void getSignData(ResultCallBack<SignBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getSignData()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<SignBean>(callBack, SignModel.this));
    }

    public void getSignSetData(ResultCallBack<SignSetBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getSignSetData()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<SignSetBean>(callBack, SignModel.this));
    }

    /**
     * The reply is a plain BaseBean. Sign-in data is loaded only by getSignData and
     * getSignSetData.
     */
    public void sign(ResultCallBack<BaseBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .sign()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>(callBack, SignModel.this));
    }
}
