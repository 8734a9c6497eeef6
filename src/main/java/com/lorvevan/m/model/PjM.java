/*
 * Issues three review requests on the InterfaceSeriver client for BaseUrl.youjia: detail by
 * evlationId, a paged list filtered by goods, spec and score, and counts for a goods and spec
 * pair. Each result reaches the caller's ResultCallBack through BaseObserver.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.PjDetailBean;
import com.lorvevan.m.bean.PjListBean;
import com.lorvevan.m.bean.PjNumBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class PjM extends BaseModel {
    public void pjDetail(ResultCallBack<PjDetailBean> callBack,String evlationId) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .pjDetail(evlationId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<PjDetailBean>(callBack,this));
    }

    /**
     * The page size is fixed at 10.
     */
    public void pjList(ResultCallBack<PjListBean> callBack,String goodsId,String specsId,int score,int page) {
        // Arguments go out as goodsId, specsId, score, page and then the fixed size 10.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .pjList(goodsId,specsId,score,page,10)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<PjListBean>(callBack,this));
    }

    /**
     * Takes goods and spec ids in the same order as pjList, but without the score filter or
     * paging.
     */
    public void pjNum(ResultCallBack<PjNumBean> callBack,String goodsID,String specID) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .pjNum(goodsID,specID)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<PjNumBean>(callBack,this));
    }
}
