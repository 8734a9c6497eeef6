/*
 * Submits order reviews. pjSend posts a parameter map that the caller builds, and pjAllGood sends
 * only an order id. Both use the shared API service, the RxUtils scheduler transformer and a
 * BaseObserver bound to this model.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

import java.util.Map;

public class SendPjM extends BaseModel {
    /**
     * The map is handed to the endpoint as it is, so its keys and values are entirely the
     * caller's.
     */
    public void pjSend(ResultCallBack<BaseBean> callBack, Map<String,Object> paramsList) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .pjSend(paramsList)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>(callBack, SendPjM.this));
    }

    public void pjAllGood(ResultCallBack<BaseBean> callBack, String orderId) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .pjAllGood(orderId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>(callBack, SendPjM.this));
    }
}
