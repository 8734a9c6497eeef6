/*
 * Screen that chooses its fragment from an intent string, builds it with extras from the same
 * intent and adds it to the container once.
 */
package com.lorvevan.m.activity;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.fragment.GouwuFragment;
import com.lorvevan.m.fragment.ShouYeFragment;
import com.lorvevan.m.presenter.EmptyPresenter;
import com.lorvevan.m.view.EmptyView;

/**
 * Hosts a single fragment chosen by the "fragment" intent extra.
 */

public class SameToFragmentActivity extends BaseActivity<EmptyView, EmptyPresenter>  {
    @BindView(R.id.container)
    FrameLayout container;
    FragmentManager fm;
    String fragmentStr="";
    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_same_to_fragment;
    }

    @Override
    protected int getRootId() {
        return 0;
    }

    @Override
    protected void initStatusBar() {
        // Turns on light status-bar mode, which shows dark icons on a light bar.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initData() {
        super.initData();
       // The "fragment" extra must be present: getFragment switches on this string, and switching
       // on null throws NullPointerException.
       fragmentStr= getIntent().getStringExtra("fragment");
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
       Fragment fragment= getFragment(fragmentStr);
       // The fragment is added only when the container is empty, so when the activity is recreated
       // and the fragment manager restores the old fragment, no second copy is stacked on top.
       if (fragment!=null && fm.findFragmentById(R.id.container)==null) {
           transaction.add(R.id.container,fragment);
           transaction.commit();
       }
    }
    public Fragment  getFragment(String fragmentStr){

        // Any unmatched name returns null, which leaves the container empty.
        switch (fragmentStr) {
            case "ShouYeFragment":
                           // Passes the "id" extra (0 when absent) and the "title" extra to the
                           // home fragment.
                           return ShouYeFragment.newInstance(getIntent().getIntExtra("id",0),getIntent().getStringExtra("title"));
            case "GouwuFragment":
                            return GouwuFragment.newInstance(true);
                    }
        return null;
    }

    /**
     * The empty override replaces the base initView entirely, so no super behaviour runs here.
     */
    @Override
    public void initView() {

    }
}
