/*
 * Connects an EasySearchActivity to its layout and later releases it. The constructor looks up
 * eleven views by id and stores them on the target's fields. It gives the back, clear, reset and
 * confirm views debounced click listeners that call onPressBack, onClearSearch and onViewClicked.
 * unbind may run only once: it nulls every view field and detaches all four listeners.
 */
package com.soldemex.trafficsound.activity.map;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class EasySearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released, so a second unbind throws.
   */
  private EasySearchActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View backView;

  private View clearView;

  private View resetView;

  private View sureView;

  public EasySearchActivity_ViewBinding(final EasySearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this id fails at binding time.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onPressBack'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPressBack();
      }
    });
    target.ivSearchHint = Utils.findRequiredViewAsType(source, R.id.iv_search_hint, "field 'ivSearchHint'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClearSearch'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearSearch();
      }
    });
    target.searchCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    target.searchResultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'searchResultList'", RecyclerView.class);
    target.searchPanel = Utils.findRequiredViewAsType(source, R.id.search_panel, "field 'searchPanel'", FrameLayout.class);
    target.rvThings = Utils.findRequiredViewAsType(source, R.id.rv_things, "field 'rvThings'", RecyclerView.class);
    // Reset and confirm share onViewClicked, which uses the passed view's id to choose its branch,
    // so the view is handed on.
    view = Utils.findRequiredView(source, R.id.rl_reset, "field 'rlReset' and method 'onViewClicked'");
    target.rlReset = Utils.castView(view, R.id.rl_reset, "field 'rlReset'", RelativeLayout.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sure, "field 'rlSure' and method 'onViewClicked'");
    target.rlSure = Utils.castView(view, R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EasySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopBack = null;
    target.ivSearchHint = null;
    target.editSearch = null;
    target.tvClear = null;
    target.searchCancel = null;
    target.searchResultList = null;
    target.searchPanel = null;
    target.rvThings = null;
    target.rlReset = null;
    target.rlSure = null;
    target.llFilter = null;

    // Each listener holds the target, so it is detached to drop that reference.
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
