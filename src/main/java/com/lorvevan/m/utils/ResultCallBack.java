/*
 * Base callback for model requests. Subclasses implement onSuccess, and onFail shows the message
 * as a centered toast. onStart and onComplete show and hide the loading state of the optional
 * view, and do nothing when none was given.
 */
package com.lorvevan.m.utils;

import com.lorvevan.m.base.BaseView;

public abstract class ResultCallBack<T> {
    BaseView mView;

    public ResultCallBack(BaseView mView) {
        this.mView = mView;
    }

    public ResultCallBack() {

    }

    public abstract void onSuccess(T t);

    public void onFail(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    public void onStart() {
        if (mView != null) {
            mView.showLoading();
        }
    }

    public void onComplete() {
        if (mView != null) {
            mView.hideLoading();
        }
    }
}
