/*
 * Sets the fragment's three view fields to the views with matching ids under the given root, and
 * sets them back to null on unbind. The findRequiredViewAsType lookups fail, naming the field,
 * when a view is missing or has the wrong type.
 */
package com.lorvevan.m.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;

public class OptionListFragment_ViewBinding implements Unbinder {
  private OptionListFragment target;

  public OptionListFragment_ViewBinding(OptionListFragment target, View source) {
    this.target = target;

    target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rv_option_list, "field 'rvOptionList'", RecyclerView.class);
    target.smOptionList = Utils.findRequiredViewAsType(source, R.id.sm_option_list, "field 'smOptionList'", SmartRefreshLayout.class);
    target.imgGoTop = Utils.findRequiredViewAsType(source, R.id.img_go_top, "field 'imgGoTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    OptionListFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why OptionListFragment.hideLoading
    // checks smOptionList before using it.
    target.rvOptionList = null;
    target.smOptionList = null;
    target.imgGoTop = null;
  }
}
