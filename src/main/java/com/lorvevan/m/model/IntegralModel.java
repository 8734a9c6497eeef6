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
     * Fetches one page of points records. page, pageSize, logState and flag are passed through in
     * that order, with no local range checks.
     */
    public void getIntegral(ResultCallBack<IntegralBean> callBack,String userId,int page,int pageSize,int logState,int flag) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestIntegral(userId,page,pageSize,logState,flag)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

}
