/*
 * Links AtlasActivity's fields to views in its layout and routes their clicks. The one-argument
 * constructor searches from the window's decor view, and the two-argument one looks up each id,
 * assigns the field and, for the six clickable ids, attaches a debouncing listener that forwards
 * to onViewClicked. Clickable views are also kept in fields here so unbind can detach their
 * listeners. unbind clears all of this and works only once.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.ShareCountView;
import com.soldemex.trafficsound.R;

public class AtlasActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private AtlasActivity target;

  /**
   * These clickable views are held separately because go_back and iv_atlas_download have no field
   * on the activity, yet their listeners still need removing.
   */
  private View goEditCommentClick;
  private View showCommentClick;
  private View commentImageClick;
  private View shareViewClick;
  private View goBackClick;
  private View atlasDownloadClick;

  public AtlasActivity_ViewBinding(AtlasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtlasActivity_ViewBinding(final AtlasActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.go_edit_comment, "field 'goEditComment' and method 'onViewClicked'");
    target.goEditComment = view;
    goEditCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The typed lookup also checks the view's class, so a layout change to another widget type
    // fails here.
    target.doCollect = Utils.findRequiredViewAsType(source, R.id.do_collect, "field 'doCollect'", ImageView.class);
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.comments_layout, "field 'commentsLayout'", LinearLayout.class);
    target.tvAtlasPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_atlas_page_title, "field 'tvAtlasPageTitle'", TextView.class);
    target.tvAtlasPageCurr = Utils.findRequiredViewAsType(source, R.id.tv_atlas_page_curr, "field 'tvAtlasPageCurr'", TextView.class);
    target.tvAtlasPageCurr2 = Utils.findRequiredViewAsType(source, R.id.tv_atlas_page_curr2, "field 'tvAtlasPageCurr2'", TextView.class);
    target.tvAtlasPageSum = Utils.findRequiredViewAsType(source, R.id.tv_atlas_page_sum, "field 'tvAtlasPageSum'", TextView.class);
    target.tvAtlasPageSum2 = Utils.findRequiredViewAsType(source, R.id.tv_atlas_page_sum2, "field 'tvAtlasPageSum2'", TextView.class);
    target.tvAtlasContent = Utils.findRequiredViewAsType(source, R.id.tv_atlas_content, "field 'tvAtlasContent'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.bottomLayoutNoTitle = Utils.findRequiredViewAsType(source, R.id.bottom_layout_no_title, "field 'bottomLayoutNoTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.show_comment, "field 'showComment' and method 'onViewClicked'");
    // Found as a plain View for the listener, then cast to the field's type.
    target.showComment = Utils.castView(view, R.id.show_comment, "field 'showComment'", TextView.class);
    showCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'commentImageView' and method 'onViewClicked'");
    target.commentImageView = Utils.castView(view, R.id.iv_comment, "field 'commentImageView'", ImageView.class);
    commentImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.do_share, "field 'shareView' and method 'onViewClicked'");
    target.shareView = Utils.castView(view, R.id.do_share, "field 'shareView'", ShareCountView.class);
    shareViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_atlas_download, "method 'onViewClicked'");
    atlasDownloadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AtlasActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.goEditComment = null;
    target.doCollect = null;
    target.commentsLayout = null;
    target.tvAtlasPageTitle = null;
    target.tvAtlasPageCurr = null;
    target.tvAtlasPageCurr2 = null;
    target.tvAtlasPageSum = null;
    target.tvAtlasPageSum2 = null;
    target.tvAtlasContent = null;
    target.bottomLayout = null;
    target.bottomLayoutNoTitle = null;
    target.showComment = null;
    target.commentImageView = null;
    target.shareView = null;

    // Detaching each listener drops the view's reference to the activity through the listener.
    goEditCommentClick.setOnClickListener(null);
    goEditCommentClick = null;
    showCommentClick.setOnClickListener(null);
    showCommentClick = null;
    commentImageClick.setOnClickListener(null);
    commentImageClick = null;
    shareViewClick.setOnClickListener(null);
    shareViewClick = null;
    goBackClick.setOnClickListener(null);
    goBackClick = null;
    atlasDownloadClick.setOnClickListener(null);
    atlasDownloadClick = null;
  }
}
