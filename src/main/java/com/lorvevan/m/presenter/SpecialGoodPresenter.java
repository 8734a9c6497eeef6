/*
 * Sends a verification code through AuthenticationModel and calls verifySuccess on a "200" reply.
 * Any other code goes to onFail with retmsg.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.IdentityVerificationBean;
import com.lorvevan.m.model.AuthenticationModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.AuthenticationView;

/**
 * 特殊商品 证件验证
 */

public class SpecialGoodPresenter extends BasePresenter<AuthenticationView> {

    private AuthenticationModel mAuthenticationModel;
    private String mIp;

    @Override
    protected void initModel() {

        mAuthenticationModel = new AuthenticationModel();

        mModels.add(mAuthenticationModel);
    }

    /**
     * 验证
     *
     * @param code
     */
    public void verifyCode(String code) {
        // The reply bean is not handed to the view; only the outcome is reported.
        mAuthenticationModel.verifyCode(code, new ResultCallBack<IdentityVerificationBean>(mView) {
            @Override
            public void onSuccess(IdentityVerificationBean bean) {

                if (bean != null) {
                    if (mView != null) {
                        if ("200".equals(bean.getRetcode())) {
                            mView.verifySuccess();
                        } else {
                            //请求成功 请求数据不对
                            onFail(bean.getRetmsg());
                        }
                    }
                }
            }
        });

    }
}
