/*
 * Connects DisLoginActivity's annotated fields to views in its layout and routes clicks on nine
 * views to its onClick(View). Each clickable view is fetched once, cast into its field, kept in a
 * private field here, and given a DebouncingOnClickListener that forwards to target.onClick.
 * unbind later clears both the activity's fields and those listeners. The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class DisLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind uses that null to detect a second call.
   */
  private DisLoginActivity target;

  /**
   * Each view* field keeps a view that received a click listener. unbind nulls the activity's
   * fields first, so it needs these references to reach the views and remove their listeners.
   */
  private View viewDisLogin;

  private View viewImgBack;

  private View viewMeSettingUser;

  private View viewMeSettingZhifuTv;

  private View viewMeSettingBindwechat;

  private View viewMeSettingBindqq;

  private View viewMeSettingClearcacheTv;

  private View viewRlDel;

  private View viewRlNotice;

  public DisLoginActivity_ViewBinding(DisLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DisLoginActivity_ViewBinding(DisLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView check the id and the type in two steps; the description names
    // both the field and onClick, so a missing view is reported for both uses.
    view = Utils.findRequiredView(source, R.id.dis_login, "field 'disLogin' and method 'onClick'");
    target.disLogin = Utils.castView(view, R.id.dis_login, "field 'disLogin'", Button.class);
    viewDisLogin = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap does not run onClick twice. Each listener passes the clicked view so that
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and get no stored reference
    // here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.meSettingUserImg = Utils.findRequiredViewAsType(source, R.id.me_setting_user_img, "field 'meSettingUserImg'", ImageView.class);
    target.meSettingUserNickname = Utils.findRequiredViewAsType(source, R.id.me_setting_user_nickname, "field 'meSettingUserNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_setting_user, "field 'meSettingUser' and method 'onClick'");
    target.meSettingUser = Utils.castView(view, R.id.me_setting_user, "field 'meSettingUser'", RelativeLayout.class);
    viewMeSettingUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setting_zhifu_tv, "field 'meSettingZhifuTv' and method 'onClick'");
    target.meSettingZhifuTv = Utils.castView(view, R.id.me_setting_zhifu_tv, "field 'meSettingZhifuTv'", TextView.class);
    viewMeSettingZhifuTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meSettingZhifu = Utils.findRequiredViewAsType(source, R.id.me_setting_zhifu, "field 'meSettingZhifu'", RelativeLayout.class);
    target.meSettingPayFingerTv = Utils.findRequiredViewAsType(source, R.id.me_setting_pay_finger_tv, "field 'meSettingPayFingerTv'", TextView.class);
    target.meSettingPayFinger = Utils.findRequiredViewAsType(source, R.id.me_setting_pay_finger, "field 'meSettingPayFinger'", RelativeLayout.class);
    target.meSettingBindwechatTv = Utils.findRequiredViewAsType(source, R.id.me_setting_bindwechat_tv, "field 'meSettingBindwechatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_setting_bindwechat, "field 'meSettingBindwechat' and method 'onClick'");
    target.meSettingBindwechat = Utils.castView(view, R.id.me_setting_bindwechat, "field 'meSettingBindwechat'", RelativeLayout.class);
    viewMeSettingBindwechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meSettingBindqqTv = Utils.findRequiredViewAsType(source, R.id.me_setting_bindqq_tv, "field 'meSettingBindqqTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_setting_bindqq, "field 'meSettingBindqq' and method 'onClick'");
    target.meSettingBindqq = Utils.castView(view, R.id.me_setting_bindqq, "field 'meSettingBindqq'", RelativeLayout.class);
    viewMeSettingBindqq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setting_clearcache_tv, "field 'meSettingClearcacheTv' and method 'onClick'");
    target.meSettingClearcacheTv = Utils.castView(view, R.id.me_setting_clearcache_tv, "field 'meSettingClearcacheTv'", TextView.class);
    viewMeSettingClearcacheTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meSettingClearcache = Utils.findRequiredViewAsType(source, R.id.me_setting_clearcache, "field 'meSettingClearcache'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_del, "field 'rlDel' and method 'onClick'");
    target.rlDel = Utils.castView(view, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    viewRlDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_notice is bound only for its click; the activity has no field for it, so unbind only
    // clears its listener.
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onClick'");
    viewRlNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. The activity's view fields are dropped first,
   * then every stored click view has its listener removed and its reference cleared.
   */
  @Override
  public void unbind() {
    DisLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disLogin = null;
    target.mImgBack = null;
    target.mTvTitle = null;
    target.meSettingUserImg = null;
    target.meSettingUserNickname = null;
    target.meSettingUser = null;
    target.meSettingZhifuTv = null;
    target.meSettingZhifu = null;
    target.meSettingPayFingerTv = null;
    target.meSettingPayFinger = null;
    target.meSettingBindwechatTv = null;
    target.meSettingBindwechat = null;
    target.meSettingBindqqTv = null;
    target.meSettingBindqq = null;
    target.meSettingClearcacheTv = null;
    target.meSettingClearcache = null;
    target.rlDel = null;

    // Each anonymous listener captures target, so a listener left on a view would keep the
    // activity reachable through that view.
    viewDisLogin.setOnClickListener(null);
    viewDisLogin = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewMeSettingUser.setOnClickListener(null);
    viewMeSettingUser = null;
    viewMeSettingZhifuTv.setOnClickListener(null);
    viewMeSettingZhifuTv = null;
    viewMeSettingBindwechat.setOnClickListener(null);
    viewMeSettingBindwechat = null;
    viewMeSettingBindqq.setOnClickListener(null);
    viewMeSettingBindqq = null;
    viewMeSettingClearcacheTv.setOnClickListener(null);
    viewMeSettingClearcacheTv = null;
    viewRlDel.setOnClickListener(null);
    viewRlDel = null;
    viewRlNotice.setOnClickListener(null);
    viewRlNotice = null;
  }
}
