/*
 * Binds the series pager view of a row into SeriesPageViewHolder and clears it on unbind, which
 * may run only once.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.CoverFlowBusPager;

public class HDQuestionAdapter$SeriesPageViewHolder_ViewBinding implements Unbinder {
  private HDQuestionAdapter.SeriesPageViewHolder target;

  public HDQuestionAdapter$SeriesPageViewHolder_ViewBinding(
      HDQuestionAdapter.SeriesPageViewHolder target, View source) {
    this.target = target;

    // pm_corver is filled from the viewpager_series id and must be a CoverFlowBusPager, or the
    // lookup throws.
    target.pm_corver = Utils.findRequiredViewAsType(source, R.id.viewpager_series, "field 'pm_corver'", CoverFlowBusPager.class);
  }

  @Override
  public void unbind() {
    HDQuestionAdapter.SeriesPageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pm_corver = null;
  }
}
