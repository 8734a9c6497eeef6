/*
 * Binds the seven views of one PjAdapter2.ViewHolder row (avatar, name, time, content, image grid,
 * tv_jb text and rating bar) to the holder's fields, and nulls them again on unbind.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shehuan.niv.NiceImageView;
import com.lorvevan.m.R;

public class PjAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private PjAdapter2.ViewHolder target;

  public PjAdapter2$ViewHolder_ViewBinding(PjAdapter2.ViewHolder target, View source) {
    this.target = target;

    // Each id is required; a missing view or one of another type throws an exception that names
    // the field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.tv_jb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tv_jb'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", RatingBar.class);
  }

  @Override
  public void unbind() {
    PjAdapter2.ViewHolder target = this.target;
    // Only the first unbind proceeds; a repeated call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rvImgs = null;
    target.tv_jb = null;
    target.star = null;
  }
}
