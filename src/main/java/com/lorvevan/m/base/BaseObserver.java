/*
 * Implements an RxJava Observer that forwards a request's lifecycle to a ResultCallBack and hands
 * the subscription's Disposable to a BaseModel. onSubscribe checks connectivity first. When
 * offline it shows a toast and returns, so onStart is never called and the Disposable is never
 * handed over. onError sorts the throwable into one of four codes, and onException turns the code
 * into a string resource. error() then delivers that text through onFail and follows it with
 * onComplete. Every callback call is skipped while callBack is null, so an instance built with the
 * no-argument constructor reports nothing to a caller.
 */
package com.lorvevan.m.base;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.lorvevan.m.R;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class BaseObserver<T> implements Observer<T> {
    /**
     * These codes only travel from onError to onException to pick a message string; the user never
     * sees the numbers themselves.
     */
    public static final int PARSE_ERROR = 1001;//解析数据失败
    public static final int BAD_NETWORK = 1002;//网络问题
    public static final int CONNECT_ERROR = 1003;//连接错误
    public static final int CONNECT_TIMEOUT = 1004;//连接超时
    /**
     * Taken from the runtime class, so a subclass or anonymous subclass logs under its own class
     * name.
     */
    private final String TAG = this.getClass().getName();
    ResultCallBack<T> callBack;
    BaseModel mModel;


    public BaseObserver() {
    }

    public BaseObserver(ResultCallBack<T> callback, BaseModel mModel) {
        this.callBack = callback;
        this.mModel = mModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Returning here skips both onStart and subscribe(d). The Disposable is then not
        // registered with mModel, and the callback never sees onStart.
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.showShort(BaseApp.getRes().getString(R.string.net_unused));
            return;
        }
        onStart();
        subscribe(d);
    }

    /**
     * 网络连接前
     */
    protected void onStart() {
        if (callBack != null)
            callBack.onStart();
    }

    /**
     * 交由BaseModel管理
     *
     * @param disposable
     */
    protected void subscribe(Disposable disposable) {
        // mModel is null after the no-argument constructor, and in that case the subscription is
        // not tracked anywhere.
        if (mModel != null)
            mModel.addDisposable(disposable);
    }


    @Override
    public void onError(Throwable e) {
        //HTTP错误
        Logger.logD(TAG, "error: " + e.toString());
        // The branches are tested top to bottom and the first match wins. For example, a
        // java.net.SocketTimeoutException is an InterruptedIOException, so it maps to
        // CONNECT_TIMEOUT.
        if (e instanceof HttpException) {
            onException(BAD_NETWORK);
        }
        //连接错误
        else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            onException(CONNECT_ERROR);
        }
        //连接超时
        else if (e instanceof InterruptedIOException) {
            onException(CONNECT_TIMEOUT);
        }
        //解析错误
        else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            Logger.logE("解析异常", e.getMessage());
            onException(PARSE_ERROR);
        }

        //其他错误
        else {
            // A null throwable fails every instanceof test and ends here, so it gets the generic
            // unknown-error string instead of a toString call.
            if (e != null) {
                // Unmapped errors reach the callback as raw e.toString() text, usually the class
                // name plus the message, not as a localized string.
                error(e.toString());
            } else {
                error(BaseApp.getRes().getString(R.string.unknow_error));
            }

        }
    }

    /**
     * 请求异常
     *
     * @param state
     */
    private void onException(int state) {
        // Only the four codes have a case. Any other value calls nothing, so neither onFail nor
        // onComplete runs for it.
        switch (state) {
            case CONNECT_ERROR://连接异常
                error(BaseApp.getRes().getString(R.string.conn_error));
                break;
            case PARSE_ERROR://解析异常
                error(BaseApp.getRes().getString(R.string.parse_error));
                break;
            case CONNECT_TIMEOUT://连接超时
                error(BaseApp.getRes().getString(R.string.conn_timeout));
                break;
            case BAD_NETWORK://http异常
                error(BaseApp.getRes().getString(R.string.net_error));
                break;
        }
    }

    /**
     * onComplete is called by hand after onFail because RxJava never calls onComplete after
     * onError. This is the only way the callback sees onComplete on a failure.
     */
    public void error(String error) {
        if (callBack != null)
            callBack.onFail(error);
        onComplete();
    }


    @Override
    public void onComplete() {
        if (callBack != null)
            callBack.onComplete();
    }

    @Override
    public void onNext(T t) {
        // Runs once per emitted item, so a stream that emits several items calls onSuccess several
        // times before onComplete.
        if (callBack != null)
            callBack.onSuccess(t);
    }
}
