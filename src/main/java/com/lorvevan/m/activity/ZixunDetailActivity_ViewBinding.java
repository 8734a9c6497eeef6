/*
 * Wires a ZixunDetailActivity's view fields to views found by id under a root view, and sends
 * back-button clicks to its onViewClicked method. The constructor fills every field and attaches
 * the click listener. unbind later nulls the same fields, detaches the listener, and may run only
 * once per instance.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class ZixunDetailActivity_ViewBinding implements Unbinder {
  private ZixunDetailActivity target;

  /**
   * Kept only so unbind can still remove the click listener after the activity's own imgBack field
   * has been nulled.
   */
  private View viewImgBack;

  /**
   * The window's decor view is the search root, so every id must exist somewhere in the activity's
   * content.
   */
  public ZixunDetailActivity_ViewBinding(ZixunDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZixunDetailActivity_ViewBinding(final ZixunDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, and the quoted description names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The anonymous listener holds the activity through the captured target, which is why unbind
    // must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvSubmitContent = Utils.findRequiredViewAsType(source, R.id.tv_submit_content, "field 'tvSubmitContent'", TextView.class);
    target.rvRequestImg = Utils.findRequiredViewAsType(source, R.id.rv_request_img, "field 'rvRequestImg'", RecyclerView.class);
    target.tvStatusBack = Utils.findRequiredViewAsType(source, R.id.tv_status_back, "field 'tvStatusBack'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ZixunDetailActivity target = this.target;
    // A second call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tvSubmitTime = null;
    target.tvSubmitContent = null;
    target.rvRequestImg = null;
    target.tvStatusBack = null;
    target.rv = null;
    target.tvOrderNum = null;
    target.tvPhone = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
