/*
 * Connects BindPhoneActivity's view fields to views found by id under a source view and sends
 * clicks on the send-code, confirm and back views to its onClick. The constructor looks up each
 * required view and keeps the three clickable ones so that unbind can detach their listeners.
 * unbind then clears the activity's fields and may run only once.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewTvConfirm;

  private View viewTvVerift;

  private View viewImgBack;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing or the view
    // has the wrong type.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'mTv'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verift, "field 'mTvVerift' and method 'onClick'");
    target.mTvVerift = Utils.castView(view, R.id.tv_verift, "field 'mTvVerift'", TextView.class);
    viewTvVerift = view;
    // The debouncing listener filters rapid repeat taps before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view is bound only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mEtPhone = null;
    target.mEtVerifyCode = null;
    target.mTvVerift = null;
    target.mTvConfirm = null;

    // Removing the listeners drops their captured reference to the activity.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvVerift.setOnClickListener(null);
    viewTvVerift = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
