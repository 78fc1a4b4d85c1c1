/*
 * Attaches BlueMediaSubscribeFragment's view fields to views found under a source root and sends
 * clicks on do_subscribe and go_more to its onClick. unbind later clears those fields and
 * listeners.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class BlueMediaSubscribeFragment_ViewBinding implements Unbinder {
  private BlueMediaSubscribeFragment target;

  private View doSubscribeView;
  private View goMoreView;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, so the layout must
   * contain all seven views and go_more.
   */
  public BlueMediaSubscribeFragment_ViewBinding(
      final BlueMediaSubscribeFragment target, View source) {
    this.target = target;

    target.leftRecycleView =
        Utils.findRequiredViewAsType(
            source,
            R.id.fragment_my_subscribe2_left_recycleviewId,
            "field 'leftRecycleView'",
            RecyclerView.class);
    target.subscribe_reco =
        Utils.findRequiredViewAsType(
            source, R.id.subscribe_reco, "field 'subscribe_reco'", RecyclerView.class);
    target.go_subscribe_root =
        Utils.findRequiredViewAsType(
            source, R.id.go_subscribe_root, "field 'go_subscribe_root'", LinearLayout.class);
    target.no_subscribe_root =
        Utils.findRequiredViewAsType(
            source, R.id.no_subscribe_root, "field 'no_subscribe_root'", LinearLayout.class);
    target.fragment_tv_subscribe =
        Utils.findRequiredViewAsType(
            source, R.id.fragment_tv_subscribe, "field 'fragment_tv_subscribe'", FrameLayout.class);
    target.go_subscribe_btn =
        Utils.findRequiredViewAsType(
            source, R.id.go_subscribe_btn, "field 'go_subscribe_btn'", LinearLayout.class);
    // do_subscribe is both a field and a click target, so it is looked up once, cast for the field
    // and kept for unbinding.
    View view =
        Utils.findRequiredView(source, R.id.do_subscribe, "field 'mDoAllSubscribe' and method 'onClick'");
    target.mDoAllSubscribe = Utils.castView(view, R.id.do_subscribe, "field 'mDoAllSubscribe'", ImageView.class);
    doSubscribeView = view;
    // The debouncing listener drops rapid repeat clicks, so one double tap does not send the
    // subscribe request twice.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.go_more, "method 'onClick'");
    goMoreView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }

  /**
   * Nulls the fragment's view fields and detaches both listeners so the views no longer hold the
   * fragment. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    BlueMediaSubscribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRecycleView = null;
    target.subscribe_reco = null;
    target.go_subscribe_root = null;
    target.no_subscribe_root = null;
    target.fragment_tv_subscribe = null;
    target.go_subscribe_btn = null;
    target.mDoAllSubscribe = null;

    doSubscribeView.setOnClickListener(null);
    doSubscribeView = null;
    goMoreView.setOnClickListener(null);
    goMoreView = null;
  }
}
