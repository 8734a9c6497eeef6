/*
 * Shows a product detail page in a Tencent X5 WebView, with a native bar on top for back, share
 * and cart, and a bottom bar for customer service, save, add-to-cart and buy. initView reads the
 * goods id, spec id and page URL from the Intent, builds the final URL, registers the AndroidJs
 * bridge and starts loading. initData asks the presenter for the spec list; its success triggers a
 * buy-permission check, and that result sets canNotBuy, specsType, the button look and the save
 * icon. Clicks, presenter callbacks of ParticularView and EventBus events all read and update this
 * shared state. Spec, address and user changes are pushed back to the page through javascript:
 * calls.
 */
package com.lorvevan.m.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorvevan.m.AndroidJs;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.me.KeFuActivity;
import com.lorvevan.m.activity.order.ConfirmOrderActivity;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.bean.CheckProductBean;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.SaleAddressBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.presenter.ParticularPresenter;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.utils.Tools;
import com.lorvevan.m.view.ParticularView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ParticularActivity extends BaseActivity<ParticularView, ParticularPresenter> implements ParticularView {

    @BindView(R.id.particular)
    RelativeLayout particular;
    @BindView(R.id.particular_back)
    ImageView particularBack;
    @BindView(R.id.particular_tv)
    TextView particularTv;
    @BindView(R.id.particular_share)
    ImageView particularShare;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.particular_address_shopping)
    ImageView particularAddressShopping;
    @BindView(R.id.particular_kefu)
    ImageView particularKefu;
    @BindView(R.id.particular_shopping)
    ImageView particularShopping;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_add_shopping)
    TextView tvAddShop;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.root)
    RelativeLayout rl;
    /**
     * Starts as the Intent "url" extra and becomes the full loaded URL once initView has run;
     * sharing reuses it.
     */
    String webUrl = "";
    String goodImgUrl = "";
    String goodsName;
    AndroidJs androidJs;
    String goodId;
    /**
     * Spec id from the Intent, later replaced by the id of each spec picked through
     * TYPE_WEB_GUIGE; saving, the web confirm URL and getSpecId read it.
     */
    String guigeId = "";
    /**
     * Set by checkBuyPermisionSuccess; "1" hides add-to-cart and sends purchases to the web
     * confirm page. Until the first check returns it is "", which leads to the native confirm
     * screen.
     */
    String specsType = "";
    /**
     * Quantity stored by requestBuy; only the web confirm URL reads it.
     */
    int goodsNum;
    /**
     * Re-read from SpUtil before each request, so an area changed elsewhere is picked up.
     */
    String areaidpath;
    public List<CheckProductBean.DataBean> guiGeList;
    public List<String> goodIdList = new ArrayList<>();
    /**
     * Holds only the Intent's spec and goods ids until a TYPE_WEB_GUIGE event replaces the whole
     * object; getGoodCanBuy sends its id.
     */
    public CheckProductBean.DataBean selectGuige = new CheckProductBean.DataBean();
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_save)
    ImageView imgSave;
    @BindView(R.id.tv_not_buy)
    TextView tvNotBuy;
    /**
     * When true, add-to-cart and buy clicks do nothing; both checkBuyPermisionSuccess and
     * getConfirmDataSuccess set it.
     */
    public boolean canNotBuy;
    /**
     * Collect state: it picks the icon and whether doSave is sent 1 (add) or 2 (remove).
     */
    boolean isSave = false;
    public List<CheckShipAddressBean.DataBean> addressList = new ArrayList<>();
    /**
     * Dial popup, built on the first tap of the phone link and reused on later taps.
     */
    private PopupWindow mPopCall;
    /**
     * Service text and phone, filled by getKefuSuccess and read by the popups and callKeFuPhone.
     */
    String keFuMsg = "";
    String keFuPhone = "";

    public String getGoodId() {
        return goodId;
    }

    /**
     * Returns guigeId, which follows the spec last picked on the page, not selectGuige.
     */
    public String getSpecId() {
        return guigeId;
    }

    /**
     * The name is passed to the share dialog and the image to the share dialog and cart animation;
     * getGuiGeSuccess may later overwrite the image with the first spec's image.
     */
    public void setGoodName(String goodsName, String mGoodsImg) {
        this.goodsName = goodsName;
        this.goodImgUrl = mGoodsImg;
    }

    @Override
    protected ParticularPresenter initPresenter() {
        return new ParticularPresenter();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView() {
        WebSettings webSettings = web.getSettings();
        // JavaScript must be on for the "$App" bridge and the javascript: calls made in
        // onMainEventBus.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(false);
        // mixed content compatibility mode
        webSettings.setMixedContentMode(2);
        // Pushes the back and share icons down by the status bar height.
        RelativeLayout.LayoutParams paramsBack = (RelativeLayout.LayoutParams) particularBack.getLayoutParams();
        paramsBack.setMargins(0, statusBarH, 0, 0);
        particularBack.setLayoutParams(paramsBack);
        RelativeLayout.LayoutParams paramsShare = (RelativeLayout.LayoutParams) imgShare.getLayoutParams();
        paramsShare.setMargins(0, statusBarH, 0, 0);
        imgShare.setLayoutParams(paramsShare);
        Intent intent = getIntent();
        // Extras missing from the Intent come back as null.
        goodId = intent.getStringExtra("goodsid");
        guigeId = intent.getStringExtra("format");
        webUrl = getIntent().getStringExtra("url");
        areaidpath = (String) SpUtil.getParam("areaidpath", "");
        selectGuige.setId(guigeId);
        selectGuige.setGoods_id(goodId);
        androidJs = new AndroidJs(this, this, web);
        // Page scripts reach AndroidJs under the name "$App".
        web.addJavascriptInterface(androidJs, "$App");
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the same host as the product page load in this WebView; any other host,
                // or a URL with no host such as tel:, goes to openOutside. Returning true in both
                // cases stops the WebView from navigating by itself.
                String host = Uri.parse(url).getHost();
                if (host != null && host.equalsIgnoreCase(Uri.parse(webUrl).getHost())) {
                    view.loadUrl(url);
                } else {
                    openOutside(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Clears the loading indicator on a failed load too, not only when progress
                // reaches 100.
                hideLoading();
            }

        });
        String address_detail = (String) SpUtil.getParam("address_detail", "");
        try {
            // Encodes the saved address as UTF-8 so spaces and non-ASCII text fit in a query; if
            // encoding fails the raw text is used.
            address_detail = URLEncoder.encode(address_detail, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The area path is appended straight after the Intent URL with no separator, then areaName
        // is added as a query parameter.
        webUrl = webUrl + areaidpath + "&areaName=" + address_detail;
        // After the previous line webUrl is never empty; the "?" test only chooses the separator
        // for the next parameters.
        if (!TextUtils.isEmpty(webUrl)) {
            if (webUrl.contains("?")) {
                // tempTime is whole hours since the epoch, e.g. 7,200,000 ms / 1000 / 60 / 60 = 2,
                // so the URL changes once an hour.
                webUrl = webUrl + "&tempTime=" + System.currentTimeMillis() / 1000 / 60 / 60 + "&appVersion=" + Tools.getVersionName();
            } else {
                webUrl = webUrl + "?tempTime=" + System.currentTimeMillis() / 1000 / 60 / 60 + "&appVersion=" + Tools.getVersionName();
            }
        }
        Logger.logE("web", webUrl);
        web.loadUrl(webUrl);
        // Started after loadUrl; cleared when progress reaches 100 or on onReceivedError.
        showLoading();
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hiding the loading indicator is posted to the UI thread, so it always runs
                // there.
                ParticularActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (newProgress == 100) {
                            hideLoading();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the chain: the spec list arrives in getGuiGeSuccess, which then runs the
        // buy-permission check.
        if (mPresenter != null) {
            mPresenter.getGuiGe(goodId);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_particular;
    }

    @Override
    protected int getRootId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the base class tears down the activity.
        releaseWebView(web);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the screen comes back, since the cart may change on
        // other screens.
        getShopingData();
    }

    /**
     * 获取购物车数据
     */
    private void getShopingData() {
        initShopNum();
    }

    /**
     * 获取商品是否可购买
     */
    private void getGoodCanBuy() {
        // Re-reads the area, then checks quantity 1 of the selected spec for the current user; the
        // answer arrives in checkBuyPermisionSuccess. SpUtil.getUser() must return a user here.
        areaidpath = (String) SpUtil.getParam("areaidpath", "");

        mPresenter.checkBuyPermision(goodId, SpUtil.getUser().getId(), areaidpath, 1, selectGuige.getId());

    }

    @OnClick({R.id.particular_back, R.id.particular_shopping, R.id.particular_kefu, R.id.img_share, R.id.tv_buy, R.id.tv_add_shopping, R.id.img_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.particular_back:
                finish();
                break;
            case R.id.particular_shopping:
                // The cart icon opens SameToFragmentActivity told to host "GouwuFragment".
                Intent intent = new Intent(this, SameToFragmentActivity.class);
                intent.putExtra("fragment", "GouwuFragment");
                startActivity(intent);
                break;
            case R.id.particular_kefu:
                // Only fetches the service info; getKefuSuccess shows the popup when both text and
                // phone are non-empty.
                mPresenter.getKefu();
                break;
            case R.id.img_share:
                // webUrl already has a "?", so "&from=qr" extends its query.
                DialogUtil.showShare(this, webUrl + "&from=qr", goodImgUrl, goodsName, "");
                break;
            case R.id.tv_add_shopping:
                if(!canNotBuy){
                    // AndroidJs gets 1 for add-to-cart and 2 for buy.
                    androidJs.specificationsAndroid(1);
                }
                break;
            case R.id.tv_buy:
                if(!canNotBuy){
                    androidJs.specificationsAndroid(2);
                }
                break;
            case R.id.img_save:
                // Saving needs an app token; without one the login screen opens instead. isSave is
                // flipped only in doSaveSuccess, so a failed request leaves the icon as it was.
                if(TextUtils.isEmpty(SpUtil.getUser().getAppToken())){
                    startActivity(new Intent(this, LoginActivity.class));
                }else {
                    if (mPresenter != null) {
                        mPresenter.doSave(goodId, guigeId, isSave ? 2 : 1);
                    }
                }

                break;
        }
    }

    /**
     * Stores the quantity for the web confirm URL and asks for settlement data with the saved
     * address id ("0" if none); the result comes to getConfirmDataSuccess.
     */
    public void requestBuy(String goodId, int goodNum, String guigeId) {
        areaidpath = (String) SpUtil.getParam("areaidpath", "");
        goodsNum = goodNum;
        String addressId = (String) SpUtil.getParam("addressid", "0");
        mPresenter.getConfirmDataWeb(goodId, areaidpath, addressId, goodNum, guigeId);
    }

    @Override
    public void getConfirmDataSuccess(SettlementBean bean) {
        SettlementBean.DataBean data = bean.getData();
        String success = data.getSuccess();
        Logger.logD("success", success);
        String uid = SpUtil.getUser().getId();
        // Success "1" clears the not-buyable label and restores full opacity before leaving the
        // page.
        if (success != null && success.equals("1")) {//可购买 1
            canNotBuy = false;
            tvNotBuy.setText("");
            tvNotBuy.setVisibility(View.GONE);
            tvAddShop.setAlpha(1.0f);
            tvBuy.setAlpha(1.0f);
            // specsType other than "1" (including the initial "") opens the native
            // ConfirmOrderActivity with the settlement bean; "1" opens the H5 confirm page in
            // FunctionWebActivity.
            if (!"1".equals(specsType)) {
                Intent nw = new Intent(this, ConfirmOrderActivity.class);
                nw.putExtra("databean", data);
                nw.putExtra("isFromWeb", true);
                startActivity(nw);
            } else {
                String addressId = (String) SpUtil.getParam("addressid", "0");
                Intent it = new Intent(this, FunctionWebActivity.class);
                it.putExtra("web_name", "确认订单");
                String appToken = SpUtil.getUser().getAppToken();
                // This local webUrl shadows the field. It carries goods id, current spec id, the
                // quantity from requestBuy, address id, area path and the app token, e.g.
                // "...#/confirmOrder?goodsId=7&spacesId=3&number=2&areaId=0&...".
                String webUrl = BaseUrl.getH5Host() + "/#/confirmOrder?" + "goodsId=" + goodId + "&spacesId=" + guigeId + "&number=" + goodsNum + "&areaId=" + addressId + "&areaIdPath=" + areaidpath + "&appToken=" + appToken;
                it.putExtra("url", webUrl);
                startActivity(it);
            }

        } else {
            // On refusal the server title is both toasted and shown as the label, and both buttons
            // dim to half opacity.
            ToastUtil.showCenterToast(bean.getData().getTitle());
            canNotBuy = true;
            tvNotBuy.setText(bean.getData().getTitle());
            tvNotBuy.setVisibility(View.VISIBLE);
            tvAddShop.setAlpha(0.5f);
            tvBuy.setAlpha(0.5f);
        }
    }

    @Override
    public void youPaySuccess() {

    }

    @Override
    public void showPayFail() {

    }

    @Override
    public void getGouwuSuccess(InquiryShopping data) {

    }

    /**
     * 获取收货地址
     */
    public void getAddress() {
        // The result arrives in getMineAddressSuccess, which keeps the list and hands it to
        // androidJs.showAddressPp.
        mPresenter.getMineAddress();
    }

    @Override
    public void getMineAddressSuccess(List<CheckShipAddressBean.DataBean> addressList) {
        this.addressList = addressList;
        androidJs.showAddressPp(addressList);
    }

    @Override
    public void checkBuyPermisionSuccess(SaleAddressBean data) {
        specsType = data.getData().getSpecsType();
        // INVISIBLE still keeps the add-to-cart view in the row, so its weight is cut from 1 to
        // 0.1 to give most of the width to the other views.
        if ("1".equals(data.getData().getSpecsType())) {
            tvAddShop.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) tvAddShop.getLayoutParams();
            params2.weight = (float) 0.1;
            tvAddShop.setLayoutParams(params2);
        } else {
            tvAddShop.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) tvAddShop.getLayoutParams();
            params2.weight = (float) 1;
            tvAddShop.setLayoutParams(params2);
        }
        // A non-empty label means the goods cannot be bought here; the label is shown and both
        // buttons are dimmed.
        if (!TextUtils.isEmpty(data.getData().getLable())) { //不可购买
            canNotBuy = true;
            tvNotBuy.setText(data.getData().getLable());
            tvNotBuy.setVisibility(View.VISIBLE);
            tvAddShop.setAlpha(0.5f);
            tvBuy.setAlpha(0.5f);
        } else { //可购买
            canNotBuy = false;
            tvNotBuy.setText("");
            tvNotBuy.setVisibility(View.GONE);
            tvAddShop.setAlpha(1.0f);
            tvBuy.setAlpha(1.0f);
        }
        // Collect status "1" means already saved; the icon is refreshed to match.
        if (data.getData() != null && "1".equals(data.getData().getCollectStatus())) { //已收藏
            isSave = true;
        } else {
            isSave = false;
        }
        resetSaveImgResource();
    }

    /**
     * Customer-service popup, recreated on each call to pop_kefu.
     */
    private PopupWindow popupWindow;

    @Override
    public void getKefuSuccess(KefuMsgBean data) {
        keFuMsg = data.getData().getCustomerService();
        keFuPhone = data.getData().getServicePhone();
        if(!TextUtils.isEmpty(keFuMsg) && !TextUtils.isEmpty(keFuPhone)){
            pop_kefu();
        }
    }

    /**
     * 联系客服
     */
    private void pop_kefu() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                View phoneView = LayoutInflater.from(ParticularActivity.this).inflate(R.layout.pop_back, null);
                // The dial popup and its button handlers are built only the first time; later taps
                // just show it again.
                if (mPopCall == null) {
                    mPopCall = new PopupWindow();
                    mPopCall = new PopupWindow(phoneView,
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    final TextView tvPhone = (TextView) phoneView.findViewById(R.id.tv_call);
                    tvPhone.setText(keFuPhone);
                    final TextView cancleOrder = (TextView) phoneView.findViewById(R.id.give);
                    final TextView callPhone = (TextView) phoneView.findViewById(R.id.continues);
                    callPhone.setText("拨打");
                    //给PopupWindow设置一个view
                    mPopCall.setContentView(phoneView);
                    //给PopupWindow设置高和宽
                    mPopCall.setWidth((int) (ScreenUtils.getScreenWidth() * 0.7));
                    // Sized to 70% of screen width and 150 dp high.
                    mPopCall.setHeight(ConvertUtils.dp2px(150));
                    //设置点外部是否可以取消
                    mPopCall.setBackgroundDrawable(new BitmapDrawable());
                    mPopCall.setOutsideTouchable(true);

                    //设置按钮点击事件
                    cancleOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopCall.dismiss();
                        }
                    });
                    callPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopCall.dismiss();
                            callKeFuPhone();
                        }
                    });
                }

                //设置一个PopupWindow消失监听
                mPopCall.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        bgAlpha(1f);
                    }
                });
                //设置PopupWindow展示位置
                mPopCall.showAtLocation(phoneView, Gravity.CENTER, 0, 0);
                bgAlpha(0.7f);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 0xff3CDCA9 is an opaque ARGB colour; the underline and shadow are removed so the
                // number looks like coloured text.
                ds.setColor(0xff3CDCA9);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        View view =  LayoutInflater.from(this).inflate(R.layout.pop_kefu, null);
        final Button bt = (Button) view.findViewById(R.id.bt_kefu);
        TextView tv = (TextView) view.findViewById(R.id.tv_kefu_name);

        SpannableString spannableString = new SpannableString(keFuMsg);

        // E.g. message "Call 400-1 now" and phone "400-1" give start 5, end 10; a phone not in the
        // text gives -1 and no span is set.
        int start = keFuMsg.indexOf(keFuPhone);
        int end =  start + keFuPhone.length();

        // the phone number is only clickable when it appears in the message
        if (start >= 0) {
            spannableString.setSpan(clickableSpan,start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight hides the tap highlight.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        //给PopupWindow设置一个view
        popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        //给PopupWindow设置高和宽
        popupWindow.setWidth((int) (ScreenUtils.getScreenWidth()*0.7));
        popupWindow.setHeight(ConvertUtils.dp2px(330));
        //设置点外部是否可以取消
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        //设置按钮点击事件
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup, then opens chat if logged in, otherwise the login screen.
                popupWindow.dismiss();
                if(!TextUtils.isEmpty(SpUtil.getUser().getAppToken())){
                    startActivity(new Intent(ParticularActivity.this, KeFuActivity.class));
                }else{
                    startActivity(new Intent(ParticularActivity.this, LoginActivity.class));
                }

            }
        });
        //设置一个PopupWindow消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        //显示PopupWindow
        bgAlpha(0.7f);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void doSaveSuccess(BaseBean data) {
        // Flips the local state only after the server confirms, then shows its message.
        isSave = !isSave;
        ToastUtil.showCenterToast(data.getRetmsg());
        resetSaveImgResource();
    }

    private void resetSaveImgResource() {
        int imgRes = isSave ? R.mipmap.saved : R.mipmap.save;
        imgSave.setImageResource(imgRes);
    }

    @Override
    public void insertShopingSuccess(ArrayList<DataBean> shopData) { //添加购物车Success
        // Posts one add-success event per added item, keyed by its spec id.
        for (DataBean bean : shopData) {
            sendAddGoodSuccessMsg(bean);
        }
    }


    private void setShopNum() {

    }

    /**
     * 拨打
     */
    private void callKeFuPhone() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + keFuPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void bgAlpha(float alpa) {
        // Sets the whole window's alpha; 0.7 while a popup shows, 1 when it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpa;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
    /***
     * ---------------------------------------------加入购物车动画
     * */
    private PathMeasure mPathMeasure;
    private float[] mCurrentPosition = new float[2];

    /**
     * Sends the add request only when the item has a goods id, but the fly-to-cart animation runs
     * either way.
     */
    public void addCard(DataBean dataBean) {
        if(!TextUtils.isEmpty(dataBean.getGoodsId())){
            addCardNet(dataBean);
        }
        addCardAnima();
    }

    public void addCardNet(DataBean dataBean) {
        // Without an app token the user is told to log in and sent to the login screen.
        if(TextUtils.isEmpty(SpUtil.getUser().getAppToken())){
            ToastUtil.showCenterToast("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
        }else{
            ArrayList<DataBean> shopData = new ArrayList<>();
            shopData.add(dataBean);
            mPresenter.getInsertShopping(shopData);
        }

    }

    /**
     * Adds a 120 px copy of the goods image to the root layout and flies it for one second along a
     * quadratic curve from (screen width / 2, 500) to 20 px left of and 50 px above the cart icon,
     * then removes it. E.g. width 1080 and cart at (900, 1800) give start (540, 500), end (880,
     * 1750) and control point (710, 500), so the path starts flat and bends down.
     */
    private void addCardAnima() {
        final int width = ScreenUtils.getScreenWidth();
        final ImageView goods = new ImageView(ParticularActivity.this);
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, goodImgUrl, goods, this);
        int goWidth = 120;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(goWidth, goWidth);
        rl.addView(goods, layoutParams);

        int[] reLocation = new int[2];
        rl.getLocationInWindow(reLocation);
        //将商品的起始位置坐标设置为起始位置
        float startX = width / 2; //屏幕中间
        float startY = 500;
        //获取购物车位置
        int[] shoppocation = new int[2];
        particularShopping.getLocationInWindow(shoppocation);
        float endX = shoppocation[0] - 20;
        float endY = shoppocation[1] - 50;
        Path path = new Path();
        path.moveTo(startX, startY);
        float toX = (startX + endX) / 2;
        float toY = startY;
        path.quadTo(toX, toY, endX, endY);
        mPathMeasure = new PathMeasure(path, false);
        // The animator runs from 0 to the path length; getPosTan turns each distance into a point,
        // reusing mCurrentPosition each frame.
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        mValueAnimator.setDuration(1000);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        mValueAnimator.start();
        // Added after start(), but the end callback still arrives because the animation finishes
        // on later frames.
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setShopNum();
                rl.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void getGuiGeSuccess(CheckProductBean checkProductBean) { //初始化数据
        // With a non-empty spec list it checks buyability and takes the first spec's image for
        // sharing and the animation; a null or empty list does nothing.
        guiGeList = checkProductBean.getData();
        if ((guiGeList != null) && (guiGeList.size() > 0)) {
            getGoodCanBuy();
            goodImgUrl = guiGeList.get(0).getGoods_img();
        }
    }

    private void sendAddGoodSuccessMsg(DataBean dataBean) {
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_ADD_SHOP_SUCCESS, dataBean.getSpecsId()));
    }

    /**
     * 初始化购物车数量
     */
    private void initShopNum() {
        // The badge shows the size of MainActivity.goodIds and hides at 0; if that list is null
        // the badge is left as is.
        if(MainActivity.goodIds != null){
            int num = MainActivity.goodIds.size();
            tvShopNum.setText(String.valueOf(num));
            tvShopNum.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
        }

    }


    @Override
    public void onMainEventBus(BaseEvent baseEvent) {
        super.onMainEventBus(baseEvent);
        switch (baseEvent.typeCode) {
            case BaseEvent.TYPE_SYNC_SHOP_NUM:
                initShopNum();
                break;
            // A finished payment closes this page.
            case BaseEvent.TYPE_PAY_SUCCESS:
                finish();
                break;
            // Re-checks buyability when another screen asks for it.
            case BaseEvent.TYPE_REFRESH_CAN_BUY_STATUS:
                int sizes = 0;
                try {
                    sizes = Integer.parseInt((String) baseEvent.data);
                } catch (Exception e) {
                }
                getGoodCanBuy();
                break;

            case BaseEvent.TYPE_GET_USER:
                // Passes the event's string to the page's getAppUserId, then re-checks buyability
                // for the new user.
                String addressBean = (String) baseEvent.data;
                web.loadUrl("javascript:getAppUserId('" + addressBean + "')");
                getGoodCanBuy();
                break;
            case BaseEvent.TYPE_WEB_GUIGE:
                // Keeps the picked spec and its id, then tells the page to show it.
                CheckProductBean.DataBean databean = (CheckProductBean.DataBean) baseEvent.data;
                selectGuige = databean;
                if (databean != null){
                    guigeId = databean.getId();
                    web.loadUrl("javascript:refreshSpecification('" + databean.getId() + "')");
                }
                break;

            case BaseEvent.TYPE_WEB_ADDRESS://切换地址
                String areaPath = (String) baseEvent.data;
                // The page is told about a non-empty area path, and buyability is re-checked in
                // every case.
                if (!TextUtils.isEmpty(areaPath)) {
                    web.loadUrl("javascript:refreshArea('" + areaPath + "')");
                }
                getGoodCanBuy();
                break;
        }
    }
}
