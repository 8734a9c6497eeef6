/*
 * Connects the views of the search screen's layout to the activity's fields and sends clicks from
 * eight of them to its onViewClicked method. The constructor looks up each view by id under a
 * source view, casts it to the field's type and stores it on the target. For each clickable view
 * it also keeps the view in a listener field. unbind reverses this: it drops the target, nulls
 * every bound field and then detaches each stored click listener, so the binding can be released
 * only once.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;
import com.lorvevan.m.widget.AutoNewLineLayout;

public class SearchForActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; a null value marks the binding as already
   * released, and unbind checks for that.
   */
  private SearchForActivity target;

  /**
   * Views that got click listeners in the constructor, kept so unbind can remove those listeners
   * after the activity fields are cleared.
   */
  private View imgDeleteListenerView;
  private View tvDismissListenerView;
  private View imgBackListenerView;
  private View rlShopListenerView;
  private View tvOp1ListenerView;
  private View tvOp2ListenerView;
  private View llOp3ListenerView;
  private View llColumnListenerView;

  /**
   * Uses the window's decor view as the lookup root, so any id in the content view can be found;
   * the activity's content view must already be set, or the required lookups fail.
   */
  @UiThread
  public SearchForActivity_ViewBinding(SearchForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchForActivity_ViewBinding(final SearchForActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw lookup result is cast into the activity field and
    // also saved as that view's listener holder.
    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type, so a layout change that drops or retypes a view fails here at bind time.
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteListenerView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, then forwards to the shared onViewClicked, where the activity tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHis = Utils.findRequiredViewAsType(source, R.id.ll_his, "field 'llHis'", AutoNewLineLayout.class);
    // The view with id sm must be a SmartRefreshLayout or a subclass of it for the cast to
    // succeed.
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'tvDismiss' and method 'onViewClicked'");
    target.tvDismiss = Utils.castView(view, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    tvDismissListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onViewClicked'");
    target.rlShop = Utils.castView(view, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
    rlShopListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name and the id differ here: tvNum is bound to tv_shop_num.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvNum'", TextView.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    // rlRoot is bound to the view with id root, not an id matching its name.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'rlRoot'", RelativeLayout.class);
    target.imgGoTop = Utils.findRequiredViewAsType(source, R.id.img_go_top, "field 'imgGoTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_op1, "field 'tvOp1' and method 'onViewClicked'");
    target.tvOp1 = Utils.castView(view, R.id.tv_op1, "field 'tvOp1'", TextView.class);
    tvOp1ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_op2, "field 'tvOp2' and method 'onViewClicked'");
    target.tvOp2 = Utils.castView(view, R.id.tv_op2, "field 'tvOp2'", TextView.class);
    tvOp2ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvOp3 gets no click listener here, unlike tvOp1 and tvOp2; llOp3 below is the clickable one.
    target.tvOp3 = Utils.findRequiredViewAsType(source, R.id.tv_op3, "field 'tvOp3'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_op3, "field 'llOp3' and method 'onViewClicked'");
    target.llOp3 = Utils.castView(view, R.id.ll_op3, "field 'llOp3'", LinearLayout.class);
    llOp3ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOp = Utils.findRequiredViewAsType(source, R.id.ll_op, "field 'llOp'", LinearLayout.class);
    target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvHelp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_column, "field 'llColumn' and method 'onViewClicked'");
    target.llColumn = Utils.castView(view, R.id.ll_column, "field 'llColumn'", LinearLayout.class);
    llColumnListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgColumn = Utils.findRequiredViewAsType(source, R.id.img_column, "field 'imgColumn'", ImageView.class);
    target.rvPushGoods = Utils.findRequiredViewAsType(source, R.id.rv_push_goods, "field 'rvPushGoods'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
  }

  /**
   * Can run only once: a second call finds target null and throws. Activity fields are nulled
   * first, then each stored view's listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchForActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSearch = null;
    target.etSearch = null;
    target.searchRl = null;
    target.tvSearch = null;
    target.imgDelete = null;
    target.llHis = null;
    target.sm = null;
    target.tvDismiss = null;
    target.rvSearchList = null;
    target.ll = null;
    target.searchLl = null;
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
    target.rvHelp = null;
    target.llColumn = null;
    target.imgColumn = null;
    target.rvPushGoods = null;
    target.scrollView = null;

    // Setting the listener to null drops the anonymous listener, which captures the activity, from
    // a view that may outlive this binding.
    imgDeleteListenerView.setOnClickListener(null);
    imgDeleteListenerView = null;
    tvDismissListenerView.setOnClickListener(null);
    tvDismissListenerView = null;
    imgBackListenerView.setOnClickListener(null);
    imgBackListenerView = null;
    rlShopListenerView.setOnClickListener(null);
    rlShopListenerView = null;
    tvOp1ListenerView.setOnClickListener(null);
    tvOp1ListenerView = null;
    tvOp2ListenerView.setOnClickListener(null);
    tvOp2ListenerView = null;
    llOp3ListenerView.setOnClickListener(null);
    llOp3ListenerView = null;
    llColumnListenerView.setOnClickListener(null);
    llColumnListenerView = null;
  }
}
