/*
 * Binds RefoundListActivity's view fields from the given root, which is the window's decor view by
 * default, and wires the back image to onViewClicked. unbind clears both the fields and that click
 * listener.
 */
package com.lorvevan.m.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;

public class RefoundListActivity_ViewBinding implements Unbinder {
  private RefoundListActivity target;

  private View viewImgBack;

  public RefoundListActivity_ViewBinding(RefoundListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefoundListActivity_ViewBinding(final RefoundListActivity target, View source) {
    this.target = target;

    View view;
    // The back image is looked up once and kept in viewImgBack so that unbind can remove its click
    // listener later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.imgGoTop = Utils.findRequiredViewAsType(source, R.id.img_go_top, "field 'imgGoTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    RefoundListActivity target = this.target;
    // Unbinding twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.rv = null;
    target.srl = null;
    target.imgGoTop = null;

    // Removes the listener so the view no longer reaches the activity through it.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
