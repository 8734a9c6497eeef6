/*
 * Robolectric tests drive the shopping screens from end to end: the home page, QR scanning, the
 * flash sale, search, categories, the product page and choosing a delivery area. Each test
 * launches a real activity and polls with waitFor until views fill from the test server. It then
 * taps views and checks the next started intent, SpUtil preferences, toasts or the server's
 * request log. The @Before hook clears the stored delivery area, so a test has no area unless it
 * sets one. The private helpers at the end wrap repeated moves such as opening home, switching
 * bottom tabs, building a product intent, running a scan round trip and locating rows.
 */
package com.lorvevan.m;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.LimitBuyActivity;
import com.lorvevan.m.activity.MainActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.activity.SameToFragmentActivity;
import com.lorvevan.m.activity.SearchForActivity;
import com.lorvevan.m.adapter.CategaryHomeAdapter;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.fragment.FenLeiFragment;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.utils.ListDataSave;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.widget.AddressPopupWindow;
import com.lorvevan.m.widget.MineAddressWindow;
import com.mic.adressselectorlib.CityInterface;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import q.rorbin.verticaltablayout.VerticalTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 逛商城（任务 17–23）：首页、扫码、限时抢购、搜索、分类、商品详情、配送地区。
 */
public class BrowseJobsTest extends AppTestBase {
    /**
     * Passed to login by the tests that need a signed-in user; after this login the scan test
     * expects userId=1001 in the rewritten link.
     */
    private static final String PHONE = "13800138000";
    /**
     * Robolectric's application context, used to build intents, grant permissions and open the
     * search-history store.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test: it empties areaidpath and address_detail and sets addressid to "0",
     * so product URLs end in an empty areaIdPath (as the home and scan tests assert) and the
     * not-shipped test must set its own path.
     */
    @Before
    public void noDeliveryArea() {
        SpUtil.setParam("areaidpath", "");
        SpUtil.setParam("address_detail", "");
        SpUtil.setParam("addressid", "0");
    }

    // 首页

