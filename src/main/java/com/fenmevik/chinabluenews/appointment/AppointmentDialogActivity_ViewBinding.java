/*
 * Connects AppointmentDialogActivity's bound fields and its click handler to views in a view tree,
 * and later undoes this. The constructor looks up each required view by id, stores it in the
 * activity's field and attaches a debouncing listener that forwards to onClick. The three
 * clickable views are also kept here so unbind can detach their listeners. unbind clears the
 * activity's fields and works only once.
 */
package com.fenmevik.chinabluenews.appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AppointmentDialogActivity_ViewBinding implements Unbinder {
  private AppointmentDialogActivity target;

  private View view2131297481;
  private View view2131297482;
  private View view2131299884;

  public AppointmentDialogActivity_ViewBinding(AppointmentDialogActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentDialogActivity_ViewBinding(final AppointmentDialogActivity target, View source) {
    this.target = target;

    View view;
    target.titleImageView = Utils.findRequiredViewAsType(source, R.id.dialog_foreground_iconId, "field 'titleImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_foreground_titleId, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.dialog_foreground_contentId, "field 'contentTextView'", TextView.class);
    // Uses findRequiredView plus castView because this view needs both a field and a listener; the
    // description string names both in the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.dialog_foreground_cancelId, "field 'cancelTextView' and method 'onClick'");
    target.cancelTextView = Utils.castView(view, R.id.dialog_foreground_cancelId, "field 'cancelTextView'", TextView.class);
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_foreground_confirmId, "field 'confirmTextView' and method 'onClick'");
    target.confirmTextView = Utils.castView(view, R.id.dialog_foreground_confirmId, "field 'confirmTextView'", TextView.class);
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemView = Utils.findRequiredViewAsType(source, R.id.dialog_foreground_push_itemId, "field 'itemView'", LinearLayout.class);
    target.bottonLinearLayout = Utils.findRequiredViewAsType(source, R.id.dialog_foreground_buttonId, "field 'bottonLinearLayout'", LinearLayout.class);
    // The root view gets only a click handler, no field, so this binding keeps the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.rootId, "method 'onClick'");
    view2131299884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentDialogActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImageView = null;
    target.titleTextView = null;
    target.contentTextView = null;
    target.cancelTextView = null;
    target.confirmTextView = null;
    target.itemView = null;
    target.bottonLinearLayout = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131299884.setOnClickListener(null);
    view2131299884 = null;
  }
}
