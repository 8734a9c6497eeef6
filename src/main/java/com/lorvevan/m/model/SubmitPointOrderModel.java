/*
 * Handles ordering goods paid for with points. getConfirmWeb fetches the confirmation details for
 * one item, and setSubmitOrderWeb submits that item with a delivery point. Both go through the
 * shared API service, RxUtils scheduling and a BaseObserver bound to this model.
 */
package com.lorvevan.m.model;

import android.text.TextUtils;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.ConfirmPointOrderMsgBean;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class SubmitPointOrderModel extends BaseModel
{
    public void setSubmitOrderWeb(ResultCallBack<SettlementBean> callBack, String goodsId, int goodsnum,
                                  String goodsspecId, String businessAreaId, String deliveryPoint, String sn)
    {
        // The last argument is derived from businessAreaId. TextUtils.isEmpty treats null and ""
        // alike, so both send "0", while any other value, such as "12", sends "1".
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .submitPointGoodsOrder(goodsId, goodsnum, goodsspecId, businessAreaId, deliveryPoint, sn, TextUtils.isEmpty(businessAreaId) ? "0" : "1")
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<SettlementBean>(callBack, SubmitPointOrderModel.this));
    }

    public void getConfirmWeb(ResultCallBack<ConfirmPointOrderMsgBean> callBack, String businessAreaId, String userAddrId, int goodsnum,
            String goodsId, String goodsspecId)
    {
        // The trailing argument is always the int 1, and the result type is
        // ConfirmPointOrderMsgBean rather than SettlementBean.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getPointOrderConfirmMsg(businessAreaId, userAddrId, goodsnum, goodsId, goodsspecId, 1)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<ConfirmPointOrderMsgBean>(callBack, SubmitPointOrderModel.this));
    }
}
