/*
 * Fetches the user's cards by state and the detail of one card. Each request goes through
 * HttpUtils against BaseUrl.youjia, and its result is passed to the given ResultCallBack.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.CardPayDetailBean;
import com.lorvevan.m.bean.CardsBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

/**
 * Description:我的 model
 */

public class CardsModel extends BaseModel {


    /**
     * 获取我的提货券
     * @param mResultCallBack
     * @param state 已出售（0） 已提货(1,2,3) 已过期（4)  待出售（8）
     */
    public void getCards(int state,final ResultCallBack<CardsBean> mResultCallBack)
    {
        // state is sent as given; nothing here checks it against the values listed in the javadoc.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .postCards(state)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<CardsBean>(mResultCallBack,this));
    }

    /**
     * 获取提货券详情
     * @param cardId 提货券id
     * @param mResultCallBack
     */
    public void getCardDetail(String cardId,final ResultCallBack<CardPayDetailBean> mResultCallBack)
    {
        // The fixed values 0 and 9999 are always sent after the card id, so callers cannot vary
        // them.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .postCardDetail(cardId,0,9999)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<CardPayDetailBean>(mResultCallBack,this));
    }
}
