/*
 * Wires HDBMDetailActivity to its layout. It assigns the title bar, the swipe-to-load container,
 * its RecyclerView target, the iv_xin image and the star view to the activity. It also attaches
 * debounced click listeners that call Collection for iv_xin and inputData for the input view.
 * unbind clears those fields, detaches both listeners and can run only once.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.StarView;

public class HDBMDetailActivity_ViewBinding implements Unbinder {
  private HDBMDetailActivity target;

  private View ivXinView;

  private View inputView;

  public HDBMDetailActivity_ViewBinding(final HDBMDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebar'", HeaderBar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // iv_xin is both a field and a click source, so its view is kept in ivXinView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_xin, "field 'iv_xin' and method 'Collection'");
    target.iv_xin = Utils.castView(view, R.id.iv_xin, "field 'iv_xin'", ImageView.class);
    ivXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Collection();
      }
    });
    // The view with id start_view is cast to StarView and stored as starView.
    target.starView = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'starView'", StarView.class);
    // The input view is bound only for its click handler; the activity gets no field for it, only
    // inputView here keeps it.
    view = Utils.findRequiredView(source, R.id.input, "method 'inputData'");
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inputData();
      }
    });
  }

  @Override
  public void unbind() {
    HDBMDetailActivity target = this.target;
    // Throws on a repeated call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.iv_xin = null;
    target.starView = null;

    // Both listeners are removed so the detached views no longer call Collection or inputData on
    // the old activity.
    ivXinView.setOnClickListener(null);
    ivXinView = null;
    inputView.setOnClickListener(null);
    inputView = null;
  }
}
