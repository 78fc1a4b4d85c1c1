/*
 * Wires BlueMediaAccountOnDemandListActivity to its views. It looks up the title TextView and the
 * back button under a root view, assigns the title view to target.tvTitle, and sends back-button
 * clicks to onViewClicked. unbind undoes both and may succeed only once.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tmfmini.sdk.R;

public class BlueMediaAccountOnDemandListActivity_ViewBinding implements Unbinder {
  private BlueMediaAccountOnDemandListActivity target;

  private View goBackBtnView;

  public BlueMediaAccountOnDemandListActivity_ViewBinding(
          BlueMediaAccountOnDemandListActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public BlueMediaAccountOnDemandListActivity_ViewBinding(BlueMediaAccountOnDemandListActivity target,
                                                          View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or of the wrong type, so a layout
    // without tv_title fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.go_back_btn, "method 'onViewClicked'");
    goBackBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BlueMediaAccountOnDemandListActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    goBackBtnView.setOnClickListener(null);
    goBackBtnView = null;
  }
}
