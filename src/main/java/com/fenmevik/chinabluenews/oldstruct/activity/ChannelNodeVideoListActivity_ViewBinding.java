/*
 * Binds the views of a ChannelNodeVideoListActivity to its fields and sends clicks on six views to
 * its single onClick method. The constructor finds each view by id under the source view, casts it
 * where the field has a concrete type and assigns it to the activity. Clickable views are also
 * stored in private fields, because three of them have no activity field and unbind still has to
 * detach them. unbind nulls every field it assigned, removes every listener, and throws if it is
 * called a second time.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatTextView;

public class ChannelNodeVideoListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeat call.
   */
  private ChannelNodeVideoListActivity target;

  private View backBtnView;
  private View rightBtnView;
  private View allShowClickView;
  private View selectTimeView;
  private View editCommentView;
  private View commentCountView;

  public ChannelNodeVideoListActivity_ViewBinding(ChannelNodeVideoListActivity target) {
    // The window's decor view is the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChannelNodeVideoListActivity_ViewBinding(final ChannelNodeVideoListActivity target,
      View source) {
    this.target = target;

    View view;
    // All six click handlers forward to the same onClick, so the activity must tell the views
    // apart by their ids.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.go_back_btn, "field 'back'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType both looks up and casts; a missing id or a view of another type stops
    // binding with an exception naming the field.
    target.videoContainerView = Utils.findRequiredViewAsType(source, R.id.on_demand_video_containerId, "field 'videoContainerView'", FrameLayout.class);
    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.live_play_video_coverId, "field 'coverImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No cast is applied here, so llTopView receives the view as a plain View of whatever subclass
    // the layout declares.
    target.llTopView = Utils.findRequiredView(source, R.id.ll_top, "field 'llTopView'");
    target.dateTimeSelectTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'dateTimeSelectTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.channel_node_video_list_allId, "field 'allShowTextView' and method 'onClick'");
    // The cast to CustomSkinTextView means the layout must declare that exact view class for this
    // id.
    target.allShowTextView = Utils.castView(view, R.id.channel_node_video_list_allId, "field 'allShowTextView'", CustomSkinTextView.class);
    allShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.channel_logo = Utils.findRequiredViewAsType(source, R.id.channel_logo, "field 'channel_logo'", ImageView.class);
    target.channel_name = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channel_name'", TextView.class);
    // The skin-aware types for mShowDes and iv_comment require the layout to use those same widget
    // classes.
    target.mShowDes = Utils.findRequiredViewAsType(source, R.id.show_des, "field 'mShowDes'", SkinCompatTextView.class);
    target.channel_des = Utils.findRequiredViewAsType(source, R.id.channel_des, "field 'channel_des'", TextView.class);
    target.mShareConllectZanRoot = Utils.findRequiredViewAsType(source, R.id.share_conllect, "field 'mShareConllectZanRoot'", LinearLayout.class);
    target.avator = Utils.findRequiredViewAsType(source, R.id.user_avatorId, "field 'avator'", SkinAvatarView.class);
    target.showComment = Utils.findRequiredViewAsType(source, R.id.show_comment, "field 'showComment'", TextView.class);
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'iv_comment'", SkinCompatImageView.class);
    // tabContainerView and lineView are bound as plain View without a cast, like llTopView.
    target.tabContainerView = Utils.findRequiredView(source, R.id.tabroot, "field 'tabContainerView'");
    target.lineView = Utils.findRequiredView(source, R.id.share_conllect_lineId, "field 'lineView'");
    target.integralCountContainer = Utils.findRequiredViewAsType(source, R.id.integral_copunt_view_container, "field 'integralCountContainer'", FrameLayout.class);
    // do_select_time, go_edit_comment and show_comment_count bind only click handlers with no
    // activity field, so their views are reachable only through these private references.
    view = Utils.findRequiredView(source, R.id.do_select_time, "method 'onClick'");
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_edit_comment, "method 'onClick'");
    editCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_comment_count, "method 'onClick'");
    commentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChannelNodeVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops referencing views
    // from the layout after unbind.
    target.back = null;
    target.videoContainerView = null;
    target.coverImageView = null;
    target.ivRight = null;
    target.llTopView = null;
    target.dateTimeSelectTab = null;
    target.allShowTextView = null;
    target.channel_logo = null;
    target.channel_name = null;
    target.mShowDes = null;
    target.channel_des = null;
    target.mShareConllectZanRoot = null;
    target.avator = null;
    target.showComment = null;
    target.iv_comment = null;
    target.tabContainerView = null;
    target.lineView = null;
    target.integralCountContainer = null;

    // Each listener is removed before its reference is dropped; once the reference is null the
    // listener can no longer be reached.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    allShowClickView.setOnClickListener(null);
    allShowClickView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    editCommentView.setOnClickListener(null);
    editCommentView = null;
    commentCountView.setOnClickListener(null);
    commentCountView = null;
  }
}
