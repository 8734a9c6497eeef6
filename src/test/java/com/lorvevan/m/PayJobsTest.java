/*
 * Exercises buy-now, cart checkout, order submission and the pay screen's coin, gift-card, WeChat
 * and Alipay choices under Robolectric, checking both the screens and server state read back
 * through api(). placeOrder and checkOut reach ConfirmOrderActivity, submit() taps tv_confirm, and
 * payPage() waits until PayActivity shows the server's pay-page data. chooseCard, password and
 * result then drive the gift-card sheet, the password popup and the result popup, in that order.
 * OrderJobsTest reuses payPage, password, result and coins, which is why they are static.
 */
package com.lorvevan.m;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.MainActivity;
import com.lorvevan.m.activity.MeDingdanActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.activity.me.PayPasswordActivity;
import com.lorvevan.m.activity.order.ConfirmOrderActivity;
import com.lorvevan.m.activity.order.PayActivity;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.widget.AddressPopupWindow;
import com.lorvevan.m.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

import static com.lorvevan.m.CartJobsTest.cart;
import static com.lorvevan.m.CartJobsTest.item;
import static com.lorvevan.m.CartJobsTest.openCart;
import static com.lorvevan.m.CartJobsTest.own;
import static com.lorvevan.m.CartJobsTest.ownText;
import static com.lorvevan.m.CartJobsTest.product;
import static com.lorvevan.m.CartJobsTest.row;
import static com.lorvevan.m.CartJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 立即购买、提交订单、支付
 */
public class PayJobsTest extends AppTestBase {
    /**
     * Same account as the cart tests, whose helpers (openCart, row, cart, tap) this class reuses.
     */
    static final String PHONE = CartJobsTest.PHONE;
    /** 种子数据里待付款的订单（鲜果，59.80） */
    static final String WAITING = "9001";

    @Before
    public void fresh() {
        // MainActivity.goodIds is a static collection, so it is cleared before each test to start
        // from an empty set.
        MainActivity.goodIds.clear();
    }

    // 商品页 立即购买 → 规格、数量 2 → 确认订单页只有这件商品
    @Test
    public void buyNow() {
        login(PHONE);
        ParticularActivity page = launch(ParticularActivity.class, product("7", "71"));
        // A non-null guiGeList is taken to mean the specs have loaded, so the buy popup can be
        // opened.
        waitFor("specs", () -> page.guiGeList != null);
        page.findViewById(R.id.tv_buy).performClick();
        View pop = popupView();
        // img_jia raises the quantity from 1 to 2. That gives X2 and 79.80 = 2 × 39.90, and adding
        // 8.00 shipping gives 87.80.
        pop.findViewById(R.id.img_jia).performClick();
        pop.findViewById(R.id.tv_buy).performClick();
        waitFor("settlement", () -> shadowOf(page).peekNextStartedActivity() != null);
        Activity confirm = follow(page);
        assertTrue(confirm instanceof ConfirmOrderActivity);
        RecyclerView goods = confirm.findViewById(R.id.rv);
        assertTrue(findText(goods, "夏威夷果") != null && findText(goods, "X2") != null);
        assertEquals("79.80", ownText(confirm, R.id.tv_price));
        assertEquals("8.00", ownText(confirm, R.id.tv_ems_price));
        assertEquals("87.80", ownText(confirm, R.id.tv_order_price));
        assertEquals("张三", ownText(confirm, R.id.tv_name));
    }

    // 逛的地区（上海）不是默认地址的（北京）：确认订单页一秒后问要不要新建地址；一秒内离开就不再问
    @Test
    public void newAreaPromptDroppedAfterLeaving() {
        login(PHONE);
        // addressid "0" plus a stored area path that differs from the default address's area set
        // up the new-address prompt condition.
        SpUtil.setParam("addressid", "0");
        SpUtil.setParam("areaidpath", "2_78_2813");
        ParticularActivity page = launch(ParticularActivity.class, product("7", "71"));
        waitFor("specs", () -> page.guiGeList != null);
        page.findViewById(R.id.tv_buy).performClick();
        popupView().findViewById(R.id.tv_buy).performClick();
        Activity confirm = follow(page);
        // The popup seen right after arriving is kept. assertSame after leaving and idling one
        // second proves no new popup replaced it.
        PopupWindow specs = popup();
        confirm.findViewById(R.id.img_back).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(specs, popup());
    }

