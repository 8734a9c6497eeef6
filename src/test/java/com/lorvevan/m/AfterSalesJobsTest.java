/*
 * Drives the app's review and after-sales screens end to end, checking both what the screens show
 * and what the mall server stub stored afterwards. Each test logs in where needed, then launches
 * or follows activities and taps views the way a user would. It waits for network callbacks with
 * waitFor and reads server state back through data calls to the same endpoints the app reads. The
 * base class restarts the stub from seed data before every test, so a review or application
 * submitted in one test is never seen by another. The helpers at the end rebuild order lines from
 * the server, wait out click debouncing and read an order's status.
 */
package com.lorvevan.m;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvevan.m.activity.AfterSalesMethodActivity;
import com.lorvevan.m.activity.MainActivity;
import com.lorvevan.m.activity.MeDingdanActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.activity.order.ConfirmOrderDetailActivity;
import com.lorvevan.m.activity.order.PjActivity;
import com.lorvevan.m.activity.order.PjDetailActivity;
import com.lorvevan.m.activity.order.PjListActivity;
import com.lorvevan.m.activity.order.RefoundListActivity;
import com.lorvevan.m.activity.order.RefundDetailsActivity;
import com.lorvevan.m.activity.order.RequestRefoundActivity;
import com.lorvevan.m.http.BaseUrl;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 评价与售后（jobs 40–44）：评价订单、看商品评价、申请售后、跟进与删除售后记录。
 * 种子：9004 待评价（砂糖橘 ×2、夏威夷果）；商品 1 有两条评价（5 星带回复、3 星）；售后 801 已退款成功
 */
public class AfterSalesJobsTest extends AppTestBase {
    /**
     * Account used by every test that logs in; data calls run with its token, so the orders and
     * after-sale records read back are the ones visible to it.
     */
    private static final String PHONE = "13800138000";
    /**
     * Arbitrary bytes written to a temporary .jpg by pickPhoto; uploads are downloaded and
     * compared byte for byte with it, so they need not form a real image.
     */
    private static final byte[] PHOTO = "photo-bytes".getBytes(StandardCharsets.UTF_8);

    /**
     * Goes from the order list's to-review tab into the review screen, rates the two goods
     * differently, marks the second anonymous and attaches a photo to the first; then checks that
     * the order moved to status 5 and that each review landed on its own goods and spec with
     * score, name and image.
     */
    @Test
    public void evaluateWithPhoto() throws Exception {
        login(PHONE);
        MeDingdanActivity list = launch(MeDingdanActivity.class, new Intent().putExtra("s", "我的订单"));
        ((SlidingTabLayout) list.findViewById(R.id.tabLayout)).setCurrentTab(4);
        // Tab 4 and adapter item 4 must be the same page, because the recycler read below has to
        // belong to the tab just selected.
        ViewPager vp = list.findViewById(R.id.vp);
        View page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(4).getView();
        RecyclerView orders = page.findViewById(R.id.rlv);
        // The row can exist before it is bound, so the check waits for exactly one row that has
        // its right-hand button.
        waitFor("待评价", () -> orders.getChildCount() == 1 && orders.getChildAt(0).findViewById(R.id.tv_right) != null);
        assertEquals("评价", text(orders.getChildAt(0), R.id.tv_right));
        orders.getChildAt(0).findViewById(R.id.tv_right).performClick();
        // follow launches whatever screen the tap started, waiting if the tap only starts it after
        // a server reply.
        PjActivity pj = (PjActivity) follow(list);
        RecyclerView goods = pj.findViewById(R.id.rv);
        // Two rows, one for each line item of order 9004.
        waitFor("goods", () -> goods.getChildCount() == 2);
        View first = goods.getChildAt(0);
        assertEquals("广西砂糖橘", text(first, R.id.name));
        // 5 - i gives row 0 five stars and row 1 four, the scores asserted later for goods 4 and
        // goods 7.
        for (int i = 0; i < 2; i++) ((MaterialRatingBar) goods.getChildAt(i).findViewById(R.id.star)).setRating(5 - i);
        ((EditText) first.findViewById(R.id.et)).setText("很甜，下次还买");
        ((android.widget.CheckBox) goods.getChildAt(1).findViewById(R.id.cb)).setChecked(true);
        // The last cell of the image grid is used as the add tile.
        RecyclerView slots = first.findViewById(R.id.rv_imgs);
        pickPhoto(pj, slots.getChildAt(slots.getChildCount() - 1), PHOTO);
        ((MaterialRatingBar) pj.findViewById(R.id.star1)).setRating(5);
        ((MaterialRatingBar) pj.findViewById(R.id.star2)).setRating(4);
        // Four stars for packaging must update the description label to "好".
        assertEquals("好", text(pj, R.id.tv_star_des2));
        pj.findViewById(R.id.btn).performClick();
        // The screen finishes only after a successful submit, so isFinishing marks the reply.
        waitFor("sent", pj::isFinishing);
        assertEquals("评价成功", toast());
        // Status "5" after reviewing; starsRequired shows it stays "4" when nothing is sent.
        assertEquals("5", status("9004"));
        JsonObject mine = data("app/goods/findEvaluationList", "goodsId", "4", "specsId", "41", "evaluationScore", "0", "page", "0", "size", "10")
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("很甜，下次还买", mine.get("content").getAsString());
        assertEquals(5, mine.get("goodsScore").getAsInt());
        assertEquals("小**", mine.get("userName").getAsString());
        String url = mine.getAsJsonArray("images").get(0).getAsString();
        // The image URL is derived from the server base: "<base>/boot/" becomes
        // "<base>/mall-img/app/", so the prefix shows the image was stored on this stub.
        assertTrue(url, url.startsWith(server.baseUrl().replace("boot/", "mall-img/app/")));
        // Downloading the stored image and comparing it with PHOTO shows the upload reached the
        // server unchanged.
        assertArrayEquals(PHOTO, download(url));
        // 第二件勾了匿名
        JsonObject other = data("app/goods/findEvaluationList", "goodsId", "7", "specsId", "71", "evaluationScore", "0", "page", "0", "size", "10")
                .getAsJsonArray().get(0).getAsJsonObject();
        // Second line: the four stars from the loop above, and the anonymous box ticked on row 1
        // gives "匿名用户" instead of a masked name.
        assertEquals(4, other.get("goodsScore").getAsInt());
        assertEquals("匿名用户", other.get("userName").getAsString());
    }

