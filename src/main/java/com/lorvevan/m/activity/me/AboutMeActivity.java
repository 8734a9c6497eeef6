/*
 * Shows the app version in the title bar and loads an about page from the H5 host into a
 * com.tencent.smtt WebView, with links opening inside it.
 */
package com.lorvevan.m.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.presenter.EmptyPresenter;
import com.lorvevan.m.utils.Tools;
import com.lorvevan.m.view.EmptyView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 关于我们：标题右侧显示版本号，下面是H5介绍页
 */
public class AboutMeActivity extends BaseActivity<EmptyView, EmptyPresenter> implements EmptyView {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.me_web)
    WebView meWeb;

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("关于我们");
        // The version name is prefixed with "v", for example 1.2.0 is shown as v1.2.0.
        mTvTitleRight.setText("v" + Tools.getVersionName());
        meWeb.getSettings().setJavaScriptEnabled(true);
        meWeb.setWebViewClient(new WebViewClient());
        // The page address is the H5 host, then the about-us path, then the same version name
        // shown in the title, appended as is.
        meWeb.loadUrl(BaseUrl.getH5Host() + BaseUrl.h5_about_us + Tools.getVersionName());
    }

    @OnClick(R.id.img_back)
    public void onClick(View v) {
        // Back calls finish directly, so it does not step back through the web page's history.
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
