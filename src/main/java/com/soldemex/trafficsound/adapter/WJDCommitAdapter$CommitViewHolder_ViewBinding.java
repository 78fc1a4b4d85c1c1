/*
 * Binds CommitViewHolder's single button label from tv_search_anchor. On unbind it drops both the
 * holder reference and that field, and a second unbind throws IllegalStateException.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class WJDCommitAdapter$CommitViewHolder_ViewBinding implements Unbinder {
  private WJDCommitAdapter.CommitViewHolder target;

  public WJDCommitAdapter$CommitViewHolder_ViewBinding(WJDCommitAdapter.CommitViewHolder target,
      View source) {
    this.target = target;

    // Construction throws if tv_search_anchor is missing from the tview_single row or is not a
    // TextView.
    target.tvSearchAnchor = Utils.findRequiredViewAsType(source, R.id.tv_search_anchor, "field 'tvSearchAnchor'", TextView.class);
  }

  @Override
  public void unbind() {
    WJDCommitAdapter.CommitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchAnchor = null;
  }
}
