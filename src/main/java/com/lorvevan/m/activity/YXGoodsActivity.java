/*
 * Lets a logged-in user pick goods from the set meals tied to a card and sends the selection on to
 * order confirmation. initData reads the stored user id and the cardNo extra, then either opens
 * login or asks the presenter for goods. getGoodSuccess keeps the returned address and asks the
 * presenter to check delivery, which reports back through checkAddressSuccess and sets canEms. It
 * also builds one GoodsFragment per meal inside a tabbed ViewPager. The fragments hold the
 * selections; the popups and confirmSelectGoods read them on demand. Event-bus messages reload
 * after login, swap or clear the address, update tab counts, or close the screen after payment.
 */
package com.lorvevan.m.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.BaseFragmentAdapter;
import com.lorvevan.m.adapter.YXConfirmOrderGoodAdapter;
import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.YXGoodBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.fragment.GoodsFragment;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.presenter.YXGoodsPresenter;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.YXGoodsView;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YXGoodsActivity extends BaseActivity<YXGoodsView, YXGoodsPresenter> implements YXGoodsView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_not_buy)
    TextView tvNotBuy;
    @BindView(R.id.img_address)
    ImageView imgAddress;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Read from SpUtil in initData and read again on TYPE_GET_USER; an empty value means no user
     * is logged in.
     */
    String userId;
    /**
     * Kept between calls so showAddressPop can refill the popup in place while it is still
     * showing.
     */
    EasyPopup ppAddress;
    EasyPopup ppGoods;
    List<YXGoodBean.Data.SetMeals.GoodsDetail> selectGoods = new ArrayList<>();
    /**
     * Stays null until the server returns an address with an id or the user picks one;
     * confirmSelectGoods refuses to go on without it.
     */
    CheckShipAddressBean.DataBean address;
    /**
     * Set only in checkAddressSuccess; confirmSelectGoods stops with a toast while it is false.
     */
    boolean canEms = false;
    /**
     * Index i here matches fragments.get(i) and tab i; the minimum-count check and the tab title
     * update both rely on that order.
     */
    List<YXGoodBean.Data.SetMeals> setMeals = new ArrayList<>();
    String[] titles;
    List<GoodsFragment> fragments = new ArrayList<>();
    /**
     * Taken from the intent extra and sent with every presenter call and in the order map.
     */
    String cardNo="";

    @Override
    protected YXGoodsPresenter initPresenter() {
        return new YXGoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_y_x_goods;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("优鲜卡专区");
    }

    @Override
    protected void initData() {
        super.initData();
        userId = SpUtil.getUserId();
        cardNo=getIntent().getStringExtra("cardNo");
        // Goods are requested only when a user id is stored; otherwise login opens, and the
        // TYPE_GET_USER event later reloads the goods.
        if (mPresenter != null) {
            if (TextUtils.isEmpty(userId)) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                mPresenter.getGoods(userId,cardNo);
            }
        }
    }

    @Override
    public void getGoodSuccess(YXGoodBean bean) {
        YXGoodBean.Data.Address addr = bean.getData().getAddress();
        // A server address with a non-empty id becomes the current address and is checked for
        // delivery; without one, the address popup opens so the user can add one.
        if (addr != null && !TextUtils.isEmpty(addr.getAddressid())) {
            address = new CheckShipAddressBean.DataBean();
            address.setAddressId(String.valueOf(addr.getAddressid()));
            address.setUserName(addr.getUsername());
            address.setUserPhone(addr.getUserphone());
            address.setAreaPathName(addr.getAreapathname());
            address.setUserAddress(addr.getUseraddress());
            address.setAreaIdPath(addr.getAreaidpath());

            // The verdict arrives in checkAddressSuccess, which sets canEms and the warning text.
            mPresenter.checkAddress(userId,cardNo, address.getAreaIdPath());
        } else {
            showAddressPop();
        }
        setMeals = bean.getData().getSetMeals();
        // A null or empty meal list leaves the pager and tabs as they were.
        if (setMeals != null && setMeals.size() > 0) {
            fragments.clear();
            titles = new String[setMeals.size()];
            // True only for exactly one meal whose selNums is 1; the same flag goes to every
            // fragment.
            boolean isSingle = setMeals.size() == 1 && setMeals.get(0).getSelNums() == 1;
            int i = 0;
            for (YXGoodBean.Data.SetMeals item : setMeals) {
                // The tab shows the table name followed by its count, e.g. a meal with selNums 3
                // gives "name(3)"; later events overwrite the number.
                String title = item.getTableName() + "(" + item.getSelNums() + ")";
                titles[i] = title;
                fragments.add(GoodsFragment.newInstance(item, isSingle));
                i++;
            }
            vp.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments));
            // Keeps up to ten pages on each side of the current one attached, so swiping does not
            // tear down nearby meal pages.
            vp.setOffscreenPageLimit(10);
            tabLayout.setViewPager(vp, titles);
        }
    }

    @Override
    public void checkAddressSuccess(BadBean bean) {
        // The response data is read as a map and its "lable" entry is used; an empty value means
        // the address can be delivered to, and any text is shown as the reason it cannot.
        String canBuy = (String) ((Map) bean.data).get("lable");
        if (TextUtils.isEmpty(canBuy)) {
            canEms = true;
            tvNotBuy.setText("");
            tvNotBuy.setVisibility(View.GONE);
        } else {
            canEms = false;
            tvNotBuy.setText(canBuy);
            tvNotBuy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                showGoodsPop();
            }
        });
        imgAddress.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                showAddressPop();
            }
        });
        imgShop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                showGoodsPop();
            }
        });
    }

    /**
     * Builds a new popup when there is none or it is hidden, shows it, then fills it from address;
     * when called while already showing (from changeAddressMsg) it only refreshes the content.
     */
    void showAddressPop() {
        if (ppAddress == null || !ppAddress.isShowing()) {
            View popView = View.inflate(this, R.layout.pop_yx_addr, null);
            ppAddress = new EasyPopup(this)
                    .setContentView(popView)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.7f)
                    .setHeight(SystemUtil.dp2px(334))
                    .setWidth(ScreenUtils.getScreenWidth());
        }
        if (!ppAddress.isShowing()) {
            ppAddress.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
        }
        View popView = ppAddress.getContentView();
        if (popView == null) return;
        LinearLayout llAddr = popView.findViewById(R.id.ll_addr);
        TextView tvName = popView.findViewById(R.id.tv_name);
        TextView tvPhone = popView.findViewById(R.id.tv_phone);
        TextView tvAddr = popView.findViewById(R.id.tv_addr);
        TextView tvAdd = popView.findViewById(R.id.tv_add);
        ImageView imgClose = popView.findViewById(R.id.img_close);
        Button btn = popView.findViewById(R.id.btn);
        // With no address, the "add" link shows and the address block is hidden; both open the
        // same address screen.
        tvAdd.setVisibility(address == null ? View.VISIBLE : View.GONE);
        llAddr.setVisibility(address == null ? View.GONE : View.VISIBLE);
        if (address != null && !TextUtils.isEmpty(address.getAddressId())) {
            tvName.setText(address.getUserName());
            tvPhone.setText(address.getUserPhone());
            tvAddr.setText(address.getAreaPathName() + address.getUserAddress());
        }
        tvAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                // No result is requested here; this screen learns of a new address only through
                // onMainEventBus.
                startActivity(new Intent(YXGoodsActivity.this, AddressMeActivity.class).putExtra("sendMsg", true));
            }
        });
        llAddr.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(YXGoodsActivity.this, AddressMeActivity.class).putExtra("sendMsg", true));
            }
        });
        imgClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                ppAddress.dismiss();
            }
        });
        btn.setOnClickListener(new NoDoubleClickListener
                () {
            @Override
            public void onClick() {
                // The button only closes the popup; it does not start an order.
                ppAddress.dismiss();
            }
        });
    }

    /**
     * Shows the combined selection from all tabs; with nothing selected it shows a toast and
     * returns without building a popup.
     */
    void showGoodsPop() {
        List<YXGoodBean.Data.SetMeals.GoodsDetail> goods = getSelectGoods();
        if (goods == null || goods.size() == 0) {
            ToastUtil.showCenterToast("您还没有添加任何商品");
            return;
        }
        View popView = View.inflate(this, R.layout.pop_yx_goods, null);
        // Height in dp grows with the item count: 3 goods give (3+1)*100+20 = 420, 4 give 520, and
        // 5 or more are capped at 600.
        ppGoods = new EasyPopup(this)
                .setContentView(popView)
                .setBackgroundDimEnable(true)
                .setDimValue(0.7f)
                .setHeight(SystemUtil.dp2px(goods.size() <= 4 ? (goods.size() + 1) * 100 + 20 : 600))
                .setWidth(ScreenUtils.getScreenWidth());
        ppGoods.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
        ImageView imgClose = popView.findViewById(R.id.img_close);
        RecyclerView rv = popView.findViewById(R.id.rv);
        Button btn = popView.findViewById(R.id.btn);
        YXConfirmOrderGoodAdapter adapter = new YXConfirmOrderGoodAdapter(this, goods);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        imgClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                ppGoods.dismiss();
            }
        });
        btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                // The popup is closed first, then confirmSelectGoods runs its checks and may show
                // a toast instead of moving on.
                ppGoods.dismiss();
                confirmSelectGoods();
            }
        });
    }

    /**
     * Flattens each fragment's selection in tab order; the result can be empty but never null.
     */
    List<YXGoodBean.Data.SetMeals.GoodsDetail> getSelectGoods() {
        List<YXGoodBean.Data.SetMeals.GoodsDetail> list = new ArrayList<>();
        if (fragments != null && fragments.size() > 0) {
            for (GoodsFragment item : fragments) {
                List<YXGoodBean.Data.SetMeals.GoodsDetail> temp = item.getSelectGoods();
                if (temp != null && temp.size() > 0) {
                    for (YXGoodBean.Data.SetMeals.GoodsDetail good : temp) {
                        list.add(good);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Sums getNum over every selected item rather than counting items, e.g. two items with num 2
     * and 3 give 5.
     */
    int getSelectGoodsNum() {
        List<YXGoodBean.Data.SetMeals.GoodsDetail> list = new ArrayList<>();
        if (fragments != null && fragments.size() > 0) {
            for (GoodsFragment item : fragments) {
                List<YXGoodBean.Data.SetMeals.GoodsDetail> temp = item.getSelectGoods();
                if (temp != null && temp.size() > 0) {
                    for (YXGoodBean.Data.SetMeals.GoodsDetail good : temp) {
                        list.add(good);
                    }
                }
            }
        }
        int totalNum = 0;
        for (YXGoodBean.Data.SetMeals.GoodsDetail item : list) {
            totalNum += item.getNum();
        }
        return totalNum;
    }

    /**
     * 提交商品信息，去建订单
     */
    void confirmSelectGoods() {
        // Checks run in order: address present, address deliverable, then each meal's minimum; the
        // first failure shows a toast and stops.
        if (address == null || TextUtils.isEmpty(address.getAddressId())) {
            ToastUtil.showCenterToast("请选择收货地址");
            return;
        }
        if (!canEms) {
            ToastUtil.showCenterToast("该地址不支持配送，请重新选择收货地址");
            return;
        }
        List<YXGoodBean.Data.SetMeals.GoodsDetail> list = new ArrayList<>();
        if (fragments != null && fragments.size() > 0) {
            int pos = 0;
            for (GoodsFragment item : fragments) {
                List<YXGoodBean.Data.SetMeals.GoodsDetail> temp = item.getSelectGoods();
                int tempNum = 0;
                if (temp != null && temp.size() > 0) {
                    for (YXGoodBean.Data.SetMeals.GoodsDetail good : temp) {
                        tempNum += good.getNum();
                        list.add(good);
                    }
                }
                // A meal whose picked quantity is below selNums blocks the order unless its
                // isSelLess is 1, e.g. selNums 3 with 2 picked and isSelLess 0 stops here; pos
                // walks setMeals in step with fragments.
                if (tempNum < setMeals.get(pos).getSelNums() && setMeals.get(pos).getIsSelLess() != 1) {
                    ToastUtil.showCenterToast(setMeals.get(pos).getTableName() + "套餐还能选择，请选择");
                    return;
                }
                pos++;
            }
            // Collects each distinct getIsJDSupport value once, in order of first appearance,
            // joined by commas, e.g. values 1, 0, 1 give "1,0".
            List<Object> supports = new ArrayList<>();
            String business = "";
            for (int i = 0; i < list.size(); i++) {
                YXGoodBean.Data.SetMeals.GoodsDetail item = list.get(i);
                if (!supports.contains(item.getIsJDSupport())) {
                    supports.add(item.getIsJDSupport());
                    business += item.getIsJDSupport() + ",";
                }
            }
            // An empty selection leaves business as an empty string.
            if (business.endsWith(",")) {    //去除最后的逗号
                business = business.substring(0, business.length() - 1);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("cardNo",cardNo);
            map.put("userId", userId);
            map.put("address", address);
            map.put("business", business);
            map.put("goods", list);
            // The whole map is sent as one JSON string in the "data" extra.
            startActivity(new Intent(this, YXConfirmOrderActivity.class).putExtra("data", JSON.toJSONString(map)));
        } else {
            ToastUtil.showCenterToast("数据出错");
        }
    }


    /**
     * Replaces the current address (null clears it), refreshes the popup only if it is open, and
     * asks for a delivery check only for a non-null address.
     */
    void changeAddressMsg(CheckShipAddressBean.DataBean data) {
        address = data;
        if (ppAddress != null && ppAddress.isShowing()) {
            showAddressPop();
        }
        if (address != null) {
            mPresenter.checkAddress(userId,cardNo, address.getAreaIdPath());
        }
    }

    /**
     * Returns the same cardNo, userId and address entries that confirmSelectGoods puts at the
     * start of its order map.
     */
    public Map<String, Object> getParam() {
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        map.put("userId", userId);
        map.put("address", address);
        return map;
    }

    @Override
    public void onMainEventBus(BaseEvent msg) {
        super.onMainEventBus(msg);
        switch (msg.typeCode) {
            case BaseEvent.TYPE_GET_USER:
                userId = SpUtil.getUserId();
                mPresenter.getGoods(userId,cardNo);
                break;
            case BaseEvent.TYPE_DELETE_ADDRESS:
                String addressId = (String) msg.data;
                // Only deleting the address currently in use clears it.
                if (address != null && addressId.equals(address.getAddressId())) {
                    changeAddressMsg(null);
                }
                break;
            case BaseEvent.TYPE_CHANGE_ADDRESS:   //选择了地址
                CheckShipAddressBean.DataBean item = (CheckShipAddressBean.DataBean) msg.data;
                if (item != null) {
                    changeAddressMsg(item);
                }
                break;
            case 401:   //选择默认地址
                CheckShipAddressBean.DataBean item1 = (CheckShipAddressBean.DataBean) msg.data;
                // Acts only when the ids match, so the current address gets fresh details without
                // switching to another one.
                if (address != null && item1 != null && item1.getAddressId().equals(address.getAddressId())) {
                    changeAddressMsg(item1);
                }
                break;
            case BaseEvent.TYPE_PAY_SUCCESS:
            case BaseEvent.TYPE_PAY_CANCEL:
                // Payment success and payment cancel both close this screen.
                finish();
                break;
            case BaseEvent.TYPE_GET_YXC_GOOD_CAN_SELECT_NUM:
                // The event carries an int count, which is applied to the tab currently on screen;
                // the badge shows the total quantity across all tabs and is hidden at 0.
                int num = (int) msg.data;
                int index = vp.getCurrentItem();
                tabLayout.getTitleView(index).setText(setMeals.get(index).getTableName() + "(" + num + ")");
                int totalNum = getSelectGoodsNum();
                tvNum.setVisibility(totalNum > 0 ? View.VISIBLE : View.GONE);
                tvNum.setText(String.valueOf(totalNum));
                break;
        }
    }
}
