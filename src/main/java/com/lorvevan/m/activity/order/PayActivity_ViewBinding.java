/*
 * Binds PayActivity's title bar, order detail text fields, amount, pay button and fragment
 * container to its fields, and routes taps on the back icon and the pay button to onClick,
 * following the ButterKnife pattern. The constructor resolves each id under the given root,
 * casting to the field's type, and keeps the two clickable views so their listeners can be cleared
 * later. unbind nulls every bound field, then removes and drops those listeners, and works only
 * once per instance.
 */
package com.lorvevan.m.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View imgBackView;
  private View advantagePayView;

  public PayActivity_ViewBinding(PayActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if img_back is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mmImgBack' and method 'onClick'");
    target.mmImgBack = Utils.castView(view, R.id.img_back, "field 'mmImgBack'", ImageView.class);
    imgBackView = view;
    // Debounced so a quick double tap reaches onClick once; the tapped view is passed through for
    // the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mmTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mmTvTitle'", TextView.class);
    target.mmTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mmTvTitleRight'", TextView.class);
    target.mTvOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_details, "field 'mTvOrderDetails'", TextView.class);
    target.mTvPayDingdan = Utils.findRequiredViewAsType(source, R.id.tv_pay_dingdan, "field 'mTvPayDingdan'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvPayConsignee = Utils.findRequiredViewAsType(source, R.id.tv_pay_consignee, "field 'mTvPayConsignee'", TextView.class);
    target.mTvPayPlace = Utils.findRequiredViewAsType(source, R.id.tv_pay_place, "field 'mTvPayPlace'", TextView.class);
    target.mTvPayContact = Utils.findRequiredViewAsType(source, R.id.tv_pay_contact, "field 'mTvPayContact'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    // The pay button gets both a field, which onMainEventBus relabels, and a click listener.
    view = Utils.findRequiredView(source, R.id.bt_advantage_pay, "field 'mBtAdvantagePay' and method 'onClick'");
    target.mBtAdvantagePay = Utils.castView(view, R.id.bt_advantage_pay, "field 'mBtAdvantagePay'", Button.class);
    advantagePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The container is bound by id; setPaySelect adds the payment fragment to the same id.
    target.containner = Utils.findRequiredViewAsType(source, R.id.container, "field 'containner'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmImgBack = null;
    target.mmTvTitle = null;
    target.mmTvTitleRight = null;
    target.mTvOrderDetails = null;
    target.mTvPayDingdan = null;
    target.mTvPayTime = null;
    target.mTvPayConsignee = null;
    target.mTvPayPlace = null;
    target.mTvPayContact = null;
    target.tvOrderMoney = null;
    target.mBtAdvantagePay = null;
    target.containner = null;

    // Removing the listeners breaks the views' references to the activity that each anonymous
    // listener captured.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    advantagePayView.setOnClickListener(null);
    advantagePayView = null;
  }
}
