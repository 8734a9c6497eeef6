/*
 * Looks up the banner image, inner list and root layout of a SpecialHomeAdapter.ItemSpecialRv4
 * holder by id and assigns them to its fields. unbind nulls them and releases the holder, so it
 * works only once.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shehuan.niv.NiceImageView;
import com.lorvevan.m.R;

public class SpecialHomeAdapter$ItemSpecialRv4_ViewBinding implements Unbinder {
  private SpecialHomeAdapter.ItemSpecialRv4 target;

  public SpecialHomeAdapter$ItemSpecialRv4_ViewBinding(SpecialHomeAdapter.ItemSpecialRv4 target,
      View source) {
    this.target = target;

    // Each id must be present and of the stated view type, otherwise this throws with the quoted
    // field name in its message.
    target.mItem_home_special_rv_rv = Utils.findRequiredViewAsType(source, R.id.item_home_special_rv_rv, "field 'mItem_home_special_rv_rv'", RecyclerView.class);
    target.mItem_home_special_rv_img = Utils.findRequiredViewAsType(source, R.id.item_home_special_rv_img, "field 'mItem_home_special_rv_img'", NiceImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SpecialHomeAdapter.ItemSpecialRv4 target = this.target;
    // Throwing on a null target turns a repeated unbind into an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem_home_special_rv_rv = null;
    target.mItem_home_special_rv_img = null;
    target.rlRoot = null;
  }
}
