/*
 * Fills an IMVerVideoFragment's view fields from its inflated layout and routes taps on the retry
 * text to its onViewClicked method. The constructor writes each field directly on the target, so
 * those fields must not be private. The lookup fails if any required ID is missing or holds a view
 * of the wrong class. unbind nulls every field it set and removes the retry listener, dropping the
 * fragment's references to those views, and it may be called only once.
 */
package com.fenmevik.chinabluenews.vertical_video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.DraggableFrameLayout;
import com.soldemex.trafficsound.R;

public class IMVerVideoFragment_ViewBinding implements Unbinder {
  private IMVerVideoFragment target;

  /**
   * Holds the retry view only so unbind can remove its click listener.
   */
  private View view7f091343;

  public IMVerVideoFragment_ViewBinding(final IMVerVideoFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call also casts to the given class, so a change in a view's type
    // in the layout surfaces here as an exception.
    target.livePlayVideo = Utils.findRequiredViewAsType(source, R.id.live_play_video, "field 'livePlayVideo'", FrameLayout.class);
    target.liveVideoImage = Utils.findRequiredViewAsType(source, R.id.live_video_image, "field 'liveVideoImage'", ImageView.class);
    target.dragLayout = Utils.findRequiredViewAsType(source, R.id.fragment_news_live_draglayoutId, "field 'dragLayout'", DraggableFrameLayout.class);
    target.lotteryImageView = Utils.findRequiredViewAsType(source, R.id.lottery_imgId, "field 'lotteryImageView'", ImageView.class);
    target.interactiveImageView = Utils.findRequiredViewAsType(source, R.id.interactive_imgId, "field 'interactiveImageView'", ImageView.class);
    target.innerLinkImageView = Utils.findRequiredViewAsType(source, R.id.inner_link_imgId, "field 'innerLinkImageView'", ImageView.class);
    target.mMobilePlayTip = Utils.findRequiredViewAsType(source, R.id.activity_play_tip, "field 'mMobilePlayTip'", ImageView.class);
    target.voteImageView = Utils.findRequiredViewAsType(source, R.id.vote_imgId, "field 'voteImageView'", ImageView.class);
    target.mSurveyImageView = Utils.findRequiredViewAsType(source, R.id.inner_survey_imgId, "field 'mSurveyImageView'", ImageView.class);
    target.shootImageView = Utils.findRequiredViewAsType(source, R.id.inner_shoot_imgId, "field 'shootImageView'", ImageView.class);
    // The retry view is fetched once and used twice: cast to TextView for the field, and given the
    // debounced click listener.
    view = Utils.findRequiredView(source, R.id.view_jky_player_tv_continue, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.view_jky_player_tv_continue, "field 'retry'", TextView.class);
    view7f091343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two fields are typed as plain View, so no cast is checked.
    target.vr_living_play_tools = Utils.findRequiredView(source, R.id.vr_living_play_tools, "field 'vr_living_play_tools'");
    target.middlePauseView = Utils.findRequiredView(source, R.id.middle_app_video_play, "field 'middlePauseView'");
    target.integralCountContainer = Utils.findRequiredViewAsType(source, R.id.integral_container, "field 'integralCountContainer'", FrameLayout.class);
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.news_live_lay_root_imgId, "field 'bgImageView'", ImageView.class);
    target.fmBgImageView = Utils.findRequiredViewAsType(source, R.id.fm_background, "field 'fmBgImageView'", ImageView.class);
    // The binding only finds and casts the RecyclerView; it sets no adapter or layout manager.
    target.fmHostRecyclerView = Utils.findRequiredViewAsType(source, R.id.fmHostList, "field 'fmHostRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for clearing its fields after this.target is
    // nulled.
    IMVerVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livePlayVideo = null;
    target.liveVideoImage = null;
    target.dragLayout = null;
    target.lotteryImageView = null;
    target.interactiveImageView = null;
    target.innerLinkImageView = null;
    target.mMobilePlayTip = null;
    target.voteImageView = null;
    target.mSurveyImageView = null;
    target.shootImageView = null;
    target.retry = null;
    target.vr_living_play_tools = null;
    target.middlePauseView = null;
    target.integralCountContainer = null;
    target.bgImageView = null;
    target.fmBgImageView = null;
    target.fmHostRecyclerView = null;

    // Detaching the listener ends the anonymous class's hold on the fragment through the captured
    // target.
    view7f091343.setOnClickListener(null);
    view7f091343 = null;
  }
}
