/*
 * Binds a card row holder to its item view. The constructor looks up eleven views by id: the root
 * frame, a round logo, text views for name, face value, time range, description and the two parts
 * of the balance, plus detail, background and checkbox images. unbind nulls each field. Every
 * lookup throws if its id is absent or the view has another type, so the row layout must contain
 * all eleven. Calling unbind a second time throws.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;
import com.lorvevan.m.widget.CircleImageView;

public class CardUseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardUseAdapter.ViewHolder target;

  public CardUseAdapter$ViewHolder_ViewBinding(CardUseAdapter.ViewHolder target, View source) {
    this.target = target;

    // The root frame is the view the adapter uses as the tap target for selecting a card.
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoneyBefore = Utils.findRequiredViewAsType(source, R.id.tv_money_before, "field 'tvMoneyBefore'", TextView.class);
    target.tvMoneyAfter = Utils.findRequiredViewAsType(source, R.id.tv_money_after, "field 'tvMoneyAfter'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    // The view with id cb is stored in the field cbImg, so the field name and the id differ here.
    target.cbImg = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cbImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardUseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoot = null;
    target.imgLogo = null;
    target.tvName = null;
    target.tvMoney = null;
    target.imgDetail = null;
    target.tvTime = null;
    target.tvMoneyBefore = null;
    target.tvMoneyAfter = null;
    target.tvDes = null;
    target.imgBg = null;
    target.cbImg = null;
  }
}
