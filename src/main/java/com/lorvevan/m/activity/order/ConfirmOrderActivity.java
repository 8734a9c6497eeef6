/*
 * Shows an order's settlement before it is submitted: the delivery address, the goods grouped per
 * entry, and the price totals. The data is a SettlementBean.DataBean, taken first from the
 * launching intent and later from presenter replies. setViewData renders dataBean, copies its
 * address into the address field and rebuilds allGoods. commitOrder checks the address and the
 * goods, then calls one of two presenter submit methods depending on isFromWeb. setSubmitOrder
 * opens the payment screen on success or shows a stock popup whose buttons resubmit, and address
 * events from the event bus either request a new settlement, which returns through getConfirmData,
 * or clear the address.
 */
package com.lorvevan.m.activity.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.AddressMeActivity;
import com.lorvevan.m.activity.me.NewShipAddressActivity;
import com.lorvevan.m.adapter.ConfirmOrderShopAdapter;
import com.lorvevan.m.adapter.PopConFirmRvAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.SubmitOrderPresenter;
import com.lorvevan.m.utils.Constants;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.SubmitOrderView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderActivity extends BaseActivity<SubmitOrderView, SubmitOrderPresenter> implements SubmitOrderView {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.tv_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_ems_price)
    TextView tvEmsPrice;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_save_price)
    TextView tvSavePrice;
    @BindView(R.id.tv_tips)
    TextView tvJdTips;//京东keyong的提示
    /**
     * Set to true once any good has a full price that parses to a positive number, and never set
     * back to false, so it stays true across later re-renders.
     */
    boolean hasJDGood;
    boolean showedJDWarm = false;
    private PopupWindow mPopupWindow;

    private ConfirmOrderShopAdapter shopAdapter;
    /**
     * Comma-separated cart ids from the "cartIds" extra; after out-of-stock goods are removed it
     * is replaced by getNewCartIds.
     */
    private String mCartIs;
    /**
     * The stock popup built in pop; its click handlers dismiss it through this field.
     */
    private PopupWindow mPop;
    private View view;
    /**
     * Selects the submit and re-settle path that sends only the first good of the first entry
     * instead of cart ids.
     */
    boolean isFromWeb;
    ///是否显示过提示选择地址
    boolean hasShowAddressPp=false;
    //所有在库商品
    List<SettlementBean.DataBean.ResultBeanX.ResultBean >allGoods=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmorder;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected SubmitOrderPresenter initPresenter() {
        return new SubmitOrderPresenter();
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.confirmorder);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The transparent divider only adds a 10dp gap between entries.
        rv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.transparent), SystemUtil.dp2px(10f)));
        rv.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mCartIs = intent.getStringExtra("cartIds");
        isFromWeb=intent.getBooleanExtra("isFromWeb",false);
        // The JSON string below is only logged; the screen uses the cast bean. A missing extra
        // leaves dataBean null, and setViewData then renders nothing.
        Serializable databean = getIntent().getSerializableExtra("databean");
        String jsons = JSON.toJSONString(databean);
        Logger.logE("databean", jsons);
        dataBean = (SettlementBean.DataBean) databean;
        setViewData();
    }

    private SettlementBean.DataBean dataBean;

    public void setViewData() {
        if (dataBean == null) return;
        //地址
        SettlementBean.DataBean.UserAddressBean userAddress = dataBean.getUserAddress();

        // With no address id the block is hidden and the add prompt shown; the address field is
        // left as it was.
        if (userAddress == null || TextUtils.isEmpty(userAddress.getAddressid())) {
            llAddr.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);
        } else {
            // The copy into address is what commitOrder and the delete-address event read, so a
            // re-render with a new address also changes what is submitted.
            address.setAddressId(String.valueOf(userAddress.getAddressid()));
            address.setUserName(userAddress.getUsername());
            address.setUserPhone(userAddress.getUserphone());
            address.setAreaPathName(userAddress.getAreapathname());
            address.setUserAddress(userAddress.getUseraddress());
            address.setAreaIdPath(userAddress.getAreaidpath());

            llAddr.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            tvPhone.setText(address.getUserPhone());
            tvName.setText(address.getUserName());
            // Area path name and street address are joined with no separator.
            tvAddr.setText(address.getAreaPathName() + address.getUserAddress());
        }
        //提交数据列表
        List<SettlementBean.DataBean.ResultBeanX> result = dataBean.getResult();
        // A null result is turned into an empty list so the adapter below always gets a non-null
        // list.
        if(result==null){
            result=new ArrayList<>();
        }
        if(result.size()>0){
            // allGoods is cleared only when there are entries; an empty result keeps the goods
            // from an earlier render.
            allGoods.clear();
            /**判断是否有京东商品**/
            for (SettlementBean.DataBean.ResultBeanX data : result) {
                List<SettlementBean.DataBean.ResultBeanX.ResultBean> goods = data.getResult();
                for (SettlementBean.DataBean.ResultBeanX.ResultBean good : goods) {
                    /**所有在线商品**/
                    allGoods.add(good);
                    //不是空,表示是京东商品
                    if((!TextUtils.isEmpty(good.getFullPrice())&&!hasJDGood)){
                        try{
                            double v = Double.parseDouble(good.getFullPrice());
                            if(v>0){
                                hasJDGood=true;
                            }
                        }catch (Exception e){
                        }
                    }
                }
            }
        }


        //有京东的商品
        tvJdTips.setVisibility(hasJDGood?View.VISIBLE:View.GONE);
        // A new adapter is built on every render and replaces the previous one, along with any
        // remarks it held.
        shopAdapter = new ConfirmOrderShopAdapter(this, result);
        rv.setAdapter(shopAdapter);

        //订单总价
        String orderMoney = dataBean.getOrderMoney();
        // Order money and freight are shown exactly as received; discount and service fee below
        // fall back to "0" when empty.
        tvOrderPrice.setText(orderMoney);
        //邮费
        String freight = dataBean.getFreight();
        tvEmsPrice.setText(freight);
        //节省
        tvSavePrice.setText(TextUtils.isEmpty(dataBean.getGoodsTotalDiscountPrice()) ? "0" : dataBean.getGoodsTotalDiscountPrice());
        //优惠原价
        String originPrice = dataBean.getGoodsTotalPrice();
        //服务
        tvServicePrice.setText(TextUtils.isEmpty(dataBean.getServiceFee()) ? "0" : dataBean.getServiceFee());
        //商品原价
        tvGoodPrice.setText(originPrice);
        //如果需要提示修改地址
        if ("0".equals(dataBean.getAddressLable())&&!hasShowAddressPp) {
            addressPop();
        }
    }

    @OnClick({R.id.tv_confirm, R.id.img_back, R.id.ll_addr, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_addr:
            case R.id.tv_add:
                // Started without waiting for a result; a chosen address reaches this screen
                // through onMainEventBus.
                startActivity(new Intent(this, AddressMeActivity.class).putExtra("sendMsg", true));
                break;
            case R.id.tv_confirm:
                //提交
                commitOrder();
                break;
        }
    }

    void commitOrder() {

        // An id of "0" counts as no address, as does the empty bean left by resetAddress.
        if (address == null || TextUtils.isEmpty(address.getAddressId()) || "0".equals(address.getAddressId())) {
            ToastUtil.showCenterToast("您还未添加地址, 请添加");
            return;
        }
        // The adapter's item count is the number of entries shown, so this rejects an empty
        // settlement.
        if (shopAdapter == null || shopAdapter.getItemCount() <= 0) {
            ToastUtil.showCenterToast("您还未添加商品, 请返回添加");
            return;
        }
        //拿数据提交
        if(isFromWeb){
            String goodsId = dataBean.getResult().get(0).getResult().get(0).getGoodsId();
            int goodsNum = dataBean.getResult().get(0).getResult().get(0).getGoodsNum();
            String specsId = dataBean.getResult().get(0).getResult().get(0).getSpecsId();
            String remark = dataBean.getResult().get(0).getRemark();
            mPresenter.setSubmitOrderWeb(goodsId, goodsNum, address.getAddressId(), "", remark,specsId);
        }else {
            mPresenter.setSubmitOrder(mCartIs, address.getAddressId(), "", shopAdapter.getRemarks());
        }
    }

    @Override
    public void setSubmitOrder(SettlementBean bean) {
        // A reply without data is ignored, leaving the screen as it is.
        if (bean.getData() == null) return;
        // On "1" the event is posted, the payment screen opened with the order id, and this screen
        // finished so back does not return to it.
        if ("1".equals(bean.getData().getSuccess())) {
            //提交成功
            //通知购物车刷新
            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_RESET_DEFAULT_ADDRESS));
            //跳转到支付页面
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("orderid", bean.getData().getOrderId());
            startActivity(intent);
            finish();
        } else {
            // Any other value treats the reply data as a list of goods to show in the stock popup.
            pop(bean.getData());
        }
    }

    /**
     * This is the reply to changeAddressMsg. Re-rendering also copies the new address into the
     * address field. A reply without data keeps the settlement already shown.
     */
    @Override
    public void getConfirmData(SettlementBean bean) {
        if (bean != null && bean.getData() != null) {
            dataBean = bean.getData();
            setViewData();
        }
    }

    @Override
    public void showChangeAddressDialog(String msg) {
        // The modify button opens the address editor filled from the settlement's user address, so
        // that address must be non-null when it is tapped.
        DialogUtil.showDialog(this, msg, "去修改", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //携带信息跳转到修改地址页面
                Intent intent = new Intent(ConfirmOrderActivity.this, NewShipAddressActivity.class);
                //type  2 修改     1新建
                intent.putExtra("type", Constants.TYPE_MODIFY);
                //addressid是  地址信息里面的
                intent.putExtra("addressid", dataBean.getUserAddress().getAddressid());
                intent.putExtra("userids", dataBean.getUserAddress().getUserid());
                intent.putExtra("user_name", dataBean.getUserAddress().getUsername());
                intent.putExtra("user_phone", dataBean.getUserAddress().getUserphone());
                intent.putExtra("isdefault", dataBean.getUserAddress().getIsdefault());
                startActivity(intent);
            }
        }, "再等等", null, true);
    }

    /**
     * Builds and shows the stock popup; its remove button either drops the listed goods locally
     * and resubmits, or resubmits with their ids, depending on type.
     */
    private void pop(SettlementBean.DataBean data) {
        List<SettlementBean.DataBean.ResultBeanX> result = data.getResult();
        // Nothing is shown when the reply lists no entries.
        if (result == null || result.size() == 0) return;
        // 0  移除无货商品   1  继续购物
        final String type = data.getType();
        // This first instance is replaced two lines below.
        mPop = new PopupWindow();
        final View mPopView = LayoutInflater.from(this).inflate(R.layout.pop_confirmorder, null);
        mPop = new PopupWindow(mPopView
                , ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView rv_confirm = (RecyclerView) mPopView.findViewById(R.id.pop_confirm_rv);
        TextView tvTitle = (TextView) mPopView.findViewById(R.id.tv_title);
        tvTitle.setText(data.getTitle());
        rv_confirm.setLayoutManager(new LinearLayoutManager(this));


        // The list shows only the goods of the first entry, while both click branches walk every
        // entry.
        rv_confirm.setAdapter(new PopConFirmRvAdapter(result.get(0).getResult(), this));
        Button btnBack = (Button) mPopView.findViewById(R.id.btn_back);
        Button btnRemove = (Button) mPopView.findViewById(R.id.btn_remove);
        // Only the button label depends on type being "1" here.
        if ("1".equals(type)) {
            //1 只是提示没有库存的商品
            btnRemove.setText("继续购物");
        } else {
            //0  需要移除没有的库存的商品
            btnRemove.setText("移除无货商品");
        }
        mPop.setContentView(mPopView);
        mPop.setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        // Height is 75dp per listed good, counting at most three, plus 180dp: two goods give
        // 150+180=330dp, five give 225+180=405dp.
        int itemHeight = 75 * (result.get(0).getResult().size() <= 3 ? result.get(0).getResult().size() : 3);
        int h = itemHeight + 180;
        mPop.setHeight(ConvertUtils.dp2px(h));
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setOutsideTouchable(true);
        //btnRemove的点击事件
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "0" removes each listed good from allGoods, rebuilds the cart ids from what
                // remains, closes the screen if nothing is left, and otherwise resubmits.
                if ("0".equals(type)) {

                    //移除所有的无货商品
                    for (int i = 0; i < result.size(); i++) {
                        List<SettlementBean.DataBean.ResultBeanX.ResultBean> goods = result.get(i).getResult();
                        if (goods == null || goods.size() <= 0) continue;
                        for (int j = 0; j < goods.size(); j++) {
                            SettlementBean.DataBean.ResultBeanX.ResultBean good = goods.get(j);
                            removeGood(good);
                        }
                    }
                    mPop.dismiss();
                    //重置购物车id
                    mCartIs=getNewCartIds();
                    if(allGoods.size()==0){
                        ToastUtil.showCenterToast("订单里没有商品了, 请重新添加");
                        finish();
                        return ;
                    }
                    // The web path still reads the first good from dataBean, which removeGood does
                    // not change.
                    if(isFromWeb){
                        //拿数据提交
                        String goodsId = dataBean.getResult().get(0).getResult().get(0).getGoodsId();
                        int goodsNum = dataBean.getResult().get(0).getResult().get(0).getGoodsNum();
                        String specsId = dataBean.getResult().get(0).getResult().get(0).getSpecsId();
                        String remark = dataBean.getResult().get(0).getRemark();
                        mPresenter.setSubmitOrderWeb(goodsId, goodsNum,address.getAddressId(), "", remark,specsId);
                    }else {
                        //重新提交订单
                        mPresenter.setSubmitOrder(mCartIs, address.getAddressId(), "", shopAdapter.getRemarks());
                    }
                }
                else {
                    //收集所有无货商品的id, 随订单一起重新提交
                    String rmCartId = "";
                    String rmGoodId = "";
                    for (int i = 0; i < result.size(); i++) {
                        List<SettlementBean.DataBean.ResultBeanX.ResultBean> goods = result.get(i).getResult();
                        if (goods == null || goods.size() <= 0) continue;
                        for (int j = 0; j < goods.size(); j++) {
                            SettlementBean.DataBean.ResultBeanX.ResultBean good = goods.get(j);
                            if (j == goods.size() - 1) {
                                rmCartId += good.getCartId();
                                rmGoodId += good.getGoodsId();
                            } else {
                                rmCartId += good.getCartId() + ",";
                                rmGoodId += good.getGoodsId() + ",";
                            }
                        }
                    }
                    if(isFromWeb){
                        //拿数据提交
                        String goodsId = dataBean.getResult().get(0).getResult().get(0).getGoodsId();
                        int goodsNum = dataBean.getResult().get(0).getResult().get(0).getGoodsNum();
                        String specsId = dataBean.getResult().get(0).getResult().get(0).getSpecsId();
                        // The remark comes from the adapter's first entry, or is empty when the
                        // adapter holds none.
                        String remark = (shopAdapter.dataS != null && shopAdapter.dataS.size() != 0) ? shopAdapter.dataS.get(0).getRemark() : "";
                        mPresenter.setSubmitOrderWeb(goodsId, goodsNum, address.getAddressId(), rmGoodId, remark,specsId);
                    }else {
                        mPresenter.setSubmitOrder(mCartIs, address.getAddressId(), rmCartId, shopAdapter.getRemarks());
                    }
                }
            }
        });
        //从当前界面返回的点击事件
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back dismisses the popup and also closes this screen.
                mPop.dismiss();
                finish();
            }
        });
        // Any dismissal, including an outside tap, restores full window alpha.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        // The window is dimmed before the popup is shown centred, 100 pixels below centre.
        bgAlpha(0.7f);
        mPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 100);
    }

