/*
 * Sets and checks the payment password with two independent requests. Each delivers its parsed
 * bean to the caller's ResultCallBack through BaseObserver.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.personal.CheckPayPassBean;
import com.lorvevan.m.bean.personal.SetPayPassBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class PayPasswordModel extends BaseModel {
    /**
     * The password string is sent as passed, with no local check or transformation.
     */
    public void commitPsd(String password, ResultCallBack<SetPayPassBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestSetPayPass(password)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<SetPayPassBean>(callBack,this));
    }

    /**
     * The check result arrives as a CheckPayPassBean; this model keeps no record of whether
     * verification passed.
     */
    public void verifyPsd(String oldPassword, ResultCallBack<CheckPayPassBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestCheckPayPass(oldPassword)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<CheckPayPassBean>(callBack,this));
    }
}
