/*
 * Binds the PayOldFragment layout's views to the fragment's fields, and routes clicks on the three
 * channel rows to `onViewClicked` through debouncing listeners. The clickable row views are kept
 * in fields so that `unbind` can detach their listeners. `unbind` also clears the fields. It must
 * run once; a second call throws.
 */
package com.lorvevan.m.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class PayOldFragment_ViewBinding implements Unbinder {
  private PayOldFragment target;

  /**
   * Held only so `unbind` can remove the click listeners set on these views.
   */
  private View rlYoudianbiClickView;
  private View rlWxClickView;
  private View rlAliClickView;

  @UiThread
  public PayOldFragment_ViewBinding(final PayOldFragment target, View source) {
    this.target = target;

    View view;
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    target.tvYoudianbi = Utils.findRequiredViewAsType(source, R.id.tv_youdianbi, "field 'tvYoudianbi'", TextView.class);
    // The selectors are RadioButtons here, matching the field types declared in PayOldFragment.
    target.cbYoudian = Utils.findRequiredViewAsType(source, R.id.cb_youdian, "field 'cbYoudian'", RadioButton.class);
    // A single lookup serves both the field and the click listener; the description names both so
    // a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.rl_youdianbi, "field 'rlYoudianbi' and method 'onViewClicked'");
    target.rlYoudianbi = Utils.castView(view, R.id.rl_youdianbi, "field 'rlYoudianbi'", RelativeLayout.class);
    rlYoudianbiClickView = view;
    // The debouncing listener collapses rapid repeat clicks into one call of `onViewClicked`,
    // passing the clicked row so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatImg = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechatImg'", ImageView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhifubaoImg = Utils.findRequiredViewAsType(source, R.id.zhifubao_img, "field 'zhifubaoImg'", ImageView.class);
    target.tvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tvAli'", TextView.class);
    target.cbZhifubao = Utils.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'cbZhifubao'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onViewClicked'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    rlAliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOldFragment target = this.target;
    // `target` is nulled first, so any later `unbind` call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayMethod = null;
    target.imgYoudian = null;
    target.tvYoudianbi = null;
    target.cbYoudian = null;
    target.rlYoudianbi = null;
    target.wechatImg = null;
    target.tvWx = null;
    target.cbWechat = null;
    target.rlWx = null;
    target.zhifubaoImg = null;
    target.tvAli = null;
    target.cbZhifubao = null;
    target.rlAli = null;

    // Removing the listeners breaks their references to the fragment through the anonymous classes
    // before the view fields are dropped.
    rlYoudianbiClickView.setOnClickListener(null);
    rlYoudianbiClickView = null;
    rlWxClickView.setOnClickListener(null);
    rlWxClickView = null;
    rlAliClickView.setOnClickListener(null);
    rlAliClickView = null;
  }
}
