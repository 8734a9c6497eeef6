/*
 * Loads youxian cards through YouXianModel. getCards fetches a list by type and uid, and
 * getCardDetail fetches one card's detail by its card number. Each request passes "200" replies to
 * a matching view method and sends other codes to onFail with retmsg.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.YXDetailBean;
import com.lorvevan.m.bean.YouXianCardBean;
import com.lorvevan.m.model.YouXianModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.YouXianView;

/**
 * 优鲜卡
 */

public class YouXianPresenter extends BasePresenter<YouXianView> {

    private YouXianModel mModel;

    @Override
    protected void initModel() {

        mModel = new YouXianModel();
        mModels.add(mModel);
    }

    /**
     * type and uid are forwarded unchanged, and the whole YouXianCardBean goes to getCardsSuccess.
     */
    public void getCards(int type,String uid) {

        mModel.getCards(type,uid,new ResultCallBack<YouXianCardBean>(mView) {
            @Override
            public void onSuccess( YouXianCardBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {
                            mView.getCardsSuccess(sdkPoints);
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
     * card must be non-null, because its card number is read right away. It is captured so that
     * the reply can be paired with the card that requested it.
     */
    public void getCardDetail(final YouXianCardBean.Data.YouXian card, String mId) {
        mModel.getCardDetail(card.getCard_no(),mId,new ResultCallBack<YXDetailBean>(mView) {
            @Override
            public void onSuccess( YXDetailBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {

                            // Returning the original card with the detail lets the view match the
                            // reply to its card without another lookup.
                            mView.getCardDetailSuccess(sdkPoints,card);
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
