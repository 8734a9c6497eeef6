/*
 * Binds the title text view and nested RecyclerView of a ThreeCateAdapter row holder by id, and
 * unbind nulls both once. A repeated unbind throws because the target is cleared before the
 * fields.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class ThreeCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThreeCateAdapter.ViewHolder target;

  public ThreeCateAdapter$ViewHolder_ViewBinding(ThreeCateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks an rv view or rv is not a RecyclerView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThreeCateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.rv = null;
  }
}
