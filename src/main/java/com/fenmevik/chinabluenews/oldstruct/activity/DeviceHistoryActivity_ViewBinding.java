/*
 * Fills the seven view fields of DeviceHistoryActivity and routes go-back clicks to onClick(View).
 * The imported R is the sdk's, so tv_title resolves there, while every other id is qualified with
 * the app's R. Each id must therefore match the one in the activity's annotations, or the lookup
 * binds the wrong view or throws. unbind nulls all fields and the listener and rejects a second
 * call.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tmfmini.sdk.R;

public class DeviceHistoryActivity_ViewBinding implements Unbinder {
  private DeviceHistoryActivity target;

  private View viewGoBackBtn;

  @UiThread
  public DeviceHistoryActivity_ViewBinding(DeviceHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceHistoryActivity_ViewBinding(final DeviceHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Only this id comes from the imported sdk R, matching the activity's @BindView for tvTitle.
    // The layout must contain a view with that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.device_history_name = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.device_history_name, "field 'device_history_name'", TextView.class);
    target.device_history_login_time = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.device_history_login_time, "field 'device_history_login_time'", TextView.class);
    target.device_history_login_location = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.device_history_login_location, "field 'device_history_login_location'", TextView.class);
    target.device_history_ip = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.device_history_ip, "field 'device_history_ip'", TextView.class);
    target.list_root = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.list_root, "field 'list_root'", NestedScrollView.class);
    target.history_list = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.history_list, "field 'history_list'", LinearLayout.class);
    // The app's go_back_btn id is the same one the activity's switch compares against, so the
    // click reaches onBackPressed.
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.go_back_btn, "method 'onClick'");
    viewGoBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null, which guards
    // against a repeated unbind.
    DeviceHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.device_history_name = null;
    target.device_history_login_time = null;
    target.device_history_login_location = null;
    target.device_history_ip = null;
    target.list_root = null;
    target.history_list = null;

    // The listener is cleared before the view reference is dropped, so the view stops holding a
    // path back to the activity.
    viewGoBackBtn.setOnClickListener(null);
    viewGoBackBtn = null;
  }
}
