/*
 * Robolectric tests for SMS and WeChat sign-in, phone binding, logout and account deletion, driven
 * through the real activities. SMS codes are read back from server.lastSmsCode, and server state
 * is checked with request() and the saved token. Local state is checked through SpUtil's stored
 * user. Goods put into the local DataBeanDao cart while logged out must reach the server cart
 * after login, and the local table must then be empty. WeChat is simulated: wechatLogin() checks
 * that the WeChat app was launched, then hands a SendAuth.Resp to WXEntryActivity, which takes the
 * flow on to binding or login.
 */
package com.lorvevan.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvevan.m.activity.AccountSafeActivity;
import com.lorvevan.m.activity.BindPhoneActivity;
import com.lorvevan.m.activity.DeleteCodeActivity;
import com.lorvevan.m.activity.DeleteCodeConfirmActivity;
import com.lorvevan.m.activity.DisLoginActivity;
import com.lorvevan.m.activity.GoodsActivity;
import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.activity.MainActivity;
import com.lorvevan.m.activity.SplashActivity;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.dao.DataBeanDao;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 短信登录、微信登录、绑定手机、退出登录、注销账号。
 */
public class LoginJobsTest extends AppTestBase {
    /**
     * Seeded account with a profile and open orders, as the me-tab values and
     * deleteRefusedWhileOrdersOpen expect.
     */
    private static final String SEED = "13800138000";

    /** 切到"我的"页，等它的视图出来 */
    private static void meTab(MainActivity main) {
        // Page 3 is the "me" tab; its views may not exist right after showPage, hence the wait.
        main.showPage(3);
        waitFor("me tab", () -> main.findViewById(R.id.me_login_tv) != null);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String started(Activity from) {
        // Consumes the next started intent and returns its class name, or null if nothing was
        // started.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** 微信的授权应答送到 WXEntryActivity */
    private static void wechatAnswers(String code, int errCode) {
        // errCode 0 means the user approved; the code is what the app exchanges with the server,
        // and state is the value sent along with it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "examplemall";
        wechatAnswers(resp, WXEntryActivity.class);
    }

    /** 登录页勾选协议、点微信，微信带授权码回来 */
    private static LoginActivity wechatLogin(String code) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.wx).performClick();
        // The launch of the WeChat package is consumed here, so callers only see intents started
        // after the answer.
        assertEquals("com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());
        wechatAnswers(code, 0);
        return login;
    }

    // 4
    @Test
    public void smsLoginShowsProfileOnMeTab() {
        MainActivity main = launch(MainActivity.class, new Intent());
        meTab(main);
        main.findViewById(R.id.me_login_tv).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        LoginActivity login = login(SEED);
        // login() returns the login screen, which finishes itself on success.
        assertTrue(login.isFinishing());
        TextView name = main.findViewById(R.id.me_login_tv);
        waitFor("me tab", () -> "小悦".contentEquals(name.getText()));
        // Points 3200, coin balance 200.00 and 2 saved items come from the seeded profile.
        assertEquals("3200", ((TextView) main.findViewById(R.id.jifen_tv)).getText().toString());
        assertEquals("200.00", ((TextView) main.findViewById(R.id.youdianbi_tv)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_save_num)).getText().toString());
        assertEquals(SEED, SpUtil.getUser().getPhone());
    }

