/*
 * Thin Glide wrappers that load a URL string or a drawable resource id into an ImageView with only
 * a placeholder set and no error image; setCircleImage adds a circle crop. Each String overload
 * differs from its int overload only in what is passed to load.
 */
package com.lorvevan.m.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    /**
     * imageUrl is handed to Glide as is; defImage is a resource id shown while loading.
     */
    public static void setImage(Context context, String imageUrl, ImageView targetView, int defImage) {
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(defImage);
        Glide.with(context)
                .load(imageUrl)
                .apply(mRequestOptions)
                .into(targetView);
    }

    public static void setImage(Context context, int imageRes, ImageView targetView, int defImage) {
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(defImage);
        Glide.with(context)
                .load(imageRes)
                .apply(mRequestOptions)
                .into(targetView);
    }

    /**
     * circleCrop crops the loaded image to a circle within the view's bounds.
     */
    public static void setCircleImage(Context context, int imageRes, ImageView targetView, int defImage) {
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(defImage)
                .circleCrop();
        Glide.with(context)
                .load(imageRes)
                .apply(mRequestOptions)
                .into(targetView);
    }

    public static void setCircleImage(Context context, String imageUrl, ImageView targetView, int defImage) {
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(defImage)
                .circleCrop();
        Glide.with(context)
                .load(imageUrl)
                .apply(mRequestOptions)
                .into(targetView);
    }


    public static void setCornerImage(Context context, int imageRes, ImageView targetView, int defImage,int radius) {
    }

    public static void setCornerImage(Context context, String imageUrl, ImageView targetView, int defImage,int radius) {
    }
}
