/*
 * Connects SaveShopsFragment's rv and srl fields to the views with those ids inside a given root
 * view, and unbind clears them again. Each binding object can unbind once; a second call throws.
 */
package com.lorvevan.m.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;

public class SaveShopsFragment_ViewBinding implements Unbinder {
  private SaveShopsFragment target;

  public SaveShopsFragment_ViewBinding(SaveShopsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SaveShopsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
