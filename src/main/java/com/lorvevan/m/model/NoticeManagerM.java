/*
 * Reads and changes the notification settings. Both methods use the shared HttpUtils, RxUtils and
 * BaseObserver request chain and report through the callback.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

import java.util.Map;

public class NoticeManagerM extends BaseModel {

    public NoticeManagerM() {
    }

    /**
     * The settings come back as a map of string keys to string values inside a BadBean.
     */
    public void getSetting(ResultCallBack<BadBean<Map<String, String>>> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getNoticeSetting()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * The two ints are swapped on the way out: setSetting(2, 1, cb) calls setNotice(1, 2), with
     * flag first and type second.
     */
    public void setSetting(int notifyType, int notifyFlag,ResultCallBack<BaseBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .setNotice(notifyFlag, notifyType)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

}
