package com.lorvevan.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.MainActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.activity.SplashActivity;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.bean.AdBean;
import com.lorvevan.m.fragment.ShouYeFragment;
import com.lorvevan.m.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首次启动同意、启动页与首页广告、yjyx://web 链接。
 */
public class StartJobsTest extends AppTestBase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** 桌面图标的 intent */
    private static Intent launcher() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** 首次启动：什么都没存，新进程里还没有数据库会话 */
    private static SplashActivity firstStart() throws Exception {
        // `commit` writes synchronously, so the splash launched below already sees the empty
        // preferences.
        prefs().edit().clear().commit();
        Field dao = BaseApp.class.getDeclaredField("daoSession");
        dao.setAccessible(true);
        // `set(null, …)` works only because `daoSession` is static; nulling it lets the test check
        // at 162 that agreeing creates the session.
        dao.set(null, null);
        return launch(SplashActivity.class, launcher());
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("share_date", Context.MODE_PRIVATE);
    }

    /** 点击间隔超过 CommonUtil.isFastClick 的 400 ms */
    private static void tap(View v) throws InterruptedException {
        // 450 ms exceeds the 400 ms fast-click window, so back-to-back taps in one test are not
        // dropped.
        Thread.sleep(450);
        v.performClick();
    }

    /** 首页第一次载入后存下的启动广告 */
    private static MainActivity homeWithAd() {
        MainActivity main = launch(MainActivity.class, new Intent());
        waitFor("start ad stored", () -> SpUtil.getSplashAd() != null);
        return main;
    }

    /** 该界面最近启动的界面类名 */
    private static String started(Activity from) {
        // Throws NullPointerException if nothing was started, so it also asserts that some screen
        // was started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static final String MAIN = MainActivity.class.getName();

    // 1
    @Test
    public void agreeStoresConsentAndOpensHome() throws Exception {
        SplashActivity splash = firstStart();
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findText(consent, "同意").performClick();
        assertEquals(true, prefs().getBoolean("hasShow", false));
        assertNotNull(BaseApp.getDaoSession());
        Activity main = follow(splash);
        assertTrue(main instanceof MainActivity);
        RecyclerView home = main.findViewById(R.id.prv);
        waitFor("home page", () -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
    }

    @Test
    public void refuseStoresNothing() throws Exception {
        SplashActivity splash = firstStart();
        // After refusing, no preference key is written, the dialog stays up, nothing is started
        // and the splash keeps running.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拒绝").performClick();
        assertFalse(prefs().contains("hasShow"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    // 2
    @Test
    public void adsStoredShownAndOpened() throws Exception {
        MainActivity main = homeWithAd();
        assertEquals("五常大米新米上市", SpUtil.getSplashAd().getName());
        ShouYeFragment home = (ShouYeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The pop-up ad appears asynchronously, so the test polls the fragment's `pp` field until
        // it shows.
        waitFor("pop ad", () -> home.pp != null && home.pp.isShowing());
        tap(home.pp.getContentView().findViewById(R.id.img));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(FunctionWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("春季鲜果节", web.getStringExtra("web_name"));
        // The tap both opens the ad's page and dismisses the pop-up.
        assertFalse(home.pp.isShowing());

        // 下一次启动显示存下的广告和"跳过"倒计时，数完进首页
        SplashActivity splash = launch(SplashActivity.class, launcher());
        TextView pass = splash.findViewById(R.id.pass);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_next).getVisibility());
        // With a stored ad, the countdown starts at 2. Each second of main-looper time, advanced
        // by `idleFor`, lowers it by one. Nothing starts at 1, and the home screen starts once it
        // would reach 0.
        assertEquals("跳过2", pass.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过1", pass.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MAIN, started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tappingStartAdOpensItsProduct() throws Exception {
        homeWithAd();
        SplashActivity splash = launch(SplashActivity.class, launcher());
        // Tapping the splash image queues two starts: the product page (goods 8, spec 81) first,
        // then the home screen, checked in that order.
        tap(splash.findViewById(R.id.img));
        Intent product = shadowOf(splash).getNextStartedActivity();
        assertEquals(ParticularActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("8", product.getStringExtra("goodsid"));
        assertEquals("81", product.getStringExtra("format"));
        assertEquals(MAIN, started(splash));
    }

    @Test
    public void expiredStartAdIsNotShown() {
        homeWithAd();
        AdBean.Data.Ad ad = SpUtil.getSplashAd();
        // Writes the ad back with an end time one second in the past. The next splash hides the ad
        // area and goes straight to the home screen.
        ad.setEndDate(System.currentTimeMillis() - 1000);
        SpUtil.putSplashAd(JSON.toJSONString(ad));
        SplashActivity splash = launch(SplashActivity.class, launcher());
        assertEquals(View.GONE, splash.findViewById(R.id.rl_next).getVisibility());
        assertEquals(MAIN, started(splash));
    }

    // 3
    @Test
    public void linkOpensHomeAndProduct() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yjyx://web?goodsId=8&specsId=81"));
        link.setPackage(app().getPackageName());
        // `resolveActivity` finds the manifest activity that handles the link, and `setComponent`
        // makes the intent explicit so `launch` can use it as a real deep link would.
        link.setComponent(link.resolveActivity(app().getPackageManager()));
        SplashActivity splash = launch(SplashActivity.class, link);
        ParticularActivity product = (ParticularActivity) follow(splash);
        assertTrue(product.getIntent().getStringExtra("url").contains("goodsId=8&specsId=81"));
        waitFor("product specs", () -> product.guiGeList != null);
        assertEquals("81", product.guiGeList.get(0).getId());
        assertEquals("8", product.guiGeList.get(0).getGoods_id());
        assertEquals(MAIN, started(splash));
    }

    @Test
    public void otherSchemeOrHostOpensNoProduct() {
        // One URI has the wrong host and the other the wrong scheme. Each must start only the home
        // screen, which the second assertion proves by finding the queue empty.
        for (String uri : new String[]{"yjyx://shop?goodsId=8&specsId=81", "http://web?goodsId=8&specsId=81"}) {
            SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            assertEquals(MAIN, started(splash));
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }
}
