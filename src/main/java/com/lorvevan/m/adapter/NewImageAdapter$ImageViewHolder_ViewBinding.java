/*
 * Finds the image view, delete button and add-slot layout of an upload cell by id and stores them
 * in NewImageAdapter.ImageViewHolder, whose constructor calls ButterKnife.bind. unbind nulls
 * target before clearing the fields, so a second call throws IllegalStateException.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class NewImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private NewImageAdapter.ImageViewHolder target;

  public NewImageAdapter$ImageViewHolder_ViewBinding(NewImageAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    // ll_add must be a LinearLayout; any other view class at that id makes the lookup throw.
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewImageAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_content = null;
    target.iv_delete = null;
    target.llAdd = null;
  }
}