    /**
     * The title-bar one-tap button submits without any stars being set; afterwards the detail
     * screen that opened the review reloads and shows the signed-for state.
     */
    @Test
    public void oneTapGoodReview() throws Exception {
        login(PHONE);
        // Status extra 4 matches the seeded to-review order; the right button reads "评价" only
        // after the detail has loaded.
        ConfirmOrderDetailActivity detail = launch(ConfirmOrderDetailActivity.class, new Intent().putExtra("orderid", "9004").putExtra("status", 4));
        waitFor("detail", () -> "评价".equals(text(detail, R.id.btn_right)));
        detail.findViewById(R.id.btn_right).performClick();
        PjActivity pj = (PjActivity) follow(detail);
        assertEquals("一键好评", text(pj, R.id.tv_title_right));
        pj.findViewById(R.id.tv_title_right).performClick();
        waitFor("sent", pj::isFinishing);
        assertEquals("5", status("9004"));
        // Exactly one review for goods 4 under evaluationScore "1" after the one-tap submit.
        JsonArray reviews = data("app/goods/findEvaluationList", "goodsId", "4", "specsId", "41", "evaluationScore", "1", "page", "0", "size", "10").getAsJsonArray();
        assertEquals(1, reviews.size());
        // 评价后详情重新加载（事件 76）
        waitFor("reloaded", () -> "已签收".equals(text(detail, R.id.tv_status)) && "再次购买".equals(text(detail, R.id.btn_right)));
    }

    /** 商品没打星、配送没打星、包装没打星：各自提示，不提交 */
    @Test
    public void starsRequired() throws Exception {
        // The review screen is launched directly, with goods lines shaped as the order list passes
        // them, so no list navigation is needed.
        login(PHONE);
        PjActivity pj = launch(PjActivity.class, new Intent().putParcelableArrayListExtra("goods", new ArrayList<>(lines9004()))
                .putExtra("orderId", "9004").putExtra("fromList", true));
        RecyclerView goods = pj.findViewById(R.id.rv);
        waitFor("goods", () -> goods.getChildCount() == 2);
        // First press with no stars at all gives the goods prompt.
        pj.findViewById(R.id.btn).performClick();
        assertEquals("请给商品打分", toast());
        for (int i = 0; i < 2; i++) ((MaterialRatingBar) goods.getChildAt(i).findViewById(R.id.star)).setRating(4);
        // Waits past the 400 ms debounce; without it the next click is swallowed and toast() would
        // return the previous message.
        later();
        pj.findViewById(R.id.btn).performClick();
        assertEquals("请给配送速度打分", toast());
        ((MaterialRatingBar) pj.findViewById(R.id.star1)).setRating(3);
        later();
        pj.findViewById(R.id.btn).performClick();
        assertEquals("请给物流包装打分", toast());
        // Still "4": none of the three refused submits reached the server.
        assertEquals("4", status("9004"));
    }

