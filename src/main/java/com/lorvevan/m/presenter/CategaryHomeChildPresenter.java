/*
 * Fetches one page of goods under a home-page column for CategaryHomeChildView. It passes partyId,
 * page, size and the two sort settings to CategaryHomeChildModel unchanged. A "200" reply is
 * handed to the view, and the load-more state is then closed. Any other retcode, and any failure,
 * ends in requestListFail through the overridden onFail.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.HomeCategaryBean;
import com.lorvevan.m.model.CategaryHomeChildModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.CategaryHomeChildView;

public class CategaryHomeChildPresenter extends BasePresenter<CategaryHomeChildView> {

    private CategaryHomeChildModel mCatehomeModel;

    @Override
    protected void initModel() {

        mCatehomeModel = new CategaryHomeChildModel();

        mModels.add(mCatehomeModel);
    }

    /**
     * 获取品类分类下的商品
     *
     * @param partyId       首页栏目的partyId
     * @param page          当前页数
     * @param size          每页显示条数
     * @param sortType      排序方式
     * @param liftType      升降序
     */
    public void getHomeChildCategary(final String partyId, final int page,
                                     final String size, int sortType,
                                     int liftType) {

        mCatehomeModel.getHomeChildCategary(new ResultCallBack<HomeCategaryBean>(mView) {
            @Override
            public void onSuccess(HomeCategaryBean data) {

                if (data != null && mView != null) {
                    if ("200".equals(data.getRetcode())) {

                        mView.getHomeCategaryChild(data);

                        // finishLoadMore runs only after the data has been delivered; the failure
                        // path does not call it.
                        mView.finishLoadMore();

                    } else {

                        onFail(data.getRetmsg());

                    }

                }


            }

            // Any failed request, non-200 or not, lets the list ask for the page again.
            @Override
            public void onFail(String msg) {
                // The base failure handling runs first, and the view is told only if it still
                // exists.
                super.onFail(msg);
                if (mView != null) {
                    mView.requestListFail();
                }
            }

            // The empty body replaces whatever the base callback does when the request starts.
            @Override
            public void onStart() {

            }

        }, partyId, page, size, sortType, liftType);
    }
}
