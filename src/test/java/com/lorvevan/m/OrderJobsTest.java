/*
 * Drives the order screens under Robolectric, covering the status tabs, search, paging, detail,
 * cancel, delete, confirm-receipt, tracking, buy-again and balance payment, and compares what they
 * show with what the same server endpoints return. Most tests log in, launch MeDingdanActivity or
 * ConfirmOrderDetailActivity, act on a row, then read server state back through all(), status()
 * and stock(). shown() and search() find the RecyclerView of the current tab or of the search
 * fragment, and rows() waits until its adapter ids equal an expected list. Tests that add orders
 * or restart the server rely on the seeded order set named in the class comment.
 */
package com.lorvevan.m;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvevan.m.activity.EmsActivity;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.activity.MainActivity;
import com.lorvevan.m.activity.MeDingdanActivity;
import com.lorvevan.m.activity.SameToFragmentActivity;
import com.lorvevan.m.activity.order.ConfirmOrderDetailActivity;
import com.lorvevan.m.activity.order.PayActivity;
import com.lorvevan.m.adapter.OrderItemAdapter;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的订单（jobs 32–39）：按状态列表、搜索、详情、取消、删除、确认收货、物流、再次购买。
 * 种子订单：9001 待付款、9002/9007 待发货、9003 待收货、9004 待评价、9005 已完成、9006 已取消、9008 待付尾款
 */