    /**
     * Opens the product page and, through the JS bridge, the review list; checks that tab titles
     * carry counts, the row order, the parts of the detail view and filtering by tab.
     */
    @Test
    public void productReviews() throws Exception {
        ParticularActivity goods = launch(ParticularActivity.class, new Intent().putExtra("goodsid", "1").putExtra("format", "11")
                .putExtra("url", BaseUrl.getH5Host() + "/#?goodsId=1&userId=0&specsId=11&areaIdPath="));
        // Calls the $App method the web page would call, so no page script has to run.
        bridge(goods).goPage("pj?id=0");
        PjListActivity list = (PjListActivity) follow(goods);
        TabLayout tabs = list.findViewById(R.id.tb);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("reviews", () -> tabs.getTabCount() > 0 && rv.getChildCount() == 2);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        // Seed has two reviews for goods 1, one 5-star and one 3-star, giving "全部2", "好评1" and
        // "一般1".
        assertEquals(Arrays.asList("全部2", "好评1", "一般1"), titles);
        assertEquals("李**", text(rv.getChildAt(0), R.id.tv_name));
        assertEquals("王**", text(rv.getChildAt(1), R.id.tv_name));
        assertEquals("很甜很脆，家里人都爱吃", text(rv.getChildAt(1), R.id.tv_content));
        // Row 1 is the review that has an image and a shop reply.
        rv.getChildAt(1).performClick();
        PjDetailActivity detail = (PjDetailActivity) follow(list);
        RecyclerView parts = detail.findViewById(R.id.rv_imgs);
        // 评价、1 张图、店家回复
        waitFor("detail", () -> parts.getChildCount() == 3);
        assertEquals("很甜很脆，家里人都爱吃", text(parts.getChildAt(0), R.id.tv_content));
        assertEquals("鲜果坊客服", text(parts.getChildAt(2), R.id.tv_name));
        assertEquals("感谢您的支持，期待再次光临", text(parts.getChildAt(2), R.id.tv_content));
        // Tab index 2 is "一般"; the list reloads to the single 3-star review.
        tabs.getTabAt(2).select();
        waitFor("一般", () -> rv.getChildCount() == 1 && "李**".equals(text(rv.getChildAt(0), R.id.tv_name)));
    }

    /** 商品 2 没有评价：各项数量都是 0，不加页签，界面不崩；下拉刷新也不崩 */
    @Test
    public void noReviews() throws Exception {
        // Goods 2 has no reviews in the seed.
        ParticularActivity goods = launch(ParticularActivity.class, new Intent().putExtra("goodsid", "2").putExtra("format", "21")
                .putExtra("url", BaseUrl.getH5Host() + "/#?goodsId=2&userId=0&specsId=21&areaIdPath="));
        bridge(goods).goPage("pj?id=0");
        PjListActivity list = (PjListActivity) follow(goods);
        // 数量应答处理完（没崩），加载框关掉
        waitFor("counts handled", () -> serverLog().contains("app/goods/findEvaluationHead -> 200") && !ShadowDialog.getLatestDialog().isShowing());
        TabLayout tabs = list.findViewById(R.id.tb);
        // With all counts at zero no tab is added.
        assertEquals(0, tabs.getTabCount());
        // 没有页签时下拉刷新不请求列表
        pull(list.findViewById(R.id.srl));
        assertEquals(0, tabs.getTabCount());
        // The log is cleared at the start of each test, so this proves the pull issued no list
        // request in this test.
        assertFalse(serverLog().contains("app/goods/findEvaluationList"));
    }

