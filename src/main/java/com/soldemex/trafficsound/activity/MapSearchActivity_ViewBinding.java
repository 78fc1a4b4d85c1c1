/*
 * Looks up MapSearchActivity's views by id in a source view and assigns them to its fields. Clicks
 * on the back, clear and cancel views are routed to onViewClicked through debouncing listeners.
 * unbind nulls the fields and detaches those listeners, and it can run only once.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class MapSearchActivity_ViewBinding implements Unbinder {
  private MapSearchActivity target;

  /**
   * These three views are kept so unbind can remove their click listeners after the target's
   * fields are nulled.
   */
  private View btnTopBackView;
  private View tvClearView;
  private View searchCancelView;

  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", ImageButton.class);
    btnTopBackView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint image and the result list get no listener, so they are cast directly by type.
    target.ivSearchHint = Utils.findRequiredViewAsType(source, R.id.iv_search_hint, "field 'ivSearchHint'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", ImageView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchResultList = Utils.findRequiredViewAsType(source, R.id.recycler_result, "field 'searchResultList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapSearchActivity target = this.target;
    // this.target is nulled right after the check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopBack = null;
    target.ivSearchHint = null;
    target.editSearch = null;
    target.tvClear = null;
    target.searchCancel = null;
    target.searchResultList = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listeners.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
