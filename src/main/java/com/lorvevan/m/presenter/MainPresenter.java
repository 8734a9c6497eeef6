/*
 * Loads the cart for MainView through one MainModel. getGouWuData sends the token. When the reply
 * exists with retcode "200" and the view is set, it passes the whole InquiryShopping to
 * getGouwuSuccess; other codes go to onFail with retmsg.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.model.MainModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.MainView;

public class MainPresenter extends BasePresenter<MainView> {
    private MainModel mModel;

    @Override
    protected void initModel() {
        mModel = new MainModel();
        mModels.add(mModel);
    }

    public void getGouWuData(String token) {
        mModel.getGouWu(token, new ResultCallBack<InquiryShopping>(mView) {
            @Override
            public void onSuccess(InquiryShopping shopping) {
                if (shopping != null && mView != null) {
                    if ("200".equals(shopping.getRetcode())) {
                        mView.getGouwuSuccess(shopping);
                    } else {
                        onFail(shopping.getRetmsg());
                    }
                }
            }
        });
    }
}
