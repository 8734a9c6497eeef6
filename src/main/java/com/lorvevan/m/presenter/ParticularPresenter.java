/*
 * Supports the product-detail screen. Through ParticularModel it loads specs, cart data and the
 * settlement preview, checks purchase permission, adds to the cart, fetches service messages,
 * saves items and confirms pickup. It also requests the user's shipping addresses directly through
 * HttpUtils and RxJava. Most handlers pass a "200" reply to a matching ParticularView method and
 * send other codes to onFail with retmsg. The address request drives the loading indicator itself:
 * it is shown when the subscription starts and hidden on an error or on any reply.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.CheckProductBean;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.SaleAddressBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.bean.shopping_bean.InsertShoppingBean;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.model.ParticularModel;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.ParticularView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ParticularPresenter extends BasePresenter<ParticularView> {
    private ParticularModel mModel;

    @Override
    protected void initModel() {
        mModel = new ParticularModel();
        mModels.add(mModel);
    }

    public void getGuiGe(String goodsId) {
        // Both onStart and onComplete are blanked, so neither inherited step runs for the spec
        // lookup.
        mModel.getGuiGe(goodsId, new ResultCallBack<CheckProductBean>(mView) {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(CheckProductBean checkProductBean) {
                if (checkProductBean != null && mView != null) {
                    if ("200".equals(checkProductBean.getRetcode())) {
                        mView.getGuiGeSuccess(checkProductBean);
                    } else {
                        onFail(checkProductBean.getRetmsg());
                    }
                }
            }
        });
    }

    public void getGouWuData(String goodsId) {
        // Keeps the inherited start, completion and failure steps; only the reply check is
        // customised.
        mModel.getGouWu(goodsId, new ResultCallBack<InquiryShopping>(mView) {
            @Override
            public void onSuccess(InquiryShopping inquiryShopping) {
                if (inquiryShopping != null && mView != null) {
                    if ("200".equals(inquiryShopping.getRetcode())) {
                        mView.getGouwuSuccess(inquiryShopping);
                    } else {
                        onFail(inquiryShopping.getRetmsg());
                    }
                }
            }
        });
    }

    public void getConfirmDataWeb(String shoppId, String skuId,
                                  String addressId, int num, String string) {
        // The callback comes first and the five arguments follow it in this method's order, with
        // num kept as an int.
        mModel.getConfirmWeb(new ResultCallBack<SettlementBean>(mView) {
            @Override
            public void onSuccess(SettlementBean settlementBean) {
                if (settlementBean != null && mView != null) {
                    if ("200".equals(settlementBean.getRetcode())) {
                        mView.getConfirmDataSuccess(settlementBean);
                    } else {
                        onFail(settlementBean.getRetmsg());
                    }
                }
            }
        }, shoppId, skuId, addressId, num, string);
    }

    public  void checkBuyPermision(String goodsId, final String skuId, String addressId, int count, String addressId2){
        // All five values follow the callback in their given order, and a 200 reply reaches the
        // view as the whole bean.
        mModel.checkBuyPermision(new ResultCallBack<SaleAddressBean>(mView) {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SaleAddressBean saleAddressBean) {
                if (saleAddressBean!=null&&mView!=null){
                    if ("200".equals(saleAddressBean.getRetcode())){
                        mView.checkBuyPermisionSuccess(saleAddressBean);
                    }else{
                        onFail(saleAddressBean.getRetmsg());
                    }
                }
            }
        },goodsId,skuId,addressId,count,addressId2);
    }

    public void getInsertShopping(ArrayList<DataBean> list) {
        mModel.addShopping(list, new ResultCallBack<InsertShoppingBean>(mView) {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(InsertShoppingBean insert) {
                if (insert != null && mView != null) {
                    if ("200".equals(insert.getRetcode())) {
                        // The view gets back the caller's list, not anything from the reply, and
                        // is told before the centred toast.
                        mView.insertShopingSuccess(list);
                        ToastUtil.showCenterToast("添加成功");
                    } else {
                        onFail(insert.getRetmsg());
                    }
                }
            }
        });
    }

    public void getMineAddress() {
        // Bypasses the model: it gets the InterfaceSeriver API for the BaseUrl.youjia base,
        // applies the RxUtils scheduler helper and subscribes with a BaseObserver whose hooks
        // drive the loading indicator.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestCheckShip()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<CheckShipAddressBean>() {
                    @Override
                    public void error(String info) {
                        // On error, loading is hidden and the info is logged, and the view gets no
                        // address callback.
                        mView.hideLoading();
                        Logger.logD("请求错误",info);
                    }

                    @Override
                    protected void onStart() {
                        // Loading is shown when the subscription starts, before any reply arrives.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(CheckShipAddressBean checkShipAddressBean) {
                        // Data is shown only for a 200 reply with the view present; loading is
                        // hidden whenever the view is present.
                        if (checkShipAddressBean!=null&&"200".equals(checkShipAddressBean.getRetcode())&&mView!=null){
                            mView.getMineAddressSuccess(checkShipAddressBean.getData());
                            mView.hideLoading();
                        }else if (mView!=null){
                            mView.hideLoading();
                        }
                    }

                    // Completion does nothing here, so the indicator depends on onNext or error
                    // alone.
                    @Override
                    public void onComplete() {

                    }

                    // The Disposable passed in is not stored, so this request is not tracked for
                    // cancellation here.
                    @Override
                    protected void subscribe(Disposable d) {

                    }
                });
    }

    public void getKefu() {
        mModel.getKefu(new ResultCallBack<KefuMsgBean>(mView) {
            @Override
            public void onSuccess(KefuMsgBean kefuMsgBean) {
                if (kefuMsgBean!=null && mView!=null){
                    if ("200".equals(kefuMsgBean.getRetcode())){
                        mView.getKefuSuccess(kefuMsgBean);
                    }else {
                        onFail(kefuMsgBean.getRetmsg());
                    }
                }
            }
        });
    }

    public void doSave(String pid,String goodSku,int collection){
        // This callback is built without the view; a null reply is ignored, and a 200 reply calls
        // doSaveSuccess with the whole bean.
        mModel.doSave(pid, goodSku, collection, new ResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean!=null){
                    if ("200".equals(baseBean.getRetcode())){
                        mView.doSaveSuccess(baseBean);
                    }else {
                        onFail(baseBean.getRetmsg());
                    }
                }
            }

            @Override
            public void onStart() {
                // Only calls the inherited start step, so it behaves as if not overridden.
                super.onStart();
            }
        });
    }

    public void pickUpGoods(String skuId,String orderId){
        // The model takes orderId before skuId, the reverse of this method's parameter order.
        mModel.pickUpGoods(orderId, skuId, new ResultCallBack<BaseBean>() {
            @Override
            public void onStart() {}

            @Override
            public void onFail(String message) {
                super.onFail(message);
                // Every failure, including a non-200 reply sent from onSuccess, runs the inherited
                // handling and then showPayFail.
                mView.showPayFail();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean!=null){
                    if ("200".equals(baseBean.getRetcode())){
                        // A 200 reply maps to youPaySuccess and the bean itself is not passed on.
                        mView.youPaySuccess();
                    }else {
                        onFail(baseBean.getRetmsg());
                    }
                }
            }
        });
    }
}
