/*
 * Shows a goods detail page in a WebView and turns its bottom button into one of three actions.
 * initView reads the "url" extra and parses its query into urlParams, which later supplies goodsId
 * and specsId. It then appends the stored area and cache-busting parameters and loads the page.
 * The button asks the presenter for point-order confirm data, opens the confirm-order screen, or
 * posts the specs id on the EventBus and closes. Presenter callbacks and EventBus events then open
 * the point-order screen, pass the address list to the JavaScript bridge, or call page functions.
 */
package com.lorvevan.m.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorvevan.m.AndroidJs;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.order.ConfirmPointOrderActivity;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.ConfirmPointOrderMsgBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.presenter.SubmitPointOrderPresenter;
import com.lorvevan.m.utils.CommonUtil;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.Tools;
import com.lorvevan.m.view.SubmitPointOrderView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CardGoodDetailActivity extends BaseActivity<SubmitPointOrderView, SubmitPointOrderPresenter> implements SubmitPointOrderView {


    @BindView(R.id.web)
    WebView web;
    String webUrl = "";
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.btn)
    Button btn;

    /**
     * Read from the url's "canBuy" query value; when true, the button opens the confirm-order
     * screen instead of posting an add-goods event.
     */
    boolean canBuy = false;
    /**
     * Null until initView runs, so getGoodId, getSpecId and the click handlers depend on initView
     * having run first.
     */
    Map<String, String> urlParams;

    public String getGoodId() {
        return urlParams.get("goodsId");
    }

    public String getSpecId() {
        return urlParams.get("specsId");
    }

    /**
     * Set from the "fromPoint" extra; when true, it overrides canBuy in both the button label and
     * the click handling.
     */
    boolean isFromPoint = false;

    @Override
    protected SubmitPointOrderPresenter initPresenter() {
        return new SubmitPointOrderPresenter();
    }

    @Override
    protected void initStatusBar() {
        // 设置浅色状态栏
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView() {
        androidJs = new AndroidJs(this, this, web);
        // The bridge is registered before loadUrl, so scripts on the first page can already reach
        // it under the name "$App".
        web.addJavascriptInterface(androidJs, "$App");
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setMixedContentMode(2);
        // Moves the back button down by statusBarH so it sits below the status bar instead of
        // under it.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) imgBack.getLayoutParams();
        p.setMargins(0, statusBarH, 0, 0);
        imgBack.setLayoutParams(p);
        webUrl = getIntent().getStringExtra("url");
        // Parsed from the caller's url before any suffix is appended, so urlParams holds only the
        // caller's own query values.
        urlParams = CommonUtil.getParamsFromUrl(webUrl);
        // Boolean.parseBoolean gives false for a missing key or any value other than "true" in any
        // case.
        canBuy = Boolean.parseBoolean(urlParams.get("canBuy"));
        isFromPoint = getIntent().getBooleanExtra("fromPoint", false);
        btn.setText(canBuy ? "立即提货" : "加入清单");
        // Checked after the canBuy label so that the point-exchange label always wins.
        if (isFromPoint) {
            btn.setText("立即兑换");
        }

        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                String host = Uri.parse(s).getHost();
                // Only links whose host matches the starting url's host, ignoring case, stay in
                // this WebView; a link without a host, or on another host, goes to openOutside.
                if (host != null && host.equalsIgnoreCase(Uri.parse(webUrl).getHost())) {
                    webView.loadUrl(s);
                } else {
                    openOutside(s);
                }
                // Returning true means the WebView never navigates on its own; every link goes
                // through one of the two branches above.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Clears the loading indicator on a load error, because progress may never reach
                // 100 in that case.
                hideLoading();
            }
        });


        areaIdPath = (String) SpUtil.getParam("areaidpath", "");
        areaId = (String) SpUtil.getParam("addressid", "");
        String areaName = (String) SpUtil.getParam("address_detail", "");

        try {
            // If the encoding fails, the unencoded area name is appended as it is.
            areaName = URLEncoder.encode(areaName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        webUrl += areaIdPath + "&areaName=" + areaName;
        // A "?" already in the url means the extra parameters are joined with "&" so the query
        // stays valid.
        if (!TextUtils.isEmpty(webUrl)) {
            if (webUrl.contains("?")) {
                // tempTime is whole hours since the epoch, so it changes only once an hour; for
                // example, 7,200,000 ms gives 2.
                webUrl += "&tempTime=" + System.currentTimeMillis() / 3600_000 + "&appVersion=" + Tools.getVersionName();
            } else {
                webUrl += "?tempTime=" + System.currentTimeMillis() / 3600_000 + "&appVersion=" + Tools.getVersionName();
            }
        }
        Logger.logE("web", webUrl);
        web.loadUrl(webUrl);

        // Shown after loadUrl starts; hidden by the chrome client at progress 100 or by
        // onReceivedError.
        showLoading();
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, final int i) {
                super.onProgressChanged(webView, i);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress runs from 0 to 100, and only the final 100 report closes the
                        // loading indicator.
                        if (i == 100) {
                            hideLoading();
                        }
                    }
                });
            }
        });

    }

    AndroidJs androidJs;
    String areaId;
    String areaIdPath;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        imgBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                // The point path waits for getConfirmData to be called back and then opens the
                // point-order screen from there; nothing else happens on this click.
                if (isFromPoint) {
                    if (mPresenter != null) {
                        mPresenter.getConfirmDataWeb(urlParams.get("goodsId"),
                                areaIdPath, 1, urlParams.get("specsId"), areaId);
                    }
                    return;
                }

                if (canBuy) {
                    // Forwards the caller's "param" extra, unchanged, as "data" for the
                    // confirm-order screen.
                    startActivity(new Intent(CardGoodDetailActivity.this, YXConfirmOrderActivity.class).putExtra("data", getIntent().getStringExtra("param")));
                    return;
                }
                String specsId = urlParams.get("specsId");
                // In neither the point nor the buy case, the specs id is posted for whichever
                // subscriber handles TYPE_ADD_YX_GOODS, and this screen closes.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_ADD_YX_GOODS, specsId));
                CardGoodDetailActivity.this.finish();

            }
        });
    }

    List<CheckShipAddressBean.DataBean> addressList;

    /**
     * The list comes back through getMineAddressSuccess, which passes it to the JavaScript bridge.
     */
    public void getAddress() {
        mPresenter.getMineAddress();
    }

    @Override
    public void getConfirmData(ConfirmPointOrderMsgBean confirmOrderMsgBean) {
        // Adds the goods and specs ids from urlParams to the returned data before passing it on,
        // with isPoint set to true.
        ConfirmPointOrderMsgBean.Data data = confirmOrderMsgBean.getData();
        data.setGoodId(this.urlParams.get("goodsId"));
        data.setGgId(this.urlParams.get("specsId"));
        Intent intent = new Intent(this, ConfirmPointOrderActivity.class);
        intent.putExtra("data", confirmOrderMsgBean.getData());
        intent.putExtra("isPoint", true);
        startActivity(intent);

    }

    @Override
    public void setSubmitOrder(SettlementBean submitOrderBean) {

    }

    @Override
    public void showChangeAddressDialog(String s) {

    }

    @Override
    public void getMineAddressSuccess(List<CheckShipAddressBean.DataBean> addressList) {
        this.addressList = addressList;
        // The list is kept in addressList and also handed to the bridge, so the page can show an
        // address picker.
        androidJs.showAddressPp(addressList);
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        int typeCode = event.typeCode;
        switch (typeCode) {
            case BaseEvent.TYPE_GET_USER:
                String token = (String) event.data;
                // Passes the event's token into the page's getAppUserId function as a quoted
                // string.
                web.loadUrl("javascript:getAppUserId('" + token + "')");
                break;

            case BaseEvent.TYPE_PAY_SUCCESS:
                finish();
                break;
            case BaseEvent.TYPE_WEB_ADDRESS:
                String addressid = (String) event.data;
                // An empty or null address id is ignored, so refreshArea is only called with a
                // value.
                if (!TextUtils.isEmpty(addressid)) {
                    web.loadUrl("javascript:refreshArea('" + addressid + "')");
                }
                break;
            case BaseEvent.TYPE_REFRESH_CAN_BUY_STATUS:
                try {
                    Integer.parseInt((String) event.data);
                } catch (Exception e) {

                }
                break;
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_good_detail;
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before super.onDestroy runs.
        releaseWebView(web);
        super.onDestroy();
    }


}
