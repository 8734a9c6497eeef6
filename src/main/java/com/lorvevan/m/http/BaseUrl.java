/*
 * Holds the server base addresses and the H5 route fragments used by the request code. youjia is
 * the base URL that every model here passes to HttpUtils.getApiserver, and it starts as
 * ENV_ONLINE. getH5Host always returns the online H5 host, whatever youjia holds. The h5_
 * constants are hash-route fragments starting with "/#/", meant to be appended to a host.
 */
package com.lorvevan.m.http;

public class BaseUrl {
    //生产线
    static final String ENV_H5_ONLINE = "https://new.mall.example";   //H5
    public static final String ENV_ONLINE = "https://new.mall.example/boot/";
    static final String ENV_SELF = "http://192.168.10.125:8080/";

    public static final String ENV_183 = "http://10.0.1.183/boot/";
    static final String ENV_H5_183 = "http://10.0.1.183";
    public static final String ENV_184 = "http://10.0.1.184/boot/";
    static final String ENV_H5_184 = "http://10.0.1.184";

    /**
     * Not final, so assigning another ENV_ constant redirects later requests; Retrofit requires
     * such a base URL to end in "/", as the ENV_ values with a path do.
     */
    public static String youjia = BaseUrl.ENV_ONLINE;

    public static String getH5Host() {
        return ENV_H5_ONLINE;
    }

    //我的
    public static final String h5_pay_result = "/#/cardPayResult";//购货成功
    public static final String h5_order_detail = "/#/orderDetails";//订单详情
    public static final String h5_sale_card = "/#/saleCardPage";//出售提货券
    public static final String h5_my_cards = "/#/pickUpCard";//我的提货券
    public static final String h5_about_us = "/#/AboutOur?version=v";//关于我们
    public static final String h5_user_xieyi = "/#/userAgreements";//用户协议
    public static final String h5_user_yinsizhengce = "/#/privacyPolicy";//隐私政策
    public static final String h5_user_xuzhi = "/#/saleMesage";//售卖须知
    public static final String h5_tiHuoQuan_help = "/#/helpnotes";//提货券购买帮助
    public static final String h5_delete_code_tip = "/#/logoutAgreement";//注销协议
    //列表
    public static final String h5_yx_good_detail = "/#/DetailsCart";//甄选-商品详情
    //购物车
    public static final String h5_confirm_order = "/#/confirmOrder";//确认订单
}
