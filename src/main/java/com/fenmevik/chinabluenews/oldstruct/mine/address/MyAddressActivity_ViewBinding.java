/*
 * Connects the title and right-button fields of a MyAddressActivity and sends taps on the right
 * button and the back button to its onClick. Both clickable views are kept in fields so unbind can
 * clear their listeners; a second unbind throws.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tmfmini.sdk.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View view7f09123a;

  private View view7f0906d1;

  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    // The description string names the field and method in the exception thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.tv_save_image, "field 'rightTextView' and method 'onClick'");
    target.rightTextView = Utils.castView(view, com.soldemex.trafficsound.R.id.tv_save_image, "field 'rightTextView'", TextView.class);
    view7f09123a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button gets a listener but no field in the activity.
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.go_back_btn, "method 'onClick'");
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners releases the activity's references to its views.
    target.titleTextView = null;
    target.rightTextView = null;

    view7f09123a.setOnClickListener(null);
    view7f09123a = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
