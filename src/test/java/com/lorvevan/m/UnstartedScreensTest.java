/*
 * Drives screens that no other screen starts, building each launch intent with exactly the extras
 * that screen reads. The tests check on-screen text, toasts and follow-up activity starts, and
 * confirm results through `api` calls where the server holds state. Signing in, card pick-up and
 * password changes persist on the server across tests. So the two sign tests use their own phone
 * numbers, and the password test restores the seed password at its end. Helpers at the bottom wait
 * for server data before returning a screen (`openSign`) or check its mode (`openVerify`). `row`
 * lays out a RecyclerView off-window so its rows can be read.
 */
package com.lorvevan.m;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorvevan.m.activity.CardActivity;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.GoodsActivity;
import com.lorvevan.m.activity.OptionParticularActivity;
import com.lorvevan.m.activity.PointShopActivity;
import com.lorvevan.m.activity.SameToFragmentActivity;
import com.lorvevan.m.activity.YXGoodsActivity;
import com.lorvevan.m.activity.me.PayPasswordActivity;
import com.lorvevan.m.activity.me.SignActivity;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.bean.MeOptionListBean;
import com.lorvevan.m.bean.ThreeCateBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.fragment.ThreeClassifyFragment;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.widget.IdentifyingCodeView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 没有别的界面启动的界面：签到、三级分类标签条、三级分类商品、优鲜卡列表、旧意见详情、验证原支付密码。按它们自己读的 intent 打开。
 */
public class UnstartedScreensTest extends AppTestBase {

    // ---- 每日签到 ----

    @Test
    public void signInAddsPoints() {
        login("13900001601");
        SignActivity sign = openSign();
        // Before signing, the calendar labels are filled and this user's month count is 0.
        assertEquals("连签1天", text(sign, R.id.tv_day1));
        assertEquals("100积分", text(sign, R.id.tv_point5));
        assertEquals("本月连签 0 天", text(sign, R.id.tv_days));
        sign.findViewById(R.id.tv_sign).performClick();
        // After signing, the screen shows 5 points, the button switches to its tomorrow text, the
        // month count becomes 1, and the server's `integral` matches at 5.
        waitFor("signed", () -> "5".equals(text(sign, R.id.tv_point)));
        assertEquals("明天继续哦～", text(sign, R.id.tv_sign));
        assertEquals("本月连签 1 天", text(sign, R.id.tv_days));
        assertEquals("5", me().get("integral").getAsString());
        sign.findViewById(R.id.tv_exchange).performClick();
        assertEquals(PointShopActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signTwiceOnOneDayIsRefused() {
        login("13900001602");
        // Both screens load before either signs, so `first` still offers the button. Its later tap
        // reaches the server after `second` has signed, gets the refusal toast, and the points
        // stay at 5.
        SignActivity first = openSign();
        SignActivity second = openSign();
        second.findViewById(R.id.tv_sign).performClick();
        waitFor("signed", () -> "明天继续哦～".equals(text(second, R.id.tv_sign)));
        first.findViewById(R.id.tv_sign).performClick();
        waitFor("refusal", () -> "今天已经签到过了".equals(toast()));
        assertEquals("5", me().get("integral").getAsString());
    }

    // ---- 三级分类标签条：滑动列表选中第一行的标签；之后点别的标签，列表仍滚到那一行 ----

    @Test
    public void threeClassifyTabAfterScrollStillScrolls() {
        // The activity is opened with the "fragment" extra it reads. The test then adds its own
        // fragment with `commitNow`, so the fragment is attached and registered before the event
        // is posted.
        SameToFragmentActivity host = launch(SameToFragmentActivity.class, new Intent().putExtra("fragment", "ThreeClassifyFragment"));
        ThreeClassifyFragment three = ThreeClassifyFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, three).commitNow();
        StringBuilder cats = new StringBuilder();
        // Builds a JSON array of 40 categories with ids 0–39. The first entry opens with "[",
        // later ones with ","; the "]" is added on the next line. Forty rows make the list tall
        // enough to scroll.
        for (int i = 0; i < 40; i++) cats.append(i == 0 ? "[" : ",").append("{\"categoryId\":").append(i).append(",\"name\":\"分类").append(i).append("\"}");
        // The `TypeToken` gives Gson the generic list type, so entries become
        // `ThreeCateBean.Children`. The event carries them with code 10.
        EventBus.getDefault().post(new BaseEvent(10, new Gson().fromJson(cats + "]", new TypeToken<List<ThreeCateBean.Children>>() {}.getType())));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = three.getView().findViewById(R.id.rv);
        TabLayout tabs = three.getView().findViewById(R.id.tabLayout);
        // Scrolls one row height plus one pixel, so row 0 is fully off screen and row 1 is first
        // visible, which must select tab 1.
        rv.scrollBy(0, rv.getChildAt(0).getHeight() + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.getSelectedTabPosition());
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting tab 3 after that scroll must still bring row 3 to the top.
        assertEquals(3, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
    }

    // ---- 三级分类商品，未登录加入本地购物车 ----

    @Test
    public void categoryGoodsLoggedOutCartGoesToLocalDb() {
        // The extras "id" 111 and "name" are what the screen reads to choose the category to load.
        GoodsActivity goods = launch(GoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("id", 111).putExtra("name", "苹果"));
        RecyclerView rv = goods.findViewById(R.id.rv_search_list);
        waitFor("goods", () -> rv.getAdapter().getItemCount() == 2);
        View apple = row(rv, 0);
        assertNotNull(findText(apple, "烟台红富士苹果"));
        readable(apple, R.id.item_classif_item_child_title, 2);
        readable(apple, R.id.item_classify_item_child_price, 1);
        apple.findViewById(R.id.item_classify_insert).performClick();
        assertEquals("加入购物车成功", toast());
        apple.findViewById(R.id.item_classify_insert).performClick();
        // While logged out, the cart lives in the local database.
        List<DataBean> saved = BaseApp.getDaoSession().getDataBeanDao().loadAll();
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).getGoodsId());
        assertEquals("11", saved.get(0).getSpecsId());
        // Two taps on the same item leave one row (goods 1, spec 11) with a count of 2, so a
        // duplicate add raises the count instead of adding a row.
        assertEquals(2, saved.get(0).getNum());
    }

