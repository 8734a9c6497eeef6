/*
 * Loads data for the order detail screen through ConfirmOrderDetailModel: the order itself, by id
 * and status, and the customer-service contact info. Both callbacks act only on a non-null reply
 * while the view exists. They hand the reply to the view on retcode "200" and send retmsg to
 * onFail otherwise. The two requests share no state, so they can be made in either order.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.order_bean.QueryOrderDetailBean;
import com.lorvevan.m.model.ConfirmOrderDetailModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.ConfirmOrderDetailView;

public class ConfirmOrderDetailPresenter extends BasePresenter<ConfirmOrderDetailView> {

    private ConfirmOrderDetailModel confirmOrderDetailModel;

    @Override
    protected void initModel() {
        confirmOrderDetailModel = new ConfirmOrderDetailModel();
        mModels.add(confirmOrderDetailModel);
    }

    public void getOrderDetail(String ordersId, int orderStatus) {
        // ordersId and orderStatus are passed through unchanged.
        confirmOrderDetailModel.getOrderDetail(ordersId, orderStatus, new ResultCallBack<QueryOrderDetailBean>(mView) {
            @Override
            public void onSuccess(QueryOrderDetailBean queryOrderDetailBean) {
                if (queryOrderDetailBean != null && mView != null) {
                    if ("200".equals(queryOrderDetailBean.getRetcode())) {
                        // The whole reply goes to the view, and no field is checked beyond the
                        // retcode.
                        mView.getOrderDetail(queryOrderDetailBean);
                    } else {
                        onFail(queryOrderDetailBean.getRetmsg());
                    }
                }
            }
        });
    }

    public void getKefu() {
        // Nothing is passed from here except the callback, and the reply is handed whole to
        // getKefuSuccess.
        confirmOrderDetailModel.getKefu(new ResultCallBack<KefuMsgBean>(mView) {
            @Override
            public void onSuccess(KefuMsgBean kefuMsgBean) {
                if (kefuMsgBean != null && mView != null) {
                    if ("200".equals(kefuMsgBean.getRetcode())) {
                        mView.getKefuSuccess(kefuMsgBean);
                    } else {
                        onFail(kefuMsgBean.getRetmsg());
                    }

                }

            }
        });
    }
}
