/*
 * Uploads local files to OSS one after another, using a client built from temporary STS
 * credentials. It reports progress, each stored file, the full URL list or the first failure to a
 * listener. Every callback is posted through a main-looper Handler, so the listener runs on the
 * main thread while the blocking uploads stay on whichever thread called ossUploadMore. Callbacks
 * share one queue, so they arrive in the order they were posted.
 */
package com.lorvevan.m.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lorvevan.m.base.BaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 阿里云OSS上传：用服务端下发的STS临时凭证，在调用线程依次上传，结果回到主线程
 */
public class UploadUtil {
    /**
     * OSS地址；改这个值，之后的上传都发往新地址
     */
    public static String endpoint = "https://oss-cn-hangzhou.aliyuncs.com";

    private final OSSClient mOss;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UploadUtil(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        OSSFederationToken token = new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
        // endpoint is read here, so an instance keeps the value it was built with even if the
        // field changes later.
        mOss = new OSSClient(BaseApp.getInstance(), endpoint, new OSSStsTokenCredentialProvider(token));
    }

    /**
     * expiration为凭证过期时间(yyyy-MM-dd'T'HH:mm:ss, UTC)，可为空
     */
    public static UploadUtil getInstance(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        // Each call builds a new client; nothing is cached between calls.
        return new UploadUtil(accessKeyId, accessKeySecret, securityToken, expiration);
    }

    /**
     * 依次上传paths，对象名为 objectDir + 随机名 + 原扩展名；每张成功回调一次onSuccess(url)，
     * 全部成功后回调onSuccess(urls)，任何一张失败即回调onFailure并停止
     *
     * @param urlDir 返回地址所在的目录
     */
    public void ossUploadMore(String bucketName, String objectDir, String urlDir, List<String> paths, final UploadImgListener listener) {
        final List<String> urls = new ArrayList<>();
        try {
            for (String path : paths) {
                int dot = path.lastIndexOf('.');
                // The name is a 32-character UUID without dashes, plus the extension. The
                // extension is kept only when the last dot follows the last slash: "/a/p.jpg"
                // keeps ".jpg", while "/a.b/p" gets none.
                String name = UUID.randomUUID().toString().replace("-", "") + (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
                PutObjectRequest request = new PutObjectRequest(bucketName, objectDir + name, path);
                request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest r, final long currentSize, final long totalSize) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(currentSize, totalSize);
                            }
                        });
                    }
                });
                // putObject blocks until the file is stored or it throws, so a failure ends the
                // loop and later files are never sent.
                mOss.putObject(request);
                final String url = mOss.presignPublicObjectURL(bucketName, urlDir + name);
                urls.add(url);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(url);
                    }
                });
            }
        } catch (ClientException e) {
            fail(listener, e, new ServiceException(-1, e.getMessage(), "", "", "", ""));
            return;
        } catch (ServiceException e) {
            fail(listener, new ClientException(e.getMessage()), e);
            return;
        }
        // Reached only when every path uploaded; an empty list comes straight here and reports an
        // empty result.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(urls);
            }
        });
    }

    /**
     * 两个异常都不为空，调用方会直接打印它们
     */
    private void fail(final UploadImgListener listener, final ClientException ce, final ServiceException se) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(ce, se);
            }
        });
    }

    public interface UploadImgListener {
        void onSuccess(String url);

        void onSuccess(List<String> urls);

        void onFailure(ClientException clientException, ServiceException serviceException);

        void onProgress(long currentSize, long totalSize);
    }
}
