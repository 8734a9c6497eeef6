/*
 * Loads drawable resources and URL strings into ImageViews through Glide, with error and
 * placeholder images and optionally a circle crop or rounded corners. Most URL loaders first pass
 * the URL through manageUrlPassImgWidth. That method appends an OSS size style, chosen either by
 * an explicit TYPE_ constant or, for TYPE_AUTO, by comparing the view's measured width with the
 * screen width. getDrawable is the one blocking call: it waits for Glide's result on the calling
 * thread.
 */
package com.lorvevan.m.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {
    public static final int TYPE_AUTO = 0;//自动计算图片大小 根据图片宽度与屏幕宽度之比
    public static final int TYPE_L = 1;//小图
    public static final int TYPE_M = 2;//中图
    public static final int TYPE_B = 3;//大图
    public static final int TYPE_NO_DO = 9;//原图


    /**
     * Circle-cropped load of a drawable resource id; error and placeholder are resource ids shown
     * on failure and while loading.
     */
    public static void loadResCircleImage(int error, int placeholder, int icon, ImageView view, Context mContext) {
        RequestOptions mRequestOptions = new RequestOptions()
                .error(error)
                .placeholder(placeholder)
                .circleCrop();
        Glide.with(mContext).load(icon).apply(mRequestOptions).into(view);
    }

    public static void loadResImage(int error, int placeholder, int icon, ImageView view, Context mContext) {
        RequestOptions mRequestOptions = new RequestOptions()
                .error(error)
                .placeholder(placeholder);
        Glide.with(mContext).load(icon).apply(mRequestOptions).into(view);
    }


    public static void loadUrlCircleImage(int error, int placeholder, String icon, ImageView view, Context mContext) {
        RequestOptions mRequestOptions = new RequestOptions()
                .error(error)
                .placeholder(placeholder)
                .circleCrop();
        Glide.with(mContext).load(icon).apply(mRequestOptions).into(view);
    }

    /**
     * Delegates with TYPE_AUTO, so the URL gets a size style derived from the view's measured
     * width.
     */
    public static void loadUrlImage(int error, int placeholder, String icon, ImageView view, Context mContext) {
        loadUrlImage(error,placeholder,icon,view,TYPE_AUTO,mContext);
    }
    /**
     * Loads the URL exactly as given, with no size style appended.
     */
    public static void loadUrlImageNoAddType(int error, int placeholder, String icon, ImageView view, Context mContext) {
        RequestOptions mRequestOptions = new RequestOptions()
                .error(error)
                .placeholder(placeholder);
        Glide.with(mContext).load(icon).apply(mRequestOptions).into(view);
    }
    /**
     * @param type        TYPE_AUTO 自动计算图片大小 根据图片宽度与屏幕宽度之比
     *                    TYPE_L 小图
     *                    TYPE_M 中图
     *                    TYPE_B 大图
     */
    public static void loadUrlImage(int error, int placeholder, String icon, ImageView view,int type, Context mContext) {
        RequestOptions mRequestOptions = new RequestOptions()
                .error(error)
                .placeholder(placeholder);
        // A negative type skips the rewrite and Glide loads the URL unchanged; every TYPE_
        // constant is zero or more and goes through manageUrlPassImgWidth.
        String url=icon;
        if(type>=0){
            url=manageUrlPassImgWidth(view,icon,type);
        }

        Glide.with(mContext).load(url).apply(mRequestOptions).into(view);
    }

    public static void loadUrlRoundImg(int transformType, int error, int placeholder, String icon, ImageView view, int type, Context mContext,boolean is) {
        // transformType is converted by SystemUtil.dp2px and used as the corner radius; unlike
        // loadUrlImage, the URL is rewritten whatever the type.
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(SystemUtil.dp2px(transformType))).error(error).placeholder(placeholder);
        String url=manageUrlPassImgWidth(view,icon,type);
        Glide.with(mContext).load(url).apply(mRequestOptions).into(view);
    }

    public static void loadUrlRoundImg(int transformType, int error, int placeholder, String icon, ImageView view, int type, Context mContext) {
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(SystemUtil.dp2px(transformType)))
                 .error(error)
                 .placeholder(placeholder) ;
        String url=manageUrlPassImgWidth(view,icon,type);
        Glide.with(mContext).load(url).apply(mRequestOptions).into(view);
    }

    public static void loadAppRoundImg(int transformType, int icon, ImageView view, Context mContext) {
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(SystemUtil.dp2px(transformType)));
        Glide.with(mContext).load(icon).apply(mRequestOptions).into(view);
    }

    /**
     * Returns "" for a null or empty URL. A URL that already holds a '?' is returned unchanged,
     * which stops a second style being added to one OssImgUtil has already suffixed. Types 1 to 3
     * map to the little, medium and large styles. TYPE_NO_DO and other positive values leave the
     * URL alone, and TYPE_AUTO or any negative type falls through to measurement.
     */
    private static String manageUrlPassImgWidth(ImageView view, String  url,int type) {
        if(TextUtils.isEmpty(url)){
            return "";
        }
         if(url.contains("?")){
             return url;
         }
         if(type==TYPE_NO_DO){
             return url;
         }else if(type>TYPE_AUTO){
            switch (type){
                case TYPE_L:
                    url=OssImgUtil.getLittleImg(url);
                    break;
                case TYPE_M:
                    url=OssImgUtil.getMiddleImg(url);
                    break;
                case TYPE_B:
                    url=OssImgUtil.getBigImg(url);
                    break;
                default:
                    break;
            }
            return url;
        }

         try{
             // The ratio of measured view width to screen width picks the style: on a 1080 px
             // screen, 270 px gives 0.25 and the little style, 540 px gives 0.5 and the medium
             // style, and 600 px gives the large one.
             double per=(double)getImgWidth(view)/ ScreenUtils.getScreenWidth();
            // A measured width of 0 falls back to the large style.
            if(per==0){
                return OssImgUtil.getBigImg(url);
            }else if(per<=0.25){
                return OssImgUtil.getLittleImg(url);
            }else if(per<=0.50){
                return OssImgUtil.getMiddleImg(url);
            }else{
                return OssImgUtil.getBigImg(url);
            }
         }catch (Exception e){
             // On any exception while measuring, the error is logged and the URL is returned
             // without a style.
             Logger.logE("ossImg url error",e.getMessage());
         }

         return url;

    }

    /**
     * 通知view刷新数据大小，然后获取图片大小
     */
    private static int getImgWidth(ImageView homeGoodImg) {
        // UNSPECIFIED specs remove the parent's limits, so the result is the width the view asks
        // for on its own at the moment of the call.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        homeGoodImg.measure(w, h);
        return homeGoodImg.getMeasuredWidth();
    }
    public static  Drawable getDrawable(String url, Context mContext){
        // submit().get() blocks the calling thread until Glide finishes; any exception, including
        // the one Glide raises when get is called on the main thread, yields null.
        try {
            return Glide.with(mContext).load( url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
