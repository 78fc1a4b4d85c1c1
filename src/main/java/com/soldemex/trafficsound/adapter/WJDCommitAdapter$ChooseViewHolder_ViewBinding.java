/*
 * Fills ChooseViewHolder's title text and option list from the ids tv_title and rc_options, and
 * clears both fields on unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.soldemex.trafficsound.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class WJDCommitAdapter$ChooseViewHolder_ViewBinding implements Unbinder {
  private WJDCommitAdapter.ChooseViewHolder target;

  public WJDCommitAdapter$ChooseViewHolder_ViewBinding(WJDCommitAdapter.ChooseViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field questionList is looked up by the id rc_options, so the item layout must hold a
    // RecyclerView under that id or construction throws.
    target.questionList = Utils.findRequiredViewAsType(source, R.id.rc_options, "field 'questionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WJDCommitAdapter.ChooseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.questionList = null;
  }
}
