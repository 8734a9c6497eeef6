/*
 * Looks up each view of a message row by its resource id and stores it in the matching field of
 * MsgBigAdapter.ViewHolder, then clears those fields on unbind. The constructor does every lookup
 * at once from the row's root view. unbind works only once: it nulls target first, so a second
 * call finds it null and throws IllegalStateException.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class MsgBigAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgBigAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception that names the field if source lacks the id or the view found
   * is not of the given class.
   */
  public MsgBigAdapter$ViewHolder_ViewBinding(MsgBigAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgLabel = Utils.findRequiredViewAsType(source, R.id.img_label, "field 'imgLabel'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llDo = Utils.findRequiredViewAsType(source, R.id.ll_do, "field 'llDo'", LinearLayout.class);
    // red is fetched as a plain View with no class check, matching its View-typed field.
    target.red = Utils.findRequiredView(source, R.id.red, "field 'red'");
  }

  @Override
  public void unbind() {
    MsgBigAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActive = null;
    target.tvName = null;
    target.tvTime = null;
    target.img = null;
    target.imgLabel = null;
    target.tvDes = null;
    target.llDo = null;
    target.red = null;
  }
}
