/*
 * Lists and deletes the user's option records. Each call goes through HttpUtils, the RxUtils
 * transformer and a BaseObserver, which delivers the result to the callback.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.MeOptionListBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class OptionListModel extends BaseModel {
    public OptionListModel() {
    }

    /**
     * Despite the set prefix, this fetches one page: optionType and pageIndex are forwarded in
     * that order.
     */
    public void setOptionList(ResultCallBack<MeOptionListBean> callBack, int optionType, int pageIndex) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestOptionList(optionType, pageIndex)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }


    /**
     * optionId is forwarded as a string without a check, and the callback receives only a
     * BaseBean.
     */
    public void deleteOption(ResultCallBack<BaseBean> callBack, String optionId) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .deleteOption(optionId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }
}