//移除一个商品
    public void removeGood(SettlementBean.DataBean.ResultBeanX.ResultBean bean) {
        Iterator<SettlementBean.DataBean.ResultBeanX.ResultBean> iterator = allGoods.iterator();
        for (; iterator.hasNext(); ) {
            SettlementBean.DataBean.ResultBeanX.ResultBean next = iterator.next();
            if(next.getGoodsId().equals(bean.getGoodsId())&&next.getSpecsId().equals(bean.getSpecsId())){
                iterator.remove();
            }
        }

    }
    //所有在线商品的购物车id
    public String getNewCartIds(){
        // Joins the cart ids of the remaining goods with commas: ids 3 and 5 give "3,5", and an
        // empty list gives "".
        String rmCartId="";
        for (int i = 0; i < allGoods.size(); i++) {
            if(i==allGoods.size()-1){
                rmCartId=rmCartId+allGoods.get(i).getCartId();
            }else {
                rmCartId=rmCartId+allGoods.get(i).getCartId()+",";
            }
        }
        return rmCartId;
    }

    /**
     * Starts empty, is filled by setViewData, and is replaced with an empty bean by resetAddress;
     * commitOrder and the delete event read it.
     */
    CheckShipAddressBean.DataBean address = new CheckShipAddressBean.DataBean();
    private void addressPop() {
        // This first instance is replaced two lines below.
        mPopupWindow = new PopupWindow();
        view = LayoutInflater.from(this).inflate(R.layout.pop_back, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvCall = (TextView) view.findViewById(R.id.tv_call);
        tvCall.setText("您在浏览器商品过程中选择了新的地址，是否新建一个收货地址？");
        // The give button only dismisses; the continue button dismisses and opens the address
        // editor with no extras.
        TextView give = (TextView) view.findViewById(R.id.give);
        TextView continues = (TextView) view.findViewById(R.id.continues);//继续
        continues.setText("去新建");
        mPopupWindow.setContentView(view);
        // The prompt is 70% of the screen width and wraps its content in height.
        mPopupWindow.setWidth((int) (ScreenUtils.getScreenWidth() * 0.7));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        continues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                Intent intent = new Intent(ConfirmOrderActivity.this, NewShipAddressActivity.class);
                startActivity(intent);
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        // The popup, the dim and the shown flag all wait one second, and are dropped if the screen
        // has been left by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) return;
                mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                bgAlpha(0.7f);
                hasShowAddressPp=true;
            }
        }, 1000);

    }

    /**
     * Sets the alpha of this activity's window, 0.7 while a popup is shown and 1 after dismissal;
     * FLAG_DIM_BEHIND is added on every call and never cleared.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        // The base class handles the event first, then this screen reacts to its own codes.
        super.onMainEventBus(event);
        switch (event.typeCode) {
            // Either payment outcome closes this screen.
            case BaseEvent.TYPE_PAY_SUCCESS:
            case BaseEvent.TYPE_PAY_CANCEL:
                finish();
                break;
            case BaseEvent.TYPE_CHANGE_ADDRESS:
                //新地址选择
                CheckShipAddressBean.DataBean addressBean = (CheckShipAddressBean.DataBean) event.data;
                // A new settlement is requested only once a settlement has been loaded.
                if (addressBean != null && dataBean!=null) {
                    changeAddressMsg(addressBean);
                }
                break;
            // An edited address triggers a new settlement only when its id matches the
            // settlement's user address.
            case 401:
                //当前地址被修改
                CheckShipAddressBean.DataBean bean = (CheckShipAddressBean.DataBean) event.data;
                if (dataBean!=null&&bean != null && dataBean.getUserAddress() != null && bean.getAddressId().equals(dataBean.getUserAddress().getAddressid())) {
                    changeAddressMsg(bean);
                }
                break;

            case BaseEvent.TYPE_DELETE_ADDRESS:
                //删除地址
                String addressId = (String) event.data;
                // The deleted id is compared with the address field, not with dataBean, because
                // the field is what gets submitted.
                if (addressId != null && addressId.equals(address.getAddressId())) {
                    resetAddress();
                }
                break;

        }
    }

    /**
     * Requests a settlement for the given address; the reply arrives in getConfirmData. The web
     * path reads the first good of the first entry and ignores any exception, so a settlement with
     * no goods sends no request. The cart path sends mCartIs and an empty removal list.
     */
    private void changeAddressMsg(CheckShipAddressBean.DataBean addressBean) {
        if(isFromWeb){
            try{
                String goodsId = dataBean.getResult().get(0).getResult().get(0).getGoodsId();
                int goodsNum = dataBean.getResult().get(0).getResult().get(0).getGoodsNum();
                String specsId = dataBean.getResult().get(0).getResult().get(0).getSpecsId();
                mPresenter.getConfirmDataWeb(goodsId, addressBean.getAreaIdPath(), goodsNum,specsId, addressBean.getAddressId());
            }catch (Exception e){
            }
        }else {
            mPresenter.getConfirmData(mCartIs, addressBean.getAreaIdPath(), addressBean.getAddressId(), "");
        }

    }

    //重置地址
    private void resetAddress() {
        // A fresh empty bean makes commitOrder refuse to submit until another address is set;
        // dataBean is not touched, so the change-address dialog still reads the old user address.
        address = new CheckShipAddressBean.DataBean();
        llAddr.setVisibility(View.GONE);
        tvAdd.setVisibility(View.VISIBLE);
        tvPhone.setText("");
        tvAddr.setText("");
        tvName.setText("");
    }
}
