/*
 * Shared base for the Robolectric UI tests. Before each test it starts a mall server stub from
 * seed data, points the app's base URL and upload endpoint at it, clears the saved user, marks the
 * privacy prompt as shown, initialises the SDKs and resets EventBus and the ButterKnife debounce.
 * Standard output is teed into a buffer so tests can see which endpoints the stub served. Helpers
 * drive the screens as a user would, and waitFor idles the main looper in real time until
 * callbacks land. data and api read server state with the logged-in token; after each test opened
 * screens are torn down and stdout restored.
 */
package com.lorvevan.m;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.base.BaseApp;

import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.UploadUtil;
import com.lorvevan.m.widget.IdentifyingCodeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import butterknife.internal.DebouncingOnClickListener;
import mallstub.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试共用：商城服务器替身（回环地址，每个测试一台从种子数据开始的），App 通过 BaseUrl.youjia 指向它；主线程空转
 * 等待网络回调；测试完关掉打开过的界面（它们未完成的请求随之取消，应答不会落到下一个测试里）。文字按真实字体量宽
 * （NATIVE 图形），排版与手机上一样。
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    /**
     * Replaced before every test by restartServer; the last one is stopped after the class.
     */
    protected static MallServer server;
    /** 本测试里打开的界面，测试完关掉 */
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    /** 本测试里服务器替身打到标准输出的请求日志 */
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * The real System.out saved before teeing; every teed byte also goes to it, and closeScreens
     * puts it back.
     */
    private static PrintStream stdout;

    /**
     * Runs once after all tests in a class, stopping the server left by the last test.
     */
    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
    }

    /**
     * restartServer runs first, so the base URL already points at the new stub when initSdk runs.
     */
    @Before
    public void agreed() throws Exception {
        // 每个测试一台从种子数据开始的服务器
        restartServer(null);
        // 同意隐私政策之后的状态；首次启动的同意对话框由 StartApp 和启动测试走
        SpUtil.putUser(null);
        SpUtil.setParam("hasShow", true);
        // 已同意时 App 启动就初始化 SDK 与数据库（SplashActivity 同样调用）
        BaseApp.getInstance().initSdk();
        // Runs after initSdk, so the EventBus and debounce state start fresh for the test.
        freshProcess();
    }

    /** 服务器替身把每个请求打到标准输出；记下来，判断某个请求发没发 */
    @Before
    public void tapServerLog() {
        // Reset here, so serverLog covers only the current test.
        log.reset();
        stdout = System.out;
        // Autoflush is on, so each line reaches the real stdout at once.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                stdout.write(b);
                log.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                // The bulk write is overridden as well, so block writes reach both streams as
                // whole blocks.
                stdout.write(b, off, len);
                log.write(b, off, len);
            }
        }, true));
    }

    /** 关掉打开过的界面，恢复标准输出 */
    @After
    public void closeScreens() {
        // Runs queued tasks before teardown so none fire on a destroyed screen.
        shadowOf(Looper.getMainLooper()).idle();
        // Screens go through pause, stop and destroy in lifecycle order.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
        // stdout is null if tapServerLog has never run.
        if (stdout != null) System.setOut(stdout);
    }

    /** 新起一台商城服务器替身；change 不为空时先改种子数据（模拟别处造成的服务器状态） */
    public static MallServer newServer(Consumer<JsonObject> change) throws Exception {
        // Without a change the stub loads its own default data.
        if (change == null) return MallServer.start(0);
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/mall-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(db);
        File f = File.createTempFile("mall-data", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), db.toString().getBytes(StandardCharsets.UTF_8));
        // The temporary file is handed over only for this start call; the finally block clears the
        // property so a later start without a change uses the defaults again.
        System.setProperty("mall.data", f.getPath());
        try {
            return MallServer.start(0);
        } finally {
            System.clearProperty("mall.data");
        }
    }

    /** 换一台新服务器（change 见 newServer），App 与图片上传都指向它 */
    public static void restartServer(Consumer<JsonObject> change) throws Exception {
        if (server != null) server.stop();
        server = newServer(change);
        // Static field read by the app's HTTP layer, so the app reaches the new stub.
        BaseUrl.youjia = server.baseUrl();
        // The upload endpoint is the base without "/boot/": "<base>/boot/" becomes "<base>".
        UploadUtil.endpoint = server.baseUrl().replace("/boot/", "");
    }

    /** 本测试里服务器替身的请求日志（每个接口一行 "[mall] /boot/<接口> -> <retcode> ..."） */
    public static String serverLog() {
        // Decodes the whole buffer on each call.
        return new String(log.toByteArray(), StandardCharsets.UTF_8);
    }

    /** 日志从此刻重新记 */
    public static void clearServerLog() {
        log.reset();
    }

    /**
     * 像新进程一样：前面测试留下的界面仍订阅着默认 EventBus，换一个新的；ButterKnife 防连点开关靠
     * 主线程队列里的任务复位，队列在测试之间被清空时会停在关
     */
    public static void freshProcess() throws Exception {
        // With the static default bus cleared, EventBus.getDefault creates a new bus on next use,
        // so earlier screens' subscriptions are gone.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Forces debouncing back to enabled in case a reset task was dropped between tests.
        Field click = DebouncingOnClickListener.class.getDeclaredField("enabled");
        click.setAccessible(true);
        click.set(null, true);
    }

    /**
     * 空转主线程直到条件成立（网络回调在主线程上投递）。还没法判断的条件（应答前行还没绑定、视图还没有）
     * 抛出的异常算作"还没成立"，超时时附在失败上
     */
    public static void waitFor(String what, BooleanSupplier done) {
        // 15 seconds of wall-clock time per wait.
        long end = System.currentTimeMillis() + 15000;
        RuntimeException notYet = null;
        while (true) {
            try {
                if (done.getAsBoolean()) break;
                // A false result without an exception clears the stored one, so a stale error is
                // not attached to the timeout.
                notYet = null;
            } catch (RuntimeException e) {
                notYet = e;
            }
            // The deadline is checked only after an evaluation, so a condition that is true on its
            // first check always passes.
            if (System.currentTimeMillis() > end) {
                AssertionError timeout = new AssertionError("timed out waiting for " + what);
                if (notYet != null) timeout.initCause(notYet);
                throw timeout;
            }
            // Runs posted callbacks; the 20 ms sleep below gives background threads, such as HTTP
            // calls, time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle after success so tasks posted along with the result also run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 让真实时间过去 ms 毫秒，其间空转主线程（防连点等按真实时钟计时） */
    public static void idle(long ms) {
        // For example idle(450) loops about 23 times at 20 ms each while the main looper keeps
        // running.
        long end = System.currentTimeMillis() + ms;
        waitFor(ms + " ms", () -> System.currentTimeMillis() > end);
    }

    /** 打开界面；测试完关掉 */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup takes the screen through create, start and resume; the controller is kept for
        // teardown.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** 打开上一个界面启动的下一个界面（有的在服务器应答后才启动，等它） */
    public static Activity follow(Activity from) {
        // Waits only if nothing has been started yet.
        if (shadowOf(from).peekNextStartedActivity() == null) {
            waitFor(from.getClass().getSimpleName() + " to start a screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        }
        // getNextStartedActivity consumes the intent, so a second follow on the same screen gets
        // the next one it starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // Relaunches with the same intent so its extras reach the new screen.
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** 在登录界面上用短信验证码登录（验证码取自服务器日志）；登录界面随后像手机上一样销毁，返回它 */
    public static LoginActivity login(String phone) {
        // Not added to opened, since it is destroyed within this method.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup();
        LoginActivity login = controller.get();
        type(login, R.id.et_phone, phone);
        // The old code is recorded so the wait below accepts only a newly sent one.
        String before = server.lastSmsCode(phone);
        login.findViewById(R.id.ll_code).performClick();
        waitFor("sms code", () -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before));
        type(login, R.id.et_code, server.lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // press also idles the looper, so the debounce reset and the request callbacks are queued
        // in order.
        press(login.findViewById(R.id.btn_login));
        // getUser may return null or throw before login; waitFor treats a throw as not yet.
        waitFor("login", () -> !SpUtil.getUser().getAppToken().isEmpty());
        controller.pause().stop().destroy();
        return login;
    }

    /** 在输入框里填上文字 */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Overload for screens rooted in a view, such as fragments or dialogs.
     */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** 在六格密码框（IdentifyingCodeView）里输入 */
    public static void typePassword(Activity a, String digits) {
        ((IdentifyingCodeView) a.findViewById(R.id.icv)).et.setText(digits);
    }

    public static void typePassword(View root, String digits) {
        ((IdentifyingCodeView) root.findViewById(R.id.icv)).et.setText(digits);
    }

    /** 像用户一样点一下：点击回调与其后排队的任务（ButterKnife 防连点复位、对话框按钮）都执行完 */
    public static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 列表行里的文字读得全：宽高大于零、整个在屏幕上没被裁掉，文字在 lines 行内显示完、行高放得下 */
    public static void readable(View row, int id, int lines) {
        TextView t = row.findViewById(id);
        Rect shown = new Rect();
        String what = t.getText() + " " + t.getWidth() + "x" + t.getHeight();
        // A global visible rect of the same size as the view means no part of it is clipped.
        assertTrue(what, t.getWidth() > 0 && t.getGlobalVisibleRect(shown) && shown.width() == t.getWidth() && shown.height() == t.getHeight());
        Layout l = t.getLayout();
        // The last line ending at the text length means nothing is cut or ellipsized, and the
        // layout height must fit inside the vertical padding.
        assertTrue(what + " " + l.getLineCount() + " lines", l.getLineCount() <= lines && l.getLineEnd(l.getLineCount() - 1) == t.getText().length()
                && l.getHeight() <= t.getHeight() - t.getCompoundPaddingTop() - t.getCompoundPaddingBottom());
    }

    /** 下拉刷新的手势 */
    public static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        // Down near the top at y 10, moves to 60 and then 900, and lifts at 900, all at x 100 with
        // one timestamp.
        float[] ys = {10, 60, 900, 900};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
    }

    /** 列表到底后上拉加载更多的手势（在刷新布局 srl 上） */
    public static void pullUp(View srl) {
        long t = SystemClock.uptimeMillis();
        // Starts 10 px above the bottom at the horizontal centre.
        float x = srl.getWidth() / 2f, y = srl.getHeight() - 10;
        // Each pair is action and y: 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP,
        // dragging up 300 and then 600 px.
        for (float[] e : new float[][]{{0, y}, {2, y - 300}, {2, y - 600}, {1, y - 600}}) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], x, e[1], 0));
        }
    }

    /** 找到显示该文字的视图 */
    public static TextView findText(View root, String text) {
        // contentEquals compares the CharSequence directly, so spanned text matches on its
        // characters; it must equal the text exactly.
        return (TextView) first(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** 找到文字含 part 的视图 */
    public static TextView findTextContaining(View root, String part) {
        return (TextView) first(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(part));
    }

    /** 等视图里出现文字含 part 的视图（列表行常在应答后才布局） */
    public static void has(View root, String part) {
        waitFor(part, () -> findTextContaining(root, part) != null);
    }

    /** 最近的确认对话框：核对提示文字，点"确定" */
    public static void confirm(String message) {
        // Uses the app's dialog layout ids for the message and the OK button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(message, text(dialog, R.id.tv_msg));
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    /** 找到第一个该类型的视图 */
    public static <T extends View> T find(View root, Class<T> cls) {
        return cls.cast(first(root, cls::isInstance));
    }

    /** 深度优先找第一个符合的视图 */
    private static View first(View root, Predicate<View> match) {
        // Pre-order search: the root itself is tested before its children, left to right.
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** 最近一次吐司的文字（ToastUtil 的居中吐司用自己的布局） */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // The centred toast uses its own layout; if its text view is absent, the standard toast
        // text is returned instead.
        TextView custom = t.getView() == null ? null : t.getView().findViewById(R.id.login_toast_textview);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** 最近弹出的窗口 */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** 最近弹出的窗口的内容（先让主线程跑完排队的任务），没有则 null */
    public static View popupView() {
        shadowOf(Looper.getMainLooper()).idle();
        return popup() == null ? null : popup().getContentView();
    }

    /** 界面里网页的 $App 对象：H5 页调用的 App 方法 */
    public static AndroidJs bridge(Activity page) {
        // Takes the first WebView in the window and returns the object registered on it as "$App".
        return (AndroidJs) shadowOf(find(page.getWindow().getDecorView(), android.webkit.WebView.class)).getJavascriptInterface("$App");
    }

    /** 在包管理器里装上微信（清单里声明了支付入口） */
    public static void installWeChat() {
        // Registers the package with the shadow package manager so lookups by its name find it;
        // the meta-data names the pay entry class.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** 微信把应答交回 App：按 OpenSDK 的做法发到入口界面 entry（WXEntryActivity / WXPayEntryActivity）并打开它 */
    public static <T extends Activity> T wechatAnswers(BaseResp resp, Class<T> entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        // The response is serialised into extras, as the SDK sends it.
        resp.toBundle(extras);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = extras;
        MMessageActV2.send(app, args);
        // The send is captured as a started activity instead of running; the token extra is added
        // before the entry screen is launched with it.
        Intent answer = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return launch(entry, answer);
    }

    /** 点加图的格子：允许存储权限，相册（ImageGridActivity）交回一张内容为 photo 的照片 */
    public static void pickPhoto(Activity host, View addTile, byte[] photo) throws Exception {
        // Permissions are granted before the tap so it goes straight to the picker.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addTile.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("picker", pick);
        // Fails if the tap did not open ImageGridActivity for a result.
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        File f = File.createTempFile("photo", ".jpg");
        f.deleteOnExit();
        Files.write(f.toPath(), photo);
        ImageItem item = new ImageItem();
        item.path = f.getPath();
        // Delivers the picker's result code and a one-item list to the host's onActivityResult.
        shadowOf(host).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(item))));
        // Idles so work the result posts to the main looper runs before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 取回服务器上的文件（如上传的图片） */
    public static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return read(in);
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4 KB chunks until read returns -1 at end of stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** 像 App 一样带 appToken 头向服务器替身 POST 表单（已编码的 a=1&b=2），返回应答正文 */
    public static String request(String path, String token, String form) {
        try {
            // path is relative to the base, e.g. "app/order/orderDetails" is appended after
            // "/boot/".
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("appToken", token);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws for an error HTTP status, which ends up wrapped in the
            // RuntimeException below.
            try (InputStream in = c.getInputStream()) {
                return new String(read(in), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** 以当前用户的身份调接口（App 读状态用的同一接口），表单键、值交替，返回整个应答 */
    public static JsonObject api(String path, String... form) {
        StringBuilder b = new StringBuilder();
        try {
            // Arguments alternate key and value: ("page", "0", "size", "10") gives
            // "page=0&size=10"; only values are URL-encoded, and an odd count runs past the array.
            for (int i = 0; i < form.length; i += 2) {
                b.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        // Uses the saved user's token, so a login must come first.
        return JsonParser.parseString(request(path, SpUtil.getUser().getAppToken(), b.toString())).getAsJsonObject();
    }

    /** 同 api，要求成功（retcode 200），返回 data */
    public static JsonElement data(String path, String... form) {
        JsonObject o = api(path, form);
        // The whole response is the failure message, so a failed call shows its retcode and body.
        assertEquals(o.toString(), "200", o.get("retcode").getAsString());
        return o.get("data");
    }
}
