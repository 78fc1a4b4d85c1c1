/*
 * Assigns a VerVideoFragment's view fields from the layout passed as source and sends taps on the
 * retry text to the fragment's onViewClicked. Construction throws as soon as a required ID is
 * missing or its view has an unexpected class, leaving the earlier fields already set. unbind
 * reverses the work: it nulls each assigned field, removes the one click listener it installed,
 * and throws if called again.
 */
package com.fenmevik.chinabluenews.vertical_video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.DraggableFrameLayout;
import com.soldemex.trafficsound.R;

public class VerVideoFragment_ViewBinding implements Unbinder {
  private VerVideoFragment target;

  /**
   * The only listener this binding installs is on this view, so it is the only one unbind must
   * detach.
   */
  private View view7f091343;

  public VerVideoFragment_ViewBinding(final VerVideoFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only describes the field in the error raised when a lookup or cast fails.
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
    // One lookup serves both the retry field and the listener, and the description names both uses
    // for error messages.
    view = Utils.findRequiredView(source, R.id.view_jky_player_tv_continue, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.view_jky_player_tv_continue, "field 'retry'", TextView.class);
    view7f091343 = view;
    // The debouncing wrapper drops further clicks that arrive before the main thread's next pass,
    // so rapid taps trigger onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vr_living_play_tools = Utils.findRequiredView(source, R.id.vr_living_play_tools, "field 'vr_living_play_tools'");
    target.middlePauseView = Utils.findRequiredView(source, R.id.middle_app_video_play, "field 'middlePauseView'");
    target.integralCountContainer = Utils.findRequiredViewAsType(source, R.id.integral_container, "field 'integralCountContainer'", FrameLayout.class);
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.news_live_lay_root_imgId, "field 'bgImageView'", ImageView.class);
    target.fmBgImageView = Utils.findRequiredViewAsType(source, R.id.fm_background, "field 'fmBgImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Working on a local copy lets this.target be nulled before the fields are cleared, so a
    // repeat call fails at the check rather than partway through.
    VerVideoFragment target = this.target;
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

    // The retry view itself is cleared from the fragment above; this field is the binding's own
    // reference to it.
    view7f091343.setOnClickListener(null);
    view7f091343 = null;
  }
}
