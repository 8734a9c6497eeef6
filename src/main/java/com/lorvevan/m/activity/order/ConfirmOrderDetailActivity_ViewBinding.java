/*
 * Attaches ConfirmOrderDetailActivity's order detail layout to its fields. The constructor finds
 * each required view by id and assigns it to the activity. Six views, the back icon, the copy text
 * and the del, right, left and kf buttons, get debounced listeners forwarding to one onClick and
 * are also kept here. unbind nulls every field, detaches the six listeners, and fails if it is
 * called twice. All lookups happen once per binding, so the layout must contain each id with the
 * declared type or binding throws before the screen is usable.
 */
package com.lorvevan.m.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

/**
 * Binds the order detail views onto ConfirmOrderDetailActivity and routes its six clickable views
 * to onClick. unbind clears them and may run only once.
 */
public class ConfirmOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings were already cleared.
   */
  private ConfirmOrderDetailActivity target;

  /**
   * These are held only so unbind can remove their listeners. Each one is also assigned to an
   * activity field.
   */
  private View imgBackView;
  private View btnDelView;
  private View btnKfView;
  private View tvCopyView;
  private View btnRightView;
  private View btnLeftView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set.
   */
  public ConfirmOrderDetailActivity_ViewBinding(ConfirmOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderDetailActivity_ViewBinding(final ConfirmOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A click target is found once, cast for its field, remembered for unbind, and then wired. A
    // missing id or a wrong type throws here.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener is debounced, so a quick double tap calls onClick only once.
        target.onClick(p0);
      }
    });
    // The plain fields that follow throw from findRequiredViewAsType if their id is absent or has
    // another type. The quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rvConfirmOrder = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order, "field 'rvConfirmOrder'", RecyclerView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvShopingPrice = Utils.findRequiredViewAsType(source, R.id.tv_shoping_price, "field 'tvShopingPrice'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
    // llSend and llOver are separate containers from the time labels tvSendTime and tvOverTime, so
    // the activity can hide a whole row rather than just blank its text.
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.llOver = Utils.findRequiredViewAsType(source, R.id.ll_over, "field 'llOver'", LinearLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_method, "field 'tvOrderPayMethod'", TextView.class);
    target.tvReceiveGrade = Utils.findRequiredViewAsType(source, R.id.tv_receive_grade, "field 'tvReceiveGrade'", TextView.class);
    target.tvOrderEms = Utils.findRequiredViewAsType(source, R.id.tv_order_ems, "field 'tvOrderEms'", TextView.class);
    // The id tv_goos_from fills the field tvGoodFrom, so renaming either one requires changing
    // this line.
    target.tvGoodFrom = Utils.findRequiredViewAsType(source, R.id.tv_goos_from, "field 'tvGoodFrom'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvOrderOffer = Utils.findRequiredViewAsType(source, R.id.tv_order_offer, "field 'tvOrderOffer'", TextView.class);
    target.tvOrderFare = Utils.findRequiredViewAsType(source, R.id.tv_order_fare, "field 'tvOrderFare'", TextView.class);
    // The id tv_service_price fills the field tvService.
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvService'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The status image and the three status texts are bound to separate fields, so each can be
    // updated on its own.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDes = Utils.findRequiredViewAsType(source, R.id.tv_status_des, "field 'tvStatusDes'", TextView.class);
    target.llStatusDes = Utils.findRequiredViewAsType(source, R.id.ll_status_des, "field 'llStatusDes'", LinearLayout.class);
    target.tvRequirePay = Utils.findRequiredViewAsType(source, R.id.tv_require_pay, "field 'tvRequirePay'", TextView.class);
    target.tvStatusDes2 = Utils.findRequiredViewAsType(source, R.id.tv_status_des2, "field 'tvStatusDes2'", TextView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // tv_copy is both a field and a click target that routes to the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_del, btn_right, btn_left and btn_kf all call the same onClick, which must branch on the
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onClick'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_right and btn_left are bound as Button, so the layout must declare them as buttons or
    // the cast throws.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_kf is the last click target. It is stored like the others so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_kf, "field 'btnKf' and method 'onClick'");
    target.btnKf = Utils.castView(view, R.id.btn_kf, "field 'btnKf'", Button.class);
    btnKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderDetailActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no views after
    // unbinding.
    target.imgBack = null;
    target.mTvTitle = null;
    target.tvTitleRight = null;
    target.rvConfirmOrder = null;
    target.tvOrderNum = null;
    target.tvShopingPrice = null;
    target.tvSendTime = null;
    target.tvOverTime = null;
    target.llSend = null;
    target.llOver = null;
    target.tvOrderTime = null;
    target.tvOrderPayMethod = null;
    target.tvReceiveGrade = null;
    target.tvOrderEms = null;
    target.tvGoodFrom = null;
    target.llRemark = null;
    target.tvRemark = null;
    target.tvOrderOffer = null;
    target.tvOrderFare = null;
    target.tvService = null;
    target.tvOrderAmount = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.imgStatus = null;
    target.tvStatus = null;
    target.tvStatusDes = null;
    target.llStatusDes = null;
    target.tvRequirePay = null;
    target.tvStatusDes2 = null;
    target.llShop = null;
    target.tvSave = null;
    // The click-target fields are cleared here too, because unlike some other screens' targets
    // they were also assigned to the activity.
    target.tvCopy = null;
    target.btnDel = null;
    target.btnRight = null;
    target.btnLeft = null;
    target.btnKf = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    btnKfView.setOnClickListener(null);
    btnKfView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
