/*
 * Attaches RequestRefoundActivity's refund request layout to its fields. The constructor finds
 * each required view by id and stores it on the activity. Five views, img_jian, img_jia,
 * ll_reason, btn_commit and img_back, get debounced listeners that all forward to onViewClicked
 * and are kept here for later detaching. unbind nulls every field, removes those five listeners,
 * and throws if it is called twice. The layout must contain every id with the declared type, or
 * binding throws.
 */
package com.lorvevan.m.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

/**
 * Binds the refund request screen's views onto RequestRefoundActivity and routes the five clickable
 * views to its onViewClicked. unbind clears them and may run only once.
 */
public class RequestRefoundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings were already cleared.
   */
  private RequestRefoundActivity target;

  /**
   * These are held only so unbind can remove their listeners. img_back has no field on the
   * activity, so this is its only reference.
   */
  private View imgBackView;
  private View imgJiaView;
  private View imgJianView;
  private View llReasonView;
  private View btnCommitView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public RequestRefoundActivity_ViewBinding(RequestRefoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestRefoundActivity_ViewBinding(final RequestRefoundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRefoundNum = Utils.findRequiredViewAsType(source, R.id.tv_refound_num, "field 'tvRefoundNum'", TextView.class);
    // A click target is found once, cast for its field, remembered for unbind, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.img_jian, "field 'imgJian' and method 'onViewClicked'");
    target.imgJian = Utils.castView(view, R.id.img_jian, "field 'imgJian'", ImageView.class);
    imgJianView = view;
    // The listener is debounced, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_jia and img_jian share onViewClicked with the other targets, so the handler must branch
    // on the view id.
    view = Utils.findRequiredView(source, R.id.img_jia, "field 'imgJia' and method 'onViewClicked'");
    target.imgJia = Utils.castView(view, R.id.img_jia, "field 'imgJia'", ImageView.class);
    imgJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etMoney and etDes are EditText, so the layout must declare them as editable fields or the
    // type check throws.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // ll_reason is both a LinearLayout field and a click target.
    view = Utils.findRequiredView(source, R.id.ll_reason, "field 'llReason' and method 'onViewClicked'");
    target.llReason = Utils.castView(view, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    llReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    // The id tv_goos_from fills the field tvGoosFrom.
    target.tvGoosFrom = Utils.findRequiredViewAsType(source, R.id.tv_goos_from, "field 'tvGoosFrom'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    // btn_commit is bound as a Button and also routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These remaining fields take no clicks, so nothing about them is kept here for unbind.
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvNeed = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tvNeed'", TextView.class);
    target.tvMostPrice = Utils.findRequiredViewAsType(source, R.id.tv_most_price, "field 'tvMostPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    // img_back is bound only as a click target and gets no field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RequestRefoundActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no views after
    // unbinding.
    target.tvTitle = null;
    target.tvRefoundNum = null;
    target.imgJian = null;
    target.imgJia = null;
    target.etMoney = null;
    target.tvTip1 = null;
    target.rvImgs = null;
    target.tvReason = null;
    target.llReason = null;
    target.etDes = null;
    target.img = null;
    target.tvNum = null;
    target.tvGuige = null;
    target.tvGoosFrom = null;
    target.tvName = null;
    target.tvTextNum = null;
    target.tvUp = null;
    target.btnCommit = null;
    target.imgYoudian = null;
    target.llMoney = null;
    target.tvNeed = null;
    target.tvMostPrice = null;
    target.tvPrice = null;
    target.tvTitleRight = null;
    target.tvTip2 = null;

    // Listeners are removed before the references are dropped, so these five views no longer call
    // back into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgJiaView.setOnClickListener(null);
    imgJiaView = null;
    imgJianView.setOnClickListener(null);
    imgJianView = null;
    llReasonView.setOnClickListener(null);
    llReasonView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
