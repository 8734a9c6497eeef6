/*
 * Binds the single image view of an image-row holder by id, and unbind clears it. A second unbind
 * call throws because the target is already null.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class AutoColumnImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutoColumnImageAdapter.ViewHolder target;

  public AutoColumnImageAdapter$ViewHolder_ViewBinding(AutoColumnImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutoColumnImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
