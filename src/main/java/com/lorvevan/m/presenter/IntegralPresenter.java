/*
 * Fetches one page of integral records for IntegralView through a single IntegralModel. A "200"
 * retcode hands the bean to getIntegral; anything else goes through onFail, which also calls
 * requestListFail on the view.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.IntegralBean;
import com.lorvevan.m.model.IntegralModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.IntegralView;

public class IntegralPresenter extends BasePresenter<IntegralView> {
    private IntegralModel integralModel;

    @Override
    protected void initModel() {
        integralModel = new IntegralModel();
        mModels.add(integralModel);
    }

    public void getIntegral(String token,int page,int pageSize,int classes,int type) {
        // The request arguments come after the callback: token, page, pageSize, classes, type.
        integralModel.getIntegral(new ResultCallBack<IntegralBean>(mView) {
            @Override
            public void onSuccess(IntegralBean bean) {
                if(bean!=null && mView!=null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getIntegral(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }

            @Override
            public void onFail(String message) {
                // super.onFail runs first, so the inherited failure handling still happens before
                // requestListFail. A null bean or a null view never reaches either, because
                // onSuccess returns without calling onFail.
                super.onFail(message);
                if (mView != null) {
                    mView.requestListFail();
                }
            }

            @Override
            public void onStart() {

            }
        },token,page,pageSize,classes,type);
    }
}
