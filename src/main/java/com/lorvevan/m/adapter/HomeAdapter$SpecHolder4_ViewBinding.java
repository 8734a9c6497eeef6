/*
 * Binds the two-column special goods list of a SpecHolder4 and clears it on unbind.
 */
package com.lorvevan.m.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class HomeAdapter$SpecHolder4_ViewBinding implements Unbinder {
  private HomeAdapter.SpecHolder4 target;

  public HomeAdapter$SpecHolder4_ViewBinding(HomeAdapter.SpecHolder4 target, View source) {
    this.target = target;

    // The generic R.id.rv id is shared with other holders; here it is found in the home_spec4
    // layout.
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvSpec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.SpecHolder4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a repeated unbind throw.
    this.target = null;

    target.rvSpec = null;
  }
}
