/*
 * Binds the single player view of a VerticalVideoFragment from its layout and clears it again,
 * using the same ButterKnife pattern: lookup in the constructor, one-shot release in unbind.
 */
package com.fenmevik.chinabluenews.shortvideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.superplayer.ShortSuperPlayerView;
import com.soldemex.trafficsound.R;

public class VerticalVideoFragment_ViewBinding implements Unbinder {
  private VerticalVideoFragment target;

  public VerticalVideoFragment_ViewBinding(VerticalVideoFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing from source or the view there is not a
    // ShortSuperPlayerView.
    target.shortSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.fragment_vertical_video_shortplayerId, "field 'shortSuperPlayerView'", ShortSuperPlayerView.class);
  }

  @Override
  public void unbind() {
    VerticalVideoFragment target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortSuperPlayerView = null;
  }
}
