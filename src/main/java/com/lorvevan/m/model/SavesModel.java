/*
 * Loads saved goods and saved shops as paged lists, with the caller choosing both page and page
 * size. Each request goes through RxUtils' transformer, and BaseObserver passes its bean to the
 * caller's ResultCallBack.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.SaveGoodsBean;
import com.lorvevan.m.bean.SaveShopsBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class SavesModel extends BaseModel {
    public void getGoods(int page,int pageSize, ResultCallBack<SaveGoodsBean> callBack) {
        // The trailing request argument is fixed at 1 here, while getShops sends 2.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .postSaveGoods(page,pageSize,1)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<SaveGoodsBean>(callBack,this));
    }

    public void getShops(int page,int pageSize,ResultCallBack<SaveShopsBean> callBack) {
        // The same paging as getGoods, but a different endpoint and result bean.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .postSaveShops(page,pageSize,2)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<SaveShopsBean>(callBack,this));
    }
}
