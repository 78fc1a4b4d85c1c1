/*
 * Connects MyCircleActivity's view fields and its two click handlers to the inflated layout, and
 * disconnects them in unbind. The constructor finds each required id in source and stores it on
 * target. join_bt calls Join and gz_more_tv calls Joinmore through debouncing listeners. The two
 * button views are kept in fields so unbind can remove their listeners.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MyCircleActivity_ViewBinding implements Unbinder {
  private MyCircleActivity target;

  /**
   * Held only so unbind can clear its listener.
   */
  private View joinView;

  private View moreView;

  public MyCircleActivity_ViewBinding(final MyCircleActivity target, View source) {
    this.target = target;

    View view;
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_circle, "field 'headerBar'", HeaderBar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.no_gz = Utils.findRequiredViewAsType(source, R.id.no_gz, "field 'no_gz'", LinearLayout.class);
    target.gz = Utils.findRequiredViewAsType(source, R.id.gz, "field 'gz'", LinearLayout.class);
    // A missing id fails at binding, and the message names the method it was meant for.
    view = Utils.findRequiredView(source, R.id.join_bt, "method 'Join'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Join();
      }
    });
    view = Utils.findRequiredView(source, R.id.gz_more_tv, "method 'Joinmore'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Joinmore();
      }
    });
  }

  @Override
  public void unbind() {
    MyCircleActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.no_gz = null;
    target.gz = null;

    // Removing the listeners keeps a late click from calling into the unbound activity.
    joinView.setOnClickListener(null);
    joinView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
