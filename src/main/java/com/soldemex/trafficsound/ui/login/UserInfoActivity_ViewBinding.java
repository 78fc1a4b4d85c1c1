/*
 * Connects UserInfoActivity's annotated view fields and its clickView handler to the layout; an
 * instance of this class is what ButterKnife.bind returns and what the activity later releases
 * with unbind. The constructor finds the four display views and the nine clickable rows under the
 * given root view. It gives each row a debounced listener that passes the tapped view to
 * clickView. The row views are kept in fields so that unbind can remove those listeners, and
 * unbind also clears the activity's view fields.
 */
package com.soldemex.trafficsound.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and so it also records whether the binding has
   * already been released.
   */
  private UserInfoActivity target;

  private View view2131299174;

  private View view2131299232;

  private View view2131299233;

  private View view2131299236;

  private View view2131299237;

  private View view2131299239;

  private View view2131299238;

  private View view2131299234;

  private View view2131299235;

  /**
   * Binds against the activity's decor view, which holds the whole window content.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_headerImg, "field 'ivHeaderImg'", ImageView.class);
    target.tvUserInfoUsername = Utils.findRequiredViewAsType(source, R.id.tv_userInfo_username, "field 'tvUserInfoUsername'", TextView.class);
    target.tvUserInfoUserSex = Utils.findRequiredViewAsType(source, R.id.tv_userInfo_userSex, "field 'tvUserInfoUserSex'", TextView.class);
    target.tvUserInfoUserAge = Utils.findRequiredViewAsType(source, R.id.tv_userInfo_userAge, "field 'tvUserInfoUserAge'", TextView.class);
    // Each row is found, stored in its field, and then given its listener; unbind later needs the
    // stored reference.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
    view2131299174 = view;
    // The debounced listener drops a tap that follows another too closely, then forwards the view
    // to clickView, where the view's id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userInfo_car_card, "method 'clickView'");
    view2131299232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userInfo_driver_card, "method 'clickView'");
    view2131299233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userInfo_userHobby, "method 'clickView'");
    view2131299236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userInfo_userImg, "method 'clickView'");
    view2131299237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userInfo_username, "method 'clickView'");
    view2131299239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userInfo_userSex, "method 'clickView'");
    view2131299238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userInfo_id_card, "method 'clickView'");
    view2131299234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userInfo_userAge, "method 'clickView'");
    view2131299235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later code that uses them fails.
    target.ivHeaderImg = null;
    target.tvUserInfoUsername = null;
    target.tvUserInfoUserSex = null;
    target.tvUserInfoUserAge = null;

    // Removing each listener drops the anonymous listener's hold on target before the field is
    // cleared.
    view2131299174.setOnClickListener(null);
    view2131299174 = null;
    view2131299232.setOnClickListener(null);
    view2131299232 = null;
    view2131299233.setOnClickListener(null);
    view2131299233 = null;
    view2131299236.setOnClickListener(null);
    view2131299236 = null;
    view2131299237.setOnClickListener(null);
    view2131299237 = null;
    view2131299239.setOnClickListener(null);
    view2131299239 = null;
    view2131299238.setOnClickListener(null);
    view2131299238 = null;
    view2131299234.setOnClickListener(null);
    view2131299234 = null;
    view2131299235.setOnClickListener(null);
    view2131299235 = null;
  }
}
