/*
 * Connects the activity's annotated view fields and click handler to the views in its layout. The
 * constructor looks up each bound id under a source view, assigns the typed views to the
 * activity's fields and sends clicks on both comment targets to onClick. unbind reverses this: it
 * nulls the fields and detaches the listeners, and it may run only once.
 */
package com.fenmevik.chinabluenews.shortvideo.videocolumn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.soldemex.trafficsound.R;

public class VideoColumnDetailActivity_ViewBinding implements Unbinder {
  private VideoColumnDetailActivity target;

  /**
   * Stored only so unbind can remove this view's click listener.
   */
  private View view7f0906d4;

  private View view7f090f07;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * layout.
   */
  public VideoColumnDetailActivity_ViewBinding(VideoColumnDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoColumnDetailActivity_ViewBinding(final VideoColumnDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has another view type, so layout and field
    // types must match.
    target.goBack = Utils.findRequiredViewAsType(source, R.id.go_back_btn, "field 'goBack'", ImageView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.video_columndetail_countId, "field 'countView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.video_columndetail_nameId, "field 'nameView'", TextView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.video_columndetail_imgId, "field 'coverView'", ImageView.class);
    target.bgViewGroup = Utils.findRequiredViewAsType(source, R.id.bgId, "field 'bgViewGroup'", ViewGroup.class);
    target.mPraiseSubscribleRoot = Utils.findRequiredViewAsType(source, R.id.praise_subscrible, "field 'mPraiseSubscribleRoot'", LinearLayout.class);
    target.avator = Utils.findRequiredViewAsType(source, R.id.user_avatorId, "field 'avator'", SkinAvatarView.class);
    target.showComment = Utils.findRequiredViewAsType(source, R.id.show_comment, "field 'showComment'", TextView.class);
    target.bottomListContainer = Utils.findRequiredViewAsType(source, R.id.video_column_list_containerId, "field 'bottomListContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.go_edit_comment, "method 'onClick'");
    view7f0906d4 = view;
    // A debouncing listener ignores a repeat click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_comment_count, "method 'onClick'");
    view7f090f07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoColumnDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBack = null;
    target.countView = null;
    target.nameView = null;
    target.coverView = null;
    target.bgViewGroup = null;
    target.mPraiseSubscribleRoot = null;
    target.avator = null;
    target.showComment = null;
    target.bottomListContainer = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are already null.
    view7f0906d4.setOnClickListener(null);
    view7f0906d4 = null;
    view7f090f07.setOnClickListener(null);
    view7f090f07 = null;
  }
}
