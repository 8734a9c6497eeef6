/*
 * Hosts four bottom tabs, each backed by a fragment that is kept in a list and switched by hide
 * and show. It also keeps the badge on the third tab in step with a shared list of cart item ids.
 * initView builds the tabs and fragments and shows the first fragment. initData attaches the tab
 * listener and asks the presenter for the cart, and the reply fills goodIds. Bus events add,
 * remove, clear or replace ids, and each change posts the list size as a sync event, which the
 * TYPE_SYNC_SHOP_NUM case turns into the badge. Other bus events select tabs or restyle them with
 * remote icons and a main color.
 */
package com.lorvevan.m.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.HomeBean;
import com.lorvevan.m.bean.WebLaunchBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.fragment.FenLeiFragment;
import com.lorvevan.m.fragment.GouwuFragment;
import com.lorvevan.m.fragment.MeFragment;
import com.lorvevan.m.fragment.ShouYeFragment;
import com.lorvevan.m.presenter.MainPresenter;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.MainView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity<MainView, MainPresenter> implements MainView {


    @BindView(R.id.tab)
    public TabLayout mTabLayout;
    @BindView(R.id.main_fl)
    FrameLayout mainFl;
    /**
     * Static, so it outlives this activity. It holds distinct specs ids, and its size is the count
     * sent with event 36.
     */
    public  static List<String>goodIds=new ArrayList<>();
    /**
     * Index of the fragment now shown. switchFragment hides this one and then overwrites the
     * index. It starts at 0 because the first fragment is added directly at startup.
     */
    private int mLastFragmentPosition = 0;
    private ArrayList<BaseFragment> fragments;
    private FragmentManager mManager;
    /**
     * True for two seconds after a first Back press; a second Back inside that window finishes the
     * activity.
     */
    private boolean mIsExit;
    /**
     * Plain icons by tab position. They replace the selectors once tabSelUrl holds exactly four
     * remote selected-icon urls.
     */
    public int[] tabNor = new int[]{R.mipmap.home_unsel, R.mipmap.fl_unsel, R.mipmap.car_unsel, R.mipmap.me_unsel};
    public int[] tabSel = new int[]{R.mipmap.home_sel, R.mipmap.fl_sel, R.mipmap.car_sel, R.mipmap.me_sel};
    /**
     * Remote icons for selected tabs, one per position; any size other than four keeps the local
     * drawables. Replaced by TYPE_CHANGE_BOTTOM_TAB.
     */
    public List<String> tabSelUrl = new ArrayList<>();
    private IWXAPI api;
    /**
     * Color string for the selected tab's text; while it is empty, tab text colors are left as the
     * layout sets them.
     */
    String mainColor="";
    private QBadgeView mQBadgeView;
    WebLaunchBean launchBean;
    /**
     * Kept so onDestroy can tell whether the shared BaseApp listener is still this instance's.
     */
    private BaseApp.MsgDisplayListener msgListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Puts a listener in a static slot on BaseApp; each message it receives is logged on the
        // UI thread, whatever thread it arrives from.
        BaseApp.msgDisplayListener = msgListener = new BaseApp.MsgDisplayListener() {
            @Override
            public void handle(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.logE("hotfix2", msg);
                    }
                });
            }
        };
        initWx();
    }

    /**
     * Creates the IWXAPI handle and registers the app id with it. It also listens for the refresh
     * broadcast so the id is registered again when that broadcast arrives; the receiver is
     * unregistered in onDestroy.
     */
    private void initWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            api.registerApp("YOUR_WX_APP_ID");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static slot only if it still holds this activity's listener, so a newer
        // MainActivity that replaced it keeps its own.
        if (BaseApp.msgDisplayListener == msgListener) {
            BaseApp.msgDisplayListener = null;
        }

        unregisterReceiver(receiver);
    }

    @Override
    public void handleSplash() {
        //被带到前台启动时直接关闭当前Activity
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }


    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView() {
        // Refresh defaults are set first so refresh layouts that fragments build later pick them
        // up. Fragments must exist before initFristFragment reads index 0.
        initRefreshStyle();
        mManager = getSupportFragmentManager();
        initTitles();
        initFragment();
        initFristFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
   
    }


    //添加第一个fragment
    private void initFristFragment() {
        // Only the first fragment is added here; switchFragment adds the others the first time
        // their tab is selected.
        FragmentTransaction transaction = mManager.beginTransaction();
        transaction.add(R.id.main_fl, fragments.get(0));
        transaction.commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTitles() {
        // This order fixes positions 0 to 3, which fragments, tabNor, tabSelUrl and the event
        // handlers all index by.
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(tab_icon("首页", R.drawable.shouye_selector, 0)));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(tab_icon("分类", R.drawable.fenlei_selector, 1)));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(tab_icon("购物车", R.drawable.shopping_selector, 2)));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(tab_icon("我的", R.drawable.me_selector, 3)));
    }

    /**
     * 初始化tab
     *
     * @param resSelectorId 默认标识资源选择器
     */
    private View tab_icon(String tab, int resSelectorId, int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.tab_main, null);
        TextView tv = (TextView) v.findViewById(R.id.tv);
        tv.setText(tab);
        ImageView img = (ImageView) v.findViewById(R.id.img);
        // With the initial empty tabSelUrl the selector drawable is used, so icons swap locally on
        // selection. With four urls the plain icon is set here and the listener loads the selected
        // one.
        if (tabSelUrl == null || tabSelUrl.size() != 4) {
            img.setImageResource(resSelectorId);
        } else {
            img.setImageResource(tabNor[position]);
        }
        return v;
    }


    private void initFragment() {
        // List index must match tab position: dispatchTouchEvent casts index 0 to ShouYeFragment
        // and switchFragment casts index 2 to GouwuFragment.
        fragments = new ArrayList<>();
        fragments.add(ShouYeFragment.newInstance(0, ""));
        fragments.add(new FenLeiFragment());
        fragments.add(GouwuFragment.newInstance(false));
        fragments.add(new MeFragment());
    }

    @Override
    protected void initData() {
        //设置Tab的Item切换的监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches the fragment first, then tells the shown page through the bus to
                // refresh: cart for 2, profile for 3, message count for 0. Tab 1 posts nothing.
                switchFragment(tab.getPosition());
                int unPos = tab.getPosition();
                final ImageView img = (ImageView) tab.getCustomView().findViewById(R.id.img);
                if (tab.getPosition()==2) {
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_SHOP_LIST));
                }
                if (tab.getPosition()==3) {
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_ME));
                }
                if (tab.getPosition()==0) {
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_MSG_NUM));
                }
                // The remote icon loads only when there are exactly four urls; for example,
                // selecting tab 1 loads tabSelUrl.get(1) into its image.
                if (tabSelUrl == null || tabSelUrl.size() != 4) {

                } else {
                    GlideUtil.loadUrlImage(0, 0, tabSelUrl.get(unPos), img, -1, MainActivity.this);
                }
                if (!TextUtils.isEmpty(mainColor)) {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv);
                    tv.setTextColor(Color.parseColor(mainColor));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the plain icon and the fixed grey text, undoing what onTabSelected
                // applied.
                int position = tab.getPosition();
                if (tabSelUrl == null || tabSelUrl.size() != 4) {

                } else {
                    final ImageView img = (ImageView) tab.getCustomView().findViewById(R.id.img);
                    img.setImageResource(tabNor[position]);
                }
                if (!TextUtils.isEmpty(mainColor)) {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv);
                    tv.setTextColor(Color.parseColor("#333333"));//未选中颜色
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection does not switch fragments or post refresh events. It only reapplies
                // the remote icon and main color, which is how TYPE_CHANGE_BOTTOM_TAB restyles the
                // current tab.
                int unPos = tab.getPosition();

                final ImageView img = (ImageView) tab.getCustomView().findViewById(R.id.img);

                if (tabSelUrl == null || tabSelUrl.size() != 4) {

                } else {
                    GlideUtil.loadUrlImage(0, 0, tabSelUrl.get(unPos), img, -1, MainActivity.this);
                }
                if (!TextUtils.isEmpty(mainColor)) {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv);
                    tv.setTextColor(Color.parseColor(mainColor));
                }
            }
        });
