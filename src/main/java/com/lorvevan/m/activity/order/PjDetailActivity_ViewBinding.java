/*
 * Binds PjDetailActivity's fields and its back-button click. The constructor finds each required
 * view by id, casts it, and wires img_back to target.onClick. unbind nulls the fields, removes
 * that listener and clears the target, so it can run only once.
 */
package com.lorvevan.m.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class PjDetailActivity_ViewBinding implements Unbinder {
  private PjDetailActivity target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the field itself has been
   * nulled.
   */
  private View viewSource;

  public PjDetailActivity_ViewBinding(PjDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PjDetailActivity_ViewBinding(final PjDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both bindings
    // in its error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewSource = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then forwards the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PjDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.rvImgs = null;

    // Removing the listener drops its reference to the activity held through the anonymous class.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
