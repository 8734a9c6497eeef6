/*
 * Loads the advertisement data: getAd calls postAd on the shared API service, schedules it through
 * RxUtils, and delivers the AdBean to the callback through a BaseObserver bound to this model.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.AdBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class SplashModel extends BaseModel {
    public void getAd(ResultCallBack<AdBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .postAd().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<AdBean>(callBack, SplashModel.this));
    }
}
