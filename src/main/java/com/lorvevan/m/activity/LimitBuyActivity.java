/*
 * Shows a timed-sale screen whose pages come from the presenter. initData reads the party id from
 * the launching intent and the user id from SpUtil, then asks LimitBuyPresenter for the tab data.
 * getTabDataSuccess builds one LimitBuyFragment per scene, binds the fragments to the ViewPager,
 * and gives each tab a custom view with the scene name and its status. A tab listener restyles
 * tabs as the selection moves, and the next button steps through pages with wrap-around. A refresh
 * event on the main event bus repeats the whole load; the fragments list and dataBean are shared
 * between the load callback and the tab listener.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.BaseFragmentAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.LimitBuyTabBean;
import com.lorvevan.m.bean.LimitGoods;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.fragment.LimitBuyFragment;
import com.lorvevan.m.presenter.LimitBuyPresenter;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.LimitBuyView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the activity and the LimitBuyView the presenter reports to, so presenter results
 * arrive in getTabDataSuccess and getGoods.
 */
public class LimitBuyActivity  extends BaseActivity<LimitBuyView, LimitBuyPresenter> implements LimitBuyView {


    @Override
    protected LimitBuyPresenter initPresenter() {
        return new LimitBuyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limit_buy;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Holds the pages in tab order; it is cleared before every rebuild so a refresh does not
     * append a second set of pages.
     */
    List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected   void initView(){
        super.initView();
        tvTitle.setText("限时抢购");
    }

    @Override
    protected   void initData(){
        super.initData();
        // Overwrites the field default "0" with the intent's "id" extra; getStringExtra returns
        // null when the extra is absent, and that value is then passed to the presenter and to
        // every fragment.
        partyId = getIntent().getStringExtra("id");
        // SpUtil.getUser() must return a stored user at this point, since getId() is called on it
        // directly.
        String id = SpUtil.getUser().getId();
        mPresenter.getTabData(partyId,id);
    }

    /**
     * Party id handed to every LimitBuyFragment built in getTabDataSuccess; initData replaces its
     * initial value as soon as it runs.
     */
    String partyId = "0";

    @Override
    public void getTabDataSuccess(LimitBuyTabBean.DataBean dataBean) {
        // Clearing both the page list and the tabs first lets a refresh rebuild from scratch; if
        // dataBean is null the screen is left with no tabs at all.
        fragments.clear();
        tabLayout.removeAllTabs();
        if(null != dataBean){
            this.dataBean = dataBean;
            for(LimitBuyTabBean.DataBean.SceneInformation si :dataBean.getSceneInformation() ){
                // Each fragment is keyed by the party id and its scene's activityScene value, so
                // page i shows scene i of getSceneInformation().
                LimitBuyFragment fragment = LimitBuyFragment.newInstance(partyId,si.getActivityScene());
                fragments.add(fragment);
            }
            BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(),fragments);
            vp.setAdapter(adapter);
            // setupWithViewPager creates one tab per adapter page, which is what lets the loop
            // below pair tab i with scene i by index.
            tabLayout.setupWithViewPager(vp);

            for(int i=0;i<tabLayout.getTabCount();i++){
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if(tab != null){
                    // Replaces the default tab label with a layout holding the scene name and its
                    // status text; the listener below finds these two views again by id to restyle
                    // them.
                    View tabView = View.inflate(this,R.layout.tab_limit_buy,null);
                    TextView tvTab = tabView.findViewById(R.id.tab);
                    TextView tvStatus = tabView.findViewById(R.id.status);
                    LimitBuyTabBean.DataBean.SceneInformation si = dataBean.getSceneInformation().get(i);
                    tvTab.setText(si.getActivityScene());
                    tvStatus.setText(si.getStatus());
                    tab.setCustomView(tabView);

                }

            }

            // Selected tabs get white 22sp scene text and a status badge on a rounded background,
            // and unselected tabs get a pale color at 16sp with a transparent badge. The styling
            // only reaches tabs whose custom view was set in the loop above.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    LimitBuyTabBean.DataBean.SceneInformation si = dataBean.getSceneInformation().get(position);

                    View view = tab.getCustomView();
                    if(view != null){
                        TextView tvTab = view.findViewById(R.id.tab);
                        TextView tvStatus = view.findViewById(R.id.status);
                        tvTab.setTextColor(getResources().getColor(R.color.white));
                        tvStatus.setTextColor(getResources().getColor(R.color.colorFC434B));

                        tvTab.setTextSize(22);
                        tvStatus.setBackground(getResources().getDrawable(R.drawable.corner_7_solid_efe0e1));
                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    LimitBuyTabBean.DataBean.SceneInformation si = dataBean.getSceneInformation().get(position);
                    View view = tab.getCustomView();
                    if(view != null){
                        TextView tvTab = view.findViewById(R.id.tab);
                        TextView tvStatus = view.findViewById(R.id.status);
                        tvTab.setTextColor(getResources().getColor(R.color.colorf1cccf));
                        tvStatus.setTextColor(getResources().getColor(R.color.colorf1cccf));

                        tvTab.setTextSize(16);
                        tvStatus.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                }

                // Styled the same as onTabSelected because calling select() on the tab that is
                // already current reports a reselect, not a select. That happens when tab 0 is
                // picked below after setup has already made it current.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    LimitBuyTabBean.DataBean.SceneInformation si = dataBean.getSceneInformation().get(position);
                    View view = tab.getCustomView();
                    if(view != null){
                        TextView tvTab = view.findViewById(R.id.tab);
                        TextView tvStatus = view.findViewById(R.id.status);
                        tvTab.setTextColor(getResources().getColor(R.color.white));
                        tvStatus.setTextColor(getResources().getColor(R.color.colorFC434B));

                        tvTab.setTextSize(22);
                        tvStatus.setBackground(getResources().getDrawable(R.drawable.corner_7_solid_efe0e1));
                    }
                }
            });

            // Selecting tab 0 explicitly fires the listener, so the first tab starts with the
            // highlighted style; with zero scenes the guard skips this because getTabAt(0) would
            // return null.
            if(tabLayout.getTabCount() > 0 ){
                vp.setCurrentItem(0);
                tabLayout.getTabAt(0).select();
            }
        }
    }
    /**
     * Last tab data received; the tab listener reads scene entries from it by tab position.
     */
    LimitBuyTabBean.DataBean dataBean;

    @Override
    public void getGoods(LimitGoods.DataBean dataBean) {

    }


    @Override
    public void onMainEventBus(BaseEvent typeEvent) {
        super.onMainEventBus(typeEvent);
        // A TYPE_NOTICE_QIANGGOU_REFRESH event reruns initData, which requests the tabs again and
        // rebuilds every page through getTabDataSuccess.
        if(typeEvent.typeCode == BaseEvent.TYPE_NOTICE_QIANGGOU_REFRESH){
            initData();
        }
    }

    @OnClick({R.id.tv_next,R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The guard avoids a modulo by zero. With 3 pages, (2 + 1) % 3 = 0, so the
                // button wraps from the last page to the first.
                if(vp.getAdapter() != null && vp.getAdapter().getCount() > 0){
                    vp.setCurrentItem((vp.getCurrentItem() + 1)%vp.getAdapter().getCount());
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
