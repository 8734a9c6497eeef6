/*
 * Fetches after-sale details for an order id and refund id pair. The details go to the view when
 * the retcode is "200"; any other code goes to the callback's onFail with the server message.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.after_sales.AfterSaleDetailsBaen;
import com.lorvevan.m.model.RefundDetailsModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.RefundDetailsView;

public class RefundDetailsPresenter extends BasePresenter<RefundDetailsView>{
    private RefundDetailsModel refundDetailsModel;
    @Override
    protected void initModel() {
        refundDetailsModel = new RefundDetailsModel();
        mModels.add(refundDetailsModel);
    }


    public void getRefundDetails(String orderId, String refundId){
       // The two ids are passed in the order orderId, refundId, ahead of the callback.
       refundDetailsModel.getRefuncDetail(orderId, refundId, new ResultCallBack<AfterSaleDetailsBaen>(mView) {
           @Override
           public void onSuccess(AfterSaleDetailsBaen baen) {
                 // If the bean is null or no view is attached, the reply is dropped.
                 if (baen != null && mView != null){
                     if ("200".equals(baen.getRetcode())){
                           mView.getRefundDetails(baen);
                     }else{
                          onFail(baen.getRetmsg());
                     }
                 }
           }
       });
    }
}
