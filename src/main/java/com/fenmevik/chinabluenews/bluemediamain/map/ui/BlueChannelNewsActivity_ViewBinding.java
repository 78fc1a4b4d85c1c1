/*
 * Connects a BlueChannelNewsActivity to its layout views: it looks up five required views, stores
 * two of them in the activity's qrImageView and openImageView fields, and sends a click on any of
 * the five to the activity's single onViewClicked(View) handler. The constructor does all binding
 * in one pass and keeps each clickable view in a private field, so that unbind() can later detach
 * the listeners and drop the references. unbind() may run only once.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class BlueChannelNewsActivity_ViewBinding implements Unbinder {
  private BlueChannelNewsActivity target;

  private View view7f0902c6;

  private View view7f0902c4;

  private View view7f0905fc;

  private View view7f0905f4;

  private View view7f0906d1;

  public BlueChannelNewsActivity_ViewBinding(BlueChannelNewsActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BlueChannelNewsActivity_ViewBinding(final BlueChannelNewsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, so the layout must contain every one
    // of these five views.
    view = Utils.findRequiredView(source, R.id.blue_newslist_qrId, "field 'qrImageView' and method 'onViewClicked'");
    target.qrImageView = Utils.castView(view, R.id.blue_newslist_qrId, "field 'qrImageView'", ImageView.class);
    view7f0902c6 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // quick repeated taps do not call onViewClicked twice. The handler tells the views apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_newslist_openId, "field 'openImageView' and method 'onViewClicked'");
    target.openImageView = Utils.castView(view, R.id.blue_newslist_openId, "field 'openImageView'", ImageView.class);
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three views are wired only for clicks, and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.fl_more, "method 'onViewClicked'");
    view7f0905fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view7f0905f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlueChannelNewsActivity target = this.target;
    // A second call fails here, before any setOnClickListener is tried on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the listeners lets the views and the activity be released
    // independently after unbinding.
    target.qrImageView = null;
    target.openImageView = null;

    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f0905fc.setOnClickListener(null);
    view7f0905fc = null;
    view7f0905f4.setOnClickListener(null);
    view7f0905f4 = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
