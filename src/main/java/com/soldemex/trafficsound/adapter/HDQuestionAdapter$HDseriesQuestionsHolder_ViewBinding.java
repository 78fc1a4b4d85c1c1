/*
 * Looks up the nested RecyclerView of a series row by id and stores it in
 * HDseriesQuestionsHolder.recycler_series, then clears it on unbind. A missing view fails
 * construction, and a second unbind throws IllegalStateException.
 */
package com.soldemex.trafficsound.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class HDQuestionAdapter$HDseriesQuestionsHolder_ViewBinding implements Unbinder {
  private HDQuestionAdapter.HDseriesQuestionsHolder target;

  public HDQuestionAdapter$HDseriesQuestionsHolder_ViewBinding(
      HDQuestionAdapter.HDseriesQuestionsHolder target, View source) {
    this.target = target;

    target.recycler_series = Utils.findRequiredViewAsType(source, R.id.recycler_series, "field 'recycler_series'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HDQuestionAdapter.HDseriesQuestionsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the target first, so the check above detects repeated calls.
    this.target = null;

    target.recycler_series = null;
  }
}
