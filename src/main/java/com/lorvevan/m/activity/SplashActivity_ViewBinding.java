/*
 * Binds SplashActivity's eight layout views into its fields and sends clicks on tvStart, img and
 * rlNext to its onViewClicked. Each of those three views is also kept in a listener field, so
 * unbind can detach its listener after nulling the activity fields. A second unbind throws because
 * the target is already cleared.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;
import com.lorvevan.m.widget.CircleProgressBar;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvStartListenerView;
  private View imgListenerView;
  private View rlNextListenerView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, with the quoted field named in the message.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartListenerView = view;
    // The debounced click goes to the activity, which also runs its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cpb = Utils.findRequiredViewAsType(source, R.id.cpb, "field 'cpb'", CircleProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rlNext' and method 'onViewClicked'");
    target.rlNext = Utils.castView(view, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    rlNextListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llXieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    // tvPass is bound to the view with id pass; the activity's countdown handler writes the skip
    // text to it.
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'tvPass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Binding can be released only once; the target is cleared before the fields so a repeat call
    // fails right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.cb = null;
    target.tvAgree = null;
    target.img = null;
    target.cpb = null;
    target.rlNext = null;
    target.llXieyi = null;
    target.tvPass = null;

    // Removing each listener drops the anonymous class that captures the activity.
    tvStartListenerView.setOnClickListener(null);
    tvStartListenerView = null;
    imgListenerView.setOnClickListener(null);
    imgListenerView = null;
    rlNextListenerView.setOnClickListener(null);
    rlNextListenerView = null;
  }
}
