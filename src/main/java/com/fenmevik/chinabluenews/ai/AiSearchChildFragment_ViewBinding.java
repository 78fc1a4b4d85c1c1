/*
 * Fills the fragment's loading layout and channel list fields by id from the inflated view, and
 * clears them again on unbind.
 */
package com.fenmevik.chinabluenews.ai;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class AiSearchChildFragment_ViewBinding implements Unbinder {
  private AiSearchChildFragment target;

  public AiSearchChildFragment_ViewBinding(AiSearchChildFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mChannelRecyclerView = Utils.findRequiredViewAsType(source, R.id.channel_recyclerView, "field 'mChannelRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AiSearchChildFragment target = this.target;
    // A second unbind fails loudly instead of nulling fields of a fragment it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mChannelRecyclerView = null;
  }
}
