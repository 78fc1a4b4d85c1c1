/*
 * Binds the rules dialog's views for VoteSubjectRulerDialogFragment. The constructor stores the
 * content text, title text and scroll view on the fragment and sends close clicks through a
 * debounced listener to its onClick. unbind clears the fields and that listener, and it throws on
 * a repeat call.
 */
package com.fenmevik.chinabluenews.votesubject.widget;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class VoteSubjectRulerDialogFragment_ViewBinding implements Unbinder {
  private VoteSubjectRulerDialogFragment target;

  private View closeClickView;

  public VoteSubjectRulerDialogFragment_ViewBinding(
      final VoteSubjectRulerDialogFragment target, View source) {
    this.target = target;

    View view;
    target.contentView = Utils.findRequiredViewAsType(source, R.id.dialog_vote_subject_ruler_contentId, "field 'contentView'", TextView.class);
    target.ruleTitleView = Utils.findRequiredViewAsType(source, R.id.rule_title, "field 'ruleTitleView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.dialog_vote_subject_ruler_scrollerId, "field 'scrollView'", NestedScrollView.class);
    // The close view has no field on the fragment. It is held here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.dialog_vote_subject_ruler_closeId, "method 'onClick'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoteSubjectRulerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.ruleTitleView = null;
    target.scrollView = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
