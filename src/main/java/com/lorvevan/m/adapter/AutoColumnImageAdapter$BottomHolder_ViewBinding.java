/*
 * Binds the bottom holder of the image adapter to its item view. The constructor looks up four
 * child views by id and stores them in the holder's fields, and unbind clears those fields again.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class AutoColumnImageAdapter$BottomHolder_ViewBinding implements Unbinder {
  private AutoColumnImageAdapter.BottomHolder target;

  public AutoColumnImageAdapter$BottomHolder_ViewBinding(AutoColumnImageAdapter.BottomHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the item view or the view found has a
    // different type, so the layout must contain all four ids.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoColumnImageAdapter.BottomHolder target = this.target;
    // unbind works only once per binding, because the first call nulls the target and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
