/*
 * ButterKnife binding for PopularShowFragment, run against the fragment's root view. Most fields
 * use optional lookups, so a layout lacking one of those views leaves that field null instead of
 * throwing. The blank-icon item is required, and its debounced clicks go to the fragment's
 * onClick. unbind nulls every field and detaches that listener, so no views are held after
 * teardown.
 */
package com.fenmevik.chinabluenews.popularshow;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager2;
import com.fenmevik.chinabluenews.ui.AutoPollRecyclerView;
import com.fenmevik.chinabluenews.ui.AutoPollRecyclerView2;
import com.fenmevik.chinabluenews.ui.DraggableFrameLayout;
import com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack;
import com.google.android.material.appbar.AppBarLayout;
import com.soldemex.trafficsound.R;

public final class PopularShowFragment_ViewBinding implements Unbinder {
  private PopularShowFragment target;

  private View view2131297169;

  @UiThread
  public PopularShowFragment_ViewBinding(final PopularShowFragment target, View source) {
    this.target = target;

    View view;
    // An optional lookup still throws if a view with the id exists but is of another type.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.abl, "field 'appBarLayout'", AppBarLayout.class);
    target.mLoadingLayout = Utils.findOptionalViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayoutWithBack.class);
    target.mRecyclerLeft = Utils.findOptionalViewAsType(source, R.id.recycler_left, "field 'mRecyclerLeft'", AutoPollRecyclerView.class);
    target.mRecyclerRight = Utils.findOptionalViewAsType(source, R.id.recycler_right, "field 'mRecyclerRight'", AutoPollRecyclerView2.class);
    target.mRecyclerAll = Utils.findOptionalViewAsType(source, R.id.recycler_all, "field 'mRecyclerAll'", AutoPollRecyclerView2.class);
    target.mDraggableItem = Utils.findOptionalViewAsType(source, R.id.draggableItem, "field 'mDraggableItem'", DraggableFrameLayout.class);
    // Plain findViewById returns null when the view is absent, with no typed cast or descriptive
    // error.
    target.mAllIem = source.findViewById(R.id.allItem);
    target.vp = Utils.findOptionalViewAsType(source, R.id.vp_news, "field 'vp'", NoScrollViewPager2.class);
    target.blankView = Utils.findOptionalViewAsType(source, R.id.show_blank_icon, "field 'blankView'", ImageView.class);
    // Unlike the fields above, this lookup is required and throws if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.show_blank_icon_item, "method 'onClick'");
    view2131297169 = view;
    // Debouncing filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularShowFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.mLoadingLayout = null;
    target.mRecyclerLeft = null;
    target.mRecyclerRight = null;
    target.mRecyclerAll = null;
    target.mDraggableItem = null;
    target.mAllIem = null;
    target.vp = null;
    target.blankView = null;

    // Removing the listener drops its reference to the fragment.
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
  }
}
