/*
 * Robolectric tests that drive points-mall redemption, card pick-up from the card zone and pick-up
 * requested by the H5 page through real activities, then check the outcome both on screen and in
 * server data. Each test logs in a phone number, opens an entry screen either directly or through
 * a web bridge call, and walks on with `follow`, `settle`, `openCard` and `toConfirm`, each taking
 * the activity the previous screen started. The server is read back through `api` wrappers: `me`
 * for the points balance, `card` for uses left, `orders`, `unpaid` and `lastPickUpStatus` for
 * orders. `row` and `layout` force a fixed measure and layout so list rows and pager pages exist
 * before the tests look them up.
 */
package com.lorvevan.m;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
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
import com.lorvevan.m.http.BaseUrl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 积分商城兑换、优鲜卡提货、H5 提货（job 45–47）
 */
public class PointsJobsTest extends AppTestBase {
    /**
     * Card number used in the `yxUse` path that `openCard` opens, in the H5 pick-up JSON, and in
     * the pick-up log and meal-range queries.
     */
    private static final String CARD = "YX20240001";

    // ---- 45 积分商城 ----

    @Test
    public void pointsMallRedeemSpendsPointsAndLeavesCashUnpaid() {
        // This account shows 3200 points on the confirm page, so after a correct password the
        // 2000-point item leaves 3200 − 2000 = 1200, as the test asserts further down.
        login("13800138000");
        FunctionWebActivity web = launch(FunctionWebActivity.class, new Intent().putExtra("url", BaseUrl.getH5Host() + "/#/me"));
        // The bridge call stands in for the H5 "me" page asking to open the points shop;
        // `follow(web)` then returns the activity that this started.
        bridge(web).jumpWebViewWithParameter("{\"url\":\"jfShop\",\"name\":\"积分商城\"}");
        PointShopActivity shop = (PointShopActivity) follow(web);
        RecyclerView rv = shop.findViewById(R.id.rv);
        // The shop is ready only once all three goods and the single banner page are bound; before
        // that, `row(rv, 0)` would find no row.
        waitFor("points goods", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        ViewPager banner = find(shop.findViewById(R.id.banner), ViewPager.class);
        waitFor("banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
        View item = row(rv, 0);
        assertNotNull(findText(item, "夏威夷果"));
        assertNotNull(findText(item, "2000积分"));
        ConfirmPointOrderActivity confirm = settle(shop, item);
        assertEquals("2000积分", text(confirm, R.id.tv_point));
        assertEquals("当前3200积分", text(confirm, R.id.tv_user_point));
        // Points cover 2000 of the price and the remaining 9.90 is the cash part that the later
        // pay sheet must show.
        assertEquals("9.90", text(confirm, R.id.tv_point_money));
        // 密码错：服务器拒绝，积分不动
        click(confirm, "提交订单");
        typePassword(popupView(), "000000");
        waitFor("refusal", () -> "支付密码错误".equals(toast()));
        assertEquals("3200", me().get("integral").getAsString());
        click(confirm, "提交订单");
        typePassword(popupView(), "123456");
        // With the right password the points are deducted at once and the order waits as unpaid
        // (list type "1") until the cash part is paid.
        waitFor("pay sheet", () -> popupView().findViewById(R.id.tv_money) != null);
        assertEquals("9.90", ((TextView) popupView().findViewById(R.id.tv_money)).getText().toString());
        assertEquals("1200", me().get("integral").getAsString());
        assertEquals(1, unpaid("夏威夷果"));
        // 现金部分走支付宝：没有钱包，未支付
        shadowOf(shop.getMainLooper()).idleFor(Duration.ofSeconds(4));
        popupView().findViewById(R.id.ll_ali).performClick();
        popupView().findViewById(R.id.btn).performClick();
        // No Alipay wallet exists under Robolectric, so paying fails; the unpaid count staying at
        // 1 shows the retry created no second order.
        waitFor("alipay answer", () -> "支付失败".equals(toast()));
        assertEquals(1, unpaid("夏威夷果"));
        // 关掉支付框离开：去待付款
        popupView().findViewById(R.id.img_close).performClick();
        popupView().findViewById(R.id.bt_pay_quit).performClick();
        assertEquals("待付款", shadowOf(confirm).getNextStartedActivity().getStringExtra("s"));
    }

    @Test
    public void pointsMallWithoutAddressIsRefused() {
        // This account has no saved address, so the confirm page shows the add-address prompt and
        // submitting stops with a toast before any screen starts. A null item makes `settle` use
        // the first row.
        login("13900004501");
        ConfirmPointOrderActivity confirm = settle(openShop(), null);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_add).getVisibility());
        click(confirm, "提交订单");
        assertEquals("您还未添加地址, 请添加", toast());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    /** 没设支付密码 → 设置页；设好后纯积分商品直接下单成功 */
    @Test
    public void pointsMallWithoutPayPasswordOpensPayPassword() {
        // This account has no pay password yet, so submitting opens `PayPasswordActivity` instead
        // of the password popup.
        login("13800138001");
        PointShopActivity shop = openShop();
        // The second item costs 1500 points and has no cash part, which is why the order-price
        // view is hidden.
        ConfirmPointOrderActivity confirm = settle(shop, row(shop.findViewById(R.id.rv), 1));
        assertEquals("1500积分", text(confirm, R.id.tv_point));
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_order_price).getVisibility());
        click(confirm, "提交订单");
        Activity set = follow(confirm);
        assertTrue(set instanceof PayPasswordActivity);
        // The password is typed twice, as entry and confirmation, before saving.
        typePassword(set, "888888");
        typePassword(set, "888888");
        set.findViewById(R.id.btn).performClick();
        waitFor("password set", () -> set.isFinishing());
        click(confirm, "提交订单");
        typePassword(popupView(), "888888");
        // A points-only order needs no pay sheet: once the password is accepted the confirm page
        // starts the order list directly on the to-ship tab.
        waitFor("order", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals("下单成功", toast());
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MeDingdanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("待发货", next.getStringExtra("s"));
        assertEquals("1000", me().get("integral").getAsString());
        // The new order appears in the type "2" list, the same list as the "待发货" tab that was just
        // opened.
        assertTrue(orders("2").contains("广西砂糖橘"));
    }

