/*
 * Runs the launch screen. It first switches which launcher component is enabled to match a saved
 * flag. On first run it then shows a consent dialog; otherwise it goes straight to reading a deep
 * link and showing a cached splash ad. With a valid ad, a Handler counts down two seconds on the
 * skip label before moving on, and taps on the ad, the skip area or the start button can move on
 * sooner. goNextActivity is the single exit: it opens MainActivity, then any deep-link page and,
 * after an ad tap, the ad's target, and finishes this activity; a time guard stops it from running
 * twice.
 */
package com.lorvevan.m.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.QbSdk;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.bean.AdBean;
import com.lorvevan.m.bean.WebLaunchBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.presenter.EmptyPresenter;
import com.lorvevan.m.utils.CommonUtil;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.EmptyView;
import com.lorvevan.m.widget.CircleProgressBar;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity<EmptyView, EmptyPresenter> implements EmptyView {
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.cpb)
    CircleProgressBar cpb;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.pass)
    TextView tvPass;


    /**
     * Created only when the countdown starts and null otherwise, which is why the click and
     * destroy paths check it.
     */
    Handler handler;
    /**
     * Assigned in initData before enableComponent or disableComponent is called; both use it.
     */
    PackageManager mManager;
    /**
     * Message codes handled by MyHandler: get_ad re-runs manageShow, and go_main drives the
     * countdown.
     */
    static final int what_delaye_get_ad = 0;
    static final int what_delaye_go_main = 1;
    /**
     * Copy of the saved consent flag, read once in initData. The dialog's agree button and
     * tv_start save the flag but do not update this field, so it stays false for the rest of a
     * first-run launch.
     */
    boolean hasShow = false;
    /**
     * Filled from the deep link by manageQrMsg; the empty default becomes null when a link is
     * present without that parameter.
     */
    String specsId = "";
    String goodsId;
    String scheme;
    String host;
    /**
     * Base of the page address that manageQrMsg builds.
     */
    String hostParamUrl = "https://shop.example/";
    String jumpAppWebUrl = "";
    /**
     * Set only when the intent has the scheme and host that manageQrMsg checks; launchWeb does
     * nothing while it is null.
     */
    WebLaunchBean luanchBean;
    /**
     * Stays null until the consent path loads it, so taps on the image do nothing before then.
     */
    AdBean.Data.Ad ad = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleSplash() {
        Intent intent = getIntent();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    public void enableComponent(ComponentName componentName) {
        // DONT_KILL_APP keeps the running process alive while the component's enabled state
        // changes.
        mManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public void disableComponent(ComponentName componentName) {
        mManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    protected void initData() {
        super.initData();
        boolean isNewYear = (boolean) SpUtil.getParam("isNewYear", false);
        mManager = this.getApplicationContext().getPackageManager();
        ComponentName componentName = this.getComponentName();
        Logger.logE("splash", isNewYear + componentName.getClassName());
        // Components change only when the saved flag and the component this activity was started
        // as disagree; then the current one is disabled and the other enabled. Example: flag true
        // while started as SplashActivity disables SplashActivity and enables the component named
        // newYear. When they agree, nothing changes.
        if (isNewYear && !componentName.getClassName().equals("com.lorvevan.m.newYear")) {
            ComponentName componentName1 = new ComponentName(this.getBaseContext(),
                    "com.lorvevan.m.newYear");
            disableComponent(componentName);
            enableComponent(componentName1);
        } else if (!isNewYear && componentName.getClassName().equals("com.lorvevan.m.newYear")) {
            ComponentName componentName1 = new ComponentName(this.getBaseContext(), "com.lorvevan.m.activity.SplashActivity");
            disableComponent(componentName);
            enableComponent(componentName1);
        }
        // With consent already saved, SDK setup, deep-link parsing and the ad run at once;
        // otherwise they wait for the agree button.
        hasShow = (boolean) SpUtil.getParam("hasShow", false);
        if (hasShow) {
            BaseApp.getInstance().initSdk();
            manageQrMsg();
            ad = SpUtil.getSplashAd();
            manageShow();
        } else {
            // Declining calls moveTaskToBack, which hides the task without finishing this
            // activity; only the agree button continues to the next screen.
            DialogUtil.showDialogForOtherText(SplashActivity.this, null, "同意", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpUtil.setParam("hasShow", true);
                    BaseApp.getInstance().initSdk();
                    // X5 web core setup runs on its own thread, off the UI thread that delivers
                    // this click; it is started only from this first-run path.
                    new Thread() {
                        public void run() {
                            initX5Web();
                        }
                    }.start();
                    manageQrMsg();
                    SplashActivity.this.ad = SpUtil.getSplashAd();
                    // hasShow is still false here, so manageShow only loads the ad image and
                    // starts no countdown, and goNextActivity then leaves at once.
                    manageShow();
                    goNextActivity(false);
                }
            }, "拒绝", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SplashActivity.this.moveTaskToBack(true);
                }
            }, false);
        }

    }

    /**
     * Reads the launching intent's data URI; query parameters that are missing come back null.
     * Only the scheme and host checked below build a launch record. Example: goodsId 12 and
     * specsId 3 give the base address followed by "#/?goodsId=12&specsId=3&userId=<saved
     * id>&areaIdPath=", with an empty areaIdPath.
     */
    public void manageQrMsg() {
        Intent intent = getIntent();
        scheme = intent.getScheme();
        Uri uri = intent.getData();
        if (uri != null) {
            host = uri.getHost();
            goodsId = uri.getQueryParameter("goodsId");
            specsId = uri.getQueryParameter("specsId");
            jumpAppWebUrl = uri.getQueryParameter("jumpAppWebUrl");
        }
        if ("yjyx".equals(scheme) && "web".equals(host)) {
            String url = hostParamUrl + "#/?goodsId=" + goodsId + "&specsId=" + specsId + "&userId=" + SpUtil.getUserId() + "&areaIdPath=";
            luanchBean = new WebLaunchBean(url, goodsId, specsId, jumpAppWebUrl);
        }

    }

    /**
     * The ad is shown only when one exists and its end date has not passed. With consent saved,
     * showing it starts the countdown; with no ad, the activity moves on at once. When hasShow is
     * false, neither happens here.
     */
    void manageShow() {
        if (ad != null && (ad == null || ad.getEndDate() >= System.currentTimeMillis())) {
            GlideUtil.loadUrlImage(0, 0, ad.getImgUrl(), img, this);
            if (hasShow) {
                delayeDo();
            }
        } else if (hasShow) {
            goNextActivity(false);
        }

    }

    /**
     * Shows the skip area and posts the first countdown message at once with arg1 2. The label
     * reads 2, then 1 a second later, then 0 after another second, when goNextActivity(false)
     * runs.
     */
    private void delayeDo() {
        rlNext.setVisibility(View.VISIBLE);
        handler = new MyHandler(this);

        Message message = Message.obtain();
        message.what = what_delaye_go_main;
        message.arg1 = 2;
        handler.sendMessage(message);

    }

    /**
     * Opens the web activity with a title and an address under the extras keys web_name and url,
     * the same keys launchAd uses.
     */
    private void goH5(String webName, String url) {
        Intent intent = new Intent(this, FunctionWebActivity.class);
        intent.putExtra("web_name", webName);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    /**
     * Static and holding only a weak reference, so queued countdown messages do not keep a
     * finished activity alive.
     */
    private static class MyHandler extends Handler {
        //持有弱引用SplashActivity,GC回收时会被回收掉
        private final WeakReference<SplashActivity> mActivity;

        public MyHandler(SplashActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity baseActivity = mActivity.get();
            if (baseActivity == null) {
                //弱引用SplashActivity 已经被回收，则直接return
                return;
            }
            switch (msg.what) {
                case what_delaye_go_main:
                    // Each step shows the seconds left, then reposts itself one second later with
                    // arg1 reduced by one; at zero it leaves instead of reposting.
                    baseActivity.tvPass.setText("跳过" + msg.arg1);
                    if (msg.arg1 == 0) {
                        baseActivity.goNextActivity(false);
                        return;
                    }
                    Message message = Message.obtain();
                    message.what = what_delaye_go_main;
                    message.arg1 = --msg.arg1;
                    sendMessageDelayed(message, 1000);
                    break;
                case what_delaye_get_ad:
                    baseActivity.manageShow();
                    break;
            }

        }


    }

    @OnClick({R.id.img, R.id.rl_next, R.id.tv_start})
    public void onViewClicked(View view) {
        // Taps closer together than CommonUtil.isFastClick allows are ignored.
        if (CommonUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Saves consent and leaves without opening the ad.
            case R.id.tv_start:
                SpUtil.setParam("hasShow", true);
                goNextActivity(false);
                break;
            case R.id.img:
                // Only an ad that has a jump address and has not expired reacts to a tap. The
                // countdown is cancelled first so it cannot fire again.
                if (ad != null && !TextUtils.isEmpty(ad.getJumpUrl()) && ad.getEndDate() > System.currentTimeMillis()) {
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                    }
                    goNextActivity(true);
                }
                break;
            case R.id.rl_next:
                goNextActivity(false);
                break;
        }
    }


    /**
     * The TBS settings map is applied before the X5 environment is initialised. Both callbacks are
     * empty, so nothing waits on the result.
     */
    private void initX5Web() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        /**
         * 初始化X5
         */
        QbSdk.initX5Environment(SplashActivity.this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {

            }
        });
    }

    /**
     * Time of the last accepted goNextActivity call; it starts at 0, so the first call always
     * passes.
     */
    long lastGoMain;

    public void goNextActivity(boolean fromAd) {
        long current = System.currentTimeMillis();
        // A call within 1500 ms of the last accepted one is dropped. Example: a skip tap at 1.5 s
        // followed by the countdown reaching zero at 2 s is 500 ms apart, so the second call
        // returns.
        if (current - lastGoMain < 1500) {
            return;
        }
        lastGoMain = current;
        // MainActivity is started first, so the deep-link and ad screens started after it sit
        // above it in the task.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        launchWeb();
        if (fromAd) {
            launchAd();
        }
        finish();
    }

    /**
     * Only addresses starting with http are handled. An address containing both goodsId and
     * specsId opens the product page, with those parameters passed as the goodsid and format
     * extras; any other opens the web activity titled with the ad's name.
     */
    private void launchAd() {
        if (ad != null && ad.getJumpUrl() != null && ad.getJumpUrl().startsWith("http")) {
            String adUrl = ad.getJumpUrl();
            if (adUrl.contains("goodsId") && adUrl.contains("specsId")) {
                Map<String, String> map = CommonUtil.getParamsFromUrl(adUrl);
                Intent intent = new Intent(this, ParticularActivity.class);
                intent.putExtra("goodsid", map.get("goodsId"));
                intent.putExtra("url", adUrl);
                intent.putExtra("format", map.get("specsId"));
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, FunctionWebActivity.class);
                intent.putExtra("web_name", ad.getName());
                intent.putExtra("url", adUrl);
                startActivity(intent);
            }
        }
    }

    /**
     * With neither goodsId nor specsId, webUrl opens in the web activity only if it starts with
     * the H5 host followed by a slash; otherwise nothing opens. If either id is set, the product
     * page opens with the built Url.
     */
    void launchWeb() {
        if (luanchBean == null) {
            return;
        }
        Intent intent2 = new Intent();
        if (TextUtils.isEmpty(luanchBean.goodsId) && TextUtils.isEmpty(luanchBean.specsId)) {
            if (!TextUtils.isEmpty(luanchBean.webUrl) && luanchBean.webUrl.startsWith(BaseUrl.getH5Host() + "/")) {
                intent2.setClass(SplashActivity.this, FunctionWebActivity.class);
                intent2.putExtra("url", luanchBean.webUrl);
                startActivity(intent2);
            }

        } else {
            intent2.setClass(this, ParticularActivity.class);
            intent2.putExtra("goodsid", luanchBean.goodsId);
            intent2.putExtra("url", luanchBean.Url);
            intent2.putExtra("format", luanchBean.specsId);
            startActivity(intent2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued countdown messages so none reaches a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
