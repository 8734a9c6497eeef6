/*
 * Binds the image view of a W2HImageAdapter row holder by id, and unbind nulls it. Calling unbind
 * a second time throws IllegalStateException.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class W2HImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private W2HImageAdapter.ViewHolder target;

  public W2HImageAdapter$ViewHolder_ViewBinding(W2HImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no img view of ImageView type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    W2HImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
