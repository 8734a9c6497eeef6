/*
 * Wraps order requests: querying, searching, deleting, cancelling, confirming receipt, and
 * inserting goods into the cart. Each method gets the InterfaceSeriver client for BaseUrl.youjia
 * from the HttpUtils singleton, composes RxUtils' shared transformer and subscribes a BaseObserver
 * that passes the result to the caller's ResultCallBack. No state is kept between calls.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.order_bean.QueryOrderBean;
import com.lorvevan.m.bean.shopping_bean.InsertShoppingBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class OrderModel extends BaseModel {
    /**
     * The type is sent as a string, and the page size is fixed at 10.
     */
    public void getOrder(String time,int type,int page,ResultCallBack<QueryOrderBean> callBack) {
        // For example, type 3 is sent as "3"; time and page pass through unchanged, in the order
        // time, type, page, size.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestQueryOrder(time,type+"",page,10)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<QueryOrderBean>(callBack,this));
    }
    /**
     * The page size is also fixed at 10.
     */
    public void searchOrder(int page,String keyword,ResultCallBack<QueryOrderBean> callBack) {
        // keyword goes before page in the request, unlike this method's parameter order.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestOrderSearch(keyword,page,10)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<QueryOrderBean>(callBack,this));
    }

    /**
     * deleteOrder, cancelOrder and confirmReceiveGoods each send only the order id and report a
     * plain BaseBean.
     */
    public void deleteOrder(String id,ResultCallBack<BaseBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .deleteOrder(id)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>(callBack,this));
    }
    public void cancelOrder(String id,ResultCallBack<BaseBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestCancelOrder(id)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>(callBack,this));
    }
    public void confirmReceiveGoods(String id,ResultCallBack<BaseBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestConfrimReceipt(id)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>(callBack,this));
    }
    /**
     * Takes cart goods JSON that the caller has already serialized; ParticularModel.addShopping
     * builds the same requestInsertShopping body from a list of items instead.
     */
    public void addShopping(String cartgoodsjson,ResultCallBack<InsertShoppingBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestInsertShopping(cartgoodsjson)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<InsertShoppingBean>(callBack,this));
    }
}
