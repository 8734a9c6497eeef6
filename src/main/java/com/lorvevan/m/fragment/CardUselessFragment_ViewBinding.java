/*
 * Binds the rv and srl fields of a CardUselessFragment to the views with those ids under the given
 * root, and nulls them on unbind. If a required view is absent, the constructor throws.
 */
package com.lorvevan.m.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;

public class CardUselessFragment_ViewBinding implements Unbinder {
  private CardUselessFragment target;

  @UiThread
  public CardUselessFragment_ViewBinding(CardUselessFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardUselessFragment target = this.target;
    // After one unbind, target is null, so any further call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
