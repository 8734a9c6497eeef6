package com.lorvevan.m;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lorvevan.m.activity.CardActivity;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.GoodsActivity;
import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.activity.OptionParticularActivity;
import com.lorvevan.m.activity.PointShopActivity;
import com.lorvevan.m.activity.YXGoodsActivity;
import com.lorvevan.m.activity.me.PayPasswordActivity;
import com.lorvevan.m.activity.me.SignActivity;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.bean.MeOptionListBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.widget.IdentifyingCodeView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 没有别的界面启动的界面：签到、三级分类商品、优鲜卡列表、旧意见详情、验证原支付密码。按它们自己读的 intent 打开。
 */
public class UnstartedScreensTest extends AppTestBase {

    @Before
    public void sdk() {
        BaseApp.getInstance().initSdk();
    }

    @After
    public void freshBus() throws Exception {
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    // ---- 每日签到 ----

    @Test
    public void signInAddsPoints() {
        signIn("13900001601");
        SignActivity sign = openSign();
        assertEquals("连签1天", text(sign, R.id.tv_day1));
        assertEquals("100积分", text(sign, R.id.tv_point5));
        assertEquals("本月连签 0 天", text(sign, R.id.tv_days));
        sign.findViewById(R.id.tv_sign).performClick();
        waitFor("signed", () -> "5".equals(text(sign, R.id.tv_point)));
        assertEquals("明天继续哦～", text(sign, R.id.tv_sign));
        assertEquals("本月连签 1 天", text(sign, R.id.tv_days));
        assertEquals("5", me().getString("integral"));
        sign.findViewById(R.id.tv_exchange).performClick();
        assertEquals(PointShopActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signTwiceOnOneDayIsRefused() {
        signIn("13900001602");
        SignActivity first = openSign();
        SignActivity second = openSign();
        second.findViewById(R.id.tv_sign).performClick();
        waitFor("signed", () -> "明天继续哦～".equals(text(second, R.id.tv_sign)));
        first.findViewById(R.id.tv_sign).performClick();
        waitFor("refusal", () -> "今天已经签到过了".equals(toast()));
        assertEquals("5", me().getString("integral"));
    }

    // ---- 三级分类商品，未登录加入本地购物车 ----

    @Test
    public void categoryGoodsLoggedOutCartGoesToLocalDb() {
        GoodsActivity goods = launch(GoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("id", 111).putExtra("name", "苹果"));
        RecyclerView rv = goods.findViewById(R.id.rv_search_list);
        waitFor("goods", () -> rv.getAdapter().getItemCount() == 2);
        View apple = row(rv, 0);
        assertNotNull(findText(apple, "烟台红富士苹果"));
        apple.findViewById(R.id.item_classify_insert).performClick();
        assertEquals("加入购物车成功", toast());
        apple.findViewById(R.id.item_classify_insert).performClick();
        List<DataBean> saved = BaseApp.getDaoSession().getDataBeanDao().loadAll();
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).getGoodsId());
        assertEquals("11", saved.get(0).getSpecsId());
        assertEquals(2, saved.get(0).getNum());
    }

    // ---- 优鲜卡列表 ----

    @Test
    public void youXianCardListAndPickUpRecords() {
        signIn("13800138000");
        // 先在 H5 提货页用一次卡
        FunctionWebActivity web = launch(FunctionWebActivity.class, new Intent().putExtra("url", BaseUrl.getH5Host() + "/#/pickUp"));
        ((AndroidJs) shadowOf(find(web.getWindow().getDecorView(), android.webkit.WebView.class)).getJavascriptInterface("$App"))
                .pickUpGoods("{\"cardNo\":\"YX20240001\",\"addrId\":1,\"business\":\"2\",\"remark\":\"\",\"goods\":[{\"goodsId\":\"1\",\"specsId\":\"11\",\"num\":2}]}");
        waitFor("password popup", () -> popup().findViewById(R.id.icv) != null);
        ((IdentifyingCodeView) popup().findViewById(R.id.icv)).et.setText("123456");
        TextView result = popup().findViewById(R.id.tv_result);
        waitFor("pick-up", () -> "成功".contentEquals(result.getText()));
        String orderNo = post("app/pickcard/findPickcartLog", "cartNo=YX20240001").getJSONArray("data").getJSONObject(0).getString("userOrderId");

        CardActivity cards = launch(CardActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardActivity.class).putExtra("youXian", true));
        SlidingTabLayout tabs = cards.findViewById(R.id.tabLayout);
        waitFor("card counts", () -> "不可用券(0)".contentEquals(tabs.getTitleView(1).getText()));
        assertEquals("可用券(1)", tabs.getTitleView(0).getText().toString());
        View card = null;
        ViewPager vp = cards.findViewById(R.id.vp);
        for (int i = 0; i < vp.getChildCount() && card == null; i++) {
            View first = row(find(vp.getChildAt(i), RecyclerView.class), 0);
            if (findText(first, "优鲜季卡") != null) card = first;
        }
        assertEquals("剩余：2 次", ((TextView) card.findViewById(R.id.tv_money)).getText().toString());
        card.findViewById(R.id.img_detail).performClick();
        waitFor("records", () -> popup().findViewById(R.id.tv_know) != null);
        View pop = popup();
        assertEquals("优鲜季卡", ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(findText(row(pop.findViewById(R.id.rv), 0), "订单号：" + orderNo));
        card.performClick();
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(YXGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("YX20240001", next.getStringExtra("cardNo"));
    }

    // ---- 旧意见详情 ----

    @Test
    public void oldOpinionDetailShowsItsEntry() {
        signIn("13800138000");
        MeOptionListBean list = new Gson().fromJson(post("app/my/findReplyList", "page=0&size=10").toJSONString(), MeOptionListBean.class);
        OptionParticularActivity detail = launch(OptionParticularActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OptionParticularActivity.class).putExtra("data", list.getData().get(0)));
        assertEquals("提交内容：希望增加更多进口水果", text(detail, R.id.tv_submit_content));
        assertEquals("提交时间：" + list.getData().get(0).getCreateTime(), text(detail, R.id.tv_submit_time));
        assertEquals("回复状态：已回复", text(detail, R.id.tv_status_back));
        assertEquals("回复内容：感谢建议，进口水果专区下月上线", text(detail, R.id.tv_content_back));
    }

    // ---- 验证原支付密码 ----

    @Test
    public void verifyOldPayPasswordThenSetNew() {
        signIn("13800138000");
        PayPasswordActivity pay = openVerify();
        type(pay, "123456");
        pay.findViewById(R.id.btn).performClick();
        waitFor("verified", () -> "验证成功".equals(toast()));
        type(pay, "654321");
        type(pay, "654321");
        pay.findViewById(R.id.btn).performClick();
        waitFor("new password", pay::isFinishing);
        assertEquals("设置成功", toast());
        assertEquals("支付密码错误", post("app/my/checkPassword", "oldPassword=123456").getString("retmsg"));
        assertEquals("200", post("app/my/checkPassword", "oldPassword=654321").getString("retcode"));
        // 复原种子用户的密码，别的测试还用它
        assertEquals("200", post("app/my/setUpPayPassword", "password=123456").getString("retcode"));
    }

    @Test
    public void wrongOldPayPasswordIsRefusedAndCounted() {
        signIn("13800138000");
        PayPasswordActivity pay = openVerify();
        type(pay, "000000");
        pay.findViewById(R.id.btn).performClick();
        waitFor("refusal", () -> pay.findViewById(R.id.tv_tips).getVisibility() == View.VISIBLE);
        assertEquals("验证失败", toast());
        assertEquals("密码错误,您还可以输入4次,4次错误后密码将锁定2小时", text(pay, R.id.tv_tips));
        assertEquals("", ((IdentifyingCodeView) pay.findViewById(R.id.icv)).getTextContent());
        // 两小时内再打开：剩余次数接着减
        PayPasswordActivity again = openVerify();
        type(again, "111111");
        again.findViewById(R.id.btn).performClick();
        waitFor("refusal", () -> again.findViewById(R.id.tv_tips).getVisibility() == View.VISIBLE);
        assertEquals("密码错误,您还可以输入3次,3次错误后密码将锁定2小时", text(again, R.id.tv_tips));
        assertEquals(3, (int) (Integer) SpUtil.getParam("veriy_fail_times", 0));
    }

    // ---- 帮助方法 ----

    private static SignActivity openSign() {
        SignActivity sign = launch(SignActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignActivity.class));
        waitFor("sign data", () -> text(sign, R.id.tv_days).startsWith("本月连签"));
        return sign;
    }

