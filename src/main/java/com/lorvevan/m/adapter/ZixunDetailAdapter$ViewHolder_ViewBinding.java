/*
 * Binds the reply text view and the image list of a ZixunDetailAdapter row by id, and releases
 * both on unbind. Unbinding twice throws, since the first call nulls the target.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class ZixunDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZixunDetailAdapter.ViewHolder target;

  public ZixunDetailAdapter$ViewHolder_ViewBinding(ZixunDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContentBack = Utils.findRequiredViewAsType(source, R.id.tv_content_back, "field 'tvContentBack'", TextView.class);
    // The view found for rv_response_img must be a RecyclerView, or the lookup throws with the
    // field name.
    target.rvResponseImg = Utils.findRequiredViewAsType(source, R.id.rv_response_img, "field 'rvResponseImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZixunDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentBack = null;
    target.rvResponseImg = null;
  }
}
