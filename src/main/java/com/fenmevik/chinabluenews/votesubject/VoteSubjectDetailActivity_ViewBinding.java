/*
 * Connects a VoteSubjectDetailActivity to its layout by looking up each required view from a root
 * view, storing it in the activity's fields, and wiring four clickable views to the activity's
 * single onClick(View) handler. The constructor does every lookup and sets every listener in one
 * pass, and unbind reverses it: it clears the activity's view fields, detaches the listeners and
 * drops its own references. Between the two calls the instance holds the target and the four
 * clickable views, so unbind must follow construction and can succeed only once.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lijiankun24.shadowlayout.ShadowLayout;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;

public class VoteSubjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VoteSubjectDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the other
   * three view fields below.
   */
  private View view7f0a01dd;

  private View view7f0a01e1;

  private View view7f0a01de;

  private View view7f0a01e4;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must be present somewhere
   * in the activity's content.
   */
  public VoteSubjectDetailActivity_ViewBinding(VoteSubjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoteSubjectDetailActivity_ViewBinding(final VoteSubjectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent from source, naming
    // the field through the given description; the AsType variants also fail when the found view
    // is not of the stated class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_detail_titleId, "field 'titleView'", TextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_detail_numberId, "field 'numberView'", TextView.class);
    target.praiseNumberView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_detail_praise_numberId, "field 'praiseNumberView'", TextView.class);
    // The praise view is both stored as a TextView and given a click listener, so it is found once
    // and then cast rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.activity_vote_subject_detail_praiseId, "field 'praiseView' and method 'onClick'");
    target.praiseView = Utils.castView(view, R.id.activity_vote_subject_detail_praiseId, "field 'praiseView'", TextView.class);
    view7f0a01dd = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession; every
    // listener here forwards to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.praiseDescView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_detail_praise_descId, "field 'praiseDescView'", TextView.class);
    target.imgItemView = Utils.findRequiredView(source, R.id.activity_vote_subject_detail_img_item, "field 'imgItemView'");
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_detail_bannerId, "field 'bannerView'", MzBannerView2.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_detail_banner_indexId, "field 'indexView'", TextView.class);
    target.videoItemView = Utils.findRequiredView(source, R.id.activity_vote_subject_detail_video_item, "field 'videoItemView'");
    view = Utils.findRequiredView(source, R.id.activity_vote_subject_detail_video_cover_item, "field 'videoCoverItemView' and method 'onClick'");
    target.videoCoverItemView = view;
    view7f0a01e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoCoverView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_detail_video_cover, "field 'videoCoverView'", ImageView.class);
    target.videoCoverBlurView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_detail_video_cover_blur, "field 'videoCoverBlurView'", ImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_detail_video_container, "field 'videoContainer'", ViewGroup.class);
    target.praiseItemView = Utils.findRequiredView(source, R.id.activity_vote_subject_detail_praise_itemId, "field 'praiseItemView'");
    target.verticalLineView = Utils.findRequiredView(source, R.id.activity_vote_subject_detail_vertical_line, "field 'verticalLineView'");
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_detail_shadowId, "field 'shadowLayout'", ShadowLayout.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_detail_descId, "field 'descView'", TextView.class);
    // The back and share views are not stored on the activity; only their click listeners are
    // wired.
    view = Utils.findRequiredView(source, R.id.activity_vote_subject_detail_gobackId, "method 'onClick'");
    view7f0a01de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vote_subject_detail_shareId, "method 'onClick'");
    view7f0a01e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoteSubjectDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.numberView = null;
    target.praiseNumberView = null;
    target.praiseView = null;
    target.praiseDescView = null;
    target.imgItemView = null;
    target.bannerView = null;
    target.indexView = null;
    target.videoItemView = null;
    target.videoCoverItemView = null;
    target.videoCoverView = null;
    target.videoCoverBlurView = null;
    target.videoContainer = null;
    target.praiseItemView = null;
    target.verticalLineView = null;
    target.shadowLayout = null;
    target.descView = null;

    // Detaching the listeners keeps later clicks from calling onClick on an activity whose view
    // fields are now null.
    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
    view7f0a01de.setOnClickListener(null);
    view7f0a01de = null;
    view7f0a01e4.setOnClickListener(null);
    view7f0a01e4 = null;
  }
}