    // ---- 优鲜卡列表 ----

    @Test
    public void youXianCardListAndPickUpRecords() {
        login("13800138000");
        // 先在 H5 提货页用一次卡
        FunctionWebActivity web = launch(FunctionWebActivity.class, new Intent().putExtra("url", BaseUrl.getH5Host() + "/#/pickUp"));
        // Uses the card once through the web page's bridge, taking 2 items. The card's remaining
        // count then reads 2 and a pick-up record exists.
        bridge(web).pickUpGoods("{\"cardNo\":\"YX20240001\",\"addrId\":1,\"business\":\"2\",\"remark\":\"\",\"goods\":[{\"goodsId\":\"1\",\"specsId\":\"11\",\"num\":2}]}");
        waitFor("password popup", () -> popupView().findViewById(R.id.icv) != null);
        typePassword(popupView(), "123456");
        TextView result = popupView().findViewById(R.id.tv_result);
        waitFor("pick-up", () -> "成功".contentEquals(result.getText()));
        // The order number is read from the server's pick-up log so the records pop-up can be
        // matched against it at 405.
        String orderNo = api("app/pickcard/findPickcartLog", "cartNo", "YX20240001").getAsJsonArray("data").get(0).getAsJsonObject().get("userOrderId").getAsString();

        CardActivity cards = launch(CardActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardActivity.class).putExtra("youXian", true));
        SlidingTabLayout tabs = cards.findViewById(R.id.tabLayout);
        // 两页各自的应答改标题；"可用券"的数在它自己的应答到之前就显示为 0
        waitFor("card counts", () -> "不可用券(0)".contentEquals(tabs.getTitleView(1).getText()) && "可用券(1)".contentEquals(tabs.getTitleView(0).getText()));
        assertEquals("可用券(1)", tabs.getTitleView(0).getText().toString());
        View card = null;
        ViewPager vp = cards.findViewById(R.id.vp);
        // The available-cards list is not assumed to be at any fixed ViewPager child. The loop
        // checks each child's first row and stops at the one showing the card.
        for (int i = 0; i < vp.getChildCount() && card == null; i++) {
            View first = row(find(vp.getChildAt(i), RecyclerView.class), 0);
            if (findText(first, "优鲜季卡") != null) card = first;
        }
        assertEquals("剩余：2 次", ((TextView) card.findViewById(R.id.tv_money)).getText().toString());
        card.findViewById(R.id.img_detail).performClick();
        waitFor("records", () -> popupView().findViewById(R.id.tv_know) != null);
        View pop = popupView();
        assertEquals("优鲜季卡", ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(findText(row(pop.findViewById(R.id.rv), 0), "订单号：" + orderNo));
        // Tapping the card itself, not its detail icon, opens the card's goods screen with its
        // card number.
        card.performClick();
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(YXGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("YX20240001", next.getStringExtra("cardNo"));
    }

    // ---- 旧意见详情 ----

    @Test
    public void oldOpinionDetailShowsItsEntry() {
        login("13800138000");
        // Takes the first entry of the user's reply list from the server and hands it over as the
        // "data" extra the detail screen reads.
        MeOptionListBean list = new Gson().fromJson(api("app/my/findReplyList", "page", "0", "size", "10"), MeOptionListBean.class);
        OptionParticularActivity detail = launch(OptionParticularActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OptionParticularActivity.class).putExtra("data", list.getData().get(0)));
        assertEquals("提交内容：希望增加更多进口水果", text(detail, R.id.tv_submit_content));
        // The time is compared with the entry's own `createTime`, so the test does not depend on a
        // fixed date.
        assertEquals("提交时间：" + list.getData().get(0).getCreateTime(), text(detail, R.id.tv_submit_time));
        assertEquals("回复状态：已回复", text(detail, R.id.tv_status_back));
        assertEquals("回复内容：感谢建议，进口水果专区下月上线", text(detail, R.id.tv_content_back));
    }

