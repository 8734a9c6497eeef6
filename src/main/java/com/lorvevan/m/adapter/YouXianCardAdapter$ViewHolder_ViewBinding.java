/*
 * Looks up each view of a YouXianCardAdapter row by its resource id and stores it in the matching
 * holder field, then clears those fields on unbind. The constructor must run before unbind. A
 * second unbind call throws, because the first one nulls the target reference.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class YouXianCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YouXianCardAdapter.ViewHolder target;

  public YouXianCardAdapter$ViewHolder_ViewBinding(YouXianCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is missing from source or
    // the view has another type, so the row layout must contain all seven ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgStutus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStutus'", ImageView.class);
    // bg is fetched as a plain View, so no type check applies to it.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    YouXianCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
    target.imgDetail = null;
    target.tvTime = null;
    target.imgBg = null;
    target.imgStutus = null;
    target.bg = null;
  }
}
