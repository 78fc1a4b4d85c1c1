/*
 * ButterKnife view binding for AudioCommentDialogFragment. The constructor finds the avatar and
 * the two clickable views, failing if any is missing, and routes clicks through debouncing
 * listeners to target.onClick. unbind undoes all of it.
 */
package com.fenmevik.chinabluenews.personid;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.soldemex.trafficsound.R;

public class AudioCommentDialogFragment_ViewBinding implements Unbinder {
  private AudioCommentDialogFragment target;

  private View goEditCommentView;
  private View closeViewView;

  public AudioCommentDialogFragment_ViewBinding(final AudioCommentDialogFragment target, View source) {
    this.target = target;

    View view;
    target.avator = Utils.findRequiredViewAsType(source, R.id.user_avatorId, "field 'avator'", SkinAvatarView.class);
    view = Utils.findRequiredView(source, R.id.go_edit_comment, "method 'onClick'");
    goEditCommentView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished being posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_view, "method 'onClick'");
    closeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AudioCommentDialogFragment target = this.target;
    // target is cleared below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avator = null;

    goEditCommentView.setOnClickListener(null);
    goEditCommentView = null;
    closeViewView.setOnClickListener(null);
    closeViewView = null;
  }
}
