/*
 * Robolectric tests drive the Me tab and the screens reached from it against a local test server.
 * They cover points, coin and voucher histories, favourites, sharing, messages, customer
 * inquiries, feedback and the H5 info pages, and check both what the views show and what the
 * server then holds. Each test clicks real views, then uses started and next to take the Intent an
 * activity fired and relaunch its target with that Intent, so screens are walked in the order a
 * user would take. Server state is read back through api and served. The fields main and last
 * carry the main screen and the most recently captured Intent between helpers.
 */
package com.lorvevan.m;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvevan.m.activity.CardActivity;
import com.lorvevan.m.activity.DeleteCodeActivity;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.activity.MainActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.activity.SavesActivity;
import com.lorvevan.m.activity.ZixunDetailActivity;
import com.lorvevan.m.activity.me.AdvantageCoinActivity;
import com.lorvevan.m.activity.me.IntegralActivity;
import com.lorvevan.m.activity.me.KeFuActivity;
import com.lorvevan.m.activity.me.MessageActivity;
import com.lorvevan.m.activity.me.MessageSingleActivity;
import com.lorvevan.m.activity.me.PreciousOpinionsActivity;
import com.lorvevan.m.activity.order.ConfirmOrderDetailActivity;
import com.lorvevan.m.fragment.CardUseFragment;
import com.lorvevan.m.fragment.CardUselessFragment;
import com.lorvevan.m.fragment.MeFragment;
import com.lorvevan.m.fragment.OptionFragment;
import com.lorvevan.m.fragment.OptionListFragment;
import com.lorvevan.m.fragment.SaveGoodsFragment;
import com.lorvevan.m.fragment.SaveShopsFragment;
import com.lorvevan.m.fragment.me_customer.MeCustomerFragment;
import com.lorvevan.m.fragment.me_customer.MeCustomerLineFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的页（jobs 54–70）。每个测试换一台从种子数据开始的服务器；它把每个接口请求打到标准输出，测试记下来看发了什么。
 */
public class MeJobsTest extends AppTestBase {
    /**
     * Login account; the inquiry tests also expect the form to be prefilled with this value and
     * the stored inquiry to carry it.
     */
    private static final String PHONE = "13800138000";
    /**
     * Base of every H5 URL asserted below; routes are appended as H5 + "/#/...", so it has no
     * trailing slash.
     */
    private static final String H5 = "https://new.mall.example";
    /**
     * Bytes handed back as the picked photo; assertPhoto downloads the stored image and compares
     * it with this array byte for byte.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, 'm', 'e', (byte) 0xFF, (byte) 0xD9};
    /**
     * Main screen, launched lazily by main() and reused so that me(), meTab() and started(main)
     * all see the same instance; some tests assign it directly to get a fresh launch after login.
     */
    private MainActivity main;
    /**
     * Intent taken by the latest started() call; next relaunches its target with it, so it is only
     * meaningful right after started runs.
     */
    private Intent last;

    @Test
    public void meTabShowsProfileAndOrderCounts() {
        login(PHONE);
        View me = me();
        // The tab fills in after the profile reply arrives, so the name is awaited once and the
        // other counters are then read without waiting.
        waitFor("profile", () -> "小悦".equals(text(me, R.id.me_login_tv)));
        assertEquals("3200", text(me, R.id.jifen_tv));
        assertEquals("200.00", text(me, R.id.youdianbi_tv));
        assertEquals("2", text(me, R.id.tv_save_num));
        assertEquals("1", text(me, R.id.tv_catd_num));
        // Expected badge values come from the server's own reply to the same query, keyed by the
        // status codes 1, 2, 3 and 6, so the test does not hard-code them.
        JsonObject n = api("app/order/countOrderStatusListV236", "time", "3").getAsJsonObject("data");
        int[] ids = {R.id.tv_order_num_fukuan, R.id.tv_order_num_fahuo, R.id.tv_order_num_shouhuo, R.id.tv_order_num_tuikuan};
        String[] keys = {"1", "2", "3", "6"};
        // Only the second badge is awaited; the loop then reads all four at once, which holds only
        // if they are filled from the same reply.
        waitFor("badges", () -> n.get("2").getAsString().equals(text(me, ids[1])));
        for (int i = 0; i < 4; i++) {
            int count = n.get(keys[i]).getAsInt();
            assertEquals(String.valueOf(count), text(me, ids[i]));
            // A zero count hides its badge: a count of 0 expects text "0" and GONE, while 1
            // expects VISIBLE.
            assertEquals(count > 0 ? View.VISIBLE : View.GONE, me.findViewById(ids[i]).getVisibility());
        }
        // 同一账号在别处收藏了一件商品，下拉刷新后数字跟着变
        api("app/goods/addOrCancelCollection", "goodsId", "3", "specsId", "31", "type", "1", "classes", "1");
        // The favourite was added server-side, not through this screen, so the count can only go
        // from 2 to 3 if the pull makes the tab reload.
        pull(me.findViewById(R.id.srl));
        waitFor("refreshed", () -> "3".equals(text(me, R.id.tv_save_num)));
    }

    @Test
    public void loggedOutShowsPlaceholdersAndSendsNothing() {
        // Not logged in, so every counter must show the placeholder.
        View me = me();
        for (int id : new int[]{R.id.jifen_tv, R.id.youdianbi_tv, R.id.tv_save_num, R.id.tv_catd_num}) {
            assertEquals("----", text(me, id));
        }
        assertEquals(main.getString(R.string.dianlogin), text(me, R.id.me_login_tv));
        assertEquals(View.GONE, me.findViewById(R.id.tv_order_num_fahuo).getVisibility());
        // The home request is in the log, which shows the log is being read, so the negative check
        // on the next line means something.
        assertTrue(served("app/admin/indexNew"));
        assertFalse(served("app/my/personalCore") || served("app/order/countOrderStatusListV236"));
    }

