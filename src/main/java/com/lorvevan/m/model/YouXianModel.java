/*
 * Lists cards for a store page by page and loads one card's details. Each call goes through the
 * shared API service, RxUtils scheduling and a BaseObserver bound to this model.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.YXDetailBean;
import com.lorvevan.m.bean.YouXianCardBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class YouXianModel extends BaseModel {
    /**
     * page is an int passed through as is, together with storeId.
     */
    public void getCards(int page, String storeId, ResultCallBack<YouXianCardBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getYXCards(page, storeId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<YouXianCardBean>(callBack, YouXianModel.this));
    }

    public void getCardDetail(String storeId, String cardId, ResultCallBack<YXDetailBean> callBack) {
        // The detail request always sends the fixed values 0 and 100 between storeId and cardId;
        // nothing in this method varies them.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getYXDetail(storeId, 0, 100, cardId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<YXDetailBean>(callBack, YouXianModel.this));

    }
}
