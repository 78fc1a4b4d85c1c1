/*
 * Looks up the fragment's three bound views by id and assigns them to its fields. unbind clears
 * those fields and may be called only once per binding.
 */
package com.soldemex.trafficsound.ui.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.banner.Banner;
import com.soldemex.trafficsound.R;

public class NewsPageFragment_ViewBinding implements Unbinder {
  private NewsPageFragment target;

  public NewsPageFragment_ViewBinding(NewsPageFragment target, View source) {
    this.target = target;

    // A layout that lacks the id, or has a view of another type under it, makes this throw instead
    // of leaving the field null.
    target.newsBanner = Utils.findRequiredViewAsType(source, R.id.news_banner, "field 'newsBanner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsPageFragment target = this.target;
    // A second unbind throws, so onDestroyView must call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsBanner = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
