/*
 * Binds MySubscribeFragment's three view fields by resource id when constructed, and sets them
 * back to null on unbind.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.subcribe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class MySubscribeFragment_ViewBinding implements Unbinder {
  private MySubscribeFragment target;

  public MySubscribeFragment_ViewBinding(MySubscribeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type. The quoted field name appears in that error message.
    target.leftRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_my_subscribe2_left_recycleviewId, "field 'leftRecycleView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_subscribe2_loadingId, "field 'loadingLayout'", LoadingLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_my_subscribe2_viewpagerId, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubscribeFragment target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind fails at the check
    // above.
    this.target = null;

    target.leftRecycleView = null;
    target.loadingLayout = null;
    target.viewPager = null;
  }
}
