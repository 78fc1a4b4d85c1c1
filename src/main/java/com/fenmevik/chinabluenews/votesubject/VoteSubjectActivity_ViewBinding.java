/*
 * Connects VoteSubjectActivity's view fields and click handling to its layout. The constructor
 * looks up each id under the source view, casts it and stores it on the activity. Taps on six
 * views all go to the activity's onClick. unbind reverses this by nulling every bound field and
 * removing those listeners, and it can succeed only once. Every lookup is required, so the layout
 * must already be in place when the binding is created.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager2;
import com.fenmevik.chinabluenews.scrollnews.MarqueeTextView;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.votesubject.widget.MulVoteCircleView;
import com.fenmevik.chinabluenews.votesubject.widget.VoteSubjectFloatView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;

public class VoteSubjectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null here marks the binding as already released.
   */
  private VoteSubjectActivity target;

  /**
   * The click views are kept only so unbind can detach their listeners. Four of them have no field
   * on the activity.
   */
  private View rulerClickView;

  private View lotteryClickView;

  private View gobackClickView;

  private View shareClickView;

  private View scrollTopClickView;

  private View expandIconClickView;

  /**
   * Uses the window's decor view as the lookup root, so ids anywhere in the activity's window are
   * found.
   */
  public VoteSubjectActivity_ViewBinding(VoteSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoteSubjectActivity_ViewBinding(final VoteSubjectActivity target, View source) {
    View view;
    this.target = target;

    // The required lookups throw when the id is absent, and the typed form also fails when the
    // view is not of the given class. The quoted text names the field in that error.
    target.rootView = Utils.findRequiredView(source, R.id.rootId, "field 'rootView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_viewpagerId, "field 'viewPager'", NoScrollViewPager2.class);
    target.marqueeTextView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_titleId, "field 'marqueeTextView'", MarqueeTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_bgId, "field 'imageView'", ImageView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_countdownId, "field 'countDownView'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_tablayoutId, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_appbarId, "field 'appBarLayout'", AppBarLayout.class);
    target.voteSubjectFloatView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_votesubjectfloatId, "field 'voteSubjectFloatView'", VoteSubjectFloatView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_loadingId, "field 'loadingLayout'", LoadingLayout.class);
    target.splashContainer = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_splash_containerId, "field 'splashContainer'", ViewGroup.class);
    target.rulerImg = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_ruler_imgId, "field 'rulerImg'", ImageView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.activity_vote_subject_rulerId, "field 'rulerContainerView' and method 'onClick'");
    target.rulerContainerView = Utils.castView(view, R.id.activity_vote_subject_rulerId, "field 'rulerContainerView'", ViewGroup.class);
    rulerClickView = view;
    // Debounced, so a second tap is dropped until the main thread has run the reset posted after
    // the first one. A quick double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vote_subject_lotteryId, "field 'lotteryView' and method 'onClick'");
    target.lotteryView = Utils.castView(view, R.id.activity_vote_subject_lotteryId, "field 'lotteryView'", ImageView.class);
    lotteryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The horizontal drag container and its content row are bound without click handling.
    target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_lotteryId2, "field 'mDragLayout'", HorizontalScrollView.class);
    target.mDragLayoutContent = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_lotteryId2_content, "field 'mDragLayoutContent'", LinearLayout.class);

    target.circleView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_circleId, "field 'circleView'", MulVoteCircleView.class);
    target.dateTimeItemView = Utils.findRequiredView(source, R.id.activity_vote_subject_countdown_shadowId, "field 'dateTimeItemView'");
    target.tabItemView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_tablayout_itemId, "field 'tabItemView'", ViewGroup.class);
    // Bound only for its click, so the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.activity_vote_subject_gobackId, "method 'onClick'");
    gobackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vote_subject_shareId, "method 'onClick'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vote_subject_scrolltopId, "method 'onClick'");
    scrollTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.activity_vote_subject_expand_iconId, "method 'onClick'");
    expandIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoteSubjectActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields sees null.
    target.rootView = null;
    target.viewPager = null;
    target.marqueeTextView = null;
    target.imageView = null;
    target.countDownView = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.voteSubjectFloatView = null;
    target.loadingLayout = null;
    target.splashContainer = null;
    target.rulerImg = null;
    target.rulerContainerView = null;
    target.lotteryView = null;
    target.mDragLayout = null;
    target.mDragLayoutContent = null;

    target.circleView = null;
    target.dateTimeItemView = null;
    target.tabItemView = null;

    // Each listener holds the activity through target, so it is removed before the stored click
    // view is dropped.
    rulerClickView.setOnClickListener(null);
    rulerClickView = null;
    lotteryClickView.setOnClickListener(null);
    lotteryClickView = null;
    gobackClickView.setOnClickListener(null);
    gobackClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    scrollTopClickView.setOnClickListener(null);
    scrollTopClickView = null;
    expandIconClickView.setOnClickListener(null);
    expandIconClickView = null;
  }
}
