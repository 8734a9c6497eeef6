/*
 * Builds settlement previews and submits orders, with every reply arriving as a SettlementBean.
 * One pair of calls works from the cart (getConfirm and setSubmitOrder). The other pair works from
 * a single goods id with a quantity and spec id (getConfirmWeb and setSubmitOrderWeb). Every call
 * uses the shared API service, RxUtils scheduling and a BaseObserver bound to this model.
 */
package com.lorvevan.m.model;

import com.alibaba.fastjson.JSON;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

import java.util.Map;

public class SubmitOrderModel extends BaseModel
{
    /**
     * cartIds is serialized by fastjson into a single JSON object string, so a one-entry map
     * becomes, for example, {"a":"1"}. businessAreaId goes through "" +, so a null value is sent
     * as "null".
     */
    public void setSubmitOrder(ResultCallBack<SettlementBean> callBack, String userId, String businessAreaId, String addressId, Map<String, String> cartIds)
    {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class).requestOrder(userId, "" + businessAreaId, addressId, JSON.toJSONString(cartIds))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<SettlementBean>(callBack, SubmitOrderModel.this));
    }

    /**
     * Places an order for one goods item directly; the quantity is an int, and sn is passed
     * through unchanged.
     */
    public void setSubmitOrderWeb(ResultCallBack<SettlementBean> callBack, String goodsId, int goodsnum,
                                  String goodsspecId, String businessAreaId, String userAddrId, String sn)
    {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestGoodsOrder(goodsId, goodsnum, goodsspecId, businessAreaId, userAddrId, sn)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<SettlementBean>(callBack, SubmitOrderModel.this));
    }

    /**
     * Unlike setSubmitOrder, cartIds here is a string that the caller has already formatted, and
     * specsId is sent alongside it.
     */
    public void getConfirm(ResultCallBack<SettlementBean> callBack, String storeId, String businessAreaId, String cartIds, String
            specsId)
    {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestSettlement(storeId, businessAreaId, cartIds, specsId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<SettlementBean>(callBack, SubmitOrderModel.this));

    }

    /**
     * Requests the settlement preview for a single goods item, with the address id and an int
     * quantity.
     */
    public void getConfirmWeb(ResultCallBack<SettlementBean> callBack, String businessAreaId, String userAddrId, int goodsnum,
            String goodsId, String goodsspecId)
    {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestGoodsGoSettle(businessAreaId, userAddrId, goodsnum, goodsId, goodsspecId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<SettlementBean>(callBack, SubmitOrderModel.this));
    }
}
