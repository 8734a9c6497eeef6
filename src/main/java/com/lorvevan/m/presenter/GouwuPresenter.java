/*
 * Handles cart work for GouwuView: loading the cart, fetching a settlement, changing a quantity,
 * deleting by cartId, listing goods, adding goods and reading shipping addresses. Most methods go
 * through one of the models made in initModel. Their ResultCallBack checks for retcode "200"
 * before calling the view and sends retmsg to onFail otherwise. getMineAddress and modifyDelete
 * instead call the InterfaceSeriver API built by HttpUtils for BaseUrl.youjia directly, with a
 * BaseObserver and the RxUtils scheduler transformer, and they report only successes to the view.
 */
package com.lorvevan.m.presenter;

import android.text.TextUtils;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.HomeCategaryBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.DeleteShoppingBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.bean.shopping_bean.InsertShoppingBean;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.model.CategaryHomeChildModel;
import com.lorvevan.m.model.GouWuModel;
import com.lorvevan.m.model.SearchForModel;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;
import com.lorvevan.m.view.GouwuView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class GouwuPresenter extends BasePresenter<GouwuView> {
    private GouWuModel mGouWuModel;
    CategaryHomeChildModel goodModel;
    SearchForModel searchForModel;

    @Override
    protected void initModel() {
        // All three models go into mModels; mGouWuModel serves the cart reads and writes and
        // searchForModel serves addGoods.
        mGouWuModel = new GouWuModel();
        goodModel = new CategaryHomeChildModel();
        searchForModel = new SearchForModel();
        mModels.add(goodModel);
        mModels.add(mGouWuModel);
        mModels.add(searchForModel);
    }

    public void getGouWuData(String token) {
        mGouWuModel.getGouWu(token, new ResultCallBack<InquiryShopping>(mView) {
            @Override
            public void onSuccess(InquiryShopping shopping) {
                if (mView != null) {
                    // The refresh is closed first, whenever the view exists, so a null body or an
                    // error code still ends it.
                    mView.finishRefresh(true);
                    if (shopping != null) {
                        if ("200".equals(shopping.getRetcode())) {
                            mView.getGouwu(shopping);
                        } else {
                            onFail(shopping.getRetmsg());
                        }
                    }
                }
            }
        });
    }

    public void getConfirmData(String ids, String addressId, String payType, String remark) {
        // TextUtils.isEmpty is true for null or "", so without ids no request is made and the view
        // hears nothing.
        if (TextUtils.isEmpty(ids))
            return;
        // The callback is passed first; ids, addressId, payType and remark follow as the request
        // arguments.
        mGouWuModel.getConfirm(new ResultCallBack<SettlementBean>(mView) {
            @Override
            public void onSuccess(SettlementBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getConfirmData(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        }, ids, addressId, payType, remark);
    }
    /**
     * 我的地址
     *
     */
    public void getMineAddress() {
        // Bypasses the models: builds the API service for BaseUrl.youjia, issues requestCheckShip
        // and applies the RxUtils scheduler transformer before subscribing.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestCheckShip()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<CheckShipAddressBean>() {
                    @Override
                    protected void subscribe(Disposable d) {

                    }

                    @Override
                    public void error(String exception) {
                        // Errors are only logged, so the view gets no failure signal from this
                        // request.
                        Logger.logD("请求错误", exception);
                    }

                    @Override
                    public void onNext(CheckShipAddressBean response) {
                        // The view gets the address list only when the body exists, retcode is
                        // "200" and the list is non-null; any other reply is dropped without a
                        // message.
                        if (response != null) {
                            if ("200".equals(response.getRetcode())) {
                                java.util.List<CheckShipAddressBean.DataBean> data = response.getData();
                                if (data != null) {
                                    if (mView != null) {
                                        mView.getMineAddressSuccess(response.getData());
                                    }
                                }
                            }
                        }
                    }
                });
    }

    public void modifyDelete(String cartId) {
        // Same direct-API pattern as getMineAddress; only onNext is overridden, so failures fall
        // to BaseObserver's own handling.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestDeleteShopping(cartId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<DeleteShoppingBean>() {
                    @Override
                    public void onNext(DeleteShoppingBean response) {
                        if (response != null) {
                            if ("200".equals(response.getRetcode())) {
                                DeleteShoppingBean.DataBean data = response.getData();
                                // clearNoGoodsSuccess fires only when the reply carries a non-null
                                // data object as well as retcode "200".
                                if (data != null) {
                                    if (mView != null) {
                                        mView.clearNoGoodsSuccess();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 输入购物数量
     *
     * @param cartId
     * @param num
     */
    public void inputNum(String cartId, int num, InquiryShopping.DataBean.ResultBean resultBean) {
        // resultBean and num are captured and handed back on success, so the view can apply the
        // new count to that exact row; on failure the view is not told of the count.
        mGouWuModel.modifyNumber(cartId, num, new ResultCallBack<BaseBean>(mView) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (mView != null && bean != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.inPutNumSuccess(resultBean, num);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }

    public void getGoods(String categoryId, int page) {
        // This callback is built without mView and is the only argument given to getPushGood.
        ResultCallBack callBack = new ResultCallBack<HomeCategaryBean>() {
            @Override
            public void onSuccess(HomeCategaryBean bean) {
                if (mView != null && bean != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getGoodSuccess(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        };
        mGouWuModel.getPushGood(callBack);
    }

    public void addGoods(final ArrayList<DataBean> list) {
        searchForModel.addShopping(list, new ResultCallBack<InsertShoppingBean>(mView) {
            @Override
            public void onSuccess(InsertShoppingBean bean) {
                if (bean != null && mView != null) {
                    if (bean.getRetcode().equals("200")) {
                        mView.toastShort(BaseApp.getRes().getString(R.string.add_success));
                        // On success the add_success toast is shown, then the same list that was
                        // sent is given to addGoodSuccess.
                        mView.addGoodSuccess(list);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }

            // An empty onStart replaces whatever the base callback does when the request starts,
            // for this call only.
            @Override
            public void onStart() {
            }
        });

    }

}
