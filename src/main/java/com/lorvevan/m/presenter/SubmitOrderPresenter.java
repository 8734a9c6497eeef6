/*
 * Confirms and submits orders in two forms: from cart ids, and as "Web" variants for a single
 * product with its sku and quantity. The getConfirm methods deliver a SettlementBean to
 * getConfirmData, and the setSubmit methods deliver one to setSubmitOrder. Submit replies have a
 * third outcome. Constants.ERROR_ADDRESS_CODE opens showChangeAddressDialog with retmsg instead of
 * failing. Confirm replies have no such branch, so that code reaches onFail there.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.model.SubmitOrderModel;
import com.lorvevan.m.utils.Constants;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.SubmitOrderView;

import java.util.Map;

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderView> {

    private SubmitOrderModel submitOrderModel;

    @Override
    protected void initModel() {

        submitOrderModel = new SubmitOrderModel();
        mModels.add(submitOrderModel);
    }

    /**
     * 提交订单
     *  @param cartIds 购物车ids
     * @param deliveryAddressId  地址
     * @param description 备注
     * @param params
     */
    public void setSubmitOrder( String cartIds, String deliveryAddressId, String description, Map<String,String> params) {

        // The callback comes first, followed by the cart ids, address id, description and extra
        // params map in the same order as this method's parameters.
        submitOrderModel.setSubmitOrder(new ResultCallBack<SettlementBean>(mView) {
            @Override
            public void onSuccess(SettlementBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {
                            mView.setSubmitOrder(sdkPoints);
                        } else  if (Constants.ERROR_ADDRESS_CODE.equals(sdkPoints.getRetcode())){//商品仓库与配送地址不一致

                            // The address-mismatch code is not handled as a failure: onFail is not
                            // called, and the server's message is shown in the address dialog.
                            mView.showChangeAddressDialog(sdkPoints.getRetmsg());

                        }else {
                            //请求成功 请求数据不对
                            onFail(sdkPoints.getRetmsg());
                        }
                    }
                }
            }
        }, cartIds, deliveryAddressId, description,params);

    }

    /**
     * 提交订单 无购物车的商品直接提交
     * @param productId 商品id
     * @param productSkuId 商品skuid
     * @param goodsNum        购买商品数量
     * @param shopAddressId   地址
     * @param tradeType 配送方式
     * @param remarks
     */
    public void setSubmitOrderWeb(String productId, int goodsNum,String shopAddressId, String productSkuId, String tradeType,String remarks) {

        // productSkuId follows shopAddressId here, whereas in getConfirmDataWeb it comes before
        // goodsNum, so callers must watch the order.
        submitOrderModel.setSubmitOrderWeb(new ResultCallBack<SettlementBean>(mView) {
            @Override
            public void onSuccess(SettlementBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {
                            mView.setSubmitOrder(sdkPoints);
                        }  else  if (Constants.ERROR_ADDRESS_CODE.equals(sdkPoints.getRetcode())){//商品仓库与配送地址不一致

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

    public void getConfirmData(String cartIds, String shopAddressId,final String shopId,String description) {

        // Only "200" and the failure path exist here, so an address-mismatch code is treated as an
        // ordinary failure.
        submitOrderModel.getConfirm( new ResultCallBack<SettlementBean>(mView) {
            @Override
            public void onSuccess(SettlementBean sdkPoints) {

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
        },cartIds,  shopAddressId, shopId,description );

    }

    public void getConfirmDataWeb(String productId, String productSkuId, int goodsNum, String shopAddressId, final String shopId) {

        // The same confirm result type and view method as the cart flow, so the view handles both
        // through getConfirmData.
        submitOrderModel.getConfirmWeb( new ResultCallBack<SettlementBean>(mView) {
            @Override
            public void onSuccess(SettlementBean sdkPoints) {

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

}
