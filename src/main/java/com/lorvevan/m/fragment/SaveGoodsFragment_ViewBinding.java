/*
 * Binds the RecyclerView and SmartRefreshLayout of SaveGoodsFragment's layout to its fields, and
 * nulls them in `unbind`. The lookups fail if either id is missing or has another type. `unbind`
 * must be called only once.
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

public class SaveGoodsFragment_ViewBinding implements Unbinder {
  private SaveGoodsFragment target;

  @UiThread
  public SaveGoodsFragment_ViewBinding(SaveGoodsFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveGoodsFragment target = this.target;
    // A second call throws, because `target` was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
