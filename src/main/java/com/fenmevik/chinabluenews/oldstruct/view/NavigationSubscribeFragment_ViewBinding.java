/*
 * Looks up the subscribe fragment's views in the inflated layout, stores them in the fragment's
 * fields, and routes clicks on two views to the fragment's onClick; unbind later releases all of
 * it. The constructor must run after the layout exists, because each lookup throws if an id is
 * missing or the view has the wrong type. Both clickable views are kept in fields so that unbind
 * can detach their listeners.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class NavigationSubscribeFragment_ViewBinding implements Unbinder {
  private NavigationSubscribeFragment target;

  private View view7f09013e;

  private View view7f0904c5;

  public NavigationSubscribeFragment_ViewBinding(final NavigationSubscribeFragment target,
      View source) {
    this.target = target;

    View view;
    target.subscribe_reco = Utils.findRequiredViewAsType(source, R.id.subscribe_reco, "field 'subscribe_reco'", RecyclerView.class);
    target.go_subscribe_root = Utils.findRequiredViewAsType(source, R.id.go_subscribe_root, "field 'go_subscribe_root'", LinearLayout.class);
    target.no_subscribe_root = Utils.findRequiredViewAsType(source, R.id.no_subscribe_root, "field 'no_subscribe_root'", LinearLayout.class);
    target.fragment_tv_subscribe = Utils.findRequiredViewAsType(source, R.id.fragment_tv_subscribe, "field 'fragment_tv_subscribe'", FrameLayout.class);
    target.go_subscribe_btn = Utils.findRequiredViewAsType(source, R.id.go_subscribe_btn, "field 'go_subscribe_btn'", RelativeLayout.class);
    // do_subscribe is both a field and a click source, so it is found once, cast to ImageView for
    // the field, and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.do_subscribe, "field 'mDoAllSubscribe' and method 'onClick'");
    target.mDoAllSubscribe = Utils.castView(view, R.id.do_subscribe, "field 'mDoAllSubscribe'", ImageView.class);
    view7f09013e = view;
    // The debouncing listener ignores a click that arrives before the UI thread has moved past the
    // previous one, so rapid repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // go_more is only a click source; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.go_more, "method 'onClick'");
    view7f0904c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavigationSubscribeFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribe_reco = null;
    target.go_subscribe_root = null;
    target.no_subscribe_root = null;
    target.fragment_tv_subscribe = null;
    target.go_subscribe_btn = null;
    target.mDoAllSubscribe = null;

    // Removing the listeners stops these views from holding a reference to the fragment.
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f0904c5.setOnClickListener(null);
    view7f0904c5 = null;
  }
}
