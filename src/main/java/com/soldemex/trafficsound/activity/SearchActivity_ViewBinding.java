/*
 * Binds SearchActivity's annotated fields to views in its layout and attaches click handlers. The
 * constructor stores 13 views in the activity's fields and sets 5 debounced click listeners. Two
 * of those listener views, the back button and the close control for the bottom advert, have no
 * field and are kept only in this class. unbind clears all 13 fields and detaches all 5 listeners,
 * and it may run only once.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Each of these five holds a view that has a listener, so that unbind can detach it; they are
   * only set inside the constructor.
   */
  private View searchCancelView;

  private View deleteView;

  private View tvClearView;

  private View btnTopBackView;

  private View closeBottomadvertView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onSearchCancel'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam checks that the clicked view is a TextView before it is passed to
        // onSearchCancel, and throws with the method name if it is not.
        target.onSearchCancel(Utils.castParam(v, "doClick", 0, "onSearchCancel", 0, TextView.class));
      }
    });
    target.searchItemList = Utils.findRequiredViewAsType(source, R.id.search_item_list, "field 'searchItemList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClearHistorySearch'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClearHistorySearch gets the raw clicked view without a cast.
        target.onClearHistorySearch(v);
      }
    });
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", RecyclerView.class);
    target.searchHot = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'searchHot'", RecyclerView.class);
    target.unsearchPanel = Utils.findRequiredViewAsType(source, R.id.unsearch_panel, "field 'unsearchPanel'", ScrollView.class);
    target.searchPanel = Utils.findRequiredViewAsType(source, R.id.search_panel, "field 'searchPanel'", FrameLayout.class);
    target.searchResultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'searchResultList'", RecyclerView.class);
    target.bottomAdvert = Utils.findRequiredViewAsType(source, R.id.bottom_advert, "field 'bottomAdvert'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClearSearch'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", ImageView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClearSearch takes no parameter, so the clicked view is dropped.
        target.onClearSearch();
      }
    });
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.ivSearchHint = Utils.findRequiredViewAsType(source, R.id.iv_search_hint, "field 'ivSearchHint'", ImageView.class);
    // Only the click is bound here; the activity has no field for the back button.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "method 'onPressBack'");
    btnTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPressBack();
      }
    });
    // Like the back button, the advert close control is wired for clicks only.
    view = Utils.findRequiredView(source, R.id.close_bottomadvert, "method 'onCloseBottomadvert'");
    closeBottomadvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBottomadvert();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.searchCancel = null;
    target.searchItemList = null;
    target.delete = null;
    target.searchHistory = null;
    target.searchHot = null;
    target.unsearchPanel = null;
    target.searchPanel = null;
    target.searchResultList = null;
    target.bottomAdvert = null;
    target.tvClear = null;
    target.tvSearchType = null;
    target.ivSearchHint = null;

    // Every listener is removed and its view reference dropped, so nothing in the layout keeps a
    // path back to the activity.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;
    closeBottomadvertView.setOnClickListener(null);
    closeBottomadvertView = null;
  }
}
