/*
 * Loads the message list and unread counts, and marks all messages read, for MsgView through one
 * MsgModel. A reply is used only when its retcode is "200" and a view is attached. Any other code
 * goes to onFail with retmsg. For the list request, that failure also tells the view the list
 * request failed.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.MsgBean;
import com.lorvevan.m.model.MsgModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.MsgView;

public class MsgPresenter extends BasePresenter<MsgView> {
    private MsgModel mModel;

    @Override
    protected void initModel() {
        mModel = new MsgModel();
        mModels.add(mModel);
    }

    public void getMessage(int type, int page) {
        mModel.getMessage(type, page, new ResultCallBack<MsgBean>(mView) {
            @Override
            public void onComplete() {
                // This override only calls the inherited version, so completion behaves as in the
                // base callback.
                super.onComplete();
            }
            @Override
            public void onFail(String msg) {
                // Both transport failures and non-200 replies sent here from onSuccess run the
                // inherited handling first, then requestListFail if a view is attached.
                super.onFail(msg);
                if (mView != null) {
                    mView.requestListFail();
                }
            }
            @Override
            public void onSuccess(MsgBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getMessageSuccess(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }

    public void getNum(int type) {
        mModel.getNum(type, new ResultCallBack<BadBean>(mView) {
            @Override
            public void onSuccess(BadBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        // The view receives the whole BadBean; a non-200 reply fails without the
                        // list-specific call made in getMessage.
                        mView.getNumSuccess(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }

    public void readAll(int type) {
        mModel.readAll(type, new ResultCallBack<BaseBean>(mView) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.readAllSuccess(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }
}
