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
     * Verification-code login. mobile, smsCode, city and token go out in that order.
     */
    public void getPhoneLoginNoteData(ResultCallBack<VerityBean> callBack, String mobile, String smsCode, String city, String token) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestVerity(mobile, smsCode, city, token)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * One login request serves every loginType. openId, headImg, memberName and the location names
     * are forwarded unchanged, so the caller must pass a value for each, even when it is empty.
     */
    public void getUserLoginDatas(ResultCallBack<PersonalCenterBean> callBack, String mobile, String loginType, String openId, String headImg, String memberName, String countryName, String areaName) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestLogin(mobile, loginType, openId, headImg, memberName, countryName, areaName)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * The callback is raw-typed, so the result type is not checked at compile time.
     */
    public void bindPhone(String mobile, String smsCode, String userId, String openId, ResultCallBack callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .postBindPhone(mobile,smsCode,openId,userId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

}
