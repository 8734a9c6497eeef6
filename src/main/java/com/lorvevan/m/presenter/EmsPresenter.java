/*
 * Fetches tracking details for an order through one EmsModel and reports them to EmsView.
 * initModel creates and registers the model that getEmsDetail then uses, and a non-"200" retcode
 * goes to the callback's onFail with retmsg.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.EmsBean;
import com.lorvevan.m.model.EmsModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.EmsView;

public class EmsPresenter extends BasePresenter<EmsView> {
    private EmsModel mModel;

    @Override
    protected void initModel() {
        mModel = new EmsModel();
        mModels.add(mModel);
    }

    /**
     * Looks up tracking details for one order. The view receives the bean only when retcode
     * is "200".
     */
    public void getEmsDetail(String orderId) {
        mModel.getEmsDetail(orderId, new ResultCallBack<EmsBean>(mView) {
            @Override
            public void onSuccess(EmsBean bean) {
                // A null bean or a null view ends handling silently, without reaching onFail.
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getEmsDetailSuccess(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }

}
