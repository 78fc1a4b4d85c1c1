/*
 * Binds the home-command dialog fragment's views to its fields by id from a source view, and
 * clears them again on unbind. The constructor fills every field in one pass. unbind drops the
 * stored target and nulls the same fields, so it is meant to run once, after construction.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.superplayer.PreviewPlayerView;
import com.soldemex.trafficsound.R;

public class HomeCommandDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings are already cleared, which
   * the check in unbind relies on.
   */
  private HomeCommandDialogFragment target;

  @UiThread
  public HomeCommandDialogFragment_ViewBinding(HomeCommandDialogFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is of another type. The quoted string
    // names the field in that error.
    target.containerView = Utils.findRequiredViewAsType(source, R.id.dialog_home_command_gif_containerId, "field 'containerView'", FrameLayout.class);
    target.videoGiftView = Utils.findRequiredViewAsType(source, R.id.dialog_home_command_gifId, "field 'videoGiftView'", VideoGiftView.class);
    target.previewPlayerView = Utils.findRequiredViewAsType(source, R.id.dialog_home_command_playerId, "field 'previewPlayerView'", PreviewPlayerView.class);
    target.muteView = Utils.findRequiredViewAsType(source, R.id.dialog_home_command_muteId, "field 'muteView'", AppCompatImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.dialog_home_command_imgId, "field 'imageView'", AppCompatImageView.class);
    // closeView and clickView are looked up as plain View, with no type cast.
    target.closeView = Utils.findRequiredView(source, R.id.dialog_home_command_closeId, "field 'closeView'");
    target.clickView = Utils.findRequiredView(source, R.id.dialog_home_command_clickId, "field 'clickView'");

    target.clicktextView = Utils.findRequiredViewAsType(source, R.id.dialog_home_command_click_txtd, "field 'clicktextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommandDialogFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment holds no reference to these views once this runs.
    target.containerView = null;
    target.videoGiftView = null;
    target.previewPlayerView = null;
    target.muteView = null;
    target.imageView = null;
    target.closeView = null;
    target.clickView = null;
    target.clicktextView = null;
  }
}
