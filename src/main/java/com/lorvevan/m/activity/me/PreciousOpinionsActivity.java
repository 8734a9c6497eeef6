/*
 * Shows a screen with two swipeable tabs backed by the two fragments built in initData and tied to
 * a SlidingTabLayout. Back navigation, whether from the system or from the back icon, checks
 * whether the first fragment's text field holds text. If it does, a centered popup asks for
 * confirmation while the window behind is dimmed; otherwise the screen closes normally. An
 * event-bus message of type TYPE_GO_MSG_LIST switches the tabs to the second page.
 */
package com.lorvevan.m.activity.me;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.BaseFragmentAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.fragment.OptionFragment;
import com.lorvevan.m.fragment.OptionListFragment;
import com.lorvevan.m.presenter.EmptyPresenter;
import com.lorvevan.m.view.EmptyView;

import java.util.ArrayList;

public class PreciousOpinionsActivity extends BaseActivity<EmptyView, EmptyPresenter> implements EmptyView {

  @BindView(R.id.img_back)
  ImageView mImgBack;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_title_right)
  TextView mTvTitleRight;
  @BindView(R.id.tabLayout)
  SlidingTabLayout tabOptions;
  @BindView(R.id.vp_options)
  ViewPager vpOptions;
  private PopupWindow popupWindow;

  @Override
  protected EmptyPresenter initPresenter() {
    return new EmptyPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_preciousopinions;
  }


  @Override
  protected int getRootId() {
    return R.id.root;
  }

  @Override
  protected void initView() {
    mTvTitle.setText(R.string.option);
  }

  /**
   * Stays null until initData runs, and onBackPressed relies on index 0 being the OptionFragment.
   */
  private ArrayList<BaseFragment> baseFragments;

  @Override
  protected void initData() {
    baseFragments = new ArrayList<>();
    baseFragments.add(new OptionFragment());
    baseFragments.add(new OptionListFragment());
    // Titles are matched to pages by position, so their order must follow baseFragments.
    String[] mTitles = {"提出意见", "意见列表"};
    BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), baseFragments);
    vpOptions.setAdapter(baseFragmentAdapter);
    tabOptions.setViewPager(vpOptions, mTitles);
  }

  @OnClick({R.id.img_back})
  public void onClick(View view) {
    // Routes through onBackPressed rather than finish, so the unsaved-text check also applies to
    // the back icon.
    if (view.getId() == R.id.img_back) {
      onBackPressed();
    }
  }

  private void pop_back() {
    View conentView = LayoutInflater.from(this).inflate(
      R.layout.pop_back, null);
    TextView tvCall = conentView.findViewById(R.id.tv_call);
    TextView give = conentView.findViewById(R.id.give);
    TextView continues = conentView.findViewById(R.id.continues);
    tvCall.setText(R.string.no_point);
    popupWindow = new PopupWindow(conentView,
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setContentView(conentView);
    // Replaces the MATCH_PARENT width given above with 70% of the screen width, for example 756 px
    // on a 1080 px wide screen.
    popupWindow.setWidth((int) (ScreenUtils.getScreenWidth() * 0.7));
    // A background drawable together with outside touchability lets a tap outside the popup
    // dismiss it.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setOutsideTouchable(true);
    give.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
        finish();
        bgAlpha(1f);
      }
    });
    continues.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
      }
    });
    // The window is dimmed before the popup is shown; each way the popup closes passes through the
    // dismiss listener below, which restores full alpha.
    bgAlpha(0.7f);
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        bgAlpha(1f);
      }
    });
    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
  }

  /**
   * Changes the alpha of the whole window, 0.7f while the popup is shown and 1f afterwards, and
   * leaves FLAG_DIM_BEHIND set.
   */
  private void bgAlpha(float human) {
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    layoutParams.alpha = human;
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getWindow().setAttributes(layoutParams);
  }

  @Override
  public void onBackPressed() {
    if (baseFragments != null) {
      // TextUtils.isEmpty is true only for null or zero-length text, so even whitespace in the
      // field brings up the popup.
      if (TextUtils.isEmpty(((OptionFragment) baseFragments.get(0)).etOption.getText().toString())) {
        super.onBackPressed();
      } else {
        pop_back();
      }
    } else {
      super.onBackPressed();
    }

  }

  @Override
  public void onMainEventBus(BaseEvent event) {
    super.onMainEventBus(event);
    // Index 1 is the second fragment added in initData.
    if (event.typeCode == BaseEvent.TYPE_GO_MSG_LIST){
      tabOptions.setCurrentTab(1);
    }
  }
}
