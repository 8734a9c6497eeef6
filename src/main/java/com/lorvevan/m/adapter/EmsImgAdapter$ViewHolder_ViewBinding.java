/*
 * Binds the single ImageView of EmsImgAdapter.ViewHolder from an item_ems_img row by id and clears
 * it on unbind; calling unbind twice throws.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class EmsImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as released.
   */
  private EmsImgAdapter.ViewHolder target;

  public EmsImgAdapter$ViewHolder_ViewBinding(EmsImgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    EmsImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
