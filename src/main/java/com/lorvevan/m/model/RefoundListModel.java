/*
 * Fetches one page of the after-sale list for a given type through requestAfterSaleLine on the
 * BaseUrl.youjia client, with page and type forwarded in that order. BaseObserver passes the
 * AfterListBean to the caller's ResultCallBack.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.after_sales.AfterListBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class RefoundListModel extends BaseModel {
    public void getListData(int page,int type,ResultCallBack<AfterListBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestAfterSaleLine(page,type)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<AfterListBean>(callBack,this));
    }
}
