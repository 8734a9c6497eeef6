/*
 * Wires a function-tile holder to its views. The constructor looks up the image and text views by
 * id inside the item view and stores them in the holder's fields. unbind later nulls those fields
 * so the holder no longer references the views.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class FunctionHomeAdapter$FunctionViewHolder_ViewBinding implements Unbinder {
  private FunctionHomeAdapter.FunctionViewHolder target;

  public FunctionHomeAdapter$FunctionViewHolder_ViewBinding(FunctionHomeAdapter.FunctionViewHolder target,
      View source) {
    this.target = target;

    target.homeFunctionImg = Utils.findRequiredViewAsType(source, R.id.home_function_img, "field 'homeFunctionImg'", ImageView.class);
    target.homeFunctionTv = Utils.findRequiredViewAsType(source, R.id.home_function_tv, "field 'homeFunctionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FunctionHomeAdapter.FunctionViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeFunctionImg = null;
    target.homeFunctionTv = null;
  }
}
