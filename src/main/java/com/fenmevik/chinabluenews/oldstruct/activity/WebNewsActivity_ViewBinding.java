/*
 * Looks up WebNewsActivity's views by ID under a source view, stores them in the activity's fields
 * and attaches click listeners, and unbind undoes all of it. Eight views get a
 * DebouncingOnClickListener that passes the clicked view to the single onViewClicked(View), so
 * that method must tell them apart by the view it receives. Five of those clickable views are also
 * stored in activity fields, while go_back_btn, go_edit_comment and full_webview_gobackId are only
 * wired for clicks. Each clickable view is also held in a field of this class so unbind can detach
 * its listener after clearing the activity's fifteen view fields.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.ShareCountView;
import com.soldemex.trafficsound.R;

public class WebNewsActivity_ViewBinding implements Unbinder {
  private WebNewsActivity target;

  private View view2131298297;

  private View view2131296319;

  private View view2131296808;

  private View view2131296382;

  private View view2131297194;

  private View view2131298001;

  private View view2131297061;

  private View view2131296522;

  public WebNewsActivity_ViewBinding(WebNewsActivity target) {
    // The activity window's decor view is the root searched for every ID.
    this(target, target.getWindow().getDecorView());
  }

  public WebNewsActivity_ViewBinding(final WebNewsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent under source, and castView throws if the view
    // found is not the requested type. A layout change that drops or retypes one of these views
    // therefore fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.show_comment, "field 'showComment' and method 'onViewClicked'");
    target.showComment = Utils.castView(view, R.id.show_comment, "field 'showComment'", TextView.class);
    view2131298297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener. findRequiredViewAsType does the lookup and the
    // cast in one call.
    target.doCollect = Utils.findRequiredViewAsType(source, R.id.do_collect, "field 'doCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.do_share, "field 'doShare' and method 'onViewClicked'");
    target.doShare = Utils.castView(view, R.id.do_share, "field 'doShare'", ShareCountView.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.doLike = Utils.findRequiredViewAsType(source, R.id.do_like, "field 'doLike'", ImageView.class);
    target.likeCountTextView = Utils.findRequiredViewAsType(source, R.id.show_like_count, "field 'likeCountTextView'", TextView.class);
    target.commentThinkTextView = Utils.findRequiredViewAsType(source, R.id.comment_thinkId, "field 'commentThinkTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mTitleRightViewNoTransparent' and method 'onViewClicked'");
    target.mTitleRightViewNoTransparent = Utils.castView(view, R.id.iv_right, "field 'mTitleRightViewNoTransparent'", ImageView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_webview_rightId, "field 'mTitleRightViewTransparent' and method 'onViewClicked'");
    target.mTitleRightViewTransparent = Utils.castView(view, R.id.full_webview_rightId, "field 'mTitleRightViewTransparent'", ImageView.class);
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four plain View fields need no cast, unlike webContainer, which must be a FrameLayout.
    target.bottomItemView = Utils.findRequiredView(source, R.id.comments_layout, "field 'bottomItemView'");
    target.topItemViewNoTransparent = Utils.findRequiredView(source, R.id.top_no_transparent_item, "field 'topItemViewNoTransparent'");
    target.llTopView = Utils.findRequiredView(source, R.id.ll_top, "field 'llTopView'");
    target.topItemViewTransparent = Utils.findRequiredView(source, R.id.full_webview_ll_topId, "field 'topItemViewTransparent'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.webContainer, "field 'webContainer'", FrameLayout.class);
    // For click-only bindings the view is kept in this class's listener field alone, not on the
    // activity.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    view2131298001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_edit_comment, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_webview_gobackId, "method 'onViewClicked'");
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared so the activity's fields can still
    // be nulled. A second call finds null and throws.
    WebNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views, even though the
    // activity object itself lives on.
    target.showComment = null;
    target.ivComment = null;
    target.doCollect = null;
    target.doShare = null;
    target.doLike = null;
    target.likeCountTextView = null;
    target.commentThinkTextView = null;
    target.mTitleRightViewNoTransparent = null;
    target.mTitleRightViewTransparent = null;
    target.bottomItemView = null;
    target.topItemViewNoTransparent = null;
    target.llTopView = null;
    target.topItemViewTransparent = null;
    target.loadingView = null;
    target.webContainer = null;

    // Each listener captures the activity, so removing the listeners also removes the views'
    // references back to it.
    view2131298297.setOnClickListener(null);
    view2131298297 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131298001.setOnClickListener(null);
    view2131298001 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
  }
}
