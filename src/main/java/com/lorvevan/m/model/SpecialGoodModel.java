/*
 * Runs a verification-code exchange for a goods item. getCode asks the server to issue a code for
 * a goods id, and verifyCode submits the code the user typed. getCode reports through a
 * BaseObserver bound to this model. verifyCode uses an anonymous BaseObserver that forwards
 * success and failure itself and registers its Disposable with this model.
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

public class SpecialGoodModel extends BaseModel {
    /**
     * 特权商品获取验证码
     */
    public void getCode(String goodsId, String token, ResultCallBack<VerityBean> callBack) {
        // Sends goodsId, the fixed string "4", the token, and a value that
        // StringUtil.getPhoneMd5Content computes from goodsId.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestVerity(goodsId, "4", token, StringUtil.getPhoneMd5Content(goodsId))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<VerityBean>(callBack, SpecialGoodModel.this));
    }

    /**
     * 特权商品验证验证码
     */
    public void verifyCode(String code, final ResultCallBack<IdentityVerificationBean> callBack) {
        // The code is passed unchanged.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestIdentity(code)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<IdentityVerificationBean>() {
                    @Override
                    public void onNext(IdentityVerificationBean value) {
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void error(String errorMsg) {
                        callBack.onFail(errorMsg);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        // addDisposable registers the subscription on this model.
                        addDisposable(d);
                    }
                });
    }
}
