/*
 * Wires ShouYeFragment's view fields to views found by id in a root view, and routes taps on ten
 * of them to the fragment's single onClick method. The constructor does every lookup at once,
 * throwing if a required view is missing. It keeps each clicked view in a private field so that
 * unbind can later detach its listener. unbind may run only once: it nulls the fragment's fields
 * and these private references and removes every click listener, and a second call throws. Until
 * unbind runs, each tapped view reaches the fragment through its listener.
 */
package com.lorvevan.m.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stone.persistent.recyclerview.library.ParentRecyclerView;
import com.lorvevan.m.R;

public class ShouYeFragment_ViewBinding implements Unbinder {
  private ShouYeFragment target;

  /**
   * Clicked views are kept here only so unbind can clear their listeners. Three of them (et,
   * img_qr, img_kf) have no matching field on the fragment.
   */
  private View titleHorView;
  private View titleVerView;
  private View imgBackVerView;
  private View imgBackHorView;
  private View tvSearchView;
  private View tvSearchVerView;
  private View tvSearchHorView;
  private View etView;
  private View imgQrView;
  private View imgKfView;

  /**
   * target is final so that the anonymous listeners below can capture it. Each listener forwards
   * the tapped view to onClick, which has to tell the views apart by id.
   */
  public ShouYeFragment_ViewBinding(final ShouYeFragment target, View source) {
    this.target = target;

    // Reused for every clicked view: it is found once, optionally cast into a fragment field,
    // stored, and given a listener.
    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'rootFl'", FrameLayout.class);
    target.shouyeSrl = Utils.findRequiredViewAsType(source, R.id.shouye_srl, "field 'shouyeSrl'", SmartRefreshLayout.class);
    target.mPrv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'mPrv'", ParentRecyclerView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.titleHome = Utils.findRequiredViewAsType(source, R.id.title_home, "field 'titleHome'", ViewGroup.class);
    // The description string only appears in the error thrown when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.title_hor, "field 'titleHor' and method 'onClick'");
    // castView throws if the found view is not a ViewGroup.
    target.titleHor = Utils.castView(view, R.id.title_hor, "field 'titleHor'", ViewGroup.class);
    titleHorView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ver, "field 'titleVer' and method 'onClick'");
    target.titleVer = Utils.castView(view, R.id.title_ver, "field 'titleVer'", ViewGroup.class);
    titleVerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // red is bound as a plain View and gets no listener.
    target.red = Utils.findRequiredView(source, R.id.red, "field 'red'");
    view = Utils.findRequiredView(source, R.id.img_bac_ver, "field 'imgBackVer' and method 'onClick'");
    target.imgBackVer = Utils.castView(view, R.id.img_bac_ver, "field 'imgBackVer'", ImageView.class);
    imgBackVerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_hor, "field 'imgBackHor' and method 'onClick'");
    target.imgBackHor = Utils.castView(view, R.id.img_back_hor, "field 'imgBackHor'", ImageView.class);
    imgBackHorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleVer = Utils.findRequiredViewAsType(source, R.id.tv_title_ver, "field 'tvTitleVer'", TextView.class);
    target.tvTitlHor = Utils.findRequiredViewAsType(source, R.id.tv_title_hor, "field 'tvTitlHor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_ver, "field 'tvSearchVer' and method 'onClick'");
    target.tvSearchVer = Utils.castView(view, R.id.tv_search_ver, "field 'tvSearchVer'", TextView.class);
    tvSearchVerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_hor, "field 'tvSearchHor' and method 'onClick'");
    target.tvSearchHor = Utils.castView(view, R.id.tv_search_hor, "field 'tvSearchHor'", TextView.class);
    tvSearchHorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llSearchVer = Utils.findRequiredViewAsType(source, R.id.ll_search_ver, "field 'llSearchVer'", LinearLayout.class);
    target.llSearchHor = Utils.findRequiredViewAsType(source, R.id.ll_search_hor, "field 'llSearchHor'", LinearLayout.class);
    // et, img_qr and img_kf are looked up only to receive clicks; the fragment gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.et, "method 'onClick'");
    etView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qr, "method 'onClick'");
    imgQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kf, "method 'onClick'");
    imgKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouYeFragment target = this.target;
    // The local copy keeps the fragment for the rest of this method, while clearing this.target
    // makes any repeated call fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be released; any fragment code that uses them
    // afterwards sees null.
    target.root = null;
    target.rootFl = null;
    target.shouyeSrl = null;
    target.mPrv = null;
    target.imgBg = null;
    target.titleHome = null;
    target.titleHor = null;
    target.titleVer = null;
    target.red = null;
    target.imgBackVer = null;
    target.imgBackHor = null;
    target.tvTitleVer = null;
    target.tvTitlHor = null;
    target.tvSearch = null;
    target.tvSearchVer = null;
    target.tvSearchHor = null;
    target.llSearch = null;
    target.llSearchVer = null;
    target.llSearchHor = null;

    // Removing the listeners before dropping the references stops a tap after unbind from calling
    // onClick on the fragment.
    titleHorView.setOnClickListener(null);
    titleHorView = null;
    titleVerView.setOnClickListener(null);
    titleVerView = null;
    imgBackVerView.setOnClickListener(null);
    imgBackVerView = null;
    imgBackHorView.setOnClickListener(null);
    imgBackHorView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSearchVerView.setOnClickListener(null);
    tvSearchVerView = null;
    tvSearchHorView.setOnClickListener(null);
    tvSearchHorView = null;
    etView.setOnClickListener(null);
    etView = null;
    imgQrView.setOnClickListener(null);
    imgQrView = null;
    imgKfView.setOnClickListener(null);
    imgKfView = null;
  }
}
