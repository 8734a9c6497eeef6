/*
 * Presenter for the payment-selection screen: it asks SelectPayModel for an order's payment
 * methods or payment data and passes the reply either to SelectPayView or to a payment SDK. A
 * reply is accepted only when its retcode is "200". Other codes go to the callback's onFail with
 * the server's retmsg. The wechatPay, aliPay and isV payment paths end in calWechatSDK or
 * callAliSDK. Both take their activity from mView, so the view must be a BasePayFragment. The
 * Alipay outcome is returned to setAliPayResult from a background thread.
 */
package com.lorvevan.m.presenter;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.AliPayBean;
import com.lorvevan.m.bean.BaseCommonBean;
import com.lorvevan.m.bean.WechatPayBean;
import com.lorvevan.m.bean.order_bean.PayMethodBean;
import com.lorvevan.m.fragment.BasePayFragment;
import com.lorvevan.m.model.SelectPayModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.SelectPayView;

import java.util.Map;

public class SelectPayPresenter extends BasePresenter<SelectPayView> {

    private SelectPayModel selectPayModel;

    @Override
    protected void initModel() {

        // One model instance is created here and added to the mModels list kept by BasePresenter,
        // and every request in this presenter goes through it.
        selectPayModel = new SelectPayModel();
        mModels.add(selectPayModel);
    }

