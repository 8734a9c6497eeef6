/*
 * Runs the shopping-cart screen. It lists cart goods grouped by store above a two-column grid of
 * recommended goods, and handles select-all, totals, delete and checkout. refreshData asks the
 * presenter for the cart. The presenter answers through getGouwu, which flattens the store groups
 * into rows for GouwuAdapter and broadcasts the distinct specs ids. Checkout goes from the jiesuan
 * click through checkBuyOption to the presenter. The getConfirmData callback then either opens
 * ConfirmOrderActivity or shows a popup of the items that blocked it. State is shared through the
 * SpUtil keys "areaidpath", "addressid" and "address_detail", the adapter's cardIds list and
 * mAllPrice total, and EventBus events that trigger reloads.
 */
package com.lorvevan.m.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.activity.MainActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.activity.order.ConfirmOrderActivity;
import com.lorvevan.m.adapter.CategaryHomeAdapter;
import com.lorvevan.m.adapter.GouwuAdapter;
import com.lorvevan.m.adapter.PopConFirmRvAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.AddressSelectPop;
import com.lorvevan.m.bean.HomeCategaryBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.GouwuPresenter;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.StringUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.GouwuView;
import com.lorvevan.m.widget.AddressPopupWindow;
import com.lorvevan.m.widget.MineAddressWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the GouwuView that the presenter calls back with results; initPresenter supplies a new
 * GouwuPresenter.
 */
