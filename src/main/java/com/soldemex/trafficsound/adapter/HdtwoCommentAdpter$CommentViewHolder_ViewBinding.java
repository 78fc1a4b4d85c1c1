/*
 * Connects the thirteen view fields of the reply-row holder to views in a row by id and expected
 * class, and clears them on unbind. The constructor performs every lookup. unbind nulls each field
 * and then the target, so only the first unbind succeeds.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.OvalCornerImageView;

public class HdtwoCommentAdpter$CommentViewHolder_ViewBinding implements Unbinder {
  private HdtwoCommentAdpter.CommentViewHolder target;

  public HdtwoCommentAdpter$CommentViewHolder_ViewBinding(HdtwoCommentAdpter.CommentViewHolder target, View source) {
    this.target = target;

    // ivUserPic is checked against OvalCornerImageView, so the view at iv_user_pic must be that
    // class or a subclass of it.
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", OvalCornerImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.huifuTv = Utils.findRequiredViewAsType(source, R.id.huifu_tv, "field 'huifuTv'", TextView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    target.colonTv = Utils.findRequiredViewAsType(source, R.id.colon_tv, "field 'colonTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    // replyLl and zanLl are looked up as LinearLayout, ivZan as ImageView, and every other field
    // as TextView.
    target.replyLl = Utils.findRequiredViewAsType(source, R.id.reply_ll, "field 'replyLl'", LinearLayout.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.zanNumberTv = Utils.findRequiredViewAsType(source, R.id.zan_number_tv, "field 'zanNumberTv'", TextView.class);
    target.tv_huifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tv_huifu'", TextView.class);
    target.zanLl = Utils.findRequiredViewAsType(source, R.id.zan_ll, "field 'zanLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HdtwoCommentAdpter.CommentViewHolder target = this.target;
    // A repeat call sees the nulled target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserPic = null;
    target.nameTv = null;
    target.huifuTv = null;
    target.usernameTv = null;
    target.colonTv = null;
    target.contentTv = null;
    target.tvTime = null;
    target.point = null;
    target.replyLl = null;
    target.ivZan = null;
    target.zanNumberTv = null;
    target.tv_huifu = null;
    target.zanLl = null;

    this.target = null;
  }
}
