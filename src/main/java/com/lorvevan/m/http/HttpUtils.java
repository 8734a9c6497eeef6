/*
 * Builds the shared OkHttp and Retrofit stack that the models send their requests through.
 * getInstance returns one HttpUtils, and it rebuilds it when the stored area id no longer matches
 * the one its CommonInterceptor last saw. The constructor creates that interceptor first, then the
 * client that uses it, then a Retrofit builder around that client. getApiserver sets a base URL on
 * the builder and creates a service interface. Each request passes the header interceptor, then
 * the cache interceptor, then the logging interceptor, which also clears the stored user when a
 * response carries retcode 1802.
 */
package com.lorvevan.m.http;

import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.utils.Constants;
import com.lorvevan.m.utils.EquipmentUtil;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.Tools;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * desc: 网络请求
 */

public class HttpUtils {

    /**
     * volatile so that a thread passing the unsynchronized check in getInstance sees a fully
     * constructed object, not a half-built one.
     */
    private static volatile HttpUtils instance;
    private final CommonInterceptor mCommonInterceptor;
    private final Retrofit.Builder mRetrofitBuilder;

    private HttpUtils() {
        mCommonInterceptor = new CommonInterceptor();
        mRetrofitBuilder = getRetrofit(getOkHttpClient());
    }

    public static HttpUtils getInstance() {
        String areaId = SpUtil.getAreaIdPath();
        // A changed area id counts like a missing instance: if the stored value becomes a
        // different id, the next call builds a new client and Retrofit builder.
        if (instance == null || !instance.mCommonInterceptor.areaIdPath.equals(areaId)) {
            synchronized (HttpUtils.class) {
                // Checked again under the lock, so two threads that both saw a stale instance
                // build only one replacement.
                if (instance == null || !instance.mCommonInterceptor.areaIdPath.equals(areaId)) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * retrofit
     */
    private Retrofit.Builder getRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * okhttp
     */
    private OkHttpClient getOkHttpClient() {
        File cacheFile = new File(Constants.PATH_CACHE);
        // 1024 * 1024 * 50 = 52,428,800 bytes, a 50 MB on-disk cache under Constants.PATH_CACHE.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);
        // Application interceptors run in the order they are added, so the header interceptor acts
        // before caching and logging. MyCacheinterceptor is registered both as an application and
        // as a network interceptor.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(mCommonInterceptor)
                .addInterceptor(new MyCacheinterceptor())
                .addNetworkInterceptor(new MyCacheinterceptor())
                .writeTimeout(60, TimeUnit.SECONDS)//设置写的超时时间
                .readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
                .connectTimeout(10, TimeUnit.SECONDS);//设置连接超时时间
        // Added last among the application interceptors, so the logged request already carries the
        // headers CommonInterceptor added.
        builder.addInterceptor(new LoggingInterceptor());
        return builder.build();
    }

    /**
     * create apiserver,主要用于动态设置baseurl
     *
     * @param baseurl baseurl
     */
    public synchronized <T> T getApiserver(String baseurl, Class<T> cls) {
        // synchronized because baseUrl changes the single shared builder; without it, two threads
        // could each build a service with the other's base URL.
        return mRetrofitBuilder.baseUrl(baseurl).build().create(cls);
    }

    /**
     * 公共拦截器
     */
    public class CommonInterceptor implements Interceptor {

        protected String equipment = "Android"; //当前设备
        protected String appVersion = Tools.getVersionName();
        protected String appToken = "";
        /**
         * getInstance compares against this field, and intercept refreshes it on each request.
         */
        protected String areaIdPath = SpUtil.getAreaIdPath();

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            equipment = EquipmentUtil.getPhoneInfo();
            // The token and area are read on every request, so logging in or out takes effect
            // without rebuilding the client.
            appToken = SpUtil.getUser().getAppToken();
            areaIdPath = SpUtil.getAreaIdPath();
            Request request = originalRequest.newBuilder()
                    .addHeader("equipment", equipment)
                    .addHeader("appVersion", appVersion)
                    .addHeader("appToken", appToken)
                    .addHeader("areaIdPath", areaIdPath)
                    .build();
            return chain.proceed(request);
        }
    }

    /**
     * 日志拦截器
     */
    public class LoggingInterceptor implements Interceptor {
        private static final String TAG = "LoggingInterceptor";

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String method = request.method();
            StringBuilder postArgs = new StringBuilder();
            if ("POST".equals(method)) {
                if (request.body() instanceof FormBody) {
                    FormBody body = (FormBody) request.body();
                    for (int i = 0; i < body.size(); i++) {
                        postArgs.append(body.encodedName(i)).append("=").append(body.encodedValue(i)).append(",");
                    }
                    if (postArgs.length() > 0) {
                        postArgs.delete(postArgs.length() - 1, postArgs.length());
                    }
                }
            }
            // The appToken header is removed only from a rebuilt copy used for the log; the
            // request that is sent keeps it.
            Logger.logE(TAG, String.format("发送请求地址:%s%n请求头:%s,post请求参数:%s",
                    request.url(), request.headers().newBuilder().removeAll("appToken").build(),
                    postArgs.toString()));

            long t1 = System.currentTimeMillis();

            Response response = chain.proceed(request);
            long t2 = System.currentTimeMillis();
            //用peekBody读取，response中的流不会被关闭，应用层仍可读取
            String rBody = response.peekBody(1024 * 1024).string();

            Logger.logE(TAG, String.format("耗时:%s%n收到来自:%s的结果:%n%s", (t2 - t1)+"ms", response.request().url(),
                    rBody));
            //身份过期
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(rBody);
                // On retcode "1802" the stored user is cleared and an event carrying retmsg is
                // posted, but the response is still returned to the caller unchanged.
                if ("1802".equals(jsonObject.optString("retcode"))) {
                    SpUtil.putUser(null);
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_GO_OUT_PAGE,jsonObject.optString("retmsg")));
                }
            } catch (JSONException e) {
                // An empty or non-JSON body lands here; the error is only printed and the response
                // still goes back to the caller.
                e.printStackTrace();
            }
            return response;
        }
    }

    /**
     * 此类中是为了给okhttp添加缓存机制
     */
    private class MyCacheinterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            //无网络时，只从缓存获取
            if (!SystemUtil.isNetworkConnected()) {
                // With no network, FORCE_CACHE makes OkHttp answer from the cache alone, and it
                // gives a 504 response when nothing is cached.
                CacheControl cacheControl = CacheControl.FORCE_CACHE;
                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }

            Response response = chain.proceed(request);
            if (SystemUtil.isNetworkConnected()) {
                //有网络时 设为0，不缓存
                int maxAge = 0;
                // With a network, max-age=0 marks the response as stale at once, so the next
                // online request goes to the server again.
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public ," + "max-age=" + maxAge)
                        .build();
            } else {
                // 60 * 60 * 24 = 86,400 seconds, so offline reads accept cached responses up to
                // one day stale.
                int maxStale = 60 * 60 * 24;
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
            return response;
        }
    }
}