    @Test
    public void pointsMallTooFewPointsPaysAllInCash() {
        login("13800138000");
        // Reads the balance first, because this item is paid wholly in cash and the balance must
        // not change.
        int before = me().get("integral").getAsInt();
        PointShopActivity shop = openShop();
        ConfirmPointOrderActivity cash = settle(shop, row(shop.findViewById(R.id.rv), 2));
        // The use-points row is hidden when the balance cannot cover the item, so the full 129.00
        // goes to cash and the order stays unpaid.
        assertEquals(View.GONE, cash.findViewById(R.id.tv_use_point).getVisibility());
        assertEquals("129.00", text(cash, R.id.tv_point_money));
        click(cash, "提交订单");
        waitFor("pay sheet", () -> popupView() != null && popupView().findViewById(R.id.tv_money) != null);
        assertEquals("129.00", ((TextView) popupView().findViewById(R.id.tv_money)).getText().toString());
        assertEquals(before, me().get("integral").getAsInt());
        assertEquals(1, unpaid("不粘煎锅"));
    }

    // ---- 46 优鲜卡 ----

    @Test
    public void youXianCardPickUp() {
        login("13800138000");
        // Uses left on the card before pick-up; one successful pick-up must lower it by exactly
        // one, whatever the number of goods.
        int left = card().get("enableNums").getAsInt();
        YXGoodsActivity yx = openCard();
        // The tab label counts picks still open in the meal: "(2)" before, "(0)" after two goods
        // are ticked, while the badge counts the ticked goods.
        assertEquals("鲜果套餐(2)", ((TextView) find(yx.findViewById(R.id.tab), TextView.class)).getText().toString());
        RecyclerView meal = firstMeal(yx);
        row(meal, 0).findViewById(R.id.cb_img).performClick();
        row(meal, 1).findViewById(R.id.cb_img).performClick();
        assertEquals("2", badge(yx));
        assertEquals("鲜果套餐(0)", ((TextView) find(yx.findViewById(R.id.tab), TextView.class)).getText().toString());
        YXConfirmOrderActivity confirm = (YXConfirmOrderActivity) toConfirm(yx);
        // The confirm page shows the default address's recipient and one row per ticked item.
        assertNotNull(findText(confirm.getWindow().getDecorView(), "张三"));
        assertEquals(2, ((RecyclerView) confirm.findViewById(R.id.rv_goods)).getAdapter().getItemCount());
        click(confirm, "提交订单");
        typePassword(popupView(), "123456");
        TextView result = popupView().findViewById(R.id.tv_result);
        // The result text in the popup turns to success when the server accepts; tapping it opens
        // the order list on the to-ship tab.
        waitFor("pick-up", () -> "成功".contentEquals(result.getText()));
        result.performClick();
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MeDingdanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("待发货", next.getStringExtra("s"));
        assertEquals(left - 1, card().get("enableNums").getAsInt());
        // The newest log entry's order has status 2, the same status
        // `h5PickUpAsksPasswordAndCreatesOrder` checks.
        assertEquals(2, lastPickUpStatus());
    }

