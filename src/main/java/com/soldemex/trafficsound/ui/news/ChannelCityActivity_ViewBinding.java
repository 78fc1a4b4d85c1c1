/*
 * Sets ChannelCityActivity's tvLocation and recyclerView fields to the views found by id, and
 * sends clicks on the back view to clickView. unbind clears those fields and detaches the click
 * listener. The one-argument constructor searches the window's decor view.
 */
package com.soldemex.trafficsound.ui.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class ChannelCityActivity_ViewBinding implements Unbinder {
  private ChannelCityActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View backView;

  public ChannelCityActivity_ViewBinding(ChannelCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChannelCityActivity_ViewBinding(final ChannelCityActivity target, View source) {
    this.target = target;

    View view;
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'clickView'");
    backView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChannelCityActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.recyclerView = null;

    // The listener holds a reference to the activity, so it is detached together with the fields.
    backView.setOnClickListener(null);
    backView = null;
  }
}
