/*
 * Connects SplashVideoPageFragment's five view fields to views in the inflated layout and clears
 * them again. Each lookup is by id and throws if the view is absent. The typed lookups also throw
 * on a wrong class, while rootView is taken as a plain View.
 */
package com.fenmevik.chinabluenews.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.superplayer.PreviewPlayerView;
import com.soldemex.trafficsound.R;

public class SplashVideoPageFragment_ViewBinding implements Unbinder {
  private SplashVideoPageFragment target;

  @UiThread
  public SplashVideoPageFragment_ViewBinding(SplashVideoPageFragment target, View source) {
    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.previewplayerId, "field 'player'", PreviewPlayerView.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.thumbId, "field 'coverImg'", ImageView.class);
    target.clickDetail = Utils.findRequiredViewAsType(source, R.id.click_detail, "field 'clickDetail'", TextView.class);
    target.videoTypeDetail2 = Utils.findRequiredViewAsType(source, R.id.v_type_detail2, "field 'videoTypeDetail2'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashVideoPageFragment target = this.target;
    // unbind may run only once; the second call sees target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.rootView = null;
    target.coverImg = null;
    target.clickDetail = null;
    target.videoTypeDetail2 = null;
  }
}
