/*
 * Finds the activity's four annotated views under a root view and assigns them to its fields,
 * failing if any is missing or of the wrong type. unbind clears those fields and the stored
 * target, so a second unbind throws.
 */
package com.fenmevik.chinabluenews.car;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class MyCarListActivity_ViewBinding implements Unbinder {
  private MyCarListActivity target;

  public MyCarListActivity_ViewBinding(MyCarListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyCarListActivity_ViewBinding(MyCarListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCarListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnSubmit = null;
    target.refreshLayout = null;
    target.rlBack = null;
  }
}
