/*
 * Binds the three views of a HighCarSearchActivity and routes clicks on each to its single
 * onViewClicked handler, which tells them apart by view id. The constructor keeps a reference to
 * every clicked view so that unbind can remove the listeners it set, in addition to nulling the
 * activity's fields.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class HighCarSearchActivity_ViewBinding implements Unbinder {
  private HighCarSearchActivity target;

  /**
   * Held only so unbind can detach the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View btnTopBackView;
  private View tvBindCarView;
  private View tvDealCarView;

  public HighCarSearchActivity_ViewBinding(HighCarSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", ImageButton.class);
    btnTopBackView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_car, "field 'tvBindCar' and method 'onViewClicked'");
    target.tvBindCar = Utils.castView(view, R.id.tv_bind_car, "field 'tvBindCar'", TextView.class);
    tvBindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal_car, "field 'tvDealCar' and method 'onViewClicked'");
    target.tvDealCar = Utils.castView(view, R.id.tv_deal_car, "field 'tvDealCar'", TextView.class);
    tvDealCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HighCarSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopBack = null;
    target.tvBindCar = null;
    target.tvDealCar = null;

    // Removing the listeners drops the views' references to these listeners and, through them, to
    // the activity.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;
    tvBindCarView.setOnClickListener(null);
    tvBindCarView = null;
    tvDealCarView.setOnClickListener(null);
    tvDealCarView = null;
  }
}
