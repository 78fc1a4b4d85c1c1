/*
 * Binds a HomePagerActivity's root layout and skip text, and makes a click on the skip text call
 * toMain. The skip text view is kept in skipView so that unbind can remove its listener after
 * nulling the activity's two fields; a second unbind throws.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class HomePagerActivity_ViewBinding implements Unbinder {
  private HomePagerActivity target;

  /**
   * The only view given a listener here; the root layout's click listener is set by the activity
   * itself after the startup image loads.
   */
  private View skipView;

  public HomePagerActivity_ViewBinding(HomePagerActivity target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.activity_home_pager, "field 'mLayout'", RelativeLayout.class);

    View view = Utils.findRequiredView(source, R.id.tv_homepager, "field 'textView' and method 'toMain'");
    target.textView = Utils.castView(view, R.id.tv_homepager, "field 'textView'", TextView.class);
    skipView = view;
    // The debouncing listener ignores a quick second tap, so toMain does not open two screens from
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMain();
      }
    });
  }

  @Override
  public void unbind() {
    HomePagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.textView = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
