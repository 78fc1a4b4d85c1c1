/*
 * Connects the six view fields of the program-choice row holder to views in a row by id, checking
 * each view's type, and clears them on unbind. All lookups run in the constructor. unbind nulls
 * every field and then the target, so only the first call succeeds.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class GoodPmAdapter$GoodPMViewHodler_ViewBinding implements Unbinder {
  private GoodPmAdapter.GoodPMViewHodler target;

  public GoodPmAdapter$GoodPMViewHodler_ViewBinding(GoodPmAdapter.GoodPMViewHodler target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or its view
    // has another type. tv_share and ivPlay are checked as ImageView.
    target.pm_name = Utils.findRequiredViewAsType(source, R.id.pm_name, "field 'pm_name'", TextView.class);
    target.pm_play_num = Utils.findRequiredViewAsType(source, R.id.pm_play_num, "field 'pm_play_num'", TextView.class);
    target.pm_star_num = Utils.findRequiredViewAsType(source, R.id.pm_star_num, "field 'pm_star_num'", TextView.class);
    target.image_detail_save = Utils.findRequiredViewAsType(source, R.id.image_detail_save, "field 'image_detail_save'", ImageView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodPmAdapter.GoodPMViewHodler target = this.target;
    // A repeat call sees the nulled target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pm_name = null;
    target.pm_play_num = null;
    target.pm_star_num = null;
    target.image_detail_save = null;
    target.tv_share = null;
    target.ivPlay = null;

    this.target = null;
  }
}
