/*
 * Fetches and searches order pages for OrderView through OrderModel, and loads suggested goods
 * through a second model, GouWuModel; both are registered in mModels. The two list requests share
 * one pattern. A 200 reply goes to setData, and any other code or failed request ends in
 * requestListFail. getPushGoods sends only the data of a 200 reply to the view.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.HomeCategaryBean;
import com.lorvevan.m.bean.order_bean.QueryOrderBean;
import com.lorvevan.m.model.GouWuModel;
import com.lorvevan.m.model.OrderModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.OrderView;

public class OrderPresenter extends BasePresenter<OrderView>{
    private OrderModel mOrderModel;
    private GouWuModel gwModel;

    @Override
    protected void initModel() {
        // Both models must exist before any request method runs, since each method uses its field
        // without a null check.
        mOrderModel=new OrderModel();
        gwModel=new GouWuModel();
        mModels.add(mOrderModel);
        mModels.add(gwModel);
    }

    /**
     * time, type and page are forwarded. Any failure, including a non-200 reply, ends in
     * requestListFail.
     */
    public void  getOrder(String time, int type, int page){
        mOrderModel.getOrder(time, type, page, new ResultCallBack<QueryOrderBean>(mView) {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess(QueryOrderBean queryOrderBean) {
                if (queryOrderBean!=null&&mView!=null){
                    if ("200".equals(queryOrderBean.getRetcode())){
                        mView.setData(queryOrderBean);
                    }else {
                        onFail(queryOrderBean.getRetmsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                if (mView != null) {
                    mView.requestListFail();
                }
            }
        });
    }

    public void searchOrder(int currentPage,String keyword){
        // Search results arrive through the same setData as getOrder, so the view receives both
        // kinds of list the same way.
        mOrderModel.searchOrder(currentPage, keyword, new ResultCallBack<QueryOrderBean>(mView) {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess(QueryOrderBean queryOrderBean) {
                if (queryOrderBean!=null&&mView!=null){
                    if ("200".equals(queryOrderBean.getRetcode())){
                        mView.setData(queryOrderBean);
                    }else {
                        onFail(queryOrderBean.getRetmsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // As in getOrder, non-200 replies are routed here from onSuccess and end in
                // requestListFail when a view is attached.
                super.onFail(msg);
                if (mView != null) {
                    mView.requestListFail();
                }
            }
        });
    }

    public void getPushGoods() {
        // Unlike the list callbacks, this one is built without the view argument, and it is
        // created before the request is made on gwModel.
        ResultCallBack<HomeCategaryBean> callBack=new ResultCallBack<HomeCategaryBean>() {
            @Override
            public void onSuccess(HomeCategaryBean bean) {
                if (mView!=null&&bean!=null) {
                    if("200".equals(bean.getRetcode())){
                        mView.getPushGoodsSuccess(bean.getData());
                    }else {
                        // A non-200 reply gets only the inherited onFail, with no list-failure
                        // call.
                        onFail(bean.getRetmsg());
                    }
                }
            }
        };
        gwModel.getPushGood(callBack);
    }
}
