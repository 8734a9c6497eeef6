/*
 * "My favourites" screen with two tabs, one for saved goods and one for saved shops. Each tab is a
 * fragment shown in a ViewPager and driven by a sliding tab strip.
 */
package com.lorvevan.m.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.BaseFragmentAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.fragment.SaveGoodsFragment;
import com.lorvevan.m.fragment.SaveShopsFragment;
import com.lorvevan.m.presenter.EmptyPresenter;
import com.lorvevan.m.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的收藏
 */

public class SavesActivity extends BaseActivity<EmptyView, EmptyPresenter> implements EmptyView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    List<BaseFragment> fragmentList;

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saves;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText("我的收藏");
    }

    @Override
    protected void initData() {
        super.initData();
        // The titles array must match the order of fragmentList: index 0 is the goods fragment and
        // index 1 is the shops fragment.
        String[] titles = new String[]{"商品", "店铺"};
        fragmentList = new ArrayList<>();
        fragmentList.add(SaveGoodsFragment.newInstance());
        fragmentList.add(SaveShopsFragment.newInstance());
        vp.setAdapter(new BaseFragmentAdapter<BaseFragment>(getSupportFragmentManager(), fragmentList));
        // The tab strip is attached after the adapter is set, so it can read the pages it labels
        // with these titles.
        tabLayout.setViewPager(vp, titles);
    }

    /**
     * The generated binding class wires this method to clicks on the back image.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

}
