/*
 * Binds PermissionSettingActivity's layout views to its @BindView fields and routes seven
 * clickable views to its onClick. The constructor finds each id under a root view, checks its
 * type, assigns it and attaches a debouncing listener for each click id. Those clickable views are
 * kept here so unbind can detach their listeners after nulling the activity's fields.
 * ButterKnife.bind, called from the activity's onCreate after setContentView, creates this
 * binding, and the activity's onDestroy calls unbind.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.oldstruct.view.PushSwitchCompat;
import com.tencent.tmfmini.sdk.R;

public class PermissionSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private PermissionSettingActivity target;

  /**
   * Each view field below holds a click view only so unbind can remove its listener; of these,
   * only view7f0912e0 is also stored on the activity.
   */
  private View view7f0912e0;

  private View view7f0906d1;

  private View view7f0900ee;

  private View view7f0900ec;

  private View view7f0900f4;

  private View view7f0900f0;

  private View view7f0900f2;

  /**
   * Searches from the window's decor view, so the content view must be set first.
   */
  @UiThread
  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source, or bound to a view of the wrong class, makes the lookup throw an
   * IllegalStateException naming the field or method from the description string.
   */
  @UiThread
  public PermissionSettingActivity_ViewBinding(final PermissionSettingActivity target, View source) {
    this.target = target;

    View view;
    // tv_title comes from com.tencent.tmfmini.sdk ids, matching the @BindView on tvTitle. Every
    // other id is qualified with com.soldemex.trafficsound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.locationStatus = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.activity_permission_setting_location_statusId, "field 'locationStatus'", TextView.class);
    target.cameraStatus = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.activity_permission_setting_camera_statusId, "field 'cameraStatus'", TextView.class);
    target.storageStatus = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.activity_permission_setting_storage_statusId, "field 'storageStatus'", TextView.class);
    target.mikeStatus = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.activity_permission_setting_mike_statusId, "field 'mikeStatus'", TextView.class);
    target.sportStatus = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.activity_permission_setting_sport_statusId, "field 'sportStatus'", TextView.class);
    target.mPersonalizeCompat = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.weatheralter_push_setting_switchId, "field 'mPersonalizeCompat'", PushSwitchCompat.class);
    // The privacy row is the one view here that is both a field and a click target. A single
    // lookup feeds both, and no cast is needed for its plain View field.
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.usercenter_privacy_item, "field 'userCenterPrivacyItem' and method 'onClick'");
    target.userCenterPrivacyItem = view;
    view7f0912e0 = view;
    // Every listener forwards to target.onClick, which branches on the view id; the debouncing
    // base class screens out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views have click bindings only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.go_back_btn, "method 'onClick'");
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.activity_permission_setting_location_itemId, "method 'onClick'");
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.activity_permission_setting_camera_itemId, "method 'onClick'");
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.activity_permission_setting_storage_itemId, "method 'onClick'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.activity_permission_setting_mike_itemId, "method 'onClick'");
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.activity_permission_setting_sport_itemId, "method 'onClick'");
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing this.target first makes a second unbind fail at the null check rather than run on an
   * already released activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PermissionSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields read null, which the sport-check callback in
    // PermissionSettingActivity tests before updating its label.
    target.tvTitle = null;
    target.locationStatus = null;
    target.cameraStatus = null;
    target.storageStatus = null;
    target.mikeStatus = null;
    target.sportStatus = null;
    target.mPersonalizeCompat = null;
    target.userCenterPrivacyItem = null;

    // Detaching each listener drops the view's reference to its anonymous listener and, through
    // it, to the activity.
    view7f0912e0.setOnClickListener(null);
    view7f0912e0 = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
  }
}
