/*
 * Customer-service screen with a title bar and two tabs, built from a SlidingTabLayout paired with
 * a ViewPager. initData creates the two page fragments and their labels, passing the "id" extra to
 * the first, then attaches them through BaseFragmentAdapter. When the event bus delivers
 * TYPE_SUB_ZIXUN_SUCCESS, the screen switches to the second tab.
 */
package com.lorvevan.m.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.lorvevan.m.fragment.me_customer.MeCustomerFragment;
import com.lorvevan.m.fragment.me_customer.MeCustomerLineFragment;
import com.lorvevan.m.presenter.EmptyPresenter;
import com.lorvevan.m.view.EmptyView;

import java.util.ArrayList;

public class KeFuActivity extends BaseActivity<EmptyView, EmptyPresenter> implements EmptyView {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabService;
    @BindView(R.id.vp_service)
    ViewPager vpService;


    private PopupWindow popupWindow;

    private ArrayList<BaseFragment> baseFragments;

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initView() {
        // Sets a fixed title and hides the right-hand title text.
        mTvTitle.setText("客服");
        mTvTitleRight.setVisibility(View.GONE);
    }


    private void pop() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_kefu;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        baseFragments = new ArrayList<>();

        // A missing "id" extra is passed as "", so the fragment never receives null.
        baseFragments.add(MeCustomerFragment.newInstance(id == null ? "" : id));
        baseFragments.add(new MeCustomerLineFragment());

        // Label order matches baseFragments: the first label goes to MeCustomerFragment and the
        // second to MeCustomerLineFragment.
        String[] strings = new String[]{"我的咨询","咨询列表"};

        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter<>(getSupportFragmentManager(),baseFragments);
        vpService.setAdapter(baseFragmentAdapter);
        // The adapter must be set before the tab layout is attached, and the two labels must match
        // its two pages in count and order.
        tabService.setViewPager(vpService,strings);
    }

    @Override
    public void onMainEventBus(BaseEvent baseEvent) {
        // The base handling runs first; this screen then reacts to only one event type.
        super.onMainEventBus(baseEvent);
        if(baseEvent.typeCode == BaseEvent.TYPE_SUB_ZIXUN_SUCCESS){
            // Index 1 is the MeCustomerLineFragment tab.
            tabService.setCurrentTab(1);
        }
    }
}
