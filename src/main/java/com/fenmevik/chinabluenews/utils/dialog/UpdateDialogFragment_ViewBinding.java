/*
 * Binds the six update-dialog views into the fragment's fields and clears them again. The
 * constructor looks each view up by id in the inflated root. findRequiredView and
 * findRequiredViewAsType fail with a message naming the field when a view is missing or has the
 * wrong type. unbind nulls the same fields, which is why the fragment's download callbacks check
 * those fields for null.
 */
package com.fenmevik.chinabluenews.utils.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class UpdateDialogFragment_ViewBinding implements Unbinder {
  private UpdateDialogFragment target;

  /**
   * Runs when ButterKnife.bind is called from onViewCreated, so the fields are only usable after
   * that point.
   */
  public UpdateDialogFragment_ViewBinding(UpdateDialogFragment target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.dialog_app_update_contentId, "field 'contentView'", TextView.class);
    target.confirmView = Utils.findRequiredViewAsType(source, R.id.dialog_app_update_confirmId, "field 'confirmView'", ImageView.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.dialog_app_update_closeId, "field 'closeView'", ImageView.class);
    target.downloadItemView = Utils.findRequiredView(source, R.id.dialog_app_update_seekbar_itemId, "field 'downloadItemView'");
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.dialog_app_update_seekbarId, "field 'seekBar'", SeekBar.class);
    target.downloadWornView = Utils.findRequiredViewAsType(source, R.id.dialog_app_update_download_wornId, "field 'downloadWornView'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateDialogFragment target = this.target;
    // A second unbind throws, since target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.confirmView = null;
    target.closeView = null;
    target.downloadItemView = null;
    target.seekBar = null;
    target.downloadWornView = null;
  }
}
