package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.IntegralBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class IntegralModel extends BaseModel {
    /**
     * Fetches one page of points records. page, pageSize, classes and type are passed through in
     * that order, with no local range checks.
     */
    public void getIntegral(ResultCallBack<IntegralBean> callBack,String appToken,int page,int pageSize,int classes,int type) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestIntegral(appToken,page,pageSize,classes,type)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

}
