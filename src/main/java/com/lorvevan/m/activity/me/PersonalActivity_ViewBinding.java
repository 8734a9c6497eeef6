/*
 * Binds the views of a PersonalActivity layout to the activity's fields, wires click handling, and
 * undoes both on unbind. The constructor looks up each view by id under a root view, casts it to
 * the field's declared type and stores it on the target. Six of the views also get a debounced
 * listener that forwards to target.onClick, and each of those six views is kept in a field of this
 * binder. unbind clears the target's fields and detaches those six listeners, and may be called
 * only once.
 */
package com.lorvevan.m.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  /**
   * Each view field like this one holds a view that received a click listener, so unbind can still
   * reach it to remove the listener after the target's fields are gone.
   */
  private View view7f08015c;

  private View view7f080490;

  private View view7f080248;

  private View view7f080239;

  private View view7f08023c;

  private View view7f080237;

  /**
   * Uses the activity's window decor view as the search root, so the layout must already be set on
   * the window when this runs.
   */
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from the description string, when no
    // view with this id exists under source; castView likewise fails if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view7f08015c = view;
    // All six clickable views share target.onClick, so that method has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onClick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view7f080490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setting_personal_img, "field 'meSettingPersonalImg' and method 'onClick'");
    target.meSettingPersonalImg = Utils.castView(view, R.id.me_setting_personal_img, "field 'meSettingPersonalImg'", ImageView.class);
    view7f080248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header, the three value TextViews, tvPhone and mePersonalPhone are bound as fields only,
    // and no click listener is attached to them.
    target.mePersonal = Utils.findRequiredViewAsType(source, R.id.me_personal, "field 'mePersonal'", RelativeLayout.class);
    target.mePersonalNameTv = Utils.findRequiredViewAsType(source, R.id.me_personal_name_tv, "field 'mePersonalNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_personal_name, "field 'mePersonalName' and method 'onClick'");
    target.mePersonalName = Utils.castView(view, R.id.me_personal_name, "field 'mePersonalName'", RelativeLayout.class);
    view7f080239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mePersonalSexTv = Utils.findRequiredViewAsType(source, R.id.me_personal_sex_tv, "field 'mePersonalSexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_personal_sex, "field 'mePersonalSex' and method 'onClick'");
    target.mePersonalSex = Utils.castView(view, R.id.me_personal_sex, "field 'mePersonalSex'", RelativeLayout.class);
    view7f08023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mePersonalBirthdayTv = Utils.findRequiredViewAsType(source, R.id.me_personal_birthday_tv, "field 'mePersonalBirthdayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_personal_birthday, "field 'mePersonalBirthday' and method 'onClick'");
    target.mePersonalBirthday = Utils.castView(view, R.id.me_personal_birthday, "field 'mePersonalBirthday'", RelativeLayout.class);
    view7f080237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.mePersonalPhone = Utils.findRequiredViewAsType(source, R.id.me_personal_phone, "field 'mePersonalPhone'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.meSettingPersonalImg = null;
    target.mePersonal = null;
    target.mePersonalNameTv = null;
    target.mePersonalName = null;
    target.mePersonalSexTv = null;
    target.mePersonalSex = null;
    target.mePersonalBirthdayTv = null;
    target.mePersonalBirthday = null;
    target.tvPhone = null;
    target.mePersonalPhone = null;

    // Listeners are removed through the stored views rather than through the target's fields,
    // which were nulled just above.
    view7f08015c.setOnClickListener(null);
    view7f08015c = null;
    view7f080490.setOnClickListener(null);
    view7f080490 = null;
    view7f080248.setOnClickListener(null);
    view7f080248 = null;
    view7f080239.setOnClickListener(null);
    view7f080239 = null;
    view7f08023c.setOnClickListener(null);
    view7f08023c = null;
    view7f080237.setOnClickListener(null);
    view7f080237 = null;
  }
}
