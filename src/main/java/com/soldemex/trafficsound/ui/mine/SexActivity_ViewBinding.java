/*
 * Binds SexActivity's two tick images to its fields and routes four clickable views to its one
 * clickView handler, which branches on the view id. The clicked views are kept here so unbind can
 * detach their listeners. unbind can run only once.
 */
package com.soldemex.trafficsound.ui.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  /**
   * This field and the three view fields below are kept only so that unbind can remove the
   * listener from each view.
   */
  private View rlManView;

  private View rlWomanView;

  private View rlBackView;

  private View tvRightView;

  public SexActivity_ViewBinding(SexActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SexActivity_ViewBinding(final SexActivity target, View source) {
    this.target = target;

    View view;
    target.ivHookMan = Utils.findRequiredViewAsType(source, R.id.iv_hook_man, "field 'ivHookMan'", ImageView.class);
    target.ivHookWoman = Utils.findRequiredViewAsType(source, R.id.iv_hook_woman, "field 'ivHookWoman'", ImageView.class);
    // These rows have no activity field; only their clicks are bound, and all four share
    // clickView.
    view = Utils.findRequiredView(source, R.id.rl_man, "method 'clickView'");
    rlManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_woman, "method 'clickView'");
    rlWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'clickView'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SexActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's tick fields are null, so it must not use them once unbound.
    target.ivHookMan = null;
    target.ivHookWoman = null;

    // Removing each listener drops the anonymous listener that holds the activity.
    rlManView.setOnClickListener(null);
    rlManView = null;
    rlWomanView.setOnClickListener(null);
    rlWomanView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
