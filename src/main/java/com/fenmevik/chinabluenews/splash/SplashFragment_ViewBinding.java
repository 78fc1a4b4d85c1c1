/*
 * Finds SplashFragment's pager, countdown text and skip layout in the inflated view and assigns
 * them to its fields. Clicks on the skip layout are sent to onViewClicked; unbind clears those
 * fields and the listener.
 */
package com.fenmevik.chinabluenews.splash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.soldemex.trafficsound.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  private View view7f090a0e;

  @UiThread
  public SplashFragment_ViewBinding(final SplashFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a required view is missing from the
    // layout.
    target.viewpagerLauncher = Utils.findRequiredViewAsType(source, R.id.viewpager_launcher, "field 'viewpagerLauncher'", NoScrollViewPager.class);
    target.timeCount = Utils.findRequiredViewAsType(source, R.id.time_count, "field 'timeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jump_ad_layout, "field 'jumpAdLayout' and method 'onViewClicked'");
    target.jumpAdLayout = view;
    view7f090a0e = view;
    // The debouncing listener drops taps that arrive while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerLauncher = null;
    target.timeCount = null;
    target.jumpAdLayout = null;

    view7f090a0e.setOnClickListener(null);
    view7f090a0e = null;
  }
}
