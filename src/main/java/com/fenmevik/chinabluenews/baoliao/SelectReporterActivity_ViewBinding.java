/*
 * Connects SelectReporterActivity to its layout: it stores the list view found by id in
 * mReporterList and sends back-button clicks, through a debouncing listener, to onViewClicked.
 * unbind nulls the field and removes the listener. It throws if called a second time.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class SelectReporterActivity_ViewBinding implements Unbinder {
  private SelectReporterActivity target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view7f0b0122;

  public SelectReporterActivity_ViewBinding(SelectReporterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectReporterActivity_ViewBinding(final SelectReporterActivity target, View source) {
    this.target = target;

    View view;
    target.mReporterList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'mReporterList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    view7f0b0122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectReporterActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReporterList = null;

    view7f0b0122.setOnClickListener(null);
    view7f0b0122 = null;
  }
}
