/*
 * Connects SnapShotDetailActivity's view fields to the layout and routes seven clickable views to
 * its onViewClicked. The constructor looks each id up under a root view, the window's decor view
 * by default, casts where a field is typed, and attaches a DebouncingOnClickListener that drops
 * rapid repeat clicks. It keeps each clickable view so unbind can later remove its listener.
 * unbind nulls the fields and listeners, and a second call throws IllegalStateException.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.detail.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack;
import com.fenmevik.chinabluenews.ui.ShareCountView;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;

public class SnapShotDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there marks the bindings as cleared.
   */
  private SnapShotDetailActivity target;

  /**
   * The View fields below keep the clickable views alive so unbind can detach their listeners.
   */
  private View view7f0906d1;

  private View view7f0906d0;

  private View view7f090f07;

  private View view7f0909cc;

  private View view7f090556;

  private View view7f090f06;

  private View view7f0906d4;

  public SnapShotDetailActivity_ViewBinding(SnapShotDetailActivity target) {
    // Uses the activity's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SnapShotDetailActivity_ViewBinding(final SnapShotDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, citing the quoted field or method, if the id is missing from the
    // layout. A layout that drops one of these ids therefore breaks when the screen is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.tencent.tmfmini.sdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back_btn, "field 'go_back_btn' and method 'onViewClicked'");
    target.go_back_btn = Utils.castView(view, R.id.go_back_btn, "field 'go_back_btn'", ImageView.class);
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view7f0909cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.comments_layout, "field 'commentsLayout'", FrameLayout.class);
    target.doCollect = Utils.findRequiredViewAsType(source, R.id.do_collect, "field 'doCollect'", ImageView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayoutWithBack.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", SkinCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.show_comment, "field 'showComment' and method 'onViewClicked'");
    target.showComment = Utils.castView(view, R.id.show_comment, "field 'showComment'", TextView.class);
    view7f090f06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.do_share, "field 'shareView' and method 'onViewClicked'");
    target.shareView = Utils.castView(view, R.id.do_share, "field 'shareView'", ShareCountView.class);
    view7f090556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // go_back, go_edit_comment and show_comment_count have no matching field, so only their clicks
    // are wired.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    view7f0906d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_edit_comment, "method 'onViewClicked'");
    view7f0906d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_comment_count, "method 'onViewClicked'");
    view7f090f07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SnapShotDetailActivity target = this.target;
    // The null check makes a repeated unbind fail instead of acting silently on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.go_back_btn = null;
    target.iv_right = null;
    target.commentsLayout = null;
    target.doCollect = null;
    target.mLoadingLayout = null;
    target.ivComment = null;
    target.showComment = null;
    target.shareView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
    view7f0909cc.setOnClickListener(null);
    view7f0909cc = null;
    view7f090f06.setOnClickListener(null);
    view7f090f06 = null;
    view7f090556.setOnClickListener(null);
    view7f090556 = null;
    view7f0906d0.setOnClickListener(null);
    view7f0906d0 = null;
    view7f0906d4.setOnClickListener(null);
    view7f0906d4 = null;
    view7f090f07.setOnClickListener(null);
    view7f090f07 = null;
  }
}
