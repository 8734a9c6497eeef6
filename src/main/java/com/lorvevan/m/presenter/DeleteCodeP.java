/*
 * Runs a verification-code flow for DeleteCodeV through DeleteCodeM. getCode requests a code for a
 * phone, deleteCode submits the verify id and code, and checkState queries a status. Each callback
 * acts only on a non-null reply while the view exists. It forwards the reply on retcode "200" and
 * routes retmsg to onFail otherwise. checkState alone overrides onFail, so its failures appear in
 * a dialog.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.VerityBean;
import com.lorvevan.m.model.DeleteCodeM;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.DeleteCodeV;

public class DeleteCodeP extends BasePresenter<DeleteCodeV> {

    private DeleteCodeM mModel;

    @Override
    protected void initModel() {
        mModel = new DeleteCodeM();
        mModels.add(mModel);
    }

    public void getCode(String phone) {
        // The phone is passed to the model as given, with no format check here.
        mModel.getCodde(new ResultCallBack<VerityBean>(mView) {
            @Override
            public void onSuccess(VerityBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getCodeSuccess(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        }, phone);
    }

    public void deleteCode(String verify_id, String verify_code) {
        // verify_id and verify_code go to the model unchanged, after the callback in the argument
        // list.
        mModel.deleteCode(new ResultCallBack<BaseBean>(mView) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.deleteCodeSuccess(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        }, verify_id, verify_code);
    }

    public void checkState() {
        mModel.checkState(new ResultCallBack<BadBean>(mView) {
            @Override
            public void onSuccess(BadBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.checkStateSuccess(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }

            @Override
            public void onFail(String message) {
                // This replaces the base failure handling instead of adding to it, so a non-200
                // retmsg is shown in a dialog.
                mView.showDialog(message);
            }
        });
    }
}
