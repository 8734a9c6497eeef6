/*
 * Builds one identifying string by joining the device's Build brand, model and OS release with
 * underscores.
 */
package com.lorvevan.m.utils;

import android.os.Build;

/**
 * 设备信息
 */
public class EquipmentUtil {

    /**
     * 品牌_型号_系统版本，作为请求头equipment
     */
    public static String getPhoneInfo() {
        return Build.BRAND + "_" + Build.MODEL + "_Android" + Build.VERSION.RELEASE;
    }
}
