/*
 * Connects SplashImagePageFragment's three view fields to views in the inflated layout and clears
 * them again. The constructor looks each up by id and throws if one is missing or of the wrong
 * type. unbind nulls the fields and may be called only once.
 */
package com.fenmevik.chinabluenews.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class SplashImagePageFragment_ViewBinding implements Unbinder {
  private SplashImagePageFragment target;

  @UiThread
  public SplashImagePageFragment_ViewBinding(SplashImagePageFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.splash_image_page_imgId, "field 'imageView'", ImageView.class);
    target.clickDetail = Utils.findRequiredViewAsType(source, R.id.click_detail2, "field 'clickDetail'", TextView.class);
    target.typeDetail2 = Utils.findRequiredViewAsType(source, R.id.type_detail2, "field 'typeDetail2'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashImagePageFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.clickDetail = null;
    target.typeDetail2 = null;
  }
}
