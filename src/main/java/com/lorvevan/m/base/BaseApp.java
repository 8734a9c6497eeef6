/*
 * Application that keeps static handles to itself and to the database session for the rest of the
 * app. onCreate always sets up the ZXing display and the notification channel. It runs initSdk
 * (screen size, database, utility library, X5 web engine, push registration) only when the stored
 * "hasShow" preference is true. Until initSdk runs, getDaoSession returns null and the screen size
 * fields stay 0. initSdk is public and can also be invoked from elsewhere.
 */
package com.lorvevan.m.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.Utils;
import com.tencent.smtt.sdk.QbSdk;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.lorvevan.m.dao.DaoMaster;
import com.lorvevan.m.dao.DaoSession;
import com.lorvevan.m.utils.SpUtil;

import java.util.HashMap;

/*
* app基类
* */
public class BaseApp extends Application {

    public String TAG = "YJ_PUSH";

    /**
     * Set at the start of onCreate; before then getInstance returns null and getRes cannot work.
     */
    private static BaseApp sBaseApp;

    /**
     * Null until initDb has run through initSdk.
     */
    private static DaoSession daoSession;

    public static StringBuilder cacheMsg = new StringBuilder();


    public static MsgDisplayListener msgDisplayListener ;

    @Override
    public void onCreate() {
        super.onCreate();
        sBaseApp = this;
        ZXingLibrary.initDisplayOpinion(this);
        // The stored flag defaults to false, so a fresh install skips initSdk here.
        hasAgree = (boolean) SpUtil.getParam("hasShow", false);
        createNotificationChannel();
        if (hasAgree) {
            initSdk();
        }
    }

    boolean hasAgree;

    public void initSdk() {
        getScreenWH();
        initDb();
        //初始化工具类，需要实现
        Utils.init(sBaseApp);
        //x5内核初始化
        initX5Web();
        registerPush(this);
    }


    private void initX5Web() {
        // These settings are applied before initX5Environment starts the engine.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // Both callbacks are empty, so the result of loading the engine is not acted on.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }
            @Override
            public void onCoreInitFinished() {
            }
        };
        // x5內核初始化接口
        QbSdk.initX5Environment(this, cb);
    }

    private void initDb() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "goods.db");

        //关闭wal模式
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        // Write-ahead logging is turned off on the opened database before DaoMaster wraps it, so
        // every session works on a non-WAL database.
        sqLiteDatabase.disableWriteAheadLogging();
        DaoMaster daoMaster = new DaoMaster(sqLiteDatabase);

        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    private void getScreenWH() {
        // Pixel size of the default display, stored in the static fields below.
        Display defaultDisplay = ((android.view.WindowManager) this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        mWidthPixels = displayMetrics.widthPixels;
        mHeightPixels = displayMetrics.heightPixels;

    }

    public static int mWidthPixels;
    public static int mHeightPixels;


    public static BaseApp getInstance() {

        return sBaseApp;
    }

    public static Resources getRes() {
        return sBaseApp.getResources();
    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so the secondary dex files are loaded before onCreate uses
        // classes in them.
        MultiDex.install(this);
    }



    /**
     * 初始化云推送通道
     *
     */
    public static void registerPush(Context context) {
        // Both register callbacks are empty; success and failure are ignored.
        PushServiceFactory.getCloudPushService().register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
    }

    private void createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26); earlier versions skip this
        // block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知渠道的id
            String id = "yjyx_1";
            // 用户可以看到的通知渠道的名字.
            CharSequence name = "优佳悦享";
            // 用户可以看到的通知渠道的描述
            String description = "优佳悦享";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.setDescription(description);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            //最后在notificationmanager中创建该通知渠道
            NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel with an id that already exists does not add a second one, so
            // running this on every launch keeps a single channel.
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }


    public interface MsgDisplayListener {

        /**
         * 监听Handle
         *
         * @param msg
         */
        void handle(String msg);

    }


}
