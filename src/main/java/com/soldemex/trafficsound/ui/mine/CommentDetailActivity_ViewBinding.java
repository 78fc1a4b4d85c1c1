/*
 * Connects CommentDetailActivity's recycler and refresh fields to views found under a root view
 * and routes back-button taps to onViewClick; unbind undoes this and can run only once.
 */
package com.soldemex.trafficsound.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  private View backView;

  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Without an explicit root, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the layout lacks that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClick'");
    backView = view;
    // Debouncing drops a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // Calling unbind a second time throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listener keeps the back view from holding on to the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
