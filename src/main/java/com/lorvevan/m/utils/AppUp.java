/*
 * Supplies the network calls for the update_app library. asyncPost ignores the url and params it
 * is given and asks HomeModel for the version instead. It turns an applicable answer into the
 * library's UpdateAppBean as JSON. download fetches the file through OkHttpUtils and forwards each
 * progress, error and completion event to the library's callback.
 */
package com.lorvevan.m.utils;

import com.google.gson.Gson;
import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;
import com.lorvevan.m.bean.VersionBean;
import com.lorvevan.m.model.HomeModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class AppUp implements HttpManager {
    /**
     * When true, a successful check that finds no applicable update shows a toast instead of
     * staying silent.
     */
    boolean showNoUpMsg = false;

    /**
     * Passing a null Boolean throws on unboxing.
     */
    public AppUp(Boolean showMsg) {
        showNoUpMsg = showMsg;
    }

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {

    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        new HomeModel().checkAppUp(new ResultCallBack<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                // If the response is null or its retcode is not "200", callBack is never called.
                if (versionBean != null && "200".equals(versionBean.getRetcode())) {
                    // Only update types "0" and "1" produce an update; any other type either ends
                    // here or shows the toast.
                    if ("0".equals(versionBean.getData().getUpdateType())
                            || "1".equals(versionBean.getData().getUpdateType())) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();

                        // Type "0" gives setConstraint(!false), which is true, and type "1" gives
                        // false.
                        updateAppBean
                                .setUpdate("Yes")
                                .setNewVersion(versionBean.getData().getAppVersion())
                                .setUpdateLog(versionBean.getData().getVersionDescription())
                                .setApkFileUrl(versionBean.getData().getUrl())
                                .setConstraint(!"1".equals(versionBean.getData().getUpdateType()));
                        //强制更新
                        String json = new Gson().toJson(updateAppBean);
                        callBack.onResponse(json);
                    } else if (showNoUpMsg) {
                        ToastUtil.showCenterToast("已经是最新版本");
                    }

                }
            }
        });

    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // The downloaded file is written under path with fileName, and each FileCallBack event is
        // passed straight to the library callback.
        OkHttpUtils.get().url(url).build().execute(
                new FileCallBack(path, fileName) {

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e.toString());
                    }


                    @Override
                    public void onResponse(File file, int id) {
                        callback.onResponse(file);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        callback.onBefore();
                    }
                });
    }
}
