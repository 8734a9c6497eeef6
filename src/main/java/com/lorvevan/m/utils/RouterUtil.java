/*
 * Turns links from home-page data into activity launches. A "secondPage" link opens
 * SameToFragmentActivity with a ShouYeFragment node, and in managerUrlParam a URL naming both
 * goodsId and specsId opens ParticularActivity; anything else opens FunctionWebActivity. Null,
 * empty and "#" links start nothing, and managerHomeGood builds the product-detail URL itself from
 * a goods bean.
 */
package com.lorvevan.m.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.activity.SameToFragmentActivity;
import com.lorvevan.m.bean.HomeBean;
import com.lorvevan.m.http.BaseUrl;

import java.util.Map;

public class RouterUtil {
    static String goodsIdStr="goodsId";
    static String guigeStr="specsId";
    public static void managerUrlParam(Context context, String h5Url, String title,int nodeId) {
        if (!TextUtils.isEmpty(h5Url) && !"#".equals(h5Url)) {
            // With nodeId 0 or less, a "secondPage" link skips this branch and is tested against
            // the later ones.
            if ("secondPage".equals(h5Url)&&nodeId>0) {
                context.startActivity(new Intent(context, SameToFragmentActivity.class)
                        .putExtra("fragment", "ShouYeFragment").putExtra("id", nodeId).putExtra("title", title));

            } else if (h5Url.contains(goodsIdStr) && h5Url.contains(guigeStr)) {//商品详情
                // The contains checks match substrings anywhere in the URL; goodsid and format
                // receive the values CommonUtil.getParamsFromUrl maps to those two keys.
                Map<String, String> mapL = CommonUtil.getParamsFromUrl(h5Url);
                Intent intent = new Intent(context, ParticularActivity.class);
                intent.putExtra("goodsid", mapL.get(goodsIdStr));
                intent.putExtra("url", h5Url);
                intent.putExtra("format", mapL.get(guigeStr));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, FunctionWebActivity.class);
                intent.putExtra("web_name", title);
                intent.putExtra("url", h5Url);
                context.startActivity(intent);
            }
        }
    }

    public static void managerSpecUrl(Context context, HomeBean.DataBean.SpecialBeanX special) {
        if (special != null && !TextUtils.isEmpty(special.getPartyUrl()) && !"#".equals(special.getPartyUrl())) {
            // Unlike managerUrlParam, no positive id is required before opening the fragment page.
            if ("secondPage".equals(special.getPartyUrl())) {
                context.startActivity(new Intent(context, SameToFragmentActivity.class)
                        .putExtra("fragment", "ShouYeFragment").putExtra("id", special.getPartyId()).putExtra("title", special.getPartyName()));
            } else {
                Intent intent = new Intent();
                intent.setClass(context, FunctionWebActivity.class);
                intent.putExtra("url", special.getPartyUrl());
                intent.putExtra("web_name", special.getPartyName());
                context.startActivity(intent);
            }
        }
    }

    /**
     * 处理商品
     */
    public static void managerHomeGood(Context context, HomeBean.DataBean.SpecialBeanX.GoodsBeanXXX homeGoodsBean) {
        // homeGoodsBean must be non-null. With goodsId 12, specsId 3 and no saved user id, the url
        // is the H5 host followed by "/#?goodsId=12&userId=0&specsId=3&areaIdPath=", and the area
        // path is always left empty.
        String goodIdStr = String.valueOf(homeGoodsBean.getGoodsId());
        String guigeId =String.valueOf(homeGoodsBean.getSpecsId());
        Intent intent = new Intent(context, ParticularActivity.class);
        intent.putExtra("goodsid", goodIdStr);
        intent.putExtra("format", guigeId);
        intent.putExtra("url", String.format("%s/#?%s=%s&userId=%s&specsId=%s&areaIdPath=", BaseUrl.getH5Host(), "goodsId", goodIdStr, SpUtil.getUserId(), guigeId));
        context.startActivity(intent);
    }
}
