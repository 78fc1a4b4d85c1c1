/*
 * ButterKnife binder for SurveyDialogFragment: the constructor finds dialog_closeId in the source
 * view and assigns closeView, failing if it is missing or of the wrong type. unbind nulls the
 * field and throws if it is called a second time.
 */
package com.fenmevik.chinabluenews.utils.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class SurveyDialogFragment_ViewBinding implements Unbinder {
  private SurveyDialogFragment target;

  public SurveyDialogFragment_ViewBinding(SurveyDialogFragment target, View source) {
    this.target = target;

    target.closeView = Utils.findRequiredViewAsType(source, R.id.dialog_closeId, "field 'closeView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SurveyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeView = null;
  }
}
