/*
 * Shares a web page to WeChat. After checking that the app is installed and registering the app
 * id, a worker thread builds the page message, loads a thumbnail with Glide and sends the request
 * to the chat or timeline scene.
 */
package com.lorvevan.m.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信网页分享
 */
public class WxUtil {

    /**
     * @param isTimeline true分享到朋友圈，false发给好友
     */
    public static void share(Activity activity, final String url, final String imgUrl, final String title, final String des, final boolean isTimeline) {
        String appId = BaseApp.getRes().getString(R.string.wechat_appid);
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, false);
        // Without the app installed, a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showCenterToast(BaseApp.getRes().getString(R.string.wechat_uninstall));
            return;
        }
        api.registerApp(appId);
        final Activity context = activity;
        // 缩略图要下载，放到子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject page = new WXWebpageObject();
                page.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(page);
                msg.title = title;
                msg.description = des;
                try {
                    // Glide's blocking get must not run on the main thread, which is why this runs
                    // on the worker thread. A failed thumbnail is only logged, and the message
                    // goes out without one.
                    Bitmap thumb = Glide.with(context).asBitmap().load(imgUrl).submit(100, 100).get();
                    msg.setThumbImage(thumb);
                } catch (Exception e) {
                    Logger.logE("share", String.valueOf(e.getMessage()));
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp gives each request its own transaction id.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        }).start();
    }
}
