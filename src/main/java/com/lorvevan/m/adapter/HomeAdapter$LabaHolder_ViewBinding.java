/*
 * Binds the single tips TextView of a LabaHolder and nulls it on unbind, following the ButterKnife
 * Unbinder contract.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class HomeAdapter$LabaHolder_ViewBinding implements Unbinder {
  private HomeAdapter.LabaHolder target;

  public HomeAdapter$LabaHolder_ViewBinding(HomeAdapter.LabaHolder target, View source) {
    this.target = target;

    // The cast is checked, so another view type under tv_tips fails here.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.LabaHolder target = this.target;
    // Makes unbind one-shot: a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
  }
}
