/*
 * Looks up the image, text and frame views of a MyHolder row by id and stores them in the holder.
 * Utils.findRequiredViewAsType fails at once if a view is missing or of the wrong type. unbind
 * nulls all three fields and the target, and a second call throws IllegalStateException.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class PopCateAdapter$MyHolder_ViewBinding implements Unbinder {
  private PopCateAdapter.MyHolder target;

  public PopCateAdapter$MyHolder_ViewBinding(PopCateAdapter.MyHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PopCateAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv = null;
    target.fl = null;
  }
}
