/*
 * Connects MyBaoLiaoActivity to its layout: it looks up the loading, refresh and list views by id,
 * stores them in the activity's fields, and routes clicks on the back button to the activity's
 * onClick. unbind nulls those fields and removes the click listener.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class MyBaoLiaoActivity_ViewBinding implements Unbinder {
  private MyBaoLiaoActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View view7f0b048b;

  public MyBaoLiaoActivity_ViewBinding(MyBaoLiaoActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyBaoLiaoActivity_ViewBinding(final MyBaoLiaoActivity target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.mine_baoliao_loadingId, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_baoliao_refreshId, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mine_baoliao_recycleviewId, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mine_baoliao_backId, "method 'onClick'");
    view7f0b048b = view;
    // A debouncing listener filters out rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBaoLiaoActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view7f0b048b.setOnClickListener(null);
    view7f0b048b = null;
  }
}
