/*
 * Binds and releases the single image view of a RefoundImgAdapter row holder: the constructor
 * finds it by id and assigns it to the holder, and unbind drops it again, throwing if called
 * twice.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class RefoundImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefoundImgAdapter.ViewHolder target;

  public RefoundImgAdapter$ViewHolder_ViewBinding(RefoundImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    RefoundImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
