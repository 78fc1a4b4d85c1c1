/*
 * Connects a VoteSubjectNewsDetailActivity to its layout: the constructor looks up each required
 * view from a root view into the activity's fields and wires the praise, back and share views to
 * the activity's onClick(View), which tells them apart by id. unbind undoes this by clearing the
 * fields, detaching the three listeners and dropping the target, and throws if called a second
 * time.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lijiankun24.shadowlayout.ShadowLayout;
import com.soldemex.trafficsound.R;

public class VoteSubjectNewsDetailActivity_ViewBinding implements Unbinder {
  private VoteSubjectNewsDetailActivity target;

  /**
   * Held only so unbind can remove the listener; the same applies to the two view fields below.
   */
  private View view7f0a03e2;

  private View view7f0a03e6;

  private View view7f0a03e3;

  public VoteSubjectNewsDetailActivity_ViewBinding(VoteSubjectNewsDetailActivity target) {
    // The decor view is the lookup root, so every bound id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public VoteSubjectNewsDetailActivity_ViewBinding(final VoteSubjectNewsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from source or, for typed lookups, when the found view has another class.
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_news_detail_web_containerId, "field 'mWebViewContainer'", FrameLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_news_detail_titleId, "field 'titleView'", TextView.class);
    // Praise is found once and then cast, because it is both a stored field and a click source.
    view = Utils.findRequiredView(source, R.id.activity_vote_subject_news_detail_praiseId, "field 'praiseView' and method 'onClick'");
    target.praiseView = Utils.castView(view, R.id.activity_vote_subject_news_detail_praiseId, "field 'praiseView'", TextView.class);
    view7f0a03e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numberView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_news_detail_numberId, "field 'numberView'", TextView.class);
    target.praiseNumberView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_news_detail_praise_numberId, "field 'praiseNumberView'", TextView.class);
    target.praiseDescView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_news_detail_praise_descId, "field 'praiseDescView'", TextView.class);
    target.floatItemView = Utils.findRequiredViewAsType(source, R.id.activity_vote_subject_news_detail_shadowId, "field 'floatItemView'", ShadowLayout.class);
    target.verticalLineView = Utils.findRequiredView(source, R.id.activity_vote_subject_news_detail_vertical_lineId, "field 'verticalLineView'");
    target.praiseItemView = Utils.findRequiredView(source, R.id.activity_vote_subject_news_detail_praise_itemId, "field 'praiseItemView'");
    // Back and share are wired for clicks but are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.activity_vote_subject_news_detail_gobackId, "method 'onClick'");
    view7f0a03e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vote_subject_news_detail_shareId, "method 'onClick'");
    view7f0a03e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoteSubjectNewsDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewContainer = null;
    target.titleView = null;
    target.praiseView = null;
    target.numberView = null;
    target.praiseNumberView = null;
    target.praiseDescView = null;
    target.floatItemView = null;
    target.verticalLineView = null;
    target.praiseItemView = null;

    // Detaching the listeners keeps later clicks from calling onClick on an activity whose view
    // fields are now null.
    view7f0a03e2.setOnClickListener(null);
    view7f0a03e2 = null;
    view7f0a03e3.setOnClickListener(null);
    view7f0a03e3 = null;
    view7f0a03e6.setOnClickListener(null);
    view7f0a03e6 = null;
  }
}
