/*
 * Butter Knife view binding for ParticularActivity. It looks up each annotated view in a source
 * view by resource id, casts it to the declared type and stores it in the activity's fields. Seven
 * of these views also get a click listener that forwards every click to the activity's single
 * onClick method. A reference to each of those seven views is kept so that unbind can detach their
 * listeners after it nulls all fifteen activity fields.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.lorvevan.m.R;

public class ParticularActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private ParticularActivity target;

  /**
   * This field and the six other ...ClickView fields keep the clickable views so unbind can remove
   * their listeners after the activity's own fields are nulled.
   */
  private View particularBackClickView;

  private View particularKefuClickView;

  private View particularShoppingClickView;

  private View tvAddShopClickView;

  private View tvBuyClickView;

  private View imgSaveClickView;

  private View imgShareClickView;

  public ParticularActivity_ViewBinding(ParticularActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ParticularActivity_ViewBinding(final ParticularActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the quoted text names the field and method
    // that need it and appears in that error.
    view = Utils.findRequiredView(source, R.id.particular_back, "field 'particularBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so the layout and the field type must
    // agree.
    target.particularBack = Utils.castView(view, R.id.particular_back, "field 'particularBack'", ImageView.class);
    particularBackClickView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every click view routes to the same target.onClick, so that method has to tell the views
        // apart by clickedView.
        target.onClick(clickedView);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which combines the lookup and the
    // cast in one call.
    target.particularTv = Utils.findRequiredViewAsType(source, R.id.particular_tv, "field 'particularTv'", TextView.class);
    target.particularShare = Utils.findRequiredViewAsType(source, R.id.particular_share, "field 'particularShare'", ImageView.class);
    target.particularAddressShopping = Utils.findRequiredViewAsType(source, R.id.particular_address_shopping, "field 'particularAddressShopping'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.particular_kefu, "field 'particularKefu' and method 'onClick'");
    target.particularKefu = Utils.castView(view, R.id.particular_kefu, "field 'particularKefu'", ImageView.class);
    particularKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.particular_shopping, "field 'particularShopping' and method 'onClick'");
    target.particularShopping = Utils.castView(view, R.id.particular_shopping, "field 'particularShopping'", ImageView.class);
    particularShoppingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopping, "field 'tvAddShop' and method 'onClick'");
    target.tvAddShop = Utils.castView(view, R.id.tv_add_shopping, "field 'tvAddShop'", TextView.class);
    tvAddShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.particular = Utils.findRequiredViewAsType(source, R.id.particular, "field 'particular'", RelativeLayout.class);
    // The web field has the Tencent X5 WebView type, so the layout must declare that class for the
    // cast to succeed.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // The field rl is bound to the view with id root.
    target.rl = Utils.findRequiredViewAsType(source, R.id.root, "field 'rl'", RelativeLayout.class);
    target.tvNotBuy = Utils.findRequiredViewAsType(source, R.id.tv_not_buy, "field 'tvNotBuy'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_save, "field 'imgSave' and method 'onClick'");
    target.imgSave = Utils.castView(view, R.id.img_save, "field 'imgSave'", ImageView.class);
    imgSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ParticularActivity target = this.target;
    // A second call to unbind fails here instead of touching fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.particularBack = null;
    target.particularTv = null;
    target.particularShare = null;
    target.particularAddressShopping = null;
    target.particularKefu = null;
    target.particularShopping = null;
    target.tvAddShop = null;
    target.tvBuy = null;
    target.particular = null;
    target.web = null;
    target.rl = null;
    target.tvNotBuy = null;
    target.tvShopNum = null;
    target.imgSave = null;
    target.imgShare = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    particularBackClickView.setOnClickListener(null);
    particularBackClickView = null;
    particularKefuClickView.setOnClickListener(null);
    particularKefuClickView = null;
    particularShoppingClickView.setOnClickListener(null);
    particularShoppingClickView = null;
    tvAddShopClickView.setOnClickListener(null);
    tvAddShopClickView = null;
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
    imgSaveClickView.setOnClickListener(null);
    imgSaveClickView = null;
    imgShareClickView.setOnClickListener(null);
    imgShareClickView = null;
  }
}
