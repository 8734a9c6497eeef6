/*
 * Wires the category fragment's fields to views in its layout by id. Each lookup fails if a
 * required view is missing or has the wrong type. The search bar, the search field and the arrow
 * text all get debounced listeners that forward clicks to the fragment's `onClick`. `unbind`
 * clears those fields and detaches the listeners, and it may run only once.
 */
package com.lorvevan.m.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvevan.m.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class FenLeiFragment_ViewBinding implements Unbinder {
  private FenLeiFragment target;

  /**
   * The three clickable views are kept here so that `unbind` can remove their listeners after the
   * fragment's own fields have been nulled.
   */
  private View rlSearchView;
  private View etView;
  private View tvArrView;

  public FenLeiFragment_ViewBinding(final FenLeiFragment target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'llRoot'", LinearLayout.class);
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = view;
    rlSearchView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'onClick'");
    target.et = Utils.castView(view, R.id.et, "field 'et'", EditText.class);
    etView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.secondTab = Utils.findRequiredViewAsType(source, R.id.femlei_vtl, "field 'secondTab'", VerticalTabLayout.class);
    target.firstTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'firstTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_arr, "field 'tvArr' and method 'onClick'");
    target.tvArr = Utils.castView(view, R.id.tv_arr, "field 'tvArr'", TextView.class);
    tvArrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FenLeiFragment target = this.target;
    // A second call finds `target` already null and throws, because bindings are single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.imgQr = null;
    target.rlSearch = null;
    target.et = null;
    target.secondTab = null;
    target.firstTab = null;
    target.tvArr = null;
    target.container = null;

    // Detaching the listeners stops them from calling back into the fragment after the views are
    // released.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    etView.setOnClickListener(null);
    etView = null;
    tvArrView.setOnClickListener(null);
    tvArrView = null;
  }
}
