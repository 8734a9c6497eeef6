/*
 * Robolectric tests that drive the real cart screens against the test server. Each test works
 * through activities and views: it adds goods from the product page or the search list, changes
 * quantities in the cart tab, deletes rows and checks out. It then reads the server's own cart
 * back through cartItems() and cart() to check the result. Logged-in tests go through openCart(),
 * which waits for the home ad popup before switching tabs, so later popups are the newest ones.
 * The static MainActivity.goodIds badge set is shared across tests and is reset before each one.
 */
package com.lorvevan.m;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.activity.MainActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.activity.SearchForActivity;
import com.lorvevan.m.activity.order.ConfirmOrderActivity;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 购物车：加入购物车、查看、改数量、删除、结算
 */
public class CartJobsTest extends AppTestBase {
    /**
     * Seeded account whose server cart starts with three specs, among them spinach (51, quantity
     * 2) and nuts (61, quantity 1), as the assertions below rely on.
     */
    static final String PHONE = "13800138000";

    /**
     * goodIds is static, so it outlives a test; without this reset the "size() == 3" badge waits
     * could pass on the previous test's data.
     */
    @Before
    public void fresh() {
        // 像新进程一样清空购物车角标
        MainActivity.goodIds.clear();
    }

    // 商品页 加入购物车 → 规格、数量 2 → 确定
    @Test
    public void addToCartFromProductPage() {
        login(PHONE);
        launch(MainActivity.class, new Intent());
        // The badge must first show the three seeded specs, so the later count of 4 means exactly
        // one new spec was added.
        waitFor("cart badge", () -> MainActivity.goodIds.size() == 3);
        // 首页的广告弹窗随应答弹出，等它先弹，下面取的才是规格弹窗
        waitFor("home ad", () -> popup() != null && popup().isShowing());
        // Opens goods 1 on spec 11; picking the "10斤装" option switches to spec 12, which is the
        // key checked in cart() afterwards.
        ParticularActivity page = launch(ParticularActivity.class, product("1", "11"));
        waitFor("specs", () -> page.guiGeList != null);
        page.findViewById(R.id.tv_add_shopping).performClick();
        View pop = popupView();
        findText(pop, "10斤装").performClick();
        // The plus button raises the quantity field from its default 1 to 2.
        pop.findViewById(R.id.img_jia).performClick();
        assertEquals("2", ((EditText) pop.findViewById(R.id.et_number)).getText().toString());
        pop.findViewById(R.id.tv_buy).performClick();
        waitFor("added", () -> "添加成功".equals(toast()));
        assertEquals(2, cart().get("12").intValue());
        // The badge counts distinct specs, not pieces: 3 seeded specs + new spec 12 = 4, even
        // though 2 pieces were added.
        assertEquals("4", ((TextView) page.findViewById(R.id.tv_shop_num)).getText().toString());
    }

