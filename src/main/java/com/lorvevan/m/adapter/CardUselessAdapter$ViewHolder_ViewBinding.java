/*
 * Connects the ten view fields of CardUselessAdapter.ViewHolder to views found by id in an item
 * layout, and clears them again. The constructor fills the holder before its fields are read, and
 * unbind may then run once; the target field is the only state and tells whether bindings are
 * still live.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;
import com.lorvevan.m.widget.CircleImageView;

public class CardUselessAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private CardUselessAdapter.ViewHolder target;

  public CardUselessAdapter$ViewHolder_ViewBinding(CardUselessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches under source and throws if the id is absent or the view is not the
    // requested class, so a layout missing any of these ten ids fails when the holder is created,
    // not when a row is bound.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoneyBefore = Utils.findRequiredViewAsType(source, R.id.tv_money_before, "field 'tvMoneyBefore'", TextView.class);
    target.tvMoneyAfter = Utils.findRequiredViewAsType(source, R.id.tv_money_after, "field 'tvMoneyAfter'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgStutus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStutus'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardUselessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the item's views.
    target.imgLogo = null;
    target.tvName = null;
    target.tvMoney = null;
    target.imgDetail = null;
    target.tvTime = null;
    target.tvMoneyBefore = null;
    target.tvMoneyAfter = null;
    target.tvDes = null;
    target.imgBg = null;
    target.imgStutus = null;
  }
}
