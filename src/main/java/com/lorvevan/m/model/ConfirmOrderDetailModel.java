/*
 * Requests an order's detail and the data held in KefuMsgBean. Each request goes through HttpUtils
 * against BaseUrl.youjia, and its result is passed to a ResultCallBack.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.order_bean.QueryOrderDetailBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class ConfirmOrderDetailModel extends BaseModel {

    /**
     * orderId and orderStatus are sent together, so the detail returned depends on the status
     * given.
     */
    public void getOrderDetail(String orderId,int orderStatus,ResultCallBack<QueryOrderDetailBean> resultCallBack)
    {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia,InterfaceSeriver.class)
                .requestDetail(orderId,orderStatus)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<QueryOrderDetailBean>(resultCallBack,this));
    }

    public void getKefu(final ResultCallBack<KefuMsgBean> resultCallBack) {
        // getKefuMsg takes no arguments, so only the headers HttpUtils adds go along with the
        // request.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getKefuMsg()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<KefuMsgBean>(resultCallBack, this));

    }
}
