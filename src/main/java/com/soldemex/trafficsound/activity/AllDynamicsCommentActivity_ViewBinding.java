/*
 * Binds views from a source hierarchy onto the fields of an AllDynamicsCommentActivity, and routes
 * taps on the like and comment icons to its toZan and toCurrent methods. The constructor looks up
 * each view by id and casts it to the field's type. The two clickable views are also kept in this
 * binding's own fields, so unbind can detach their listeners after the activity's fields are
 * nulled. unbind works once; a second call throws because the stored target is already gone.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.view.MyListView;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.OvalCornerImageView;

public class AllDynamicsCommentActivity_ViewBinding implements Unbinder {
  private AllDynamicsCommentActivity target;

  /**
   * Kept apart from target.iv_zan so unbind can still reach the view to remove its listener after
   * the activity field is set to null.
   */
  private View viewIvZan;

  private View viewIvComment;

  public AllDynamicsCommentActivity_ViewBinding(final AllDynamicsCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", MyListView.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headerBar'", HeaderBar.class);
    target.iv_user_pic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'iv_user_pic'", OvalCornerImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.comment_content_tv = Utils.findRequiredViewAsType(source, R.id.comment_content_tv, "field 'comment_content_tv'", TextView.class);
    target.recycle_image = Utils.findRequiredViewAsType(source, R.id.recycle_image, "field 'recycle_image'", RecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and cast separately;
    // the description string names both uses for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'iv_zan' and method 'toZan'");
    target.iv_zan = Utils.castView(view, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    viewIvZan = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls toZan only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'iv_comment' and method 'toCurrent'");
    target.iv_comment = Utils.castView(view, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    viewIvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCurrent();
      }
    });
  }

  @Override
  public void unbind() {
    AllDynamicsCommentActivity target = this.target;
    // this.target is nulled before the fields, so a repeated unbind fails here instead of clearing
    // an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.headerBar = null;
    target.iv_user_pic = null;
    target.tv_user_name = null;
    target.comment_content_tv = null;
    target.recycle_image = null;
    target.tv_time = null;
    target.tv_location = null;
    target.iv_zan = null;
    target.iv_comment = null;

    // The anonymous listeners hold the final target, so removing them stops these views from
    // keeping the activity reachable.
    viewIvZan.setOnClickListener(null);
    viewIvZan = null;
    viewIvComment.setOnClickListener(null);
    viewIvComment = null;
  }
}
