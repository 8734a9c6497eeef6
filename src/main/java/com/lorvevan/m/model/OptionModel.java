/*
 * Submits option info for an id, and uploads a list of images to object storage. setOption makes
 * one request on the InterfaceSeriver client for BaseUrl.youjia, and BaseObserver routes the
 * result to the caller's ResultCallBack. upLoadPics works in two stages. It first asks the server
 * for temporary upload credentials, then hands them and the image list to UploadUtil, which
 * reports the uploaded URL list. The observer's uploadStarted flag decides whether the credential
 * request or the upload listener calls onComplete.
 */
package com.lorvevan.m.model;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.MeOptionBean;
import com.lorvevan.m.bean.UploadBean;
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

public class OptionModel extends BaseModel {
    /**
     * requestOption takes optionInfos before id, the reverse of this method's parameter order, so
     * keep the swap when editing either side.
     */
    public void setOption(ResultCallBack<MeOptionBean> callBack,String id,String optionInfos) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestOption(optionInfos,id)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<MeOptionBean>(callBack,this));
    }
    /**
     * The strings in data go unchanged to UploadUtil.ossUploadMore, and callBack receives the URL
     * list that UploadUtil reports.
     */
    public void upLoadPics(final List<String> data, final ResultCallBack<List<String>> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestUpload()
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UploadBean>() {
                    // Each upLoadPics call creates its own anonymous observer, so concurrent
                    // uploads never share this flag.
                    private boolean uploadStarted;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadBean uploadBean) {
                        // Credentials are used only when the response exists, its retcode equals
                        // the string "200" and data is present; a retcode of "500" goes to the
                        // else branch and reports upload_fail.
                        if(uploadBean!=null&&"200".equals(uploadBean.getRetcode())&&
                                uploadBean.getData()!=null){
                            // This is set before the upload starts because the request's
                            // onComplete follows this onNext; if it were still false, the caller
                            // would get onComplete twice.
                            uploadStarted = true;
                            UploadBean.DataBean dataBean = uploadBean.getData();
                            UploadUtil instance = UploadUtil.getInstance(dataBean.getAccessKeyId(),
                                    dataBean.getAccessKeySecret(), dataBean.getSecurityToken(), "");
                            // The folder name plus a trailing slash is passed as both the second
                            // and third arguments, so folder "a" becomes "a/".
                            instance.ossUploadMore(dataBean.getBucketName(),
                                    dataBean.getFolder()+"/",dataBean.getFolder()+"/",data,
                                    new UploadUtil.UploadImgListener() {
                                        // The single-URL overload does nothing here, so the caller
                                        // hears only about the complete list.
                                        @Override
                                        public void onSuccess(String url) {

                                        }

                                        @Override
                                        public void onSuccess(List<String> urlList) {
                                            // Success forwards the list and then ends the
                                            // operation itself, because uploadStarted keeps the
                                            // request's onComplete silent.
                                            callBack.onSuccess(urlList);
                                            callBack.onComplete();
                                        }

                                        @Override
                                        public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                                            // String concatenation prints "null" for a null
                                            // exception rather than throwing.
                                            Logger.print("clientExcepion:"+clientExcepion);
                                            Logger.print("serviceException:"+serviceException);
                                            // The caller gets the localized upload_fail text, not
                                            // the exception details, which only reach the log.
                                            callBack.onFail(BaseApp.getRes().getString(R.string.upload_fail));
                                            callBack.onComplete();
                                        }

                                        @Override
                                        public void onProgress(long currentSize, long totalSize) {

                                        }
                                    });
                        } else {
                            // No onComplete call here: the request's own onComplete follows and
                            // forwards it, because uploadStarted is still false.
                            callBack.onFail(BaseApp.getRes().getString(R.string.upload_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava sends no onComplete after onError, so onFail, carrying
                        // getMessage() (which can be null), is the last callback for this request.
                        callBack.onFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // This is forwarded when the credential request completes only if no
                        // upload was started; otherwise the upload listener forwards it.
                        if (!uploadStarted) {
                            callBack.onComplete();
                        }
                    }
                });

    }

}