    // 规则：专区开着时又登录一次（登录事件让界面重载套餐）→ 标签数、页数仍等于套餐数
    @Test
    public void youXianCardReloadOnLoginKeepsTabs() {
        login("13800138000");
        YXGoodsActivity yx = openCard();
        ViewPager vp = yx.findViewById(R.id.vp);
        // Keeps the old adapter so the reload can be detected by identity: `LoginActivity` success
        // makes the zone build a new pager adapter.
        Object before = vp.getAdapter();
        LoginActivity again = launch(LoginActivity.class, new Intent());
        type(again, R.id.et_phone, "13800138000");
        // The last code is stored before asking for a new one, so the wait below ends only on a
        // fresh code and the typed code is the current one.
        String code = server.lastSmsCode("13800138000");
        again.findViewById(R.id.ll_code).performClick();
        waitFor("sms code", () -> !server.lastSmsCode("13800138000").equals(code));
        type(again, R.id.et_code, server.lastSmsCode("13800138000"));
        ((CheckBox) again.findViewById(R.id.cb)).setChecked(true);
        press(again.findViewById(R.id.btn_login));
        // After the reload the tab count and page count must equal the number of meals the server
        // returns, not a sum of old and new tabs.
        waitFor("reload", () -> vp.getAdapter() != before);
        int meals = api("app/pickcard/findPickcartOptionalRange", "cardNo", CARD).getAsJsonObject("data").getAsJsonArray("setMeals").size();
        assertEquals(meals, ((SlidingTabLayout) yx.findViewById(R.id.tab)).getTabCount());
        assertEquals(meals, vp.getAdapter().getCount());
    }

    @Test
    public void youXianCardNothingPicked() {
        login("13800138000");
        YXGoodsActivity yx = openCard();
        // With nothing ticked, checkout stops at a toast and starts no activity.
        click(yx, "去结算");
        assertEquals("您还没有添加任何商品", toast());
        assertNull(shadowOf(yx).getNextStartedActivity());
    }