    @Test
    public void pointsHistoryFiltered() {
        login(PHONE);
        // The points row opens IntegralActivity; next checks that this was the last activity
        // started.
        me().findViewById(R.id.rl_jifen).performClick();
        Activity points = next(main, IntegralActivity.class);
        waitFor("total", () -> "3200".equals(text(points, R.id.tv_integral_number)));
        RecyclerView rv = points.findViewById(R.id.rv_integral);
        // The unfiltered list shows the spending entry first and the earning entry second.
        shows(rv, R.id.tv_get_number, "-2000", "+79");
        assertEquals("积分自获得之日起两年内有效", text(points, R.id.tv_tips));
        // ll_out keeps only spending and ll_in keeps only earnings; each filter replaces the list
        // rather than appending to it.
        points.findViewById(R.id.ll_out).performClick();
        shows(rv, R.id.tv_get_number, "-2000");
        points.findViewById(R.id.ll_in).performClick();
        shows(rv, R.id.tv_get_number, "+79");
        // Each row carries its own balance-after value: the +79 row shows 5200, which differs from
        // the 3200 total at the top.
        assertEquals("剩余 5200", text(rv.getChildAt(0), R.id.tv_now));
        // 不足一页：分页到此为止
        assertNotNull(findText(points.findViewById(R.id.sml_integral), "没有更多数据了"));
    }

    @Test
    public void coinHistory() {
        login(PHONE);
        me().findViewById(R.id.rl_youdianbi).performClick();
        Activity coins = next(main, AdvantageCoinActivity.class);
        // The balance uses two decimals, the same 200.00 the Me tab shows.
        waitFor("balance", () -> "200.00".equals(text(coins, R.id.tv_youdianbi_number)));
        RecyclerView rv = coins.findViewById(R.id.rv_youdianbi);
        shows(rv, R.id.tv_get_number, "-89.00");
        // Row label and amount come from the same record: the -89.00 entry is an order payment.
        assertEquals("订单支付", text(rv.getChildAt(0), R.id.tv_get_integral));
        assertNotNull(findText(coins.findViewById(R.id.sml_youdianbi), "没有更多数据了"));
    }

    @Test
    public void vouchersAndUsageRecords() {
        login(PHONE);
        me().findViewById(R.id.rl_card).performClick();
        FragmentActivity cards = next(main, CardActivity.class);
        // Tab titles embed the count in parentheses, so tab() must be given the exact label,
        // including the count.
        assertNotNull(findText(cards.findViewById(R.id.tabLayout), "可用券(1)"));
        RecyclerView usable = frag(cards, CardUseFragment.class).findViewById(R.id.rv);
        shows(usable, R.id.tv_money, "面值：100.00");
        // balance joins the split integer, point and decimal views; this card reads 100.00.
        assertEquals("100.00", balance(usable.getChildAt(0)));
        // Switching tabs brings up the unusable-voucher fragment, which frag then finds among the
        // attached fragments.
        tab(cards, "不可用券(1)");
        RecyclerView useless = frag(cards, CardUselessFragment.class).findViewById(R.id.rv);
        shows(useless, R.id.tv_money, "面值：50.00");
        assertEquals("0.00", balance(useless.getChildAt(0)));
        // img_detail opens the card's usage-record popup, whose list holds the orders that drew on
        // the card.
        useless.getChildAt(0).findViewById(R.id.img_detail).performClick();
        View pop = popupWith(R.id.tv_know);
        assertEquals("星河礼品卡", text(pop, R.id.tv_title));
        shows(pop.findViewById(R.id.rv), R.id.tv_order, "订单号：YJ20230815000001");
        // Spent amounts are shown with a space after the minus sign.
        assertEquals("- 50.00", text(((RecyclerView) pop.findViewById(R.id.rv)).getChildAt(0), R.id.tv_money));
    }

    /** 礼品卡付了款，卡的使用记录里这笔记为支出 */
    @Test
    public void cardPaymentShowsAsSpent() {
        login(PHONE);
        // Pays order 9001 with the usable gift card straight through the API before the card
        // screen opens, so the first load already includes the payment.
        data("app/pay/appUserPayC", "orderId", "9001", "payType", "GiftCard", "payPassword", "123456", "giftCardNo", "GC20240001");
        me().findViewById(R.id.rl_card).performClick();
        FragmentActivity cards = next(main, CardActivity.class);
        RecyclerView usable = frag(cards, CardUseFragment.class).findViewById(R.id.rv);
        shows(usable, R.id.tv_money, "面值：100.00");
        usable.getChildAt(0).findViewById(R.id.img_detail).performClick();
        // shows matches the whole visible list, so the payment must be the card's only usage
        // record.
        shows(popupWith(R.id.tv_know).findViewById(R.id.rv), R.id.tv_money, "- 59.80");
    }

    @Test
    public void favouriteGoodsAndShops() {
        login(PHONE);
        me().findViewById(R.id.rl_save).performClick();
        FragmentActivity saves = next(main, SavesActivity.class);
        RecyclerView goods = frag(saves, SaveGoodsFragment.class).findViewById(R.id.rv);
        // row waits for the list to load; the item-count check on the next line relies on that
        // wait.
        row(goods, "五常稻花香大米");
        assertEquals(2, goods.getAdapter().getItemCount());
        // Tapping a goods row opens the product page with goodsid and format passed as string
        // extras.
        row(goods, "烟台红富士苹果").performClick();
        Intent product = shadowOf(saves).getNextStartedActivity();
        assertEquals(ParticularActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("goodsid"));
        assertEquals("11", product.getStringExtra("format"));
        tab(saves, "店铺");
        // Shop rows open the generic web page with the shop name as web_name and a store route
        // carrying its id.
        row(frag(saves, SaveShopsFragment.class).findViewById(R.id.rv), "鲜果坊旗舰店").performClick();
        Intent store = shadowOf(saves).getNextStartedActivity();
        assertEquals("鲜果坊旗舰店", store.getStringExtra("web_name"));
        assertEquals(H5 + "/#/store?id=2", store.getStringExtra("url"));
    }

