/*
 * Handles order payment. One call fetches the payment methods for an order, and three others
 * submit a payment: through WeChat, through Alipay, or through a password-based pay call. Each
 * request goes to the shared API service and reports to a BaseObserver bound to this model. The
 * three payment calls set the io and Android main-thread schedulers directly instead of through
 * RxUtils.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.AliPayBean;
import com.lorvevan.m.bean.BaseCommonBean;
import com.lorvevan.m.bean.WechatPayBean;
import com.lorvevan.m.bean.order_bean.PayMethodBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectPayModel extends BaseModel {
    /**
     * Requests the payment options available for orderId.
     */
    public void setSelectPay(ResultCallBack<PayMethodBean> callBack, String orderId) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestPayMethod(""+orderId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<PayMethodBean>(callBack, SelectPayModel.this));
    }

    /**
     * Asks the server to create a WeChat payment for orderNo with the fixed channel text "WeChat".
     * The request runs on the io scheduler and the callback on the Android main thread.
     */
    public void wechatPay(String orderNo, ResultCallBack<WechatPayBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestWechatPay(""+orderNo,"WeChat")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WechatPayBean>(callBack, SelectPayModel.this));
    }

    /**
     * Works the same way as wechatPay, with the channel text "Alipay", and returns an AliPayBean.
     */
    public void aliPay(String orderNo,ResultCallBack<AliPayBean> callBack){
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestAliPay(""+orderNo,"Alipay")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AliPayBean>(callBack, SelectPayModel.this));
    }

    /**
     * Passes the payment code, pay password, coupon amount (as a double) and user coupon id
     * through unchanged; the reply is a BaseCommonBean.
     */
    public void pay(String orderId, String paymentCode, String payPassWord, double useCoupon, String userCouponId, ResultCallBack<BaseCommonBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestYoudianPay(""+orderId,paymentCode,payPassWord,useCoupon,userCouponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseCommonBean>(callBack, SelectPayModel.this));

    }
}
