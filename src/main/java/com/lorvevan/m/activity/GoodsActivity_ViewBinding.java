/*
 * Binds GoodsActivity's annotated fields to views found by id, and routes taps on seven of those
 * views to the activity's onClick or onViewClicked. The views with click handlers are also kept in
 * fields of their own, so unbind can detach their listeners after nulling the activity's fields.
 * Construction must happen after the layout is set, and unbind may run only once.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;

public class GoodsActivity_ViewBinding implements Unbinder {
  private GoodsActivity target;

  private View rlSearchView;
  private View etView;
  private View imgBackView;
  private View rlShopView;
  private View tvOp1View;
  private View tvOp2View;
  private View llOp3View;

  public GoodsActivity_ViewBinding(GoodsActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required-view lookups throw if the id is missing from the layout, or if the
    // view is of the wrong type, so layout changes surface here at bind time.
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    // Stored as a plain View, so any view type may carry this id.
    target.rlSearch = view;
    rlSearchView = view;
    // The debouncing listener drops a click that follows too closely after another one, which
    // stops quick double taps from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'onClick'");
    target.et = Utils.castView(view, R.id.et, "field 'et'", EditText.class);
    etView = view;
    // The search bar and the edit field share one handler, and onClick routes both ids to the
    // search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onViewClicked'");
    target.rlShop = Utils.castView(view, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
    rlShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvNum'", TextView.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'rlRoot'", RelativeLayout.class);
    target.imgGoTop = Utils.findRequiredViewAsType(source, R.id.img_go_top, "field 'imgGoTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_op1, "field 'tvOp1' and method 'onViewClicked'");
    target.tvOp1 = Utils.castView(view, R.id.tv_op1, "field 'tvOp1'", TextView.class);
    tvOp1View = view;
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
    target.llOp = Utils.findRequiredViewAsType(source, R.id.ll_op, "field 'llOp'", LinearLayout.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsActivity target = this.target;
    // A second unbind hits this check because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQr = null;
    target.rlSearch = null;
    target.et = null;
    target.imgBack = null;
    target.rlShop = null;
    target.tvNum = null;
    target.imgShop = null;
    target.rlRoot = null;
    target.imgGoTop = null;
    target.tvOp1 = null;
    target.tvOp2 = null;
    target.tvOp3 = null;
    target.imgTop = null;
    target.llOp3 = null;
    target.llOp = null;
    target.sm = null;
    target.mRv = null;

    // Listeners are removed through the saved views, not the activity's fields, which were just
    // cleared above.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    etView.setOnClickListener(null);
    etView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlShopView.setOnClickListener(null);
    rlShopView = null;
    tvOp1View.setOnClickListener(null);
    tvOp1View = null;
    tvOp2View.setOnClickListener(null);
    tvOp2View = null;
    llOp3View.setOnClickListener(null);
    llOp3View = null;
  }
}
