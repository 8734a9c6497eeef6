/*
 * Requests one page of the refund and return list and gives it to the view together with the page
 * number that was asked for.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.after_sales.AfterListBean;
import com.lorvevan.m.model.RefoundListModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.RefoundListView;

/**
 * describe： 退款/退货列表
 */
public class RefoundListPresenter extends BasePresenter<RefoundListView> {
    private RefoundListModel mModel;

    @Override
    protected void initModel() {
        mModel = new RefoundListModel();
        mModels.add(mModel);
    }

    /**
     * page is final so the callback can pass it back with the result; a request for page 2 comes
     * back as getListDataSuccess(bean, 2).
     */
    public void getListData(final int page, int pageSize) {
        mModel.getListData(page, pageSize, new ResultCallBack<AfterListBean>(mView) {
            // The empty onStart replaces the base version, so whatever the base does when a
            // request starts does not happen here.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(AfterListBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getListDataSuccess(bean, page);
                    } else {
                        // This call reaches the onFail override below, so a rejected reply also
                        // triggers requestListFail.
                        onFail(bean.getRetmsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // The base failure handling runs first, and the view is told only if it is still
                // attached.
                super.onFail(msg);
                if (mView != null)
                mView.requestListFail();
            }
        });
    }
}
