/*
 * Collects a model's RxJava subscriptions in one CompositeDisposable so clearDisposable can
 * dispose them all at once.
 */
package com.lorvevan.m.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * model基类：保存本model发出请求的Disposable，页面销毁时统一取消
 */
public class BaseModel {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * 取消全部未完成的请求
     */
    public void clearDisposable() {
        // clear disposes every added subscription but, unlike dispose, keeps the container usable
        // for later adds.
        mDisposables.clear();
    }
}