    /**
     * From the order detail, a line's apply button leads through the method list to the
     * return-and-refund form; picks a reason, raises the quantity, lowers the amount, adds a note
     * and photo, submits, then checks the stored record and the refund list the app opens.
     */
    @Test
    public void applyForAfterSale() throws Exception {
        login(PHONE);
        ConfirmOrderDetailActivity detail = launch(ConfirmOrderDetailActivity.class, new Intent().putExtra("orderid", "9004").putExtra("status", 4));
        RecyclerView lines = detail.findViewById(R.id.rv_confirm_order);
        waitFor("goods", () -> lines.getChildCount() == 2);
        View apply = lines.getChildAt(0).findViewById(R.id.btn_request);
        assertEquals(View.VISIBLE, apply.getVisibility());
        apply.performClick();
        AfterSalesMethodActivity method = (AfterSalesMethodActivity) follow(detail);
        RecyclerView ways = method.findViewById(R.id.rv);
        waitFor("methods", () -> ways.getChildCount() == 3);
        // click climbs from the label to the ancestor that holds the listener, since the row
        // rather than the text handles the tap.
        click(findText(ways, "退货退款"));
        RequestRefoundActivity form = (RequestRefoundActivity) follow(method);
        waitFor("goods", () -> "广西砂糖橘".equals(text(form, R.id.tv_name)));
        form.findViewById(R.id.ll_reason).performClick();
        // The reason picker is a PopupWindow; popup() returns the latest one shown.
        RecyclerView reasons = popup().getContentView().findViewById(R.id.rv);
        waitFor("reasons", () -> reasons.getChildCount() == 4);
        // Index 2 is "发错货", asserted below.
        reasons.getChildAt(2).performClick();
        popup().getContentView().findViewById(R.id.btn_ok).performClick();
        assertEquals("发错货", text(form, R.id.tv_reason));
        // Plus takes quantity from 1 to 2, so the maximum becomes 2 × 19.9 = 39.8 (19.9 is the
        // one-item maximum seen in formChecks) and the amount field is prefilled with it.
        form.findViewById(R.id.img_jia).performClick();
        waitFor("max for 2", () -> "最多可退￥39.8".equals(text(form, R.id.tv_most_price)));
        assertEquals("39.8", text(form, R.id.et_money));
        ((EditText) form.findViewById(R.id.et_money)).setText("30");
        ((EditText) form.findViewById(R.id.et_des)).setText("两袋都坏了");
        RecyclerView slots = form.findViewById(R.id.rv_imgs);
        pickPhoto(form, slots.getChildAt(0), PHOTO);
        form.findViewById(R.id.btn_commit).performClick();
        waitFor("submitted", form::isFinishing);
        // Submitting finishes the form and starts the next screen; follow opens it.
        Activity after = follow(form);
        assertTrue(after instanceof RefoundListActivity);
        JsonObject row = data("app/afterSale/findAfterSalList", "page", "0", "size", "10").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("90041", row.get("id").getAsString());
        assertEquals(11, row.get("status").getAsInt());
        // The typed "30" is stored with two decimals as "30.00".
        assertEquals("30.00", row.get("applyPrice").getAsString());
        assertEquals("2", row.get("goods_number").getAsString());
        // The details call needs both the record id and the replyId taken from the list row.
        JsonObject x = data("app/afterSale/afterSalDetails", "id", "90041", "replyId", row.get("replyId").getAsString()).getAsJsonObject();
        assertEquals("发错货", x.get("why").getAsString());
        assertEquals("两袋都坏了", x.get("note").getAsString());
        assertArrayEquals(PHOTO, download(x.getAsJsonArray("imgs").get(0).getAsString()));
        RecyclerView rv = after.findViewById(R.id.rv);
        // Two rows: the new application and the seeded finished record.
        waitFor("list", () -> rv.getChildCount() == 2);
        // Status 11 from the server row is shown as "退款审核中".
        assertEquals("退款审核中", text(rv.getChildAt(0), R.id.tv_refund));
    }

    /** 没选原因、金额超过最高可退、数量越界 */
    @Test
    public void formChecks() throws Exception {
        // Form opened straight from extras for one item; each refused action is checked by its
        // toast, and no record may be created.
        login(PHONE);
        RequestRefoundActivity form = launch(RequestRefoundActivity.class, new Intent().putExtra("orderid", "90041")
                .putExtra("methodStr", "退货退款").putExtra("methodId", 2).putExtra("num", 1));
        waitFor("goods", () -> "广西砂糖橘".equals(text(form, R.id.tv_name)));
        // press also idles the main looper so ButterKnife's debounce resets; a bare performClick
        // would leave later clicks disabled.
        press(form.findViewById(R.id.btn_commit));
        assertEquals("请选择申请原因", toast());
        ((EditText) form.findViewById(R.id.et_money)).setText("25");
        assertEquals("不得超过最高退款金额", toast());
        assertEquals("19.9", text(form, R.id.et_money));
        // Minus at quantity 1 is refused, plus reaches 2, and a second plus is refused, so 2 is
        // the upper bound for this line.
        press(form.findViewById(R.id.img_jian));
        assertEquals("最少可退数量为1", toast());
        press(form.findViewById(R.id.img_jia));
        waitFor("2", () -> "2".equals(text(form, R.id.tv_refound_num)) && text(form, R.id.tv_most_price).endsWith("39.8"));
        press(form.findViewById(R.id.img_jia));
        assertEquals("最多可退数量为2", toast());
        // Only the seeded record remains, so no refused form was submitted.
        assertEquals(1, data("app/afterSale/findAfterSalList", "page", "0", "size", "10").getAsJsonArray().size());
    }

