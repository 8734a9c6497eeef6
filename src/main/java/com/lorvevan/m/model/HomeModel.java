/*
 * Loads data for the home screen: the page content, the version check, the ad, the user's shipping
 * addresses, customer-service info and a message count. Each method takes the InterfaceSeriver for
 * BaseUrl.youjia from HttpUtils, calls one endpoint, applies RxUtils.rxObserableSchedulerHelper()
 * and subscribes a BaseObserver. That observer holds the callback and this model. No state is kept
 * between calls.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.AdBean;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.NewHomeBean;
import com.lorvevan.m.bean.VersionBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

import io.reactivex.Observable;

public class HomeModel extends BaseModel {

    public void getHome(ResultCallBack<NewHomeBean> callBack, int partyId) {
        // Fetches the service once, so both branches below can pick an endpoint from it before the
        // single shared chain runs.
        InterfaceSeriver seriver = HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class);
        Observable<NewHomeBean> observable;
        // A positive partyId loads that party's second-level page. 0 or any negative id loads the
        // main home page instead.
        if (partyId > 0)
            observable = seriver.requestSecondHome(partyId);
        else
            observable = seriver.requestHome();
        // Whichever observable was chosen goes through the same transformer and observer, so
        // callBack receives a NewHomeBean in both cases.
        observable.compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));

    }

    public void checkAppUp(ResultCallBack<VersionBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestVersion()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }


    /**
     * CallBack is an ordinary parameter despite its capital letter and is handed to BaseObserver
     * the same way as in the other methods.
     */
    public void getAd(ResultCallBack<AdBean> CallBack){
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia,InterfaceSeriver.class)
                .postAd()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(CallBack,this));
    }

    public void getAddressMe(ResultCallBack<CheckShipAddressBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestCheckShip()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));

    }

    /**
     * Sends the same getKefuMsg request as MeModel.getKefu.
     */
    public void getKefu(ResultCallBack<KefuMsgBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getKefuMsg()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * Sends the same postMsgNum request as MsgModel.getNum, so a caller gets the count from the
     * home screen without creating a MsgModel.
     */
    public void getNum(int msgTypeAll, ResultCallBack<BadBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .postMsgNum(msgTypeAll)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }
}
