/*
 * Binds views of a GouwuFragment layout to the fragment's fields and sends clicks on six of those
 * views to the fragment's single onClick method. The constructor finds each view by id inside the
 * given root, casts it to the field's type and stores it on the target. For each clickable view it
 * also keeps its own reference, so the listener can be removed later. unbind reverses all of this
 * and may be called only once; after it, the fragment's bound view fields are null.
 */
package com.lorvevan.m.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;

public class GouwuFragment_ViewBinding implements Unbinder {
  private GouwuFragment target;

  /**
   * Each of the six ...ClickView fields holds the same view that got a listener in the
   * constructor, so unbind can still detach that listener after the target's fields have been
   * nulled.
   */
  private View shoppingDingweiClickView;

  private View jiesuanClickView;

  private View llEmptyClickView;

  private View imgBackClickView;

  private View tvDelClickView;

  private View llLoginClickView;

  /**
   * Lookups run in field order. If a required id is missing from source, or a view's type does not
   * match its field, ButterKnife's Utils throws at once, and the target is left partly bound.
   */
  public GouwuFragment_ViewBinding(final GouwuFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    // Clickable views are fetched once with findRequiredView and then cast, so the same View
    // object serves as both the field value and the listener owner.
    view = Utils.findRequiredView(source, R.id.shopping_dingwei, "field 'shoppingDingwei' and method 'onClick'");
    target.shoppingDingwei = Utils.castView(view, R.id.shopping_dingwei, "field 'shoppingDingwei'", TextView.class);
    shoppingDingweiClickView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches target.onClick only once. Because all six
    // views share one onClick, the fragment can only tell them apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mCbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    target.shoppingHeji = Utils.findRequiredViewAsType(source, R.id.shopping_heji, "field 'shoppingHeji'", TextView.class);
    target.shoppingPrice = Utils.findRequiredViewAsType(source, R.id.shopping_price, "field 'shoppingPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiesuan, "field 'jiesuan' and method 'onClick'");
    target.jiesuan = Utils.castView(view, R.id.jiesuan, "field 'jiesuan'", Button.class);
    jiesuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.shoppingLl = Utils.findRequiredViewAsType(source, R.id.shopping_ll, "field 'shoppingLl'", RelativeLayout.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onClick'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    llEmptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTitle'", RelativeLayout.class);
    target.imgGoTop = Utils.findRequiredViewAsType(source, R.id.img_go_top, "field 'imgGoTop'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onClick'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    llLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GouwuFragment target = this.target;
    // A second unbind call finds target null and fails here instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so once unbind returns this binding holds no reference
    // to the fragment.
    this.target = null;

    target.scrollView = null;
    target.shoppingDingwei = null;
    target.mCbAll = null;
    target.shoppingHeji = null;
    target.shoppingPrice = null;
    target.jiesuan = null;
    target.shoppingLl = null;
    target.rvCart = null;
    target.rvGoods = null;
    target.sm = null;
    target.llEmpty = null;
    target.imgBack = null;
    target.rlTitle = null;
    target.imgGoTop = null;
    target.tvAddress = null;
    target.root = null;
    target.tvDel = null;
    target.llLogin = null;

    // Listeners are removed from the stored views because each anonymous listener captures target.
    // Otherwise the fragment would stay reachable from its old views.
    shoppingDingweiClickView.setOnClickListener(null);
    shoppingDingweiClickView = null;
    jiesuanClickView.setOnClickListener(null);
    jiesuanClickView = null;
    llEmptyClickView.setOnClickListener(null);
    llEmptyClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvDelClickView.setOnClickListener(null);
    tvDelClickView = null;
    llLoginClickView.setOnClickListener(null);
    llLoginClickView = null;
  }
}
