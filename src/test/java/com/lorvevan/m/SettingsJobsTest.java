/*
 * Robolectric tests for the settings and account flows: WeChat bind and unbind, profile edits,
 * setting and resetting the pay password, notice switches, cache clearing, switching the server
 * address, update dialogs and an expired login. Each test drives activities and dialogs, then
 * reads the server back with `api` (`profile`, `notices`) or, for the version data, a direct
 * OkHttp call. Some tests start a second `MallServer` with `serverWith` and point the static
 * `BaseUrl.youjia` at it; they put it back to `server.baseUrl()` and stop the extra server in
 * `finally`, because the static value outlives the test. `started` removes the intents it reads
 * from the application's queue, so later lookups only see intents started after them.
 */
package com.lorvevan.m;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvevan.m.activity.DisLoginActivity;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.activity.MainActivity;
import com.lorvevan.m.activity.NoticeManagerActivity;
import com.lorvevan.m.activity.me.AuthenticationActivity;
import com.lorvevan.m.activity.me.NameActivity;
import com.lorvevan.m.activity.me.PayPasswordActivity;
import com.lorvevan.m.activity.me.PersonalActivity;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.wxapi.WXEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import mallstub.MallServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 设置与账号：绑定/解绑微信、个人资料、支付密码、通知、清缓存、切环境、版本更新、登录过期
 */
public class SettingsJobsTest extends AppTestBase {
    /**
     * Account whose pay password is already set and whose notice values are used by several tests.
     */
    static final String SEED = "13800138000";

    // 设置 → 绑定微信 → 微信授权 → 服务器记下微信，行标签变"已绑定"
    @Test
    public void linkWeChat() {
        // WeChat must look installed, or pressing the row only toasts and sends no auth request.
        installWeChat();
        DisLoginActivity settings = settings("13900000009");
        TextView label = settings.findViewById(R.id.me_setting_bindwechat_tv);
        waitFor("label", () -> "未绑定".contentEquals(label.getText()));
        // The helper answers the auth request with this code; the server then binds it, and both
        // the label and `bindWX` change.
        linkWeChat(settings, "wx-code-9");
        waitFor("bound", () -> "已绑定".contentEquals(label.getText()));
        assertEquals("绑定成功", toast());
        assertEquals("1", profile().get("bindWX").getAsString());
    }

    // 检查：没装微信 → wechat_uninstall，不发授权
    @Test
    public void noWeChatInstalled() {
        DisLoginActivity settings = settings("13900000019");
        // Without `installWeChat` the row shows a toast and starts no intent to the WeChat
        // package.
        press(settings.findViewById(R.id.me_setting_bindwechat));
        assertEquals("您还未安装微信", toast());
        assertNull(started(i -> "com.tencent.mm".equals(i.getComponent().getPackageName())));
    }

    // 已绑定时点同一行 → 解绑，服务器和标签都回到未绑定
    @Test
    public void unlinkWeChat() {
        installWeChat();
        DisLoginActivity settings = settings("13900000010");
        TextView label = settings.findViewById(R.id.me_setting_bindwechat_tv);
        linkWeChat(settings, "wx-code-10");
        waitFor("bound", () -> "已绑定".contentEquals(label.getText()));
        // Pressing the same row while bound unbinds, so the row toggles on the current state.
        press(settings.findViewById(R.id.me_setting_bindwechat));
        waitFor("unbound", () -> "未绑定".contentEquals(label.getText()));
        assertEquals("解绑成功", toast());
        assertEquals("0", profile().get("bindWX").getAsString());
    }

