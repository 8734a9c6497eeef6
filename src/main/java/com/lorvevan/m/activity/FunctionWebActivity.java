/*
 * Hosts an H5 page in an X5 WebView and connects it to native screens and payment dialogs.
 * initData builds the starting URL, registers an AndroidJs object (given this activity and the
 * WebView) as the page's "$App" interface, loads the page and installs the clients. Link taps stay
 * in the WebView only for the H5 host or the starting URL's host. Native results flow back to the
 * page as javascript: URLs driven by EventBus events, and file-chooser callbacks wait in fields
 * until onActivityResult answers them. Payment chains a password popup, a presenter call and a
 * result popup whose text decides whether to open the order list.
 */
package com.lorvevan.m.activity;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.shuhao.webchromeclient.FileChooserWebChromeClient;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.lorvevan.m.AndroidJs;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.me.PayPasswordActivity;
import com.lorvevan.m.activity.order.PayActivity;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.bean.CheckProductBean;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.SaleAddressBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.order_bean.PayMethodBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.model.OrderModel;
import com.lorvevan.m.model.SelectPayModel;
import com.lorvevan.m.presenter.ParticularPresenter;
import com.lorvevan.m.utils.GlideImageLoader;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.utils.Tools;
import com.lorvevan.m.view.ParticularView;
import com.lorvevan.m.widget.IdentifyingCodeView;
import com.lorvevan.m.widget.payview.CustomStatusView;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 承载H5页面的X5 WebView，并通过AndroidJs与页面交互
 */

public class FunctionWebActivity extends BaseActivity<ParticularView, ParticularPresenter> implements ParticularView {
    /**
     * Callback from the older openFileChooser overloads; kept until onActivityResult gets request
     * code FILECHOOSER_RESULTCODE, then cleared so it is answered once.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Callback from onShowFileChooser; onActivityResult answers it with a one-element or empty
     * array and then clears it.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.function_web)
    WebView functionWeb;
    private OrderModel mOrderModel;
    private ImagePicker imagePicker;
    String web_name;
    /**
     * Same value as FILECHOOSER_RESULTCODE_FOR_ANDROID_5, so onActivityResult routes image-grid
     * results into that branch, where they return early unless a file-chooser callback is waiting.
     */
    private final int IMAGE_PICKER = 2;
    /**
     * Starting URL; after initData it carries the appended query parameters, and isTrustedUrl uses
     * its host as the second trusted host.
     */
    String url;

    @Override
    protected ParticularPresenter initPresenter() {
        return new ParticularPresenter();
    }

    @Override
    protected void initView() {
        WebSettings settings = functionWeb.getSettings();
        // Prepends "yjyx" to the default user agent, so every request from this WebView carries
        // that prefix.
        String userAgent = "yjyx" + settings.getUserAgentString();
        settings.setUserAgent(userAgent);
        //设置WebView属性，能够执行Javascript脚本
        settings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);//设置是否使用内置的缩放机制
        settings.setUseWideViewPort(false);

        // 2: compatibility mode
        settings.setMixedContentMode(2);

        // Content and file access are allowed, but pages loaded from file URLs may not read other
        // files or other origins.
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        Log.e("ua", settings.getUserAgentString());

