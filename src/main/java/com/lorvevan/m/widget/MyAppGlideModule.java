/*
 * Sets Glide's app-wide disk cache to a directory named "image", capped in size, using a factory
 * that prefers external storage. No extra components are registered.
 */
package com.lorvevan.m.widget;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        String IMAGE_PATH = "image";
        // 1024 × 1024 × 500 = 524,288,000 bytes (500 MiB); the L keeps the product in long
        // arithmetic.
        long MAX_SIZE = 1024L * 1024 * 500;
        builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, IMAGE_PATH, MAX_SIZE));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
