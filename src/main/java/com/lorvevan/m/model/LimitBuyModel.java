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
     * Loads the tabs for the given tiem and tag; both strings are forwarded as given.
     */
    public void getTabData(String tiem,String tag, ResultCallBack<LimitBuyTabBean> callBack){
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getLimitTab(tiem,tag)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * Loads one page of goods for a tab. page and pageSize arrive as strings and are not parsed or
     * checked here.
     */
    public void getGoods(String tabId,String page, String pageSize,ResultCallBack<LimitGoods> callBack){
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getLimitGoods(tabId,page,pageSize)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }
}
