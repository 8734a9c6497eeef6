/*
 * Sends a pay password to the model either to set it or to check it, and passes each reply to the
 * view. initModel creates the one model and adds it to the inherited mModels list; both methods
 * use the field it sets. A reply counts as a success only when its retcode equals "200".
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.personal.CheckPayPassBean;
import com.lorvevan.m.bean.personal.SetPayPassBean;
import com.lorvevan.m.model.PayPasswordModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.PayPasswordView;

/**
 * describe： 交易密码
 */
public class PayPasswordPresenter extends BasePresenter<PayPasswordView> {
    private PayPasswordModel mPayPasswordModel;

    @Override
    protected void initModel() {
        mPayPasswordModel = new PayPasswordModel();
        // Adds the model to the mModels list that is shared with BasePresenter.
        mModels.add(mPayPasswordModel);
    }



    public void commitPsd(String psd) {
        mPayPasswordModel.commitPsd(psd, new ResultCallBack<SetPayPassBean>(mView) {
            @Override
            public void onSuccess(SetPayPassBean bean) {
                // If the reply is null or no view is attached, the reply is dropped and nothing is
                // reported.
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.setData(bean);
                    } else {
                        // A non-"200" reply goes to this callback's own onFail with the server
                        // message, not straight to the view.
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }

    public void verifyPsd(String psd) {
        mPayPasswordModel.verifyPsd(psd, new ResultCallBack<CheckPayPassBean>(mView) {
            @Override
            public void onSuccess(CheckPayPassBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.verifySuccess(bean);
                    } else {
                        // Unlike commitPsd, a rejected check goes straight to verifyFail on the
                        // view and does not pass through onFail.
                        mView.verifyFail(bean.getRetmsg());
                    }
                }
            }
        });
    }
}
