/*
 * ButterKnife binding for SearchTravelFragment. The constructor writes the two tab icons, their
 * labels and the top bar into the fragment's fields. It also wires both tab containers to the
 * fragment's onClick through debouncing listeners. The two container views are kept in fields so
 * that unbind can remove their listeners again. unbind clears the fields and the listeners and
 * works once; a second call throws because target is already null. recyclerView and refreshLayout
 * are not bound here, because the fragment looks them up itself.
 */
package com.soldemex.trafficsound.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class SearchTravelFragment_ViewBinding implements Unbinder {
  private SearchTravelFragment target;

  private View view7f090b9a;

  private View view7f090b93;

  public SearchTravelFragment_ViewBinding(final SearchTravelFragment target, View source) {
    this.target = target;

    View view;
    target.ivTarget = Utils.findRequiredViewAsType(source, R.id.iv_target, "field 'ivTarget'", ImageView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.ivRoadCondition = Utils.findRequiredViewAsType(source, R.id.iv_road_condition, "field 'ivRoadCondition'", ImageView.class);
    target.tvRoadCondition = Utils.findRequiredViewAsType(source, R.id.tv_road_condition, "field 'tvRoadCondition'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_target, "method 'onClick'");
    view7f090b9a = view;
    // Both containers forward to the same onClick, which tells them apart by view id; the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_road_condition, "method 'onClick'");
    view7f090b93 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchTravelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTarget = null;
    target.tvTarget = null;
    target.ivRoadCondition = null;
    target.tvRoadCondition = null;
    target.llTop = null;

    // Removing the listeners drops their references to the fragment.
    view7f090b9a.setOnClickListener(null);
    view7f090b9a = null;
    view7f090b93.setOnClickListener(null);
    view7f090b93 = null;
  }
}
