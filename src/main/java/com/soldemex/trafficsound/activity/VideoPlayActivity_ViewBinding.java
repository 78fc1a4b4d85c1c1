/*
 * Connects VideoPlayActivity's video view, media controller and video layout fields to views found
 * by id under source, and sets them back to null on unbind.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.soldemex.trafficsound.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // Each call throws if the id is absent or the view is of another type, so a layout lacking one
    // of these views fails at bind time.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", UniversalVideoView.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", UniversalMediaController.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.mediaController = null;
    target.videoLayout = null;
  }
}
