/*
 * Binds the seven views of one PjAdapter.ViewHolder row, from image and name through the rating
 * bar and its caption, to the holder's fields, and clears them on unbind. Every lookup is
 * required, so a row layout lacking any id or holding a different view type throws with the field
 * name.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PjAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PjAdapter.ViewHolder target;

  public PjAdapter$ViewHolder_ViewBinding(PjAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", AppCompatEditText.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", MaterialRatingBar.class);
    target.tv_star_des = Utils.findRequiredViewAsType(source, R.id.tv_star_des, "field 'tv_star_des'", TextView.class);
  }

  @Override
  public void unbind() {
    PjAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second call throw instead of repeating the work; after unbind
    // every view field of the holder is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.et = null;
    target.rvImgs = null;
    target.cb = null;
    target.star = null;
    target.tv_star_des = null;
  }
}
