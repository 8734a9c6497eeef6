/*
 * Robolectric end-to-end tests of the address book. They cover listing, adding, validation,
 * editing, deleting, setting and clearing the default, and picking an address from the order
 * confirmation page or through the web page bridge. Each test logs in, launches an activity,
 * drives its views through AppTestBase helpers such as press, type, follow and waitFor, then
 * checks list rows, toasts and values stored through SpUtil. After each change, tests call rows
 * before reading children by index, since it waits for both the adapter count and the attached
 * child count.
 */
package com.lorvevan.m;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorvevan.m.activity.AddressMeActivity;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.MainActivity;
import com.lorvevan.m.activity.me.NewShipAddressActivity;
import com.lorvevan.m.activity.order.ConfirmOrderActivity;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.SpUtil;
import com.mic.adressselectorlib.CityInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 地址管理（jobs 48–53）：地址簿、新增、编辑、删除、设默认、下单时选地址。种子：北京（默认，id 1）与西藏（id 2）
 */
public class AddressJobsTest extends AppTestBase {
    private static final String PHONE = "13800138000";

    @Test
    public void addressBookFromMe() {
        login(PHONE);
        MainActivity main = launch(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(3).select();
        waitFor("me grid", () -> findText(main.getWindow().getDecorView(), "地址管理") != null);
        // The matched label may not be clickable itself; click() walks up to the view that has the
        // listener.
        click(findText(main.getWindow().getDecorView(), "地址管理"));
        Activity book = follow(main);
        assertTrue(book instanceof AddressMeActivity);
        // The default row comes first, then the other seed address. The shown address is province,
        // city, district and street joined together.
        RecyclerView rv = rows(book, 2);
        assertRow(rv.getChildAt(0), "张三", "北京北京市朝阳区建国路88号SOHO现代城1号楼", true);
        assertRow(rv.getChildAt(1), "张三", "西藏拉萨市城关区北京中路20号", false);
    }

    @Test
    public void addDefaultAddress() {
        login(PHONE);
        AddressMeActivity book = launch(AddressMeActivity.class, new Intent());
        rows(book, 2);
        press(book.findViewById(R.id.me_address_insert));
        Activity form = follow(book);
        type(form, R.id.new_address_receipt, "李四");
        type(form, R.id.new_address_phone, "13900139000");
        press(form.findViewById(R.id.new_address_area));
        PopupWindow picker = popup();
        // Levels are picked in order. pick waits for each name to appear, because each level's
        // list is filled only after the previous choice.
        for (String name : new String[]{"广东", "广州市", "天河区"}) pick(picker, name);
        waitFor("picker closed", () -> !picker.isShowing());
        assertEquals("广东广州市天河区", text(form, R.id.new_address_area));
        type(form, R.id.new_address_area_juti, "体育西路1号");
        // Ticks the default box, so saving also makes the new address the current one checked
        // below.
        form.findViewById(R.id.new_address_defult_select).performClick();
        press(form.findViewById(R.id.new_me_address_insert));
        // Saving closes the form, and the toast is read only after that.
        waitFor("saved", form::isFinishing);
        assertEquals("保存成功", toast());
        // 列表从服务器重新取回：新地址成为默认并排在首位，原默认地址不再勾选
        RecyclerView rv = rows(book, 3);
        assertRow(rv.getChildAt(0), "李四", "广东广州市天河区体育西路1号", true);
        assertRow(rv.getChildAt(1), "张三", "北京北京市朝阳区建国路88号SOHO现代城1号楼", false);
        // 成为当前地区（第四级未选，记为 0）
        assertEquals("19_1601_3633_0", SpUtil.getParam("areaidpath", ""));
        assertEquals("广东广州市天河区体育西路1号", SpUtil.getParam("address_detail", ""));
    }

    @Test
    public void checksNameAndPhone() {
        login(PHONE);
        NewShipAddressActivity form = launch(NewShipAddressActivity.class, new Intent().putExtra("type", 1));
        // Save is pressed with the fields filled one at a time. Each press must stop at the next
        // missing or invalid field, in the order name, phone format, area, then detail.
        press(form.findViewById(R.id.new_me_address_insert));
        assertEquals("请输入收货人姓名", toast());
        type(form, R.id.new_address_receipt, "李四");
        type(form, R.id.new_address_phone, "12345");
        press(form.findViewById(R.id.new_me_address_insert));
        assertEquals("请输入正确手机号码", toast());
        type(form, R.id.new_address_phone, "13900139000");
        press(form.findViewById(R.id.new_me_address_insert));
        assertEquals("请选择所在地区", toast());
        ((TextView) form.findViewById(R.id.new_address_area)).setText("广东广州市天河区");
        press(form.findViewById(R.id.new_me_address_insert));
        assertEquals("请输入详细地址", toast());
        // No failed validation closes the form.
        assertFalse(form.isFinishing());
    }

    @Test
    public void editAddress() {
        login(PHONE);
        AddressMeActivity book = launch(AddressMeActivity.class, new Intent());
        RecyclerView rv = rows(book, 2);
        // Edits the second row, which is not the default; the form must open prefilled from it.
        rv.getChildAt(1).findViewById(R.id.tv_modify).performClick();
        Activity form = follow(book);
        assertEquals("张三", text(form, R.id.new_address_receipt));
        assertEquals("13800138000", text(form, R.id.new_address_phone));
        assertEquals("西藏拉萨市城关区", text(form, R.id.new_address_area));
        assertEquals("北京中路20号", text(form, R.id.new_address_area_juti));
        assertFalse(((CheckBox) form.findViewById(R.id.new_address_defult_select)).isChecked());
        type(form, R.id.new_address_receipt, "王五");
        type(form, R.id.new_address_area_juti, "北京中路22号");
        press(form.findViewById(R.id.new_me_address_insert));
        waitFor("saved", form::isFinishing);
        // The list is reloaded after saving, so the test waits for the new name before checking
        // the row. An unchanged count of 2 shows the save updated the address rather than adding
        // one.
        waitFor("list reloaded", () -> "王五".equals(((TextView) rv.getChildAt(1).findViewById(R.id.tv_name)).getText().toString()));
        assertRow(rv.getChildAt(1), "王五", "西藏拉萨市城关区北京中路22号", false);
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void deleteAddress() {
        login(PHONE);
        AddressMeActivity book = launch(AddressMeActivity.class, new Intent());
        RecyclerView rv = rows(book, 2);
        rv.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        // Waits for the list to drop to one row; only the default address remains, at index 0.
        rows(book, 1);
        assertRow(rv.getChildAt(0), "张三", "北京北京市朝阳区建国路88号SOHO现代城1号楼", true);
        // 服务器上也没了：重新打开地址簿
        rows(launch(AddressMeActivity.class, new Intent()), 1);
    }

    @Test
    public void setDefault() {
        login(PHONE);
        AddressMeActivity book = launch(AddressMeActivity.class, new Intent());
        RecyclerView rv = rows(book, 2);
        // Ticking the second row's box makes address 2 the stored current address and moves it to
        // the top of the list.
        rv.getChildAt(1).findViewById(R.id.cb_default).performClick();
        waitFor("new default", () -> "2".equals(SpUtil.getParam("addressid", "")));
        waitFor("list reloaded", () -> text(rv.getChildAt(0), R.id.tv_address).startsWith("西藏"));
        assertRow(rv.getChildAt(0), "张三", "西藏拉萨市城关区北京中路20号", true);
        assertRow(rv.getChildAt(1), "张三", "北京北京市朝阳区建国路88号SOHO现代城1号楼", false);
        // The stored area path here has three parts, unlike the four-part path written after
        // adding an address.
        assertEquals("26_2951_3970", SpUtil.getParam("areaidpath", ""));
        assertEquals("西藏拉萨市城关区北京中路20号", SpUtil.getParam("address_detail", ""));
    }

    @Test
    public void untickDefault() {
        login(PHONE);
        // Marks address 1 as current first, so the test can show that unticking leaves it
        // unchanged.
        SpUtil.setParam("addressid", "1");
        AddressMeActivity book = launch(AddressMeActivity.class, new Intent());
        RecyclerView rv = rows(book, 2);
        rv.getChildAt(0).findViewById(R.id.cb_default).performClick();
        // The wait also requires the Beijing row to stay first, so unticking must not reorder the
        // list.
        waitFor("unset", () -> !((CheckBox) rv.getChildAt(0).findViewById(R.id.cb_default)).isChecked()
                && text(rv.getChildAt(0), R.id.tv_address).startsWith("北京"));
        assertFalse(((CheckBox) rv.getChildAt(1).findViewById(R.id.cb_default)).isChecked());
        // 取消默认不改本地当前地址
        assertEquals("1", SpUtil.getParam("addressid", ""));
    }

    @Test
    public void chooseForOrder() {
        login(PHONE);
        // The order page starts out showing the default address from the settlement data.
        ConfirmOrderActivity order = launch(ConfirmOrderActivity.class, buyNow());
        assertEquals("北京北京市朝阳区建国路88号SOHO现代城1号楼", text(order, R.id.tv_addr));
        press(order.findViewById(R.id.ll_addr));
        Activity book = follow(order);
        RecyclerView rv = rows(book, 2);
        // Opened from the order page, a row tap returns the address and finishes the book at once;
        // the order page then re-settles asynchronously, hence the wait.
        rv.getChildAt(1).performClick();
        assertTrue(book.isFinishing());
        waitFor("re-settled", () -> text(order, R.id.tv_addr).startsWith("西藏"));
        assertEquals("西藏拉萨市城关区北京中路20号", text(order, R.id.tv_addr));
        assertEquals("张三", text(order, R.id.tv_name));
    }

    @Test
    public void pageAsksForAddress() {
        login(PHONE);
        FunctionWebActivity web = launch(FunctionWebActivity.class, new Intent()
                .putExtra("web_name", "确认订单").putExtra("url", BaseUrl.getH5Host() + "/#/confirmOrder?goodsId=1"));
        // The underlying android.webkit.WebView is taken so shadowOf can read the last URL it
        // loaded.
        android.webkit.WebView view = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.function_web)).getView();
        // Calls the bridge method the page uses to open the address book.
        bridge(web).JumpAddressManagement();
        waitFor("book", () -> shadowOf(web).peekNextStartedActivity() != null);
        Activity book = follow(web);
        rows(book, 2).getChildAt(1).performClick();
        String js = shadowOf(view).getLastLoadedUrl();
        // The chosen address comes back as a javascript: URL calling getAddress, with JSON that
        // includes addressId 2 and the street text.
        assertTrue(js, js.startsWith("javascript:getAddress('") && js.contains("\"addressId\":\"2\"") && js.contains("北京中路20号"));
    }

