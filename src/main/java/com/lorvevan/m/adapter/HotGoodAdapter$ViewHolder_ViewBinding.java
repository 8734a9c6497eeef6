/*
 * Connects a HotGoodAdapter.ViewHolder to its small-layout row. img, tvName and root are found by
 * id under source, type-checked and stored in the holder, failing at once if the layout lacks one.
 * unbind clears them and drops the holder, so only its first call succeeds and a second throws.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class HotGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotGoodAdapter.ViewHolder target;

  public HotGoodAdapter$ViewHolder_ViewBinding(HotGoodAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HotGoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.root = null;
  }
}
