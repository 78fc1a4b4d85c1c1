/*
 * Binds the header title view into the activity's field and routes debounced clicks on the back
 * button to onViewClicked(). unbind clears both once and throws on a second call.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tmfmini.sdk.R;

public class LiveRoomChannelListActivity_ViewBinding implements Unbinder {
  private LiveRoomChannelListActivity target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View view7f0906d1;

  public LiveRoomChannelListActivity_ViewBinding(LiveRoomChannelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveRoomChannelListActivity_ViewBinding(final LiveRoomChannelListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if no view with this id exists or if the view is not a
    // TextView.
    target.tvLiveRoomChannelTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvLiveRoomChannelTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.go_back_btn, "method 'onViewClicked'");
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
    // Copied to a local so the activity's fields can still be cleared after the target reference
    // is dropped.
    LiveRoomChannelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveRoomChannelTitle = null;

    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
