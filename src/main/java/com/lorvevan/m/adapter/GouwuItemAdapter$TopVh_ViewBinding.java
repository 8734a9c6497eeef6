/*
 * Wires the header row's views into a GouwuItemAdapter.TopVh and later detaches them. The
 * constructor looks up each view by id inside the given root and stores it in the matching holder
 * field. unbind nulls those fields and the stored target, so it can succeed only once per binding
 * object.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class GouwuItemAdapter$TopVh_ViewBinding implements Unbinder {
  private GouwuItemAdapter.TopVh target;

  public GouwuItemAdapter$TopVh_ViewBinding(GouwuItemAdapter.TopVh target, View source) {
    this.target = target;

    // Each lookup is required: if the view is missing or has another type, construction stops with
    // an error that names the quoted field.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mCb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
    target.mTvActiveType = Utils.findRequiredViewAsType(source, R.id.tv_active_type, "field 'mTvActiveType'", TextView.class);
    target.mTvTogether = Utils.findRequiredViewAsType(source, R.id.tv_together, "field 'mTvTogether'", TextView.class);
    target.mImg_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImg_back'", ImageView.class);
    target.mImg_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImg_delete'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GouwuItemAdapter.TopVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind reaches the exception above instead
    // of running again.
    this.target = null;

    target.llTop = null;
    target.mCb = null;
    target.mTvActive = null;
    target.mTvActiveType = null;
    target.mTvTogether = null;
    target.mImg_back = null;
    target.mImg_delete = null;
    target.llRight = null;
  }
}
