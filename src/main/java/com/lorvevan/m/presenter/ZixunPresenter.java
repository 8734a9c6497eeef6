/*
 * Connects ZixunView to ZixunModel for uploading pictures, submitting an entry, and loading a
 * paged list and a single detail. Each public method hands the model a ResultCallBack. On a
 * response whose retcode is "200", the callback calls the matching success method on the view;
 * otherwise it passes the response's retmsg to its own onFail. The view may be gone when a
 * response arrives, so every success path checks mView first. initModel must have run before any
 * request method, since they all use mModel.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.MeOptionListBean;
import com.lorvevan.m.bean.ZixunDetailBean;
import com.lorvevan.m.model.ZixunModel;
import com.lorvevan.m.utils.Constants;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.ZixunView;

import java.util.List;

public class ZixunPresenter extends BasePresenter<ZixunView> {
    private ZixunModel mModel;

    @Override
    protected void initModel() {
        mModel = new ZixunModel();
        mModels.add(mModel);
    }

    public void upLoadPics(List<String> paths) {

        // This callback is built without the view and only onSuccess does anything; the returned
        // file ids go to the view with no retcode check.
        mModel.upLoadPics(paths, new ResultCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> filesId) {
                if(mView!=null){
                    mView.upPicsSuccess(filesId);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void submitZixun(String img, String content, String phone, String orderId) {
        mModel.submitZixun(img, content, phone, orderId, orderId, new ResultCallBack<BaseBean>(mView) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (mView != null && baseBean != null) {
                    if ("200".equals(baseBean.getRetcode())) {
                        mView.submitZixunSuccess();
                    } else {
                        this.onFail(baseBean.getRetmsg());
                    }
                }
            }
        });
    }

    public void getZixunList(int page) {
        // Each page asks for Constants.SIZE items, which is 10.
        mModel.getZixunList(page, Constants.SIZE, new ResultCallBack<MeOptionListBean>(mView) {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(MeOptionListBean meOptionBean) {
                if (mView != null && meOptionBean != null) {
                    if ("200".equals(meOptionBean.getRetcode())) {
                        mView.getZixunListSuccess(meOptionBean);
                    } else {
                        // Because onFail is overridden below, a non-200 list response also reaches
                        // requestListFail through this call.
                        this.onFail(meOptionBean.getRetmsg());
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // Base failure handling runs first, and only then is the view told that the list
                // request failed.
                super.onFail(error);
                if (mView != null) {
                    ((ZixunView) mView).requestListFail();
                }
            }

        });
    }

    public void getZixunDetail(String id) {
        mModel.getZixunDetail(id,new ResultCallBack<ZixunDetailBean>(mView) {
            @Override
            public void onSuccess(ZixunDetailBean zixunDetailBean) {
                if (mView != null && zixunDetailBean != null) {
                    if ("200".equals(zixunDetailBean.getRetcode())) {
                        mView.getZixunDetailSuccess(zixunDetailBean);
                    } else {
                        this.onFail(zixunDetailBean.getRetmsg());
                    }
                }
            }
        });
    }
}
