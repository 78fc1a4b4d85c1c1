/*
 * Binds TestDialogFragment's city and district fields by id inside the inflated view and sends
 * debounced clicks on the title view to onViewClicked. unbind clears both fields and the click
 * listener, and a second call throws.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class TestDialogFragment_ViewBinding implements Unbinder {
  private TestDialogFragment target;

  private View view7f0800c5;

  public TestDialogFragment_ViewBinding(final TestDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", EditText.class);
    target.tvDistince = Utils.findRequiredViewAsType(source, R.id.tv_distinct, "field 'tvDistince'", EditText.class);
    // The title view has no field of its own, so the binding keeps it only to detach the listener
    // during unbind.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    view7f0800c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.tvDistince = null;

    view7f0800c5.setOnClickListener(null);
    view7f0800c5 = null;
  }
}