    /** 仅换货不填金额；我要退款不必上传照片 */
    @Test
    public void methodShapesTheForm() throws Exception {
        // Method 3 (exchange only) hides the amount row; method 1 (refund) hides the
        // photo-required hint and submits without a photo.
        login(PHONE);
        RequestRefoundActivity swap = launch(RequestRefoundActivity.class, new Intent().putExtra("orderid", "90042")
                .putExtra("methodStr", "仅换货").putExtra("methodId", 3).putExtra("num", 1));
        // Checked before any reply is awaited, so the row is hidden from the intent extras alone.
        assertEquals(View.GONE, swap.findViewById(R.id.ll_money).getVisibility());
        RequestRefoundActivity refund = launch(RequestRefoundActivity.class, new Intent().putExtra("orderid", "90021")
                .putExtra("methodStr", "我要退款").putExtra("methodId", 1).putExtra("num", 1));
        waitFor("goods", () -> "五常稻花香大米".equals(text(refund, R.id.tv_name)));
        assertEquals(View.GONE, refund.findViewById(R.id.tv_need).getVisibility());
        press(refund.findViewById(R.id.ll_reason));
        // OK without tapping a row still sets a reason, since the submit below passes the reason
        // check.
        popup().getContentView().findViewById(R.id.btn_ok).performClick();
        ((EditText) refund.findViewById(R.id.et_money)).setText("69");
        refund.findViewById(R.id.btn_commit).performClick();
        waitFor("submitted", refund::isFinishing);
        JsonObject row = data("app/afterSale/findAfterSalList", "page", "0", "size", "10").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("90021", row.get("id").getAsString());
        // "69" is stored as "69.00".
        assertEquals("69.00", row.get("applyPrice").getAsString());
    }

    /** 仅换货：一件商品，不填金额也能提交，服务器存下换货申请 */
    @Test
    public void exchangeOneItem() throws Exception {
        // Exchange only, with a photo and no amount; the server keeps quantity "1" and an amount
        // of "0.00".
        login(PHONE);
        RequestRefoundActivity form = launch(RequestRefoundActivity.class, new Intent().putExtra("orderid", "90042")
                .putExtra("methodStr", "仅换货").putExtra("methodId", 3).putExtra("num", 1));
        waitFor("goods", () -> "夏威夷果".equals(text(form, R.id.tv_name)));
        press(form.findViewById(R.id.ll_reason));
        popup().getContentView().findViewById(R.id.btn_ok).performClick();
        RecyclerView slots = form.findViewById(R.id.rv_imgs);
        pickPhoto(form, slots.getChildAt(0), PHOTO);
        form.findViewById(R.id.btn_commit).performClick();
        waitFor("submitted", form::isFinishing);
        JsonObject row = data("app/afterSale/findAfterSalList", "page", "0", "size", "10").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("90042", row.get("id").getAsString());
        assertEquals("1", row.get("goods_number").getAsString());
        assertEquals("0.00", row.get("applyPrice").getAsString());
    }

