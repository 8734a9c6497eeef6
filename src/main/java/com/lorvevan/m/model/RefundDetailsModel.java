package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.after_sales.AfterSaleDetailsBaen;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

/**
 * Loads after-sale details by id. The replyId is passed along with it.
 */
public class RefundDetailsModel extends BaseModel {
    /**
     * The id comes before the replyId, matching requestAfterSaleDetails.
     */
    public void getRefuncDetail(String id,String replyId,ResultCallBack<AfterSaleDetailsBaen> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestAfterSaleDetails(id,replyId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<AfterSaleDetailsBaen>(callBack,this));
    }
}
