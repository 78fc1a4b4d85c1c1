/*
 * Copies the views of one vote row into a HDVotHolder's fields and later clears them. The
 * constructor looks up each view by resource id in source and casts it to the field's type.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type, and the error
 * names the field from the description string. unbind works once per binding: it drops the target
 * reference first, then nulls all seventeen fields, and a second call throws
 * IllegalStateException.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class HDQuestionAdapter$HDVotHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, and that null is how a second unbind is
   * detected.
   */
  private HDQuestionAdapter.HDVotHolder target;

  /**
   * Runs with the holder and its inflated item view. Every lookup must succeed, so construction
   * fails at the first missing or mistyped id, leaving any later fields unset.
   */
  public HDQuestionAdapter$HDVotHolder_ViewBinding(HDQuestionAdapter.HDVotHolder target,
      View source) {
    this.target = target;

    // The question title comes first, then four groups of title, result bar, choose button and
    // row, one group for each option.
    target.tv_vot_title = Utils.findRequiredViewAsType(source, R.id.tv_vot_title, "field 'tv_vot_title'", TextView.class);
    target.tv_vote_title1 = Utils.findRequiredViewAsType(source, R.id.tv_vote_title1, "field 'tv_vote_title1'", TextView.class);
    target.vot_progress_bar1 = Utils.findRequiredViewAsType(source, R.id.vot_progress_bar1, "field 'vot_progress_bar1'", ProgressBar.class);
    target.tv_choose1 = Utils.findRequiredViewAsType(source, R.id.tv_choose1, "field 'tv_choose1'", TextView.class);
    target.line_vot1 = Utils.findRequiredViewAsType(source, R.id.line_vot1, "field 'line_vot1'", LinearLayout.class);
    target.tv_vote_title2 = Utils.findRequiredViewAsType(source, R.id.tv_vote_title2, "field 'tv_vote_title2'", TextView.class);
    target.vot_progress_bar2 = Utils.findRequiredViewAsType(source, R.id.vot_progress_bar2, "field 'vot_progress_bar2'", ProgressBar.class);
    target.tv_choose2 = Utils.findRequiredViewAsType(source, R.id.tv_choose2, "field 'tv_choose2'", TextView.class);
    target.line_vot2 = Utils.findRequiredViewAsType(source, R.id.line_vot2, "field 'line_vot2'", LinearLayout.class);
    target.tv_vote_title3 = Utils.findRequiredViewAsType(source, R.id.tv_vote_title3, "field 'tv_vote_title3'", TextView.class);
    target.vot_progress_bar3 = Utils.findRequiredViewAsType(source, R.id.vot_progress_bar3, "field 'vot_progress_bar3'", ProgressBar.class);
    target.tv_choose3 = Utils.findRequiredViewAsType(source, R.id.tv_choose3, "field 'tv_choose3'", TextView.class);
    target.line_vot3 = Utils.findRequiredViewAsType(source, R.id.line_vot3, "field 'line_vot3'", LinearLayout.class);
    target.tv_vote_title4 = Utils.findRequiredViewAsType(source, R.id.tv_vote_title4, "field 'tv_vote_title4'", TextView.class);
    target.vot_progress_bar4 = Utils.findRequiredViewAsType(source, R.id.vot_progress_bar4, "field 'vot_progress_bar4'", ProgressBar.class);
    target.tv_choose4 = Utils.findRequiredViewAsType(source, R.id.tv_choose4, "field 'tv_choose4'", TextView.class);
    target.line_vot4 = Utils.findRequiredViewAsType(source, R.id.line_vot4, "field 'line_vot4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HDQuestionAdapter.HDVotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails at the check above
    // instead of nulling an already cleared holder again.
    this.target = null;

    target.tv_vot_title = null;
    target.tv_vote_title1 = null;
    target.vot_progress_bar1 = null;
    target.tv_choose1 = null;
    target.line_vot1 = null;
    target.tv_vote_title2 = null;
    target.vot_progress_bar2 = null;
    target.tv_choose2 = null;
    target.line_vot2 = null;
    target.tv_vote_title3 = null;
    target.vot_progress_bar3 = null;
    target.tv_choose3 = null;
    target.line_vot3 = null;
    target.tv_vote_title4 = null;
    target.vot_progress_bar4 = null;
    target.tv_choose4 = null;
    target.line_vot4 = null;
  }
}
