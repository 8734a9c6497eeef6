/*
 * Adapts the image picker's ImageLoader callback to Glide. Each path loads into the given view,
 * and the same default image shows while loading and on failure.
 */
package com.lorvevan.m.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvevan.m.R;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * 图片选择器用Glide加载本地图片
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(path)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imageView);
    }
}