    /** 没登录时放进本机购物车的两件商品，短信登录后进了服务器的购物车，本机清空 */
    @Test
    public void smsLoginUploadsLocalCart() {
        GoodsActivity goods = launch(GoodsActivity.class, new Intent(app(), GoodsActivity.class).putExtra("id", 111).putExtra("name", "苹果"));
        RecyclerView list = goods.findViewById(R.id.rv_search_list);
        // Waiting for position 1 ensures at least two goods rows are bound before both insert
        // buttons are tapped.
        waitFor("goods", () -> list.findViewHolderForAdapterPosition(1) != null);
        for (int i = 0; i < 2; i++) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_classify_insert).performClick();
        DataBeanDao cart = BaseApp.getDaoSession().getDataBeanDao();
        // Logged out, each insert goes to the local DAO, not to the server.
        assertEquals(2, cart.count());
        login("13900139024");
        waitFor("local cart sent", () -> cart.count() == 0);
        // The raw reply must list goods 2 and goods 1, the two rows tapped above.
        waitFor("server cart", () -> request("app/admin/findShoppingCart", SpUtil.getUser().getAppToken(), "").contains("\"goodsId\":\"2\""));
        assertTrue(request("app/admin/findShoppingCart", SpUtil.getUser().getAppToken(), "").contains("\"goodsId\":\"1\""));
    }

    @Test
    public void tenDigitPhoneGetsNoRequest() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // Ten digits fails the phone-format check before any request; the login and send-code
        // buttons each show their own wording.
        type(login, R.id.et_phone, "1380013800");
        type(login, R.id.et_code, "123456");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入正确的手机号", toast());
        login.findViewById(R.id.ll_code).performClick();
        assertEquals("请输入正确手机号码", toast());
        waitFor("idle", () -> true);
        assertNull(ShadowDialog.getLatestDialog());
        // No code was generated for the number and the token stays the empty string.
        assertNull(server.lastSmsCode("1380013800"));
        assertEquals("", SpUtil.getUser().getAppToken());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        String phone = "13600136000";
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.ll_code).performClick();
        waitFor("sms code", () -> server.lastSmsCode(phone) != null);
        // Chooses a code sure to differ from the real one: if the server sent 000000, 111111 is
        // typed instead.
        type(login, R.id.et_code, server.lastSmsCode(phone).equals("000000") ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor("reply", () -> "验证码错误或已过期".equals(toast()));
        assertEquals("", SpUtil.getUser().getAppToken());
        assertFalse(login.isFinishing());
    }

    // 5
    @Test
    public void wechatLoginWithoutPhoneGoesToBind() {
        LoginActivity login = wechatLogin("wx-auth-5");
        // The bind screen is started only after the server replies, so the test waits for it to be
        // queued.
        waitFor("bind screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // Bind type "2" and a non-empty token are what the bind screen needs to finish a WeChat
        // login.
        assertEquals("2", bind.getStringExtra("loginBindType"));
        assertFalse(bind.getStringExtra("appToken").isEmpty());
        assertEquals(true, SpUtil.getParam("is_bind_wechat", false));
        // The login screen stays open and finishes only once binding succeeds (see
        // bindPhoneLogsInAndUploadsLocalCart).
        assertFalse(login.isFinishing());
    }

    @Test
    public void wechatNeedsAgreement() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.wx).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "请勾选同意用户协议和隐私政策，\n即可进入哦~"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // "同意" ticks the box but does not itself start WeChat.
        findText(dialog, "同意").performClick();
        assertTrue(((CheckBox) login.findViewById(R.id.cb)).isChecked());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wechatCancelledGetsFailToast() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.wx).performClick();
        // A cancelled answer carries no code; the app shows a failure toast and opens no progress
        // dialog.
        wechatAnswers(null, SendAuth.Resp.ErrCode.ERR_USER_CANCEL);
        assertEquals("微信登录失败", toast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // 6
    @Test
    public void bindPhoneLogsInAndUploadsLocalCart() throws Exception {
        // Launches the splash via the launcher intent and follows it, like a cold start, before
        // using the app.
        follow(launch(SplashActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())));
        GoodsActivity goods = launch(GoodsActivity.class, new Intent(app(), GoodsActivity.class).putExtra("id", 111).putExtra("name", "水果"));
        RecyclerView list = goods.findViewById(R.id.rv_search_list);
        waitFor("goods", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_classify_insert).performClick();
        DataBeanDao cart = BaseApp.getDaoSession().getDataBeanDao();
        assertEquals(1, cart.count());
        // The id is kept to find this exact goods in the server cart after binding.
        String goodsId = cart.loadAll().get(0).getGoodsId();

        LoginActivity login = wechatLogin("wx-auth-6");
        waitFor("bind screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = (BindPhoneActivity) follow(login);
        String phone = "13900139006";
        type(bind, R.id.et_phone, phone);
        bind.findViewById(R.id.tv_verift).performClick();
        waitFor("sms code", () -> server.lastSmsCode(phone) != null);
        type(bind, R.id.et_verify_code, server.lastSmsCode(phone));
        bind.findViewById(R.id.tv_confirm).performClick();
        // A successful bind finishes both the bind screen and the waiting login screen.
        waitFor("bound", () -> bind.isFinishing() && login.isFinishing());
        String token = SpUtil.getUser().getAppToken();
        assertFalse(token.isEmpty());
        assertEquals(phone, SpUtil.getUser().getPhone());
        waitFor("local cart sent", () -> cart.count() == 0);
        assertTrue(request("app/admin/findShoppingCart", token, "").contains("\"goodsId\":\"" + goodsId + "\""));
    }

    @Test
    public void bindRefusesMalformedPhone() {
        LoginActivity login = wechatLogin("wx-auth-6b");
        waitFor("bind screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = (BindPhoneActivity) follow(login);
        // Starts with 2, so the format check rejects it and no code is sent.
        type(bind, R.id.et_phone, "23800138000");
        bind.findViewById(R.id.tv_verift).performClick();
        assertEquals("请输入正确手机号码", toast());
        assertNull(server.lastSmsCode("23800138000"));
    }

    // 7
    @Test
    public void logoutFromSettings() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        login(SEED);
        String token = SpUtil.getUser().getAppToken();
        meTab(main);
        main.findViewById(R.id.me_setting).performClick();
        DisLoginActivity settings = (DisLoginActivity) follow(main);
        TextView nick = settings.findViewById(R.id.me_setting_user_nickname);
        waitFor("settings", () -> "小悦".contentEquals(nick.getText()));
        settings.findViewById(R.id.dis_login).performClick();
        // Logout asks for confirmation in a popup; "continues" is its confirm button.
        View pop = popup().getContentView();
        assertNotNull(findText(pop, "确定退出登录?"));
        pop.findViewById(R.id.continues).performClick();
        waitFor("logged out", settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), started(settings));
        assertEquals("", SpUtil.getUser().getAppToken());
        // The me tab falls back to the login prompt text once the token is cleared.
        assertEquals(app().getString(R.string.dianlogin), ((TextView) main.findViewById(R.id.me_login_tv)).getText().toString());
        // Retcode 1802 from the server shows the old token was invalidated, not just forgotten
        // locally.
        assertTrue(request("app/my/personalCore", token, "").contains("\"retcode\":\"1802\""));
    }

    @Test
    public void logoutWhenLoggedOut() {
        DisLoginActivity settings = launch(DisLoginActivity.class, new Intent());
        settings.findViewById(R.id.dis_login).performClick();
        // With no token the screen only shows a toast, then opens login.
        assertEquals("您没有登录，不用退出", toast());
        assertEquals(LoginActivity.class.getName(), started(settings));
    }

    // 8
    @Test
    public void deleteAccount() throws Exception {
        // A fresh number with no open orders, so deletion is allowed, unlike SEED.
        String phone = "13700137008";
        login(phone);
        String token = SpUtil.getUser().getAppToken();
        DisLoginActivity settings = launch(DisLoginActivity.class, new Intent());
        settings.findViewById(R.id.rl_del).performClick();
        AccountSafeActivity safe = (AccountSafeActivity) follow(settings);
        // The phone is masked to its first 3 and last 4 digits: 13700137008 → 137****7008.
        assertEquals("137****7008", ((TextView) safe.findViewById(R.id.tv_phone)).getText().toString());
        safe.findViewById(R.id.rl).performClick();
        DeleteCodeActivity notice = (DeleteCodeActivity) follow(safe);
        ((CheckBox) notice.findViewById(R.id.cb)).setChecked(true);
        notice.findViewById(R.id.btn).performClick();
        // Ticking the box sends a server state check; the confirm screen is queued only when it
        // passes.
        waitFor("state checked", () -> shadowOf(notice).peekNextStartedActivity() != null);
        DeleteCodeConfirmActivity confirm = (DeleteCodeConfirmActivity) follow(notice);
        confirm.findViewById(R.id.tv_send).performClick();
        // Both the code and the "发送成功" toast must appear before the code is typed.
        waitFor("sms code", () -> server.lastSmsCode(phone) != null && "发送成功".equals(toast()));
        type(confirm, R.id.et, server.lastSmsCode(phone));
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor("deleted", confirm::isFinishing);
        assertEquals("注销成功", toast());
        assertEquals(LoginActivity.class.getName(), started(confirm));
        assertEquals("", SpUtil.getUser().getAppToken());
        // As with logout, the server answers the deleted account's old token with retcode 1802.
        assertTrue(request("app/my/personalCore", token, "").contains("\"retcode\":\"1802\""));
    }

    @Test
    public void deleteNeedsAgreement() {
        login(SEED);
        DeleteCodeActivity notice = launch(DeleteCodeActivity.class, new Intent());
        notice.findViewById(R.id.btn).performClick();
        // Without the box ticked the check fails locally, with a toast and no next screen.
        assertEquals("注销账号需要同意示例商城注销须知", toast());
        waitFor("idle", () -> true);
        assertNull(shadowOf(notice).getNextStartedActivity());
    }

    @Test
    public void deleteRefusedWhileOrdersOpen() {
        login(SEED);
        DeleteCodeActivity notice = launch(DeleteCodeActivity.class, new Intent());
        ((CheckBox) notice.findViewById(R.id.cb)).setChecked(true);
        notice.findViewById(R.id.btn).performClick();
        // SEED has open orders, so the server refuses and the reason is shown in a dialog rather
        // than a toast.
        waitFor("server says no", () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还有未完成的订单，暂时无法注销账号") != null);
        assertNull(shadowOf(notice).getNextStartedActivity());
    }
}
