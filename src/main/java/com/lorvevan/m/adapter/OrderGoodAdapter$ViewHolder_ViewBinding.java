/*
 * Wires the eleven row views of an OrderGoodAdapter.ViewHolder to its fields, and later releases
 * them. The constructor finds each required view by id under the source view and casts it to the
 * field's type. unbind clears the same fields and drops the holder, after which the binding cannot
 * be used again.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class OrderGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's null check relies on this to reject a second
   * call.
   */
  private OrderGoodAdapter.ViewHolder target;

  @UiThread
  public OrderGoodAdapter$ViewHolder_ViewBinding(OrderGoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every id must be present with a matching view type, otherwise the lookup throws with the
    // field name in its message and the holder is never built. So item_order_detail_good needs all
    // eleven ids.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnRequest = Utils.findRequiredViewAsType(source, R.id.btn_request, "field 'btnRequest'", Button.class);
    target.tvRequestStatus = Utils.findRequiredViewAsType(source, R.id.tv_request_status, "field 'tvRequestStatus'", TextView.class);
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.llEms = Utils.findRequiredViewAsType(source, R.id.ll_ems, "field 'llEms'", LinearLayout.class);
    target.tvEms = Utils.findRequiredViewAsType(source, R.id.tv_ems, "field 'tvEms'", TextView.class);
    target.tvEms2 = Utils.findRequiredViewAsType(source, R.id.tv_ems2, "field 'tvEms2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.btnRequest = null;
    target.tvRequestStatus = null;
    target.imgYoudian = null;
    target.tvGuige = null;
    target.llEms = null;
    target.tvEms = null;
    target.tvEms2 = null;
  }
}
