/*
 * Signs a user in either with a phone number plus SMS code or through WeChat authorization, and
 * both paths are gated on the agreement checkbox. initView registers on EventBus, creates the
 * WXAPI client and builds the tappable agreement text; initListener wires clicks and input
 * watchers; initData fills the device fields sent with each login. A code request starts a
 * 60-second countdown and asks LoginPresenter to send the SMS. A successful login stores the user
 * and posts TYPE_GET_USER, which this activity receives and finishes on; the WeChat code arrives
 * as a WechatCodeEvent.
 */
package com.lorvevan.m.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.bean.VerityBean;
import com.lorvevan.m.bean.WechatCodeEvent;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.presenter.LoginPresenter;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.StringUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.LoginView;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView, View.OnClickListener {

    private static final String TAG = "LoginActivity";
    /**
     * 获取验证码
     */
    @BindView(R.id.ll_code)
    LinearLayout llCode;

    /**
     * Login type codes sent to the presenter: loginType goes with a phone and SMS code, and
     * weChatType goes with a WeChat authorization code.
     */
    private String weChatType = "2";//微信
    private String qqType = "3";//QQ
    private String loginType = "1";//验证码
    /**
     * Third-party code slot for phone logins; it stays empty, and the WeChat path passes the
     * event's code in the same argument position instead.
     */
    private String code = "";
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    /**
     * Set as a side effect of getHostIp and sent with the SMS request; it stays null if no
     * non-loopback address has been found.
     */
    private String ip;
    private String equipment = "Android";
    private String imei;
    /**
     * Stays "0" if the package lookup in VersionCodeUtil fails.
     */
    private String versionCode = "0";
    /**
     * A new timer is created on each valid code request in getVerity; it is kept so onDestroy can
     * cancel it.
     */
    private MyCountDownTimer timer;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.wx)
    ImageView wx;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll)
    LinearLayout ll;


    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    protected int getRootId() {
        // Pads the layout below the status bar by statusBarH and returns 0 instead of a root view
        // id.
        ll.setPadding(0, statusBarH, 0, 0);
        return 0;
    }


    /**
     * wx
     */
    private IWXAPI api;

    @Override
    protected void initView() {

        // The guard avoids EventBus throwing when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The client is created and registered with the app id from resources before weChat() can
        // send an auth request through it.
        api = WXAPIFactory.createWXAPI(this, BaseApp.getRes().getString(R.string.wechat_appid), false);
        api.registerApp(BaseApp.getRes().getString(R.string.wechat_appid));
        initTvAgree();
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        llCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        wx.setOnClickListener(this);

        // Both watchers call checkInput after every edit, so the login button's background follows
        // whether both fields are filled.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInput();
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInput();
            }
        });
    }

    @Override
    protected void initData() {
        getPhoneIMEI();
        VersionCodeUtil();
    }

    void checkInput(){
        // Only presence is checked here, after trimming, so a field holding only spaces counts as
        // empty; length rules are enforced later in getLogin.
        if(TextUtils.isEmpty(etPhone.getText().toString().trim()) || TextUtils.isEmpty(etCode.getText().toString().trim())){
            btnLogin.setBackground(getResources().getDrawable(R.drawable.co_8_so_ccc));
        }else{
            btnLogin.setBackground(getResources().getDrawable(R.drawable.co_8_so_main2));
        }
    }

    /**
     * 获取版本号
     * @return 当前应用的版本号
     */
    private String VersionCodeUtil(){
        // On failure the exception is printed and versionCode keeps its previous value.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionCode =  String.valueOf(info.versionCode) ;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode ;
    }

    /**
     * IMEI 不再读取，始终为空字符串
     */
    private String getPhoneIMEI(){
        imei = "";
        return imei;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.wx:
                // Both login paths need the agreement box ticked; requesting a code does not.
                if(checkSelectAgree()){
                    weChat();
                }
                break;
            case R.id.btn_login:
                if(checkSelectAgree()){
                    getLogin();
                }
                break;
            case R.id.ll_code:
                getVerity();
                break;
        }
    }

    public boolean checkSelectAgree(){
        // The dialog does not block. With the box unticked this returns false at once, and the
        // agree button in the dialog only ticks the box, so the user must tap login again.
        if(!cb.isChecked()){
            DialogUtil.showDialog(this, "请勾选同意用户协议和隐私政策，\n即可进入哦~", "同意", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb.setChecked(true);
                }
            }, "拒绝", null, true);
        }
        return cb.isChecked();
    }

    private void getLogin() {
        String phone = etPhone.getText().toString().trim();
        // The phone is trimmed but the code is not, so a code with a trailing space fails the
        // six-character check.
        String code = etCode.getText().toString();

        // Requires exactly 11 characters for the phone and 6 for the code; the content is not
        // checked here, unlike the digit pattern in getVerity.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.showCenterToast("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(code) || code.length() != 6) {
            ToastUtil.showCenterToast("请输入正确验证码");
            return;
        }
        mPresenter.getPhoneLogin(phone,code, loginType, this.code, equipment,imei,versionCode);
    }


    private void getVerity() {
        // Refreshes the ip field before it is sent with the code request.
        getHostIp();
        String phone = etPhone.getText().toString().trim();
        // Accepts a 1 followed by ten digits, 11 characters in all; a 10-digit entry or one
        // containing a letter shows the custom toast instead.
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");       // pattern即是正则表达式。
        if (!TextUtils.isEmpty(phone) && pattern.matcher(phone).matches()) {
            // 60000 ms with 1000 ms ticks. The countdown starts before the request result is
            // known, and onTick keeps the code button unclickable for the whole period.
            timer = new MyCountDownTimer(60000,1000);
            timer.start();
            mPresenter.getVerityLogin(phone,"2",ip,StringUtil.getPhoneMd5Content(phone));
        } else {
            getToast();
        }
    }

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            llCode.setClickable(false);
            // Integer division truncates, so 42500 ms left shows "42s".
            tvCode.setText((l/ 1000)  + "s");
            tvCode.setTextColor(0xff999999);
            tvCode.setBackground(getResources().getDrawable(R.drawable.co4_st9));
        }

        @Override
        public void onFinish() {
            // When the 60 seconds end, the code button becomes clickable again and gets back its
            // label and colors.
            llCode.setClickable(true);
            tvCode.setText("获取验证码");
            tvCode.setTextColor(getResources().getColor(R.color.main2));
            tvCode.setBackground(getResources().getDrawable(R.drawable.co4_st_main));
        }
    }

    /**
     * Builds a centered toast from the toast_common layout on each call instead of using
     * ToastUtil.
     */
    private void getToast() {
        View view = getLayoutInflater().inflate(R.layout.toast_common, null);
        Toast baseToast = new Toast(getApplicationContext());
        baseToast.setGravity(Gravity.CENTER, 0, 0);
        baseToast.setView(view);
        TextView tv_toast = view.findViewById(R.id.login_toast_textview);
        tv_toast.setText("请输入正确手机号码");
        baseToast.show();
    }

    /**
     * 获取ip地址
     */
    private String getHostIp() {
        // Walks every interface and returns the first non-loopback address found, which may be
        // IPv4 or IPv6 depending on enumeration order. It returns null if there is none or a
        // SocketException occurs.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumI = intf.getInetAddresses(); enumI.hasMoreElements(); ) {
                    InetAddress inetAddress = enumI.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return (ip = inetAddress.getHostAddress());
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private void weChat() {
        // Asks WeChat for authorization with the user-info scope; the resulting code is expected
        // back as a WechatCodeEvent handled by receiveWechatCode.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "examplemall";
        api.sendReq(req);
    }


    private void logMap(Map<String, String> map) {
        // Writes each entry to the debug log as key,value.
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String val = entry.getValue();
            Logger.logD(TAG, "logMap: " + key + "," + val);
        }
    }

    @Override
    public void getUserLoginDatas(PersonalCenterBean baseBean) {

        // Only retcode "200" counts as success: the user is saved and TYPE_GET_USER is posted with
        // the user's id, which onMainEventBus below turns into finish(). Any other code shows the
        // server's message.
        if ("200".equals(baseBean.getRetcode())) {
            SpUtil.putUser(baseBean.getData());
            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_GET_USER,baseBean.getData().getId()));
        }else{
            ToastUtil.showCenterToast(baseBean.getRetmsg());
        }

    }

    @Override
    public void getPhoneLoginNoteDatas(VerityBean baseBean) {

    }

    @Override
    public void go2MainActivity() {
        finish();
    }

    @Override
    public void go2BindActivity(String token ,String type){
        // Passes the token and login type on to BindPhoneActivity; this activity stays open.
        BindPhoneActivity.startAct(this,token,type);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initTvAgree() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goH5("用户协议", BaseUrl.getH5Host()+"/#/userAgreements");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main2));
                ds.setUnderlineText(false);      //去除超链接的下划线
                ds.clearShadowLayer();
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goH5("隐私政策", BaseUrl.getH5Host()+"/#/privacyPolicy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main2));
                ds.setUnderlineText(false);      //去除超链接的下划线
                ds.clearShadowLayer();
            }
        };
        SpannableString stringBuilder = new SpannableString("我已阅读并同意星河云购电商平台用户协议和隐私政策");
        // Indices are character offsets in the agreement text. 15 to 19 covers the four
        // user-agreement characters and 20 to 24 the four privacy-policy characters, so the
        // joining character at 19 is not clickable.
        stringBuilder.setSpan(clickableSpan, 15, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(clickableSpan2, 20, 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgree.setText(stringBuilder);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
        // transparent highlight color hides the tap flash.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgree.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    private void goH5(String name, String url) {
        Intent intent = new Intent(this, FunctionWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("web_name", name);
        startActivity(intent);
    }


    /**
     * The default thread mode runs this on the posting thread; an empty code shows the failure
     * toast instead of calling the presenter.
     */
    @Subscribe
    public void receiveWechatCode(WechatCodeEvent event){

        String code = event.code;
        if(!TextUtils.isEmpty(code)){
            // A WeChat login sends empty phone and SMS fields and puts the authorization code in
            // the third-party code slot.
            mPresenter.getPhoneLogin("","",weChatType, code, equipment,imei,versionCode);
        }else{
            toastShort(BaseApp.getRes().getString(R.string.wechat_login_fail));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMainEventBus(BaseEvent typeEvent) {
        // Only TYPE_GET_USER is handled: once the login data has been stored, the screen closes.
        if(typeEvent.typeCode == BaseEvent.TYPE_GET_USER){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
