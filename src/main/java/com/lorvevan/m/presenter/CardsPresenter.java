/*
 * Loads gift cards for the cards screen through CardsModel, either a page of cards or the payment
 * detail of one card. Each callback acts only on a non-null reply while the view exists. It passes
 * the reply to the view on retcode "200" and sends retmsg to onFail otherwise.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.CardPayDetailBean;
import com.lorvevan.m.bean.CardsBean;
import com.lorvevan.m.model.CardsModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.CardsView;

public class CardsPresenter extends BasePresenter<CardsView> {

    private CardsModel mModel;

    @Override
    protected void initModel() {
        mModel = new CardsModel();
        mModels.add(mModel);
    }

    /**
     * 获取礼品卡
     *
     * @param pageNum 当前页码
     */
    public void getCards(int pageNum) {
        // pageNum goes to the model unchanged, and the whole reply is handed to getCardsSuccess.
        mModel.getCards(pageNum, new ResultCallBack<CardsBean>(mView) {
            @Override
            public void onSuccess(CardsBean cardsBean) {
                if (cardsBean != null && mView != null) {
                    if ("200".equals(cardsBean.getRetcode())) {

                        mView.getCardsSuccess(cardsBean);

                    } else {

                        onFail(cardsBean.getRetmsg());

                    }
                }
            }
        });
    }

    /**
     * 获取礼品卡详情
     * @param cardNo 礼品卡编码
     * @param name 礼品卡名称
     */
    public void getCardDetail(final String cardNo, final String name) {
        // Only cardNo is sent to the model; cardNo and name are handed back to the view unchanged,
        // alongside the detail reply.
        mModel.getCardDetail(cardNo, new ResultCallBack<CardPayDetailBean>(mView) {
            @Override
            public void onSuccess(CardPayDetailBean cardPayDetailBean) {
                if (cardPayDetailBean != null && mView != null) {
                    if ("200".equals(cardPayDetailBean.getRetcode())) {

                        mView.getCardDetailSuccess(cardPayDetailBean, cardNo, name);

                    } else {

                        onFail(cardPayDetailBean.getRetmsg());

                    }
                }
            }
        });
    }


}
