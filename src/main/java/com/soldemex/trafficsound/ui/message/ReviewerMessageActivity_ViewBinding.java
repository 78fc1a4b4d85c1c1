/*
 * Binds tl_2 to tabLayout and sends clicks on rl_back to clickView. unbind sets tabLayout to null,
 * detaches the click listener and throws IllegalStateException on a second call.
 */
package com.soldemex.trafficsound.ui.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.soldemex.trafficsound.R;

public class ReviewerMessageActivity_ViewBinding implements Unbinder {
  private ReviewerMessageActivity target;

  private View rlBackView;

  public ReviewerMessageActivity_ViewBinding(ReviewerMessageActivity target) {
    // The one-argument form uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ReviewerMessageActivity_ViewBinding(final ReviewerMessageActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tabLayout'", SegmentTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
    // The back view is kept so unbind can detach its listener.
    rlBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewerMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
