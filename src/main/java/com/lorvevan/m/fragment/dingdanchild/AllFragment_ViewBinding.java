/*
 * Wires AllFragment's RecyclerView from the inflated view tree and releases it on unbind.
 */
package com.lorvevan.m.fragment.dingdanchild;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class AllFragment_ViewBinding implements Unbinder {
  private AllFragment target;

  public AllFragment_ViewBinding(AllFragment target, View source) {
    this.target = target;

    target.dingdanAllRv = Utils.findRequiredViewAsType(source, R.id.dingdan_all_rv, "field 'dingdanAllRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllFragment target = this.target;
    // A second unbind throws here, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanAllRv = null;
  }
}
