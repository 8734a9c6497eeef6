/*
 * Drives DisLoginView through four server calls: fetching the login state, reading personal-center
 * data, and binding or unbinding a WeChat or QQ account by type. Each public method hands one
 * request to the DisLoginModel created in initModel. Each request uses an anonymous ResultCallBack
 * that forwards the bean to the view only when retcode is "200", and otherwise passes retmsg to
 * that callback's onFail. initModel must have run before any request, since every method
 * dereferences disLoginModel.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.DisLoginBean;
import com.lorvevan.m.bean.personal.BindWxQQBean;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.bean.personal.ReleaseWxQQBean;
import com.lorvevan.m.model.DisLoginModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.DisLoginView;

public class DisLoginPresenter extends BasePresenter<DisLoginView> {
    private DisLoginModel disLoginModel;

    @Override
    protected void initModel() {
        // Registers the model in the inherited mModels list; every request below goes through this
        // one instance.
        disLoginModel = new DisLoginModel();
        mModels.add(disLoginModel);
    }

    public void getDisLogin() {
        disLoginModel.getDisLogin(new ResultCallBack<DisLoginBean>(mView) {

            @Override
            public void onSuccess(DisLoginBean bean) {
                // The same guard is used in every callback here: a null body or a null view ends
                // handling with no view call and no onFail.
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getDisLogin(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }

    /**
     * 绑定微信/QQ
     */
    public void bindWechatOrQQ(String unionId, String type) {
        disLoginModel.bindWechatOrQQ(unionId, type, new ResultCallBack<BindWxQQBean>(mView) {
            @Override
            public void onSuccess(BindWxQQBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        // On success the bind_success string is toasted first and then
                        // reFreshSetStatus is called; a failure reaches neither, only onFail.
                        mView.toastShort(BaseApp.getRes().getString(R.string.bind_success));
                        mView.reFreshSetStatus();
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }
    public void getPersonal() {
        disLoginModel.getPersonal(new ResultCallBack<PersonalCenterBean>(mView) {
            @Override
            public void onSuccess(PersonalCenterBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getPersonal(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }
    public void unBind(String type) {
        // This callback is built without mView, unlike the others here; its success path mirrors
        // bindWechatOrQQ but toasts the unbind_success string.
        disLoginModel.unBind(type, new ResultCallBack<ReleaseWxQQBean>() {
            @Override
            public void onSuccess(ReleaseWxQQBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        SpUtil.getUser();
                        mView.toastShort(BaseApp.getRes().getString(R.string.unbind_success));
                        mView.reFreshSetStatus();
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }

}