    @Test
    public void home_showsPartiesByTypeAndOpensAProduct() {
        // home() returns only once the home list's adapter has at least one item.
        MainActivity main = home();
        RecyclerView prv = main.findViewById(R.id.prv);
        RecyclerView.Adapter<?> a = prv.getAdapter();
        List<Integer> types = new ArrayList<>();
        // getItemViewType reads adapter data, so every position is collected, including rows that
        // are not laid out yet.
        for (int i = 0; i < a.getItemCount(); i++) types.add(a.getItemViewType(i));
        // 横幅、功能区、公告、三格专场、热卖、抢购页签，分类页签排最后
        assertEquals(Arrays.asList(1, 2, 14, 603, 131, 10, 10), types);
        assertNotNull(findText(prv, "限时抢购"));
        assertNotNull(findText(prv, "新人首单满99包邮，鲜果坊满59包邮"));
        // row() scrolls position 4 into view first, because findViewHolderForAdapterPosition
        // returns a holder only for a bound row.
        View hot = row(prv, 4);
        assertEquals("广西砂糖橘", ((TextView) hot.findViewById(R.id.tv_name)).getText().toString());
        // The logged-out link is built as host + goodsId 4 + userId 0 + specsId 41 + an empty
        // areaIdPath, which gives the URL asserted below.
        hot.findViewById(R.id.rl_good1).performClick();
        Intent good = shadowOf(main).getNextStartedActivity();
        assertEquals(ParticularActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("4", good.getStringExtra("goodsid"));
        assertEquals("41", good.getStringExtra("format"));
        assertEquals("https://new.mall.example/#?goodsId=4&userId=0&specsId=41&areaIdPath=", good.getStringExtra("url"));
        // 分类页签：第一页签（水果）的商品来自 findIndexGoodsB
        View cats = row(prv, 6);
        TabLayout tab = cats.findViewById(R.id.tab);
        assertEquals(3, tab.getTabCount());
        // Waits until the category tab's goods list exists, holds exactly 5 items and has laid out
        // at least one child.
        RecyclerView goods = waitList(cats, R.id.home_child_categary_rv, 5);
        assertEquals(Arrays.asList("烟台红富士苹果", "阿克苏冰糖心苹果", "赣南脐橙", "广西砂糖橘", "时令果蔬礼盒"), names(goods));
        // Log entries read "path -> status", so this proves the tab's goods came from a successful
        // findIndexGoodsB call.
        assertTrue(serverLog().contains("/boot/app/admin/findIndexGoodsB -> 200"));
    }

    @Test
    public void home_secondPagePartyOpensAsItsOwnPage() {
        MainActivity main = home();
        RecyclerView prv = main.findViewById(R.id.prv);
        // Row 1 is the function grid whose items include 鲜果 and 限时抢购.
        RecyclerView grid = row(prv, 1).findViewById(R.id.rv);
        // Waits past the home tap debounce so that the next tap is not swallowed.
        pause();
        tapItem(grid, "鲜果");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SameToFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ShouYeFragment", next.getStringExtra("fragment"));
        // getIntExtra falls back to 0 when the extra is absent, so 601 proves the party id was
        // passed as an int.
        assertEquals(601, next.getIntExtra("id", 0));
        // Robolectric only records started intents, so the captured intent is launched here to get
        // the real party page.
        Activity party = launch(SameToFragmentActivity.class, next);
        RecyclerView list = party.findViewById(R.id.prv);
        // The party page has three rows: banner, a title row and the sortable goods row.
        waitFor("party page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("鲜果", ((TextView) party.findViewById(R.id.tv_title_hor)).getText().toString());
        assertNotNull(findText(row(list, 1), "当季鲜果"));
        // 排序商品行：本场的商品取自 findIndexGoodsB，可按销量重排
        View sort = row(list, 2);
        RecyclerView goods = waitList(sort, R.id.rv, 5);
        assertEquals(Arrays.asList("烟台红富士苹果", "阿克苏冰糖心苹果", "赣南脐橙", "广西砂糖橘", "时令果蔬礼盒"), names(goods));
        // 首屏布局后列表自动加载下一页（空）；等它答完再换排序，否则它的应答把页码推到排序的应答之前
        waitFor("load more", () -> serverLog().split("findIndexGoodsB").length > 2);
        // Gives the load-more response time to be applied before the sort request is made.
        idle(300);
        sort.findViewById(R.id.tv_op2).performClick();
        // Waits only for the new first item, then the full sales order is checked below.
        waitFor("by sales", () -> names(goods).get(0).equals("广西砂糖橘"));
        assertEquals(Arrays.asList("广西砂糖橘", "赣南脐橙", "烟台红富士苹果", "阿克苏冰糖心苹果", "时令果蔬礼盒"), names(goods));
    }

    @Test
    public void home_emptyOrHashLinkOpensNothing() {
        // Builds the same intent the home grid produces, plus a title, so the page can be opened
        // without going through home.
        Intent intent = new Intent(app, SameToFragmentActivity.class)
                .putExtra("fragment", "ShouYeFragment").putExtra("id", 601).putExtra("title", "鲜果");
        Activity party = launch(SameToFragmentActivity.class, intent);
        RecyclerView list = party.findViewById(R.id.prv);
        waitFor("party page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The banner's first child is the pager that holds one view per banner page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(list, 0).findViewById(R.id.banner)).getChildAt(0);
        waitFor("banner page", () -> pager.getChildCount() > 0);
        // 这一场的横幅链接是 "#"
        pager.getChildAt(0).performClick();
        // Null means the click on a "#" link started no activity.
        assertNull(shadowOf(party).getNextStartedActivity());
    }

    @Test
    public void home_tapsAreDebounced() {
        // A pause first puts the first tap outside the debounce window.
        MainActivity main = home();
        pause();
        View search = main.findViewById(R.id.tv_search);
        search.performClick();
        search.performClick();
        // The first click opens search; the second getNextStartedActivity returns null because the
        // second tap, made at once, was dropped.
        assertEquals(SearchForActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // 扫码

    @Test
    public void scan_productCodeOpensItsPage() {
        // With camera permission granted, the scan icon opens the capture screen instead of an
        // explanation dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = home();
        // The resulting link drops from=qr and appends areaIdPath after goodsId, specsId and
        // userId, as the URL asserted below shows.
        Intent result = scan(main, "https://new.mall.example/#/?goodsId=3&specsId=31&from=qr&userId=0");
        assertEquals(ParticularActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("3", result.getStringExtra("goodsid"));
        assertEquals("31", result.getStringExtra("format"));
        assertEquals("https://new.mall.example/#/?goodsId=3&specsId=31&userId=0&areaIdPath=", result.getStringExtra("url"));
    }

    @Test
    public void scan_codeFromAnotherHostIsRefused() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = home();
        // A code whose host differs opens nothing (scan returns null) and gives a warning toast.
        assertNull(scan(main, "https://evil.example/#/?goodsId=3&specsId=31&from=qr"));
        assertEquals("为了安全，请不要扫与禾美无关的二维码", toast());
    }

    @Test
    public void scan_otherResults() {
        // 没有相机权限：先说明，不开扫码
        MainActivity main = home();
        // Without camera permission, nothing is started for a result, and a dialog mentioning the
        // camera is shown instead.
        main.findViewById(R.id.img_qr).performClick();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(msg.getText().toString().contains("摄像头"));
        // 授权后：H5 的非商品页按网页打开，userId=0 换成当前用户；没读到码给提示
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // After login the scanned link's userId=0 is replaced with the signed-in user's id, 1001.
        login(PHONE);
        Intent web = scan(main, "https://new.mall.example/#/coupon?userId=0");
        assertEquals(FunctionWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://new.mall.example/#/coupon?userId=1001", web.getStringExtra("url"));
        assertEquals("扫码结果", web.getStringExtra("web_name"));
        // An empty code starts nothing and gives the failure toast.
        assertNull(scan(main, ""));
        assertEquals("扫码失败，未识别该二维码", toast());
    }

    // 限时抢购

    @Test
    public void flashSale_tabsPerSceneWithRushPrices() {
        LimitBuyActivity sale = flashSale();
        // The flash-sale id arrives as a String extra, while the party page above read its id as
        // an int.
        assertEquals("501", sale.getIntent().getStringExtra("id"));
        TabLayout tabs = sale.findViewById(R.id.tabLayout);
        assertEquals("08:00", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab)).getText().toString());
        assertEquals("20:00", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tab)).getText().toString());
        // Searches under the ViewPager for the goods list of the current scene, waiting for 2
        // items.
        RecyclerView goods = waitList(sale.findViewById(R.id.vp), R.id.rv, 2);
        View first = goods.getChildAt(0);
        assertEquals("烟台红富士苹果", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        readable(first, R.id.tv_title, 2);
        readable(first, R.id.tv_price, 1);
        // The rush price ¥24.90 is shown as the main price, and the normal ¥29.90 is shown as the
        // old price.
        assertEquals("¥24.90", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("¥29.90", ((TextView) first.findViewById(R.id.tv_old_price)).getText().toString());
        first.performClick();
        Intent good = shadowOf(sale).getNextStartedActivity();
        assertEquals(ParticularActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("1", good.getStringExtra("goodsid"));
        assertEquals("11", good.getStringExtra("format"));
    }

    @Test
    public void flashSale_nextCyclesThroughAllScenes() {
        LimitBuyActivity sale = flashSale();
        // "下一场"按场次数轮转：1、2，再回到 0
        ViewPager vp = sale.findViewById(R.id.vp);
        View next = sale.findViewById(R.id.tv_next);
        for (int want : new int[]{1, 2, 0}) {
            press(next);
            // Lets the page change settle before the current item is read.
            idle(100);
            assertEquals(want, vp.getCurrentItem());
        }
    }

    /** 首页宫格 限时抢购 → 抢购页，等到三个场次的标签 */
    private LimitBuyActivity flashSale() {
        // The flash sale is reached through the home grid's 限时抢购 item rather than by direct
        // launch.
        MainActivity main = home();
        RecyclerView grid = row(main.findViewById(R.id.prv), 1).findViewById(R.id.rv);
        pause();
        tapItem(grid, "限时抢购");
        // follow(main) yields the activity that main started, cast here to the flash-sale screen.
        LimitBuyActivity sale = (LimitBuyActivity) follow(main);
        TabLayout tabs = sale.findViewById(R.id.tabLayout);
        // Returns only after all three scene tabs exist, so callers can index tabs 0 to 2.
        waitFor("scenes", () -> tabs.getTabCount() == 3);
        return sale;
    }

    // 搜索

    @Test
    public void search_suggestsListsSortsAndRemembers() throws Exception {
        // 抢购中的商品按抢购价排序，而哪一场在抢购随钟点变：去掉抢购商品，价格顺序就与时刻无关
        restartServer(db -> {
            // Empties the goods of every scene of every flash sale in the server data before it
            // restarts.
            for (JsonElement sale : db.getAsJsonArray("flashSales")) {
                for (JsonElement scene : sale.getAsJsonObject().getAsJsonArray("scenes")) scene.getAsJsonObject().add("goods", new JsonArray());
            }
        });
        // Clears the stored search history so the final check sees exactly one entry.
        new ListDataSave(app, "search").clearData();
        MainActivity main = home();
        pause();
        main.findViewById(R.id.tv_search).performClick();
        SearchForActivity search = (SearchForActivity) follow(main);
        EditText et = search.findViewById(R.id.et_search);
        et.setText("苹果");
        RecyclerView help = search.findViewById(R.id.rv_help);
        // Typing alone fetches suggestions; no search button is pressed.
        waitFor("suggestions", () -> help.getAdapter().getItemCount() >= 3);
        assertNotNull(findText(help, "阿克苏冰糖心苹果"));
        et.setText(" ");
        // Whitespace-only text clears the suggestions at once, checked without waiting.
        assertEquals(0, help.getAdapter().getItemCount());
        et.setText("果");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView list = search.findViewById(R.id.rv_search_list);
        // The submitted word 果 matches 7 goods.
        waitFor("results", () -> names(list).size() == 7);
        // 销量
        search.findViewById(R.id.tv_op2).performClick();
        waitFor("by sales", () -> names(list).get(0).equals("广西砂糖橘"));
        assertEquals(Arrays.asList("广西砂糖橘", "每日坚果", "赣南脐橙", "烟台红富士苹果", "阿克苏冰糖心苹果", "夏威夷果", "时令果蔬礼盒"), names(list));
        // 价格升、降
        search.findViewById(R.id.ll_op3).performClick();
        waitFor("price up", () -> names(list).get(1).equals("烟台红富士苹果") && names(list).get(6).equals("时令果蔬礼盒"));
        search.findViewById(R.id.ll_op3).performClick();
        waitFor("price down", () -> names(list).get(0).equals("时令果蔬礼盒"));
        // Only the submitted word is stored in list_search; the text typed earlier (苹果 and the
        // blank) was never submitted.
        assertEquals(Arrays.asList("果"), new ListDataSave(app, "search").getDataList("list_search"));
    }

    @Test
    public void search_noMatchShowsRecommendedGoods() {
        // Launched directly, skipping home and the debounce.
        SearchForActivity search = launch(SearchForActivity.class, new Intent(app, SearchForActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("榴莲");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView push = search.findViewById(R.id.rv_push_goods);
        // No match for 榴莲 shows the scroll area with 6 recommended goods and hides the results
        // view sm.
        waitFor("recommended", () -> names(push).size() == 6);
        assertEquals(View.VISIBLE, search.findViewById(R.id.scroll).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.sm).getVisibility());
        assertEquals("广西砂糖橘", names(push).get(0));
    }

    @Test
    public void search_emptyWordGetsToast() {
        SearchForActivity search = launch(SearchForActivity.class, new Intent(app, SearchForActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        search.findViewById(R.id.tv_search).performClick();
        // The search button and the sales sort give different toasts for a blank word.
        assertEquals("请输入要搜索的商品", toast());
        search.findViewById(R.id.tv_op2).performClick();
        assertEquals("请输入要搜索的内容", toast());
        // After a short idle, the absence of findGoodsLikeName in the log shows that neither tap
        // sent a search.
        idle(300);
        assertFalse(serverLog().contains("findGoodsLikeName"));
    }

    // 分类

    @Test
    public void categories_listSortAndAddToCart() throws Exception {
        // Login is needed here because adding to the cart and reading the cart back both use the
        // user's token.
        login(PHONE);
        MainActivity main = home();
        // Index 1 of the bottom tabs holds FenLeiFragment.
        View fenlei = tab(main, 1, FenLeiFragment.class);
        TabLayout first = fenlei.findViewById(R.id.tab);
        RecyclerView list = fenlei.findViewById(R.id.rlv);
        // The first second-level category lists 5 goods.
        waitFor("category goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        assertEquals("生鲜", ((TextView) first.getTabAt(0).getCustomView().findViewById(R.id.tv)).getText().toString());
        readable(first.getTabAt(0).getCustomView(), R.id.tv, 1);
        fenlei.findViewById(R.id.tv_op2).performClick();
        // 行动画期间旧行还挂着：等前三行都换成销量顺序
        waitFor("by sales", () -> titles(list).size() > 2 && titles(list).get(0).contains("广西砂糖橘")
                && titles(list).get(1).contains("赣南脐橙") && titles(list).get(2).contains("烟台红富士苹果"));
        assertTrue(titles(list).get(1).contains("赣南脐橙"));
        assertTrue(titles(list).get(2).contains("烟台红富士苹果"));
        // 行上的加购物车按钮
        View row = list.getChildAt(0);
        readable(row, R.id.item_classif_item_child_title, 2);
        readable(row, R.id.item_classify_item_child_price, 1);
        row.findViewById(R.id.item_classify_insert).performClick();
        waitFor("added", () -> "加入购物车成功".equals(toast()));
        // Reads the cart straight from the server with the user's app token and an empty
        // areaIdPath, independent of the UI.
        String cart = request("app/admin/findShoppingCart", SpUtil.getUser().getAppToken(), "areaIdPath=");
        assertTrue(cart, cart.contains("\"goodsId\":\"4\""));
    }

    /** 上拉加载下一页之后再按价格排序：从第 0 页重取，整张表换成价格顺序 */
    @Test
    public void categories_sortAfterLoadMoreStartsFromFirstPage() {
        MainActivity main = home();
        View fenlei = tab(main, 1, FenLeiFragment.class);
        RecyclerView list = fenlei.findViewById(R.id.rlv);
        waitFor("category goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // Clears the log so the following wait sees only the load-more request.
        clearServerLog();
        list.scrollToPosition(4);
        // Drains the main looper so the scroll is laid out before the pull-up gesture on the
        // list's parent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pullUp((View) list.getParent());
        waitFor("load more", () -> serverLog().contains("findGoodsByCategoryId4level2 -> 200"));
        // Sorting by price after a load-more must refetch from page 0: the count drops back to 5
        // instead of growing with appended rows.
        fenlei.findViewById(R.id.ll_op3).performClick();
        waitFor("by price", () -> titles(list).get(0).contains("广西砂糖橘"));
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void categories_noCategoryChosenSendsNoRequest() {
        MainActivity main = home();
        // 切到分类页签，分类表还没回来（主线程不空转）时就点排序：还没选分类，不发请求
        main.mTabLayout.getTabAt(1).select();
        main.getSupportFragmentManager().executePendingTransactions();
        View sales = main.findViewById(R.id.tv_op2);
        sales.performClick();
        // Thread.sleep blocks without running Robolectric's main looper, so the category reply
        // cannot be delivered during these 500 ms, while the request itself shows in the log.
        sleep(500);
        assertTrue(serverLog().contains("findCategoryList"));
        assertFalse(serverLog().contains("findGoodsByCategoryId4level2"));
        // 分类表回来后选中第一个二级分类，才取商品
        waitFor("goods request", () -> serverLog().contains("findGoodsByCategoryId4level2"));
    }

    @Test
    public void categories_arrowBeforeCategoriesLoadWaitsForThem() {
        MainActivity main = home();
        // 分类表还没回来（主线程不空转）时就点箭头：不崩；分类表回来后弹出分类格子
        main.mTabLayout.getTabAt(1).select();
        main.getSupportFragmentManager().executePendingTransactions();
        // A tap on the arrow before the categories arrive must not crash; the popup with 3
        // category cells appears once they arrive.
        main.findViewById(R.id.tv_arr).performClick();
        waitFor("category popup", () -> popup() != null && popup().isShowing()
                && ((RecyclerView) popup().getContentView().findViewById(R.id.rv)).getAdapter().getItemCount() == 3);
        assertNotNull(findText(popup().getContentView(), "生鲜"));
    }

    @Test
    public void categories_eachLevelListsItsOwnGoods() {
        MainActivity main = home();
        View fenlei = tab(main, 1, FenLeiFragment.class);
        TabLayout first = fenlei.findViewById(R.id.tab);
        RecyclerView list = fenlei.findViewById(R.id.rlv);
        waitFor("categories", () -> first.getTabCount() == 3 && list.getAdapter().getItemCount() == 5);
        // 首个分类的商品 App 请求了两次：两次都答完再换分类，否则晚到的旧应答盖掉新分类
        waitFor("both first requests", () -> serverLog().split("findGoodsByCategoryId4level2").length > 2);
        idle(300);
        // 一级"食品"：二级为零食、粮油，先列零食的商品
        first.getTabAt(1).select();
        VerticalTabLayout second = fenlei.findViewById(R.id.femlei_vtl);
        assertNotNull(findText(second.getTabAt(0), "零食"));
        assertNotNull(findText(second.getTabAt(1), "粮油"));
        waitFor("snacks", () -> titles(list).size() == 2 && titles(list).get(0).contains("每日坚果"));
        // Tapping the second vertical tab swaps the list to that sub-category's 2 goods.
        second.getTabAt(1).performClick();
        waitFor("grain", () -> titles(list).size() == 2 && titles(list).get(0).contains("五常稻花香大米"));
        assertTrue(titles(list).get(1).contains("东北珍珠米"));
    }

    // 商品详情

    @Test
    public void product_specsSalableAndFavouriteFromServer() {
        login(PHONE);
        ParticularActivity page = product("1", "11");
        // Three conditions must all hold: specs loaded, the not-for-sale bar hidden, and the
        // favourite icon set from the saved resource for the logged-in user.
        waitFor("salable", () -> page.guiGeList != null && page.findViewById(R.id.tv_not_buy).getVisibility() == View.GONE
                && shadowOf(((android.widget.ImageView) page.findViewById(R.id.img_save)).getDrawable()).getCreatedFromResId() == R.mipmap.saved);
        assertEquals(2, page.guiGeList.size());
        // The server returns two specs; the second is named 10斤装.
        assertEquals("10斤装", page.guiGeList.get(1).getSpecs_name());
        assertFalse(page.canNotBuy);
    }

    @Test
    public void product_notShippedToAreaCannotBeBought() {
        // The area is stored before launch, so the product's first load already uses it.
        SpUtil.setParam("areaidpath", "26_2951_3970");
        ParticularActivity page = product("5", "51");
        TextView not = page.findViewById(R.id.tv_not_buy);
        waitFor("cannot buy", () -> not.getVisibility() == View.VISIBLE);
        assertEquals("该地区暂不销售", not.getText().toString());
        assertTrue(page.canNotBuy);
        // While canNotBuy is true, neither the add-to-cart nor the buy tap opens a popup.
        page.findViewById(R.id.tv_add_shopping).performClick();
        page.findViewById(R.id.tv_buy).performClick();
        idle(100);
        assertNull(popup());
    }

    /** 预售商品（规格 specsType 1）：商品页不给加入购物车 */
    @Test
    public void product_presaleHidesAddToCart() {
        // Product 13 with specs 131 is presale; its add-to-cart button becomes INVISIBLE rather
        // than GONE.
        ParticularActivity page = product("13", "131");
        waitFor("presale", () -> page.findViewById(R.id.tv_add_shopping).getVisibility() == View.INVISIBLE);
    }

    // 配送地区

    @Test
    public void area_regionPickerWalksLevelsAndReloadsProduct() {
        // With no stored area, product 5 starts out buyable.
        ParticularActivity page = product("5", "51");
        waitFor("salable", () -> page.guiGeList != null);
        idle(100);
        assertFalse(page.canNotBuy);
        // Calls selectAreaActionAndroid on the object bridge(page) returns, which opens the region
        // picker waited for below.
        bridge(page).selectAreaActionAndroid();
        PopupWindow pop = waitPopup(AddressPopupWindow.class);
        // Each pick chooses one level (province, city, district); the popup closes after the last.
        pick(pop, "西藏");
        pick(pop, "拉萨市");
        pick(pop, "城关区");
        waitFor("picked", () -> !pop.isShowing());
        // The region picker stores the path with a trailing "_0" and addressid "0", while picking
        // a saved address (next test) stores the path without it and that address's id.
        assertEquals("26_2951_3970_0", SpUtil.getParam("areaidpath", ""));
        assertEquals("西藏拉萨市城关区", SpUtil.getParam("address_detail", ""));
        assertEquals("0", SpUtil.getParam("addressid", ""));
        TextView not = page.findViewById(R.id.tv_not_buy);
        // Changing the area reloads the product, and this product is now shown as not for sale
        // there.
        waitFor("reloaded", () -> not.getVisibility() == View.VISIBLE);
        assertEquals("该地区暂不销售", not.getText().toString());
    }

    @Test
    public void area_loggedInUserPicksSavedAddressForCart() {
        login(PHONE);
        // The cart fragment is hosted in SameToFragmentActivity by naming GouwuFragment in the
        // extra.
        Activity cart = launch(SameToFragmentActivity.class, new Intent(app, SameToFragmentActivity.class).putExtra("fragment", "GouwuFragment"));
        cart.findViewById(R.id.shopping_dingwei).performClick();
        PopupWindow pop = waitPopup(MineAddressWindow.class);
        RecyclerView rv = pop.getContentView().findViewById(R.id.rv_pop_formit);
        // The logged-in user has two saved addresses.
        waitFor("addresses", () -> rv.getChildCount() == 2);
        // Clearing the log lets the wait below tell the reload caused by the pick apart from
        // earlier cart requests.
        clearServerLog();
        tapItem(rv, "西藏拉萨市城关区北京中路20号");
        // Checked right after the tap: the choice is stored synchronously, before the cart
        // reloads.
        assertEquals("26_2951_3970", SpUtil.getParam("areaidpath", ""));
        assertEquals("2", SpUtil.getParam("addressid", ""));
        waitFor("cart reload", () -> serverLog().contains("findShoppingCart"));
        assertFalse(pop.isShowing());
    }

    @Test
    public void area_loggedOutUserOnlyGetsRegionPicker() {
        Activity cart = launch(SameToFragmentActivity.class, new Intent(app, SameToFragmentActivity.class).putExtra("fragment", "GouwuFragment"));
        cart.findViewById(R.id.shopping_dingwei).performClick();
        // A logged-out user gets the region picker, not the saved-address list.
        PopupWindow pop = waitPopup(AddressPopupWindow.class);
        pick(pop, "广东");
        pick(pop, "深圳市");
        pick(pop, "南山区");
        waitFor("picked", () -> !pop.isShowing());
        assertEquals("19_1607_3155_0", SpUtil.getParam("areaidpath", ""));
        assertEquals("广东深圳市南山区", ((TextView) cart.findViewById(R.id.tv_address)).getText().toString());
        // No address request is made while logged out.
        assertFalse(serverLog().contains("findUserAddress"));
    }

    // 帮手

    private MainActivity home() {
        // Launches home and waits until its list has at least one row.
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        RecyclerView prv = main.findViewById(R.id.prv);
        waitFor("home page", () -> prv.getAdapter() != null && prv.getAdapter().getItemCount() > 0);
        return main;
    }

    /** 切到主界面底部某个页签，返回它的界面 */
    private static View tab(MainActivity main, int index, Class<?> type) {
        // Selects the bottom tab, then polls until a fragment of the given type has a view.
        main.mTabLayout.getTabAt(index).select();
        // A one-element array lets the lambda hand back the fragment it found.
        Fragment[] f = new Fragment[1];
        waitFor("tab " + index, () -> {
            // Scans every fragment and keeps the last instance of the type whose view exists.
            for (Fragment x : main.getSupportFragmentManager().getFragments()) if (type.isInstance(x) && x.getView() != null) f[0] = x;
            return f[0] != null;
        });
        return f[0].getView();
    }

    private ParticularActivity product(String goodsId, String specsId) {
        // 与 RouterUtil.managerHomeGood 拼的一样
        String url = String.format("%s/#?goodsId=%s&userId=%s&specsId=%s&areaIdPath=", BaseUrl.getH5Host(), goodsId, SpUtil.getUserId(), specsId);
        // The userId comes from SpUtil.getUserId, so logged-in tests get their own id, while
        // areaIdPath stays empty whatever area is stored.
        return launch(ParticularActivity.class, new Intent(app, ParticularActivity.class)
                .putExtra("goodsid", goodsId).putExtra("format", specsId).putExtra("url", url));
    }

    /** 点首页扫码图标，在扫码界面输入内容并确定，把结果交回首页；返回首页随后打开的界面 */
    private Intent scan(MainActivity main, String code) {
        // Waits out the home debounce so the scan icon tap registers.
        pause();
        main.findViewById(R.id.img_qr).performClick();
        // Takes the intent started for a result, which opens the capture screen.
        Intent start = shadowOf(main).getNextStartedActivityForResult().intent;
        // The same start is also recorded in the plain started queue; draining it here leaves that
        // queue to the activity opened by the scan result.
        shadowOf(main).getNextStartedActivity();
        CaptureActivity capture = launch(CaptureActivity.class, start);
        // The capture screen's content root holds a form whose child 0 is the text field and child
        // 1 is the confirm button.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        form.getChildAt(1).performClick();
        Intent data = shadowOf(capture).getResultIntent();
        // Passes the capture result back to home as RESULT_OK, as a real scan would.
        shadowOf(main).receiveResult(start, Activity.RESULT_OK, data);
        // Null when the result led home to open nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private static View row(RecyclerView list, int position) {
        // A holder exists only for a row that is bound, so the position is scrolled into view
        // first.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView waitList(View root, int id, int count) {
        // A one-element array carries the list out of the lambda.
        RecyclerView[] rv = new RecyclerView[1];
        waitFor("list", () -> {
            // The view is looked up again on every poll because it may not exist yet.
            View v = root.findViewById(id);
            rv[0] = v instanceof RecyclerView ? (RecyclerView) v : null;
            // Requires an exact item count and at least one laid-out child, so callers can read
            // children at once.
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() == count && rv[0].getChildCount() > 0;
        });
        return rv[0];
    }

    /** 商品列表（CategaryHomeAdapter）里的商品名 */
    private static List<String> names(RecyclerView list) {
        // Reads the adapter's data field instead of views, so rows off screen are included; it
        // works only for a CategaryHomeAdapter.
        List<String> out = new ArrayList<>();
        for (DataBean d : ((CategaryHomeAdapter) list.getAdapter()).data) out.add(d.getGoodsName());
        return out;
    }

    /** 点列表里显示该文字的那一行 */
    private static void tapItem(RecyclerView list, String text) {
        // Only attached children are searched, so a row off screen is not found and an
        // AssertionError is thrown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static List<String> titles(RecyclerView list) {
        // Reads titles from the attached children only; during row animations these can still
        // include old rows.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.item_classif_item_child_title)).getText().toString());
        }
        return out;
    }

    private static PopupWindow waitPopup(Class<? extends PopupWindow> type) {
        // Polls until the current popup is of the requested type and showing.
        waitFor(type.getSimpleName(), () -> type.isInstance(popup())
                && popup().isShowing());
        return popup();
    }

    /** 在地区选择器当前一级里点一项 */
    private static void pick(PopupWindow pop, String name) {
        // Uses the first ListView in the picker, which lists the current level.
        ListView list = find(pop.getContentView(), ListView.class);
        waitFor(name, () -> {
            // The current level may still be loading, so the item is searched on every poll;
            // returning false keeps waitFor retrying.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(((CityInterface) list.getAdapter().getItem(i)).getCityName())) {
                    // Clicks with a null view, passing the index as both position and id.
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        });
    }

    /** 首页的点击有 400ms 防连点 */
    private static void pause() {
        // 450 ms clears the 400 ms tap debounce with a margin.
        idle(450);
    }

    /**
     * Blocks the test thread without running Robolectric's main looper; an interrupt is rethrown
     * as a RuntimeException.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
