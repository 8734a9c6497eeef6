/*
 * Binds the top holder of the image adapter to its item view. The constructor looks up an image,
 * three text views and a rating bar by id, and unbind clears them all.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class AutoColumnImageAdapter$TopHolder_ViewBinding implements Unbinder {
  private AutoColumnImageAdapter.TopHolder target;

  public AutoColumnImageAdapter$TopHolder_ViewBinding(AutoColumnImageAdapter.TopHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so the header layout
    // must hold all five views, including the rating bar.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", RatingBar.class);
  }

  @Override
  public void unbind() {
    AutoColumnImageAdapter.TopHolder target = this.target;
    // Clearing the target first makes any second unbind call fail here rather than null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.star = null;
  }
}
