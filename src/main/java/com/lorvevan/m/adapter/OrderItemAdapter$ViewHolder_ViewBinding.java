/*
 * Wires the views of one order row into OrderItemAdapter.ViewHolder's fields and clears them
 * again; ButterKnife.bind in ViewHolder's constructor leads here, and unbind may run only once per
 * binding.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class OrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderItemAdapter.ViewHolder target;

  /**
   * Each lookup searches source by id and casts the view to the given class;
   * Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
   * is missing or the view has another type, so item_order_list must contain all ten ids.
   */
  public OrderItemAdapter$ViewHolder_ViewBinding(OrderItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrive = Utils.findRequiredViewAsType(source, R.id.tv_prive, "field 'tvPrive'", TextView.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDel'", Button.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", Button.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", Button.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // nulling the fields again.
    OrderItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.tvTime = null;
    target.tvLabel = null;
    target.rv = null;
    target.tvNum = null;
    target.tvPrive = null;
    target.tvSms = null;
    target.tvDel = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
