/*
 * Binds the views of a PayMixFragment layout to the fragment's fields, and clears them again. The
 * constructor looks up each required id under `source` and casts it to the field's type. `unbind`
 * nulls the same fields. The binding is built once after the layout is inflated and unbound once;
 * a second `unbind` throws.
 */
package com.lorvevan.m.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class PayMixFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; null afterwards marks the binding as cleared.
   */
  private PayMixFragment target;

  @UiThread
  public PayMixFragment_ViewBinding(PayMixFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception whose message uses the description string if the id is
    // absent from `source` or is not of the given class, so the layout must contain every id
    // listed here.
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    target.tvYoudianbi = Utils.findRequiredViewAsType(source, R.id.tv_youdianbi, "field 'tvYoudianbi'", TextView.class);
    target.tvYoudianbiNum = Utils.findRequiredViewAsType(source, R.id.tv_youdianbi_num, "field 'tvYoudianbiNum'", TextView.class);
    // In this layout the coin, WeChat and Alipay selectors are CheckBoxes, unlike the RadioButtons
    // bound for PayOldFragment.
    target.cbYoudian = Utils.findRequiredViewAsType(source, R.id.cb_youdian, "field 'cbYoudian'", CheckBox.class);
    target.rlYoudianbi = Utils.findRequiredViewAsType(source, R.id.rl_youdianbi, "field 'rlYoudianbi'", RelativeLayout.class);
    target.etYoudianbi = Utils.findRequiredViewAsType(source, R.id.et_youdianbi, "field 'etYoudianbi'", EditText.class);
    target.tvMixPay = Utils.findRequiredViewAsType(source, R.id.tv_mix_pay, "field 'tvMixPay'", TextView.class);
    target.wechatImg = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechatImg'", ImageView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    target.zhifubaoImg = Utils.findRequiredViewAsType(source, R.id.zhifubao_img, "field 'zhifubaoImg'", ImageView.class);
    target.tvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tvAli'", TextView.class);
    target.cbZhifubao = Utils.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'cbZhifubao'", CheckBox.class);
    target.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.tvCardDetail = Utils.findRequiredViewAsType(source, R.id.tv_card_detail, "field 'tvCardDetail'", TextView.class);
    target.tvCardSelect = Utils.findRequiredViewAsType(source, R.id.tv_card_select, "field 'tvCardSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMixFragment target = this.target;
    // Guards against a second call, which would otherwise silently null fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so they are not kept past the fragment's view
    // lifetime.
    target.tvPayMethod = null;
    target.imgYoudian = null;
    target.tvYoudianbi = null;
    target.tvYoudianbiNum = null;
    target.cbYoudian = null;
    target.rlYoudianbi = null;
    target.etYoudianbi = null;
    target.tvMixPay = null;
    target.wechatImg = null;
    target.tvWx = null;
    target.cbWechat = null;
    target.rlWx = null;
    target.zhifubaoImg = null;
    target.tvAli = null;
    target.cbZhifubao = null;
    target.rlAli = null;
    target.llInput = null;
    target.tvCardDetail = null;
    target.tvCardSelect = null;
  }
}
