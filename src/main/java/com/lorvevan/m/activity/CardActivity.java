/*
 * Shows two voucher tabs in a ViewPager under a sliding tab strip, in one of two modes picked by
 * the youXian Intent extra. In the default mode the tab titles carry usable and disabled counts
 * from the stored user, and the right title opens a help page in FunctionWebActivity. In youXian
 * mode both tabs use YouXianUseFragment, the right title is blank and inert, and bus events with
 * type codes 70 and 71 deliver the two counts so refreshTitle can rebuild the titles. initData
 * branches on isYouXian, which initView sets.
 */
package com.lorvevan.m.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.BaseFragmentAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.fragment.CardUseFragment;
import com.lorvevan.m.fragment.CardUselessFragment;
import com.lorvevan.m.fragment.YouXianUseFragment;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.presenter.EmptyPresenter;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提货券
 */
public class CardActivity extends BaseActivity<EmptyView, EmptyPresenter> implements EmptyView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_title_right)
    TextView tvRight;
    @BindView(R.id.root)
    LinearLayout root;
    List<BaseFragment> fragmentList;

    /**
     * Read from the Intent in initView; it selects the fragments, the titles and whether the right
     * title does anything.
     */
    boolean isYouXian = false;
    /**
     * Starts at -1 so refreshTitle waits for a type-71 event; canUse starts at 0 and so never
     * blocks it.
     */
    int useless = -1;
    int canUse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        isYouXian = getIntent().getBooleanExtra("youXian", false);
        tvTitle.setText("我的提货券");
        tvRight.setVisibility(View.VISIBLE);
        // In youXian mode the right title is visible but has empty text.
        tvRight.setText(isYouXian ? "" : "帮助说明");
    }

    @Override
    protected void initData() {
        super.initData();
        String[] title;
        if (isYouXian) {
            title= new String[]{"可用券", "不可用券"};
            fragmentList = new ArrayList<>();

            // Both tabs use the same fragment class, differing only in the flag passed; their
            // titles carry no counts until events arrive.
            fragmentList.add(YouXianUseFragment.newInstance(true));
            fragmentList.add(YouXianUseFragment.newInstance(false));
            vp.setAdapter(new BaseFragmentAdapter<>(getSupportFragmentManager(), fragmentList));
            tabLayout.setViewPager(vp, title);
        } else {
            // Each count falls back to "0" when no user is stored; getUser is called again for
            // each check and read.
            title = new String[]{String.format("可用券(%s)", SpUtil.getUser() == null ? "0" : SpUtil.getUser().getUsableCard()), String.format("不可用券(%s)", SpUtil.getUser() != null ? SpUtil.getUser().getDisabledCard() : "0")};
            fragmentList = new ArrayList<>();
            fragmentList.add(CardUseFragment.newInstance(false));
            fragmentList.add(CardUselessFragment.newInstance(false));
            vp.setAdapter(new BaseFragmentAdapter<>(getSupportFragmentManager(), fragmentList));
            tabLayout.setViewPager(vp, title);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_title_right:
                // In youXian mode the help link does nothing.
                if (isYouXian)
                    break;
                Intent intent = new Intent(this, FunctionWebActivity.class);
                intent.putExtra("web_name", "帮助说明");
                intent.putExtra("url", BaseUrl.getH5Host() + "/#/helpnotes");
                startActivity(intent);
                break;
        }
    }

    /**
     * Rebuilds only in youXian mode and once useless is no longer -1; for example, after event 70
     * with 3 and event 71 with 2, the tabs read 可用券(3) and 不可用券(2).
     */
    void refreshTitle() {
        if (canUse > -1 && useless > -1 && isYouXian) {
            String[] title = new String[]{String.format("可用券(%s)", canUse), String.format("不可用券(%s)", useless)};
            tabLayout.setViewPager(vp, title);
        }
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        if (event.typeCode == 70) {
            // The event data must be an Integer or the cast throws; the two events may come in
            // either order, and each refreshes the titles once both counts are known.
            canUse = (int) event.data;
            refreshTitle();
        } else if (event.typeCode == 71) {
            useless = (int) event.data;
            refreshTitle();
        }
    }
}