    // ---- 验证原支付密码 ----

    @Test
    public void verifyOldPayPasswordThenSetNew() {
        login("13800138000");
        PayPasswordActivity pay = openVerify();
        // The first entry is checked against the old password. The two entries after success are
        // the new password and its confirmation, and the screen finishes once it is set.
        typePassword(pay, "123456");
        pay.findViewById(R.id.btn).performClick();
        waitFor("verified", () -> "验证成功".equals(toast()));
        typePassword(pay, "654321");
        typePassword(pay, "654321");
        pay.findViewById(R.id.btn).performClick();
        waitFor("new password", pay::isFinishing);
        assertEquals("设置成功", toast());
        // The server now rejects the old password and accepts the new one.
        assertEquals("支付密码错误", api("app/my/checkPassword", "oldPassword", "123456").get("retmsg").getAsString());
        assertEquals("200", api("app/my/checkPassword", "oldPassword", "654321").get("retcode").getAsString());
        // 复原种子用户的密码，别的测试还用它
        assertEquals("200", api("app/my/setUpPayPassword", "password", "123456").get("retcode").getAsString());
    }

    @Test
    public void wrongOldPayPasswordIsRefusedAndCounted() {
        login("13800138000");
        PayPasswordActivity pay = openVerify();
        typePassword(pay, "000000");
        pay.findViewById(R.id.btn).performClick();
        waitFor("refusal", () -> pay.findViewById(R.id.tv_tips).getVisibility() == View.VISIBLE);
        assertEquals("验证失败", toast());
        assertEquals("密码错误,您还可以输入4次,4次错误后密码将锁定2小时", text(pay, R.id.tv_tips));
        // After a wrong password, the input box is cleared and the tip shows 4 attempts left.
        assertEquals("", ((IdentifyingCodeView) pay.findViewById(R.id.icv)).getTextContent());
        // 两小时内再打开：剩余次数接着减
        PayPasswordActivity again = openVerify();
        typePassword(again, "111111");
        again.findViewById(R.id.btn).performClick();
        waitFor("refusal", () -> again.findViewById(R.id.tv_tips).getVisibility() == View.VISIBLE);
        assertEquals("密码错误,您还可以输入3次,3次错误后密码将锁定2小时", text(again, R.id.tv_tips));
        // A freshly opened screen continues the count: the second failure shows 3 left, and the
        // stored "veriy_fail_times" value is that same 3.
        assertEquals(3, (int) (Integer) SpUtil.getParam("veriy_fail_times", 0));
    }

    // ---- 帮助方法 ----

    private static SignActivity openSign() {
        SignActivity sign = launch(SignActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignActivity.class));
        // The month-count label shows "本月连签" only once the server's sign data has arrived, so
        // callers get a filled screen.
        waitFor("sign data", () -> text(sign, R.id.tv_days).startsWith("本月连签"));
        return sign;
    }

    private static PayPasswordActivity openVerify() {
        PayPasswordActivity pay = launch(PayPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayPasswordActivity.class)
                .putExtra("data", PayPasswordActivity.TYPE_VERIFY_OLD_PSD));
        // The title confirms the "data" extra put the screen in verify-old-password mode.
        assertEquals(pay.getString(R.string.verify_old_psd), text(pay, R.id.tv_top));
        return pay;
    }

    private static JsonObject me() {
        // Points and other profile fields come from the `data` object of the personal-centre
        // reply.
        return api("app/my/personalCore").getAsJsonObject("data");
    }

    private static View row(RecyclerView rv, int pos) {
        // Measures and lays out at a fixed 720×2560 so rows exist without the list being on
        // screen. `findViewHolderForAdapterPosition` returns null for a row that was not laid out,
        // which then throws here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 2560);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }
}
