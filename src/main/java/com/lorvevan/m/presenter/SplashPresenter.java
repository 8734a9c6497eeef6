/*
 * Requests the splash advertisement through SplashModel and passes a "200" AdBean to getAdSuccess.
 * Other codes go to onFail with retmsg.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.AdBean;
import com.lorvevan.m.model.SplashModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.SplashView;

/**
 * 闪屏业务
 */

public class SplashPresenter extends BasePresenter<SplashView> {

    private SplashModel mModel;

    @Override
    protected void initModel() {
        mModel = new SplashModel();
        mModels.add(mModel);
    }

    /**
     * 请求广告
     */

    public void getAd() {

        mModel.getAd(new ResultCallBack<AdBean>(mView) {
            @Override
            public void onSuccess(AdBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {
                            mView.getAdSuccess(sdkPoints);
                        } else {
                            //请求成功 请求数据不对
                            onFail(sdkPoints.getRetmsg());
                        }
                    }
                }
            }

            // Empty override, so the base start hook does not run for this request.
            @Override
            public void onStart() {

            }
        });
    }
}
