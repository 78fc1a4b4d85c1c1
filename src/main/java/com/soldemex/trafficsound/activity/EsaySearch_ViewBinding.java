/*
 * Connects EsaySearch's seven view fields to views found by id in the source view. The back button
 * and clear button also get debounced click listeners that call onPressBack and onClearSearch, and
 * their views are kept so unbind can remove those listeners. unbind nulls all fields and listeners
 * and throws IllegalStateException if called a second time.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class EsaySearch_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which lets a second call be detected.
   */
  private EsaySearch target;

  /**
   * Only the two clickable views are kept, because unbind must detach their listeners.
   */
  private View btnTopBackView;
  private View tvClearView;

  public EsaySearch_ViewBinding(final EsaySearch target, View source) {
    this.target = target;

    View view;
    // If the back button id is missing from the layout, ButterKnife throws with this description
    // naming the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onPressBack'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", ImageButton.class);
    btnTopBackView = view;
    // ButterKnife's debouncing listener ignores further taps until a reset posted to the main
    // thread runs, so a quick double tap calls onPressBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPressBack();
      }
    });
    // The search box, hint icon, search button, list and panel are bound as fields only;
    // EsaySearch attaches its own listeners to the box and the search button.
    target.ivSearchHint = Utils.findRequiredViewAsType(source, R.id.iv_search_hint, "field 'ivSearchHint'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClearSearch'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", ImageView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearSearch();
      }
    });
    target.searchCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    target.searchResultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'searchResultList'", RecyclerView.class);
    target.searchPanel = Utils.findRequiredViewAsType(source, R.id.search_panel, "field 'searchPanel'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EsaySearch target = this.target;
    // A repeat unbind stops here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopBack = null;
    target.ivSearchHint = null;
    target.editSearch = null;
    target.tvClear = null;
    target.searchCancel = null;
    target.searchResultList = null;
    target.searchPanel = null;

    // Removing the listeners drops the buttons' references to the anonymous listeners, which hold
    // the activity.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