    // 微信取消授权 → wechat_login_fail；微信已绑别的账号 → 服务器的话，仍未绑定
    @Test
    public void linkWeChatRefused() throws Exception {
        installWeChat();
        // A WeChat login (type "2") with this code and no phone makes the server hold "wx-taken"
        // for another account, so binding it later is refused.
        api("admin/login", "type", "2", "code", "wx-taken", "phone", "");
        DisLoginActivity settings = settings("13900000011");
        TextView label = settings.findViewById(R.id.me_setting_bindwechat_tv);
        waitFor("label", () -> "未绑定".contentEquals(label.getText()));
        // A null code answers with `ERR_USER_CANCEL`, which fails locally without a server call.
        linkWeChat(settings, null);
        assertEquals("微信登录失败", toast());
        linkWeChat(settings, "wx-taken");
        waitFor("refused", () -> "该微信已绑定其他账号".equals(toast()));
        assertEquals("未绑定", label.getText().toString());
        assertEquals("0", profile().get("bindWX").getAsString());
    }

    // 我的 → 头像 → 个人信息：昵称、性别、生日 → 保存；服务器存下，我的页显示新昵称
    @Test
    public void editProfile() {
        login("13900000111");
        MainActivity main = launch(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = main.findViewById(R.id.me_login_tv);
        waitFor("me tab", () -> "用户0111".contentEquals(name.getText()));
        press(main.findViewById(R.id.me_img_login));
        PersonalActivity personal = next(PersonalActivity.class);
        press(personal.findViewById(R.id.me_personal_name));
        // `PersonalActivity` starts the name editor for a result. The test launches it from that
        // intent and passes its result back with `receiveResult`, because Robolectric does not
        // return results between activities launched on their own.
        Intent ask = shadowOf(personal).getNextStartedActivityForResult().intent;
        NameActivity edit = launch(NameActivity.class, ask);
        ((EditText) edit.findViewById(R.id.et_name)).setText("悦悦");
        press(edit.findViewById(R.id.tv_title_right));
        shadowOf(personal).receiveResult(ask, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        press(personal.findViewById(R.id.me_personal_sex));
        // The picker's `me_sex_gril` choice is stored by the server as sex "2".
        press(shown(R.id.me_sex_gril));
        press(personal.findViewById(R.id.me_personal_birthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `updateDate` takes a zero-based month, so (1992, 2, 14) is 14 March and the server
        // stores "1992-03-14".
        date.updateDate(1992, 2, 14);
        press(date.getButton(DialogInterface.BUTTON_POSITIVE));
        press(personal.findViewById(R.id.tv_title_right));
        waitFor("saved", personal::isFinishing);
        assertEquals("修改成功", toast());
        waitFor("me tab", () -> "悦悦".contentEquals(name.getText()));
        JsonObject p = profile();
        assertEquals("悦悦", p.get("nickname").getAsString());
        assertEquals("2", p.get("sex").getAsString());
        assertEquals("1992-03-14", p.get("userBirthday").getAsString());
    }

    // 检查：相册选的图读不出来 → 保存停下，提示上传失败，不再转圈、不返回
    @Test
    public void unreadablePictureStopsSave() throws Exception {
        login("13900000113");
        PersonalActivity personal = launch(PersonalActivity.class, new Intent());
        // Storage permissions are granted first so the avatar press goes on to the picker.
        shadowOf(personal.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        press(personal.findViewById(R.id.me_setting_personal_img));
        // In the avatar popup this id starts the image picker for a result, whose intent the next
        // line captures.
        press(shown(R.id.me_sex_gril));
        Intent ask = shadowOf(personal).getNextStartedActivityForResult().intent;
        File picked = new File(personal.getExternalCacheDir(), "broken.jpg");
        // The file holds text bytes, not image data, so upload fails when the profile is saved.
        Files.write(picked.toPath(), "不是图片".getBytes("UTF-8"));
        shadowOf(personal).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        press(personal.findViewById(R.id.tv_title_right));
        waitFor("failed", () -> "上传失败".equals(toast()));
        // On failure the progress dialog must be gone and the page must stay open, not hang or
        // return.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(personal.isFinishing());
    }

    // 检查：空昵称 → "用户名不能为空"，不返回
    @Test
    public void emptyNickname() {
        NameActivity edit = launch(NameActivity.class, new Intent(RuntimeEnvironment.getApplication(), NameActivity.class).putExtra("nickName", "小悦"));
        ((EditText) edit.findViewById(R.id.et_name)).setText("   ");
        press(edit.findViewById(R.id.tv_title_right));
        assertEquals("用户名不能为空", toast());
        assertFalse(edit.isFinishing());
    }

    // 设置 → 支付密码（未设置）→ 六位两遍 → 服务器存下，设置页改标签
    @Test
    public void setPayPassword() {
        DisLoginActivity settings = settings("13900000012");
        TextView label = settings.findViewById(R.id.me_setting_zhifu_tv);
        waitFor("label", () -> "未设置".contentEquals(label.getText()));
        // While the label reads unset, pressing it goes straight to `PayPasswordActivity` with no
        // identity check.
        press(label);
        PayPasswordActivity pay = next(PayPasswordActivity.class);
        typePassword(pay, "258013");
        typePassword(pay, "258013");
        press(pay.findViewById(R.id.btn));
        waitFor("relabel", () -> "已设置".contentEquals(label.getText()));
        assertEquals("设置成功", toast());
        assertEquals("1", profile().get("payPassword").getAsString());
    }

    // 检查：两遍不同 → psd_is_difference，服务器仍无密码
    @Test
    public void passwordsDiffer() {
        login("13900000112");
        PayPasswordActivity pay = launch(PayPasswordActivity.class, new Intent());
        // Two different six-digit entries are refused locally, and the server's flag stays "0".
        typePassword(pay, "111111");
        typePassword(pay, "222222");
        press(pay.findViewById(R.id.btn));
        assertEquals("两次输入的密码不一致", toast());
        assertFalse(pay.isFinishing());
        assertEquals("0", profile().get("payPassword").getAsString());
    }

    // 已设置 → 身份验证（短信码）→ 设新密码；下一次优点币支付服务器认新密码
    @Test
    public void resetPayPassword() throws Exception {
        // With a password already set, pressing the label goes through `AuthenticationActivity`
        // first.
        DisLoginActivity settings = settings(SEED);
        TextView label = settings.findViewById(R.id.me_setting_zhifu_tv);
        waitFor("label", () -> "已设置".contentEquals(label.getText()));
        press(label);
        AuthenticationActivity auth = next(AuthenticationActivity.class);
        press(auth.findViewById(R.id.rl));
        // Stores the last code before asking for one, so the wait ends only on the fresh code.
        String old = server.lastSmsCode(SEED);
        press(shown(R.id.tv_get_code));
        waitFor("sms", () -> !server.lastSmsCode(SEED).equals(old));
        ((EditText) shown(R.id.et_verify_code)).setText(server.lastSmsCode(SEED));
        press(shown(R.id.tv_confirm));
        waitFor("verified", auth::isFinishing);
        PayPasswordActivity pay = next(PayPasswordActivity.class);
        typePassword(pay, "864209");
        typePassword(pay, "864209");
        press(pay.findViewById(R.id.btn));
        waitFor("set", pay::isFinishing);
        assertEquals("设置成功", toast());
        // Makes a real order on the server, then pays it with coins: another password is refused
        // and the new one is accepted, which shows the reset reached the server.
        String order = api("app/order/goodsSubmissionOrder", "goodsId", "6", "spacesId", "62", "number", "1", "addrId", "1", "remark", "", "dontGiftIds", "")
                .getAsJsonObject("data").get("orderId").getAsString();
        assertEquals("支付密码错误", payByCoins(order, "123456").get("retmsg").getAsString());
        assertEquals("支付成功", payByCoins(order, "864209").get("retmsg").getAsString());
    }

    // 检查：验证码空 → please_input_code，不验证
    @Test
    public void emptyCode() {
        login(SEED);
        AuthenticationActivity auth = launch(AuthenticationActivity.class, new Intent());
        press(auth.findViewById(R.id.rl));
        // An empty code is refused locally with a toast, before any check.
        press(shown(R.id.tv_confirm));
        assertEquals("请输入验证码", toast());
        assertFalse(auth.isFinishing());
    }

    // 验证码不对 → 服务器的话，不进设密码
    @Test
    public void resetWithWrongCode() {
        login(SEED);
        AuthenticationActivity auth = launch(AuthenticationActivity.class, new Intent());
        press(auth.findViewById(R.id.rl));
        ((EditText) shown(R.id.et_verify_code)).setText("000000");
        press(shown(R.id.tv_confirm));
        waitFor("refused", () -> "验证码错误或已过期".equals(toast()));
        assertFalse(auth.isFinishing());
        assertNull(started(PayPasswordActivity.class));
    }

    // 通知设置的三个开关显示服务器的值；拨一个存到服务器
    @Test
    public void noticeSwitches() {
        DisLoginActivity settings = settings(SEED);
        press(settings.findViewById(R.id.rl_notice));
        NoticeManagerActivity notice = next(NoticeManagerActivity.class);
        Switch s1 = notice.findViewById(R.id.s1), s2 = notice.findViewById(R.id.s2), s3 = notice.findViewById(R.id.s3);
        // For this account the server has switches 1 and 2 on and 3 off; turning 3 on stores "1"
        // under key "3", and a fresh screen shows it checked.
        waitFor("values", () -> s1.isChecked() && s2.isChecked());
        assertFalse(s3.isChecked());
        press(s3);
        waitFor("stored", () -> "1".equals(notices().get("3").getAsString()));
        NoticeManagerActivity again = launch(NoticeManagerActivity.class, new Intent());
        Switch t3 = again.findViewById(R.id.s3);
        waitFor("reloaded", t3::isChecked);
    }

    // 检查：打开时显示服务器的值不回写服务器；用户拨开关才发一次
    @Test
    public void loadedValuesNotSentBack() {
        DisLoginActivity settings = settings(SEED);
        // The log is cleared so only requests made after this point count.
        clearServerLog();
        press(settings.findViewById(R.id.rl_notice));
        NoticeManagerActivity notice = next(NoticeManagerActivity.class);
        Switch s1 = notice.findViewById(R.id.s1), s2 = notice.findViewById(R.id.s2), s3 = notice.findViewById(R.id.s3);
        waitFor("values", () -> s1.isChecked() && s2.isChecked());
        // Setting the switches from loaded values must not post a change; only the user's tap may,
        // and it must post exactly once. The split with limit -1 gives parts = hits + 1.
        assertFalse(serverLog(), serverLog().contains("/boot/app/my/setUserNoticeType ->"));
        press(s3);
        waitFor("stored", () -> serverLog().contains("/boot/app/my/setUserNoticeType ->") && "1".equals(notices().get("3").getAsString()));
        assertEquals(serverLog(), 1, serverLog().split("/boot/app/my/setUserNoticeType ->", -1).length - 1);
    }

    // 清除缓存：标签先显示缓存大小，清完显示剩下的
    @Test
    public void clearCache() throws Exception {
        login("13900000015");
        Application app = RuntimeEnvironment.getApplication();
        File pic = new File(app.getExternalCacheDir(), "pic.jpg");
        // 2 × 1024 × 1024 bytes displays as "2.00MB". The size is read when settings opens, so the
        // file is written before launch.
        Files.write(pic.toPath(), new byte[2 * 1024 * 1024]);
        DisLoginActivity settings = launch(DisLoginActivity.class, new Intent());
        TextView size = settings.findViewById(R.id.me_setting_clearcache_tv);
        assertEquals("2.00MB", size.getText().toString());
        press(size);
        // Clearing deletes the file and the label shows "0K".
        assertEquals("0K", size.getText().toString());
        assertFalse(pic.exists());
    }

    // 按住"设置"标题五秒 → 切环境，输入 127.0.0.1:<端口>/boot → 之后的请求发到那里
    @Test
    public void serverPicker() throws Exception {
        MallServer other = serverWith(null, null);
        try {
            DisLoginActivity settings = settings("13900000016");
            androidx.appcompat.app.AlertDialog env = holdTitle(settings, 5);
            assertNotNull(env);
            find(env.getWindow().getDecorView(), EditText.class).setText(other.baseUrl().substring(7).replace("/boot/", "/boot"));
            press(env.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(other.baseUrl(), BaseUrl.youjia);
            LoginActivity login = launch(LoginActivity.class, new Intent());
            ((EditText) login.findViewById(R.id.et_phone)).setText("13900000116");
            press(login.findViewById(R.id.ll_code));
            // The SMS request goes to the new server only; the default server gets no code for
            // this phone.
            waitFor("sms on the other server", () -> other.lastSmsCode("13900000116") != null);
            assertNull(server.lastSmsCode("13900000116"));
        } finally {
            BaseUrl.youjia = server.baseUrl();
            other.stop();
        }
    }

    // 检查：空输入不改服务器；松手早于五秒不弹
    @Test
    public void emptyOrShortHold() {
        DisLoginActivity settings = launch(DisLoginActivity.class, new Intent());
        // A 3-second hold opens nothing. A 5-second hold opens the dialog, and confirming it empty
        // leaves the server address unchanged.
        assertNull(holdTitle(settings, 3));
        androidx.appcompat.app.AlertDialog env = holdTitle(settings, 5);
        press(env.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(server.baseUrl(), BaseUrl.youjia);
    }

    // 首页首次加载发现新版本 → 更新对话框带更新日志；"更新"从服务器下载 APK 并安装
    @Test
    public void updateDialogAndDownload() throws Exception {
        // The home screen checks the version on its first load; the dialog title holds the
        // server's `appVersion` and the message holds its description.
        launch(MainActivity.class, new Intent());
        AlertDialog dialog = updateDialog();
        assertTrue(shadowOf(dialog).getTitle().toString().contains(version().get("appVersion").getAsString()));
        String log = version().get("versionDescription").getAsString();
        assertEquals(log, shadowOf(dialog).getMessage().toString());
        // A visible negative button means the update is optional.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // "Update" downloads the APK and starts an `ACTION_VIEW` install intent; the file on disk
        // must match the server's bytes.
        waitFor("install", () -> started(i -> Intent.ACTION_VIEW.equals(i.getAction())) != null);
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "app_2.6.0.apk");
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(version().get("url").getAsString()).build()).execute()) {
            assertArrayEquals(r.body().bytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    // 分支：$App.JumpCheckVersion 没有新版本 → "已经是最新版本"
    @Test
    public void alreadyLatest() throws Exception {
        // The server's version equals the one in the about page's URL, so the version check toasts
        // that the app is current and shows no dialog.
        MallServer same = serverWith("appVersion", "2.5.3");
        try {
            BaseUrl.youjia = same.baseUrl();
            Intent about = new Intent(RuntimeEnvironment.getApplication(), FunctionWebActivity.class)
                    .putExtra("web_name", "关于我们").putExtra("url", BaseUrl.getH5Host() + "/#/AboutOur?version=v2.5.3");
            bridge(launch(FunctionWebActivity.class, about)).JumpCheckVersion();
            waitFor("toast", () -> "已经是最新版本".equals(toast()));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            BaseUrl.youjia = server.baseUrl();
            same.stop();
        }
    }

    // 低于最低版本 → 强制更新：不能取消、没有取消键
    @Test
    public void forcedUpdate() throws Exception {
        // Raising the server's minimum version forces the update: the dialog cannot be cancelled
        // and shows no negative button.
        MallServer strict = serverWith("minVersion", "2.6.0");
        try {
            BaseUrl.youjia = strict.baseUrl();
            launch(MainActivity.class, new Intent());
            AlertDialog dialog = updateDialog();
            assertFalse(shadowOf(dialog).isCancelable());
            assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE);
        } finally {
            BaseUrl.youjia = server.baseUrl();
            strict.stop();
        }
    }

    // 服务器不再认得令牌 → 下一个请求答 1802，App 清掉用户并打开登录
    @Test
    public void sessionExpired() throws Exception {
        login("13900000072");
        // Logging out on the server drops the token, so the home screen's next request is refused;
        // the app then clears the stored token and opens login.
        api("admin/logout");
        launch(MainActivity.class, new Intent());
        waitFor("login screen", () -> started(LoginActivity.class) != null);
        assertEquals("", SpUtil.getUser().getAppToken());
    }

    // ---- 帮手 ----

    /** 登录后打开设置（我的 → 齿轮的 intent） */
    private static DisLoginActivity settings(String phone) {
        login(phone);
        // Logs in first, then opens settings from an explicit intent.
        return launch(DisLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), DisLoginActivity.class));
    }

    /** 点绑定微信行，微信收到 SendAuth 后答复（code 为 null 即用户取消） */
    private static void linkWeChat(DisLoginActivity settings, String code) {
        press(settings.findViewById(R.id.me_setting_bindwechat));
        // The press must have started an intent to the WeChat package before an answer is given.
        assertNotNull("SendAuth", started(i -> "com.tencent.mm".equals(i.getComponent().getPackageName())));
        SendAuth.Resp resp = new SendAuth.Resp();
        // A null code means the user cancelled; any other code is a successful auth with that
        // code.
        resp.errCode = code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "youjia";
        // The response goes through `WXEntryActivity`; idling the looper lets the bind request and
        // label update run.
        wechatAnswers(resp, WXEntryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 按住标题 seconds 秒再松手，返回弹出的切环境对话框 */
    private static androidx.appcompat.app.AlertDialog holdTitle(Activity settings, int seconds) {
        View title = settings.findViewById(R.id.tv_title);
        // Down, hold `seconds` on the looper clock, then up. The extra 5-second idle lets a late
        // dialog appear, so a short hold really shows none.
        title.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        title.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans shown dialogs newest first for an appcompat dialog still showing; null if there is
        // none.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof androidx.appcompat.app.AlertDialog && shown.get(i).isShowing()) {
                return (androidx.appcompat.app.AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    private static AlertDialog updateDialog() {
        // Waits for an alert dialog whose title starts with "是否升级", so other alert dialogs are not
        // taken for the update dialog.
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().startsWith("是否升级"));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** 另一个商城服务器，版本数据改一项 */
    private static MallServer serverWith(String key, String value) throws Exception {
        return newServer(db -> {
            // A null key leaves the version data as it is; otherwise one property of the "version"
            // object is replaced.
            if (key != null) db.getAsJsonObject("version").addProperty(key, value);
        });
    }

    /** 最后一个窗口（弹窗）里的视图 */
    private static View shown(int id) {
        // Searches window roots from the newest, so popup views are found before the activity's
        // own views.
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no window shows " + id);
    }

    private static <T extends Activity> T next(Class<T> cls) {
        Intent i = started(cls);
        assertNotNull(cls.getSimpleName() + " not started", i);
        // Launches from the started intent itself, so its extras reach the new activity.
        return launch(cls, i);
    }

    private static Intent started(Class<?> cls) {
        // Intents without a component, such as implicit ones, never match a class.
        return started(i -> i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()));
    }

    /** 已启动的 intent 里第一个符合的（之前的丢掉） */
    private static Intent started(Predicate<Intent> p) {
        Intent i;
        // Each intent read is removed from the queue, including the ones that do not match.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (p.test(i)) return i;
        }
        return null;
    }

    // 从服务器读回状态：与 App 用同一接口

    private static JsonObject profile() {
        return api("app/my/personalCore").getAsJsonObject("data");
    }

    private static JsonObject notices() {
        return api("app/my/findAllowNoticeList").getAsJsonObject("data");
    }

    private static JsonObject version() {
        // The `appVersion` header carries this build's version name, as the app does, so the
        // server answers for the running version.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(BaseUrl.youjia + "app/admin/editionControl")
                .header("appVersion", BuildConfig.VERSION_NAME).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** 订单全额用优点币付（PayMixFragment 的字段） */
    private static JsonObject payByCoins(String order, String password) {
        // Pays the whole order in coins: `payMoney` "0" and no gift card, so only the password
        // decides the answer.
        return api("app/pay/appUserPayC", "orderId", order, "payType", "YouDianBi", "payPassword", password, "payMoney", "0", "giftCardNo", "");
    }
}
