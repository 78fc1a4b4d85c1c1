/*
 * Connects LiveFragment's annotated fields and click handler to views in its layout, and
 * disconnects them again. The constructor looks up each required view and assigns it to the
 * matching field with a type check. It then attaches debouncing click listeners to the search and
 * message buttons, both calling clickView. unbind nulls the fields, removes the listeners, and may
 * run only once per binding.
 */
package com.soldemex.trafficsound.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soldemex.trafficsound.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * This holds the broke_iv view so unbind can remove its click listener.
   */
  private View view2131297342;

  private View view2131299206;

  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in the message, if the id is missing from
    // the layout or the view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.live_viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.live_tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.broke_iv, "method 'clickView'");
    view2131297342 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's handling has
    // finished. This comes on top of the isShortClick check inside clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'clickView'");
    view2131299206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.rlHeader = null;
    target.ivMessage = null;

    // Clearing the listeners drops their references to the fragment held through target.
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
    view2131299206.setOnClickListener(null);
    view2131299206 = null;
  }
}
