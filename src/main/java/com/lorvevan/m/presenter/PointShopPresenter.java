/*
 * Loads the points shop's main data and its banner through one model and passes each to the view.
 * Both replies are accepted only when the retcode is "200". The main-data request also calls
 * requestFail on the view when it fails. The banner request has no such override and hands on only
 * bean.getData() rather than the whole bean.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.PointBannerBean;
import com.lorvevan.m.bean.PointShopBean;
import com.lorvevan.m.model.PointShopModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.PointShopView;

/**
 * des： 积分商城
 */
public class PointShopPresenter extends BasePresenter<PointShopView> {
    private PointShopModel mModel;

    @Override
    protected void initModel() {
        mModel = new PointShopModel();
        mModels.add(mModel);
    }

    public void getData() {
        mModel.getData(new ResultCallBack<PointShopBean>(mView) {
            @Override
            public void onSuccess(PointShopBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getDataSuccess(bean);
                    } else {
                        // This call runs the onFail override below, so a rejected main-data reply
                        // also reaches requestFail.
                        onFail(bean.getRetmsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // The base failure handling runs first, and then the view is told, if it is
                // attached.
                super.onFail(msg);
                if (mView != null) {
                    mView.requestFail();
                }
            }
        });
    }

    public void getBanner() {
        mModel.getBanner(new ResultCallBack<PointBannerBean>(mView) {
            @Override
            public void onSuccess(PointBannerBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        // Only the data part of the banner bean goes to the view.
                        mView.getBannerSuccess(bean.getData());
                    } else {
                        // A rejected banner reply falls back to the base onFail, because this
                        // callback has no override.
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }
}
