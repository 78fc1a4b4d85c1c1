/*
 * ButterKnife binding for MorePopularListActivity: it looks up the back button and sends clicks on
 * the main-screen jump view to the activity's onClick, and unbind undoes both.
 */
package com.fenmevik.chinabluenews.popularshow;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class MorePopularListActivity_ViewBinding implements Unbinder {
  private MorePopularListActivity target;

  private View view2131298720;

  @UiThread
  public MorePopularListActivity_ViewBinding(MorePopularListActivity target) {
    // Binds against the window's decor view, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePopularListActivity_ViewBinding(final MorePopularListActivity target, View source) {
    this.target = target;

    View view;
    target.go_back_btn = Utils.findRequiredViewAsType(source, R.id.go_back_btn, "field 'go_back_btn'", ImageView.class);
    // Required lookup: a layout without this id throws instead of leaving the click unwired.
    view = Utils.findRequiredView(source, R.id.iv_jump_main, "method 'onClick'");
    view2131298720 = view;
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
    MorePopularListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go_back_btn = null;

    view2131298720.setOnClickListener(null);
    view2131298720 = null;
  }
}
