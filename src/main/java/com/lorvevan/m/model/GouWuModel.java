/*
 * Wraps the cart requests, each built the same way: it takes the InterfaceSeriver for
 * BaseUrl.youjia from the HttpUtils singleton, calls one endpoint, passes the call through
 * RxUtils.rxObserableSchedulerHelper() and subscribes a BaseObserver that holds the caller's
 * callback and this model. Results reach the caller only through the callback, never as a return
 * value. The only state the methods share is mDisposable, which only modifyNumber writes.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.HomeCategaryBean;
import com.lorvevan.m.bean.shopping_bean.DeleteShoppingBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Cart requests. Each call starts its request at once; only modifyNumber returns a handle
 * through which a caller can cancel it.
 */
public class GouWuModel extends BaseModel {
    /**
     * Holds the subscription handle of the latest modifyNumber call. Each call overwrites it, so
     * an older request's handle is no longer reachable through this field.
     */
    Disposable mDisposable;

    public void getGouWu(String userId, ResultCallBack<InquiryShopping> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestCheckShopping(userId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * cardId + "" leaves a non-null string unchanged but turns null into the text "null". number +
     * "" sends the int as decimal text, for example 3 becomes "3".
     */
    public Disposable modifyNumber(String cardId, int number, ResultCallBack<BaseBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestUpdateShopping(cardId + "", number + "")
                .compose(RxUtils.rxObserableSchedulerHelper())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        mDisposable = disposable;
                    }
                })
                .subscribe(new BaseObserver(callBack, this));
        // Returns the shared field rather than a local. Two overlapping calls on one model
        // therefore share a slot, and a later call replaces the handle an earlier caller has not
        // yet read.
        return mDisposable;
    }

    /**
     * The callback comes first here, unlike the other methods. The four strings go out in their
     * given order: shopping ids, actual total, push fee, loan flag.
     */
    public void getConfirm(ResultCallBack<SettlementBean> callBack, String shoppingIds, String actualTotal, String pushFee, String loanFlag) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestSettlement(shoppingIds, actualTotal, pushFee, loanFlag)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    public void modifyDelete(String cardId, ResultCallBack<DeleteShoppingBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestDeleteShopping(cardId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    public void getPushGood(ResultCallBack<HomeCategaryBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getPushGood()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

}
