/*
 * Binds PushManagementActivity's five switches to its fields and routes its back row to clickView,
 * and unbind undoes both. Lookups default to the window's decor view, and unbind can run only
 * once.
 */
package com.soldemex.trafficsound.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.SwitchButton;

public class PushManagementActivity_ViewBinding implements Unbinder {
  private PushManagementActivity target;

  /**
   * The only view that gets a listener here, so it is the only one kept for unbind.
   */
  private View rlBackView;

  public PushManagementActivity_ViewBinding(PushManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushManagementActivity_ViewBinding(final PushManagementActivity target, View source) {
    this.target = target;

    View view;
    // The switches get no listener here; the activity attaches its own check-change listeners
    // after binding.
    target.tsProgramButton = Utils.findRequiredViewAsType(source, R.id.ts_program_button, "field 'tsProgramButton'", SwitchButton.class);
    target.tsHostButton = Utils.findRequiredViewAsType(source, R.id.ts_host_button, "field 'tsHostButton'", SwitchButton.class);
    target.tsActivityButton = Utils.findRequiredViewAsType(source, R.id.ts_activity_button, "field 'tsActivityButton'", SwitchButton.class);
    target.tsRoadButton = Utils.findRequiredViewAsType(source, R.id.ts_road_button, "field 'tsRoadButton'", SwitchButton.class);
    target.tsNewsButton = Utils.findRequiredViewAsType(source, R.id.ts_news_button, "field 'tsNewsButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushManagementActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsProgramButton = null;
    target.tsHostButton = null;
    target.tsActivityButton = null;
    target.tsRoadButton = null;
    target.tsNewsButton = null;

    // Dropping the listener releases the captured activity reference held by the back row.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
