/*
 * Connects NewsLiveFragment to its inflated live-news layout: the tabs, pager, player frame,
 * stream list, the row of activity icons and several containers are found by id and stored in the
 * fragment's fields. Three views, the back button, the retry text and right_view, get debounced
 * listeners that all call the same onViewClicked method, so that method must tell them apart by
 * the clicked view. Every lookup is mandatory; a missing id or a mismatched class throws at bind
 * time, and the error names the field. unbind may run only once and releases the fields and then
 * the listeners.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;

public class NewsLiveFragment_ViewBinding implements Unbinder {
  private NewsLiveFragment target;

  /**
   * Each of these three fields keeps a clicked view only so that unbind can clear its listener.
   */
  private View view7f0902a2;

  private View view7f090352;

  private View view7f090579;

  public NewsLiveFragment_ViewBinding(final NewsLiveFragment target, View source) {
    this.target = target;

    View view;
    // This TabLayout is the Material Components class, not the SlidingScaleTabLayout that
    // NewsFragment binds.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mTabLayoutRoot = Utils.findRequiredViewAsType(source, R.id.tab_root, "field 'mTabLayoutRoot'", RelativeLayout.class);
    target.vpLive = Utils.findRequiredViewAsType(source, R.id.vp_live, "field 'vpLive'", NoScrollViewPager.class);
    target.livePlayVideo = Utils.findRequiredViewAsType(source, R.id.live_play_video, "field 'livePlayVideo'", FrameLayout.class);
    target.newsLiveNormalTitle = Utils.findRequiredViewAsType(source, R.id.news_live_normal_title, "field 'newsLiveNormalTitle'", CustomSkinTextView.class);
    target.streamList = Utils.findRequiredViewAsType(source, R.id.stream_list, "field 'streamList'", RecyclerView.class);
    target.liveVideoImage = Utils.findRequiredViewAsType(source, R.id.live_video_image, "field 'liveVideoImage'", ImageView.class);
    // dragLayout is bound as a HorizontalScrollView, so the view with this id must be that class
    // or a subclass, or binding fails.
    target.dragLayout = Utils.findRequiredViewAsType(source, R.id.fragment_news_live_draglayoutId, "field 'dragLayout'", HorizontalScrollView.class);
    target.lotteryImageView = Utils.findRequiredViewAsType(source, R.id.lottery_imgId, "field 'lotteryImageView'", ImageView.class);
    target.interactiveImageView = Utils.findRequiredViewAsType(source, R.id.interactive_imgId, "field 'interactiveImageView'", ImageView.class);
    target.innerLinkImageView = Utils.findRequiredViewAsType(source, R.id.inner_link_imgId, "field 'innerLinkImageView'", ImageView.class);
    target.voteImageView = Utils.findRequiredViewAsType(source, R.id.vote_imgId, "field 'voteImageView'", ImageView.class);
    target.shootImageView = Utils.findRequiredViewAsType(source, R.id.inner_shoot_imgId, "field 'shootImageView'", ImageView.class);
    target.mSurveyImageView = Utils.findRequiredViewAsType(source, R.id.inner_survey_imgId, "field 'mSurveyImageView'", ImageView.class);
    // The back button is looked up once and reused both for goBackBtnView, cast to
    // SkinCompatImageView, and for the click listener.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "field 'goBackBtnView' and method 'onViewClicked'");
    target.goBackBtnView = Utils.castView(view, R.id.go_back_btn, "field 'goBackBtnView'", SkinCompatImageView.class);
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The retry text both fills the retry field and acts as a click source routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.view_jky_player_tv_continue, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.view_jky_player_tv_continue, "field 'retry'", TextView.class);
    view7f090579 = view;
    // Debouncing turns a burst of taps on retry into one onViewClicked call, since clicks are
    // ignored until the UI thread passes the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voteContainer = Utils.findRequiredViewAsType(source, R.id.vote_dialog_containerId, "field 'voteContainer'", FrameLayout.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mTitleLayout'", RelativeLayout.class);
    target.integralCountContainer = Utils.findRequiredViewAsType(source, R.id.integral_container, "field 'integralCountContainer'", FrameLayout.class);
    // right_view has no field on the fragment; only its listener and the reference kept below
    // exist.
    view = Utils.findRequiredView(source, R.id.right_view, "method 'onViewClicked'");
    view7f090352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsLiveFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mTabLayoutRoot = null;
    target.vpLive = null;
    target.livePlayVideo = null;
    target.newsLiveNormalTitle = null;
    target.streamList = null;
    target.liveVideoImage = null;
    target.dragLayout = null;
    target.lotteryImageView = null;
    target.interactiveImageView = null;
    target.innerLinkImageView = null;
    target.voteImageView = null;
    target.shootImageView = null;
    target.mSurveyImageView = null;
    target.goBackBtnView = null;
    target.retry = null;
    target.voteContainer = null;
    target.mTitleLayout = null;
    target.integralCountContainer = null;

    // Clearing each listener removes the anonymous listener that refers to the fragment, so the
    // views no longer keep it reachable.
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f090579.setOnClickListener(null);
    view7f090579 = null;
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
  }
}
