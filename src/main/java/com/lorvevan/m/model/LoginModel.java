package com.lorvevan.m.model;

import android.content.Context;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.VerityBean;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class LoginModel extends BaseModel {
    private Context context;

    public LoginModel() {
    }

    /**
     * Verification-code login. phone, type, appIp and sign go out in that order.
     */
    public void getPhoneLoginNoteData(ResultCallBack<VerityBean> callBack, String phone, String type, String appIp, String sign) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestVerity(phone, type, appIp, sign)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * One login request serves every login type. code, equipment, imei and appVersion are
     * forwarded unchanged, so the caller must pass a value for each, even when it is empty.
     */
    public void getUserLoginDatas(ResultCallBack<PersonalCenterBean> callBack, String phone, String smsCode, String type, String code, String equipment, String imei, String appVersion) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestLogin(phone, smsCode, type, code, equipment, imei, appVersion)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * The callback is raw-typed, so the result type is not checked at compile time.
     */
    public void bindPhone(String mobile, String smsCode, String appToken, String type, ResultCallBack callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .postBindPhone(mobile,smsCode,type,appToken)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

}
