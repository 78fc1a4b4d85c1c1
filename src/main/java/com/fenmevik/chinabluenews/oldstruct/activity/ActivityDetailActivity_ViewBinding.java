/*
 * Wires ActivityDetailActivity's layout views into its fields and sends taps on the sign-up label,
 * share icon and back button to its onClick through debouncing listeners. The two-argument
 * constructor looks the views up under a given root, and the one-argument form uses the window's
 * decor view. unbind undoes this once: it nulls the target's fields and detaches the three
 * listeners, and a second call throws.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private ActivityDetailActivity target;

  /**
   * view7f09124b, view7f0909cc and view7f0906d1 keep the clickable views so unbind can remove
   * their listeners after the target's fields are nulled; the back button has no target field, so
   * this is its only reference.
   */
  private View view7f09124b;

  private View view7f0909cc;

  private View view7f0906d1;

  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout lacking any of
    // these views fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_simple_sign_up, "field 'tv_simple_sign_up' and method 'onClick'");
    target.tv_simple_sign_up = Utils.castView(view, R.id.tv_simple_sign_up, "field 'tv_simple_sign_up'", TextView.class);
    view7f09124b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, com.tencent.tmfmini.sdk.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ivActivityDetailImage = Utils.findRequiredViewAsType(source, R.id.iv_activity_detail_image, "field 'ivActivityDetailImage'", ImageView.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.html_detail_web_view, "field 'webContainer'", FrameLayout.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_sign_up_title, "field 'tvActivityTitle'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_sign_up_time, "field 'tvActivityTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0909cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.iv_activity_detail_scrollerId, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onClick'");
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_simple_sign_up = null;
    target.tv_title = null;
    target.ivActivityDetailImage = null;
    target.webContainer = null;
    target.tvActivityTitle = null;
    target.tvActivityTime = null;
    target.ivRight = null;
    target.mScrollView = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    view7f09124b.setOnClickListener(null);
    view7f09124b = null;
    view7f0909cc.setOnClickListener(null);
    view7f0909cc = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
