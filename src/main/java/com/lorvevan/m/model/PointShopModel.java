/*
 * Fetches points-shop data and its banner with two independent requests on the InterfaceSeriver
 * client for BaseUrl.youjia. Both results go through BaseObserver to the caller's ResultCallBack.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.PointBannerBean;
import com.lorvevan.m.bean.PointShopBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class PointShopModel extends BaseModel {
    public void getData(ResultCallBack<PointShopBean> callBack) {
        // Every call sends the fixed arguments 0 and 1000; callers cannot supply their own values.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getPointShopData(0,1000)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<PointShopBean>(callBack,this));
    }

    public void getBanner(ResultCallBack<PointBannerBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getPointBanner()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<PointBannerBean>(callBack,this));
    }
}
