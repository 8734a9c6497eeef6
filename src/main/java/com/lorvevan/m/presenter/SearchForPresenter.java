/*
 * Serves the search page: it runs a goods search, adds chosen goods to the shopping list, loads
 * that list, fetches search suggestions and loads pushed goods. The first four go through
 * SearchForModel, and the pushed goods go through GouWuModel; initModel builds both models and
 * adds both to mModels. Most replies must carry retcode "200" before the view sees them, but the
 * search result itself is passed on without any retcode check.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.HomeCategaryBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.bean.shopping_bean.InsertShoppingBean;
import com.lorvevan.m.bean.shopping_bean.SearchForBean;
import com.lorvevan.m.model.GouWuModel;
import com.lorvevan.m.model.SearchForModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.SearchForView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe： 搜索页
 */
public class SearchForPresenter extends BasePresenter<SearchForView> {
    private SearchForModel mModel;
    private GouWuModel gwModel;  //猜你喜欢

    @Override
    protected void initModel() {
        mModel = new SearchForModel();
        // gwModel is used only by getPushGoods.
        gwModel = new GouWuModel();
        mModels.add(mModel);
        mModels.add(gwModel);
    }


    /**
     * The callback goes first, then the search fields in this order: name, page, size, dingwei,
     * buchong, sortType, liftType.
     */
    public void getSearchFor(String name, String page, String size, String dingwei, String buchong, int sortType, int liftType) {
        mModel.getSearchFor(new ResultCallBack<SearchForBean>(mView) {
            // Before the request starts, focus is taken off the input field and then the loading
            // indicator is shown.
            @Override
            public void onStart() {
                mView.setEtNoFocus();
                mView.showLoading();
            }

            @Override
            public void onSuccess(SearchForBean bean) {
                // Any non-null bean reaches getSearchFor, whatever its retcode.
                if (bean != null && mView != null) {
                    mView.getSearchFor(bean);
                }
            }

            // A failed search tells the view through requestListFail after the base handling runs.
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                if (mView != null) {
                    mView.requestListFail();
                }
            }

        }, name, page, size, dingwei, buchong, sortType, liftType);
    }


    /**
     * list is final so the success branch can hand the very list that was sent back to
     * addGoodSuccess.
     */
    public void getInsertShopping(final ArrayList<DataBean> list) {
        mModel.addShopping(list, new ResultCallBack<InsertShoppingBean>(mView) {
            // The empty onStart stops the base start behaviour from running when goods are added.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(InsertShoppingBean bean) {
                if (bean != null && mView != null) {
                    if (bean.getRetcode().equals("200")) {
                        // On "200" the success toast is shown first, and then the view gets back
                        // the submitted list.
                        mView.toastShort(BaseApp.getRes().getString(R.string.add_success));
                        mView.addGoodSuccess(list);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });

    }

    public void getGouWuData(String userId) {
        // userId is passed before the callback.
        mModel.getGouWu(userId, new ResultCallBack<InquiryShopping>(mView) {

            @Override
            public void onSuccess(InquiryShopping inquiryShopping) {
                if (mView != null && inquiryShopping != null) {
                    // The shopping data reaches the view only on "200"; any other code goes to
                    // onFail with the server message.
                    if ("200".equals(inquiryShopping.getRetcode())) {
                        mView.getGouwuSuccess(inquiryShopping);
                    } else {
                        onFail(inquiryShopping.getRetmsg());
                    }
                }
            }
        });
    }

    public void searchNotice(String search) {
        mModel.searchNotice(new ResultCallBack<BadBean<List<String>>>(mView) {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BadBean<List<String>> bean) {
                if (bean != null) {
                    if ("200".equals(bean.getRetcode())) {
                        // The suggestions are sent together with the query they answer, so the
                        // view receives both.
                        mView.searchNoticeSuccess(bean.getData(), search);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        }, search);
    }


    //猜你喜欢
    public void getPushGoods() {
        // This callback uses the raw type and is built without a view argument, unlike most
        // callbacks here.
        ResultCallBack callBack = new ResultCallBack<HomeCategaryBean>() {
            @Override
            public void onSuccess(HomeCategaryBean bean) {
                if (mView != null && bean != null) {
                    if ("200".equals(bean.getRetcode())) {
                        // Only bean.getData() is passed on, not the whole bean.
                        mView.getPushGoodsSuccess(bean.getData());
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        };
        // The request goes through gwModel rather than mModel.
        gwModel.getPushGood(callBack);
    }
}