    /**
     * From the main screen's fourth tab opens the refund list, checks the seeded record's row and
     * then its detail fields, the single image and the visible delete button.
     */
    @Test
    public void followAfterSales() throws Exception {
        login(PHONE);
        MainActivity main = launch(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(3).select();
        // The me page is inflated only after its tab is selected, so the entry view may be null at
        // first.
        waitFor("me", () -> main.findViewById(R.id.me_tuikuan_rl) != null);
        main.findViewById(R.id.me_tuikuan_rl).performClick();
        RefoundListActivity list = (RefoundListActivity) follow(main);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("records", () -> rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.tv_refund) != null);
        View row = rv.getChildAt(0);
        assertEquals("退款成功", text(row, R.id.tv_refund));
        assertEquals("铸铁炒锅", text(row, R.id.tv_refund_title));
        assertEquals("¥30.00", text(row, R.id.tv_refund_total_price));
        row.performClick();
        RefundDetailsActivity detail = (RefundDetailsActivity) follow(list);
        // A non-empty label marks the detail as loaded.
        waitFor("detail", () -> text(detail, R.id.tv_label).length() > 0);
        assertEquals("退款成功", text(detail, R.id.tv_label));
        // has waits until some text view anywhere in the window contains the part.
        has(detail.getWindow().getDecorView(), "铸铁炒锅");
        has(detail.getWindow().getDecorView(), "TK20240310000001");
        has(detail.getWindow().getDecorView(), "商品质量问题");
        has(detail.getWindow().getDecorView(), "锅底有划痕，协商退部分款");
        has(detail.getWindow().getDecorView(), "同意退款");
        has(detail.getWindow().getDecorView(), "¥30.00");
        RecyclerView imgs = detail.findViewById(R.id.rv_refund_img);
        assertEquals(View.VISIBLE, imgs.getVisibility());
        assertEquals(1, imgs.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_del).getVisibility());
    }

    /** 只有完成的记录能删；删后列表重载 */
    @Test
    public void deleteFinishedRecord() throws Exception {
        // First creates a pending application through the API, so the list holds one unfinished
        // and one finished record; only the finished one offers delete, and after deletion the
        // list reloads to the pending one.
        login(PHONE);
        // Posts the same fields the form sends, with empty images and note.
        data("app/afterSale/afterSaleApply", "orderNo", "90021", "whyCode", "1", "why", "4", "goodsNumber", "1", "applyPrice", "69", "imgs", "", "note", "");
        RefoundListActivity list = launch(RefoundListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("records", () -> rv.getChildCount() == 2);
        // Row 0 is the pending application just created (the one left afterwards); its delete
        // button is hidden.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.btn_del).getVisibility());
        View done = rv.getChildAt(1);
        assertEquals("退款成功", text(done, R.id.tv_refund));
        done.findViewById(R.id.btn_del).performClick();
        // confirm checks the dialog text and taps OK.
        confirm("确定删除此订单?");
        waitFor("reloaded", () -> rv.getChildCount() == 1);
        assertEquals("删除成功", toast());
        JsonArray left = data("app/afterSale/findAfterSalList", "page", "0", "size", "10").getAsJsonArray();
        assertEquals(1, left.size());
        assertEquals("90021", left.get(0).getAsJsonObject().get("id").getAsString());
    }

    /**
     * Opens the seeded finished record's detail directly; deleting it closes the screen and leaves
     * the list empty.
     */
    @Test
    public void deleteFromDetail() throws Exception {
        login(PHONE);
        RefundDetailsActivity detail = launch(RefundDetailsActivity.class, new Intent().putExtra("id", "90051").putExtra("replyId", "801"));
        waitFor("detail", () -> detail.findViewById(R.id.btn_del).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btn_del).performClick();
        confirm("确定删除此订单?");
        waitFor("closed", detail::isFinishing);
        assertEquals(0, data("app/afterSale/findAfterSalList", "page", "0", "size", "10").getAsJsonArray().size());
    }

    // 工具

    /** 9004 的商品行，按订单列表传给评价页的样子 */
    private static List<com.lorvevan.m.bean.order_bean.QueryOrderBean.DataBean.ResultBean> lines9004() throws Exception {
        // Type "4" lists to-review orders, whose first entry is 9004; its "result" array holds the
        // line items.
        JsonArray orders = data("app/order/findOrderList", "time", "ALL", "type", "4", "page", "0", "size", "10").getAsJsonArray();
        // The TypeToken keeps the generic element type, so Gson builds beans rather than maps.
        return new Gson().fromJson(orders.get(0).getAsJsonObject().get("result"),
                new com.google.gson.reflect.TypeToken<List<com.lorvevan.m.bean.order_bean.QueryOrderBean.DataBean.ResultBean>>() {
                }.getType());
    }

    /** 按钮防连点（400 ms） */
    private static void later() {
        // 450 ms of real time, 50 ms beyond the 400 ms debounce window, because the debounce
        // follows the real clock.
        idle(450);
    }

    /** 点到带点击监听的那一层 */
    private static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Taps the first view, counting the start view, that has a click listener.
        v.performClick();
    }

    // 服务器状态：按 App 读取的接口读回

    private static String status(String orderId) throws Exception {
        // Reads status as a string, e.g. "4" before reviewing and "5" after.
        return data("app/order/orderDetails", "orderId", orderId, "orderStatus", "0").getAsJsonObject().get("status").getAsString();
    }

}
