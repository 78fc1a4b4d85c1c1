/*
 * Binds the channel grid and the header title into the activity's fields and sends debounced
 * back-button clicks to onViewClicked(). unbind clears the two fields and the listener once and
 * throws if called again.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class LiveRoomMoreChannelActivity_ViewBinding implements Unbinder {
  private LiveRoomMoreChannelActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View view7f0906d1;

  public LiveRoomMoreChannelActivity_ViewBinding(LiveRoomMoreChannelActivity target) {
    // Searches the decor view, so the content view must be set first. onCreate does this before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public LiveRoomMoreChannelActivity_ViewBinding(final LiveRoomMoreChannelActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or if the view is not a
    // RecyclerView.
    target.channelList = Utils.findRequiredViewAsType(source, R.id.channel_list, "field 'channelList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.tencent.tmfmini.sdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomMoreChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelList = null;
    target.tvTitle = null;

    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
