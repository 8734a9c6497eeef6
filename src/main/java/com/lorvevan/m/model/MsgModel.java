/*
 * Handles the message center: listing messages of a type, counting them and marking them read.
 * Each method builds the same HttpUtils, InterfaceSeriver, RxUtils transformer and BaseObserver
 * chain, and results reach the callback.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.MsgBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class MsgModel extends BaseModel {
    public MsgModel() {
    }

    /**
     * msgType and pageSizeAll are forwarded, and the third argument is always the constant 10. A
     * caller cannot change it through this method.
     */
    public void getMessage(int msgType, int pageSizeAll, ResultCallBack<MsgBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .postMsgList(msgType, pageSizeAll, 10)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    public void getNum(int msgTypeAll, ResultCallBack<BadBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .postMsgNum(msgTypeAll)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * Takes the same kind of type value as getNum, and the callback gets only a BaseBean.
     */
    public void readAll(int msgTypeAll, ResultCallBack<BaseBean> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .readAll(msgTypeAll)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }
}
