/*
 * Shows one web page with a title from the intent, opening links inside the page, and lets back
 * walk the page history before the screen closes.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.presenter.EmptyPresenter;
import com.lorvevan.m.view.EmptyView;

/**
 * 普通网页（用户协议、隐私政策等）：extra "web_name" 为标题，"url" 为地址
 */
public class NormalWebActivity extends BaseActivity<EmptyView, EmptyPresenter> implements EmptyView {
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_web;
    }

    @Override
    protected void initView() {
        // If the web_name extra is missing, the title is simply left empty.
        mTvTitle.setText(getIntent().getStringExtra("web_name"));
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // 链接在本页内打开
        web.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url extra nothing is loaded and the page stays blank.
        if (url != null) web.loadUrl(url);
    }

    @Override
    protected void initListener() {
        // The toolbar icon goes through onBackPressed, so it steps back through page history
        // exactly like the hardware back key.
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back navigates the WebView's history first. The activity closes only when there is no
        // earlier page.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
