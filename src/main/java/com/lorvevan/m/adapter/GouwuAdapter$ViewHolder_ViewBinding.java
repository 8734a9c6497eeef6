/*
 * Connects a store-group holder to its views. The constructor resolves the store name text, the
 * nested list and the wrapping linear layout by id from the item view, and unbind clears all three
 * fields.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class GouwuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GouwuAdapter.ViewHolder target;

  public GouwuAdapter$ViewHolder_ViewBinding(GouwuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GouwuAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected with an exception, since the first call drops the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.mRlv = null;
    target.ll = null;
  }
}
