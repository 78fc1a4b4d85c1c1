/*
 * Butter Knife binding for IdolTopActivity. It finds the tab strip and the pager by id, throwing
 * when either is absent or of the wrong type. It routes clicks on the back row to clickView
 * through a debouncing listener. Unbind clears the fields and removes the click listener.
 */
package com.soldemex.trafficsound.ui.live;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soldemex.trafficsound.R;

public class IdolTopActivity_ViewBinding implements Unbinder {
  private IdolTopActivity target;

  private View rlBackView;

  public IdolTopActivity_ViewBinding(IdolTopActivity target) {
    // For an activity, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public IdolTopActivity_ViewBinding(final IdolTopActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.idol_ban_tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.idol_ban_viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
    rlBackView = view;
    // The debouncing listener drops a second click that arrives right after the first, so finish
    // is not called twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IdolTopActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener stops the back row from holding the activity through the anonymous
    // listener after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
