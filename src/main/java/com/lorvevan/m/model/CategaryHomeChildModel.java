package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.HomeCategaryBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class CategaryHomeChildModel  extends BaseModel {

    public void getHomeChildCategary(final ResultCallBack<HomeCategaryBean> mResultCallBack, String partyId, int page, String size, int sortType, int liftType) {
        // The first argument is always 0, and page is sent as a decimal string. size is passed
        // through as given.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestCategaryChild(0, partyId, page + "", size, sortType, liftType)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<HomeCategaryBean>(mResultCallBack, this));
    }
}
