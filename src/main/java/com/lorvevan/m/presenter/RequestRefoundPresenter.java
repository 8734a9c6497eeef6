/*
 * Runs the refund request screen: it loads the refund preview for an order and quantity, uploads
 * picture files, and submits the finished request. All three calls go through the one model built
 * in initModel. The upload returns a list of strings to upPicsSuccess, while submitRequest takes a
 * separate imgIds string from its caller.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.after_sales.AfterSaleBean;
import com.lorvevan.m.model.RequestRefoundModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.RequestRefoundView;

import java.util.List;

/**
 * describe： 申请退款
 */
public class RequestRefoundPresenter extends BasePresenter<RequestRefoundView> {
    private RequestRefoundModel mModel;

    @Override
    protected void initModel() {
        mModel = new RequestRefoundModel();
        mModels.add(mModel);
    }

    /**
     * isUmpQuantity is not sent to the model; it is final so the callback can return it unchanged
     * together with the bean.
     */
    public void getData(String orderId, int refundNum, final boolean isUmpQuantity) {
        mModel.getRequestRefoundDetail(orderId, refundNum, new ResultCallBack<AfterSaleBean>(mView) {
            @Override
            public void onSuccess(AfterSaleBean bean) {
                // The bean is checked before the view here. A "200" reply with no view attached is
                // dropped, but a non-"200" reply still reaches onFail.
                if (bean != null && "200".equals(bean.getRetcode())) {
                    if (mView != null)
                        mView.getDataSuccess(bean, isUmpQuantity);
                } else if (bean != null) {
                    onFail(bean.getRetmsg());
                }
            }
        });
    }

    public void upLoadPics(List<String> imgPaths) {
        // This callback is built without mView, unlike the other callbacks in this class.
        mModel.upLoadPics(imgPaths, new ResultCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> strings) {
                // The returned strings are handed on exactly as received, with no retcode check.
                if (mView != null)
                    mView.upPicsSuccess(strings);
            }

            // The empty onComplete replaces the base behaviour at completion for uploads.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * whyCode is passed as given. On "200" only submitRequestSuccess is called, with no data
     * from the reply.
     */
    public void submitRequest(String reason, String imgIds, String goodsNumber, String applyPrice, String orderNo, String note, int whyCode) {
        mModel.submitRequest(reason, imgIds, goodsNumber, applyPrice, orderNo, note, whyCode, new ResultCallBack<BaseBean>(mView) {
            @Override
            public void onSuccess(BaseBean bean) {
                // Nothing is reported if no view is attached or the bean is null.
                if (mView != null && bean != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.submitRequestSuccess();
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }
}
