/*
 * Connects HotLiveActivity's @BindView fields and @OnClick handler to views found under a root
 * view, which by default is the window's decor view. Each required view is found and cast by id,
 * and the quoted field description names it if the view is missing or has another type. Both
 * clickable views send clicks through DebouncingOnClickListener to onViewClicked. unbind reverses
 * all of this once.
 */
package com.fenmevik.chinabluenews.newslive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.soldemex.trafficsound.R;

public class HotLiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, so a second unbind throws IllegalStateException.
   */
  private HotLiveActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View goBackBtnView;
  private View ivRightView;

  @UiThread
  public HotLiveActivity_ViewBinding(HotLiveActivity target) {
    // Binding against the decor view lets the lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotLiveActivity_ViewBinding(final HotLiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_back_btn, "field 'go_back_btn' and method 'onViewClicked'");
    target.go_back_btn = Utils.castView(view, R.id.go_back_btn, "field 'go_back_btn'", ImageView.class);
    goBackBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on back or
    // share reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.hot_live_title = Utils.findRequiredViewAsType(source, R.id.hot_live_title, "field 'hot_live_title'", TextView.class);
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout1, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotLiveActivity target = this.target;
    // The target is read into a local and the field is cleared before the views are released, so
    // the binding is marked spent even while the fields are being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go_back_btn = null;
    target.hot_live_title = null;
    target.abl = null;
    target.mCollapsingToolbarLayout = null;
    target.iv_right = null;

    // Removing the listeners drops their references to target, and the saved views are then
    // released as well.
    goBackBtnView.setOnClickListener(null);
    goBackBtnView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
