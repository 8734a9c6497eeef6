/*
 * Runs a daily sign-in screen that shows a calendar of signed days, the getIntegral value, the
 * consecutive-day count and a five-step progress bar for streak rewards. Loading follows a fixed
 * chain. initData asks the presenter for the reward settings, and getSignSetDataSuccess fills the
 * five day and point labels and only then requests the sign data. getSignDataSuccess then uses
 * both results to set the progress, markers, calendar and sign button. A successful sign request
 * re-fetches the sign data, which can mark today as signed and block further requests.
 */
package com.lorvevan.m.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.m.R;
import com.lorvevan.m.activity.PointShopActivity;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.SignBean;
import com.lorvevan.m.bean.SignSetBean;
import com.lorvevan.m.presenter.SignPresenter;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.view.SignView;
import com.lorvevan.m.widget.calendar.MNCalendarVertical;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 签到
 */
public class SignActivity extends BaseActivity<SignView, SignPresenter> implements SignView {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_days)
  TextView tvdays;
  @BindView(R.id.tv_point)
  TextView tvpoint;
  @BindView(R.id.tv_exchange)
  TextView tvExchange;

  @BindView(R.id.tv_day1)
  TextView tvday1;
  @BindView(R.id.tv_day2)
  TextView tvday2;
  @BindView(R.id.tv_day3)
  TextView tvday3;
  @BindView(R.id.tv_day4)
  TextView tvday4;
  @BindView(R.id.tv_day5)
  TextView tvday5;

  @BindView(R.id.tv_point1)
  TextView tvPoint1;
  @BindView(R.id.tv_point2)
  TextView tvPoint2;
  @BindView(R.id.tv_point3)
  TextView tvPoint3;
  @BindView(R.id.tv_point4)
  TextView tvPoint4;
  @BindView(R.id.tv_point5)
  TextView tvPoint5;

  @BindView(R.id.img1)
  ImageView img1;
  @BindView(R.id.img2)
  ImageView img2;
  @BindView(R.id.img3)
  ImageView img3;
  @BindView(R.id.img4)
  ImageView img4;
  @BindView(R.id.img5)
  ImageView img5;
  @BindView(R.id.tv_sign)
  TextView tvSign;
  @BindView(R.id.calendar)
  MNCalendarVertical calendar;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  /**
   * Set to true once today's day of month appears in the fetched days; while true, the sign button
   * sends no request.
   */
  boolean todaySign;
  List<ImageView> imgs = new ArrayList<>();
  /**
   * Progress thresholds for the five marker images; they equal the values getSignDataSuccess
   * assigns, so markers flip exactly at each step.
   */
  int proNums[] = {10, 30, 50, 70, 90};
  SignBean.SignData signData;
  SignSetBean.SignSetData signSetData;

  @Override
  protected SignPresenter initPresenter() {
    return new SignPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_sign;
  }

  @Override
  protected int getRootId() {
    return R.id.root;
  }

  @Override
  protected void initView() {
    super.initView();
    tvTitle.setText("签到");
    // Order matters here, because setProgressImage indexes this list in step with proNums.
    imgs.add(img1);
    imgs.add(img2);
    imgs.add(img3);
    imgs.add(img4);
    imgs.add(img5);

  }

  @Override
  protected void initData() {
    super.initData();
    if (mPresenter != null) {
      mPresenter.getSignSetData();
    }
  }

  @OnClick({R.id.img_back, R.id.tv_sign, R.id.tv_exchange})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.tv_sign:
        if (!todaySign&&mPresenter != null) {
          mPresenter.sign();
        }
        break;
      case R.id.tv_exchange:
        startActivity(new Intent(this, PointShopActivity.class));
        break;
    }
  }

  @Override
  public void signSuccess() {
    if (mPresenter != null) {
      mPresenter.getSignData();
    }
  }

  @Override
  public void getSignDataSuccess(SignBean signData) {
    this.signData = signData.getData();
    if (this.signData == null) {
      return;
    }
    tvpoint.setText(String.valueOf(this.signData.getIntegral()));

    //设置进度
    try {
      int maxDay = this.signData.getMaxDay();
      tvdays.setText(String.format("本月连签 %d 天", maxDay));
      List<SignSetBean.SignSetData.SignSet> sets = signSetData.getAward();
      // Without exactly five awards the progress stays 0.
      int progress = 0;
      // Award counts are read as ascending streak lengths. With counts 3, 7, 15, 21, 28 and maxDay
      // 10 the second branch gives 30; maxDay 2 keeps 0, and maxDay 28 or more gives 90.
      if (sets != null && sets.size() == 5 && maxDay >= sets.get(0).getCount()) {
        if (maxDay >= sets.get(0).getCount() && maxDay < sets.get(1).getCount()) {
          progress = 10;
        } else if (maxDay >= sets.get(1).getCount() && maxDay < sets.get(2).getCount()) {
          progress = 30;
        } else if (maxDay >= sets.get(2).getCount() && maxDay < sets.get(3).getCount()) {
          progress = 50;
        } else if (maxDay >= sets.get(3).getCount() && maxDay < sets.get(4).getCount()) {
          progress = 70;
        } else {
          progress = 90;
        }

      }
      progressBar.setProgress(progress);
      setProgressImage(progress);
    } catch (Exception e) {
      Logger.logE("err", e.toString());
    }


    calendar.upSelectData(this.signData.getDays());
    Calendar calendar1 = Calendar.getInstance();
    Date date = new Date();
    calendar1.setTime(date);
    // Only the day of month is compared, so on the 14th a days list containing 14 marks today as
    // signed.
    int day = calendar1.get(Calendar.DAY_OF_MONTH);
    List<Integer> days = this.signData.getDays();
    if (days != null && days.contains(day)) {
      todaySign = true;
      tvSign.setText("明天继续哦～");
      tvSign.setTextColor(Color.parseColor("#ED5C31"));
      tvSign.setBackground(getResources().getDrawable(R.drawable.co_22_st_ffb633_ff6f30));
    }

  }

  private void setProgressImage(int progress) {
    // A marker is highlighted once progress reaches its threshold: progress 30 highlights the
    // first two markers (10 and 30) and leaves the other three as points.
    for (int i = 0; i < proNums.length; i++) {
      imgs.get(i).setImageResource(progress < proNums[i] ? R.mipmap.point : R.mipmap.select_y);
    }
  }

  @Override
  public void getSignSetDataSuccess(SignSetBean signSetBean) {
    this.signSetData = signSetBean.getData();
    if (this.signSetData == null) {
      return;
    }

    List<TextView> tvDays = new ArrayList<>();
    List<TextView> tvPoints = new ArrayList<>();
    //天数
    tvDays.add(tvday1);
    tvDays.add(tvday2);
    tvDays.add(tvday3);
    tvDays.add(tvday4);
    tvDays.add(tvday5);
    //积分
    tvPoints.add(tvPoint1);
    tvPoints.add(tvPoint2);
    tvPoints.add(tvPoint3);
    tvPoints.add(tvPoint4);
    tvPoints.add(tvPoint5);
    List<SignSetBean.SignSetData.SignSet> sets = signSetData.getAward();
    // Labels are filled only when there are exactly five awards, matching the five day views and
    // five point views; otherwise they keep their layout text.
    if (sets != null && sets.size() == 5) {
      int j = 0;
      for (SignSetBean.SignSetData.SignSet set : sets) {
        tvDays.get(j).setText(String.format("连签%s天", set.getCount()));
        tvPoints.get(j).setText(set.getPoint()+"积分");
        ++j;
      }
    }

    // Sign data is requested only after signSetData is stored, because getSignDataSuccess reads
    // the awards from it.
    mPresenter.getSignData();
  }
}
