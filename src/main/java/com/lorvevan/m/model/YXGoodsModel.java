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
    public void getGoods(String storeId, String userId, ResultCallBack<YXGoodBean> callBack) {
        // getYXGoods takes userId before storeId, the reverse of this method's parameter order.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getYXGoods(userId, storeId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<YXGoodBean>(callBack, YXGoodsModel.this));
    }

    public void checkAddress(String goodsspecId, String goodsId, String userAddrId, ResultCallBack<BadBean> callBack) {
        // goodsId and goodsspecId are swapped relative to this method's parameters. The last
        // argument is always the empty JSON array "[]".
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .checkAddress(goodsId, goodsspecId, userAddrId, "[]")
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BadBean>(callBack, YXGoodsModel.this));
    }
}
