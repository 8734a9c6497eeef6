/*
 * Loads tabs and goods for LimitBuyView through one LimitBuyModel. getTabData and getGoods both
 * pass partyId and userId, and getGoods adds scene. Each success hands the view only the bean's
 * data, not the whole bean; non-"200" replies go to onFail with retmsg.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.LimitBuyTabBean;
import com.lorvevan.m.bean.LimitGoods;
import com.lorvevan.m.model.LimitBuyModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.LimitBuyView;

public class LimitBuyPresenter extends BasePresenter<LimitBuyView> {

    private LimitBuyModel mModel;

    @Override
    protected void initModel() {
        mModel = new LimitBuyModel();
        mModels.add(mModel);
    }

    public void getTabData(String partyId, String userId) {
        mModel.getTabData(partyId, userId, new ResultCallBack<LimitBuyTabBean>(mView) {
            @Override
            public void onSuccess(LimitBuyTabBean bean) {
                if (mView != null && bean != null) {
                    if ("200".equals(bean.getRetcode())) {
                        // Only getData() is forwarded, so the view never sees retcode or retmsg.
                        mView.getTabDataSuccess(bean.getData());
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }

    public void getGoods(String partyId, String scene, String userId) {
        mModel.getGoods(partyId, scene, userId, new ResultCallBack<LimitGoods>(mView) {
            @Override
            public void onSuccess(LimitGoods limitGoods) {
                if (mView != null && limitGoods != null) {
                    if ("200".equals(limitGoods.getRetcode())) {
                        // As with tabs, only the data part of LimitGoods reaches the view.
                        mView.getGoods(limitGoods.getData());
                    } else {
                        onFail(limitGoods.getRetmsg());
                    }
                }
            }

            // Empty onStart replaces the base start-of-request behaviour for goods loads only; tab
            // loads keep it.
            @Override
            public void onStart() {
            }
        });
    }
}
