/*
 * Attaches ConfirmOrderActivity's order confirmation layout to its fields. Four click targets are
 * wired to one shared onClick through debounced listeners and kept here for unbind. unbind clears
 * the activity's view fields, detaches those listeners, and fails if it is called twice.
 */
package com.lorvevan.m.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

/**
 * Binds the order confirmation views onto ConfirmOrderActivity and routes tv_confirm, img_back,
 * ll_addr and tv_add to its onClick. unbind clears them and may run only once.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings were already cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * These are kept only so unbind can remove their listeners. tv_confirm has no field on the
   * activity, so this is its only reference.
   */
  private View tvConfirmView;
  private View imgBackView;
  private View llAddrView;
  private View tvAddView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast for its field, remembered for unbind, and then
    // wired. Any missing id or wrong type throws during binding.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    // The id tv_price fills the field tvGoodPrice, so renaming either one requires changing this
    // line.
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvGoodPrice'", TextView.class);
    target.tvEmsPrice = Utils.findRequiredViewAsType(source, R.id.tv_ems_price, "field 'tvEmsPrice'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_addr, "field 'llAddr' and method 'onClick'");
    target.llAddr = Utils.castView(view, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
    llAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_add and ll_addr both route to the same onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvSavePrice = Utils.findRequiredViewAsType(source, R.id.tv_save_price, "field 'tvSavePrice'", TextView.class);
    // The id tv_tips fills the field tvJdTips.
    target.tvJdTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvJdTips'", TextView.class);
    // tv_confirm is bound only as a click target and gets no field.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no views after
    // unbinding.
    target.mImgBack = null;
    target.mTvTitle = null;
    target.llService = null;
    target.rv = null;
    target.tvServicePrice = null;
    target.tvGoodPrice = null;
    target.tvEmsPrice = null;
    target.tvOrderPrice = null;
    target.llAddr = null;
    target.tvAdd = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.tvSavePrice = null;
    target.tvJdTips = null;

    // Listeners are detached before the references are dropped, so these views no longer reach the
    // activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llAddrView.setOnClickListener(null);
    llAddrView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
