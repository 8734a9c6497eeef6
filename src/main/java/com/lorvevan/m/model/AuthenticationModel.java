/*
 * Sends the verification-code request and the identity check through HttpUtils, using the base URL
 * in BaseUrl.youjia. Both calls switch schedulers through RxUtils and hand their results to a
 * ResultCallBack.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.IdentityVerificationBean;
import com.lorvevan.m.bean.VerityBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;
import com.lorvevan.m.utils.StringUtil;

import io.reactivex.disposables.Disposable;

public class AuthenticationModel extends BaseModel {

    public void getCode(String mobile,String scene,ResultCallBack<VerityBean> back){

        // The phone number goes out twice: once as given and once as the value
        // StringUtil.getPhoneMd5Content derives from it; the fixed "4" is sent before scene.
        String phoneMd5Content = StringUtil.getPhoneMd5Content(mobile);
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestVerity(mobile, "4", scene,phoneMd5Content)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<VerityBean>(back,this));
    }

    public void verifyCode(String identityCode, ResultCallBack<IdentityVerificationBean> callBack) {

        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestIdentity(identityCode)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<IdentityVerificationBean>() {

                    @Override
                    public void onNext(IdentityVerificationBean baseBean) {

                        callBack.onSuccess(baseBean);
                    }

                    @Override
                    public void error(String code) {
                        callBack.onFail(code);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        // Qualified with AuthenticationModel.this because the anonymous observer
                        // has its own subscribe method; this hands the Disposable to the model's
                        // addDisposable.
                        AuthenticationModel.this.addDisposable(d);
                    }

                });
    }
}
