/*
 * Binds a card payment row holder to its item view. The constructor looks up four text views and a
 * divider by id, and unbind nulls them. Each lookup throws if its id is missing. A second unbind
 * call throws because the target is already cleared.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class CardPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardPayAdapter.ViewHolder target;

  public CardPayAdapter$ViewHolder_ViewBinding(CardPayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvYu = Utils.findRequiredViewAsType(source, R.id.tv_yu, "field 'tvYu'", TextView.class);
    // The divider is looked up as a plain View, so no type check is made for it and any view type
    // with that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    CardPayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvYu = null;
    target.line = null;
  }
}
