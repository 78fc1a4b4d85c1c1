/*
 * Wraps the normal_banner layout, whose root view is itself an ImageView, so the root is the only
 * view this binding exposes.
 */
package com.soldemex.trafficsound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.soldemex.trafficsound.R;

/**
 * View binding of the normal_banner layout, whose root is the banner page's ImageView.
 */
public final class NormalBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private NormalBannerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the view.
    return bind(inflater.inflate(R.layout.normal_banner, null, false));
  }

  @NonNull
  public static NormalBannerBinding bind(@NonNull View rootView) {
    // A null view fails at once with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the view passed in is not an ImageView.
    return new NormalBannerBinding((ImageView) rootView);
  }
}