    // 输入检查：没有存过地区 → 先弹地区选择，不去下单
    @Test
    public void buyNowWithoutAreaAsksForIt() {
        // A second account that has no stored area. No activity may be started after the buy
        // click.
        login("13900139000");
        ParticularActivity page = launch(ParticularActivity.class, product("7", "71"));
        waitFor("specs", () -> page.guiGeList != null);
        page.findViewById(R.id.tv_buy).performClick();
        popupView().findViewById(R.id.tv_buy).performClick();
        waitFor("area picker", () -> popup() instanceof AddressPopupWindow);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    // 换一个地址重新结算，填备注，提交订单 → 服务器建单（扣库存、删购物车行、留备注），打开支付页
    @Test
    public void submitOrder() {
        ConfirmOrderActivity confirm = checkOut("每日坚果");
        confirm.findViewById(R.id.ll_addr).performClick();
        Activity book = follow(confirm);
        RecyclerView list = book.findViewById(R.id.me_address_rv);
        waitFor("addresses", () -> findText(list, "西藏拉萨市城关区北京中路20号") != null);
        item(findText(list, "西藏拉萨市城关区北京中路20号")).performClick();
        // Address text starting with 西藏 signals that the order was re-settled with the chosen
        // address.
        waitFor("re-settled", () -> ownText(confirm, R.id.tv_addr).startsWith("西藏"));
        ((EditText) confirm.findViewById(R.id.rv).findViewById(R.id.et_remark)).setText("放门卫室");
        submit(confirm);
        waitFor("order", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        PayActivity pay = (PayActivity) follow(confirm);
        String id = pay.getIntent().getStringExtra("orderid");
        JsonObject order = api("app/order/orderDetails", "orderId", id).getAsJsonObject("data");
        waitFor("pay page", () -> ownText(pay, R.id.tv_pay_dingdan).equals(order.get("orderNumber").getAsString()));
        assertEquals("￥" + order.get("payMoney").getAsString(), ownText(pay, R.id.tv_order_money));
        assertEquals("放门卫室", order.get("remarks").getAsString());
        assertTrue(order.get("userAddress").getAsString().startsWith("西藏"));
        // After submitting, spec 61 must be gone from the cart and its stock must read 149.
        assertFalse(cart().containsKey("61"));
        assertEquals(149, stock("6", "61"));
    }

    // 输入检查：订单上的地址删掉了 → 您还未添加地址, 请添加
    @Test
    public void submitNeedsAddress() {
        ConfirmOrderActivity confirm = checkOut("有机菠菜");
        confirm.findViewById(R.id.ll_addr).performClick();
        Activity book = follow(confirm);
        RecyclerView list = book.findViewById(R.id.me_address_rv);
        waitFor("addresses", () -> findText(list, "张三") != null);
        // Deletes the address currently on the order. A visible tv_add then shows the order has no
        // address left.
        item(findText(list, "北京北京市朝阳区建国路88号SOHO现代城1号楼")).findViewById(R.id.tv_delete).performClick();
        waitFor("address cleared", () -> confirm.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);
        submit(confirm);
        assertEquals("您还未添加地址, 请添加", toast());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertTrue(cart().containsKey("51"));
    }

    // 优点币付清 + 正确支付密码 → 服务器标记已付、扣币，App 去待发货订单
    @Test
    public void payWithCoins() {
        login(PHONE);
        PayActivity pay = placeOrder("6", "61");
        String id = pay.getIntent().getStringExtra("orderid");
        // The amount due is read from the server's pay page. The coin balance must then drop from
        // 200 by exactly that amount.
        double due = Double.parseDouble(payPage(pay).get("payMoney").getAsString());
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_youdian)).isChecked());
        assertFalse(((CheckBox) pay.findViewById(R.id.cb_wechat)).isChecked());
        pay.findViewById(R.id.bt_advantage_pay).performClick();
        password("123456");
        waitFor("paid", () -> "成功".equals(result()));
        // Tapping the result text must open MeDingdanActivity on the 待发货 tab.
        tap(popupView().findViewById(R.id.tv_result));
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(MeDingdanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("待发货", next.getStringExtra("s"));
        assertEquals("2", order(id).get("status").getAsString());
        assertEquals(200 - due, coins(), 0.001);
    }

