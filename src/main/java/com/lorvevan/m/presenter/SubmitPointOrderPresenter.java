/*
 * Confirms and submits a single-product points order through SubmitPointOrderModel, using the same
 * "200" and address-mismatch handling as the ordinary order flow. Confirmation returns a
 * ConfirmPointOrderMsgBean. getMineAddress does not use the model. It calls InterfaceSeriver
 * directly through HttpUtils with RxJava, and its observer shows and hides loading itself.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.ConfirmPointOrderMsgBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.model.SubmitPointOrderModel;
import com.lorvevan.m.utils.Constants;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;
import com.lorvevan.m.view.SubmitPointOrderView;

import io.reactivex.disposables.Disposable;

public class SubmitPointOrderPresenter extends BasePresenter<SubmitPointOrderView> {

    private SubmitPointOrderModel mModel;

    @Override
    protected void initModel() {
        mModel = new SubmitPointOrderModel();
        mModels.add(mModel);
    }

    /**
     * 提交订单
     * @param productId
     * @param goodsNum
     * @param shopAddressId
     * @param productSkuId
     * @param tradeType
     * @param remarks
     */
    public void setSubmitOrderWeb(String productId, int goodsNum,String shopAddressId, String productSkuId, String tradeType,String remarks) {

        mModel.setSubmitOrderWeb(new ResultCallBack<SettlementBean>(mView) {
            @Override
            public void onSuccess(SettlementBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {
                            // The submit reply is a SettlementBean, even though confirmation here
                            // uses ConfirmPointOrderMsgBean.
                            mView.setSubmitOrder(sdkPoints);
                        } else  if (Constants.ERROR_ADDRESS_CODE.equals(sdkPoints.getRetcode())){//商品仓库与配送地址不一致

                            mView.showChangeAddressDialog(sdkPoints.getRetmsg());

                        }else {
                            //请求成功 请求数据不对
                            onFail(sdkPoints.getRetmsg());
                        }
                    }
                }
            }
        }, productId, goodsNum, shopAddressId, productSkuId, tradeType,remarks);

    }

    /**
     * 确认订单
     * @param productId
     * @param productSkuId
     * @param goodsNum
     * @param shopAddressId
     * @param shopId
     */
    public void getConfirmDataWeb(String productId, String productSkuId, int goodsNum, String shopAddressId, final String shopId) {

        // The confirm reply type differs from SubmitOrderPresenter, but the result is delivered
        // through the same getConfirmData name.
        mModel.getConfirmWeb( new ResultCallBack<ConfirmPointOrderMsgBean>(mView) {
            @Override
            public void onSuccess(ConfirmPointOrderMsgBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {
                            mView.getConfirmData(sdkPoints);
                        } else {
                            //请求成功 请求数据不对
                            onFail(sdkPoints.getRetmsg());
                        }
                    }
                }
            }
        },productId, productSkuId, goodsNum, shopAddressId, shopId );

    }


    public void getMineAddress() {

        // The request targets BaseUrl.youjia and is subscribed here. The Disposable given to
        // subscribe is not kept, so the request is not tied to mModels.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestCheckShip()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<CheckShipAddressBean>() {

                    @Override
                    public void error(String msg) {
                        // Errors only hide loading and log the message, and no failure method on
                        // the view is called.
                        mView.hideLoading();
                        Logger.logD("请求错误", msg);
                    }

                    @Override
                    protected void onStart() {

                        mView.showLoading();

                    }

                    @Override
                    protected void subscribe( Disposable d) {

                    }

                    @Override
                    public void onNext( CheckShipAddressBean checkShipAddressBean) {

                        if (checkShipAddressBean!=null&&"200".equals(checkShipAddressBean.getRetcode())&&mView!=null){

                            // Data is delivered before loading is hidden.
                            mView.getMineAddressSuccess(checkShipAddressBean.getData());
                            mView.hideLoading();
                        } else if (mView != null) {
                            // A non-"200" reply passes its retcode, not retmsg, to error, so a
                            // retcode of "500" logs "500". A null reply logs "empty response".
                            error(checkShipAddressBean != null ? checkShipAddressBean.getRetcode() : "empty response");
                        }
                    }


                    // Empty, so loading is hidden only by a successful onNext or by error.
                    @Override
                    public void onComplete() {


                    }
                });

    }
}
