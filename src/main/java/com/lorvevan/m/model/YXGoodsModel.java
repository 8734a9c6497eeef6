/*
 * Looks up goods for a card and checks an address against that card. Both calls take a user id and
 * a card number but send the card number first. The result reaches the caller through RxUtils
 * scheduling and a BaseObserver bound to this model.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.YXGoodBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class YXGoodsModel extends BaseModel {
    public void getGoods(String userId, String cardNo, ResultCallBack<YXGoodBean> callBack) {
        // The parameters arrive as userId, cardNo, but the request receives cardNo first and then
        // userId.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getYXGoods(cardNo, userId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<YXGoodBean>(callBack, YXGoodsModel.this));
    }

    /**
     * The same swapped order applies here. areaIdPath is passed through unchanged, and the reply
     * is a raw BadBean.
     */
    public void checkAddress(String userId, String cardNo, String areaIdPath, ResultCallBack<BadBean> callBack) {
        // The last argument is always the empty JSON array "[]".
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .checkAddress(cardNo, userId, areaIdPath, "[]")
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BadBean>(callBack, YXGoodsModel.this));
    }
}
