/*
 * Launches the app's launcher activity on a fresh start and photographs each screen it shows.
 * `start` takes the activity class from the package manager's launch intent and captures the
 * consent dialog over the splash. It then clicks agree, follows to the next activity, waits for
 * the home list to fill plus a fixed three seconds, and saves that screen. `save` draws the whole
 * window first and, when given a smaller view such as a dialog, draws it centred on top. Images
 * land under a directory relative to the working directory.
 */
package com.lorvevan.m;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 启动 App：手机所做的那部分（宿主 Robolectric）。启动商城服务器替身，按桌面图标的 intent 打开
 * SplashActivity，在首次启动的同意对话框上点"同意"，跟随 App 打开的界面，把每个界面画成
 * target/screens/ 下的 PNG。不计入测试：mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Override
    public void agreed() throws Exception {
        // 首次启动：还没有同意；只起服务器
        restartServer(null);
    }

    @Test
    public void start() throws Exception {
        System.out.println("mall server: " + server.baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // `asSubclass` throws ClassCastException if the launcher component is not an Activity, so
        // a wrongly declared launcher fails here.
        Activity splash = launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        Dialog consent = ShadowDialog.getLatestDialog();
        // The dialog's own decor view is passed, so `save` draws the dialog over the splash window
        // rather than the splash alone.
        save(splash, consent.getWindow().getDecorView(), "1-splash");
        findText(consent.getWindow().getDecorView(), "同意").performClick();
        Activity main = follow(splash);
        RecyclerView home = main.findViewById(R.id.prv);
        waitFor("home page", () -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        // `waitFor` serves as a plain delay here: the condition turns true only once the clock
        // passes the deadline three seconds ahead, giving images time to arrive.
        long settle = System.currentTimeMillis() + 3000;
        waitFor("images", () -> System.currentTimeMillis() > settle);
        save(main, main.getWindow().getDecorView(), "2-" + main.getClass().getSimpleName());
    }

    private static void save(Activity activity, View view, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the window's size; a zero width or height makes `createBitmap` throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (view != root) {
            // Centres the overlay: a 720×1280 window and a 600×400 dialog give a shift of (60,
            // 440).
            canvas.translate((root.getWidth() - view.getWidth()) / 2f, (root.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
