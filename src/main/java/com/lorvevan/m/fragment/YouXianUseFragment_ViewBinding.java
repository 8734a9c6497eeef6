/*
 * Binds YouXianUseFragment's rv and srl fields to their views, throwing if either is missing or
 * has another type. unbind nulls both fields and rejects a second call.
 */
package com.lorvevan.m.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;

public class YouXianUseFragment_ViewBinding implements Unbinder {
  private YouXianUseFragment target;

  public YouXianUseFragment_ViewBinding(YouXianUseFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YouXianUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
