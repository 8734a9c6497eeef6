/*
 * Base for the app's screens. onCreate runs a fixed setup sequence: splash hook, layout, view
 * binding, EventBus registration, status-bar padding, presenter binding, then the initView,
 * initListener and initData hooks that subclasses override. The presenter from initPresenter is
 * bound to the activity as its view and released in onDestroy, where the EventBus registration is
 * also undone. The class also holds text at the default font scale and owns one lazily created
 * loading dialog, which the fragment bases reach through showLoading and hideLoading. It wires a
 * go-to-top button to a list and answers navigation events from the bus by switching MainActivity
 * pages or finishing.
 */
package com.lorvevan.m.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.MainActivity;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.widget.MyProgressDialog;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <Pre>
 *     简述:
 *      activity基类
 * </Pre>
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Set in onCreate from initPresenter and cleared in onDestroy; it may be null when a subclass
     * returns none, so every use is null-checked.
     */
    public P mPresenter;
    /**
     * Status bar height in pixels; stays 0 below API 23 because initStatusBarH returns before
     * measuring.
     */
    public int statusBarH;
    public ViewGroup root;
    /**
     * Created by the first showLoading and reused afterwards; dismissed and dropped in onDestroy.
     */
    MyProgressDialog progressDialog;
    public boolean loadingCanCancel = false;
    public String loadingMsg = "请稍等...";

    public boolean mustReset=false;

    protected abstract P initPresenter();

    /**
     * 处理字体缩放
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1f) {
            // Called for its side effect: the getResources override below resets the font scale
            // before the superclass handles the change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 处理字体缩放
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any system font scale is overwritten with defaults, so layouts keep their designed text
        // size; e.g. a user setting of 1.3 is put back to 1.0 on each call.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.logE(getClass().getSimpleName(), "resume");
    }

    protected abstract int getLayoutId();

    /**
     * Id of the view that receives top padding equal to the status bar height; a subclass
     * returning 0 skips the padding.
     */
    protected int getRootId() {
        return R.id.root;
    }


    /**
     * Hook that runs before setContentView, while the window has no content yet.
     */
    public void handleSplash() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before ButterKnife binds views and before
        // initStatusBarH looks up the root, and the presenter is bound before the init hooks so
        // they can use it.
        handleSplash();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initStatusBarH();
        initStatusBar();
        mPresenter = initPresenter();
        if (mPresenter != null) mPresenter.bind(this);
        initView();
        initListener();
        initData();
    }

    protected void initStatusBar() {
        StatusBarUtil.setLightMode(this);//状态栏文字设为深色
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#ffffff"));
    }

    public void initStatusBarH() {
        // Below API 23 no height is read and no padding is applied.
        if (Build.VERSION.SDK_INT < 23) return;
        try {
            //获取状态栏高度
            statusBarH = SystemUtil.getStatusBarHeight(this);
            int rootId = getRootId();
            if (rootId == 0) return;
            // If no view has this id, setPadding throws and the catch below only logs the message.
            root = this.findViewById(rootId);
            root.setPadding(0, statusBarH, 0, 0);
        } catch (Exception e) {
            Logger.logE("exception", String.valueOf(e.getMessage()));
        }
    }

    protected void initView() {
    }

    protected void initListener() {

    }

    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released first; unregistering pairs with the register call in onCreate.
        if (mPresenter != null) mPresenter.onDestory();
        mPresenter = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * 重置dialog参数，从此显示出loading则按照此参数状态显示
     */
    public void resetDialogState(boolean loadingCanCancel, String loadingMsg) {
        // Stores the new cancel flag and message, then shows the loading dialog at once.
        mustReset=true;
        this.loadingCanCancel = loadingCanCancel;
        this.loadingMsg = loadingMsg;
        showLoading();
    }

    @Override
    public void showLoading() {
        // Posted to the UI thread so presenters may call this from background work. The dialog is
        // built only on the first call; later calls just re-show it if it is hidden.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (progressDialog == null) {
                    progressDialog = new MyProgressDialog(BaseActivity.this, R.style.CustomDialog);
                    progressDialog.show();
                } else {

                    if (!progressDialog.isShowing()) progressDialog.show();

                }
            }
        });

    }


    @Override
    public void hideLoading() {


        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Only dismisses; the instance is kept for the next showLoading.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();

                }
            }
        });

    }

    @Override
    public void toastShort(String message) {
        ToastUtil.showShort(message);
    }

    /**
     * Hands a link that the app's web views do not open themselves to the system.
     */
    protected void openOutside(String url) {
        try {
            // ACTION_VIEW lets the system choose a handler for the link; when none exists the
            // exception is printed and nothing else happens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the $App bridge and destroys a web view when its screen goes.
     */
    protected void releaseWebView(WebView web) {
        // A null view is ignored; the named JavaScript interface is removed before destroy is
        // called.
        if (web != null) {
            web.removeJavascriptInterface("$App");
            web.destroy();
        }
    }


    /**
     * 保持状态值
     */
    public int scrolledHeight = 0;

    /**
     * 滑动列表快速定位到列表初始段
     *
     * @param recyclerView
     */
    public void initGoTop(final RecyclerView recyclerView, final ImageView imgGoTop) {
        // Returns without wiring anything if either view is missing. scrolledHeight is a single
        // field, so every list wired through this activity adds to the same total.
        if (recyclerView == null || imgGoTop == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is positive scrolling down and negative scrolling up, so the sum tracks the
                // offset from the top. With an app screen height of 1920, the button appears once
                // the total reaches 1920 and hides again when the user scrolls back to, say, 1800.
                super.onScrolled(recyclerView, dx, dy);
                //滑动的距离只用在竖直方向上，水平方向忽略
                scrolledHeight += dy;
                //显示出go top按钮
                if (imgGoTop.getVisibility() == View.GONE && scrolledHeight >= ScreenUtils.getAppScreenHeight()) {
                    imgGoTop.setVisibility(View.VISIBLE);
                } else if (scrolledHeight < ScreenUtils.getAppScreenHeight() && imgGoTop.getVisibility() == View.VISIBLE) {
                    imgGoTop.setVisibility(View.GONE);
                }

            }
        });
        imgGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps without animation to the first item, then zeroes the counter so the
                // threshold is measured from the top again.
                recyclerView.scrollToPosition(0);
                initGoTopState(imgGoTop);
            }
        });
    }

    /**
     * 重置状态
     *
     * @param imgGoTop
     */
    public void initGoTopState(ImageView imgGoTop) {
        // Other code that moves the list back to the top should call this too, or the stored total
        // stops matching the list's offset.
        scrolledHeight = 0;
        imgGoTop.setVisibility(View.GONE);
    }


    /**
     * Delivered on the main thread. Every live BaseActivity registers in onCreate, so one posted
     * event reaches each of them: MainActivity switches to the requested page while every other
     * screen finishes. Other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(BaseEvent event) {

        switch (event.typeCode) {
            case BaseEvent.TYPE_GO_HOME:
                if (this instanceof MainActivity) {
                    ((MainActivity) this).showPage(0);
                } else {
                    finish();
                }
                break;
            case BaseEvent.TYPE_GO_ME_PAGE:
                if (this instanceof MainActivity) {
                    ((MainActivity) this).showPage(3);
                } else {
                    finish();
                }
                break;
        }
    }

}
