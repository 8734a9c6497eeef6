/*
 * Binds the nine views of one OrderGoodsAdapter.ConfirmRv row to that holder's fields and clears
 * them again. The constructor looks up each id under source and assigns the typed view. unbind
 * drops both the target reference and every field, so it may run only once per binding.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class OrderGoodsAdapter$ConfirmRv_ViewBinding implements Unbinder {
  private OrderGoodsAdapter.ConfirmRv target;

  public OrderGoodsAdapter$ConfirmRv_ViewBinding(OrderGoodsAdapter.ConfirmRv target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or holds
    // another view type, so the row layout must contain all nine ids.
    target.imgConfrim = Utils.findRequiredViewAsType(source, R.id.img_confrim, "field 'imgConfrim'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvConfirmPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_price, "field 'tvConfirmPrice'", TextView.class);
    target.tvConfirmNumber = Utils.findRequiredViewAsType(source, R.id.tv_confirm_number, "field 'tvConfirmNumber'", TextView.class);
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.llEms = Utils.findRequiredViewAsType(source, R.id.ll_ems, "field 'llEms'", LinearLayout.class);
    target.tvEms = Utils.findRequiredViewAsType(source, R.id.tv_ems, "field 'tvEms'", TextView.class);
    target.tvEms2 = Utils.findRequiredViewAsType(source, R.id.tv_ems2, "field 'tvEms2'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderGoodsAdapter.ConfirmRv target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgConfrim = null;
    target.tvConfirm = null;
    target.tvConfirmPrice = null;
    target.tvConfirmNumber = null;
    target.imgYoudian = null;
    target.tvGuige = null;
    target.llEms = null;
    target.tvEms = null;
    target.tvEms2 = null;
  }
}
