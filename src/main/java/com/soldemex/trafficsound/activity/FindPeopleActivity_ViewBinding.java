/*
 * Connects the find-people screen to its layout: each view field is looked up by id in the source
 * view, and clicks on the type label call toSendType. unbind nulls those fields and detaches the
 * click listener, and can run only once.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class FindPeopleActivity_ViewBinding implements Unbinder {
  private FindPeopleActivity target;

  /**
   * Kept so unbind can remove the click listener from the type label.
   */
  private View typeClickView;

  public FindPeopleActivity_ViewBinding(final FindPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_fdd2people, "field 'headerBar'", HeaderBar.class);
    // The required lookup throws if the id is missing from the layout, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.fddpeople_type, "field 'tvType' and method 'toSendType'");
    target.tvType = Utils.castView(view, R.id.fddpeople_type, "field 'tvType'", TextView.class);
    typeClickView = view;
    // The debouncing listener ignores clicks that arrive right after another, so a fast double tap
    // opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toSendType();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.fddpeople_title, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.fddpeople_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.fddpeople_phone, "field 'etPhone'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.fddpeople_content, "field 'etContent'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.fddpeople_img, "field 'image'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindPeopleActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.tvType = null;
    target.etTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etContent = null;
    target.image = null;

    // Detaching the listener stops a late click from calling into the released activity.
    typeClickView.setOnClickListener(null);
    typeClickView = null;
  }
}
