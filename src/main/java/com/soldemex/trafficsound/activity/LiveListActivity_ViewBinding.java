/*
 * Binds LiveListActivity's header, three RecyclerViews, two "more" labels and wave view, and sends
 * clicks on both labels to onViewClicked. The two clickable views are also kept here, so that
 * unbind can remove their listeners after clearing the activity's fields. unbind throws if it is
 * called a second time.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.WaveView;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  private View backPlayMoreView;

  private View wonderfulPlayMoreView;

  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from source or the view has a different class, so a
    // missing view fails here rather than as a null in the activity.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeaderBar.class);
    target.rightnowPaly = Utils.findRequiredViewAsType(source, R.id.rightnow_paly, "field 'rightnowPaly'", RecyclerView.class);
    target.backPaly = Utils.findRequiredViewAsType(source, R.id.back_paly, "field 'backPaly'", RecyclerView.class);
    target.wonderfulPaly = Utils.findRequiredViewAsType(source, R.id.wonderful_paly, "field 'wonderfulPaly'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_play_more, "field 'tvBackPlayMore' and method 'onViewClicked'");
    target.tvBackPlayMore = Utils.castView(view, R.id.tv_back_play_more, "field 'tvBackPlayMore'", TextView.class);
    backPlayMoreView = view;
    // Both labels share onViewClicked, which branches on the view id. The debouncing listener
    // drops extra clicks until it re-enables itself, so a quick double tap usually opens only one
    // detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wonderful_play_more, "field 'tvWonderfulPlayMore' and method 'onViewClicked'");
    target.tvWonderfulPlayMore = Utils.castView(view, R.id.tv_wonderful_play_more, "field 'tvWonderfulPlayMore'", TextView.class);
    wonderfulPlayMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.waveview = Utils.findRequiredViewAsType(source, R.id.waveview, "field 'waveview'", WaveView.class);
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightnowPaly = null;
    target.backPaly = null;
    target.wonderfulPaly = null;
    target.tvBackPlayMore = null;
    target.tvWonderfulPlayMore = null;
    target.waveview = null;

    // The listeners reference the activity through target, so they are detached through the stored
    // views to stop the views from keeping the activity alive.
    backPlayMoreView.setOnClickListener(null);
    backPlayMoreView = null;
    wonderfulPlayMoreView.setOnClickListener(null);
    wonderfulPlayMoreView = null;
  }
}