public class GouwuFragment extends BaseFragment<GouwuView,GouwuPresenter> implements GouwuView {

    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.shopping_price)
    TextView shoppingPrice;
    @BindView(R.id.shopping_heji)
    TextView shoppingHeji;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.shopping_dingwei)
    TextView shoppingDingwei;
    @BindView(R.id.shopping_ll)
    RelativeLayout shoppingLl;
    /**
     * Holds the cart rows, the selected cart id list cardIds and the running total mAllPrice. This
     * fragment reads and writes those fields directly in select-all and in the stock popup.
     */
    private GouwuAdapter gouwuAdapter;

    @Override
    protected GouwuPresenter initPresenter() {
        return new GouwuPresenter();
    }

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    @BindView(R.id.scroll)
    NestedScrollView scrollView;

    @BindView(R.id.img_go_top)
    ImageView imgGoTop;

    @BindView(R.id.rl_top)
    RelativeLayout rlTitle;

    CategaryHomeAdapter goodsAdapter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.jiesuan)
    Button jiesuan;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    /**
     * Used only by addCard's flying-image animation; mCurrentPosition is reused as the output
     * buffer of getPosTan on every frame, and flyAnimationCount goes up by one each time an
     * animation ends.
     */
    private PathMeasure mPathMeasure;
    private float[] mCurrentPosition = new float[2];
    private int flyAnimationCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gouwu;
    }

    /**
     * Both branches return 0. Below API M, when opened with from=true, the title is left alone.
     * Otherwise rlTitle is pushed down by statusBarH and a white spacer of that height is inserted
     * at index 0 of root, so it sits behind the other children. getArguments() is null for a
     * fragment not built through newInstance, and getBoolean would then throw.
     */
    @Override
    protected int getRootId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && getArguments().getBoolean("from")){
            return 0;
        }else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
            layoutParams.topMargin = statusBarH;
            rlTitle.setLayoutParams(layoutParams);
            View view = new View(getContext());
            view.setLayoutParams(new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, statusBarH));
            view.setBackgroundColor(getResources().getColor(R.color.white));
            root.addView(view,0);
            return 0;
        }
    }

    /**
     * The "from" flag decides whether initView shows the back arrow and whether getRootId adds the
     * status-bar spacer.
     */
    public static GouwuFragment newInstance(boolean from) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("from",from);
        GouwuFragment fragment = new GouwuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        if (getArguments().getBoolean("from")){
            imgBack.setVisibility(View.VISIBLE);
        }else {
            imgBack.setVisibility(View.GONE);
        }
        // Empty means not logged in.
        String appToken = SpUtil.getUser().getAppToken();
        areaIdPath = (String) SpUtil.getParam("areaidpath","");
        if (TextUtils.isEmpty(appToken)){
            shoppingLl.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
        }else {
            // Concatenating the double 0.00 produces the text "0.0" after the currency string;
            // setAllPrice at the end of initView then overwrites it with the formatted adapter
            // total.
            if (mPresenter != null) {
                mCbAll.setChecked(false);
                shoppingPrice.setText(getResources().getString(R.string.yuan)+0.00);
                refreshData();
            } else {
                shoppingLl.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
        // setAllPrice and initListener read gouwuAdapter, so it must exist before them; cart
        // results arriving later go into this adapter.
        gouwuAdapter = new GouwuAdapter(getContext());
        rvCart.setAdapter(gouwuAdapter);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rvCart.setLayoutManager(linearLayoutManager);
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        // Load-more is turned off, so only a pull-down triggers a request, and it reloads the
        // whole cart.
        sm.setEnableLoadMore(false);
        setAllPrice();

        initGoods();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //监听滚动Y轴
                if (oldScrollY + scrollY > 100) {
                    imgGoTop.setVisibility(View.VISIBLE);
                } else {
                    imgGoTop.setVisibility(View.GONE);
                }
            }
        });

        imgGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden at once instead of waiting for the scroll listener to
                // report the top position.
                scrollView.fullScroll(NestedScrollView.FOCUS_UP);
                imgGoTop.setVisibility(View.GONE);
            }
        });
    }



    /**
     * The grid starts empty and is filled by getGoodSuccess. Adding a goods item while logged out
     * shows a toast and opens LoginActivity. Otherwise the single bean is wrapped in a list for
     * addGoods, whose success callback reloads the cart.
     */
    void initGoods() {
        goodsAdapter = new CategaryHomeAdapter(new ArrayList<DataBean>(), getContext(), true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvGoods.setAdapter(goodsAdapter);
        rvGoods.setLayoutManager(staggeredGridLayoutManager);
        goodsAdapter.setOnItemInsertClickListener(new CategaryHomeAdapter.OnInsertShopping() {
            @Override
            public void onItemInsert(DataBean bean, int position, ImageView goodsImg) {
                String appToken = SpUtil.getUser().getAppToken();
                if (TextUtils.isEmpty(appToken)){
                    ToastUtil.showCenterToast("请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }else {
                    ArrayList<DataBean> arrayList = new ArrayList<>();
                    arrayList.add(bean);
                    mPresenter.addGoods(arrayList);
                }
            }
        });
        goodsAdapter.setOnItemClick(new CategaryHomeAdapter.OnItemClick() {
            @Override
            public void setOnItemClick(List<DataBean> beans, int position) {
                Intent intent = new Intent(getActivity(), ParticularActivity.class);
                intent.putExtra("goodsid", beans.get(position).getGoodsId());
                intent.putExtra("url", beans.get(position).getGoodsDetails());
                intent.putExtra("format", beans.get(position).getSpecsId());
                // The area path is read at click time, so the detail screen gets the goods detail
                // url with the currently stored path appended.
                String areaidpaths =  (String) SpUtil.getParam("areaidpath","");
                intent.putExtra("goods_details", beans.get(position).getGoodsDetails()+areaidpaths);
                startActivity(intent);
            }
        });
    }

    /**
     * Area id path last read from "areaidpath" (empty when none is stored); it is sent with the
     * cart and confirm-order requests.
     */
    String areaIdPath = "";
    private void setAllPrice() {
        // Shows the adapter's mAllPrice, formatted by StringUtil, after the currency string; it
        // runs after every selection or quantity change.
        shoppingPrice.setText(getResources().getString(R.string.yuan)+StringUtil.parseDouble2String(gouwuAdapter.mAllPrice));
    }

    @Override
    public void initData() {
        if(mPresenter != null){
            // Requests the recommended goods with the arguments "1" and 0; the result arrives in
            // getGoodSuccess.
            mPresenter.getGoods("1",0);
        }
    }

    @OnClick({R.id.ll_empty, R.id.ll_login, R.id.jiesuan, R.id.shopping_dingwei,R.id.img_back,R.id.tv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_empty:
                // The empty-cart view only posts TYPE_GO_HOME; whichever subscriber handles that
                // event does the navigation.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_GO_HOME));
                break;
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.tv_del:
                String cardIds = gouwuAdapter.getCardIds();
                // getCardIds returns the selected ids as a string; when it is empty nothing is
                // selected, so a toast replaces the confirm dialog.
                if (TextUtils.isEmpty(cardIds)){
                    ToastUtil.showCenterToast("请选择要删除的商品");
                }else {
                    deleteShop(cardIds);
                }
                break;
            case R.id.ll_login:
                startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                break;
            case R.id.shopping_dingwei:
                pop_address();
                break;
            case R.id.jiesuan:
                // Checkout needs a token, at least one selected cart id and a stored area path.
                // Without a path, pop_address lets the user choose one first. addressId falls back
                // to "0" when no saved address id exists.
                String appToken = SpUtil.getUser().getAppToken();
                areaIdPath = (String) SpUtil.getParam("areaidpath","");
                addressId = (String) SpUtil.getParam("addressid","0");
                if (TextUtils.isEmpty(appToken)){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else {
                    Logger.print("cartIds:"+gouwuAdapter.getCardIds());
                    if (TextUtils.isEmpty(gouwuAdapter.getCardIds())){
                        toastShort(getResources().getString(R.string.choose_goods));
                    }else {
                        if (!TextUtils.isEmpty(areaIdPath)){
                            checkBuyOption();
                        }else {
                            pop_address();
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the dialog's positive button sends modifyDelete; the negative action is null. Success
     * comes back through clearNoGoodsSuccess.
     */
    void deleteShop(String cardIds){
        DialogUtil.showNormalDoubleButtonDialog(getContext(), "确定要删除选中商品吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.modifyDelete(cardIds);
            }
        },null);
    }
    /**
     * getYouDianPayCanAndNo yields two counts. Only when both are positive does a warning dialog
     * appear, whose first button submits and whose second does nothing beyond closing. For
     * example, {2,1} shows the dialog and {3,0} submits directly.
     */
    private void checkBuyOption() {
        int[] youDianBuy = gouwuAdapter.getYouDianPayCanAndNo();
        if (youDianBuy[0] > 0 && youDianBuy[1] > 0) {
            DialogUtil.showYouWarmDialog(getContext(), "继续提交", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getConfirmData(gouwuAdapter.getCardIds(), areaIdPath,addressId,"");
                }
            }, "返回购物车", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, youDianBuy);
        } else {
            mPresenter.getConfirmData(gouwuAdapter.getCardIds(), areaIdPath,addressId,"");
        }
    }

    private PopupWindow mPop;
    private AddressPopupWindow mAddressPopupWindow;
    private MineAddressWindow mMineAddressWindow;
    /**
     * When logged out, the region picker opens directly with type 0. When logged in, the saved
     * addresses are fetched and the answer goes to getMineAddressSuccess.
     */
    private void pop_address() {
        String appToken = SpUtil.getUser().getAppToken();
        if (TextUtils.isEmpty(appToken)){
            showAddressPopup(0);
        }else {
            mPresenter.getMineAddress();
        }
    }

    @Override
    public void getMineAddressSuccess(List<CheckShipAddressBean.DataBean> dataList) {
        // The saved address id ("0" by default) is passed so the window can mark the current
        // choice. An empty list falls back to the region picker.
        String selectAddressId = (String) SpUtil.getParam("addressid","0");
        if (dataList.size()>0){
            mMineAddressWindow = new MineAddressWindow(getContext(),dataList,selectAddressId);
            mMineAddressWindow.showAtLocation(rlTitle, Gravity.NO_GRAVITY,0,0);
        }else {
            //没有地址
            showAddressPopup(0);
        }
    }

    @Override
    public void clearNoGoodsSuccess() {
        // Reloads the cart and passes the current cardIds back to manageData after a delete
        // succeeds.
        refreshData();
        gouwuAdapter.manageData(gouwuAdapter.cardIds);
    }

    @Override
    public void inPutNumSuccess(InquiryShopping.DataBean.ResultBean resultBean, int num) {
        // The quantity is written straight into the row bean the adapter already holds, so the
        // redraw and manageData see the new number without a reload.
        resultBean.setGoodsNum(num);
        gouwuAdapter.notifyDataSetChanged();
        gouwuAdapter.manageData(gouwuAdapter.cardIds);
    }

    @Override
    public void getGoodSuccess(HomeCategaryBean data) {
        // Null or empty results are ignored, so the grid keeps whatever it already shows.
        if (data.getData()!=null && data.getData().size()>0){
            goodsAdapter.addData(data.getData(), 0);
        }
    }

    @Override
    public void addGoodSuccess(ArrayList<DataBean> list) {
        refreshData();
    }

    /**
     * Distinct specs ids found in the cart, rebuilt on every load and broadcast as
     * TYPE_SAME_SHOP_NUM.
     */
    List<String> goodIds = new ArrayList<>();
    @Override
    public void getGouwu(InquiryShopping inquiryShopping) {
        if (goodIds == null) {
            goodIds = new ArrayList<>();
        }
        // Broadcasts the specs ids first, then picks which panel to show. With no store groups it
        // shows the login prompt when there is no token, or the empty view otherwise; with data it
        // shows the bottom bar.
        getGouwuSuccess(inquiryShopping);
        if (inquiryShopping.getData() == null || inquiryShopping.getData().size() == 0) {
            if (TextUtils.isEmpty(SpUtil.getUser().getAppToken())){
                shoppingLl.setVisibility(View.GONE);
                llLogin.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            }else {
                shoppingLl.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                llLogin.setVisibility(View.GONE);
            }

        } else {
            shoppingLl.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            llEmpty.setVisibility(View.GONE);
        }
        List<InquiryShopping.DataBean> dataBeans = new ArrayList<>();
        if (inquiryShopping.getData()!=null && inquiryShopping.getData().size()>0){
            // Flattens store groups into one row list and copies each store's id, name and path
            // onto its beans so every row carries its store. For example, stores with 2 and 1
            // goods beans give 3 rows. Each group's getGoodsResult must be non-null.
            for (InquiryShopping.Data1 data1 : inquiryShopping.getData()){
                for (InquiryShopping.DataBean dataBean : data1.getGoodsResult()){
                    dataBean.setStoreId(data1.getStoreId());
                    dataBean.setStoreName(data1.getStoreName());
                    dataBean.setStorePath(data1.getStorePath());
                    dataBeans.add(dataBean);
                }
            }
        }
        gouwuAdapter.setData(dataBeans);
        gouwuAdapter.manageData(gouwuAdapter.cardIds);
    }

    @Override
    public void finishRefresh(boolean flag) {
        // Called by the presenter and by refreshData to stop the pull-to-refresh spinner with the
        // given success flag.
        sm.finishRefresh(flag);
    }

    private View mInflate;
    /**
     * Builds the region picker. On selection, area names are concatenated into mProvince and ids
     * are joined with "_", and a null entry adds "0" but no name. For example, entries with ids 11
     * and 1101 followed by null give combineId "11_1101_0".
     */
    private void showAddressPopup(final int type) {
        mAddressPopupWindow = new AddressPopupWindow(getContext());
        mInflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_gouwu_address, null);
        TextView newAddressArea = mInflate.findViewById(R.id.tv_shopping_address);
        mAddressPopupWindow.setOnAddressSeletedListener(new AddressPopupWindow.OnAddressSeletedListener() {
            @Override
            public void onAddressSeleted(ArrayList<AddressSelectPop.DataBean> datas) {
                combineId = "";
                String mProvince = "";
                for (int z =0;z<datas.size();z++){
                    AddressSelectPop.DataBean dataBean = datas.get(z);
                    if (dataBean!=null){
                        String areaname = dataBean.getAreaname();
                        mProvince = mProvince + areaname;
                        newAddressArea.setText(mProvince);
                        if (z != datas.size()-1){
                            combineId = combineId+dataBean.getId()+"_";
                        }else {
                            combineId = combineId+String.valueOf(dataBean.getId());
                        }
                    }else {
                        if (z != datas.size()-1){
                            combineId = combineId+"0_";
                        }else {
                            combineId = combineId+"0";
                        }
                    }
                }

                // Every call in this class passes type 0, so the confirm request here only runs
                // for a caller passing 1; it uses the new path with address id "0".
                if (type == 1){
                    mPresenter.getConfirmData(gouwuAdapter.getCardIds(), combineId,"0","");
                }

                // Saving addressid as "0" makes the region choice replace any saved address. The
                // posted TYPE_REFRESH_SHOP_LIST is also handled by this fragment, which reloads
                // the cart and updates the address label.
                SpUtil.setParam("areaidpath", combineId);
                SpUtil.setParam("address_detail",mProvince);
                SpUtil.setParam("addressid","0");
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_SHOP_LIST,combineId));
            }
        });
        // The window is dimmed to 0.7 while the picker shows; dismissing restores 1 and posts
        // TYPE_DISMIS_ADDRESS_POP.
        mAddressPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        bgAlpha(0.7f);
        mAddressPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_DISMIS_ADDRESS_POP));
            }
        });
    }

    /**
     * Path built by the last region selection; it is reset to "" at the start of each selection.
     */
    private String combineId = "";
    /**
     * 退出fragment时调用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the popup windows do not outlive the fragment.
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
        if (mMineAddressWindow != null && mMineAddressWindow.isShowing()) {
            mMineAddressWindow.dismiss();
        }
        // The region picker is dismissed and dropped even when it is not showing, while the other
        // two windows are dismissed only if visible.
        if (mAddressPopupWindow != null) {
            mAddressPopupWindow.dismiss();
            mAddressPopupWindow = null;
        }
    }

    /**
     * Sets the host activity window's alpha and adds FLAG_DIM_BEHIND. Callers pair 0.7 on show
     * with 1 on dismiss. The fragment must be attached, since getActivity() is dereferenced.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    protected void initListener() {
        mCbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only a real tap changes the selection. The adapter callback below calls
                // setChecked in code, which fires this listener too, but isPressed is false then,
                // so only the price text is refreshed and the selection is left intact.
                if (compoundButton.isPressed()) {
                    gouwuAdapter.mAllPrice = 0;
                    if (isChecked) {//全选
                        List<InquiryShopping.DataBean> dataList = gouwuAdapter.mData;
                        if (dataList != null && dataList.size() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                InquiryShopping.DataBean dataBean = dataList.get(i);
                                dataBean.setChecked(true);
                                List<InquiryShopping.DataBean.ResultBean> goodsResult = dataBean.getResult();
                                if (goodsResult!=null && goodsResult.size()>0){
                                    for (int j = 0; j < goodsResult.size(); j++){
                                        InquiryShopping.DataBean.ResultBean result = goodsResult.get(j);
                                        // Only goods whose label equals the fixed status string
                                        // are checked and counted, even though every store row is
                                        // checked. Price is the parsed price times quantity, so
                                        // "12.50" with 2 items adds 25.0. The contains check keeps
                                        // cardIds free of duplicates.
                                        if ("上架".equals(result.getLable())){
                                            result.setChecked(true);
                                            gouwuAdapter.mAllPrice = gouwuAdapter.mAllPrice + StringUtil.parseString2Double(result.getGoodsPrice()) * result.getGoodsNum();
                                            if (!gouwuAdapter.cardIds.contains(String.valueOf(result.getCartId()))){
                                                gouwuAdapter.cardIds.add(String.valueOf(result.getCartId()));
                                            }
                                        }

                                    }
                                }
                            }
                            gouwuAdapter.notifyDataSetChanged();
                        }
                    } else {//全不选
                        List<InquiryShopping.DataBean> dataList = gouwuAdapter.mData;
                        // Unchecking clears every selected id; mAllPrice was already zeroed above,
                        // so the total becomes 0.
                        gouwuAdapter.cardIds.clear();
                        if (dataList != null && dataList.size() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                InquiryShopping.DataBean dataBean = dataList.get(i);
                                dataBean.setChecked(false);
                                List<InquiryShopping.DataBean.ResultBean> goodsResult = dataBean.getResult();
                                if (goodsResult!=null && goodsResult.size()>0){
                                    for (int j = 0; j < goodsResult.size(); j++){
                                        InquiryShopping.DataBean.ResultBean result = goodsResult.get(j);
                                        result.setChecked(false);
                                    }
                                }
                            }
                            gouwuAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Runs whether or not the box was pressed, so the label always matches mAllPrice.
                setAllPrice();
            }
        });

        // After item-level changes the adapter reports whether all rows are checked. The label is
        // refreshed and the select-all box is synced, and the isPressed guard stops that sync from
        // reselecting everything.
        gouwuAdapter.setOnAllPriceChangeListener(new GouwuAdapter.OnAllPriceChangeListener() {
            @Override
            public void onCheckedChanged(boolean isAllChecked) {
                setAllPrice();
                mCbAll.setChecked(isAllChecked);
            }
        });
    }

    @Override
    public void getConfirmData(SettlementBean settlementBean) {
        SettlementBean.DataBean data = settlementBean.getData();
        String success = data.getSuccess();
        Logger.logD("success",success);
        SpUtil.getUser().getId();
        if (success!=null &&  success.equals("1")){
            Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
            intent.putExtra("databean",data);
            intent.putExtra("cartIds", gouwuAdapter.getCardIds());
            startActivity(intent);
        }else {
            pop(data);
        }
    }

    /**
     * Lists only the first result group, so dataList needs at least one element. Height is 180 dp
     * plus 75 dp per row, capped at 3 rows: 2 rows give 330 dp and 5 rows give 405 dp. Width is
     * 80% of the screen. The button text depends on whether type is "1".
     */
    private void pop(SettlementBean.DataBean dataBean) {
        List<SettlementBean.DataBean.ResultBeanX> dataList = dataBean.getResult();
        String type = dataBean.getType();
        mPop = new PopupWindow();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_confirmorder, null);
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView popConfirmRv = view.findViewById(R.id.pop_confirm_rv);
        TextView titleTv = view.findViewById(R.id.tv_title);
        titleTv.setText(dataBean.getTitle());
        popConfirmRv.setLayoutManager(new LinearLayoutManager(getContext()));
        PopConFirmRvAdapter popConFirmRvAdapter = new PopConFirmRvAdapter(dataList.get(0).getResult(), getContext());
        popConfirmRv.setAdapter(popConFirmRvAdapter);
        Button btnBack = view.findViewById(R.id.btn_back);
        Button btnRemove = view.findViewById(R.id.btn_remove);
        if("1".equals(type)){
            btnRemove.setText("继续购物");
        }else {
            btnRemove.setText("移除无货商品");
        }
        mPop.setContentView(view);
        mPop.setWidth((int) (0.8 * ScreenUtils.getScreenWidth()));
        int size = dataList.get(0).getResult().size();
        int i = (size > 3 ? 3 : size) * 75;
        mPop.setHeight(ConvertUtils.dp2px(180+i));
        // A background drawable combined with outside touchability lets a tap outside the popup
        // dismiss it, and the dismiss listener then restores the window alpha.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setOutsideTouchable(true);
        /**
         * 更新列表：gouwuAdapter.cardIds
         */
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                // For type "0", every listed cart id is removed from cardIds across all groups.
                // The adapter is refreshed, and the order is re-requested with the remaining
                // selection and the stored area path and address id.
                if ("0".equals(type)){
                    for (int i = 0; i < dataList.size(); i++) {
                        List<SettlementBean.DataBean.ResultBeanX.ResultBean> result = dataList.get(i).getResult();
                        if (result!=null && result.size()>0){
                            for (int j = 0; j<result.size(); j++){
                                SettlementBean.DataBean.ResultBeanX.ResultBean resultBean = result.get(j);
                                if (gouwuAdapter.cardIds.contains(String.valueOf(resultBean.getCartId()))){
                                    gouwuAdapter.cardIds.remove(String.valueOf(resultBean.getCartId()));
                                }
                            }
                        }

                    }
                    gouwuAdapter.notifyDataSetChanged();
                    gouwuAdapter.manageData(gouwuAdapter.cardIds);
                    areaIdPath = (String) SpUtil.getParam("areaidpath","");
                    String addressid = (String) SpUtil.getParam("addressid", "0");
                    mPresenter.getConfirmData(gouwuAdapter.getCardIds(), areaIdPath,addressid,"");
                }else {
                    // For other types the listed ids are joined with commas and sent as the fourth
                    // argument, with the selection unchanged. For example, one group holding ids
                    // 5, 7 and 9 gives "5,7,9".
                    String cartIds = "";
                    for (int i = 0; i < dataList.size(); i++) {
                        List<SettlementBean.DataBean.ResultBeanX.ResultBean> result = dataList.get(i).getResult();
                        if (result!=null && result.size()>0){
                            for (int j = 0; j<result.size(); j++){
                                SettlementBean.DataBean.ResultBeanX.ResultBean resultBean = result.get(j);
                                if (j == result.size()-1){
                                    cartIds = cartIds+resultBean.getCartId();
                                }else {
                                    cartIds = cartIds+resultBean.getCartId()+",";
                                }
                            }
                        }
                    }
                    areaIdPath = (String) SpUtil.getParam("areaidpath","");
                    String addressid = (String) SpUtil.getParam("addressid", "0");
                    mPresenter.getConfirmData(gouwuAdapter.getCardIds(), areaIdPath,addressid,cartIds);
                }

            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        bgAlpha(0.7f);
        // Shown centred with a vertical offset of 100, after the window has been dimmed.
        mPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored address text, so a region or address chosen on another screen shows
        // on return.
        setTvAddress();
    }

    /**
     * refreshData passes null only when the token is empty, and that branch never reads the
     * argument. With a token, specs ids are collected across stores, goods and results without
     * repeats, so results with ids A, A and B give [A, B]. An empty list is posted when logged
     * out.
     */
    public void getGouwuSuccess(InquiryShopping inquiryShopping) {
        if (goodIds == null) {
            goodIds = new ArrayList<>();
        } else {
            goodIds.clear();
        }
        if (TextUtils.isEmpty(SpUtil.getUser().getAppToken())){
        }else {
            if (inquiryShopping.getData()!=null && inquiryShopping.getData().size()>0){
                for (InquiryShopping.Data1 data1 : inquiryShopping.getData()){
                    for (InquiryShopping.DataBean dataBean : data1.getGoodsResult()){
                        for (InquiryShopping.DataBean.ResultBean data2 : dataBean.getResult()) {
                            if (!goodIds.contains(data2.getSpecsId())) {
                                goodIds.add(data2.getSpecsId());
                            }
                        }
                    }

                }
            }
        }
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_SAME_SHOP_NUM,goodIds));
    }


    /**
     * When logged out, an empty specs list is broadcast and the spinner stops at once. Otherwise
     * the cart is requested with a freshly read area path, and the answer arrives in getGouwu and
     * finishRefresh.
     */
    public void refreshData() {
        String appToken = SpUtil.getUser().getAppToken();
        if (TextUtils.isEmpty(appToken)){
            getGouwuSuccess(null);
            finishRefresh(true);
        }else {
            areaIdPath = (String) SpUtil.getParam("areaidpath","");
            mPresenter.getGouWuData(areaIdPath);
        }
    }

    /**
     * Runs only when hosted by MainActivity. A 100x100 px copy of the image is added to root and
     * moved over 1000 ms at constant speed along a quadratic curve. The curve runs from the image
     * centre to the top edge of tab 2's custom view, one fifth across its width. The control point
     * lies at the horizontal midpoint and at the start height.
     */
    private void addCard(ImageView goodsImg) {
        if (!(getActivity() instanceof MainActivity)){
            return;
        }
        final ImageView goods = new ImageView(getActivity());
        goods.setImageDrawable(goodsImg.getDrawable());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        root.addView(goods, params);


        int[] tabp = new int[2];
        int[] prop = new int[2];
        int[] rootp = new int[2];
        root.getLocationInWindow(rootp);
        goodsImg.getLocationInWindow(prop);
        View customView = ((MainActivity) getActivity()).mTabLayout.getTabAt(2).getCustomView();
        customView.getLocationInWindow(tabp);

        // Coordinates are relative to root. With root at (0,200) and a 200x200 image at (300,800),
        // the start is (400,700).
        float startX = (prop[0] - rootp[0]) + goodsImg.getWidth() / 2;
        float startY = (prop[1] - rootp[1]) + goodsImg.getHeight() / 2;
        float toX = (tabp[0] - rootp[0] + customView.getWidth() / 5);
        float toY = tabp[1] - rootp[1];
        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        mPathMeasure = new PathMeasure(path, false);
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        mValueAnimator.setDuration(1000);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // The copy sits at root's origin, so translation equals the path position read
                // from getPosTan.
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        mValueAnimator.start();
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                flyAnimationCount++;
                // The copy is removed when the animation ends, so every call adds and later
                // removes exactly one view.
                root.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    void setTvAddress(){
        String ad =(String) SpUtil.getParam("address_detail","");
        String addressDetail = "";
        if (!TextUtils.isEmpty(ad)){
            addressDetail = ad;
        }
        // Shows the stored "address_detail", or an empty label when none is stored.
        tvAddress.setText(addressDetail);
    }
    /**
     * ggId keeps the specs id carried by event code 27; addressId is the saved address id read at
     * checkout.
     */
    String ggId = "";
    String addressId = "";
    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        switch (event.typeCode) {
            case BaseEvent.TYPE_DISMIS_ADDRESS_POP://地址窗口取消显示
                if (mAddressPopupWindow!= null && mAddressPopupWindow.isShowing()){
                    mAddressPopupWindow.dismiss();
                }
                break;
            case BaseEvent.TYPE_PAY_CANCEL:
            case BaseEvent.TYPE_PAY_SUCCESS:
                if (mPresenter != null) {
                    refreshData();
                }
                break;
            // On TYPE_EXIT the cart view switches to the login prompt, clears the adapter and
            // broadcasts an empty specs list so other screens reset their counts.
            case BaseEvent.TYPE_EXIT:
                shoppingLl.setVisibility(View.GONE);
                llLogin.setVisibility(View.VISIBLE);
                if (gouwuAdapter != null) {
                    gouwuAdapter.clearAll();
                }
                List<String> goodsId = new ArrayList<>();
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_SAME_SHOP_NUM,goodsId));
                break;
            case BaseEvent.TYPE_GET_USER:
                refreshData();
                break;
            case BaseEvent.TYPE_REMOVE_FOCUS:
                rlTitle.requestFocus();
                break;
            case BaseEvent.TYPE_SHOW_LOAD:
                showLoading();
                break;
            case BaseEvent.TYPE_HIDE_LOAD:
                hideLoading();
                break;
            case 27:
                InquiryShopping.DataBean.ResultBean resultBean = (InquiryShopping.DataBean.ResultBean) event.data;
                ggId = resultBean.getSpecsId();
                break;
            case BaseEvent.TYPE_SHOW_ADDRESS_POP:
                showAddressPopup(0);
                break;
            case BaseEvent.TYPE_SHOP_CLEAR_NO_GOODS:
                String cartIds = (String) event.data;
                //商品删除
                mPresenter.modifyDelete(cartIds);
                break;
            case BaseEvent.TYPE_REFRESH_GOUWU_ADDRESS:
                setTvAddress();
                break;
            case BaseEvent.TYPE_REFRESH_SHOP_LIST:
                String idPath = (String) event.data;
                // An empty payload keeps the current path. When logged in, refreshData re-reads
                // "areaidpath" anyway. The saved-address window is then closed and the label
                // refreshed.
                areaIdPath = TextUtils.isEmpty(idPath)? areaIdPath:idPath;
                refreshData();
                if (mMineAddressWindow!=null && mMineAddressWindow.isShowing()){
                    mMineAddressWindow.dismiss();
                }
                setTvAddress();
                break;
        }
    }
}
