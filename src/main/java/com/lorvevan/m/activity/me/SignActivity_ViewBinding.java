/*
 * Attaches SignActivity's layout to its fields. The constructor looks up each view by id, stores
 * it on the activity, and gives the three click targets debounced listeners that forward to
 * SignActivity.onClick. Those three views are also kept here so unbind can detach their listeners
 * after clearing every field. Binding needs the layout to be inflated already.
 */
package com.lorvevan.m.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;
import com.lorvevan.m.widget.calendar.MNCalendarVertical;

/**
 * Binds the sign-in screen's views onto SignActivity and routes img_back, tv_sign and tv_exchange
 * to its onClick. unbind clears them and may run only once.
 */
public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings were already cleared.
   */
  private SignActivity target;

  /**
   * These are held only so unbind can remove their click listeners. img_back has no field on the
   * activity, so this is its only reference.
   */
  private View imgBackView;
  private View tvSignView;
  private View tvExchangeView;

  /**
   * Binds against the window's decor view, so the content view must already be set or the required
   * lookups fail.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvdays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvdays'", TextView.class);
    target.tvpoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvpoint'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onClick'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    // The listener is debounced, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The day labels, point labels and images are bound index for index: tv_day1 to tv_day5,
    // tv_point1 to tv_point5, and img1 to img5.
    target.tvday1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvday1'", TextView.class);
    target.tvday2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvday2'", TextView.class);
    target.tvday3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tvday3'", TextView.class);
    target.tvday4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tvday4'", TextView.class);
    target.tvday5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tvday5'", TextView.class);
    target.tvPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_point1, "field 'tvPoint1'", TextView.class);
    target.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_point2, "field 'tvPoint2'", TextView.class);
    target.tvPoint3 = Utils.findRequiredViewAsType(source, R.id.tv_point3, "field 'tvPoint3'", TextView.class);
    target.tvPoint4 = Utils.findRequiredViewAsType(source, R.id.tv_point4, "field 'tvPoint4'", TextView.class);
    target.tvPoint5 = Utils.findRequiredViewAsType(source, R.id.tv_point5, "field 'tvPoint5'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // calendar must be this app's MNCalendarVertical, otherwise the type check throws.
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", MNCalendarVertical.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // img_back is bound only as a click target and gets no field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.tvTitle = null;
    target.tvdays = null;
    target.tvpoint = null;
    target.tvExchange = null;
    target.tvday1 = null;
    target.tvday2 = null;
    target.tvday3 = null;
    target.tvday4 = null;
    target.tvday5 = null;
    target.tvPoint1 = null;
    target.tvPoint2 = null;
    target.tvPoint3 = null;
    target.tvPoint4 = null;
    target.tvPoint5 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.tvSign = null;
    target.calendar = null;
    target.progressBar = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
