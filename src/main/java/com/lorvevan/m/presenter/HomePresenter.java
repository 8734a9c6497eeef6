/*
 * Loads the pieces of the home page for HomeView: the main content for a partyId, an ad, the
 * user's address, the Kefu message and the system notification count. Every request goes through
 * one HomeModel, and every callback checks for retcode "200" before reaching the view. getAddress
 * and getNum first read the app token from SpUtil.getUser(). With an empty token getNum does
 * nothing, and getAddress clears the stored address keys instead of calling the server.
 */
package com.lorvevan.m.presenter;

import android.text.TextUtils;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.AdBean;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.NewHomeBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.model.HomeModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {
    private HomeModel mModel;

    @Override
    protected void initModel() {
        mModel = new HomeModel();
        mModels.add(mModel);
    }

    public void getHome() {
        // The default load asks for partyId 0, the main home page.
        getHome2(0);
    }

    public void getHome2(int partyId) {
        // The callback is passed first and partyId after it.
        mModel.getHome(new ResultCallBack<NewHomeBean>(mView) {
            @Override
            public void onSuccess(NewHomeBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getHome(bean);
                        // Success delivers the data and then closes the refresh; the failure path
                        // closes it in onFail below.
                        mView.finishRefresh();
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }

            // This replaces the inherited onFail entirely: any call to it, including the non-"200"
            // branch above, only closes the refresh and shows no message here.
            @Override
            public void onFail(String message) {
                if (mView != null) {
                    mView.finishRefresh();
                }
            }
        }, partyId);
    }

    public void getAd() {
        mModel.getAd(new ResultCallBack<AdBean>(mView) {
            @Override
            public void onSuccess(AdBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getAdSuccess(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }

            // Empty onStart overrides the base start-of-request behaviour for the ad request only.
            @Override
            public void onStart() {
            }
        });
    }

    public void getAddress() {
        // With no token, the three address keys are reset locally, areaidpath and address_detail
        // to "" and addressid to "0", and no request is made.
        if (TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
            SpUtil.setParam("areaidpath", "");
            SpUtil.setParam("address_detail", "");
            SpUtil.setParam("addressid", "0");
        } else {
            mModel.getAddressMe(new ResultCallBack<CheckShipAddressBean>(mView) {
                @Override
                public void onSuccess(CheckShipAddressBean bean) {
                    if (bean != null && mView != null) {
                        if ("200".equals(bean.getRetcode())) {
                            mView.getAddressSuccess(bean);
                        } else {
                            onFail(bean.getRetmsg());
                        }
                    }
                }
            });
        }
    }

    public void getKefu() {
        mModel.getKefu(new ResultCallBack<KefuMsgBean>(mView) {
            @Override
            public void onSuccess(KefuMsgBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getKefuSuccess(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }

    /**
     * 获取系统通知消息条数
     */
    public void getNum(int time) {
        // With an empty token the count request is skipped and the view gets nothing.
        if (TextUtils.isEmpty(SpUtil.getUser().getAppToken()))
            return;
        mModel.getNum(time, new ResultCallBack<BadBean>(mView) {
            @Override
            public void onSuccess(BadBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getNumSuccess(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }

            // As with getAd, an empty onStart skips the base start-of-request behaviour.
            @Override
            public void onStart() {
            }
        });
    }

}
