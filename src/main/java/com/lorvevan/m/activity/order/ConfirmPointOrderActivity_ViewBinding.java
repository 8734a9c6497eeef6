/*
 * Binds the views of the point-order confirmation screen to fields of ConfirmPointOrderActivity
 * and routes taps on four views to its onClick method, following the ButterKnife view-binding
 * pattern. The constructor looks up each view by id under a root view, casts it to the field's
 * type and stores it on the activity, keeping a private reference to each clickable view. unbind
 * reverses this: it clears every activity field, then detaches the click listeners and drops those
 * references, so it must come after construction and may run only once.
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

public class ConfirmPointOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released, which unbind uses to reject a second call.
   */
  private ConfirmPointOrderActivity target;

  /**
   * Kept only for the views that got a click listener, so unbind can remove each listener; views
   * bound merely as fields need no such reference.
   */
  private View imgBackView;
  private View tvAddView;
  private View llAddrView;
  private View tvConfirmView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's inflated layout, and the content must already be set.
   */
  public ConfirmPointOrderActivity_ViewBinding(ConfirmPointOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmPointOrderActivity_ViewBinding(final ConfirmPointOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the quoted text
    // names the field and method in that message; one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // rapid double tap calls onClick once; the tapped view is forwarded so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, failing with an exception that
    // names the field if the view is missing or of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addr, "field 'llAddr' and method 'onClick'");
    target.llAddr = Utils.castView(view, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
    llAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvGoodPrice'", TextView.class);
    target.tvSavePrice = Utils.findRequiredViewAsType(source, R.id.tv_save_price, "field 'tvSavePrice'", TextView.class);
    target.tvEmsPrice = Utils.findRequiredViewAsType(source, R.id.tv_ems_price, "field 'tvEmsPrice'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvJdTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvJdTips'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.llEms = Utils.findRequiredViewAsType(source, R.id.ll_ems, "field 'llEms'", LinearLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvUserPoint = Utils.findRequiredViewAsType(source, R.id.tv_user_point, "field 'tvUserPoint'", TextView.class);
    target.tvUsePoint = Utils.findRequiredViewAsType(source, R.id.tv_use_point, "field 'tvUsePoint'", TextView.class);
    target.tvPriceYuan = Utils.findRequiredViewAsType(source, R.id.tv_price_yuan, "field 'tvPriceYuan'", TextView.class);
    target.llPointMoney = Utils.findRequiredViewAsType(source, R.id.ll_point_money, "field 'llPointMoney'", LinearLayout.class);
    target.tvPointMoney = Utils.findRequiredViewAsType(source, R.id.tv_point_money, "field 'tvPointMoney'", TextView.class);
    target.tvJfMoney = Utils.findRequiredViewAsType(source, R.id.tv_jf_money, "field 'tvJfMoney'", TextView.class);
    // The confirm button has no field on the activity; it is looked up only to attach the click
    // handler, which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmPointOrderActivity target = this.target;
    // this.target is nulled right after this check, so any later call fails here instead of
    // touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding the activity holds no view references, so code that reads these fields later
    // gets null.
    target.mImgBack = null;
    target.mTvTitle = null;
    target.rv = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.tvAdd = null;
    target.llAddr = null;
    target.tvGoodPrice = null;
    target.tvSavePrice = null;
    target.tvEmsPrice = null;
    target.tvOrderPrice = null;
    target.tvServicePrice = null;
    target.tvJdTips = null;
    target.tvYuan = null;
    target.llPoint = null;
    target.llSave = null;
    target.llService = null;
    target.llEms = null;
    target.tvPoint = null;
    target.tvUserPoint = null;
    target.tvUsePoint = null;
    target.tvPriceYuan = null;
    target.llPointMoney = null;
    target.tvPointMoney = null;
    target.tvJfMoney = null;

    // Listeners are removed before the references are dropped, since each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llAddrView.setOnClickListener(null);
    llAddrView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