//显示首页，请求购物车数据
        getShopingData();

    }


    public void showPage(int index) {
        // Selection runs through the tab listener, so this also switches fragments. index must be
        // 0 to 3, since getTabAt returns null otherwise.
        mTabLayout.getTabAt(index).select();
    }

    private void getShopingData() {
        String appToken = SpUtil.getUser().getAppToken();
        // Without a token no request is made. getGouwuSuccess(null) still posts the current id
        // count, and it reads data only behind the same token check.
        if (TextUtils.isEmpty(appToken)) {
            getGouwuSuccess(null);
        } else {

            // Sends the saved area path with the cart request, or an empty string if none was
            // stored.
            String area = (String) SpUtil.getParam("areaidpath", "");
            mPresenter.getGouWuData(area);
        }
    }

    private void switchFragment(int position) {
        FragmentTransaction transaction = mManager.beginTransaction();
        BaseFragment to = fragments.get(position);
        // A fragment is added to the container only on its first visit; later visits just show it
        // again with its views kept.
        if (!to.isAdded()) {
            transaction.add(R.id.main_fl, to);
        }
        BaseFragment from = fragments.get(mLastFragmentPosition);
        transaction.hide(from);
        transaction.show(to);

        // The cart fragment reloads its data on every switch to tab 2, not only the first.
        if (position == 2){
            GouwuFragment gouwuFragment = (GouwuFragment) to;
            gouwuFragment.initData();
        }
        // Unlike commit, this does not throw if state was already saved; such a switch can be lost
        // if the activity is recreated.
        transaction.commitAllowingStateLoss();
        // Recorded so the next switch hides this fragment.
        mLastFragmentPosition = position;
    }

    /**
     * 处理添加到购物车消息
     */
    private void initShopNum(String goodID) {
        initShopNum(goodID,true);
    }

    /**
     * Keeps goodIds free of duplicates: adding an id already present or removing one that is
     * absent changes nothing, and an empty id skips both branches. The count is posted every time;
     * for example, with [a, b], adding b posts 2 and removing a posts 1.
     */
    private void initShopNum(String goodID, boolean isAdd) {
        if (isAdd){
            if (!TextUtils.isEmpty(goodID) && goodIds != null ) {
                if(!goodIds.contains(goodID)){
                    goodIds.add(goodID);
                }
            }
        }else {
            if (!TextUtils.isEmpty(goodID) && goodIds != null ) {
                if(goodIds.contains(goodID)){
                    goodIds.remove(goodID);
                }
            }
        }

        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_SYNC_SHOP_NUM, goodIds.size()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. The first press shows a toast and arms mIsExit, and a second
        // press within 2000 ms finishes. Otherwise the delayed runnable disarms mIsExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                this.finish();
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mIsExit = true;

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        mIsExit = false;
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the home fragment's pp is showing and canCancel is false, each touch is dropped by
        // returning false before any view sees it.
        ShouYeFragment fragment = (ShouYeFragment) fragments.get(0);
        if (fragment != null && fragment.pp != null) {
            if (fragment.pp.isShowing() && !fragment.canCancel) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void getGouwuSuccess(InquiryShopping data) {
        String appToken = SpUtil.getUser().getAppToken();
        if (!TextUtils.isEmpty(appToken)) {
            // A reply with no groups adds nothing, but the events below are posted anyway.
            if (data.getData() == null || data.getData().size() <= 0) {

            } else {
                // Walks groups, then goods entries, then results, adding each specs id not yet
                // present. The list is not cleared first, so ids already held stay in the count.
                for (InquiryShopping.Data1 data1 : data.getData()) {
                    List<InquiryShopping.DataBean> dataBeans = data1.getGoodsResult();
                    for (InquiryShopping.DataBean goodsResult : dataBeans) {
                        List<InquiryShopping.DataBean.ResultBean> result = goodsResult.getResult();
                        for (InquiryShopping.DataBean.ResultBean resultBean : result) {
                            if (!goodIds.contains(resultBean.getSpecsId()))
                                goodIds.add(resultBean.getSpecsId());
                        }
                    }
                }
            }
        }
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_SYNC_SHOP_NUM, goodIds.size()));
        // After the count, also posts an event with type code 35.
        EventBus.getDefault().post(new BaseEvent(35));
    }

    @Override
    public void showLoading() {
        // Any exception from the base loading display is swallowed, so the caller carries on.
        try {
            super.showLoading();
        } catch (Exception e) {

        }

    }

    void manageShopNum(int goodsCount) {
        // Creates the badge on first use and binds it to the cart tab's custom view, offset 5 dp
        // horizontally. A positive count shows that number, for example 3 shows 3; zero or less
        // hides it.
        if (mQBadgeView == null) {
            mQBadgeView = new QBadgeView(this);
            TabLayout.Tab tab = mTabLayout.getTabAt(2);
            mQBadgeView.bindTarget(tab.getCustomView());
            mQBadgeView.setGravityOffset(5, 0, true);
        }
        if (goodsCount > 0) {
            mQBadgeView.setVisibility(View.VISIBLE);
            mQBadgeView.setBadgeNumber(goodsCount);
        } else {
            mQBadgeView.setVisibility(View.GONE);
        }

    }

    private void initRefreshStyle() {
        // These creators are static on SmartRefreshLayout, so they apply to refresh layouts
        // created anywhere after this call, not only in this activity.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent, android.R.color.black);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onMainEventBus(BaseEvent messageEvent) {
        super.onMainEventBus(messageEvent);
        // number stays 0 when a cast below fails, which hides the badge or selects the first tab.
        int number=0;
        switch (messageEvent.typeCode) {
            case BaseEvent.TYPE_ADD_SHOP_SUCCESS://添加购物车
                String addGoodID= (String) messageEvent.data;
                initShopNum(addGoodID);
                break;
            case BaseEvent.TYPE_EXIT://清空购物车
                // The list is cleared in place rather than replaced; the empty-id call then just
                // posts a count of 0.
                if (goodIds == null) {
                    goodIds = new ArrayList<>();
                } else {
                    goodIds.clear();
                }
                initShopNum("");
                break;
            case BaseEvent.TYPE_SAME_SHOP_NUM://同步购物车数据
                // The sender's list becomes goodIds itself, not a copy, and its size is then
                // posted.
                goodIds = (List<String>) messageEvent.data;
                initShopNum("");
                break;

            case BaseEvent.TYPE_GO_OUT_PAGE://token异常，重新登入
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Opens the login screen without finishing this one.
                        Intent intent2 = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent2);
                     
                    }
                });
                break;
            case BaseEvent.TYPE_SYNC_SHOP_NUM://购物车数
                try {
                    // A missing or non-Integer payload leaves number at 0, which hides the badge.
                    number = (Integer) messageEvent.data;
                } catch (Exception e) {

                }
                manageShopNum(number);
                
                break;
            case BaseEvent.TYPE_DELETE_SHOP_SUCCESS://删除购物车商品
                String deleteGoodID= (String) messageEvent.data;
                initShopNum(deleteGoodID,false);
                break;
            case BaseEvent.TYPE_CHANGE_MAIN_TAB://跳转底部的某个界面
                try {
                    number = (Integer) messageEvent.data;
                } catch (Exception e) {

                }
                // Values outside 0 to 3 are ignored. For example, 2 selects the cart tab, which
                // switches fragments and reloads cart data unless that tab is already selected.
                if (number >= 0 && number <= 3) {
                    mTabLayout.getTabAt(number).select();
                }
                break;
            case BaseEvent.TYPE_CHANGE_BOTTOM_TAB://参数设置
                // Stores the four remote icons and the main color, then reselects the current tab
                // so onTabReselected restyles it at once. Other tabs change when they are next
                // selected or unselected.
                HomeBean.DataBean.HomeStyle homeStyle= (HomeBean.DataBean.HomeStyle) messageEvent.data;
                tabSelUrl = homeStyle.getTabImgs();
                mainColor = homeStyle.getMainColor();

                int selectedTabPosition = mTabLayout.getSelectedTabPosition();
                mTabLayout.getTabAt(selectedTabPosition).select();

                break;

        }

    }

}
