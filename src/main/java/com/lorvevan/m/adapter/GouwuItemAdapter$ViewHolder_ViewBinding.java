/*
 * Attaches five of the goods row's views to a GouwuItemAdapter.ViewHolder by id and releases them
 * in unbind. The holder's other views are found by its own constructor, not here.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class GouwuItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GouwuItemAdapter.ViewHolder target;

  public GouwuItemAdapter$ViewHolder_ViewBinding(GouwuItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain each id with the expected view type
    // or construction fails.
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvSprice = Utils.findRequiredViewAsType(source, R.id.tv_sprice, "field 'tvSprice'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GouwuItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws rather than clearing the fields twice.
    this.target = null;

    target.imgYoudian = null;
    target.tvGuige = null;
    target.tvSprice = null;
    target.rl = null;
    target.rlRight = null;
  }
}
