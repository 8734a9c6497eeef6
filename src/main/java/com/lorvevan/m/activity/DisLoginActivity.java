/*
 * Settings screen that shows the user's nickname, avatar, pay-password state and binding state,
 * and offers logout, cache clearing, WeChat binding and links to related screens. initData asks
 * DisLoginPresenter for the personal data. The reply comes back through getPersonal, which fills
 * the labels and saves the data with SpUtil, so the click handlers can read the flags back later.
 * Logout goes through a confirmation popup and then mPresenter.getDisLogin, whose reply in
 * getDisLogin resets the stored user and returns to LoginActivity. Holding the title down for five
 * seconds opens a dialog that rewrites BaseUrl.youjia.
 */
package com.lorvevan.m.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.me.AuthenticationActivity;
import com.lorvevan.m.activity.me.PayPasswordActivity;
import com.lorvevan.m.activity.me.PersonalActivity;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.bean.DisLoginBean;
import com.lorvevan.m.bean.WechatCodeEvent;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.presenter.DisLoginPresenter;
import com.lorvevan.m.utils.CleanDataUtils;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.DisLoginView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DisLoginActivity extends BaseActivity<DisLoginView, DisLoginPresenter> implements DisLoginView {

    //    退出登录
    @BindView(R.id.dis_login)
    Button disLogin;
    //设置返回
    @BindView(R.id.img_back)
    ImageView mImgBack;
    //标题
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    //用户数据
    @BindView(R.id.me_setting_user_img)
    ImageView meSettingUserImg;
    //昵称
    @BindView(R.id.me_setting_user_nickname)
    TextView meSettingUserNickname;
    //进入用户个人信息界面
    @BindView(R.id.me_setting_user)
    RelativeLayout meSettingUser;
    //设置支付密码
    @BindView(R.id.me_setting_zhifu_tv)
    TextView meSettingZhifuTv;
    //进入支付密码
    @BindView(R.id.me_setting_zhifu)
    RelativeLayout meSettingZhifu;
    //指纹
    @BindView(R.id.me_setting_pay_finger_tv)
    TextView meSettingPayFingerTv;
    //进入指纹
    @BindView(R.id.me_setting_pay_finger)
    RelativeLayout meSettingPayFinger;
    //绑定微信
    @BindView(R.id.me_setting_bindwechat_tv)
    TextView meSettingBindwechatTv;
    //进入微信
    @BindView(R.id.me_setting_bindwechat)
    RelativeLayout meSettingBindwechat;
    //绑定qq
    @BindView(R.id.me_setting_bindqq_tv)
    TextView meSettingBindqqTv;
    //进入qq
    @BindView(R.id.me_setting_bindqq)
    RelativeLayout meSettingBindqq;
    //清除缓存
    @BindView(R.id.me_setting_clearcache_tv)
    TextView meSettingClearcacheTv;
    //进入清除
    @BindView(R.id.me_setting_clearcache)
    RelativeLayout meSettingClearcache;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    /**
     * Read from the stored user only when the profile row is tapped; an empty value keeps
     * PersonalActivity from opening.
     */
    private String token;
    /**
     * Created in initView, and bindWeChat depends on it, so a WeChat bind must not start before
     * initView has run.
     */
    private IWXAPI api;
    /**
     * Last personal data returned by the presenter; it can be null when the reply carries none.
     */
    private PersonalCenterBean.DataBean data;
    /**
     * Kept so onDestroy can dismiss a confirmation popup that is still showing.
     */
    private PopupWindow popupWindow;

    //    切换环境
    Long lastTime = 0L;
    /**
     * Message 0 is posted with a 5000 ms delay when the title is pressed, and it is removed if the
     * press ends sooner; if it is still pending at that point, handleMessage opens the environment
     * dialog. Created during field initialisation, so it runs on the activity's main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showPpForNet();
        }
    };

    @Override
    protected DisLoginPresenter initPresenter() {
        return new DisLoginPresenter();
    }

    @Override
    protected void initData() {
        // The reply arrives in getPersonal; until then the labels are not filled from user data.
        mPresenter.getPersonal();
    }


    //    切换环境 请求
    private void showPpForNet() {
        // A new dialog and EditText are built on each call; the EditText is the dialog's only
        // content.
        final EditText inputServer = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        inputServer.setHint("0是线上，00是测试184，183是183,其他请输入IP");
        builder.setTitle("切环境").setIcon(android.R.drawable.ic_dialog_info).setView(inputServer).setNegativeButton("Cancel", null);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (inputServer.getText().toString().trim()) {
                            case "0":
                                BaseUrl.youjia = "https://shop.example/boot/";
                                break;
                            case "00":
                                BaseUrl.youjia = "http://10.0.1.184/boot/";
                                break;
                            case "183":
                                BaseUrl.youjia = "http://10.0.1.183/boot/";
                                break;
                            case "":

                                break;
                            default:
                                BaseUrl.youjia = "http://" + inputServer.getText().toString().trim() + "/";
                                break;
                        }
                    }
                });
        builder.show();
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dislogin;
    }


    @Override
    protected void initView() {
        mTvTitle.setText(R.string.string_setting);
        // Cache size is read here and again after clearing; any exception leaves the label
        // unchanged.
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            meSettingClearcacheTv.setText(totalCacheSize);
        } catch (Exception e) {
        }

//     微信api实例，并且设置app_id
        api = WXAPIFactory.createWXAPI(this, BaseApp.getRes().getString(R.string.wechat_appid), false);
        // Returns true for every touch on the title, so the up event of a press is delivered here
        // as well; the title has no ordinary click behaviour.
        mTvTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Example: a down at t=0 posts message 0 for t=5000. An up at t=3000 gives
                        // 3000 < 5000 and removes it, so nothing opens. An up at t=6000 comes
                        // after the message has already run, so the dialog is already showing.
                        lastTime = System.currentTimeMillis();
                        handler.sendEmptyMessageDelayed(0, 5000);
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        Long nowTime = System.currentTimeMillis();
                        if ((nowTime - lastTime) < 5000) {
                            handler.removeMessages(0);
                        }
                        lastTime = nowTime;
                    }
                    break;
                }
                return true;
            }
        });
    }


    @Override
    public void getDisLogin(DisLoginBean bean) {
        // Order matters here: the stored user is reset first, then TYPE_EXIT goes out on the
        // default EventBus, then LoginActivity starts and this activity finishes, so Back does not
        // return to the settings screen.
        SpUtil.putUser(null);
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_EXIT));
        startActivity(new Intent(DisLoginActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void getPersonal(PersonalCenterBean bean) {
        data = bean.getData();
        if (bean != null && data != null) {
            // Saving the data here lets onClick read the bind and pay-password flags through
            // SpUtil.getUser() without another request.
            SpUtil.putUser(data);
            meSettingUserNickname.setText(data.getNickname());
            GlideUtil.loadUrlImage(R.mipmap.head_default, R.mipmap.head_default, data.getHeadportrait(), meSettingUserImg, this);
            String payPassword = data.getPayPassword();
            // "0" shows me_setting; any other value, null included, shows me_setting_ok because
            // "0".equals(null) is false.
            if (data != null && "0".equals(payPassword)) {
                meSettingZhifuTv.setText(R.string.me_setting);
            } else {
                meSettingZhifuTv.setText(R.string.me_setting_ok);
            }
            // The same rule applies to both bindings: only "0" shows not bound, and any other
            // value shows bound. The WeChat row's click branch, by contrast, treats only "1" as
            // bound.
            if ("0".equals(data.getBindQQ())) {
                meSettingBindqqTv.setText(R.string.me_setting_nobind);
            } else {
                meSettingBindqqTv.setText(R.string.me_setting_bind);
            }
            if ("0".equals(data.getBindWX())) {
                meSettingBindwechatTv.setText(R.string.me_setting_nobind);
            } else {
                meSettingBindwechatTv.setText(R.string.me_setting_bind);
            }
        }
    }

    @Override
    public void reFreshSetStatus() {
        // Re-fetches personal data; getPersonal then redraws the labels and saves the user again.
        mPresenter.getPersonal();
    }

    /**
     * Single handler for the listed ids; the view binding forwards each click through a debouncing
     * listener. The WeChat and pay-password branches read flags from SpUtil.getUser(), which holds
     * whatever was last saved, for example by getPersonal.
     */
    @OnClick({R.id.rl_notice, R.id.dis_login, R.id.img_back, R.id.me_setting_bindwechat, R.id.me_setting_bindqq, R.id.me_setting_clearcache_tv, R.id.me_setting_user, R.id.me_setting_zhifu_tv, R.id.rl_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_notice:
                startActivity(new Intent(this, NoticeManagerActivity.class));
                break;
            case R.id.dis_login:
                logout(false);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.me_setting_bindwechat:
                // "1" counts as bound, and the click unbinds with type "2", the same code that
                // receiveWechatCode passes to bindWechatOrQQ. Any other value starts a new WeChat
                // authorization.
                if ("1".equals(SpUtil.getUser().getBindWX())) {
                    unBind("2");
                } else {
                    bindWeChat();
                }
                break;
            case R.id.me_setting_clearcache_tv:
                cache();
                break;
            case R.id.me_setting_user:
                token = SpUtil.getUser().getAppToken();
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(DisLoginActivity.this, PersonalActivity.class));
                }
                break;
            case R.id.me_setting_zhifu_tv:
                // "1" goes to AuthenticationActivity; any other value, null included, goes to
                // PayPasswordActivity.
                if ("1".equals((SpUtil.getUser().getPayPassword()))) {
                    startActivity(new Intent(this, AuthenticationActivity.class));
                } else {
                    startActivity(new Intent(this, PayPasswordActivity.class));
                }
                break;
            case R.id.rl_del:
                startActivity(new Intent(this, AccountSafeActivity.class));
                break;
        }
    }

    //    解绑微信或QQ
    private void unBind(String type) {
        mPresenter.unBind(type);
    }

    //清理缓存
    private void cache() {
        // Clears the WebView cache using the application instance, then the app cache, then reads
        // the size again so the label shows what remains. A failure partway through leaves the
        // label at its previous value and prints the stack trace.
        try {
            CleanDataUtils.clearWebViewCache(BaseApp.getInstance());
            CleanDataUtils.clearAllCache(this);
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            meSettingClearcacheTv.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //退出登录
    private void logout(boolean logoff) {
        // With no token, the user is sent to LoginActivity and shown a toast, and no request is
        // made. Otherwise the user must confirm in a popup before the server call. onClick always
        // passes false.
        if (TextUtils.isEmpty((SpUtil.getUser().getAppToken()))) {
            startActivity(new Intent(DisLoginActivity.this, LoginActivity.class));
            toastShort("您没有登录，不用退出");
        } else {
            pop_dislogin(logoff);
        }
    }

    //    弹出退出登录
    private void pop_dislogin(boolean logoff) {
        View items = LayoutInflater.from(this).inflate(R.layout.pop_back, null);
//        创建popupwindow对象
        popupWindow = new PopupWindow(items, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
//        获取视图  提示，取消  继续
        TextView tv = items.findViewById(R.id.tv_call);
        // logoff only selects the prompt text; Confirm makes the same getDisLogin call either way.
        if (logoff) {
            tv.setText("确定注销该用户？");
        } else {
            tv.setText("确定退出登录?");
        }

//       取消
        TextView give = items.findViewById(R.id.give);
//        继续
        TextView continues = items.findViewById(R.id.continues);
        continues.setText("确定");
        popupWindow.setContentView(items);
        // Width is 70% of the screen width, truncated to an int: a 1080 px wide screen gives (int)
        // 756.0 = 756 px.
        int i = (int) (ScreenUtils.getScreenWidth() * 0.7);
        popupWindow.setWidth(i);
        // A background drawable together with setOutsideTouchable lets a tap outside the popup
        // close it, and that also fires the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
//      取消点击事件
        give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
//       继续   点击
        continues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lifts the dim before the request; the reply lands in
                // getDisLogin.
                popupWindow.dismiss();
                mPresenter.getDisLogin();
            }
        });
        // Dimming is applied before the popup shows. The dismiss listener restores alpha 1 however
        // the popup closes: Cancel, Confirm, an outside tap or onDestroy.
        bgAlpha(0.5f);
        popupWindow.showAtLocation(items, Gravity.CENTER, 0, 0);
//        关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });

    }

    //    pp显示灰色背景
    private void bgAlpha(float f) {
        // Changes the alpha of this activity's own window, not the popup's. FLAG_DIM_BEHIND is
        // added on every call and is not cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void logMap(Map<String, String> map) {
        for (Map.Entry<String, String> next : map.entrySet()) {
            Logger.print("logMap: " + next.getKey() + "," + next.getValue());
        }
    }

    /**
     * EventBus subscriber for the authorization result. An empty or null code counts as a failure
     * and shows a toast; a non-empty code goes to the presenter with type "2" to bind.
     */
    @Subscribe
    public void receiveWechatCode(WechatCodeEvent wechatCodeEvent) {
        String code = wechatCodeEvent.code;
        if (!TextUtils.isEmpty(code)) {
            //绑定微信
            mPresenter.bindWechatOrQQ("2", code);
        } else {
            toastShort(BaseApp.getRes().getString(R.string.wechat_login_fail));
        }
    }

    //绑定微信
    private void bindWeChat() {
        // The request is sent only when the client is installed. This method returns right after
        // sending; binding continues only when receiveWechatCode gets a WechatCodeEvent.
        if (!api.isWXAppInstalled()) {
            toastShort(BaseApp.getRes().getString(R.string.wechat_uninstall));
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "youjia";
            api.sendReq(req);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the default EventBus, then dismisses a showing popup, which runs its
        // dismiss listener and restores alpha. It then removes pending message 0 so the
        // environment dialog cannot open after destruction, and only afterwards nulls the handler.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        // Either event type re-fetches personal data, so the labels and the saved user are
        // refreshed.
        if (event.typeCode == BaseEvent.TYPE_GET_USER || event.typeCode == BaseEvent.TYPE_SET_PAYWORD_SUCCESS) {
            //重新请求个人信息
            mPresenter.getPersonal();
        }
    }
}
