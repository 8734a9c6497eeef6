/*
 * Looks up the after-sales methods for one goods id via getAfterSalesMethod on the BaseUrl.youjia
 * client. BaseObserver delivers the SalesMethodBean to the caller's ResultCallBack.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.SalesMethodBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class SalesMethodModel extends BaseModel {
    public void getMethods(String goodsId, ResultCallBack<SalesMethodBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getAfterSalesMethod(goodsId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<SalesMethodBean>(callBack,this));
    }
}
