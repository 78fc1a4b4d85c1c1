/*
 * Wires a settings activity's views and click handling. The constructor looks up six views by id
 * and stores them into the activity's fields. It then attaches debounced click listeners to two
 * views, and both call the activity's onClick(View). unbind reverses this once by clearing those
 * fields and detaching the listeners, and a second call throws.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.oldstruct.view.PushSwitchCompat;
import com.fenmevik.chinabluenews.ui.IosIndicatorView;
import com.tencent.tmfmini.sdk.R;

public class HuaWeiPermissionSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private HuaWeiPermissionSettingActivity target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View view7f0906d1;

  private View view7f0900f2;

  public HuaWeiPermissionSettingActivity_ViewBinding(HuaWeiPermissionSettingActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HuaWeiPermissionSettingActivity_ViewBinding(final HuaWeiPermissionSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source, or, for the typed form, if the view has the wrong type. A layout change therefore
    // fails here rather than later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.systemTextView = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.activity_huawei_setting_goId, "field 'systemTextView'", TextView.class);
    target.huaweiSwitchCompat = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.activity_huawei_setting_switchId2, "field 'huaweiSwitchCompat'", PushSwitchCompat.class);
    target.lineView = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.lineId, "field 'lineView'");
    target.loadingView = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.loadinglayoutId, "field 'loadingView'", IosIndicatorView.class);
    target.loadingItem = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.loadinglayoutId_itemId, "field 'loadingItem'");
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.go_back_btn, "method 'onClick'");
    view7f0906d1 = view;
    // Both listeners forward the clicked view, so onClick must tell the two apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.activity_permission_setting_sport_itemId, "method 'onClick'");
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HuaWeiPermissionSettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.systemTextView = null;
    target.huaweiSwitchCompat = null;
    target.lineView = null;
    target.loadingView = null;
    target.loadingItem = null;

    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
  }
}
