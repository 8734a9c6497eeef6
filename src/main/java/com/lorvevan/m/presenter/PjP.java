/*
 * Fetches review data: the detail of one review, a review list filtered by score and page, and
 * review counts for a goods and spec pair. Each method gives the single PjM model, built in
 * initModel, a callback first and then its arguments. A "200" retcode sends the bean to the
 * matching view method, and any other code goes to the callback's onFail. Only the list request
 * overrides onFail, so it is the only one here that also notifies the view through requestFail.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.PjDetailBean;
import com.lorvevan.m.bean.PjListBean;
import com.lorvevan.m.bean.PjNumBean;
import com.lorvevan.m.model.PjM;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.PjView;

/**
 * describe： 评价页面 model--presenter
 */
public class PjP extends BasePresenter<PjView> {
    private PjM mModel;

    @Override
    protected void initModel() {
        mModel = new PjM();
        mModels.add(mModel);
    }

    public void pjDetail(String id) {
        // The review id is passed after the callback.
        mModel.pjDetail(new ResultCallBack<PjDetailBean>(mView) {
            @Override
            public void onSuccess(PjDetailBean bean) {
                // If the bean is null or no view is attached, the reply is dropped.
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.pjDetailSuccess(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        }, id);
    }

    /**
     * score and page are passed through unchanged; no paging logic is kept here.
     */
    public void pjList(String goodsId, String specsId, int score, int page) {
        mModel.pjList(new ResultCallBack<PjListBean>(mView) {
            @Override
            public void onSuccess(PjListBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.pjListSuccess(bean);
                    } else {
                        // This call reaches the onFail override below, so a rejected list reply
                        // also ends in requestFail.
                        onFail(bean.getRetmsg());
                    }
                }
            }

            // Both a failed request and a non-"200" list reply end here.
            @Override
            public void onFail(String msg) {
                // The base failure handling runs first, and the view is told afterwards, provided
                // it is still attached.
                super.onFail(msg);
                if (mView != null) {
                    mView.requestFail();
                }
            }
        }, goodsId, specsId, score, page);
    }

    public void pjNum(String goodsId, String specsId) {
        mModel.pjNum(new ResultCallBack<PjNumBean>(mView) {
            @Override
            public void onSuccess(PjNumBean pjNumBean) {
                // If the counts bean is null or no view is attached, the reply is ignored.
                if (pjNumBean != null && mView != null) {
                    if ("200".equals(pjNumBean.getRetcode())) {
                        mView.pjNumSuccess(pjNumBean);
                    } else {
                        // Any other retcode goes to the callback's onFail with the server message.
                        onFail(pjNumBean.getRetmsg());
                    }
                }
            }
        }, goodsId, specsId);
    }
}
