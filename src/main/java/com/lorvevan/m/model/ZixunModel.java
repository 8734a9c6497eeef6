/*
 * Handles inquiries: uploading images, submitting an inquiry, listing inquiries and reading one.
 * The image upload takes two steps. upLoadPics first asks the server for OSS keys, a security
 * token, a bucket and a folder, then hands the local paths to UploadUtil, which reports the
 * uploaded paths. The other three methods are single requests routed through RxUtils scheduling to
 * a BaseObserver bound to this model.
 */
package com.lorvevan.m.model;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.MeOptionListBean;
import com.lorvevan.m.bean.UploadBean;
import com.lorvevan.m.bean.ZixunDetailBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;
import com.lorvevan.m.utils.UploadUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ZixunModel extends BaseModel {
    public void upLoadPics(List<String> paths, ResultCallBack<List<String>> callBack) {
        // A plain Observer handles each event itself instead of a BaseObserver, so onSubscribe
        // below does not register the subscription with this model.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestUpload()
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UploadBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadBean bean) {
                        // The upload only starts for a non-null bean with retcode "200" and data.
                        // Otherwise nothing is uploaded and the upload-failure string is reported.
                        if (bean != null && "200".equals(bean.getRetcode()) && bean.getData() != null) {
                            UploadBean.DataBean data = bean.getData();
                            // The uploader is built from the keys and token in the response. The
                            // folder plus "/" is passed twice, so a folder "img" gives "img/" in
                            // both positions.
                            UploadUtil.getInstance(data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken(),
                                    "").ossUploadMore(data.getBucketName(), data.getFolder() + "/", data.getFolder() + "/",
                                    paths, new UploadUtil.UploadImgListener() {
                                        @Override
                                        public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                                            // Both exceptions are logged, then the caller gets the
                                            // localized upload_fail string rather than the
                                            // exception text.
                                            Logger.print("clientExcepion:" + clientExcepion.toString());
                                            Logger.print("serviceException:" + serviceException.toString());
                                            callBack.onFail(BaseApp.getRes().getString(R.string.upload_fail));
                                        }

                                        @Override
                                        public void onSuccess(List<String> paths) {
                                            callBack.onSuccess(paths);
                                        }

                                        @Override
                                        public void onSuccess(String imagePath) {

                                        }

                                        @Override
                                        public void onProgress(long currentSize, long totalSize) {

                                        }
                                    });
                        } else {
                            callBack.onFail(BaseApp.getRes().getString(R.string.upload_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the credentials request reach the caller as the throwable's
                        // message.
                        callBack.onFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // This fires when the credentials request completes. That can be before
                        // UploadUtil reports success or failure, so callBack.onComplete may come
                        // first.
                        callBack.onComplete();
                    }
                });


    }

    /**
     * img, content, phone and orderId are sent in that order.
     */
    public void submitZixun(String img, String content, String phone, String orderId, String unusedOrderId,ResultCallBack<BaseBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .submitZixun(img, content, phone, orderId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>(callBack, ZixunModel.this));
    }

    /**
     * page and rows are passed unchanged to the list endpoint.
     */
    public void getZixunList(int page, int rows, ResultCallBack<MeOptionListBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestZixunList(page, rows)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<MeOptionListBean>(callBack, ZixunModel.this));
    }

    /**
     * workOrder is passed unchanged as the key of the inquiry to load.
     */
    public void getZixunDetail(String workOrder, ResultCallBack<ZixunDetailBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getZixunDetail(workOrder)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<ZixunDetailBean>(callBack, ZixunModel.this));
    }
}
