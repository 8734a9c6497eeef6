/*
 * Appends an OSS image-processing style query to an image URL to ask for a small, medium or large
 * rendition, and returns "" for a null or empty URL. For example, "a.jpg" becomes
 * "a.jpg?x-oss-process=style/little". Because each suffix starts with '?', GlideUtil leaves
 * already-suffixed URLs alone.
 */
package com.lorvevan.m.utils;

import android.text.TextUtils;

public class OssImgUtil {


    final static String IMG_LITTLE = "?x-oss-process=style/little";

    final static String IMG_MIDDLE = "?x-oss-process=style/medium";

    final static String IMG_BIG = "?x-oss-process=style/large";

    public static String getLittleImg(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url + IMG_LITTLE;
    }

    public static String getMiddleImg(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url + IMG_MIDDLE;

    }

    public static String getBigImg(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url + IMG_BIG;
    }

}
