package com.lorvevan.m;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvevan.m.activity.CardGoodDetailActivity;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.activity.MeDingdanActivity;
import com.lorvevan.m.activity.PointShopActivity;
import com.lorvevan.m.activity.YXConfirmOrderActivity;
import com.lorvevan.m.activity.YXGoodsActivity;
import com.lorvevan.m.activity.me.PayPasswordActivity;
import com.lorvevan.m.activity.order.ConfirmPointOrderActivity;
import com.lorvevan.m.activity.order.PjListActivity;
import com.lorvevan.m.base.BaseApp;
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
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 积分商城兑换、优鲜卡提货、H5 提货（job 45–47）
 */
public class PointsJobsTest extends AppTestBase {
    private static final String CARD = "YX20240001";

    /** 已同意隐私政策的进程启动时会初始化 SDK（闪屏页也这样做） */
    @Before
    public void sdk() {
        BaseApp.getInstance().initSdk();
    }

    /** 每个测试像新进程一样开始：上一个测试留下的界面不再收事件 */
    @After
    public void freshBus() throws Exception {
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    // ---- 45 积分商城 ----

    @Test
    public void pointsMallRedeemSpendsPointsAndLeavesCashUnpaid() {
        signIn("13800138000");
        FunctionWebActivity web = launch(FunctionWebActivity.class, new Intent().putExtra("url", BaseUrl.getH5Host() + "/#/me"));
        bridge(web).jumpWebViewWithParameter("{\"url\":\"jfShop\",\"name\":\"积分商城\"}");
        PointShopActivity shop = (PointShopActivity) follow(web);
        RecyclerView rv = shop.findViewById(R.id.rv);
        waitFor("points goods", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        ViewPager banner = find(shop.findViewById(R.id.banner), ViewPager.class);
        waitFor("banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
        View item = row(rv, 0);
        assertNotNull(findText(item, "夏威夷果"));
        assertNotNull(findText(item, "2000积分"));
        ConfirmPointOrderActivity confirm = settle(shop, item);
        assertEquals("2000积分", text(confirm, R.id.tv_point));
        assertEquals("当前3200积分", text(confirm, R.id.tv_user_point));
        assertEquals("9.90", text(confirm, R.id.tv_point_money));
        // 密码错：服务器拒绝，积分不动
        click(confirm, "提交订单");
        type(popup(), "000000");
        waitFor("refusal", () -> "支付密码错误".equals(toast()));
        assertEquals("3200", me().getString("integral"));
        click(confirm, "提交订单");
        type(popup(), "123456");
        waitFor("pay sheet", () -> popup().findViewById(R.id.tv_money) != null);
        assertEquals("9.90", ((TextView) popup().findViewById(R.id.tv_money)).getText().toString());
        assertEquals("1200", me().getString("integral"));
        assertEquals(1, unpaid("夏威夷果"));
        // 现金部分走支付宝：没有钱包，未支付
        shadowOf(shop.getMainLooper()).idleFor(Duration.ofSeconds(4));
        popup().findViewById(R.id.ll_ali).performClick();
        popup().findViewById(R.id.btn).performClick();
        waitFor("alipay answer", () -> "支付失败".equals(toast()));
        assertEquals(1, unpaid("夏威夷果"));
        // 关掉支付框离开：去待付款
        popup().findViewById(R.id.img_close).performClick();
        popup().findViewById(R.id.bt_pay_quit).performClick();
        assertEquals("待付款", shadowOf(confirm).getNextStartedActivity().getStringExtra("s"));
    }

    @Test
    public void pointsMallWithoutAddressIsRefused() {
        signIn("13900004501");
        ConfirmPointOrderActivity confirm = settle(openShop(), null);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_add).getVisibility());
        click(confirm, "提交订单");
        assertEquals("您还未添加地址, 请添加", toast());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    /** 没设支付密码 → 设置页；设好后纯积分商品直接下单成功 */
    @Test
    public void pointsMallWithoutPayPasswordOpensPayPassword() {
        signIn("13800138001");
        PointShopActivity shop = openShop();
        ConfirmPointOrderActivity confirm = settle(shop, row(shop.findViewById(R.id.rv), 1));
        assertEquals("1500积分", text(confirm, R.id.tv_point));
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_order_price).getVisibility());
        click(confirm, "提交订单");
        Activity set = follow(confirm);
        assertTrue(set instanceof PayPasswordActivity);
        IdentifyingCodeView icv = set.findViewById(R.id.icv);
        icv.et.setText("888888");
        icv.et.setText("888888");
        set.findViewById(R.id.btn).performClick();
        waitFor("password set", () -> set.isFinishing());
        click(confirm, "提交订单");
        type(popup(), "888888");
        waitFor("order", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals("下单成功", toast());
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MeDingdanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("待发货", next.getStringExtra("s"));
        assertEquals("1000", me().getString("integral"));
        assertTrue(orders("2").contains("广西砂糖橘"));
    }

    @Test
    public void pointsMallTooFewPointsPaysAllInCash() {
        signIn("13800138000");
        int before = me().getIntValue("integral");
        PointShopActivity shop = openShop();
        ConfirmPointOrderActivity cash = settle(shop, row(shop.findViewById(R.id.rv), 2));
        assertEquals(View.GONE, cash.findViewById(R.id.tv_use_point).getVisibility());
        assertEquals("129.00", text(cash, R.id.tv_point_money));
        click(cash, "提交订单");
        waitFor("pay sheet", () -> popup() != null && popup().findViewById(R.id.tv_money) != null);
        assertEquals("129.00", ((TextView) popup().findViewById(R.id.tv_money)).getText().toString());
        assertEquals(before, me().getIntValue("integral"));
        assertEquals(1, unpaid("不粘煎锅"));
    }

    // ---- 46 优鲜卡 ----

    @Test
    public void youXianCardPickUp() {
        signIn("13800138000");
        int left = card().getIntValue("enableNums");
        YXGoodsActivity yx = openCard();
        assertEquals("鲜果套餐(2)", ((TextView) find(yx.findViewById(R.id.tab), TextView.class)).getText().toString());
        RecyclerView meal = firstMeal(yx);
        row(meal, 0).findViewById(R.id.cb_img).performClick();
        row(meal, 1).findViewById(R.id.cb_img).performClick();
        assertEquals("2", badge(yx));
        assertEquals("鲜果套餐(0)", ((TextView) find(yx.findViewById(R.id.tab), TextView.class)).getText().toString());
        YXConfirmOrderActivity confirm = (YXConfirmOrderActivity) toConfirm(yx);
        assertNotNull(findText(confirm.getWindow().getDecorView(), "张三"));
        assertEquals(2, ((RecyclerView) confirm.findViewById(R.id.rv_goods)).getAdapter().getItemCount());
        click(confirm, "提交订单");
        type(popup(), "123456");
        TextView result = popup().findViewById(R.id.tv_result);
        waitFor("pick-up", () -> "成功".contentEquals(result.getText()));
        result.performClick();
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MeDingdanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("待发货", next.getStringExtra("s"));
        assertEquals(left - 1, card().getIntValue("enableNums"));
        assertEquals(2, lastPickUpStatus());
    }

    @Test
    public void youXianCardNothingPicked() {
        signIn("13800138000");
        YXGoodsActivity yx = openCard();
        click(yx, "去结算");
        assertEquals("您还没有添加任何商品", toast());
        assertNull(shadowOf(yx).getNextStartedActivity());
    }

    @Test
    public void youXianCardUndeliverableAddress() {
        signIn("13800138000");
        YXGoodsActivity yx = openCard();
        yx.findViewById(R.id.img_address).performClick();
        popup().findViewById(R.id.ll_addr).performClick();
        Activity book = follow(yx);
        RecyclerView list = find(book.getWindow().getDecorView(), RecyclerView.class);
        waitFor("addresses", () -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        TextView notBuy = yx.findViewById(R.id.tv_not_buy);
        waitFor("delivery check", () -> notBuy.getVisibility() == View.VISIBLE);
        assertEquals("该地址不支持配送东北珍珠米，请重新选择收货地址", notBuy.getText().toString());
        RecyclerView meal = firstMeal(yx);
        row(meal, 0).findViewById(R.id.cb_img).performClick();
        row(meal, 1).findViewById(R.id.cb_img).performClick();
        click(yx, "去结算");
        popup().findViewById(R.id.btn).performClick();
        assertEquals("该地址不支持配送，请重新选择收货地址", toast());
        assertNull(shadowOf(yx).getNextStartedActivity());
    }

    @Test
    public void youXianCardMealRules() {
        signIn("13800138000");
        int left = card().getIntValue("enableNums");
        YXGoodsActivity yx = openCard();
        RecyclerView meal = firstMeal(yx);
        row(meal, 0).findViewById(R.id.cb_img).performClick();
        // 套餐还没选满
        click(yx, "去结算");
        popup().findViewById(R.id.btn).performClick();
        assertEquals("鲜果套餐套餐还能选择，请选择", toast());
        // 超出套餐数量
        row(meal, 1).findViewById(R.id.cb_img).performClick();
        row(meal, 2).findViewById(R.id.cb_img).performClick();
        assertEquals("该套餐下不能选择更多商品了", toast());
        assertEquals("2", badge(yx));
        // 支付密码错误：服务器拒绝，卡次数不变
        pause(500);
        Activity confirm = toConfirm(yx);
        click(confirm, "提交订单");
        type(popup(), "000000");
        TextView result = popup().findViewById(R.id.tv_result);
        waitFor("refusal", () -> "失败".contentEquals(result.getText()));
        assertEquals("支付密码错误", toast());
        assertEquals(left, card().getIntValue("enableNums"));
    }

    // ---- 47 H5 提货 ----

    @Test
    public void h5PickUpAsksPasswordAndCreatesOrder() {
        signIn("13800138000");
        int left = card().getIntValue("enableNums");
        FunctionWebActivity web = launch(FunctionWebActivity.class, new Intent().putExtra("url", BaseUrl.getH5Host() + "/#/pickUp"));
        bridge(web).pickUpGoods("{\"cardNo\":\"" + CARD + "\",\"addrId\":1,\"business\":\"2,1\",\"remark\":\"放门口\",\"goods\":"
                + "[{\"goodsId\":\"3\",\"specsId\":\"31\",\"num\":2},{\"goodsId\":\"8\",\"specsId\":\"81\",\"num\":1}]}");
        waitFor("password popup", () -> popup().findViewById(R.id.icv) != null);
        type(popup(), "123456");
        TextView result = popup().findViewById(R.id.tv_result);
        waitFor("pick-up", () -> "成功".contentEquals(result.getText()));
        result.performClick();
        assertEquals("待发货", shadowOf(web).getNextStartedActivity().getStringExtra("s"));
        assertEquals(left - 1, card().getIntValue("enableNums"));
        assertEquals(2, lastPickUpStatus());
    }

    @Test
    public void h5PickUpEmptyJsonSendsNothing() {
        signIn("13800138000");
        int left = card().getIntValue("enableNums");
        int logs = post("app/pickcard/findPickcartLog", "cartNo=" + CARD).getJSONArray("data").size();
        FunctionWebActivity web = launch(FunctionWebActivity.class, new Intent().putExtra("url", BaseUrl.getH5Host() + "/#/pickUp"));
        bridge(web).pickUpGoods("{}");
        waitFor("password popup", () -> popup().findViewById(R.id.icv) != null);
        type(popup(), "123456");
        TextView result = popup().findViewById(R.id.tv_result);
        pause(1000);
        assertEquals("支付中", result.getText().toString());
        assertEquals(left, card().getIntValue("enableNums"));
        assertEquals(logs, post("app/pickcard/findPickcartLog", "cartNo=" + CARD).getJSONArray("data").size());
    }

    // ---- 帮助方法 ----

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

    private static PointShopActivity openShop() {
        PointShopActivity shop = launch(PointShopActivity.class, new Intent(RuntimeEnvironment.getApplication(), PointShopActivity.class));
        RecyclerView rv = shop.findViewById(R.id.rv);
        waitFor("points goods", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        return shop;
    }

    /** 点商品（默认第一个）→ 详情页"立即兑换" → 确认订单页 */
    private static ConfirmPointOrderActivity settle(PointShopActivity shop, View item) {
        (item != null ? item : row(shop.findViewById(R.id.rv), 0)).performClick();
        CardGoodDetailActivity detail = (CardGoodDetailActivity) follow(shop);
        // H5 详情页的"查看评价"带上这件商品
        bridge(detail).goPage("pj?id=0");
        Intent pj = shadowOf(detail).getNextStartedActivity();
        assertEquals(PjListActivity.class.getName(), pj.getComponent().getClassName());
        assertEquals(detail.getIntent().getStringExtra("url").split("goodsId=")[1].split("&")[0], pj.getStringExtra("goodsid"));
        TextView btn = detail.findViewById(R.id.btn);
        assertEquals("立即兑换", btn.getText().toString());
        btn.performClick();
        waitFor("settlement", () -> shadowOf(detail).peekNextStartedActivity() != null);
        return (ConfirmPointOrderActivity) follow(detail);
    }

    /** H5 页面"立即使用" → 优鲜卡专区，等套餐和地址检查 */
    private static YXGoodsActivity openCard() {
        FunctionWebActivity web = launch(FunctionWebActivity.class, new Intent().putExtra("web_name", "我的优鲜卡").putExtra("url", BaseUrl.getH5Host() + "/#/yxCard"));
        bridge(web).goPage("yxUse?cardNo=" + CARD);
        assertTrue(web.isFinishing());
        YXGoodsActivity yx = (YXGoodsActivity) follow(web);
        ViewPager vp = yx.findViewById(R.id.vp);
        waitFor("set meals", () -> vp.getAdapter() != null && vp.getAdapter().getCount() == 2);
        pause(500);
        return yx;
    }

    /** 第一个套餐（鲜果套餐，3 件可选）的商品列表 */
    private static RecyclerView firstMeal(YXGoodsActivity yx) {
        ViewPager vp = yx.findViewById(R.id.vp);
        layout(yx);
        for (int i = 0; i < vp.getChildCount(); i++) {
            RecyclerView rv = find(vp.getChildAt(i), RecyclerView.class);
            if (rv.getAdapter().getItemCount() == 3) return rv;
        }
        return null;
    }

    /** 已选弹窗 → "确定" → 确认订单页 */
    private static Activity toConfirm(YXGoodsActivity yx) {
        click(yx, "去结算");
        popup().findViewById(R.id.btn).performClick();
        return follow(yx);
    }

    private static JSONObject card() {
        return post("app/pickcard/findUserGiftCartList", "type=1").getJSONObject("data").getJSONArray("cardList").getJSONObject(0);
    }

    private static JSONObject me() {
        return post("app/my/personalCore", "").getJSONObject("data");
    }

    /** 卡的最新一条提货记录对应的订单状态 */
    private static int lastPickUpStatus() {
        String no = post("app/pickcard/findPickcartLog", "cartNo=" + CARD).getJSONArray("data").getJSONObject(0).getString("userOrderId");
        return post("app/order/orderSearch", "content=" + no).getJSONArray("data").getJSONObject(0).getIntValue("status");
    }

    private static String orders(String type) {
        return post("app/order/findOrderList", "type=" + type + "&page=0&size=100").getString("data");
    }

    private static int unpaid(String name) {
        String list = orders("1");
        return list.split(name, -1).length - 1;
    }

    private static AndroidJs bridge(Activity a) {
        return (AndroidJs) shadowOf(find(a.getWindow().getDecorView(), android.webkit.WebView.class)).getJavascriptInterface("$App");
    }

    private static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? null : p.getContentView();
    }

    private static void type(View pop, String pwd) {
        ((IdentifyingCodeView) pop.findViewById(R.id.icv)).et.setText(pwd);
    }

    private static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.login_toast_textview)).getText().toString();
    }

    private static void click(Activity a, String text) {
        findText(a.getWindow().getDecorView(), text).performClick();
    }

    private static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor("a while", () -> System.currentTimeMillis() > end);
    }

    /** 底栏"已选"数量（列表行里也有 tv_num） */
    private static String badge(YXGoodsActivity yx) {
        return ((TextView) ((View) yx.findViewById(R.id.img_shop).getParent()).findViewById(R.id.tv_num)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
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
