/*
 * Generated ButterKnife binder for PMHeaderHelper. The constructor looks up pm_corver in the
 * source view as a CoverFlowViewPager and stores it in the target's field. unbind clears that
 * field and drops the target reference, and a second call throws.
 */
package com.soldemex.trafficsound.activity.helper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.CoverFlowViewPager;

public class PMHeaderHelper_ViewBinding implements Unbinder {
  private PMHeaderHelper target;

  public PMHeaderHelper_ViewBinding(PMHeaderHelper target, View source) {
    this.target = target;

    target.pmCorver = Utils.findRequiredViewAsType(source, R.id.pm_corver, "field 'pmCorver'", CoverFlowViewPager.class);
  }

  @Override
  public void unbind() {
    PMHeaderHelper target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pmCorver = null;
  }
}
