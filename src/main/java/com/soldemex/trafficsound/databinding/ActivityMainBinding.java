/*
 * Holds the root RelativeLayout of activity_ts_main together with its bottom navigation bar,
 * centre image and view pager. bind finds them by id once, so screens can read them as fields.
 */
package com.soldemex.trafficsound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.NoScrollViewPager;

/**
 * View binding of the older app's main screen. Its layout is activity_ts_main: in the merged
 * resources the name activity_main belongs to the live app's main screen.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationViewEx bottomNavigation;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationViewEx bottomNavigation, @NonNull ImageView ivCenter,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.ivCenter = ivCenter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so layout parameters that need a parent are not applied; the caller
    // attaches getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_ts_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. The first view not found breaks out of this block with id still
    // naming it, skipping the return. Example: if iv_center is absent, id is R.id.iv_center, and
    // the exception below names that resource.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationViewEx bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation, ivCenter,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
