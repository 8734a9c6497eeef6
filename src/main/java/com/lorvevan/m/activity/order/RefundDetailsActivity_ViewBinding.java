/*
 * Connects the refund detail activity's fields to views in its layout and routes their taps to its
 * click handler. The constructor looks up each view by id, casts it to the field's type and
 * assigns it to the activity. For the six clickable ids it also keeps the view and installs a
 * debouncing listener that forwards to onViewClicked. unbind reverses this: it nulls every field,
 * then removes and drops the six listeners, so a second call finds target null and throws.
 */
package com.lorvevan.m.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so the bindings can be cleared only once.
   */
  private RefundDetailsActivity target;

  /**
   * The six clickable views are kept so unbind can detach their listeners after the activity
   * fields are gone.
   */
  private View imgBackView;
  private View img2View;
  private View tvCopyView;
  private View rlGoodView;
  private View tvInputEmsView;
  private View btnDelView;


  /**
   * Binds against the window's decor view, so every id is searched in the whole content the
   * activity has set; this needs setContentView to have run.
   */
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    this.target = target;
    View view1;
    // findRequiredView fails with an exception naming the field and method if the id is missing
    // from the layout, so layout and bindings must change together.
    view1 = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view1, R.id.img_back, "field 'imgBack'", ImageView.class);
    this.imgBackView = view1;
    // ButterKnife's debouncing listener drops a repeated tap that comes before the previous one
    // has been handled, so one tap cannot start two deletions or two screens.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view2;
    view2 = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view2, R.id.img2, "field 'img2'", ImageView.class);
    this.img2View = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in one call; a wrong type in the layout
    // fails here rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.imgLabel = Utils.findRequiredViewAsType(source, R.id.img_label, "field 'imgLabel'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvGoosFrom = Utils.findRequiredViewAsType(source, R.id.tv_goos_from, "field 'tvGoosFrom'", TextView.class);
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvRefundAccount = Utils.findRequiredViewAsType(source, R.id.tv_refund_account, "field 'tvRefundAccount'", TextView.class);
    View view3;
    view3 = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view3, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    this.tvCopyView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRequestTime = Utils.findRequiredViewAsType(source, R.id.tv_request_time, "field 'tvRequestTime'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRequestNumber = Utils.findRequiredViewAsType(source, R.id.tv_request_number, "field 'tvRequestNumber'", TextView.class);
    target.tvRemarkReason = Utils.findRequiredViewAsType(source, R.id.tv_remark_reason, "field 'tvRemarkReason'", TextView.class);
    target.rvRefundImg = Utils.findRequiredViewAsType(source, R.id.rv_refund_img, "field 'rvRefundImg'", RecyclerView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.tvRefoundRoad = Utils.findRequiredViewAsType(source, R.id.tv_refound_road, "field 'tvRefoundRoad'", TextView.class);
    View view4;
    view4 = Utils.findRequiredView(source, R.id.rl_good, "field 'rlGood' and method 'onViewClicked'");
    target.rlGood = Utils.castView(view4, R.id.rl_good, "field 'rlGood'", RelativeLayout.class);
    this.rlGoodView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvEms = Utils.findRequiredViewAsType(source, R.id.rv_ems, "field 'rvEms'", RecyclerView.class);
    // The layout id cv is bound to the cardView field, so renaming either side needs the other
    // changed too.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cardView'", CardView.class);
    View view5;
    // This view gets a click listener, but the activity's handler has no case for its id, so its
    // taps do nothing.
    view5 = Utils.findRequiredView(source, R.id.tv_input_ems, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view5, R.id.tv_input_ems, "field 'tvInput'", TextView.class);
    this.tvInputEmsView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    View view6;
    view6 = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view6, R.id.btn_del, "field 'btnDel'", Button.class);
    this.btnDelView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOver = Utils.findRequiredViewAsType(source, R.id.ll_over, "field 'llOver'", LinearLayout.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundDetailsActivity target = this.target;
    // A second unbind fails at once instead of dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field loop; the local copy keeps the loop working.
    this.target = null;
    target.imgBack = null;
    target.img2 = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.imgLabel = null;
    target.tvLabel = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvGoosFrom = null;
    target.imgGood = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodNum = null;
    target.tvRefundAccount = null;
    target.tvCopy = null;
    target.tvRequestTime = null;
    target.tvRefundReason = null;
    target.tvRequestNumber = null;
    target.tvRemarkReason = null;
    target.rvRefundImg = null;
    target.tvDeal = null;
    target.tvRefoundRoad = null;
    target.rlGood = null;
    target.rvEms = null;
    target.cardView = null;
    target.tvInput = null;
    target.imgYoudian = null;
    target.tvGuige = null;
    target.btnDel = null;
    target.llOver = null;
    target.tvOverTime = null;

    // Each stored view loses its listener before its reference is dropped, so a late tap cannot
    // reach onViewClicked on a released activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    img2View.setOnClickListener(null);
    img2View = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    rlGoodView.setOnClickListener(null);
    rlGoodView = null;
    tvInputEmsView.setOnClickListener(null);
    tvInputEmsView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