    // 礼品卡付清
    @Test
    public void payWithGiftCard() {
        login(PHONE);
        PayActivity pay = openPay(WAITING);
        chooseCard(pay);
        assertEquals("已选1张", ownText(pay, R.id.tv_card_select));
        assertFalse(((CheckBox) pay.findViewById(R.id.cb_wechat)).isChecked());
        pay.findViewById(R.id.bt_advantage_pay).performClick();
        password("123456");
        waitFor("paid", () -> "成功".equals(result()));
        assertEquals("2", order(WAITING).get("status").getAsString());
        // The card balance goes from 100.00 to 40.20, so 59.80 was taken, matching WAITING's
        // amount.
        assertEquals("40.20", card("GC20240001").get("balance").getAsString());
    }

    // 收银台带 jumpFlag 1 的订单，付清后去 H5 支付结果页
    @Test
    public void paidOrderWithJumpFlagOpensResultPage() throws Exception {
        // Sets jumpFlag "1" on the first user's first order in the seed before logging in. The
        // test then pays WAITING.
        restartServer(db -> db.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("jumpFlag", "1"));
        login(PHONE);
        PayActivity pay = openPay(WAITING);
        chooseCard(pay);
        pay.findViewById(R.id.bt_advantage_pay).performClick();
        password("123456");
        waitFor("paid", () -> "成功".equals(result()));
        tap(popupView().findViewById(R.id.tv_result));
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(FunctionWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BaseUrl.getH5Host() + "/#/cardPayResult?flag=1", next.getStringExtra("url"));
    }

