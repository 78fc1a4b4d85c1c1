/*
 * Wires DirectPlayActivity's views from its layout: plain fields are looked up by id and cast, and
 * eight tappable views also get a debounced click listener. Each of those listeners calls the
 * activity's single onViewClicked(View), so that method must tell the views apart by the passed
 * view. The constructor keeps its own reference to each tappable view so unbind can remove its
 * listener. unbind nulls every field, then detaches the eight listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.simen.emojicon.view.EmojiconEditText;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class DirectPlayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a repeat unbind is detected.
   */
  private DirectPlayActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these eight views.
   */
  private View tvEditCancelView;
  private View tvEditCommitView;
  private View etEditShowEmojiView;
  private View ivExpressionItemView;
  private View ivPictureItemView;
  private View ivVideoItemView;
  private View ivRecordItemView;
  private View ivLocationItemView;

  public DirectPlayActivity_ViewBinding(final DirectPlayActivity target, View source) {
    this.target = target;

    // Reused for each tappable view: found once, cast into the activity field, stored above, then
    // given its listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeaderBar.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.llPublish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
    target.rllCritic = Utils.findRequiredViewAsType(source, R.id.rll_critic, "field 'rllCritic'", RelativeLayout.class);
    // The description string names both the field and the method, and ButterKnife uses it in the
    // error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_edit_cancel, "field 'tvEditCancel' and method 'onViewClicked'");
    target.tvEditCancel = Utils.castView(view, R.id.tv_edit_cancel, "field 'tvEditCancel'", TextView.class);
    tvEditCancelView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until a reset it posts to the
    // main thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The captured final target keeps the activity reachable from this listener until unbind
        // removes it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_commit, "field 'tvEditCommit' and method 'onViewClicked'");
    target.tvEditCommit = Utils.castView(view, R.id.tv_edit_commit, "field 'tvEditCommit'", TextView.class);
    tvEditCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_edit_showEmoji, "field 'etEditShowEmoji' and method 'onViewClicked'");
    target.etEditShowEmoji = Utils.castView(view, R.id.et_edit_showEmoji, "field 'etEditShowEmoji'", EmojiconEditText.class);
    etEditShowEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expression_item, "field 'ivExpressionItem' and method 'onViewClicked'");
    target.ivExpressionItem = Utils.castView(view, R.id.iv_expression_item, "field 'ivExpressionItem'", ImageView.class);
    ivExpressionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The badge layouts between the icons are bound as fields only and get no click handling.
    target.rlShowBadgeview0 = Utils.findRequiredViewAsType(source, R.id.rl_showBadgeview0, "field 'rlShowBadgeview0'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_picture_item, "field 'ivPictureItem' and method 'onViewClicked'");
    target.ivPictureItem = Utils.castView(view, R.id.iv_picture_item, "field 'ivPictureItem'", ImageView.class);
    ivPictureItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlShowBadgeview = Utils.findRequiredViewAsType(source, R.id.rl_showBadgeview, "field 'rlShowBadgeview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_item, "field 'ivVideoItem' and method 'onViewClicked'");
    target.ivVideoItem = Utils.castView(view, R.id.iv_video_item, "field 'ivVideoItem'", ImageView.class);
    ivVideoItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlShowBadgeview1 = Utils.findRequiredViewAsType(source, R.id.rl_showBadgeview1, "field 'rlShowBadgeview1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_record_item, "field 'ivRecordItem' and method 'onViewClicked'");
    target.ivRecordItem = Utils.castView(view, R.id.iv_record_item, "field 'ivRecordItem'", ImageView.class);
    ivRecordItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlShowBadgeview2 = Utils.findRequiredViewAsType(source, R.id.rl_showBadgeview2, "field 'rlShowBadgeview2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_location_item, "field 'ivLocationItem' and method 'onViewClicked'");
    target.ivLocationItem = Utils.castView(view, R.id.iv_location_item, "field 'ivLocationItem'", ImageView.class);
    ivLocationItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlShowBadgeview3 = Utils.findRequiredViewAsType(source, R.id.rl_showBadgeview3, "field 'rlShowBadgeview3'", LinearLayout.class);
    target.flRecordReplace = Utils.findRequiredViewAsType(source, R.id.fl_record_replace, "field 'flRecordReplace'", FrameLayout.class);
    // Bound as a plain View with no cast, so any view type with this id fits.
    target.mVideoLayout = Utils.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
    // The video player widget from the jcvideoplayer library, bound without click handling.
    target.dir_video = Utils.findRequiredViewAsType(source, R.id.dir_video, "field 'dir_video'", JCVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    DirectPlayActivity target = this.target;
    // A second unbind stops here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All view fields are nulled before the listeners are removed; the saved view references below
    // stay valid for that step.
    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.llPublish = null;
    target.rllCritic = null;
    target.tvEditCancel = null;
    target.tvEditCommit = null;
    target.etEditShowEmoji = null;
    target.ivExpressionItem = null;
    target.rlShowBadgeview0 = null;
    target.ivPictureItem = null;
    target.rlShowBadgeview = null;
    target.ivVideoItem = null;
    target.rlShowBadgeview1 = null;
    target.ivRecordItem = null;
    target.rlShowBadgeview2 = null;
    target.ivLocationItem = null;
    target.rlShowBadgeview3 = null;
    target.flRecordReplace = null;
    target.mVideoLayout = null;
    target.dir_video = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    tvEditCancelView.setOnClickListener(null);
    tvEditCancelView = null;
    tvEditCommitView.setOnClickListener(null);
    tvEditCommitView = null;
    etEditShowEmojiView.setOnClickListener(null);
    etEditShowEmojiView = null;
    ivExpressionItemView.setOnClickListener(null);
    ivExpressionItemView = null;
    ivPictureItemView.setOnClickListener(null);
    ivPictureItemView = null;
    ivVideoItemView.setOnClickListener(null);
    ivVideoItemView = null;
    ivRecordItemView.setOnClickListener(null);
    ivRecordItemView = null;
    ivLocationItemView.setOnClickListener(null);
    ivLocationItemView = null;
  }
}
