/*
 * Binds RadioTvFragment's status bar, two header buttons, frame and tab root from its layout, and
 * routes taps on both buttons to the fragment's onClick. Every lookup is required and throws,
 * naming the field, when the id is absent or the class differs. unbind clears the five fields and
 * both listeners, and throws if called twice.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.utils.statusbar.StatusBarHeightView;
import com.soldemex.trafficsound.R;

public class RadioTvFragment_ViewBinding implements Unbinder {
  private RadioTvFragment target;

  private View view7f09012b;

  private View view7f090101;

  public RadioTvFragment_ViewBinding(final RadioTvFragment target, View source) {
    this.target = target;

    View view;
    target.statusBarHeightView = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBarHeightView'", StatusBarHeightView.class);
    // Each header button is fetched once and used both for its typed field and for the listener,
    // so RadioTvFragment.onClick receives the button itself and can switch on its id.
    view = Utils.findRequiredView(source, R.id.look_live_btn, "field 'lookLivebtn' and method 'onClick'");
    target.lookLivebtn = Utils.castView(view, R.id.look_live_btn, "field 'lookLivebtn'", TextView.class);
    view7f09012b = view;
    // Debouncing ignores a tap that follows another before the UI thread has moved on, so a fast
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.listen_broadcast_btn, "field 'broadcastBtn' and method 'onClick'");
    target.broadcastBtn = Utils.castView(view, R.id.listen_broadcast_btn, "field 'broadcastBtn'", TextView.class);
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layFrame = Utils.findRequiredViewAsType(source, R.id.layFrame, "field 'layFrame'", FrameLayout.class);
    target.tabRoot = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'tabRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RadioTvFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarHeightView = null;
    target.lookLivebtn = null;
    target.broadcastBtn = null;
    target.layFrame = null;
    target.tabRoot = null;

    // Removing the listeners stops the buttons from referencing the fragment.
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
  }
}
