/*
 * Loads saved goods and saved shops page by page from the same model, with the page size fixed at
 * 10. Both requests replace onStart with an empty body. Both send non-"200" replies through their
 * onFail override, which calls requestListFail on the view after the base handling.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.SaveGoodsBean;
import com.lorvevan.m.bean.SaveShopsBean;
import com.lorvevan.m.model.SavesModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.SavesView;

/**
 * describe： 收藏的商品与机构列表view与数据控制
 */
public class SavesPresenter extends BasePresenter<SavesView> {
    private SavesModel mModel;

    @Override
    protected void initModel() {
        mModel = new SavesModel();
        mModels.add(mModel);
    }

    public void getGoods(int page) {
        // The page size is fixed at 10, so callers choose only the page number.
        mModel.getGoods(page, 10, new ResultCallBack<SaveGoodsBean>(mView) {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(SaveGoodsBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getGoodsSuccess(bean);
                    } else {
                        // This call reaches the override below, so a rejected reply also ends in
                        // requestListFail.
                        onFail(bean.getRetmsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // The base handling runs first, and then the view resets its list if it is
                // attached.
                super.onFail(msg);
                if (mView != null)
                    mView.requestListFail();
            }
        });
    }

    public void getShops(int page) {
        // This uses the same fixed page size of 10 as getGoods.
        mModel.getShops(page, 10, new ResultCallBack<SaveShopsBean>(mView) {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(SaveShopsBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getShopsSuccess(bean);
                    } else {
                        // This call reaches the override below, so a rejected reply also ends in
                        // requestListFail.
                        onFail(bean.getRetmsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // The base handling runs first, and then the view is told, if it is attached.
                super.onFail(msg);
                if (mView != null)
                    mView.requestListFail();
            }
        });
    }
}
