/*
 * Ties the circle TextView of an IndicatorAdapter.CircleViewHolder to its row view, and clears it
 * on unbind. The target field also makes unbind work only once.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class IndicatorAdapter$CircleViewHolder_ViewBinding implements Unbinder {
  private IndicatorAdapter.CircleViewHolder target;

  public IndicatorAdapter$CircleViewHolder_ViewBinding(IndicatorAdapter.CircleViewHolder target, View source) {
    this.target = target;

    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
  }

  @Override
  public void unbind() {
    IndicatorAdapter.CircleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a repeated unbind throws rather than running again.
    this.target = null;

    target.tvCircle = null;
  }
}
