/*
 * Binds the five views of a pay-record row holder to the views with matching ids in the inflated
 * row, failing if any is absent. unbind() releases them, clearing the holder reference first so
 * that a second call throws instead of running twice.
 */
package com.lorvevan.m.adapter.refund_adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class YXDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YXDetailAdapter.ViewHolder target;

  public YXDetailAdapter$ViewHolder_ViewBinding(YXDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvYu = Utils.findRequiredViewAsType(source, R.id.tv_yu, "field 'tvYu'", TextView.class);
    // The divider is taken as a plain View, so its type is not checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    YXDetailAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvYu = null;
    target.line = null;
  }
}