    // 搜索结果行的购物车按钮加一件；角标按规格数，已有的规格不再加
    @Test
    public void addToCartFromSearchList() {
        login(PHONE);
        launch(MainActivity.class, new Intent());
        waitFor("cart badge", () -> MainActivity.goodIds.size() == 3);
        SearchForActivity search = launch(SearchForActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search)).setText("每日坚果");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView rv = search.findViewById(R.id.rv_search_list);
        waitFor("results", () -> findText(rv, "每日坚果") != null);
        item(findText(rv, "每日坚果")).findViewById(R.id.img_shopping).performClick();
        // Nuts spec 61 was already in the cart at 1, so the row button raises it to 2 instead of
        // adding a new line.
        waitFor("added", () -> cart().get("61") == 2);
        assertEquals(search.getString(R.string.add_success), toast());
        // The badge stays at 3 because spec 61 was already counted.
        assertEquals("3", ownText(search, R.id.tv_shop_num));
    }

    // 输入检查：未登录 → 请先登录 + 登录页；超出库存 → 超出最大库存
    @Test
    public void addToCartChecks() {
        // No login() here, so the stock check runs first and the buy button then hits the login
        // gate.
        ParticularActivity page = launch(ParticularActivity.class, product("6", "61"));
        waitFor("specs", () -> page.guiGeList != null);
        page.findViewById(R.id.tv_add_shopping).performClick();
        View pop = popupView();
        findText(pop, "15袋装").performClick();
        ((EditText) pop.findViewById(R.id.et_number)).setText("25");
        assertEquals("超出最大库存", toast());
        assertEquals("20", ((EditText) pop.findViewById(R.id.et_number)).getText().toString());
        pop.findViewById(R.id.tv_buy).performClick();
        waitFor("login gate", () -> "请先登录".equals(toast()));
        // getNextStartedActivity consumes the queued intent, so it can be read only once.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    // 购物车页按店铺显示服务器的购物车，合计勾选行
    @Test
    public void viewCart() {
        MainActivity main = openCart();
        RecyclerView rv = main.findViewById(R.id.rv_cart);
        assertTrue(findText(rv, "星河自营") != null);
        // 店铺的第三行（第二件商品）也排满一行：名称、价格、数量读得全
        View nuts = row(rv, "每日坚果");
        readable(nuts, R.id.item_shopping_tv, 2);
        readable(nuts, R.id.item_shoping_price, 1);
        readable(nuts, R.id.tv_num, 1);
        // An out-of-stock row shows "无货" in the grey price view instead of a price.
        assertEquals("无货", ((TextView) row(rv, "赣南脐橙").findViewById(R.id.item_shoping_price_cray)).getText().toString());
        tap(row(rv, "有机菠菜").findViewById(R.id.cb));
        // Only spinach is ticked: 2 × 8.80 = ¥17.60.
        assertEquals("¥17.60", total(main));
        // Select-all ticks every row, but only rows whose "lable" is "上架" (on sale) count in the
        // expected sum, which is formatted with the same StringUtil call as the screen.
        tap(main.findViewById(R.id.cb_all));
        double sum = 0;
        for (JsonObject it : cartItems()) {
            if ("上架".equals(it.get("lable").getAsString())) sum += it.get("goodsPrice").getAsDouble() * it.get("goodsNum").getAsInt();
        }
        assertEquals("¥" + StringUtil.parseDouble2String(sum), total(main));
    }

    // +、−、输入数量改服务器上的数量，合计跟着变
    @Test
    public void changeQuantity() {
        MainActivity main = openCart();
        RecyclerView rv = main.findViewById(R.id.rv_cart);
        tap(row(rv, "有机菠菜").findViewById(R.id.cb));
        // Plus raises spinach from 2 to 3 on the server; the ticked total becomes 3 × 8.80 =
        // ¥26.40.
        row(rv, "有机菠菜").findViewById(R.id.ll_jia).performClick();
        waitFor("3 on server", () -> cart().get("51") == 3);
        assertEquals("¥26.40", total(main));
        row(rv, "有机菠菜").findViewById(R.id.ll_jian).performClick();
        waitFor("2 on server", () -> cart().get("51") == 2);
        assertEquals("¥17.60", total(main));
        EditText num = row(rv, "有机菠菜").findViewById(R.id.tv_num);
        num.setText("5");
        // The typed quantity is sent only on the IME "done" action, not on each text change.
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("5 on server", () -> cart().get("51") == 5);
        // 5 × 8.80 = ¥44.00; the total is polled rather than asserted once.
        waitFor("total", () -> "¥44.00".equals(total(main)));
    }

    // 输入检查：数量 1 再减 → 最少购买一件哦
    @Test
    public void quantityAtLeastOne() {
        MainActivity main = openCart();
        // Nuts is at 1, so minus is refused locally with a toast and the server count stays 1.
        row(main.findViewById(R.id.rv_cart), "每日坚果").findViewById(R.id.ll_jian).performClick();
        assertEquals("最少购买一件哦", toast());
        assertEquals(1, cart().get("61").intValue());
    }

    // 规则：数量不超过库存（输入超出按库存改，+ 到顶提示）
    @Test
    public void quantityCappedAtStock() {
        MainActivity main = openCart();
        RecyclerView rv = main.findViewById(R.id.rv_cart);
        EditText num = row(rv, "有机菠菜").findViewById(R.id.tv_num);
        // 999 is above spinach's stock, so the app warns and sends the stock, 40, instead.
        num.setText("999");
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("超出最大库存", toast());
        waitFor("stock on server", () -> cart().get("51") == 40);
        // At stock, plus is refused with a different toast and the server count stays 40.
        row(rv, "有机菠菜").findViewById(R.id.ll_jia).performClick();
        assertEquals("已达到最大库存", toast());
        assertEquals(40, cart().get("51").intValue());
    }

    // 勾选、删除、确认 → 服务器购物车里没有了
    @Test
    public void removeFromCart() {
        MainActivity main = openCart();
        RecyclerView rv = main.findViewById(R.id.rv_cart);
        tap(row(rv, "有机菠菜").findViewById(R.id.cb));
        main.findViewById(R.id.tv_del).performClick();
        confirm("确定要删除选中商品吗？");
        waitFor("removed", () -> !cart().containsKey("51"));
        // Both the server cart and the list must drop the row; nuts (61) must survive the delete.
        waitFor("row gone", () -> findText(rv, "有机菠菜") == null);
        assertTrue(cart().containsKey("61"));
    }

    // 输入检查：没勾选就删除
    @Test
    public void removeNeedsSelection() {
        MainActivity main = openCart();
        main.findViewById(R.id.tv_del).performClick();
        assertEquals("请选择要删除的商品", toast());
        // Nothing ticked means nothing sent: all three seeded rows remain.
        assertEquals(3, cart().size());
    }

    // 勾选、结算 → 确认订单页显示服务器的结算（默认地址）
    @Test
    public void checkOut() {
        MainActivity main = openCart();
        tap(row(main.findViewById(R.id.rv_cart), "有机菠菜").findViewById(R.id.cb));
        main.findViewById(R.id.jiesuan).performClick();
        // peekNextStartedActivity leaves the intent queued so follow(main) can still open the next
        // screen.
        waitFor("settlement", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity confirm = follow(main);
        assertTrue(confirm instanceof ConfirmOrderActivity);
        assertEquals("张三", ownText(confirm, R.id.tv_name));
        // Goods 17.60 + freight 8.00 = order total 25.60, the default address's settlement.
        assertEquals("17.60", ownText(confirm, R.id.tv_price));
        assertEquals("8.00", ownText(confirm, R.id.tv_ems_price));
        assertEquals("25.60", ownText(confirm, R.id.tv_order_price));
        View line = item(findText(confirm.findViewById(R.id.rv), "有机菠菜"));
        readable(line, R.id.tv_confirm, 2);
        readable(line, R.id.tv_confirm_price, 1);
    }

    // 输入检查：没勾选就结算 → choose_goods
    @Test
    public void checkOutNeedsSelection() {
        MainActivity main = openCart();
        main.findViewById(R.id.jiesuan).performClick();
        assertEquals(main.getString(R.string.choose_goods), toast());
        // Null means no screen was started at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // 规则：优点币商品与普通商品一起结算先提示；缺货商品弹窗移除后重新结算
    @Test
    public void checkOutDropsGoodsItCannotGet() throws Exception {
        // 别人买走了菠菜，只剩 1 件（购物车里是 2 件）
        restartServer(db -> spec(db, 5, 51).addProperty("stock", 1));
        MainActivity main = openCart();
        // Select-all mixes coin-priced goods with ordinary goods, which brings up the prompt
        // confirmed on the next step.
        tap(main.findViewById(R.id.cb_all));
        main.findViewById(R.id.jiesuan).performClick();
        // The first dialog is the mixed-goods prompt; its OK button continues to the stock check.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor("lack popup", () -> popupView() != null && findText(popupView(), "有机菠菜") != null);
        View pop = popupView();
        assertEquals("移除无货商品", ((TextView) pop.findViewById(R.id.btn_remove)).getText().toString());
        // Removing the out-of-stock goods starts checkout again, so the confirm screen lists nuts
        // without spinach.
        pop.findViewById(R.id.btn_remove).performClick();
        waitFor("settlement", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity confirm = follow(main);
        assertTrue(findText(confirm.findViewById(R.id.rv), "每日坚果") != null);
        assertTrue(findText(confirm.findViewById(R.id.rv), "有机菠菜") == null);
    }

    /** 登录，打开购物车标签，等服务器的购物车显示出来 */
    static MainActivity openCart() {
        login(PHONE);
        MainActivity main = launch(MainActivity.class, new Intent());
        // 首页的广告弹窗随应答弹出，等它先弹，之后的弹窗才是最新的
        waitFor("home ad", () -> popup() != null && popup().isShowing());
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(2).select();
        // rv_cart may not exist until the tab is shown, so the null check comes before searching
        // it for the spinach row.
        waitFor("cart", () -> main.findViewById(R.id.rv_cart) != null && findText(main.findViewById(R.id.rv_cart), "有机菠菜") != null);
        return main;
    }

    /** 购物车里显示该商品名的那一行 */
    static View row(View list, String name) {
        // Climbs parent by parent from the name text until an ancestor contains tv_delete, which
        // marks a whole cart row; the name must be on screen inside such a row.
        View v = findText(list, name);
        while (v.findViewById(R.id.tv_delete) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** 列表里包住该视图的那一行 */
    static View item(View v) {
        // Stops at the direct child of the RecyclerView, i.e. the item view itself.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** 像手指点一下（勾选框只认按下状态的点击） */
    static void tap(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        // Runs the work the click posted to the main thread, so totals and checkboxes are updated
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String total(Activity main) {
        return ownText(main, R.id.shopping_price);
    }

    /** 界面自己的文字视图（不找列表行里的） */
    static String ownText(Activity a, int id) {
        return ((TextView) own(a.getWindow().getDecorView(), id)).getText().toString();
    }

    /** 界面自己的视图（列表行里有同名 id，跳过列表） */
    static View own(View v, int id) {
        // Depth-first in child order; returns the first match or null, and never enters a
        // RecyclerView.
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = own(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** 商品列表点进商品页时带的参数 */
    static Intent product(String goodsId, String specsId) {
        // Mirrors the product-list extras: goodsid, format (the spec id) and a page url carrying
        // both ids with an empty areaIdPath.
        return new Intent(RuntimeEnvironment.getApplication(), ParticularActivity.class)
                .putExtra("goodsid", goodsId).putExtra("format", specsId)
                .putExtra("url", "https://new.mall.example/#?goodsId=" + goodsId + "&specsId=" + specsId + "&areaIdPath=");
    }

    /** 服务器购物车的各行，像购物车页一样读 */
    static List<JsonObject> cartItems() {
        List<JsonObject> out = new ArrayList<>();
        // Queries with the area path saved under "areaidpath" (default empty); the reply nests
        // store → goodsResult → result, and every innermost entry is one cart row.
        for (JsonElement st : api("app/admin/findShoppingCart", "areaIdPath", (String) SpUtil.getParam("areaidpath", "")).getAsJsonArray("data")) {
            for (JsonElement g : st.getAsJsonObject().getAsJsonArray("goodsResult")) {
                for (JsonElement it : g.getAsJsonObject().getAsJsonArray("result")) {
                    out.add(it.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** 服务器购物车：规格 id → 数量 */
    static Map<String, Integer> cart() {
        // Keyed by spec id; if a spec appeared twice, the later row's count would win.
        Map<String, Integer> m = new TreeMap<>();
        for (JsonObject it : cartItems()) {
            m.put(it.get("specsId").getAsString(), it.get("goodsNum").getAsInt());
        }
        return m;
    }

    /** 种子数据里的某个规格 */
    static JsonObject spec(JsonObject db, int goodsId, int specId) {
        // Linear search of the seed JSON; the returned object is the live seed entry, so callers
        // such as restartServer edit it in place.
        for (JsonElement g : db.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("id").getAsInt() == goodsId) {
                for (JsonElement sp : g.getAsJsonObject().getAsJsonArray("specs")) {
                    if (sp.getAsJsonObject().get("id").getAsInt() == specId) return sp.getAsJsonObject();
                }
            }
        }
        // The message reads "goodsId/specId", so a renamed seed entry fails loudly.
        throw new IllegalArgumentException(goodsId + "/" + specId);
    }
}
