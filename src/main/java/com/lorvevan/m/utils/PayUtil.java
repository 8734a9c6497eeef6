/*
 * Starts WeChat Pay or Alipay for an order. The content string goes to SelectPayModel, whose
 * callback checks the server reply and hands the returned parameters to the matching SDK. The
 * callbacks take the hosting activity's presenter view, so ResultCallBack can show and hide its
 * loading state, and server rejections reach onFail as a toast. Alipay results are read back on
 * the UI thread, and a success is broadcast on EventBus; the WeChat path ends once the request is
 * sent to the SDK.
 */
package com.lorvevan.m.utils;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.bean.AliPayBean;
import com.lorvevan.m.bean.PayResult;
import com.lorvevan.m.bean.WechatPayBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.model.SelectPayModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayUtil<P extends BaseActivity> {
    /**
     * activity serves both as the SDK context and as the way to reach mPresenter.mView.
     */
    P activity;
    SelectPayModel payModel;

    public PayUtil(P activity) {
        this.activity = activity;
        payModel = new SelectPayModel();
    }

    public void wechatPay(String content) {
        payModel.wechatPay(content, new ResultCallBack<WechatPayBean>(activity.mPresenter.mView) {
            @Override
            public void onSuccess(WechatPayBean res) {
                // A null reply does nothing. A reply is accepted only with retcode "200" and a
                // non-empty appid in data.result; otherwise retmsg is shown through onFail.
                if (res != null) {
                    if ("200".equals(res.getRetcode()) && res.getData() != null && res.getData().getResult() != null && !TextUtils.isEmpty(res.getData().getResult().getAppid())) {
                        calWechatSDK(res.getData().getResult());
                    } else {
                        onFail(res.getRetmsg());
                    }
                }
            }
        });
    }

    private void calWechatSDK(WechatPayBean.DataBean.ResultBean bean) {
        String appId = bean.getAppid();
        // The API object is registered under the server-issued appId before sendReq; the timestamp
        // is turned into a string for PayReq.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, appId);
        msgApi.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp() + "";
        request.packageValue = bean.getPackageX();
        request.sign = bean.getSign();
        msgApi.sendReq(request);
    }


    public void aliPay(String content) {
        payModel.aliPay(content, new ResultCallBack<AliPayBean>(activity.mPresenter.mView) {
            @Override
            public void onSuccess(AliPayBean res) {
                if (res != null) {
                    // Accepted only with retcode "200" and a non-empty data.result, which is the
                    // order string passed to the SDK.
                    if ("200".equals(res.getRetcode()) && res.getData() != null && !TextUtils.isEmpty(res.getData().getResult())) {
                        callAliSDK(res.getData().getResult());
                    } else {
                        onFail(res.getRetmsg());
                    }
                }
            }
        });
    }

    /**
     * 在子线程中调起支付宝支付，结果回到主线程处理
     *
     * @param content 服务端返回的订单信息
     */
    private void callAliSDK(final String content) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the user finishes in Alipay, so it runs on this new thread
                // and the result is posted back with runOnUiThread.
                PayTask alipay = new PayTask(activity);
                //获取订单支付结果
                final Map<String, String> result = alipay.payV2(content, true);
                //回调
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PayResult payResult = new PayResult(result);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtil.showCenterToast("支付成功");
                            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_PAY_SUCCESS));
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.showCenterToast(BaseApp.getRes().getString(R.string.pay_cacel));
                        } else {
                            ToastUtil.showCenterToast(BaseApp.getRes().getString(R.string.pay_fail));
                        }

                    }
                });
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

}
