/*
 * Wires the video news detail screen's views into a VideoNewsDetailController. The constructor
 * looks up each view by id in the given root and stores it on the controller's fields. It attaches
 * click listeners that all route to the controller's single onViewClicked(View) handler, which
 * must tell the clicks apart by view id. The clickable views are also kept here so unbind can
 * detach their listeners. unbind may run only once, and afterwards the controller's view fields
 * are null.
 */
package com.fenmevik.chinabluenews.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.ShareCountView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;

public class VideoNewsDetailController_ViewBinding implements Unbinder {
  /**
   * The controller whose fields are filled in. unbind sets this to null and uses that to reject a
   * second call.
   */
  private VideoNewsDetailController target;

  /**
   * Kept so unbind can remove the listener. Each anonymous listener holds the controller through
   * the captured final parameter.
   */
  private View goEditCommentClickView;

  private View showCommentClickView;

  private View doCollectClickView;

  private View doShareClickView;

  private View ivChannelLogoClickView;

  private View tvChannelClickView;

  private View ivCommentClickView;

  private View shortVideoBackClickView;

  /**
   * A missing id makes each lookup fail with an IllegalStateException naming the quoted field or
   * method, so the layout under source must contain every id below. The quoted text only feeds
   * that message.
   */
  public VideoNewsDetailController_ViewBinding(final VideoNewsDetailController target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_edit_comment, "field 'goEditComment' and method 'onViewClicked'");
    // goEditComment is typed as a plain View, so it is stored without a cast.
    target.goEditComment = view;
    goEditCommentClickView = view;
    // A DebouncingOnClickListener disables clicks on all such listeners until a reset posted to
    // the main thread runs. A rapid second tap on any bound view is therefore dropped before it
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_comment, "field 'showComment' and method 'onViewClicked'");
    // If the view at this id is not a TextView, castView throws, with the quoted field name in the
    // message.
    target.showComment = Utils.castView(view, R.id.show_comment, "field 'showComment'", TextView.class);
    showCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.do_collect, "field 'doCollect' and method 'onViewClicked'");
    target.doCollect = Utils.castView(view, R.id.do_collect, "field 'doCollect'", SkinCompatImageView.class);
    doCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.do_share, "field 'doShare' and method 'onViewClicked'");
    target.doShare = Utils.castView(view, R.id.do_share, "field 'doShare'", ShareCountView.class);
    doShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mWebViewContainer is only stored, with no listener. The view at this id must be a
    // LinearLayout.
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.html_detail_web_view, "field 'mWebViewContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_channel_logo, "field 'ivChannelLogo' and method 'onViewClicked'");
    target.ivChannelLogo = Utils.castView(view, R.id.iv_channel_logo, "field 'ivChannelLogo'", ImageView.class);
    ivChannelLogoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onViewClicked'");
    target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    tvChannelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChannelSubscript = Utils.findRequiredViewAsType(source, R.id.tv_channel_subscript, "field 'tvChannelSubscript'", ImageView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", RecyclerView.class);
    target.ivNoComment = Utils.findRequiredViewAsType(source, R.id.iv_no_comment, "field 'ivNoComment'", ImageView.class);
    // The ids for scrollView and line come from other modules' R classes, so those modules must
    // define them and the layout must use them.
    target.scrollView = Utils.findRequiredViewAsType(source, com.galrimex.data.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.line = Utils.findRequiredView(source, com.fenmevik.loadimage.R.id.line, "field 'line'");
    target.channel_subscribe_icon = Utils.findRequiredView(source, R.id.channel_subscribe_icon, "field 'channel_subscribe_icon'");
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'iv_comment' and method 'onViewClicked'");
    target.iv_comment = Utils.castView(view, R.id.iv_comment, "field 'iv_comment'", SkinCompatImageView.class);
    ivCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comment_content = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'comment_content'", TextView.class);
    // short_video_back only gets a listener and has no controller field. Its click still reaches
    // onViewClicked with this view.
    view = Utils.findRequiredView(source, R.id.short_video_back, "method 'onViewClicked'");
    shortVideoBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoNewsDetailController target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the controller's view references. Any controller code that touches
    // these views after unbind gets null.
    target.goEditComment = null;
    target.showComment = null;
    target.doCollect = null;
    target.doShare = null;
    target.mWebViewContainer = null;
    target.ivChannelLogo = null;
    target.tvChannel = null;
    target.tvChannelSubscript = null;
    target.commentList = null;
    target.ivNoComment = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.line = null;
    target.channel_subscribe_icon = null;
    target.iv_comment = null;
    target.comment_content = null;

    // Removing each listener breaks the view-to-controller reference the anonymous listeners hold,
    // and then the held view is released.
    goEditCommentClickView.setOnClickListener(null);
    goEditCommentClickView = null;
    showCommentClickView.setOnClickListener(null);
    showCommentClickView = null;
    doCollectClickView.setOnClickListener(null);
    doCollectClickView = null;
    doShareClickView.setOnClickListener(null);
    doShareClickView = null;
    ivChannelLogoClickView.setOnClickListener(null);
    ivChannelLogoClickView = null;
    tvChannelClickView.setOnClickListener(null);
    tvChannelClickView = null;
    ivCommentClickView.setOnClickListener(null);
    ivCommentClickView = null;
    shortVideoBackClickView.setOnClickListener(null);
    shortVideoBackClickView = null;
  }
}
