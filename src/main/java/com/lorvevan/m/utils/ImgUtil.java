/*
 * Converts between image files, Base64 text and Bitmaps using the Base64 helper from the Alibaba
 * SDK, turning I/O failures into an empty string or a null bitmap.
 */
package com.lorvevan.m.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.sdk.android.tbrest.utils.Base64;

import java.io.IOException;

public class ImgUtil {

    /**
     * 通过图片路径将图片转换成base64字符
     *
     * @param imgPath
     * @return
     */
    public static String imageToStr(String imgPath) {
        String result = "";
        try {
            result = Base64.encodeFromFile(imgPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * base64字符转化成图片
     *
     * @param imgStr
     * @return
     */
    public static Bitmap base64ToImage(String imgStr) {
        Bitmap bmp = null;
        try {
            // BitmapFactory returns null for bytes it cannot decode, so callers get null for
            // non-image data as well as when decoding throws an IOException.
            byte[] decodedBytes = Base64.decode(imgStr);
            bmp = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }
}