    private static PayPasswordActivity openVerify() {
        PayPasswordActivity pay = launch(PayPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayPasswordActivity.class)
                .putExtra("data", PayPasswordActivity.TYPE_VERIFY_OLD_PSD));
        assertEquals(pay.getString(R.string.verify_old_psd), text(pay, R.id.tv_top));
        return pay;
    }

    private static void type(Activity a, String pwd) {
        ((IdentifyingCodeView) a.findViewById(R.id.icv)).et.setText(pwd);
    }

    /** 同 login，但等这次发出的新验证码（同一手机号上个测试的验证码还在服务器日志里） */
    private static void signIn(String phone) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        String old = server.lastSmsCode(phone);
        login.findViewById(R.id.ll_code).performClick();
        waitFor("sms code", () -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(old));
        ((EditText) login.findViewById(R.id.et_code)).setText(server.lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor("login", () -> !SpUtil.getUser().getAppToken().isEmpty());
    }

    private static JSONObject me() {
        return post("app/my/personalCore", "").getJSONObject("data");
    }

    private static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? null : p.getContentView();
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        View v = t.getView() == null ? null : t.getView().findViewById(R.id.login_toast_textview);
        return v != null ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 2560);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** 以当前用户的身份读服务器，和 App 读的是同一个接口 */
    private static JSONObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BaseUrl.youjia + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("appToken", SpUtil.getUser().getAppToken());
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            return JSON.parseObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