    /** 只在选择模式下，点条目才带回地址 */
    @Test
    public void rowTapOutsidePickModeDoesNothing() {
        login(PHONE);
        AddressMeActivity book = launch(AddressMeActivity.class, new Intent());
        // Launched with an empty intent, so tapping a row must not finish the book.
        rows(book, 2).getChildAt(1).performClick();
        assertFalse(book.isFinishing());
    }

    /** 删除订单上正用的地址：确认订单页清掉地址，提交时提示添加 */
    @Test
    public void deletingOrderAddressClearsIt() {
        login(PHONE);
        ConfirmOrderActivity order = launch(ConfirmOrderActivity.class, buyNow());
        press(order.findViewById(R.id.ll_addr));
        Activity book = follow(order);
        // Deletes row 0, which is the address the order page is showing.
        rows(book, 2).getChildAt(0).findViewById(R.id.tv_delete).performClick();
        rows(book, 1);
        // The order page hides its address block and shows the add prompt while the book is still
        // open.
        assertEquals(View.GONE, order.findViewById(R.id.ll_addr).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_add).getVisibility());
        // Submitting without an address is stopped with a toast.
        findText(order.getWindow().getDecorView(), "提交订单").performClick();
        assertEquals("您还未添加地址, 请添加", toast());
    }

    /** 编辑当前地址：本地当前地址随之更新，确认订单页按它重新结算 */
    @Test
    public void editingCurrentAddressUpdatesOrder() {
        login(PHONE);
        SpUtil.setParam("addressid", "1");
        ConfirmOrderActivity order = launch(ConfirmOrderActivity.class, buyNow());
        press(order.findViewById(R.id.ll_addr));
        Activity book = follow(order);
        rows(book, 2).getChildAt(0).findViewById(R.id.tv_modify).performClick();
        Activity form = follow(book);
        // The default box starts ticked because address 1 is the seeded default.
        assertTrue(((CheckBox) form.findViewById(R.id.new_address_defult_select)).isChecked());
        type(form, R.id.new_address_area_juti, "建国路99号");
        press(form.findViewById(R.id.new_me_address_insert));
        waitFor("saved", form::isFinishing);
        // The stored detail is updated on save, before the order page finishes re-settling.
        assertEquals("北京北京市朝阳区建国路99号", SpUtil.getParam("address_detail", ""));
        waitFor("re-settled", () -> text(order, R.id.tv_addr).endsWith("建国路99号"));
    }

    /** 返回键先问是否放弃编辑 */
    @Test
    public void backAsksBeforeLeavingForm() {
        login(PHONE);
        NewShipAddressActivity form = launch(NewShipAddressActivity.class, new Intent().putExtra("type", 1));
        press(form.findViewById(R.id.img_back));
        PopupWindow ask = popup();
        assertTrue(ask.isShowing());
        // continues closes the dialog and keeps the form open; give, pressed after reopening the
        // dialog, finishes the form.
        ask.getContentView().findViewById(R.id.continues).performClick();
        assertFalse(ask.isShowing());
        assertFalse(form.isFinishing());
        press(form.findViewById(R.id.img_back));
        ask.getContentView().findViewById(R.id.give).performClick();
        assertTrue(form.isFinishing());
    }

    // 立即购买：按商品页的做法取结算数据，带着它打开确认订单页
    private static Intent buyNow() {
        // blockingFirst waits synchronously for the settlement response, so the intent carries its
        // data before the activity is launched.
        SettlementBean bean = HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestGoodsGoSettle("1", "", 1, "11", "0").blockingFirst();
        return new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("databean", bean.getData()).putExtra("isFromWeb", true);
    }

    /** 等地址列表显示 n 行 */
    private static RecyclerView rows(Activity book, int n) {
        RecyclerView rv = book.findViewById(R.id.me_address_rv);
        // Both counts must match, because the adapter count can change before the RecyclerView has
        // laid out the children that getChildAt reads.
        waitFor(n + " rows", () -> rv.getAdapter().getItemCount() == n && rv.getChildCount() == n);
        return rv;
    }

    private static void assertRow(View row, String name, String address, boolean isDefault) {
        assertEquals(name, text(row, R.id.tv_name));
        assertEquals(address, text(row, R.id.tv_address));
        assertEquals(isDefault, ((CheckBox) row.findViewById(R.id.cb_default)).isChecked());
    }

    /** 在地址选择弹窗里选一级 */
    private static void pick(PopupWindow picker, String name) {
        ListView list = find(picker.getContentView(), ListView.class);
        // Waits because each level's list is filled only after the previous level is picked.
        waitFor(name, () -> indexOf(list, name) >= 0);
        int i = indexOf(list, name);
        // Fires the list's item click listener with a freshly bound view for position i, so no
        // laid-out row is needed.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is cast to CityInterface and compared by exact name; the first
            // match is returned, or −1 if none matches.
            if (name.equals(((CityInterface) list.getAdapter().getItem(i)).getCityName())) return i;
        }
        return -1;
    }

    /** 点到带点击监听的那一层 */
    private static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The loop above climbs from the matched view to the nearest ancestor with a click
        // listener, and only that view is clicked.
        v.performClick();
    }

}