        // Configures the shared ImagePicker here so it is ready before goSelectImage runs.
        initImagePicker();
    }

    /**
     * Starts X5 core initialisation with the application context; the callback only logs whether
     * the view core loaded.
     */
    private void initX5Web() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean loaded) {
                //x5內核初始化完成的回调
                Log.d("app", " onViewInitFinished is " + loaded);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void initImagePicker() {
        // ImagePicker is a singleton, so these settings are shared with any other screen that uses
        // it; goSelectImage later overrides the limit of 4 per call.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new GlideImageLoader());//设置图片加载器
        imagePicker.setShowCamera(true);//显示拍照按钮
        imagePicker.setSelectLimit(4);//设置可选张数
        imagePicker.setCrop(false);
    }


    @Override
    protected void initData() {
        mOrderModel = new OrderModel();
        Intent intent = getIntent();
        web_name = intent.getStringExtra("web_name");
        // Only this one web_name value shows the right-hand button; every other title hides it.
        if ("我的优鲜卡".equals(web_name)) {
            mTvTitleRight.setVisibility(View.VISIBLE);
            mTvTitleRight.setText("去购卡");
            mTvTitleRight.setTextColor(getResources().getColor(R.color.colorFE5E5E));
        } else {
            mTvTitleRight.setVisibility(View.GONE);
        }

        mTvTitleRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                // Acts only while the button still shows its buy-card text, and opens a new
                // instance of this activity on the sale-card page of the H5 host with the app
                // version and user id in the query.
                if ("去购卡".equals(mTvTitleRight.getText())) {
                    Intent intent = new Intent(FunctionWebActivity.this, FunctionWebActivity.class);
                    intent.putExtra("web_name", "优鲜卡");
                    intent.putExtra("url", BaseUrl.getH5Host() + "/#/saleCardPage" + "?version=v"+Tools.getVersionName()+"&userId=" + SpUtil.getUserId());
                    startActivity(intent);
                }
            }
        });
        url = intent.getStringExtra("url");
        //处理js交互
        androidJs = new AndroidJs(this, this, functionWeb);
        // Page scripts reach the bridge as $App; it must be added before loadUrl so the first page
        // can already call it.
        functionWeb.addJavascriptInterface(androidJs, "$App");

        // An empty or missing url skips this and is loaded as it came. tempTime is whole hours
        // since the epoch, e.g. 1,000,000,000,000 ms / 3,600,000 = 277,777, so loads within the
        // same hour share one URL. The separator depends on an existing query: "…/a?x=1" gets
        // "&tempTime=…", "…/a" gets "?tempTime=…".
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url = url + "&tempTime=" + System.currentTimeMillis() / (1000 * 60 * 60)+ "&appVersion=" + Tools.getVersionName()+ "&areaIdPath="+SpUtil.getAreaIdPath();
            } else {
            url = url + "?tempTime=" + System.currentTimeMillis() / (1000 * 60 * 60)+ "&appVersion=" + Tools.getVersionName()+ "&areaIdPath="+SpUtil.getAreaIdPath();
            }
        }
        functionWeb.loadUrl(url);
        Logger.logE("webView url == ", url);
        // The loading indicator is hidden by webChromeClient once progress reaches 100.
        showLoading();
        functionWeb.setWebViewClient(new WebViewClient() {
            // Always returns true, so the WebView never follows a link on its own; trusted links
            // are reloaded here in the same view and all others are handed to openOutside.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //自己处理：受信任的页面在本WebView内打开，其他链接交给系统处理
                if (isTrustedUrl(url)) {
                    view.loadUrl(url);
                } else {
                    openOutside(url);
                }
                //返回true表示消费了本次点击，交由应用程序自己处理，返回false，则交给webView处理
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Posted to the UI thread because it sets a view.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page title is used only when no web_name was passed and the title
                        // does not start with "http"; e.g. a page without a title tag that reports
                        // its URL as title falls back to web_name, which may itself be empty.
                        if (TextUtils.isEmpty(web_name) && !TextUtils.isEmpty(webView.getTitle()) && !webView.getTitle().startsWith("http")) {
                            mTvTitle.setText(webView.getTitle());
                        } else {
                            mTvTitle.setText(web_name);
                        }

                    }
                });
            }

        });
        functionWeb.setWebChromeClient(webChromeClient);
    }


    /**
     * Kept in a field so the input listener and close icon can dismiss the same popup.
     */
    EasyPopup pwdPop;

    /**
     * Shows the six-digit password popup only when the stored user's payPassword flag equals "1";
     * otherwise it opens PayPasswordActivity to set one. json is passed unchanged to the
     * presenter.
     */
    public void payPwdPop(String json) {
        if ("1".equals(SpUtil.getUser().getPayPassword())) {
            View view1 = View.inflate(this, R.layout.pop_pay_input_pwd, null);
            IdentifyingCodeView icv = view1.findViewById(R.id.icv);
            ImageView img = view1.findViewById(R.id.img_close);
            pwdPop = EasyPopup.create();
            pwdPop.setContentView(view1)
                    .setBackgroundDimEnable(true)
                    //屏幕透明度0.0f-1.0f 1.0f完全不透明
                    .setDimValue(0.7f)
                    .setWidth(ScreenUtils.getScreenWidth())
                    .showAtLocation(view1, Gravity.CENTER, 0, 0);
            icv.requestFocus();
            Tools.openKeybord(icv.et);

            icv.setOnEditorActionListener(new IdentifyingCodeView.OnEditorActionListener() {
                @Override
                public void onTextChanged(String content) {
                    // Fires once the sixth digit is typed: keyboard and popup close first, then
                    // pickUpGoods runs and showPayPp shows the result popup in its loading state.
                    if (content.length() == 6) {
                        icv.clearFocus();
                        Tools.closeKeyBoard(FunctionWebActivity.this, icv);
                        pwdPop.dismiss();
                        //用于调用支付
                        mPresenter.pickUpGoods(json, content);
                        showPayPp();
                    }
                }

                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // Returning false leaves the editor action to default handling.
                    return false;
                }
            });

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pwdPop.dismiss();
                }
            });
        } else {
            startActivity(new Intent(FunctionWebActivity.this, PayPasswordActivity.class));
        }

    }
    /**
     * No-op until showPayPp has created payPp; the text set here is what the result popup's click
     * handler compares to decide on paySuccess.
     */
    @Override
    public void youPaySuccess() {
        if (payPp != null) {
            CustomStatusView statusView = payPp.getContentView().findViewById(R.id.csv);
            statusView.loadSuccess();
            TextView tv = payPp.getContentView().findViewById(R.id.tv_result);
            tv.setText("成功");
        }
    }

    @Override
    public void showPayFail() {
        if (payPp != null) {
            CustomStatusView statusView = payPp.getContentView().findViewById(R.id.csv);
            statusView.loadFailure();
            TextView tv = payPp.getContentView().findViewById(R.id.tv_result);
            tv.setText("失败");
        }
    }
    /**
     * Opens the order list on the pending-shipment tab, then posts TYPE_PAY_SUCCESS, which
     * onMainEventBus here handles by finishing this activity.
     */
    void paySuccess() {
        Intent intent = new Intent(this, MeDingdanActivity.class);
        //待发货tab
        intent.putExtra("s", "待发货");
        startActivity(intent);
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_PAY_SUCCESS));
    }
    public PopupWindow payPp;
    public CustomStatusView customStatusView;

    /**
     * Bottom popup three fifths of the screen high, e.g. 1920 px gives 1152 px, started in the
     * loading state until youPaySuccess or showPayFail changes it.
     */
    private void showPayPp() {
        Tools.closeKeyBoard(this);
        View inflate = View.inflate(this, R.layout.pop_pay_success, null);
        customStatusView = inflate.findViewById(R.id.csv);
        TextView tv = inflate.findViewById(R.id.tv_result);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the result text is not the success text, including while still loading, a
                // tap only dismisses.
                if ("成功".equals(tv.getText().toString().trim())) {
                    payPp.dismiss();
                    paySuccess();
                } else {
                    payPp.dismiss();
                }
            }
        });

        customStatusView.loadLoading();
        payPp = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 3 / 5);
        payPp.setBackgroundDrawable(getResources().getDrawable(R.drawable.pp_corner_bg));
        // Touches outside do not dismiss it, so only the result text tap closes it.
        payPp.setOutsideTouchable(false);
        payPp.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        bgAlpha(0.7f);
        payPp.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹出框消失时，背景恢复为1f
                bgAlpha(1f);
            }
        });
    }

    /**
     * Dims by lowering the whole window's alpha; FLAG_DIM_BEHIND is added on every call and only
     * alpha is restored on dismiss.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The back icon is made to behave like the hardware back key, so onKeyDown handles
                // page history the same way.
                actionKey(KeyEvent.KEYCODE_BACK);
                break;
        }

    }
    /**
     * Runs on a new thread because Instrumentation.sendKeyDownUpSync waits for the event to be
     * handled and cannot be called from the main thread; any exception is only printed.
     */
    public void actionKey(final int keyCode) {
        new Thread() {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(keyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    //当我们按下返回按钮时WebView就会后退一个页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back while the WebView has history; otherwise normal activity handling closes
        // the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && functionWeb.canGoBack()) {
            functionWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (functionWeb.canGoBack()) {
            functionWeb.goBack();
        } else {
            finish();
        }
    }

    /**
     * Asks for the camera group with a rationale dialog whose positive button resumes the request.
     * Granted opens the image grid; denied still opens it when storage is already granted, and
     * otherwise does nothing. The result returns under IMAGE_PICKER.
     */
    public void goSelectImage(int selectLimit) {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.CAMERA)
                .rationale((context, data, executor) -> {
                    new AlertDialog.Builder(context)
                            .setTitle("示例商城需要申请摄像头权限")
                            .setMessage("示例商城需要申请摄像头拍摄权限以便您能通过扫一扫、上传照片实现扫描二维码、评价晒单、售后服务。拒绝或取消授权不影响使用其他服务")
                            .setPositiveButton("好的", (dialog, which) -> executor.execute())
                            .setNegativeButton("取消", null).create().show();
                })
                .onDenied(data -> {
                    if (AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
                        Intent intent = new Intent();
                        // Overrides the singleton's limit of 4 for this and later selections.
                        imagePicker.setSelectLimit(selectLimit);
                        intent.setClass(this, ImageGridActivity.class);
                        startActivityForResult(intent, IMAGE_PICKER);
                    }
                })
                .onGranted(data -> {
                    Intent intent = new Intent();
                    imagePicker.setSelectLimit(selectLimit);
                    intent.setClass(this, ImageGridActivity.class);
                    startActivityForResult(intent, IMAGE_PICKER);
                })
                .start();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
    /**
     * Created with the activity and installed in initData.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Progress callbacks are moved to the UI thread before touching the loading
                    // view; lower values leave it showing.
                    if (newProgress == 100) {
                        hideLoading();
                    }
                }
            });
        }

        /**
         * 扩展浏览器上传文件
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            //上传文件,只要调用这个方法打开图库就可以了
            openFileChooserImpl(uploadMsg);
        }

        // Each openFileChooser overload ignores acceptType and capture and always asks for images.
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooserImpl(uploadMsg);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooserImpl(uploadMsg);
        }


        @Override
        public boolean onShowFileChooser(
                WebView mWebView,
                ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the callback will be answered, which
            // onActivityResult does.
            onenFileChooseImpleForAndroid(filePathCallback);
            return true;
        }

    };

    /**
     * Replaces any earlier pending callback with uploadMsg before starting the picker.
     */
    public void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    public void onenFileChooseImpleForAndroid(ValueCallback<Uri[]> filePathCallback) {

        mUploadMessageForAndroid5 = filePathCallback;

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);

        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);

        contentSelectionIntent.setType("image/*");

        // Wraps the content request in a system chooser so the user picks which app supplies the
        // image.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);

        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);

        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");

        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri result;
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            // A cancelled pick or missing data gives null, which is passed to the callback so the
            // page stops waiting.
            result = data == null || resultCode != RESULT_OK ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            // Cleared so a later result cannot reach the same callback again.
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5) return;
            // Only data.getData() is read, so one URI at most is returned; e.g. a cancel gives
            // RESULT_CANCELED and the page receives an empty array.
            result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }
    }
    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        switch (event.typeCode) {
            case BaseEvent.TYPE_GET_USER:
                String data = (String) event.data;
                // Calls the page's getAppUserId with the event data as a single-quoted string
                // argument.
                functionWeb.loadUrl("javascript:getAppUserId('" + data + "')");
                break;
            case BaseEvent.TYPE_PAY_SUCCESS:
                // Also receives the event posted by this activity's own paySuccess.
                finish();
                break;
            case BaseEvent.TYPE_CHANGE_ADDRESS://更新地址
                CheckShipAddressBean.DataBean bean = (CheckShipAddressBean.DataBean) event.data;
                String jsonString = JSON.toJSONString(bean);
                if (bean != null) {
                    // escape for a single-quoted JS string literal
                    String escaped = jsonString.replace("\\", "\\\\").replace("'", "\\'");
                    functionWeb.loadUrl("javascript:getAddress('" + escaped + "')");
                }
                break;
            default:
                break;
        }
    }
    /**
     * 查询支付方式，成功后进入支付页面
     */
    public void payOrder(final String orderId) {
        // Queries the pay methods for orderId; retcode "200" opens PayActivity with the order id,
        // any other code goes to onFail with retmsg, and a null result is ignored.
        SelectPayModel selectPayModel = new SelectPayModel();
        selectPayModel.setSelectPay(new ResultCallBack<PayMethodBean>(this) {
            @Override
            public void onSuccess(PayMethodBean payMethodBean) {
                if (payMethodBean != null) {
                    if ("200".equals(payMethodBean.getRetcode())) {
                        startActivity(new Intent(FunctionWebActivity.this, PayActivity.class).putExtra("orderid", orderId));
                    } else {
                        onFail(payMethodBean.getRetmsg());
                    }
                }

            }
        }, orderId);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_functionweb;
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the base class tears down the activity.
        releaseWebView(functionWeb);
        super.onDestroy();
    }

    /**
     * Only exact host matches count; scheme, port and path are ignored. A URL without a host, such
     * as a javascript: link, returns false and goes to openOutside, and a subdomain such as
     * sub.example.com does not match example.com.
     */
    private boolean isTrustedUrl(String target) {
        String host = Uri.parse(target).getHost();
        if (host == null) {
            return false;
        }
        return host.equals(Uri.parse(BaseUrl.getH5Host()).getHost())
                || (url != null && host.equals(Uri.parse(url).getHost()));
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    /**
     * This and the ParticularView callbacks below have empty bodies, so those presenter results
     * are not used on this screen.
     */
    @Override
    public void getGouwuSuccess(InquiryShopping inquiryShopping) {

    }

    @Override
    public void getGuiGeSuccess(CheckProductBean checkProductBean) {

    }

    @Override
    public void getConfirmDataSuccess(SettlementBean data) {
    }

    @Override
    public void checkBuyPermisionSuccess(SaleAddressBean data) {
    }

    @Override
    public void insertShopingSuccess(ArrayList<DataBean> data) {
    }

    @Override
    public void getKefuSuccess(KefuMsgBean kefuBean) {

    }
    @Override
    public void getMineAddressSuccess(List<CheckShipAddressBean.DataBean> dataBeanList) {

    }

    @Override
    public void doSaveSuccess(BaseBean baseBean) {

    }
    /**
     * Set in initData and kept for the WebView's lifetime.
     */
    AndroidJs androidJs;
    FileChooserWebChromeClient fileChooserWebChromeClient;
    /**
     * 删除订单
     */
    public void deleteOrder(final String orderid) {
        if (mOrderModel != null) {
            mOrderModel.deleteOrder(orderid, new ResultCallBack<BaseBean>() {

                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean != null) {
                        if ("200".equals(baseBean.getRetcode())) {
                            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_ORDER));
                            finish();
                        } else {
                            onFail(baseBean.getRetmsg());
                        }
                    }

                }

                @Override
                public void onFail(String msg) {
                    ToastUtil.showCenterToast(msg);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoading();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    hideLoading();
                }
            });

        }
    }

}
