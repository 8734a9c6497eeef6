/*
 * Base presenter that holds its view and its models. bind stores the view, then initModel lets the
 * subclass register models in mModels. onDestory disposes their requests, empties the list and
 * sets the view to null.
 */
package com.lorvevan.m.base;

import java.util.ArrayList;
import java.util.List;

/**
 * presenter基类：bind时持有view并创建model，onDestory时取消请求并释放view
 */
public abstract class BasePresenter<V extends BaseView> {
    public V mView;
    /**
     * 子类在initModel中把用到的model加入这里，销毁时统一取消它们的请求
     */
    protected List<BaseModel> mModels = new ArrayList<>();

    public void bind(V view) {
        mView = view;
        initModel();
    }

    protected abstract void initModel();

    public void onDestory() {
        for (BaseModel model : mModels) {
            model.clearDisposable();
        }
        mModels.clear();
        mView = null;
    }
}
