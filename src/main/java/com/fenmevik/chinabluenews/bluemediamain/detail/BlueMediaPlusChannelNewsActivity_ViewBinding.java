/*
 * Connects the activity's annotated fields to views found by id under a given root view, and
 * routes clicks on the subscribe icon, the right icon and the back button to onViewClicked. Each
 * click listener is debounced, so rapid repeat taps are collapsed. The three View fields keep the
 * clicked views so that unbind can detach their listeners after nulling the target's fields.
 */
package com.fenmevik.chinabluenews.bluemediamain.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class BlueMediaPlusChannelNewsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private BlueMediaPlusChannelNewsActivity target;

  private View view2131298764;

  private View view2131298001;

  private View view2131298769;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set
   * before binding, as onCreate does.
   */
  public BlueMediaPlusChannelNewsActivity_ViewBinding(BlueMediaPlusChannelNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlueMediaPlusChannelNewsActivity_ViewBinding(final BlueMediaPlusChannelNewsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, naming the quoted
    // field in the message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.blueCityName = Utils.findRequiredViewAsType(source, R.id.blue_cityName, "field 'blueCityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_subscribe, "field 'iv_right_subscribe' and method 'onViewClicked'");
    target.iv_right_subscribe = Utils.castView(view, R.id.iv_right_subscribe, "field 'iv_right_subscribe'", ImageView.class);
    view2131298764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131298001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the target; only its listener is kept, through the view
    // stored below.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    view2131298769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlueMediaPlusChannelNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails; the listeners are then removed so the views no
    // longer call into the activity.
    this.target = null;

    target.ivIcon = null;
    target.iv_logo = null;
    target.blueCityName = null;
    target.iv_right_subscribe = null;
    target.ivBackground = null;
    target.iv_right = null;

    view2131298764.setOnClickListener(null);
    view2131298764 = null;
    view2131298001.setOnClickListener(null);
    view2131298001 = null;
    view2131298769.setOnClickListener(null);
    view2131298769 = null;
  }
}