    @Test
    public void starTogglesFavouriteOnServer() {
        login(PHONE);
        me().findViewById(R.id.rl_save).performClick();
        FragmentActivity saves = next(main, SavesActivity.class);
        row(frag(saves, SaveGoodsFragment.class).findViewById(R.id.rv), "烟台红富士苹果").performClick();
        ImageView star = next(saves, ParticularActivity.class).findViewById(R.id.img_save);
        // The product is already a favourite, so the star starts filled; the drawable's resource
        // id is the only state the test can see.
        waitFor("starred", () -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.saved);
        star.performClick();
        waitFor("taken back", () -> "已取消收藏".equals(toast()));
        assertEquals(R.mipmap.save, shadowOf(star.getDrawable()).getCreatedFromResId());
        // Only goods 8 remains on the server, so goods 1 (the row tapped) was removed.
        assertEquals(Collections.singletonList("8"), favourites());
        // 收藏列表（回到前台时重新读）不再有它
        RecyclerView list = frag(launch(SavesActivity.class, new Intent()), SaveGoodsFragment.class).findViewById(R.id.rv);
        // A new SavesActivity loads from the server; exactly one row, the rice, confirms goods 1
        // is gone.
        waitFor("list without it", () -> list.getChildCount() == 1 && findTextContaining(list, "五常稻花香大米") != null);
        // A second tap re-adds it; favourites() sorts the ids, so insertion order does not matter.
        star.performClick();
        waitFor("stored", () -> "收藏成功".equals(toast()));
        assertEquals(R.mipmap.saved, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList("1", "8"), favourites());
    }

    @Test
    public void loggedOutStarOpensLogin() {
        // No login here; the product page is opened directly with the intent from product().
        Activity page = launch(ParticularActivity.class, product());
        // Waits until the page's initial load has reached the server before tapping the star.
        waitFor("product", () -> served("app/goods/findGoodsSpecs"));
        page.findViewById(R.id.img_save).performClick();
        assertEquals(LoginActivity.class.getName(), started(page));
        // The star must route to login without sending any collection request.
        assertFalse(served("app/goods/addOrCancelCollection"));
    }

