/*
 * Connects IdCardActivity's annotated fields and click methods to the views in its layout, and
 * undoes that on unbind. The constructor finds each required view by id; ButterKnife's Utils
 * throws if a view is missing or has the wrong type. It assigns the fields and attaches
 * DebouncingOnClickListener wrappers that forward to pickIdReverse or clickView. It keeps each
 * clickable view in a field so that unbind can remove its listener. unbind nulls every field and
 * listener, and it may run only once.
 */
package com.soldemex.trafficsound.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class IdCardActivity_ViewBinding implements Unbinder {
  private IdCardActivity target;

  /**
   * Clickable views are kept only so that unbind can detach their listeners.
   */
  private View view7f080140;

  private View view7f080141;

  private View view7f0800d8;

  private View view7f0801fa;

  private View view7f080226;

  private View view7f0800ac;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public IdCardActivity_ViewBinding(IdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdCardActivity_ViewBinding(final IdCardActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIDCard = Utils.findRequiredViewAsType(source, R.id.et_ID_card, "field 'etIDCard'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse' and method 'pickIdReverse'");
    target.ivIdcardReverse = Utils.castView(view, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", ImageView.class);
    view7f080140 = view;
    // The debouncing wrapper filters out rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickIdReverse(p0);
      }
    });
    // Both photo views forward to the same pickIdReverse, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIdcardFront' and method 'pickIdReverse'");
    target.ivIdcardFront = Utils.castView(view, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
    view7f080141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickIdReverse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcard_startdate, "method 'clickView'");
    view7f0800d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcard_enddate, "method 'clickView'");
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'clickView'");
    view7f080226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
    view7f0800ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdCardActivity target = this.target;
    // A second unbind fails here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIDCard = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivIdcardReverse = null;
    target.ivIdcardFront = null;

    // Removing the listeners means the views no longer hold a reference to the activity.
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
    view7f080226.setOnClickListener(null);
    view7f080226 = null;
    view7f0800ac.setOnClickListener(null);
    view7f0800ac = null;
  }
}
