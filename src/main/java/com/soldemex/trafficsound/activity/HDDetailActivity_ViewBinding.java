/*
 * Connects the views of the detail layout to the activity's fields. The constructor looks up each
 * required view by id and casts it to the field's type, failing with a message that names the
 * field if the view is missing or of the wrong type. It also routes clicks on the input view to
 * onInput. unbind reverses this by clearing the fields and the listener, and it may run only once.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.StarView;

public class HDDetailActivity_ViewBinding implements Unbinder {
  private HDDetailActivity target;

  private View inputView;

  public HDDetailActivity_ViewBinding(final HDDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeaderBar.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // Fetched as a plain View first so the same instance can be kept in inputView and have its
    // listener removed in unbind.
    view = Utils.findRequiredView(source, R.id.input, "field 'input' and method 'onInput'");
    target.input = Utils.castView(view, R.id.input, "field 'input'", TextView.class);
    inputView = view;
    // Rapid repeat clicks are filtered out before onInput is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInput();
      }
    });
    target.starView = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'starView'", StarView.class);
    target.appraiseHintPanel = Utils.findRequiredViewAsType(source, R.id.appraise_hint_panel, "field 'appraiseHintPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HDDetailActivity target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.input = null;
    target.starView = null;
    target.appraiseHintPanel = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    inputView.setOnClickListener(null);
    inputView = null;
  }
}
