/*
 * Connects the views of a SolarTermsDialogFragment layout to the fragment's fields, and sends taps
 * on the confirm text and the close image to the fragment's onClick. The constructor looks up each
 * view by id in source and casts it to the field's type. It keeps the two clickable views so that
 * unbind can detach their listeners. unbind then sets every field it filled back to null, and it
 * can run only once.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class SolarTermsDialogFragment_ViewBinding implements Unbinder {
  private SolarTermsDialogFragment target;

  /**
   * Held only so that unbind can remove the click listener it sets; view2131297552 plays the same
   * role for the close image.
   */
  private View view2131297553;

  private View view2131297552;

  public SolarTermsDialogFragment_ViewBinding(final SolarTermsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_solar_terms_time, "field 'timeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_fragment_solar_terms_confirm, "field 'confirmTextView' and method 'onClick'");
    target.confirmTextView = Utils.castView(view, R.id.dialog_fragment_solar_terms_confirm, "field 'confirmTextView'", TextView.class);
    view2131297553 = view;
    // The debouncing listener filters out rapid repeat taps, then passes the tapped view on to
    // target.onClick, which is shared by both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_solar_img, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_fragment_solar_close, "field 'closeView' and method 'onClick'");
    target.closeView = Utils.castView(view, R.id.dialog_fragment_solar_close, "field 'closeView'", ImageView.class);
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_solar_terms_loading, "field 'loadingLayout'", IosLoadingLayout.class);
  }

  @Override
  public void unbind() {
    SolarTermsDialogFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.confirmTextView = null;
    target.imageView = null;
    target.closeView = null;
    target.loadingLayout = null;

    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
  }
}
