/*
 * Connects each view field of the refund row holder to the view with the matching id inside the
 * inflated row, and later releases those fields. Every lookup is required, so the source view must
 * contain all fourteen ids with the expected widget types. The constructor and unbind() form a
 * pair: unbind clears the stored holder before nulling its fields, so a second unbind call is
 * rejected.
 */
package com.lorvevan.m.adapter.refund_adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class RefoundListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, and that null is how a repeated unbind is
   * detected.
   */
  private RefoundListAdapter.ViewHolder target;

  public RefoundListAdapter$ViewHolder_ViewBinding(RefoundListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The required lookups fail here, naming the field in the message, when an id is missing or
    // has the wrong type, rather than leaving a null field to crash later during binding.
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    // view and views are taken as plain View with no type check, unlike the typed lookups around
    // them.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.imgRefund = Utils.findRequiredViewAsType(source, R.id.img_refund, "field 'imgRefund'", ImageView.class);
    target.tvRefundTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_title, "field 'tvRefundTitle'", TextView.class);
    target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    target.tvRefundTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_total_number, "field 'tvRefundTotalNumber'", TextView.class);
    target.tvRefundTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_total_price, "field 'tvRefundTotalPrice'", TextView.class);
    target.btRefundDetail = Utils.findRequiredViewAsType(source, R.id.bt_refund_detail, "field 'btRefundDetail'", Button.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", TextView.class);
  }

  @Override
  public void unbind() {
    RefoundListAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer holds the
    // holder.
    this.target = null;

    target.tvRefund = null;
    target.view = null;
    target.imgRefund = null;
    target.tvRefundTitle = null;
    target.tvRefundNumber = null;
    target.tvRefundPrice = null;
    target.views = null;
    target.tvRefundTotalNumber = null;
    target.tvRefundTotalPrice = null;
    target.btRefundDetail = null;
    target.rl = null;
    target.imgYoudian = null;
    target.tvGuige = null;
    target.btnDel = null;
  }
}
