/*
 * Binds AdvertDialog's three views and sends taps on the delete view to onDelete through a
 * debouncing listener, which drops a tap that arrives right after one already handled. unbind
 * clears the fields and the click listener, and it throws on a second call because target is
 * nulled on the first.
 */
package com.soldemex.trafficsound.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AdvertDialog_ViewBinding implements Unbinder {
  private AdvertDialog target;

  private View deleteView;

  public AdvertDialog_ViewBinding(final AdvertDialog target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.ggdjs = Utils.findRequiredViewAsType(source, R.id.ggdjs, "field 'ggdjs'", TextView.class);
    target.travelBackground = Utils.findRequiredViewAsType(source, R.id.travel_background, "field 'travelBackground'", ImageView.class);
    deleteView = Utils.findRequiredView(source, R.id.delete, "method 'onDelete'");
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete();
      }
    });
  }

  @Override
  public void unbind() {
    AdvertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.ggdjs = null;
    target.travelBackground = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
