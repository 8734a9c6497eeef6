/*
 * Connects IntegralActivity's view fields to the views in its layout and sends clicks on five of
 * those views to IntegralActivity.onClick. The one-argument constructor looks views up under the
 * activity window's decor view. The two-argument constructor looks up each id under source through
 * Utils, which fails when a required view is missing or has the wrong type. unbind undoes all of
 * this: it nulls each bound field on the target, detaches the five click listeners, and can run
 * only once.
 */
package com.lorvevan.m.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private IntegralActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's own
   * fields have been nulled.
   */
  private View imgBackView;

  private View imgActivityView;

  private View llAllView;

  private View llInView;

  private View llOutView;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.imgIntegral = Utils.findRequiredViewAsType(source, R.id.img_integral, "field 'imgIntegral'", ImageView.class);
    // Lookup and cast are separate steps because the same view also needs a click listener; the
    // description text names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before forwarding to
    // target.onClick, which chooses its action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
    target.rvIntegral = Utils.findRequiredViewAsType(source, R.id.rv_integral, "field 'rvIntegral'", RecyclerView.class);
    target.smlIntegral = Utils.findRequiredViewAsType(source, R.id.sml_integral, "field 'smlIntegral'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_activity, "field 'imgActivity' and method 'onClick'");
    target.imgActivity = Utils.castView(view, R.id.img_activity, "field 'imgActivity'", ImageView.class);
    imgActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgGoTop = Utils.findRequiredViewAsType(source, R.id.img_go_top, "field 'imgGoTop'", ImageView.class);
    target.barRoot = Utils.findRequiredViewAsType(source, R.id.bar_root, "field 'barRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_in, "field 'llIn' and method 'onClick'");
    target.llIn = Utils.castView(view, R.id.ll_in, "field 'llIn'", LinearLayout.class);
    llInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out, "field 'llOut' and method 'onClick'");
    target.llOut = Utils.castView(view, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    llOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'llTips'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second call to unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIntegral = null;
    target.imgBack = null;
    target.tvIntegralNumber = null;
    target.rvIntegral = null;
    target.smlIntegral = null;
    target.imgActivity = null;
    target.imgGoTop = null;
    target.barRoot = null;
    target.llAll = null;
    target.llIn = null;
    target.llOut = null;
    target.llTips = null;
    target.tvTips = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous click handlers.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgActivityView.setOnClickListener(null);
    imgActivityView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llInView.setOnClickListener(null);
    llInView = null;
    llOutView.setOnClickListener(null);
    llOutView = null;
  }
}
