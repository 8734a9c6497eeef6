/*
 * Fetches the user's cart through the same request chain the other models use, for the main
 * screen's needs.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class MainModel extends BaseModel {
    /**
     * Sends the same requestCheckShopping(userId) call as GouWuModel.getGouWu, so both screens
     * receive the same InquiryShopping result.
     */
    public void getGouWu(String userId,ResultCallBack<InquiryShopping> callBack) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestCheckShopping(userId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));

    }

}
