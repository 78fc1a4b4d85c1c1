/*
 * Binds a NewsFlashDialog's RecyclerView and its LinearLayout root to the dialog's fields, and
 * sends clicks on the close view to onClick(View). It keeps that view so unbind() can clear its
 * listener. unbind() nulls the dialog's two fields and fails if called twice.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class NewsFlashDialog_ViewBinding implements Unbinder {
  private NewsFlashDialog target;

  private View view7f0903b9;

  public NewsFlashDialog_ViewBinding(NewsFlashDialog target) {
    // Searching from the window's decor view requires the dialog's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public NewsFlashDialog_ViewBinding(final NewsFlashDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleviewId, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewRoot = Utils.findRequiredViewAsType(source, R.id.listroot, "field 'recyclerViewRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.closeId, "method 'onClick'");
    view7f0903b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsFlashDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewRoot = null;

    view7f0903b9.setOnClickListener(null);
    view7f0903b9 = null;
  }
}
