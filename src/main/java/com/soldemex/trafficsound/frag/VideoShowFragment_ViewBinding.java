/*
 * Binds a VideoShowFragment to its inflated layout. The constructor looks up five views by id and
 * stores them in the fragment's fields. It also attaches click listeners to three of them that
 * call the fragment's onVideoPlay, onDeleteVideo and onClick. unbind reverses all of this and may
 * run only once per instance; afterwards the fragment's view fields are null.
 */
package com.soldemex.trafficsound.frag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.RoundImageView;

public class VideoShowFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private VideoShowFragment target;

  /**
   * Kept only so unbind can detach the listener set on this view; the two fields below serve the
   * same purpose.
   */
  private View viewVideoPlay;

  private View viewVideoDelete;

  private View viewRecordStart;

  public VideoShowFragment_ViewBinding(final VideoShowFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all five ids.
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlay' and method 'onVideoPlay'");
    target.videoPlay = Utils.castView(view, R.id.video_play, "field 'videoPlay'", ImageView.class);
    viewVideoPlay = view;
    // Repeated taps that land before the debouncing listener re-enables itself are dropped, so the
    // handler runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_delete, "field 'videoDelete' and method 'onDeleteVideo'");
    target.videoDelete = Utils.castView(view, R.id.video_delete, "field 'videoDelete'", ImageView.class);
    viewVideoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteVideo();
      }
    });
    target.videoPanel = Utils.findRequiredViewAsType(source, R.id.video_panel, "field 'videoPanel'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_record_start, "field 'ivRecordStart' and method 'onClick'");
    target.ivRecordStart = Utils.castView(view, R.id.iv_record_start, "field 'ivRecordStart'", ImageView.class);
    viewRecordStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Capturing the target before clearing the field lets the rest of the method null its views,
    // while any later call fails fast.
    VideoShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCover = null;
    target.videoPlay = null;
    target.videoDelete = null;
    target.videoPanel = null;
    target.ivRecordStart = null;

    // Detaching the listeners drops the views' references to the anonymous classes that hold the
    // fragment.
    viewVideoPlay.setOnClickListener(null);
    viewVideoPlay = null;
    viewVideoDelete.setOnClickListener(null);
    viewVideoDelete = null;
    viewRecordStart.setOnClickListener(null);
    viewRecordStart = null;
  }
}
