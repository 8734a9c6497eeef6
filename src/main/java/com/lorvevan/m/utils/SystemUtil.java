/*
 * Gathers small device helpers: dp-to-pixel conversion, status bar height, a connectivity check
 * through the application instance, clipboard copy with a confirmation toast, and the first local
 * IPv4 address.
 */
package com.lorvevan.m.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorvevan.m.base.BaseApp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 系统相关工具
 */
public class SystemUtil {

    public static int dp2px(float dp) {
        // Uses the system display density and rounds to the nearest pixel: at density 2.75, 10dp
        // gives 27.5 + 0.5, which is cast to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 状态栏高度，取不到时为0
     */
    public static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        // Looks up the platform's own dimension by name; getIdentifier returns 0 when it does not
        // exist.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.showCenterToast("复制成功");
    }

    /**
     * 本机第一个非回环的IPv4地址，没有时返回"0.0.0.0"
     */
    public static String getHostIp() {
        try {
            // Interfaces and addresses are scanned in the order the system lists them. Any
            // exception, including one from a null interface list, is logged and leads to the
            // fallback.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Logger.logE("getHostIp", String.valueOf(e.getMessage()));
        }
        return "0.0.0.0";
    }
}
