/*
 * ButterKnife binding for WeekendFragment. The constructor sets the fragment's recyclerView from
 * the source view and throws if it is missing. unbind drops that reference and its own hold on the
 * fragment, and it may run only once.
 */
package com.soldemex.trafficsound.ui.program;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class WeekendFragment_ViewBinding implements Unbinder {
  private WeekendFragment target;

  public WeekendFragment_ViewBinding(WeekendFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeekendFragment target = this.target;
    // Once target is null, the bindings are gone, so a repeat call is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
