/*
 * Backs the after-sale request screen with three calls: loading the after-sale info for an order,
 * uploading images, and submitting the request. The loading and submitting calls are single
 * requests routed through RxUtils' transformer and BaseObserver. upLoadPics first fetches
 * temporary storage credentials, then has UploadUtil upload the list and report the resulting
 * URLs. Completion is reported from inside onNext, either by the upload listener or by the branch
 * for a rejected credential response, which is why the request's own onComplete is empty.
 */
package com.lorvevan.m.model;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.UploadBean;
import com.lorvevan.m.bean.after_sales.AfterSaleBean;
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

public class RequestRefoundModel extends BaseModel {

    /**
     * goodsModle and orderId are forwarded in that order, with orderId as an int.
     */
    public void getRequestRefoundDetail(String goodsModle,int orderId,ResultCallBack<AfterSaleBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestAfterSale(goodsModle,orderId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<AfterSaleBean>(callBack,this));
    }

    /**
     * Follows the same two-stage flow as OptionModel.upLoadPics, but completion is handled inside
     * onNext instead of through a flag.
     */
    public void upLoadPics(final List<String> data, final ResultCallBack<List<String>> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestUpload()
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UploadBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadBean uploadBean) {
                        // Requires retcode to equal the string "200" and data to be non-null; a
                        // retcode of "401" takes the else branch.
                        if(uploadBean!=null&&"200".equals(uploadBean.getRetcode())&&
                                uploadBean.getData()!=null){
                            UploadBean.DataBean dataBean = uploadBean.getData();
                            // UploadUtil is built from the temporary key id, secret and security
                            // token in the response.
                            UploadUtil instance = UploadUtil.getInstance(dataBean.getAccessKeyId(),
                                    dataBean.getAccessKeySecret(), dataBean.getSecurityToken(), "");
                            // The folder plus "/" is passed as both the second and third
                            // arguments, so "x" becomes "x/".
                            instance.ossUploadMore(dataBean.getBucketName(),
                                    dataBean.getFolder()+"/",dataBean.getFolder()+"/",data,
                                    new UploadUtil.UploadImgListener() {
                                        @Override
                                        public void onSuccess(String url) {

                                        }

                                        @Override
                                        public void onSuccess(List<String> urlList) {
                                            // Forwards the full URL list, then ends the operation
                                            // here, since the request's own onComplete does
                                            // nothing.
                                            callBack.onSuccess(urlList);
                                            callBack.onComplete();
                                        }

                                        @Override
                                        public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                                            // Exception details go only to the log; the caller
                                            // receives the localized upload_fail text.
                                            Logger.print("clientExcepion:"+clientExcepion.toString());
                                            Logger.print("serviceException:"+serviceException.toString());
                                            callBack.onFail(BaseApp.getRes().getString(R.string.upload_fail));
                                            callBack.onComplete();
                                        }

                                        @Override
                                        public void onProgress(long currentSize, long totalSize) {

                                        }
                                    });
                        } else {
                            // This branch ends the operation itself because the observer's
                            // onComplete is empty.
                            callBack.onFail(BaseApp.getRes().getString(R.string.upload_fail));
                            callBack.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava sends no onComplete after onError, so onFail, carrying a message
                        // that can be null, is the last callback here.
                        callBack.onFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Completion is reported from onNext: by the upload listener, or by the
                        // branch that handles a failed credential request.
                    }
                });
    }

    /**
     * Arguments reach requestSubmitSales in declaration order, with whyCode as the only int.
     */
    public void submitRequest(String reason,String imgIds,String goodsNumber,String applyPrice,String orderNo,
                              String note,int whyCode,ResultCallBack<BaseBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestSubmitSales(reason,imgIds,goodsNumber,applyPrice,orderNo,note,whyCode)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>(callBack,this));
    }
}
