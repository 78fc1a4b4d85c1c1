/*
 * Generated ButterKnife binder for ApplySearchActivity. The constructor resolves the back button,
 * search field, search text view and result list by id and assigns each to the activity's field.
 * unbind nulls all four fields, and calling it a second time throws.
 */
package com.soldemex.trafficsound.activity.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class ApplySearchActivity_ViewBinding implements Unbinder {
  private ApplySearchActivity target;

  public ApplySearchActivity_ViewBinding(ApplySearchActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.btn_top_apply_back, "field 'mBack'", ImageButton.class);
    target.etApplySearch = Utils.findRequiredViewAsType(source, R.id.edit_apply_search, "field 'etApplySearch'", EditText.class);
    // The view with id search_apply_cancel is bound as mSearch, and the activity treats a tap on
    // it as the search trigger.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_apply_cancel, "field 'mSearch'", TextView.class);
    target.mApplyList = Utils.findRequiredViewAsType(source, R.id.lv_apply, "field 'mApplyList'", ListView.class);
  }

  @Override
  public void unbind() {
    ApplySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so the guard above trips on any later call even
    // if the nulling below throws.
    this.target = null;

    target.mBack = null;
    target.etApplySearch = null;
    target.mSearch = null;
    target.mApplyList = null;
  }
}
