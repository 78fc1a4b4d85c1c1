/*
 * Connects the vote-option row holder's image, content, see-more and vote views to a row by id,
 * and clears them on unbind. All four lookups run in the constructor. unbind nulls them and then
 * the target, so a second call throws.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class HdVoteAdapter$VoteViewHolder_ViewBinding implements Unbinder {
  private HdVoteAdapter.VoteViewHolder target;

  public HdVoteAdapter$VoteViewHolder_ViewBinding(HdVoteAdapter.VoteViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or its view is not of
    // the given class.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_see_more = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tv_see_more'", TextView.class);
    target.tv_vote = Utils.findRequiredViewAsType(source, R.id.tv_vote, "field 'tv_vote'", TextView.class);
  }

  @Override
  public void unbind() {
    HdVoteAdapter.VoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_pic = null;
    target.tv_content = null;
    target.tv_see_more = null;
    target.tv_vote = null;

    this.target = null;
  }
}
