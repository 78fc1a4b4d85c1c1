/*
 * Binds the title, the two option labels and the progress bar of a two-option row into
 * HDpkSingleQuestionHolder by resource id, and fails if a view is missing or has the wrong type.
 * unbind nulls them once and throws on a second call.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class HDQuestionAdapter$HDpkSingleQuestionHolder_ViewBinding implements Unbinder {
  private HDQuestionAdapter.HDpkSingleQuestionHolder target;

  public HDQuestionAdapter$HDpkSingleQuestionHolder_ViewBinding(
      HDQuestionAdapter.HDpkSingleQuestionHolder target, View source) {
    this.target = target;

    target.tvPkTwo = Utils.findRequiredViewAsType(source, R.id.tv_pk_two, "field 'tvPkTwo'", TextView.class);
    target.tvPkA = Utils.findRequiredViewAsType(source, R.id.tv_pk_a, "field 'tvPkA'", TextView.class);
    target.tvPkB = Utils.findRequiredViewAsType(source, R.id.tv_pk_b, "field 'tvPkB'", TextView.class);
    target.pkProgressBar = Utils.findRequiredViewAsType(source, R.id.pk_progress_bar, "field 'pkProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HDQuestionAdapter.HDpkSingleQuestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above catches a repeated call.
    this.target = null;

    target.tvPkTwo = null;
    target.tvPkA = null;
    target.tvPkB = null;
    target.pkProgressBar = null;
  }
}
