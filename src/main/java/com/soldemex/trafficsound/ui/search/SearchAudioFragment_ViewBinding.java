/*
 * Finds the three views a search result fragment needs in the given root view and stores them in
 * that fragment's fields, throwing if an id is missing or has the wrong type. unbind sets those
 * fields back to null and may be called only once; a second call throws.
 */
package com.soldemex.trafficsound.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class SearchAudioFragment_ViewBinding implements Unbinder {
  private SearchAudioFragment target;

  public SearchAudioFragment_ViewBinding(SearchAudioFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchAudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSize = null;
    target.refreshLayout = null;
  }
}
