/*
 * Wraps one private SharedPreferences file holding typed key-value settings, the logged-in user, a
 * splash ad and the area path. The user and the area path are also cached in static fields.
 * getUser and getAreaIdPath fill that cache lazily from storage, while putUser, and setParam with
 * key "areaidpath", write storage and update the cache, so later reads see the new values without
 * reparsing. putUser also binds or unbinds the push account.
 */
package com.lorvevan.m.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.just.agentweb.LogUtils;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.bean.AdBean;
import com.lorvevan.m.bean.personal.PersonalCenterBean;

/**
 * sharedPreference辅助类
 */
public class SpUtil {
    /**
     * Cached copy of the "areaidpath" entry; while it is empty, each getAreaIdPath call reads
     * storage again.
     */
    public static String areaIdPath = "";
    /**
     * Cached user; null means getUser will rebuild it from storage on its next call.
     */
    public static PersonalCenterBean.DataBean mUser;

    public static String getAreaIdPath() {
        if(TextUtils.isEmpty(areaIdPath)){
            areaIdPath = (String) getParam("areaidpath", "");
        }
        return areaIdPath;
    }

    private static final String FILE_NAME = "share_date";


    /**
     * 保存数据
     *
     * @param key   键
     * @param value 值（可以是String、Integer、Boolean、Float、Long、小数、长整型、等）
     */
    public static void setParam(String key, Object value) {
        // value must be non-null, since its simple class name picks the editor method; values of
        // any other class are not written, though commit still runs.
        String type = value.getClass().getSimpleName();
        SharedPreferences sharedPreferences = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        }
        // 地址
        if ("areaidpath".equals(key)) {
            String idPath = "";
            try {
                idPath = (String) value;
            } catch (Exception e) {

            }
            areaIdPath = idPath;
        }

        editor.commit();

    }

    public static PersonalCenterBean.DataBean getUser() {
        SharedPreferences sharedPreferences = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Parses the stored JSON with fastjson only when nothing is cached; a null parse result
        // becomes an empty bean, so this method never returns null.
        if (mUser == null) {
            PersonalCenterBean.DataBean user = JSON.parseObject(sharedPreferences.getString("user", ""), PersonalCenterBean.DataBean.class);
            if (user == null) {
                user = new PersonalCenterBean.DataBean();
            }
            mUser = user;
        }
        return mUser;
    }

    public static void putUser(final PersonalCenterBean.DataBean user) {
        SharedPreferences sharedPreferences = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null user is stored as "", and the null cache makes the next getUser rebuild from that
        // entry.
        editor.putString("user", user == null ? "" : JSON.toJSONString(user));
        editor.commit();
        // 先存后换缓存：请求线程在两者之间读到的仍是旧缓存，不会把旧用户重新读回缓存
        mUser = user;
        // 有用户则绑定推送账号，否则解绑
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        if (user != null && !TextUtils.isEmpty(user.getId())) {
            pushService.bindAccount(user.getId(), new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    LogUtils.e("push","绑定成功");
                }

                @Override
                public void onFailed(String s, String s1) {
                    LogUtils.e("push","绑定失败");
                }
            });

        } else {
            pushService.unbindAccount(new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    LogUtils.e("push","解绑成功");
                }

                @Override
                public void onFailed(String s, String s1) {
                    LogUtils.e("push","解绑失败");
                }
            });
        }


    }


    /**
     * 获取相应的数据
     *
     * @param key          键
     * @param defaultValue 默认值（和需要获取的数据类型一致）
     * @return
     */
    public static Object getParam(String key, Object defaultValue) {
        // defaultValue must be non-null and of the same type as the stored value; its class picks
        // the getter, and any other class returns null.
        String type = defaultValue.getClass().getSimpleName();
        SharedPreferences sharedPreferences = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        } else {
            return null;
        }

    }

    public static String getUserId() {
        PersonalCenterBean.DataBean user = getUser();
        // Returns "0" when the cached user has no id, and managerHomeGood puts that value into its
        // URL.
        return TextUtils.isEmpty(user.getId()) ? "0" : user.getId();
    }

    public static void putSplashAd(String ad) {
        SharedPreferences sharedPreferences = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Null and empty ads are both stored as "", which getSplashAd reads as no ad.
        editor.putString("ad", TextUtils.isEmpty(ad) ? "" : ad);
        editor.commit();
    }


    public static AdBean.Data.Ad getSplashAd() {
        SharedPreferences sharedPreferences = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String ad = sharedPreferences.getString("ad", null);
        // Returns null when no ad or an empty one is stored; otherwise parses it as
        // AdBean.Data.Ad.
        return TextUtils.isEmpty(ad) ? null : JSON.parseObject(ad, AdBean.Data.Ad.class);
    }
}
