/*
 * Connects the search activity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and attaches listeners that pass clicks on three views to the
 * activity's onClick; unbind reverses all of this. A lookup throws when a required id is absent or
 * has the wrong type, and the quoted field names appear in that error message. Three views are
 * also held in this object's own fields, so their listeners can still be removed after the
 * activity's references are cleared.
 */
package com.soldemex.trafficsound.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soldemex.trafficsound.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Views held here only so that unbind can remove their click listeners; the cancel view has no
   * activity field at all.
   */
  private View clearHistoryRecordView;

  private View ivDeleteView;

  private View tvCancelSearchView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, the lookups search the whole window through its decor view, so this
    // must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.heatSearchFlowLayout = Utils.findRequiredViewAsType(source, R.id.heat_search_flowlayout, "field 'heatSearchFlowLayout'", TagFlowLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clear_history_record, "field 'clearHistoryRecord' and method 'onClick'");
    target.clearHistoryRecord = Utils.castView(view, R.id.clear_history_record, "field 'clearHistoryRecord'", ImageView.class);
    clearHistoryRecordView = view;
    // Every clickable view shares the activity's single onClick, which must tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.historySearchFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_search_flowlayout, "field 'historySearchFlowLayout'", TagFlowLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llFragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'llFragment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_search, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete_search, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onClick'");
    tvCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.heatSearchFlowLayout = null;
    target.clearHistoryRecord = null;
    target.historySearchFlowLayout = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.llHotSearch = null;
    target.rlHistory = null;
    target.viewLine = null;
    target.llFragment = null;
    target.ivDelete = null;

    // The listeners are detached so the views stop holding the anonymous listeners, which
    // reference the activity.
    clearHistoryRecordView.setOnClickListener(null);
    clearHistoryRecordView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
  }
}
