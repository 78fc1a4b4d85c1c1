/*
 * ButterKnife binding that assigns the guide page image view to guideBg, failing if it is missing
 * or not an ImageView, and clears it in unbind, which throws on a second call.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class GuidePageFragment_ViewBinding implements Unbinder {
  private GuidePageFragment target;

  public GuidePageFragment_ViewBinding(GuidePageFragment target, View source) {
    this.target = target;

    target.guideBg = Utils.findRequiredViewAsType(source, R.id.guide_page_bg, "field 'guideBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuidePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBg = null;
  }
}
