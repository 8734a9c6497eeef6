/*
 * Both methods build their toast from the application instance inside a Runnable. onMain either
 * runs that Runnable at once or posts it to the main looper.
 */
package com.lorvevan.m.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.widget.CenterToast;

/**
 * 吐司工具，任意线程调用都在主线程显示，空消息不显示
 */
public class ToastUtil {
    public static void showShort(final String msg) {
        if (TextUtils.isEmpty(msg)) return;
        onMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 屏幕中间显示
     */
    public static void showCenterToast(final String msg) {
        if (TextUtils.isEmpty(msg)) return;
        onMain(new Runnable() {
            @Override
            public void run() {
                CenterToast toast = new CenterToast(BaseApp.getInstance()).setMsg(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    private static void onMain(Runnable r) {
        // On the main thread the toast is shown synchronously, keeping call order. From other
        // threads the Runnable is queued on the main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
