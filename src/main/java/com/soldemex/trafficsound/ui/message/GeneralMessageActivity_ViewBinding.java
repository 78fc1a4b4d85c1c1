/*
 * Connects GeneralMessageActivity to its layout. The constructor finds the recycler view and
 * refresh layout and assigns them to the activity's fields. It also sets a debouncing click
 * listener on the back button that calls clickView. unbind clears those fields and the listener,
 * and it may run only once.
 */
package com.soldemex.trafficsound.ui.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class GeneralMessageActivity_ViewBinding implements Unbinder {
  private GeneralMessageActivity target;

  private View rlBackView;

  public GeneralMessageActivity_ViewBinding(GeneralMessageActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralMessageActivity_ViewBinding(final GeneralMessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing view raises an error, and the description string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
    rlBackView = view;
    // The debouncing listener ignores rapid repeat taps before passing the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GeneralMessageActivity target = this.target;
    // Because target is nulled below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the view's reference to the activity, so the finished activity
    // is not kept alive through the back button.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