    // 只用微信 → 把服务器的支付参数交给微信，微信答未付，订单仍待付款
    @Test
    public void payWithWeChatStaysUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WeChat must appear installed for the SDK to send the pay request tested below.
        installWeChat();
        login(PHONE);
        PayActivity pay = openPay(WAITING);
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_wechat)).isChecked());
        pay.findViewById(R.id.bt_advantage_pay).performClick();
        waitFor("wechat", () -> wechatIntent(app) != null);
        Intent req = wechatIntent(app);
        assertEquals("1900000109", req.getStringExtra("_wxapi_payreq_partnerid"));
        assertTrue(req.getStringExtra("_wxapi_payreq_prepayid").startsWith("wx"));
        // 微信的回答：用户取消
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The cancel answer is delivered through WXPayEntryActivity. It must toast pay_cacel and
        // leave the order at status "1".
        wechatAnswers(resp, WXPayEntryActivity.class);
        assertEquals(app.getString(R.string.pay_cacel), toast());
        assertEquals("1", order(WAITING).get("status").getAsString());
    }

    // 优点币付一部分，余下用支付宝 → 支付宝答未付，订单仍待付款，币没扣
    @Test
    public void payRestWithAlipayStaysUnpaid() throws Exception {
        login(PHONE);
        PayActivity pay = placeOrder("6", "61");
        String id = pay.getIntent().getStringExtra("orderid");
        payPage(pay);
        ((EditText) pay.findViewById(R.id.et_youdianbi)).setText("50");
        tap(pay.findViewById(R.id.cb_zhifubao));
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_zhifubao)).isChecked());
        // 支付宝 SDK 三秒内不受理第二次调用：像新进程一样清掉它记的时刻，再拨快时钟
        Field last = Class.forName("com.alipay.sdk.m.u.b").getDeclaredField("b");
        last.setAccessible(true);
        last.setLong(null, 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        pay.findViewById(R.id.bt_advantage_pay).performClick();
        password("123456");
        waitFor("alipay answer", () -> pay.getString(R.string.pay_fail).equals(toast()));
        assertEquals("1", order(id).get("status").getAsString());
        // The coins stay at 200 because the Alipay answer is a failure and the order stays unpaid.
        assertEquals(200, coins(), 0.001);
    }

    // 规则：选了支付宝再改优点币金额（还不够付清）→ 仍是支付宝，不被换成微信
    @Test
    public void editingCoinsKeepsAlipay() {
        login(PHONE);
        PayActivity pay = placeOrder("6", "61");
        payPage(pay);
        EditText coins = pay.findViewById(R.id.et_youdianbi);
        coins.setText("50");
        tap(pay.findViewById(R.id.cb_zhifubao));
        // Changing the coin amount from 50 to 40 still leaves a remainder, so Alipay must stay
        // checked and WeChat unchecked.
        coins.setText("40");
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_zhifubao)).isChecked());
        assertFalse(((CheckBox) pay.findViewById(R.id.cb_wechat)).isChecked());
    }

    // 规则：礼品卡付清后又勾优点币（卡的选择清掉）→ 还有钱要付，微信、支付宝重新能选
    @Test
    public void clearingFullGiftCardFreesThirdParty() {
        login(PHONE);
        PayActivity pay = placeOrder("6", "61");
        payPage(pay);
        chooseCard(pay);
        CheckBox wechat = pay.findViewById(R.id.cb_wechat);
        CheckBox ali = pay.findViewById(R.id.cb_zhifubao);
        // While the card covers the whole amount, both third-party boxes are disabled. Tapping
        // cb_youdian clears the card choice (tv_card_select GONE) and re-enables them.
        assertFalse(wechat.isEnabled() || ali.isEnabled());
        tap(pay.findViewById(R.id.cb_youdian));
        assertEquals(View.GONE, pay.findViewById(R.id.tv_card_select).getVisibility());
        assertTrue(wechat.isEnabled());
        assertTrue(ali.isEnabled());
    }

    // 输入检查：什么都没选 → 请选择支付方式
    @Test
    public void payNeedsMethod() {
        login(PHONE);
        PayActivity pay = openPay(WAITING);
        // WeChat is preselected for WAITING, so tapping it unchecks it and leaves no method
        // chosen.
        tap(pay.findViewById(R.id.cb_wechat));
        pay.findViewById(R.id.bt_advantage_pay).performClick();
        assertEquals("请选择支付方式", toast());
        assertEquals("1", order(WAITING).get("status").getAsString());
    }

    // 规则：支付密码错了服务器拒绝，卡里的钱不动
    @Test
    public void wrongPayPasswordTakesNothing() {
        login(PHONE);
        PayActivity pay = openPay(WAITING);
        chooseCard(pay);
        pay.findViewById(R.id.bt_advantage_pay).performClick();
        password("654321");
        waitFor("refused", () -> "失败".equals(result()));
        assertEquals("支付密码错误", toast());
        assertEquals("1", order(WAITING).get("status").getAsString());
        // The card balance stays at 100.00 and the status at "1", because the wrong password is
        // refused.
        assertEquals("100.00", card("GC20240001").get("balance").getAsString());
    }

    // 规则：没设支付密码 → 去设置支付密码
    @Test
    public void noPayPasswordOpensSetting() throws Exception {
        // An empty payPassword for the first user must make the pay click start
        // PayPasswordActivity, with the card balance left untouched.
        restartServer(db -> db.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("payPassword", ""));
        login(PHONE);
        PayActivity pay = openPay(WAITING);
        chooseCard(pay);
        pay.findViewById(R.id.bt_advantage_pay).performClick();
        assertEquals(PayPasswordActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals("100.00", card("GC20240001").get("balance").getAsString());
    }

    /** 登录，购物车里勾上这件商品去结算，回到确认订单页 */
    static ConfirmOrderActivity checkOut(String name) {
        MainActivity main = openCart();
        // Ticks the cart row with this name, then presses jiesuan and waits for the started
        // settlement screen.
        tap(row(main.findViewById(R.id.rv_cart), name).findViewById(R.id.cb));
        main.findViewById(R.id.jiesuan).performClick();
        waitFor("settlement", () -> shadowOf(main).peekNextStartedActivity() != null);
        return (ConfirmOrderActivity) follow(main);
    }

    /** 点"提交订单" */
    static void submit(Activity confirm) {
        own(confirm.getWindow().getDecorView(), R.id.tv_confirm).performClick();
    }

    /** 商品页立即购买一件、提交订单，到支付页 */
    static PayActivity placeOrder(String goodsId, String specsId) {
        // Quantity stays at the popup's default, because img_jia is not clicked here, unlike in
        // buyNow.
        ParticularActivity page = launch(ParticularActivity.class, product(goodsId, specsId));
        waitFor("specs", () -> page.guiGeList != null);
        page.findViewById(R.id.tv_buy).performClick();
        popupView().findViewById(R.id.tv_buy).performClick();
        waitFor("settlement", () -> shadowOf(page).peekNextStartedActivity() != null);
        Activity confirm = follow(page);
        submit(confirm);
        waitFor("order", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        return (PayActivity) follow(confirm);
    }

    /** 订单列表"立即支付"打开的支付页 */
    static PayActivity openPay(String orderId) {
        // An explicit component intent carries only orderid. payPage() then waits for the screen
        // to load before returning.
        PayActivity pay = launch(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("orderid", orderId));
        payPage(pay);
        return pay;
    }

    /** 等支付页显示服务器的收银台，返回收银台数据 */
    static JsonObject payPage(PayActivity pay) {
        JsonObject page = api("app/order/goToPayPage", "orderId", pay.getIntent().getStringExtra("orderid")).getAsJsonObject("data");
        // The server's pay page is fetched first. The button text must contain its payMoney before
        // the order number and money labels are compared.
        waitFor("pay page", () -> pay.findViewById(R.id.cb_wechat) != null && ownText(pay, R.id.bt_advantage_pay).contains(page.get("payMoney").getAsString()));
        assertEquals(page.get("orderNumber").getAsString(), ownText(pay, R.id.tv_pay_dingdan));
        assertEquals("￥" + page.get("payMoney").getAsString(), ownText(pay, R.id.tv_order_money));
        return page;
    }

    /** 打开礼品卡面板，勾第一张可用卡，确定 */
    static void chooseCard(PayActivity pay) {
        pay.findViewById(R.id.tv_card_detail).performClick();
        waitFor("usable cards", () -> usableCards() != null && findText(usableCards(), "星河礼品卡") != null);
        View sheet = sheet();
        item(findText(usableCards(), "星河礼品卡")).findViewById(R.id.fl_root).performClick();
        // btn confirms the sheet. tv_card_select becoming visible shows the choice reached the pay
        // screen.
        sheet.findViewById(R.id.btn).performClick();
        waitFor("card chosen", () -> pay.findViewById(R.id.tv_card_select).getVisibility() == View.VISIBLE);
    }

    /** 礼品卡面板 */
    static View sheet() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Returns the decor view of the first showing dialog that holds vp_cards, or null when
            // no such dialog is open.
            if (d.isShowing() && d.findViewById(R.id.vp_cards) != null) return d.getWindow().getDecorView();
        }
        return null;
    }

    /** 礼品卡面板的"可用券"页（"不可用券"页里也有同名的卡，常常先显示出来） */
    static View usableCards() {
        View sheet = sheet();
        if (sheet == null) return null;
        ViewPager pages = sheet.findViewById(R.id.vp_cards);
        // Page 0 is the usable page. Its view can still be null, which the caller's waitFor
        // condition allows for.
        return ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(0).getView();
    }

    /** 在支付密码框里输入 6 位 */
    static void password(String pw) {
        // Waits until the popup contains icv before typing, because the password box is shown
        // after the pay click.
        waitFor("password box", () -> popupView() != null && popupView().findViewById(R.id.icv) != null);
        typePassword(popupView(), pw);
    }

    /** 支付结果窗上的字 */
    static String result() {
        // Null when no popup or no tv_result is present, so callers can poll it for 成功 or 失败.
        TextView tv = popupView() == null ? null : popupView().findViewById(R.id.tv_result);
        return tv == null ? null : tv.getText().toString();
    }

    /** 发给微信的请求 */
    static Intent wechatIntent(Application app) {
        Intent i = shadowOf(app).peekNextStartedActivity();
        // Only a started intent carrying _wxapi_payreq_prepayid counts as the WeChat request. Any
        // other activity gives null.
        return i != null && i.hasExtra("_wxapi_payreq_prepayid") ? i : null;
    }

    static JsonObject order(String id) {
        return api("app/order/orderDetails", "orderId", id).getAsJsonObject("data");
    }

    static double coins() {
        // The coin balance is the youjiaBi field of personalCore.
        return api("app/my/personalCore").getAsJsonObject("data").get("youjiaBi").getAsDouble();
    }

    static JsonObject card(String no) {
        // Looks through list type "1" for the card whose cartNo matches, and returns null if there
        // is none.
        for (JsonElement c : api("app/giftCard/findUserGiftCartList", "type", "1").getAsJsonObject("data").getAsJsonArray("cardList")) {
            if (no.equals(c.getAsJsonObject().get("cartNo").getAsString())) return c.getAsJsonObject();
        }
        return null;
    }

    static int stock(String goodsId, String specsId) {
        // Returns -1 when the spec id is absent, rather than failing.
        for (JsonElement sp : api("app/goods/findGoodsSpecs", "goodsId", goodsId).getAsJsonArray("data")) {
            if (specsId.equals(sp.getAsJsonObject().get("id").getAsString())) return sp.getAsJsonObject().get("stock").getAsInt();
        }
        return -1;
    }
}
