package com.lorvevan.m;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.base.BaseApp;

import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.UploadUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import mallstub.MallServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试共用：商城服务器替身（回环地址），App 通过 BaseUrl.youjia 指向它；主线程空转等待网络回调。
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallServer.start(0);
        BaseUrl.youjia = server.baseUrl();
        UploadUtil.endpoint = server.baseUrl().replace("/boot/", "");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void agreed() throws Exception {
        // 同意隐私政策之后的状态；首次启动的同意对话框由 StartApp 和启动测试走
        SpUtil.putUser(null);
        SpUtil.setParam("hasShow", true);
        // 已同意时 App 启动就初始化 SDK 与数据库（SplashActivity 同样调用）
        BaseApp.getInstance().initSdk();
        freshProcess();
    }

    /**
     * 像新进程一样：前面测试留下的界面仍订阅着默认 EventBus，换一个新的；ButterKnife 防连点开关靠
     * 主线程队列里的任务复位，队列在测试之间被清空时会停在关
     */
    public static void freshProcess() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field click = DebouncingOnClickListener.class.getDeclaredField("enabled");
        click.setAccessible(true);
        click.set(null, true);
    }

    /** 空转主线程直到条件成立（网络回调在主线程上投递） */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 打开上一个界面启动的下一个界面 */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail(from.getClass().getSimpleName() + " started nothing");
        }
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** 在登录界面上用短信验证码登录（验证码取自服务器日志）；登录界面随后像手机上一样销毁 */
    public static void login(String phone) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        String before = server.lastSmsCode(phone);
        login.findViewById(R.id.ll_code).performClick();
        waitFor("sms code", () -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before));
        ((EditText) login.findViewById(R.id.et_code)).setText(server.lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        press(login.findViewById(R.id.btn_login));
        waitFor("login", () -> !SpUtil.getUser().getAppToken().isEmpty());
        controller.pause().stop().destroy();
    }

    /** 像用户一样点一下：点击回调与其后排队的任务（ButterKnife 防连点复位、对话框按钮）都执行完 */
    public static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 找到显示该文字的视图 */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
