/*
 * Binds the seven views of a VideoShotDialogFragment layout to the fragment's fields. It attaches
 * debounced click listeners to the shoot, group photo, retry and close buttons, and all four
 * forward to the fragment's onClick. Each required lookup fails with an exception if its id is
 * absent from source. The four clickable views are kept in fields so that unbind can remove their
 * listeners. unbind also sets every bound field to null, which the fragment's null checks on
 * rootView and photoView guard against.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.loadimage.image.photoview.PhotoView;
import com.soldemex.trafficsound.R;

public class VideoShotDialogFragment_ViewBinding implements Unbinder {
  private VideoShotDialogFragment target;

  /**
   * This field and the three after it are read only by unbind, which removes their listeners.
   */
  private View view2131297087;

  private View view2131297084;

  private View view2131297089;

  private View view2131297083;

  public VideoShotDialogFragment_ViewBinding(final VideoShotDialogFragment target, View source) {
    this.target = target;

    View view;
    target.unShootedItem = Utils.findRequiredView(source, R.id.shot_unshooted_itemId, "field 'unShootedItem'");
    target.shootedItem = Utils.findRequiredView(source, R.id.shot_shooted_itemId, "field 'shootedItem'");
    target.photoView = Utils.findRequiredViewAsType(source, R.id.shot_imgId, "field 'photoView'", PhotoView.class);
    target.instructionView = Utils.findRequiredViewAsType(source, R.id.live_instructionId, "field 'instructionView'", TextView.class);
    target.emptyBitmapText = Utils.findRequiredViewAsType(source, R.id.empty_bitmap_worn_textId, "field 'emptyBitmapText'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.video_shot_rootId, "field 'rootView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loadingId, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.shot_shootId, "method 'onClick'");
    view2131297087 = view;
    // Debouncing means a quick double tap does not start two captures, for example.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shot_group_photo, "method 'onClick'");
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shot_retry, "method 'onClick'");
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shot_closeId, "method 'onClick'");
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoShotDialogFragment target = this.target;
    // Only one unbind is allowed. The local copy lets the method keep clearing the fragment's
    // fields after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unShootedItem = null;
    target.shootedItem = null;
    target.photoView = null;
    target.instructionView = null;
    target.emptyBitmapText = null;
    target.rootView = null;
    target.loadingView = null;

    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
  }
}