    @Test
    public void shareHandsLinkImageAndNameToWeChat() {
        // The share path needs the chat app present, so it is installed before the page launches.
        installWeChat();
        Activity page = launch(ParticularActivity.class, product());
        // The H5 hand-off below is done only after the page has finished loading the product.
        waitFor("product", () -> served("app/goods/findGoodsSalable"));
        // 商品 H5 页把名字和图片交给 App
        bridge(page).goPage("?name=烟台红富士苹果&img=" + server.baseUrl().replace("boot/", "img/g1.png"));
        // The share button opens a popup; ll_wx1 is the chat-session target.
        page.findViewById(R.id.img_share).performClick();
        popupWith(R.id.ll_wx1).findViewById(R.id.ll_wx1).performClick();
        // The chat intent is not fired during the click, so the test polls with peek, which leaves
        // the intent queued for getNextStartedActivity.
        waitFor("wechat", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The SDK's Req rebuilds itself from the intent extras, so the test reads the scene, title
        // and thumbnail exactly as the app set them.
        req.fromBundle(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("烟台红富士苹果", req.message.title);
        String url = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        // The URL must keep the product's goodsId and specsId and end with &from=qr; the part in
        // between is not checked.
        assertTrue(url, url.startsWith(H5 + "/#?goodsId=1&specsId=11") && url.endsWith("&from=qr"));
        assertTrue(req.message.thumbData.length > 0);
    }

    @Test
    public void messagesOpenTargetAndMarkRead() {
        login(PHONE);
        // Launched after login, so the home screen requests the unread counts.
        main = launch(MainActivity.class, new Intent());
        // The home red dot appears only once the unread counts arrive.
        waitFor("red dot", () -> main.findViewById(R.id.red).getVisibility() == View.VISIBLE);
        // img_kf on the home screen opens the message centre.
        main.findViewById(R.id.img_kf).performClick();
        Activity msgs = next(main, MessageActivity.class);
        // Type 1 has one unread message, so fl1 shows while fl2 stays hidden because type 2 has
        // none.
        waitFor("counts", () -> "1".equals(text(msgs, R.id.tv_1)));
        assertEquals(View.VISIBLE, msgs.findViewById(R.id.fl1).getVisibility());
        assertEquals(View.GONE, msgs.findViewById(R.id.fl2).getVisibility());
        assertEquals("1", text(msgs, R.id.tv_3));
        RecyclerView rv = msgs.findViewById(R.id.rv);
        View row = row(rv, "订单已发货");
        assertEquals(View.VISIBLE, row.findViewById(R.id.red).getVisibility());
        // The row's rl view is the tap target that both jumps to the target and marks the message
        // read.
        row.findViewById(R.id.rl).performClick();
        Intent order = shadowOf(msgs).getNextStartedActivity();
        assertEquals(ConfirmOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("9003", order.getStringExtra("orderid"));
        // Order status travels as an int extra, not a string.
        assertEquals(3, order.getIntExtra("status", 0));
        // Marking read is a request that follows the jump, so the test waits for the type-1 badge
        // to hide.
        waitFor("read", () -> msgs.findViewById(R.id.fl1).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(rv, "订单已发货").findViewById(R.id.red).getVisibility());
        // Server counts confirm that only type 1 changed: type 3 still has one unread message.
        assertEquals(0, unread("1"));
        assertEquals(1, unread("3"));
    }

    @Test
    public void toUrlWithoutCommaOpensNothing() {
        login(PHONE);
        Activity msgs = launch(MessageActivity.class, new Intent());
        // Targets not in the comma form are ignored, whether a bare name or a route with a query.
        MessageActivity.manageMsgJump(msgs, "jfList");
        MessageActivity.manageMsgJump(msgs, "goodsDetail?goodsId=1");
        // started returns null when no intent is queued, meaning neither call launched anything.
        assertEquals(null, started(msgs));
    }

    /** 其他目标：活动页（web）带上用户 id，积分消息（jfList）打开积分页 */
    @Test
    public void messageTargetsWebPageAndPoints() {
        login(PHONE);
        Activity msgs = launch(MessageActivity.class, new Intent());
        RecyclerView rv = msgs.findViewById(R.id.rv);
        // Activity messages open the generic web page.
        row(rv, "春季鲜果节开幕").findViewById(R.id.rl).performClick();
        FunctionWebActivity web = next(msgs, FunctionWebActivity.class);
        assertEquals("春季鲜果节", web.getIntent().getStringExtra("web_name"));
        // The page name comes from the message's target rather than its row title, and the app
        // appends &userId=1001 to the subject URL.
        assertEquals(H5 + "/#/subject?id=601&title=春季鲜果节&userId=1001", web.getIntent().getStringExtra("url"));
        row(rv, "积分到账").findViewById(R.id.rl).performClick();
        // A jfList target opens the points page; only the class is checked, so no next is needed.
        assertEquals(IntegralActivity.class.getName(), started(msgs));
        // Tapping also marks the type-3 message read on the server.
        waitFor("read", () -> unread("3") == 0);
    }

    @Test
    public void markAllReadClearsDots() {
        login(PHONE);
        main = launch(MainActivity.class, new Intent());
        // The home dot view is kept, because the test later checks that it hides after switching
        // tabs.
        View home = main.findViewById(R.id.red);
        waitFor("red dot", () -> home.getVisibility() == View.VISIBLE);
        // Uses meTab rather than me() so that main, already launched after login, is reused.
        View me = meTab();
        // gridItem builds a fresh view from the adapter each time, so the dot reflects the
        // adapter's data now and the click runs the listener getView attaches.
        assertEquals(View.VISIBLE, gridItem(me, "消息通知").findViewById(R.id.red).getVisibility());
        gridItem(me, "消息通知").performClick();
        Activity msgs = next(main, MessageActivity.class);
        RecyclerView rv = msgs.findViewById(R.id.rv);
        row(rv, "订单已发货");
        // The title-bar right button asks before marking all messages read.
        msgs.findViewById(R.id.tv_title_right).performClick();
        // confirm accepts the dialog with this exact prompt.
        confirm("确认将全部未读消息标记为已读？");
        // Both the home dot and the type-3 badge must clear once the mark-all reply is handled.
        waitFor("dots cleared", () -> home.getVisibility() == View.GONE && msgs.findViewById(R.id.fl3).getVisibility() == View.GONE);
        // Field "0" of the count reply must drop to zero.
        assertEquals(0, unread("0"));
        assertEquals(View.GONE, row(rv, "订单已发货").findViewById(R.id.red).getVisibility());
        assertEquals(View.GONE, row(rv, "积分到账").findViewById(R.id.red).getVisibility());
        // The Me grid dot also clears, because a freshly built grid item reflects the updated
        // counts.
        assertEquals(View.GONE, gridItem(me, "消息通知").findViewById(R.id.red).getVisibility());
    }

    @Test
    public void deleteMessage() {
        login(PHONE);
        Activity msgs = launch(MessageActivity.class, new Intent());
        // rl3 opens the list for a single category; its title is the category name.
        msgs.findViewById(R.id.rl3).performClick();
        Activity single = next(msgs, MessageSingleActivity.class);
        assertEquals("服务通知", text(single, R.id.tv_title));
        RecyclerView rv = single.findViewById(R.id.rv);
        // ll_do opens the row's action popup.
        row(rv, "积分到账").findViewById(R.id.ll_do).performClick();
        // The popup's delete entry is the view R.id.me_sex_gril, whose label is checked on the
        // next line.
        View pop = popupWith(R.id.me_sex_gril);
        assertEquals("删除", text(pop, R.id.me_sex_gril));
        pop.findViewById(R.id.me_sex_gril).performClick();
        waitFor("removed", () -> findTextContaining(rv, "积分到账") == null);
        // The type-3 list is now empty, while the type-0 list still holds two messages.
        assertEquals(0, api("app/infoNotice/list", "type", "3").getAsJsonArray("data").size());
        assertEquals(2, api("app/infoNotice/list", "type", "0").getAsJsonArray("data").size());
    }

    /** 删掉一条后点它下面的一条：标已读的是点的那条，不是再下一条 */
    @Test
    public void tapAfterDeleteMarksTappedRow() throws Exception {
        // 活动消息也设成未读，标错行看得出来
        restartServer(db -> db.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("messages").get(1).getAsJsonObject().addProperty("status", 1));
        // Login happens after the restart, because the restart replaces the server and its data.
        login(PHONE);
        Activity msgs = launch(MessageActivity.class, new Intent());
        RecyclerView rv = msgs.findViewById(R.id.rv);
        // The three messages load in this order, the activity message last.
        shows(rv, R.id.tv_title, "订单已发货", "积分到账", "春季鲜果节开幕");
        // tv_delete on the first row removes it directly, without a popup.
        row(rv, "订单已发货").findViewById(R.id.tv_delete).performClick();
        // Rows shift up by one: 积分到账 moves from position 1 to 0.
        shows(rv, R.id.tv_title, "积分到账", "春季鲜果节开幕");
        // Waits for the counts to refresh after the delete, so the next badge change can only come
        // from the tap.
        waitFor("counts", () -> msgs.findViewById(R.id.fl1).getVisibility() == View.GONE);
        row(rv, "积分到账").findViewById(R.id.rl).performClick();
        waitFor("read", () -> msgs.findViewById(R.id.fl3).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(rv, "积分到账").findViewById(R.id.red).getVisibility());
        // The activity message, made unread by the restart, must stay unread; a dot here would
        // mean the wrong row was marked.
        assertEquals(View.VISIBLE, row(rv, "春季鲜果节开幕").findViewById(R.id.red).getVisibility());
        // One type-2 message remains unread, the one set up by the restart.
        assertEquals(1, unread("2"));
    }

    @Test
    public void servicePhoneDials() {
        // Works without login, since the service popup only needs the startup info.
        gridItem(me(), "疑问客服").performClick();
        TextView msg = popupWith(R.id.tv_kefu_name).findViewById(R.id.tv_kefu_name);
        // The popup text is built from the service hours and phone number held on the server.
        assertEquals("如有疑问请联系客服，服务时间 9:00-21:00，电话 400-800-1234", msg.getText().toString());
        ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class)[0].onClick(msg);
        // The clickable span on the phone number opens a second popup that offers to dial.
        View call = popupWith(R.id.tv_call);
        assertEquals("400-800-1234", text(call, R.id.tv_call));
        assertEquals("拨打", text(call, R.id.continues));
        call.findViewById(R.id.continues).performClick();
        // ACTION_DIAL only fills in the dialer, so no call permission is involved.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void noServiceInfoShowsNoPopup() throws Exception {
        // An empty service phone should stop the popup from opening.
        restartServer(db -> db.getAsJsonObject("kefu").addProperty("servicePhone", ""));
        gridItem(me(), "疑问客服").performClick();
        // The popup decision is made after the startup-info request, so the test waits for it in
        // the log.
        waitFor("service info", () -> served("app/my/appStartUp"));
        // idle lets the reply's main-thread work run before checking.
        idle();
        // popup() is non-null because meTab waited for the home ad; the latest popup must not be
        // the service one.
        assertEquals(null, popup().getContentView().findViewById(R.id.tv_kefu_name));
    }

    @Test
    public void inquiryWithPhotoStored() throws Exception {
        login(PHONE);
        FragmentActivity kefu = kefu();
        View form = frag(kefu, MeCustomerFragment.class);
        // The form prefills the phone from the logged-in account.
        assertEquals(PHONE, text(form, R.id.et_phone));
        type(form, R.id.et_order_number, "YJ20240302000002");
        type(form, R.id.et_content, "大米能改收货地址吗");
        // The photo goes through the image list's add tile, as a user would pick it.
        addPhoto(kefu, form.findViewById(R.id.rv_imgs));
        form.findViewById(R.id.btn_submit).performClick();
        waitFor("submitted", () -> "提交成功".equals(toast()));
        // A successful submit switches the pager to the list page at index 1.
        assertEquals(1, ((ViewPager) kefu.findViewById(R.id.vp_service)).getCurrentItem());
        row(frag(kefu, MeCustomerLineFragment.class).findViewById(R.id.rv), "大米能改收货地址吗").findViewById(R.id.rl).performClick();
        RecyclerView shown = next(kefu, ZixunDetailActivity.class).findViewById(R.id.rv_request_img);
        // The detail page shows exactly one request image, the uploaded photo.
        waitFor("photo shown", () -> shown.getChildCount() == 1);
        // Takes the first list entry, which is the new inquiry only if the server lists the newest
        // first.
        JsonObject first = api("app/my/doubtHandleList").getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject detail = api("app/my/doubtHandleDetails", "problemNo", first.get("problemNo").getAsString()).getAsJsonObject("data");
        assertEquals("大米能改收货地址吗", detail.get("opinion").getAsString());
        assertEquals("YJ20240302000002", detail.get("orderId").getAsString());
        assertEquals(PHONE, detail.get("phone").getAsString());
        // The stored image must download as the same bytes that were picked.
        assertPhoto(detail.getAsJsonArray("img"));
    }

    /** 手机号不是 11 位；另两项检查：订单号、内容不能空。都不发请求 */
    @Test
    public void wrongPhoneAndEmptyFieldsRefused() {
        login(PHONE);
        View form = frag(kefu(), MeCustomerFragment.class);
        // Ten digits, one short of the required eleven.
        type(form, R.id.et_phone, "1380013800");
        type(form, R.id.et_order_number, "YJ20240302000002");
        type(form, R.id.et_content, "大米能改收货地址吗");
        // Each submit must stop at the first failing check; phone is checked before order number
        // and content.
        submit(form, "请输入正确手机号");
        type(form, R.id.et_phone, PHONE);
        type(form, R.id.et_order_number, "");
        submit(form, "请输入订单号");
        type(form, R.id.et_order_number, "YJ20240302000002");
        type(form, R.id.et_content, "");
        submit(form, "请输入咨询内容");
        // None of the refused submits reached the server.
        assertFalse(served("app/my/submitConsultation"));
    }

    /** 从订单详情的客服进来，订单号已填好 */
    @Test
    public void inquiryFromOrderDetailHasOrderNumber() {
        login(PHONE);
        // Opens order 9002 directly, with status 2 as an int extra.
        Activity order = launch(ConfirmOrderDetailActivity.class, new Intent().putExtra("orderid", "9002").putExtra("status", 2));
        waitFor("order", () -> "YJ20240302000002".equals(text(order, R.id.tv_order_num)));
        order.findViewById(R.id.btn_kf).performClick();
        // The order page's service button opens the same popup as the Me tab; bt_kefu leads to the
        // form.
        popupWith(R.id.bt_kefu).findViewById(R.id.bt_kefu).performClick();
        // The order number from the detail page is passed through to the form.
        assertEquals("YJ20240302000002", text(frag(next(order, KeFuActivity.class), MeCustomerFragment.class), R.id.et_order_number));
    }

    @Test
    public void inquiryListAndDetailWithReply() {
        login(PHONE);
        FragmentActivity kefu = kefu();
        // Opens the list tab by its title.
        tab(kefu, "咨询列表");
        row(frag(kefu, MeCustomerLineFragment.class).findViewById(R.id.rv), "请问大米什么时候发货？").findViewById(R.id.rl).performClick();
        Activity detail = next(kefu, ZixunDetailActivity.class);
        assertEquals("客服咨询详情", text(detail, R.id.tv_title));
        // Detail fields arrive asynchronously, so the first one is awaited before the rest are
        // read.
        waitFor("detail", () -> "提交内容：请问大米什么时候发货？".equals(text(detail, R.id.tv_submit_content)));
        assertEquals("订单号：YJ20240302000002", text(detail, R.id.tv_order_num));
        assertEquals("用户电话：13800138000", text(detail, R.id.tv_phone));
        assertEquals("回复状态：已回复", text(detail, R.id.tv_status_back));
        // Replies are listed in the detail page's own list.
        row(detail.findViewById(R.id.rv), "您好，已为您催促仓库，预计今天发出");
    }

    @Test
    public void feedbackWithPhotoStored() throws Exception {
        login(PHONE);
        FragmentActivity opinions = opinions();
        View form = frag(opinions, OptionFragment.class);
        type(form, R.id.et_option, "希望多上些海鲜");
        // The counter shows typed characters over the limit: 7 characters gives 7/200.
        assertEquals("7/200", text(form, R.id.tv_number));
        addPhoto(opinions, form.findViewById(R.id.rv_imgs));
        form.findViewById(R.id.bt_commit).performClick();
        waitFor("submitted", () -> "提交成功".equals(toast()));
        // A successful submit moves the pager to the list page at index 1.
        assertEquals(1, ((ViewPager) opinions.findViewById(R.id.vp_options)).getCurrentItem());
        // The input is cleared after submitting, so a second tap would be refused as empty.
        assertEquals("", text(form, R.id.et_option));
        row(frag(opinions, OptionListFragment.class).findViewById(R.id.rv_option_list), "希望多上些海鲜");
        // The first entry is taken as the new feedback, which relies on newest-first ordering.
        JsonObject first = api("app/my/findReplyList").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("希望多上些海鲜", first.get("opinion").getAsString());
        // Feedback images are read back through the same details endpoint as inquiries.
        assertPhoto(api("app/my/doubtHandleDetails", "problemNo", first.get("problemNo").getAsString()).getAsJsonObject("data").getAsJsonArray("img"));
    }

    @Test
    public void emptyFeedbackRefused() {
        login(PHONE);
        frag(opinions(), OptionFragment.class).findViewById(R.id.bt_commit).performClick();
        // The empty check is synchronous, so the toast is read without waiting.
        assertEquals("您还没有输入意见", toast());
        // Runs the pending main-thread work before checking that no request was logged.
        idle();
        assertFalse(served("app/my/addReply"));
    }

    /** 提出意见页还有没发出的文字时，返回要先确认 */
    @Test
    public void leavingUnsentFeedbackAsks() {
        login(PHONE);
        FragmentActivity opinions = opinions();
        type(frag(opinions, OptionFragment.class), R.id.et_option, "还没写完");
        // Back with unsent text must not close the page directly.
        opinions.findViewById(R.id.img_back).performClick();
        assertFalse(opinions.isFinishing());
        View ask = popupWith(R.id.give);
        // The confirm popup reuses the tv_call view for its message.
        assertEquals(opinions.getString(R.string.no_point), text(ask, R.id.tv_call));
        // give confirms leaving, and only then does the activity finish.
        ask.findViewById(R.id.give).performClick();
        assertTrue(opinions.isFinishing());
    }

    @Test
    public void feedbackListAndDetailWithReply() {
        login(PHONE);
        FragmentActivity opinions = opinions();
        tab(opinions, "意见列表");
        row(frag(opinions, OptionListFragment.class).findViewById(R.id.rv_option_list), "希望增加更多进口水果").findViewById(R.id.rl).performClick();
        Activity detail = next(opinions, ZixunDetailActivity.class);
        assertEquals("珍贵意见详情", text(detail, R.id.tv_title));
        waitFor("detail", () -> "提交内容：希望增加更多进口水果".equals(text(detail, R.id.tv_submit_content)));
        // Feedback details hide the order-number and phone rows that inquiry details show.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_order_num).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_phone).getVisibility());
        assertEquals("回复状态：已回复", text(detail, R.id.tv_status_back));
        row(detail.findViewById(R.id.rv), "感谢建议，进口水果专区下月上线");
    }

    @Test
    public void deleteFeedback() {
        login(PHONE);
        RecyclerView rv = frag(opinions(), OptionListFragment.class).findViewById(R.id.rv_option_list);
        // tv_delete on a feedback row deletes it at once and reports with a toast.
        row(rv, "希望增加更多进口水果").findViewById(R.id.tv_delete).performClick();
        waitFor("deleted", () -> "删除成功".equals(toast()));
        waitFor("row gone", () -> findTextContaining(rv, "希望增加更多进口水果") == null);
        // The server list is empty, so the delete really went through.
        assertEquals(0, api("app/my/findReplyList").getAsJsonArray("data").size());
    }

    // 两行都点了删除、应答才回来：各删各的；删空后显示暂无数据
    @Test
    public void deleteTwoFeedbacksBeforeReplies() throws Exception {
        login(PHONE);
        // A second feedback is created through the API so the list has two rows.
        data("app/my/addReply", "img", "", "opinion", "希望多上些海鲜");
        RecyclerView rv = frag(opinions(), OptionListFragment.class).findViewById(R.id.rv_option_list);
        row(rv, "希望多上些海鲜");
        row(rv, "希望增加更多进口水果");
        // Rows are taken by adapter position: 0 is the first row and 1 the second.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        // 服务器删了第一行再点第二行；主线程不空转，第一个应答还没回到列表
        for (long end = System.currentTimeMillis() + 15000; api("app/my/findReplyList").getAsJsonArray("data").size() > 1 && System.currentTimeMillis() < end; ) {
            // Sleeping the test thread instead of idling keeps the main looper from handing the
            // first reply to the list, so both rows are still there for the second tap.
            Thread.sleep(20);
        }
        // Position 1 still holds the second row, because the list has not yet removed row 0.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick();
        // Once both replies are handled, the list shows its empty-state text.
        waitFor("empty list", () -> findText(rv, "暂无数据") != null);
        // The server holds neither feedback, so each delete removed its own row.
        assertEquals(0, api("app/my/findReplyList").getAsJsonArray("data").size());
    }

    @Test
    public void infoPagesOpenOnH5Routes() throws Exception {
        login(PHONE);
        // The About page URL embeds the app's version name, read from the package info.
        String version = main().getPackageManager().getPackageInfo(main().getPackageName(), 0).versionName;
        View me = me();
        gridItem(me, "用户须知").performClick();
        // Only the URL prefix is compared, because tempTime carries a varying value after the "=".
        web(main, "用户须知", H5 + "/#/saleMesage?tempTime=");
        gridItem(me, "关于我们").performClick();
        // The version is prefixed with "v", e.g. 1.2.3 gives version=v1.2.3.
        web(main, "关于我们", H5 + "/#/AboutOur?version=v" + version + "&tempTime=");
        Activity login = launch(LoginActivity.class, new Intent());
        TextView agree = login.findViewById(R.id.tv_agree);
        // The agreement text has two clickable spans: index 0 opens the user agreement and index 1
        // the privacy policy.
        ClickableSpan[] spans = ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class);
        spans[0].onClick(agree);
        web(login, "用户协议", H5 + "/#/userAgreements?tempTime=");
        spans[1].onClick(agree);
        web(login, "隐私政策", H5 + "/#/privacyPolicy?tempTime=");
        Activity cards = launch(CardActivity.class, new Intent());
        // The card page's title-bar right button opens the help page.
        cards.findViewById(R.id.tv_title_right).performClick();
        web(cards, "帮助说明", H5 + "/#/helpnotes?tempTime=");
        Activity cancel = launch(DeleteCodeActivity.class, new Intent());
        TextView cb = cancel.findViewById(R.id.cb);
        ((Spanned) cb.getText()).getSpans(0, cb.length(), ClickableSpan.class)[0].onClick(cb);
        // The account-cancel page's checkbox text links to the cancellation notice.
        web(cancel, "示例商城注销须知", H5 + "/#/logoutAgreement?tempTime=");
    }

    /** 我的页各入口要登录：没登录就打开登录页 */
    @Test
    public void meEntriesNeedLogin() {
        View me = me();
        // These four rows each need login; idle between taps lets each launch settle before the
        // next.
        for (int id : new int[]{R.id.rl_jifen, R.id.rl_youdianbi, R.id.rl_card, R.id.rl_save}) {
            me.findViewById(id).performClick();
            // started drains the queue, so each assertion sees only the latest tap's intent.
            assertEquals(LoginActivity.class.getName(), started(main));
            idle();
        }
        // Grid entries are looked up by label each time, because gridItem builds new views.
        for (String name : new String[]{"珍贵意见", "消息通知"}) {
            gridItem(me, name).performClick();
            assertEquals(LoginActivity.class.getName(), started(main));
        }
        // The service popup opens without login, but its consult button leads to login.
        gridItem(me, "疑问客服").performClick();
        popupWith(R.id.bt_kefu).findViewById(R.id.bt_kefu).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    // ---- helpers ----

    /** 打开 from 最后启动的界面（须是 cls） */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the intent the given activity fired last and clears any others.
        String name = started(from);
        // The message names the launching activity, so a wrong target points to where it came
        // from.
        assertEquals(from.getClass().getSimpleName() + " started", cls.getName(), name);
        // Launches a new instance of the target with the captured intent, so its extras reach the
        // screen under test.
        return launch(cls, last);
    }

    /** 最后启动的界面（记在 last）的类名，没有则 null；更早的一并取走 */
    private String started(Activity from) {
        // Keeps the first intent taken as the result.
        last = shadowOf(from).getNextStartedActivity();
        // The empty body drains the rest, so an older intent cannot satisfy a later started or
        // next.
        while (shadowOf(from).getNextStartedActivity() != null) {
        }
        // null here means nothing was started since the previous drain.
        return last == null ? null : last.getComponent().getClassName();
    }

    private MainActivity main() {
        // Launches once and caches the instance; later calls return the same screen.
        return main != null ? main : (main = launch(MainActivity.class, new Intent()));
    }

    /** 打开 App 主界面，点底部"我的" */
    private View me() {
        // Ensures main is set before meTab reads it.
        main();
        return meTab();
    }

    /** 首页弹过广告后点底部"我的"，返回我的页 */
    private View meTab() {
        // The Me tab is tapped only after the home ad has shown, so later popupWith calls find
        // popups opened after the ad.
        waitFor("home ad", () -> popup() != null && popup().isShowing());
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(3).view.performClick();
        // idle lets the fragment transaction commit before frag looks for the Me fragment.
        idle();
        // Returns the Me fragment's root view, which later lookups search by id.
        return frag(main, MeFragment.class);
    }

    /** 我的页功能格子里的一项 */
    private static View gridItem(View me, String name) {
        // The grid is searched through its adapter rather than its laid-out children, so items
        // that are not on screen can be found too.
        GridView grid = me.findViewById(R.id.grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes getView build a new item each call, with current data and
            // listeners.
            View item = grid.getAdapter().getView(i, null, grid);
            if (findText(item, name) != null) return item;
        }
        // Fails with the missing label, so a renamed entry shows up clearly.
        throw new AssertionError(name);
    }

    /** 我的 → 疑问客服 → 客服弹窗的"咨询"按钮 → 客服页 */
    private FragmentActivity kefu() {
        // No login check happens here; without login the consult button leads elsewhere, and next
        // then fails.
        gridItem(me(), "疑问客服").performClick();
        popupWith(R.id.bt_kefu).findViewById(R.id.bt_kefu).performClick();
        return next(main, KeFuActivity.class);
    }

    /** 我的 → 珍贵意见 */
    private FragmentActivity opinions() {
        // Opens feedback from the Me grid; next asserts the activity that started.
        gridItem(me(), "珍贵意见").performClick();
        return next(main, PreciousOpinionsActivity.class);
    }

    private static Intent product() {
        // A product intent for goods 1, spec 11, with an empty areaIdPath in its H5 URL.
        return new Intent(RuntimeEnvironment.getApplication(), ParticularActivity.class).putExtra("goodsid", "1").putExtra("format", "11")
                .putExtra("url", H5 + "/#?goodsId=1&specsId=11&areaIdPath=");
    }

    private static View frag(FragmentActivity a, Class<? extends Fragment> cls) {
        // Returns the view of the first attached fragment of the class; getView is null if that
        // fragment has no view yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        // An absent fragment fails the test with its class name.
        throw new AssertionError(cls.getSimpleName());
    }

    /** 卡上显示的余额：小数点前、点、小数点后连起来读 */
    private static String balance(View card) {
        // The three balance parts share one parent, so tv_money_before leads to the whole group.
        ViewGroup money = (ViewGroup) card.findViewById(R.id.tv_money_before).getParent();
        StringBuilder shown = new StringBuilder();
        // Every child is read as a TextView, e.g. "100", "." and "00" give 100.00; any other child
        // type would throw.
        for (int i = 0; i < money.getChildCount(); i++) shown.append(((TextView) money.getChildAt(i)).getText());
        return shown.toString();
    }

    /** 点页签 */
    private static void tab(Activity a, String title) {
        ((View) findText(a.findViewById(R.id.tabLayout), title).getParent()).performClick();
    }

    /** 点提交，看到提示 */
    private static void submit(View form, String hint) {
        // Taps submit and expects the toast at once, since validation runs synchronously.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(hint, toast());
        // idle clears pending work so the next submit starts from a settled screen.
        idle();
    }

    /** 相册里选一张照片（替相册页交回结果） */
    private static void addPhoto(Activity host, RecyclerView imgs) throws Exception {
        // The image list starts with a single add tile.
        waitFor("add tile", () -> imgs.getChildCount() == 1);
        // pickPhoto plays the result the gallery would return, carrying PHOTO.
        pickPhoto(host, imgs.getChildAt(0), PHOTO);
        // A second tile shows the picked photo next to the add tile.
        waitFor("photo tile", () -> imgs.getChildCount() == 2);
    }

    /** 服务器记下的图片地址能取回上传的照片 */
    private static void assertPhoto(JsonArray img) throws Exception {
        // Exactly one image address is stored for the submission.
        assertEquals(1, img.size());
        assertArrayEquals(PHOTO, download(img.get(0).getAsString()));
    }

    /** 网页页的地址与加载完后的标题（没有渲染器，由测试报告加载完成） */
    private void web(Activity from, String title, String urlStart) {
        // The web page must be the last activity that from started.
        FunctionWebActivity page = next(from, FunctionWebActivity.class);
        com.tencent.smtt.sdk.WebView x5 = page.findViewById(R.id.function_web);
        // The X5 view wraps a platform WebView, whose shadow records the last URL loaded.
        String url = shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(urlStart));
        // Reporting the load as finished stands in for the missing renderer; the title appears
        // only after this.
        x5.getWebViewClient().onPageFinished(x5, url);
        // Runs the work posted by onPageFinished before reading the title.
        idle();
        // The title comes from the caller, not from the page.
        assertEquals(title, text(page, R.id.tv_title));
    }

