/*
 * Connects a live-room detail screen to its layout. Eight views are stored into the activity's
 * fields, and four views get debounced click listeners that all call onViewClicked(View). Two of
 * these views, the comment text and the like count, are both stored and clickable. They are looked
 * up once with findRequiredView and then cast with castView. unbind clears the eight fields and
 * four listeners in one pass and throws on a second call.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.IosLoadingLayout;
import com.fenmevik.chinabluenews.ui.ksglike.KsgLikeView;
import com.soldemex.trafficsound.R;

public class LiveRoomLiveDetailActivity_ViewBinding implements Unbinder {
  private LiveRoomLiveDetailActivity target;

  /**
   * These four fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View view7f0906d4;

  private View view7f090f0e;

  private View view7f090f06;

  private View view7f090556;

  public LiveRoomLiveDetailActivity_ViewBinding(LiveRoomLiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveRoomLiveDetailActivity_ViewBinding(final LiveRoomLiveDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.doCollect = Utils.findRequiredViewAsType(source, R.id.do_collect, "field 'doCollect'", ImageView.class);
    target.doLike = Utils.findRequiredViewAsType(source, R.id.do_like, "field 'doLike'", ImageView.class);
    // The description names both the field and the handler, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.show_comment, "field 'showComment' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a TextView.
    target.showComment = Utils.castView(view, R.id.show_comment, "field 'showComment'", TextView.class);
    view7f090f06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view. The activity must branch on the view's id to
        // tell comment, like count, edit comment and share apart.
        target.onViewClicked(v);
      }
    });
    target.newsLiveLay = Utils.findRequiredViewAsType(source, R.id.news_live_lay, "field 'newsLiveLay'", FrameLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", IosLoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.show_like_count, "field 'likeCountTextView' and method 'onViewClicked'");
    target.likeCountTextView = Utils.castView(view, R.id.show_like_count, "field 'likeCountTextView'", TextView.class);
    view7f090f0e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ksgLikeView = Utils.findRequiredViewAsType(source, R.id.ksglikeviewId, "field 'ksgLikeView'", KsgLikeView.class);
    // Stored as a plain View, so a view of any type is accepted here.
    target.likeContainerView = Utils.findRequiredView(source, R.id.do_like_containerId, "field 'likeContainerView'");
    view = Utils.findRequiredView(source, R.id.go_edit_comment, "method 'onViewClicked'");
    view7f0906d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.do_share, "method 'onViewClicked'");
    view7f090556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomLiveDetailActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doCollect = null;
    target.doLike = null;
    target.showComment = null;
    target.newsLiveLay = null;
    target.mLoadingLayout = null;
    target.likeCountTextView = null;
    target.ksgLikeView = null;
    target.likeContainerView = null;

    view7f090f06.setOnClickListener(null);
    view7f090f06 = null;
    view7f090f0e.setOnClickListener(null);
    view7f090f0e = null;
    view7f0906d4.setOnClickListener(null);
    view7f0906d4 = null;
    view7f090556.setOnClickListener(null);
    view7f090556 = null;
  }
}
