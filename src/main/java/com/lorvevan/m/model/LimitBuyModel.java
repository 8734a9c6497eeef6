package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.LimitBuyTabBean;
import com.lorvevan.m.bean.LimitGoods;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class LimitBuyModel extends BaseModel {
    public LimitBuyModel(){}

    /**
     * Loads the tabs for the given partyId and userId; both strings are forwarded as given.
     */
    public void getTabData(String partyId,String userId, ResultCallBack<LimitBuyTabBean> callBack){
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getLimitTab(partyId,userId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * Loads the goods of one scene (tab). partyId, scene and userId are strings forwarded as given,
     * not parsed or checked here.
     */
    public void getGoods(String partyId,String scene, String userId,ResultCallBack<LimitGoods> callBack){
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getLimitGoods(partyId,scene,userId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }
}
