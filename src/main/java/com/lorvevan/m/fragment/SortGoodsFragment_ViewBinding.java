/*
 * Connects a SortGoodsFragment to its layout: the constructor finds each view by id, casts it into
 * the fragment's fields, and routes clicks on tvOp1, tvOp2 and llOp3 to the fragment's one
 * onViewClicked handler. unbind reverses this. The three clickable views are also kept here, so
 * unbind can still detach their listeners after the fragment fields are nulled. Construct once per
 * inflated view and call unbind once.
 */
package com.lorvevan.m.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stone.persistent.recyclerview.library.ChildRecyclerView;
import com.lorvevan.m.R;

public class SortGoodsFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private SortGoodsFragment target;

  private View tvOp1View;

  private View tvOp2View;

  private View llOp3View;

  public SortGoodsFragment_ViewBinding(final SortGoodsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // so the layout and these fields must stay in step.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ChildRecyclerView.class);
    target.imgGoTop = Utils.findRequiredViewAsType(source, R.id.img_go_top, "field 'imgGoTop'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_op1, "field 'tvOp1' and method 'onViewClicked'");
    target.tvOp1 = Utils.castView(view, R.id.tv_op1, "field 'tvOp1'", TextView.class);
    tvOp1View = view;
    // The debouncing listener collapses rapid repeated taps, so onViewClicked is not run twice for
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_op2, "field 'tvOp2' and method 'onViewClicked'");
    target.tvOp2 = Utils.castView(view, R.id.tv_op2, "field 'tvOp2'", TextView.class);
    tvOp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvOp3 and imgTop are bound as fields only and get no click handler here.
    target.tvOp3 = Utils.findRequiredViewAsType(source, R.id.tv_op3, "field 'tvOp3'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_op3, "field 'llOp3' and method 'onViewClicked'");
    target.llOp3 = Utils.castView(view, R.id.ll_op3, "field 'llOp3'", LinearLayout.class);
    llOp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SortGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.imgGoTop = null;
    target.tvOp1 = null;
    target.tvOp2 = null;
    target.tvOp3 = null;
    target.imgTop = null;
    target.llOp3 = null;

    // Clearing the listeners stops the views from holding the anonymous classes, which still
    // capture the old target.
    tvOp1View.setOnClickListener(null);
    tvOp1View = null;
    tvOp2View.setOnClickListener(null);
    tvOp2View = null;
    llOp3View.setOnClickListener(null);
    llOp3View = null;
  }
}
