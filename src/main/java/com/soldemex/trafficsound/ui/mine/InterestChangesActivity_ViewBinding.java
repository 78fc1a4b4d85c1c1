/*
 * Binds InterestChangesActivity's recyclerView field and routes clicks on the skip and start views
 * to its onClick through debouncing listeners. It keeps those two views so that unbind can detach
 * their listeners. unbind clears the field and both listeners, and it throws if called a second
 * time.
 */
package com.soldemex.trafficsound.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class InterestChangesActivity_ViewBinding implements Unbinder {
  private InterestChangesActivity target;

  private View view7f080381;

  private View view7f080777;

  /**
   * Searches from the activity window's decor view.
   */
  public InterestChangesActivity_ViewBinding(InterestChangesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterestChangesActivity_ViewBinding(final InterestChangesActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Both clickable views forward to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.not_set, "method 'onClick'");
    view7f080381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onClick'");
    view7f080777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterestChangesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listeners means the views no longer hold a reference to the activity.
    view7f080381.setOnClickListener(null);
    view7f080381 = null;
    view7f080777.setOnClickListener(null);
    view7f080777 = null;
  }
}