    /**
     * 获取支付方式
     */
    public void setPay(String orderNo) {

        // The order number follows the callback in the argument list. A "200" reply is handed
        // whole to setPaySelect, which receives the available methods.
        selectPayModel.setSelectPay(new ResultCallBack<PayMethodBean>(mView) {
            @Override
            public void onSuccess(PayMethodBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {
                            mView.setPaySelect(sdkPoints);
                        } else {
                            //请求成功 请求数据不对
                            onFail(sdkPoints.getRetmsg());
                        }
                    }
                }
            }
        }, orderNo);

    }

    /**
     * 微信支付 没有积分兑换
     * @param orderId 订单编号
     */

    public void wechatPay(String orderId) {
        selectPayModel.wechatPay(orderId, new ResultCallBack<WechatPayBean>(mView) {
            @Override
            public void onSuccess(WechatPayBean sdkPoints) {

                // A null reply ends here without any call to the view.
                if (sdkPoints != null) {
                    //请求成功
                    if ("200".equals(sdkPoints.getRetcode())&&sdkPoints.getData()!=null
                            &&sdkPoints.getData().getResult()!=null
                            && !TextUtils.isEmpty(sdkPoints.getData().getResult().getAppid())){
                        // WeChat is launched only when the data, its result and a non-empty appid
                        // are all present. If any of them is missing, the reply goes to onFail
                        // even when retcode is "200".
                        calWechatSDK(sdkPoints.getData().getResult());
                    }else {
                        onFail(sdkPoints.getRetmsg());
                    }
                }
            }
        });

    }


    private void calWechatSDK(WechatPayBean.DataBean.ResultBean data) {

        String weChatAppId = data.getAppid();

        IWXAPI iwxapi; //微信api

        // The API object is built for each payment from the appid in the server reply and
        // registered before use. Its context is the activity of mView cast to BasePayFragment.
        iwxapi = WXAPIFactory.createWXAPI(((BasePayFragment) mView).getActivity(), weChatAppId, false);  //初始化微信api
        iwxapi.registerApp(weChatAppId); //注册appid
        PayReq request = new PayReq();  //调用微信支付
        request.appId = weChatAppId;
        request.partnerId = data.getPartnerid();  //商户号
        request.prepayId = data.getPrepayid();// 预支付订单号  //关键参数
        request.nonceStr = data.getNoncestr(); //随机字符串
        // PayReq.timeStamp is a String, so the timestamp is concatenated with "" to get its string
        // form.
        request.timeStamp = data.getTimestamp() + "";  // 时间戳
        request.packageValue = data.getPackageX();
        request.sign = data.getSign();
        // sendReq only hands the request to the WeChat client, and no payment outcome is returned
        // here.
        iwxapi.sendReq(request); //发送调起微信的请求

    }


    /**
     * 支付宝支付 无积分兑换
     * @param orderId 订单编号
     */
    public void aliPay(String orderId) {

        selectPayModel.aliPay(orderId, new ResultCallBack<AliPayBean>(mView) {
            @Override
            public void onSuccess(AliPayBean sdkPoints) {

                if (sdkPoints != null) {
                    //请求成功
                    if ("200".equals(sdkPoints.getRetcode())&&sdkPoints.getData()!=null
                            && !TextUtils.isEmpty(sdkPoints.getData().getResult())){
                        // The result string is passed unchanged as the order info for
                        // PayTask.payV2.
                        callAliSDK(sdkPoints.getData().getResult());
                    }else {
                        onFail(sdkPoints.getRetmsg());
                    }
                }
            }
        });

    }


    /**
     * 该方法用于支付请求
     * @param orderId 订单编号
     * @param userId
     * @param payCode
     * @param amount 订单金额
     * @param isV
     */
    public void pay(String orderId, String userId, String payCode, double amount, boolean isV) {
        // Convenience overload that sends an empty string as the payment password.
        pay(orderId,userId,payCode,amount,isV,"");
    }
    /**
     * isV chooses the path. When it is true, the "200" data names a payType, and the matching SDK
     * is launched with the "result" element. When it is false, a "200" reply alone counts as
     * payment success.
     */
    public void pay(String orderId, String userId, String payCode, double amount, final boolean isV, String payPass) {

        selectPayModel.pay(payCode,userId,orderId, amount, payPass,new ResultCallBack<BaseCommonBean>(mView) {
            @Override
            public void onSuccess(BaseCommonBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {

                            JsonObject data = sdkPoints.getData();
                            String payType = null;

                            try {
                              // If data or its "payType" entry is missing, the exception is caught
                              // and payType stays null, so neither SDK branch below runs.
                              payType = data.get("payType").getAsString();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            if (isV) {

                                if ("Alipay".equals(payType)){
                                    try {
                                        callAliSDK(data.get("result").getAsString());
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                } else if ("WeChat".equals(payType)){
                                    try {
                                        Gson gson = new Gson();
                                        // Here "result" is a JSON object that Gson maps into the
                                        // same ResultBean type used by wechatPay, so both paths
                                        // launch WeChat the same way.
                                        WechatPayBean.DataBean.ResultBean resultBean = gson.fromJson(data.get("result"), WechatPayBean.DataBean.ResultBean.class);
                                        calWechatSDK(resultBean);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Without isV, no SDK step follows, and the view is told the
                                // payment succeeded.
                                mView.youPaySuccess();
                            }
                        } else {
                            //请求成功 请求数据不对
                            onFail(sdkPoints.getRetmsg());
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // Every failure, including non-"200" codes routed here from onSuccess, also shows
                // the pay-failure state after the base handling.
                super.onFail(msg);
                mView.showPayFail();
            }

            @Override
            public void onStart() {
                // The base start and complete hooks run only for the isV path and are skipped for
                // direct payment.
                if (isV) {
                    super.onStart();
                }
            }

            @Override
            public void onComplete() {
                if (isV) {
                    super.onComplete();
                }
            }
        });

    }

    private void callAliSDK(String result) {
        // payV2 waits for the Alipay flow to finish, so it runs on a new thread instead of the
        // caller's.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // mView is checked when the thread actually runs, because the view may have been
                // detached since the request began.
                if (null != mView) {

                    PayTask alipay = new PayTask(((BasePayFragment) mView).getActivity());
                    Map<String, String> payResult = alipay.payV2(result, true);
                    // This call is made on the background thread, so the view must move any UI
                    // work to the main thread itself.
                    mView.setAliPayResult(payResult);
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
