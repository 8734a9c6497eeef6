/*
 * Three independent sign-in requests run through SignModel: fetching sign data, fetching the sign
 * rules and signing. Each passes mView to ResultCallBack and gives a "200" reply to its own view
 * method. Other codes go to onFail with retmsg. A null reply or a detached view ends the call
 * without any view update.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.SignBean;
import com.lorvevan.m.bean.SignSetBean;
import com.lorvevan.m.model.SignModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.SignView;

public class SignPresenter extends BasePresenter<SignView> {

    private SignModel model;

    @Override
    protected void initModel() {

        model = new SignModel();
        mModels.add(model);
    }

    public void getSignData() {

        // The whole SignBean is passed to getSignDataSuccess.
        model.getSignData(new ResultCallBack<SignBean>(mView) {
            @Override
            public void onSuccess(SignBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {
                            mView.getSignDataSuccess(sdkPoints);
                        } else {
                            //请求成功 请求数据不对
                            onFail(sdkPoints.getRetmsg());
                        }
                    }
                }
            }
        });

    }

    /**
     * 获取签到规则
     */
    public void getSignSetData() {

        // The whole SignSetBean is passed to getSignSetDataSuccess.
        model.getSignSetData(new ResultCallBack<SignSetBean>(mView) {
            @Override
            public void onSuccess(SignSetBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {
                            mView.getSignSetDataSuccess(sdkPoints);
                        } else {
                            //请求成功 请求数据不对
                            onFail(sdkPoints.getRetmsg());
                        }
                    }
                }
            }
        });

    }

    /**
     * 签到
     */
    public void sign() {

        // sign takes no arguments, and on success only signSuccess is called, without the reply
        // body.
        model.sign(new ResultCallBack<BaseBean>(mView) {
            @Override
            public void onSuccess(BaseBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {
                            mView.signSuccess();
                        } else {
                            //请求成功 请求数据不对
                            onFail(sdkPoints.getRetmsg());
                        }
                    }
                }
            }
        });

    }

}