    @Test
    public void youXianCardUndeliverableAddress() {
        login("13800138000");
        YXGoodsActivity yx = openCard();
        // The address icon opens a popup whose address row starts the address book; `follow`
        // returns that screen.
        yx.findViewById(R.id.img_address).performClick();
        popupView().findViewById(R.id.ll_addr).performClick();
        Activity book = follow(yx);
        RecyclerView list = find(book.getWindow().getDecorView(), RecyclerView.class);
        // The book lists two addresses; picking the second makes the zone run a delivery check
        // that shows an item it cannot deliver.
        waitFor("addresses", () -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        TextView notBuy = yx.findViewById(R.id.tv_not_buy);
        waitFor("delivery check", () -> notBuy.getVisibility() == View.VISIBLE);
        assertEquals("该地址不支持配送东北珍珠米，请重新选择收货地址", notBuy.getText().toString());
        RecyclerView meal = firstMeal(yx);
        row(meal, 0).findViewById(R.id.cb_img).performClick();
        row(meal, 1).findViewById(R.id.cb_img).performClick();
        // Even with a full meal, the confirm button in the selection popup refuses the order for
        // that address.
        click(yx, "去结算");
        popupView().findViewById(R.id.btn).performClick();
        assertEquals("该地址不支持配送，请重新选择收货地址", toast());
        assertNull(shadowOf(yx).getNextStartedActivity());
    }

    @Test
    public void youXianCardMealRules() {
        login("13800138000");
        int left = card().get("enableNums").getAsInt();
        YXGoodsActivity yx = openCard();
        RecyclerView meal = firstMeal(yx);
        // One of the two picks is used; the checkout popup's confirm then refuses because the meal
        // still has room.
        row(meal, 0).findViewById(R.id.cb_img).performClick();
        // 套餐还没选满
        click(yx, "去结算");
        popupView().findViewById(R.id.btn).performClick();
        assertEquals("鲜果套餐套餐还能选择，请选择", toast());
        // 超出套餐数量
        row(meal, 1).findViewById(R.id.cb_img).performClick();
        row(meal, 2).findViewById(R.id.cb_img).performClick();
        assertEquals("该套餐下不能选择更多商品了", toast());
        assertEquals("2", badge(yx));
        // 支付密码错误：服务器拒绝，卡次数不变
        idle(500);
        Activity confirm = toConfirm(yx);
        click(confirm, "提交订单");
        // A wrong password makes the popup show failure; the card's uses stay unchanged.
        typePassword(popupView(), "000000");
        TextView result = popupView().findViewById(R.id.tv_result);
        waitFor("refusal", () -> "失败".contentEquals(result.getText()));
        assertEquals("支付密码错误", toast());
        assertEquals(left, card().get("enableNums").getAsInt());
    }

    // ---- 47 H5 提货 ----

    @Test
    public void h5PickUpAsksPasswordAndCreatesOrder() {
        login("13800138000");
        int left = card().get("enableNums").getAsInt();
        FunctionWebActivity web = launch(FunctionWebActivity.class, new Intent().putExtra("url", BaseUrl.getH5Host() + "/#/pickUp"));
        // The payload carries the card number, address id, a business string, a remark and two
        // goods lines (2 × one item, 1 × another); one pick-up still costs one card use.
        bridge(web).pickUpGoods("{\"cardNo\":\"" + CARD + "\",\"addrId\":1,\"business\":\"2,1\",\"remark\":\"放门口\",\"goods\":"
                + "[{\"goodsId\":\"3\",\"specsId\":\"31\",\"num\":2},{\"goodsId\":\"8\",\"specsId\":\"81\",\"num\":1}]}");
        // The bridge call asks for the pay password first; `icv` is the code-input view in that
        // popup.
        waitFor("password popup", () -> popupView().findViewById(R.id.icv) != null);
        typePassword(popupView(), "123456");
        TextView result = popupView().findViewById(R.id.tv_result);
        waitFor("pick-up", () -> "成功".contentEquals(result.getText()));
        result.performClick();
        assertEquals("待发货", shadowOf(web).getNextStartedActivity().getStringExtra("s"));
        assertEquals(left - 1, card().get("enableNums").getAsInt());
        assertEquals(2, lastPickUpStatus());
    }

    @Test
    public void h5PickUpEmptyJsonSendsNothing() {
        login("13800138000");
        int left = card().get("enableNums").getAsInt();
        // Log count before the call, so the test can show no pick-up record was added.
        int logs = api("app/pickcard/findPickcartLog", "cartNo", CARD).getAsJsonArray("data").size();
        FunctionWebActivity web = launch(FunctionWebActivity.class, new Intent().putExtra("url", BaseUrl.getH5Host() + "/#/pickUp"));
        // An empty object still opens the password popup, but after the password nothing is sent:
        // the result stays at "支付中", and both the uses count and the log count are unchanged.
        bridge(web).pickUpGoods("{}");
        waitFor("password popup", () -> popupView().findViewById(R.id.icv) != null);
        typePassword(popupView(), "123456");
        TextView result = popupView().findViewById(R.id.tv_result);
        idle(1000);
        assertEquals("支付中", result.getText().toString());
        assertEquals(left, card().get("enableNums").getAsInt());
        assertEquals(logs, api("app/pickcard/findPickcartLog", "cartNo", CARD).getAsJsonArray("data").size());
    }

    // ---- 帮助方法 ----

    private static PointShopActivity openShop() {
        // Opens the shop with an explicit intent and waits for the three goods, the same readiness
        // check the first test does by hand.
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
        // The exchange button starts the confirm page only after an answer arrives, so this waits
        // for a started intent before following it.
        waitFor("settlement", () -> shadowOf(detail).peekNextStartedActivity() != null);
        return (ConfirmPointOrderActivity) follow(detail);
    }

    /** H5 页面"立即使用" → 优鲜卡专区，等套餐和地址检查 */
    private static YXGoodsActivity openCard() {
        FunctionWebActivity web = launch(FunctionWebActivity.class, new Intent().putExtra("web_name", "我的优鲜卡").putExtra("url", BaseUrl.getH5Host() + "/#/yxCard"));
        // The H5 "use now" jump opens the zone for `CARD` and finishes the web page.
        bridge(web).goPage("yxUse?cardNo=" + CARD);
        assertTrue(web.isFinishing());
        YXGoodsActivity yx = (YXGoodsActivity) follow(web);
        ViewPager vp = yx.findViewById(R.id.vp);
        // Waits for both meal pages, then idles half a second so the address check after loading
        // has run.
        waitFor("set meals", () -> vp.getAdapter() != null && vp.getAdapter().getCount() == 2);
        idle(500);
        return yx;
    }

    /** 第一个套餐（鲜果套餐，3 件可选）的商品列表 */
    private static RecyclerView firstMeal(YXGoodsActivity yx) {
        ViewPager vp = yx.findViewById(R.id.vp);
        // Pager pages are only children after a layout pass. The loop picks the attached page
        // whose list has three goods and returns null if none matches.
        layout(yx);
        for (int i = 0; i < vp.getChildCount(); i++) {
            RecyclerView rv = find(vp.getChildAt(i), RecyclerView.class);
            if (rv.getAdapter().getItemCount() == 3) return rv;
        }
        return null;
    }

    /** 已选弹窗 → "确定" → 确认订单页 */
    private static Activity toConfirm(YXGoodsActivity yx) {
        // Checkout opens the selection popup; its button starts the confirm page that `follow`
        // returns.
        click(yx, "去结算");
        popupView().findViewById(R.id.btn).performClick();
        return follow(yx);
    }

    private static JsonObject card() {
        // First card in the server's type "1" card list; its `enableNums` is the uses count the
        // tests compare.
        return api("app/pickcard/findUserGiftCartList", "type", "1").getAsJsonObject("data").getAsJsonArray("cardList").get(0).getAsJsonObject();
    }

    private static JsonObject me() {
        return api("app/my/personalCore").getAsJsonObject("data");
    }

    /** 卡的最新一条提货记录对应的订单状态 */
    private static int lastPickUpStatus() {
        // Treats entry 0 of the card log as the newest pick-up, then looks up that entry's order
        // by its id and returns the order status.
        String no = api("app/pickcard/findPickcartLog", "cartNo", CARD).getAsJsonArray("data").get(0).getAsJsonObject().get("userOrderId").getAsString();
        return api("app/order/orderSearch", "content", no).getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsInt();
    }

    private static String orders(String type) {
        // Whole `data` array of one order type (up to 100 on page 0), as JSON text for substring
        // checks.
        return api("app/order/findOrderList", "type", type, "page", "0", "size", "100").get("data").toString();
    }

    private static int unpaid(String name) {
        String list = orders("1");
        // Counts occurrences of `name` in the list text: with limit -1 trailing empty parts are
        // kept, so "AxA".split("A", -1) gives 3 parts, that is, 2 hits. `name` is read as a regex,
        // and hits in any field count.
        return list.split(name, -1).length - 1;
    }

    private static void click(Activity a, String text) {
        // Clicks the first view under the window's decor view that `findText` finds for this text.
        findText(a.getWindow().getDecorView(), text).performClick();
    }

    /** 底栏"已选"数量（列表行里也有 tv_num） */
    private static String badge(YXGoodsActivity yx) {
        // Rows also have `tv_num`, so the search starts from the bottom bar's cart-icon parent to
        // reach the badge.
        return ((TextView) ((View) yx.findViewById(R.id.img_shop).getParent()).findViewById(R.id.tv_num)).getText().toString();
    }

    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // A fixed 720×1280 pass gives the whole window real sizes, so pager children and their
        // lists are created.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static View row(RecyclerView rv, int pos) {
        // A 2560-pixel-tall exact measure lays out enough rows that all positions the tests use
        // get bound; a position that is not laid out would have no view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 2560);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }
}