public class OrderJobsTest extends AppTestBase {
    /**
     * Login phone used by every test here except loggedOutListAsksToLogIn, which deliberately
     * never logs in.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void ordersByStatusFromMe() throws Exception {
        login(PHONE);
        MainActivity main = launch(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(3).select();
        waitFor("me", () -> main.findViewById(R.id.daifahuo_rl) != null);
        main.findViewById(R.id.daifahuo_rl).performClick();
        Activity list = follow(main);
        // The list opens on SlidingTabLayout tab 2, and the expected ids come from findOrderList
        // with type "2", so this entry's tab index and status type are checked together.
        assertEquals(2, ((SlidingTabLayout) list.findViewById(R.id.tabLayout)).getCurrentTab());
        RecyclerView rv = shown(list, ids("app/order/findOrderList", "time", "ALL", "type", "2", "page", "0", "size", "10"));
        assertEquals(Arrays.asList("9002", "9007"), ids(rv));
        // Both rows, 9002 and 9007, must carry the same label and a left button only, with
        // tv_right GONE.
        for (int i = 0; i < 2; i++) {
            View row = rv.getChildAt(i);
            assertEquals("待发货", text(row, R.id.tv_label));
            assertEquals("查看物流", text(row, R.id.tv_left));
            assertEquals(View.GONE, row.findViewById(R.id.tv_right).getVisibility());
        }
        has(rv.getChildAt(0), "五常稻花香大米");
        readable(rv.getChildAt(0), R.id.tv_confirm, 2);
        readable(rv.getChildAt(0), R.id.tv_confirm_price, 1);
        // Clicking the row's ll area rather than a button opens the detail. The cast fails with
        // ClassCastException if another activity was started.
        rv.getChildAt(0).findViewById(R.id.ll).performClick();
        ConfirmOrderDetailActivity detail = (ConfirmOrderDetailActivity) follow(list);
        // Detail fields fill in after loading, so a non-empty order number is the signal to start
        // asserting.
        waitFor("detail", () -> text(detail, R.id.tv_order_num).length() > 0);
        assertEquals("YJ20240302000002", text(detail, R.id.tv_order_num));
        assertEquals("待发货", text(detail, R.id.tv_status));
    }

    /** 没登录：列表的请求答 1802，首页打开登录页（H5 页里的 goPage("order") 不查登录） */
    @Test
    public void loggedOutListAsksToLogIn() {
        // MainActivity is launched first and kept, because the login screen is expected to be
        // started from it (checked through shadowOf(main)), not from the web page or the list.
        MainActivity main = launch(MainActivity.class, new Intent());
        FunctionWebActivity web = launch(FunctionWebActivity.class, new Intent().putExtra("web_name", "我的订单")
                .putExtra("url", BaseUrl.getH5Host() + "/#/orderList"));
        // goPage("order") is called on the bridge directly. The started activity must still be
        // MeDingdanActivity even though nobody is logged in.
        bridge(web).goPage("order");
        Activity list = follow(web);
        assertTrue(list instanceof MeDingdanActivity);
        // peekNextStartedActivity leaves the intent queued while waiting, so
        // getNextStartedActivity can consume it for the assertion.
        waitFor("login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchByGoodsAndNumber() throws Exception {
        login(PHONE);
        MeDingdanActivity list = launch(MeDingdanActivity.class, new Intent().putExtra("s", "我的订单"));
        // The expected ids for the goods-name search come from orderSearch with the same keyword
        // and page size. With the seeded orders that gives 9001 then 9006.
        RecyclerView rv = search(list, "苹果", ids("app/order/orderSearch", "content", "苹果", "page", "0", "size", "10"));
        assertEquals(Arrays.asList("9001", "9006"), ids(rv));
        has(rv.getChildAt(0), "烟台红富士苹果");
        has(rv.getChildAt(1), "阿克苏冰糖心苹果");
        // Back from the results must bring the tab ViewPager back, so the second search starts
        // from the normal list.
        list.onBackPressed();
        assertEquals(View.VISIBLE, list.findViewById(R.id.vp).getVisibility());
        // The second search uses digits instead of a goods name, and its expected list is fixed to
        // 9003 rather than read from orderSearch.
        rv = search(list, "0303", Arrays.asList("9003"));
        has(rv.getChildAt(0), "每日坚果");
    }

    /** 每页 10 单，上拉到底加载下一页 */
    @Test
    public void listPagesByTen() throws Exception {
        List<String> both = elevenOrders();
        List<String> first = both.subList(0, 10);
        MeDingdanActivity list = launch(MeDingdanActivity.class, new Intent().putExtra("s", "我的订单"));
        // The first page must show exactly the first 10 server ids before any paging happens.
        RecyclerView rv = shown(list, first);
        // 滚到底再上拉
        View scroll = (View) rv.getParent().getParent(), srl = (View) scroll.getParent();
        // 100000 px is just a distance beyond any list height, so the view ends up at the bottom
        // before the pull-up.
        scroll.scrollTo(0, 100000);
        pullUp(srl);
        // After loading more, the adapter must hold all 11 ids in server order, meaning page 1 is
        // appended after page 0.
        shown(list, both);
    }

    /** 登录，再下 3 单凑满 11 单；返回服务器两页的单号，前 10 个是第一页 */
    private List<String> elevenOrders() throws Exception {
        login(PHONE);
        // The seed has eight orders (9001–9008), so three more orders of goods 4 / spec 41 make 8
        // + 3 = 11, which the assertion below enforces.
        for (int i = 0; i < 3; i++) {
            data("app/order/goodsSubmissionOrder", "goodsId", "4", "spacesId", "41", "number", "1", "addrId", "1", "dontGiftIds", "", "remark", "");
        }
        // Type "100" is the same list all() reads. Pages 0 and 1 of size 10 are joined, so with 11
        // orders page 1 contributes exactly one id.
        List<String> first = ids("app/order/findOrderList", "time", "ALL", "type", "100", "page", "0", "size", "10");
        List<String> both = new ArrayList<>(first);
        both.addAll(ids("app/order/findOrderList", "time", "ALL", "type", "100", "page", "1", "size", "10"));
        assertEquals(11, both.size());
        return both;
    }

    /** 上拉到第二页后打开别的界面再回来：从第一页重载，每单只出现一次 */
    @Test
    public void listPagesByTenThenComeBack() throws Exception {
        List<String> both = elevenOrders();
        List<String> first = both.subList(0, 10);
        // 要暂停、恢复界面，自己留着它的控制器
        ActivityController<MeDingdanActivity> c = Robolectric.buildActivity(MeDingdanActivity.class, new Intent().putExtra("s", "我的订单")).setup();
        try {
            MeDingdanActivity list = c.get();
            RecyclerView rv = shown(list, first);
            View scroll = (View) rv.getParent().getParent(), srl = (View) scroll.getParent();
            scroll.scrollTo(0, 100000);
            pullUp(srl);
            // The second page must be loaded before the activity is paused, so the reload below
            // starts from 11 rows.
            shown(list, both);
            // 别的界面盖上又关掉：暂停、停止，再回到前台
            c.pause().stop().restart().resume();
            // A size different from 11 shows the reload has replaced the list. The checks then
            // require no duplicate ids (set size equals list size) and exactly the first page, so
            // stale page-1 rows or page 0 appended twice both fail.
            waitFor("reloaded", () -> ids(rv).size() != both.size());
            List<String> now = ids(rv);
            assertEquals(now.toString(), new HashSet<>(now).size(), now.size());
            assertEquals(first, now);
        } finally {
            // This controller was built here rather than through launch(), so the test tears it
            // down itself even when an assertion fails.
            c.pause().stop().destroy();
        }
    }

    /** 空列表显示推荐商品；空关键词不搜 */
    @Test
    public void emptyListShowsRecommendedGoods() {
        login(PHONE);
        MeDingdanActivity list = launch(MeDingdanActivity.class, new Intent().putExtra("s", "我的订单"));
        EditText et = list.findViewById(R.id.et_search);
        // A search with empty text must only toast and keep fl_search GONE, so no search fragment
        // is shown.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", toast());
        assertEquals(View.GONE, list.findViewById(R.id.fl_search).getVisibility());
        et.setText("没有这个");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the main looper commits the search fragment transaction, so that findFragmentById
        // on the next line can find it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = list.getSupportFragmentManager().findFragmentById(R.id.fl_search).getView();
        RecyclerView goods = page.findViewById(R.id.rv_goods);
        // An adapter with more than one item is taken to mean the recommendations have loaded.
        waitFor("recommended", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 1);
        assertEquals(View.VISIBLE, goods.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_like).getVisibility());
        // With no matching order, rlv holds exactly one item, the single row that rows() also
        // expects for an empty list.
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rlv)).getAdapter().getItemCount());
    }

    /** 时间筛选：近一周不含 14 天前的 9005 */
    @Test
    public void timeFilterNarrowsList() throws Exception {
        login(PHONE);
        MeDingdanActivity list = launch(MeDingdanActivity.class, new Intent().putExtra("s", "我的订单"));
        RecyclerView rv = shown(list, ids("app/order/findOrderList", "time", "ALL", "type", "100", "page", "0", "size", "10"));
        assertTrue(ids(rv).contains("9005"));
        // tv_title_right opens the time picker. Item position 1 must set the title to 近一周, and the
        // list must then equal findOrderList with time "1".
        list.findViewById(R.id.tv_title_right).performClick();
        androidx.appcompat.app.AlertDialog pick = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        pick.getListView().performItemClick(null, 1, 1);
        assertEquals("近一周", text(list, R.id.tv_title_right));
        List<String> week = ids("app/order/findOrderList", "time", "1", "type", "100", "page", "0", "size", "10");
        // This guards the premise: 9005 is in the unfiltered list but not in the one-week list.
        assertFalse(week.contains("9005"));
        shown(list, week);
    }

    @Test
    public void unpaidOrderDetail() throws Exception {
        login(PHONE);
        // A fresh unpaid order is created instead of using 9001, so its remark and amounts come
        // from this submission. Its orderId is passed as the orderid extra with status 1.
        String id = data("app/order/goodsSubmissionOrder", "goodsId", "9", "spacesId", "91", "number", "1", "addrId", "1", "dontGiftIds", "",
                "remark", "工作日送货").getAsJsonObject().get("orderId").getAsString();
        JsonObject o = data("app/order/orderDetails", "orderId", id, "orderStatus", "1").getAsJsonObject();
        ConfirmOrderDetailActivity detail = launch(ConfirmOrderDetailActivity.class, new Intent().putExtra("orderid", id).putExtra("status", 1));
        waitFor("detail", () -> text(detail, R.id.tv_order_num).length() > 0);
        assertEquals(o.get("orderNumber").getAsString(), text(detail, R.id.tv_order_num));
        assertEquals("待支付", text(detail, R.id.tv_status));
        assertEquals("北京北京市朝阳区建国路88号SOHO现代城1号楼", text(detail, R.id.tv_address));
        assertEquals("张三", text(detail, R.id.tv_name));
        assertEquals("工作日送货", text(detail, R.id.tv_remark));
        assertEquals("¥" + o.get("payMoney").getAsString(), text(detail, R.id.tv_order_amount));
        // Amount check: goods 59.90 + fare 8.00 + service 2.00 = 69.90. That total must also equal
        // payMoney from orderDetails, which the line above asserts.
        assertEquals("¥59.90", text(detail, R.id.tv_shoping_price));
        assertEquals("+¥8.00", text(detail, R.id.tv_order_fare));
        assertEquals("+¥2.00", text(detail, R.id.tv_service_price));
        assertEquals("¥69.90", text(detail, R.id.tv_order_amount));
        RecyclerView goods = detail.findViewById(R.id.rv_confirm_order);
        assertEquals("东北珍珠米", text(goods.getChildAt(0), R.id.tv_name));
        readable(goods.getChildAt(0), R.id.tv_name, 2);
        readable(goods.getChildAt(0), R.id.tv_price, 1);
        assertEquals("取消订单", text(detail, R.id.btn_left));
        assertEquals("立即支付", text(detail, R.id.btn_right));
        // 付款倒计时：30 分钟期限内
        String left = text(detail, R.id.tv_status_des2);
        // Both 29 and 30 minutes are accepted, because some seconds may pass between submitting
        // the order and the text being drawn.
        assertTrue(left, left.matches("00:(29|30):\\d\\d"));
        // The copy button is triggered with press(). The clipboard's first item must then be the
        // server's order number.
        press(detail.findViewById(R.id.tv_copy));
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(o.get("orderNumber").getAsString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        detail.findViewById(R.id.btn_kf).performClick();
        // The customer-service button shows a popup. The wait covers it appearing later, and the
        // name text must contain the service number.
        waitFor("kefu", () -> popup() != null && popup().isShowing());
        String kf = ((TextView) popup().getContentView().findViewById(R.id.tv_kefu_name)).getText().toString();
        assertTrue(kf, kf.contains("400-800-1234"));
    }

    /** 已取消的订单显示取消原因，按钮是删除和再次购买 */
    @Test
    public void cancelledOrderDetail() {
        login(PHONE);
        // Status extra 0 is passed for the cancelled seed order 9006.
        ConfirmOrderDetailActivity detail = launch(ConfirmOrderDetailActivity.class, new Intent().putExtra("orderid", "9006").putExtra("status", 0));
        waitFor("detail", () -> text(detail, R.id.tv_order_num).length() > 0);
        assertEquals("已取消", text(detail, R.id.tv_status));
        assertEquals("取消原因: 不想要了", text(detail, R.id.tv_status_des2));
        assertEquals("删除订单", text(detail, R.id.btn_left));
        assertEquals("再次购买", text(detail, R.id.btn_right));
    }

    @Test
    public void cancelUnpaidOrder() throws Exception {
        login(PHONE);
        // The stock of goods 1 / spec 11 is read before cancelling. The final assertion expects
        // cancelling 9001 to add 2 units back to it.
        int stock = stock("1", "11");
        // The 待付款 tab must contain only 9001, whose right button is the pay action and left button
        // the cancel action.
        MeDingdanActivity list = launch(MeDingdanActivity.class, new Intent().putExtra("s", "待付款"));
        RecyclerView rv = shown(list, Arrays.asList("9001"));
        assertEquals("立即支付", text(rv.getChildAt(0), R.id.tv_right));
        rv.getChildAt(0).findViewById(R.id.tv_left).performClick();
        confirm("确定取消此订单?");
        // After confirming, the tab must be empty and the server status of 9001 must be "0".
        shown(list, new ArrayList<>());
        assertEquals("0", status("9001"));
        assertEquals(stock + 2, stock("1", "11"));
    }

    /** 取消订单的确认框不能用返回键关掉，订单不取消 */
    @Test
    public void cancelDialogIgnoresBack() throws Exception {
        login(PHONE);
        MeDingdanActivity list = launch(MeDingdanActivity.class, new Intent().putExtra("s", "待付款"));
        RecyclerView rv = shown(list, Arrays.asList("9001"));
        rv.getChildAt(0).findViewById(R.id.tv_left).performClick();
        // The latest dialog is the cancel confirmation, identified by its tv_msg text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定取消此订单?", text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        dialog.onBackPressed();
        // Idling 100 ms gives any dismissal a chance to run before checking that the dialog still
        // shows and the status is still "1".
        idle(100);
        assertTrue("返回键关掉了确认框", dialog.isShowing());
        assertEquals("1", status("9001"));
    }

    @Test
    public void deleteCancelledOrder() throws Exception {
        login(PHONE);
        MeDingdanActivity list = launch(MeDingdanActivity.class, new Intent().putExtra("s", "我的订单"));
        RecyclerView rv = shown(list, all());
        // The row is found by the adapter position of 9006, since its place in the full list
        // follows the server's order.
        int at = ids(rv).indexOf("9006");
        View row = rv.findViewHolderForAdapterPosition(at).itemView;
        assertEquals("已取消", text(row, R.id.tv_label));
        // The expected remainder is all() minus 9006, taken before deleting. It is then compared
        // with both the screen and a fresh all().
        List<String> left = all();
        left.remove("9006");
        row.findViewById(R.id.tv_left).performClick();
        confirm("确定删除此订单?");
        shown(list, left);
        assertEquals(left, all());
    }

    @Test
    public void deleteFromH5Page() throws Exception {
        login(PHONE);
        FunctionWebActivity web = launch(FunctionWebActivity.class, new Intent().putExtra("web_name", "订单详情")
                .putExtra("url", BaseUrl.getH5Host() + "/#/orderDetails?orderId=9004&orderStatus=4"));
        // Deletion goes through the bridge path with the order id in its query. The page finishing
        // is the completion signal, after which the server list must lack 9004.
        bridge(web).goPage("order/delete?orderId=9004");
        waitFor("page closed", web::isFinishing);
        assertFalse(all().contains("9004"));
    }

    @Test
    public void confirmReceipt() throws Exception {
        login(PHONE);
        MeDingdanActivity list = launch(MeDingdanActivity.class, new Intent().putExtra("s", "待收货"));
        RecyclerView rv = shown(list, Arrays.asList("9003"));
        assertEquals("查看物流", text(rv.getChildAt(0), R.id.tv_left));
        // For a 待收货 row the right button confirms receipt. Afterwards the tab must be empty and
        // the status must be "4".
        rv.getChildAt(0).findViewById(R.id.tv_right).performClick();
        confirm("是否确认收货?");
        shown(list, new ArrayList<>());
        assertEquals("4", status("9003"));
    }

    @Test
    public void trackShipment() throws Exception {
        login(PHONE);
        ConfirmOrderDetailActivity detail = launch(ConfirmOrderDetailActivity.class, new Intent().putExtra("orderid", "9003").putExtra("status", 3));
        // Waiting for btn_left to read 查看物流 ensures the status-3 detail has loaded before it is
        // clicked.
        waitFor("detail", () -> "查看物流".equals(text(detail, R.id.btn_left)));
        detail.findViewById(R.id.btn_left).performClick();
        EmsActivity ems = (EmsActivity) follow(detail);
        RecyclerView rv = ems.findViewById(R.id.rv);
        waitFor("parcels", () -> rv.getChildCount() == 1);
        // The expected traces come from the first parcel of findExpress. Three trace rows are
        // compared in order, and the first one is also pinned to a literal.
        JsonObject parcel = data("app/express/findExpress", "orderId", "9003").getAsJsonArray().get(0).getAsJsonObject();
        View card = rv.getChildAt(0);
        assertEquals("顺丰速运SF1234567890", text(card, R.id.tv_order));
        RecyclerView traces = card.findViewById(R.id.rv);
        JsonArray expect = parcel.getAsJsonArray("logistics");
        assertEquals(3, traces.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(expect.get(i).getAsJsonObject().get("content").getAsString(), text(traces.getChildAt(i), R.id.tv_content));
        }
        assertEquals("【北京】快递员正在派件，电话13900000000", text(traces.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void buyAgain() throws Exception {
        login(PHONE);
        MeDingdanActivity list = launch(MeDingdanActivity.class, new Intent().putExtra("s", "我的订单"));
        RecyclerView rv = shown(list, all());
        View row = rv.findViewHolderForAdapterPosition(ids(rv).indexOf("9005")).itemView;
        assertEquals("再次购买", text(row, R.id.tv_right));
        row.findViewById(R.id.tv_right).performClick();
        // Peeking rather than consuming keeps the intent, so follow(list) can still open the cart
        // afterwards.
        waitFor("cart", () -> shadowOf(list).peekNextStartedActivity() != null);
        Intent go = shadowOf(list).peekNextStartedActivity();
        assertEquals(SameToFragmentActivity.class.getName(), go.getComponent().getClassName());
        assertEquals("GouwuFragment", go.getStringExtra("fragment"));
        // The server cart must already contain specsId "101" before the cart screen is opened.
        assertTrue(data("app/admin/findShoppingCart").toString().contains("\"specsId\":\"101\""));
        Activity cart = follow(list);
        has(cart.getWindow().getDecorView(), "铸铁炒锅");
    }

    /** 待付尾款：行上的支付尾款时间倒计时走完，到了时间刷新出"支付尾款"，付清尾款后订单待发货 */
    @Test
    public void balanceCountdownThenPay() throws Exception {
        login(PHONE);
        MeDingdanActivity list = launch(MeDingdanActivity.class, new Intent().putExtra("s", "我的订单"));
        RecyclerView rv = shown(list, all());
        int at = ids(rv).indexOf("9008");
        // The Supplier looks the row up again on each call, because the view bound at that
        // position can change after the countdown ticks and the refresh.
        Supplier<View> row = () -> rv.findViewHolderForAdapterPosition(at).itemView;
        assertEquals("待付尾款", text(row.get(), R.id.tv_label));
        String left = text(row.get(), R.id.tv_left);
        // 0[12] allows one or two minutes left, depending on how much time passed since server
        // start.
        assertTrue(left, left.matches("支付尾款时间 00:0[12]:\\d\\d"));
        // 种子里尾款时间在服务器启动 2 分钟后；行上的倒计时由主线程的定时消息每秒走一格（多走一秒让最后一格画出来）
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(121));
        assertEquals("支付尾款时间 00:00:00", text(row.get(), R.id.tv_left));
        // 服务器上也到了时间：换一台尾款时间已过的服务器（旧的登录随之失效），重新登录，下拉刷新
        restartServer(db -> db.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("orders").get(7).getAsJsonObject().addProperty("balanceTime", -1));
        // Clearing the stored user before login(PHONE) makes the test log in again against the
        // restarted server.
        SpUtil.putUser(null);
        login(PHONE);
        // This is the same pull layout as srl in listPagesByTen, three parents above the
        // RecyclerView.
        pull((View) rv.getParent().getParent().getParent());
        waitFor("pay balance", () -> "支付尾款".equals(text(row.get(), R.id.tv_left)));
        row.get().findViewById(R.id.tv_left).performClick();
        PayActivity pay = (PayActivity) follow(list);
        // The balance due is 29.90. Paying it from a 200-coin balance gives 200 − 29.90 = 170.10,
        // which the last assertion checks, along with status "2".
        assertEquals("29.90", PayJobsTest.payPage(pay).get("payMoney").getAsString());
        pay.findViewById(R.id.bt_advantage_pay).performClick();
        PayJobsTest.password("123456");
        waitFor("paid", () -> "成功".equals(PayJobsTest.result()));
        assertEquals("2", status("9008"));
        assertEquals(170.1, PayJobsTest.coins(), 0.001);
    }

    // 工具

    /** 当前页签（或搜索结果）的订单列表，等它显示 expect 这些订单 */
    private static RecyclerView shown(MeDingdanActivity list, List<String> expect) {
        // The fragment is taken from getItem(currentItem), so this depends on the adapter
        // returning the attached instance. rows() then waits for that fragment's view.
        ViewPager vp = list.findViewById(R.id.vp);
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        return rows(f, expect);
    }

    /**
     * Overload that accepts the plain Activity returned by follow(). A non-MeDingdanActivity fails
     * the cast.
     */
    private static RecyclerView shown(Activity list, List<String> expect) {
        return shown((MeDingdanActivity) list, expect);
    }

    private static RecyclerView rows(Fragment f, List<String> expect) {
        waitFor("view", () -> f.getView() != null);
        RecyclerView rv = f.getView().findViewById(R.id.rlv);
        // The ids must equal expect exactly, order included, and the laid-out child count must
        // match. For example, [9002, 9007] waits for 2 children, while [] waits for 1, the row
        // ids() ignores.
        waitFor("orders " + expect, () -> ids(rv).equals(expect) && rv.getChildCount() == Math.max(1, expect.size()));
        return rv;
    }

    private static RecyclerView search(MeDingdanActivity list, String word, List<String> expect) {
        EditText et = list.findViewById(R.id.et_search);
        // Typing the word and firing the IME search action mirrors the keyboard's search key. The
        // looper is idled so the fl_search fragment exists before rows() waits on it.
        et.setText(word);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.fl_search).getVisibility());
        return rows(list.getSupportFragmentManager().findFragmentById(R.id.fl_search), expect);
    }

    private static List<String> ids(RecyclerView rv) {
        OrderItemAdapter a = (OrderItemAdapter) rv.getAdapter();
        List<String> out = new ArrayList<>();
        // With no adapter, or with view type 1 at position 0, the list counts as having no orders.
        // Otherwise every item's id is collected in adapter order.
        if (a == null || a.getItemViewType(0) == 1) return out;
        for (int i = 0; i < a.getItemCount(); i++) out.add(a.getItemData(i).getId());
        return out;
    }

    // 服务器状态：按 App 读取的接口读回

    private static List<String> all() throws Exception {
        // Only page 0 of size 10 is read, so all() covers at most ten orders. The tests using it
        // keep to the eight seeded ones.
        return ids("app/order/findOrderList", "time", "ALL", "type", "100", "page", "0", "size", "10");
    }

    private static String status(String orderId) throws Exception {
        // orderStatus "0" is sent whatever the order's real state is. Only the returned "status"
        // field is used.
        return data("app/order/orderDetails", "orderId", orderId, "orderStatus", "0").getAsJsonObject().get("status").getAsString();
    }

    /**
     * Scans goodsId's specs for the matching id. A missing spec fails with AssertionError, while
     * PayJobsTest.stock returns -1 instead.
     */
    private static int stock(String goodsId, String specId) throws Exception {
        for (JsonElement e : data("app/goods/findGoodsSpecs", "goodsId", goodsId).getAsJsonArray()) {
            if (specId.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject().get("stock").getAsInt();
        }
        throw new AssertionError("no spec " + specId);
    }

    private static List<String> ids(String path, String... kv) throws Exception {
        List<String> out = new ArrayList<>();
        // data() must return an array of objects that each have an "id". The ids are kept in
        // server order.
        for (JsonElement e : data(path, kv).getAsJsonArray()) out.add(e.getAsJsonObject().get("id").getAsString());
        return out;
    }
}