    /** 等列表依次显示这些文字（每行的 id 视图） */
    private static void shows(RecyclerView rv, int id, String... texts) {
        // Compares only the rows currently laid out, in order, so the list must fit on screen.
        waitFor(Arrays.toString(texts), () -> {
            List<String> got = new ArrayList<>();
            for (int i = 0; i < rv.getChildCount(); i++) got.add(text(rv.getChildAt(i), id));
            // An exact match is required: extra or reordered rows keep it waiting.
            return got.equals(Arrays.asList(texts));
        });
    }

    /** 等列表里出现含该文字的一行 */
    private static View row(RecyclerView rv, String part) {
        // A one-slot array lets the lambda store the matching row.
        View[] hit = new View[1];
        waitFor(part, () -> {
            // Stops at the first row containing the text.
            for (int i = 0; i < rv.getChildCount() && hit[0] == null; i++) {
                if (findTextContaining(rv.getChildAt(i), part) != null) hit[0] = rv.getChildAt(i);
            }
            return hit[0] != null;
        });
        // Returns the row view so callers can tap its parts.
        return hit[0];
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 等最近弹出的窗口里有 id 这个视图，返回窗口内容 */
    private static View popupWith(int id) {
        // Waits until the newest popup is showing and contains the view, since popups open after
        // replies or clicks.
        waitFor("popup", () -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(id) != null);
        // Returns the whole content view so callers can check other fields in it.
        return popup().getContentView();
    }

    /** 服务器日志里有这个接口的请求 */
    private static boolean served(String path) {
        // Matches the server's log line format, "/boot/<path> ->".
        return serverLog().contains("/boot/" + path + " ->");
    }

    /** 服务器上某类未读消息数 */
    private static int unread(String type) {
        // The count endpoint is queried with type 0 and the requested type is read as a field of
        // the first array element.
        return api("app/infoNotice/num", "type", "0").getAsJsonArray("data").get(0).getAsJsonObject().get(type).getAsInt();
    }

    /** 服务器上收藏的商品 id */
    private static List<String> favourites() {
        List<String> ids = new ArrayList<>();
        // Lists goods favourites (type 1) as the server stores them.
        for (Object g : api("app/my/findCollectionList", "type", "1").getAsJsonArray("data")) {
            ids.add(((JsonObject) g).get("goodsId").getAsString());
        }
        // Sorting makes comparisons independent of server order, e.g. ["8","1"] becomes ["1","8"].
        Collections.sort(ids);
        return ids;
    }
}
