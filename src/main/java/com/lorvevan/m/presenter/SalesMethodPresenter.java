/*
 * Loads the list of sales methods for an id and gives it to the view when the retcode is "200".
 * Any other code goes to the callback's onFail with the server message.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.SalesMethodBean;
import com.lorvevan.m.model.SalesMethodModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.SalesMethodView;

/**
 * describe： 销售方式列表
 */
public class SalesMethodPresenter extends BasePresenter<SalesMethodView> {
    private SalesMethodModel mModel;

    @Override
    protected void initModel() {
        mModel = new SalesMethodModel();
        mModels.add(mModel);
    }

    public void getMethods(String id) {
        // The id goes before the callback here, whereas PjP puts its arguments after the callback.
        mModel.getMethods(id, new ResultCallBack<SalesMethodBean>(mView) {
            @Override
            public void onSuccess(SalesMethodBean bean) {
                // If the bean is null or no view is attached, the reply is dropped.
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getMethodsSuccess(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }
}
