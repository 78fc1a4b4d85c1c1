/*
 * Fills SplashActivity's two view fields from a root view, failing if either id is absent, and
 * clears them on unbind.
 */
package com.fenmevik.chinabluenews.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splashContainerView = Utils.findRequiredView(source, R.id.splash_pic, "field 'splashContainerView'");
    target.splashImgView = Utils.findRequiredViewAsType(source, R.id.splash_bgId, "field 'splashImgView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the target reference is dropped after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashContainerView = null;
    target.splashImgView = null;
  }
}
