/*
 * Binds the header and the two tab labels of MyFindActivity, and routes each label's click to
 * setToPeople or setToShiwu. DebouncingOnClickListener drops clicks that arrive in quick
 * succession. The label views are kept in peopleView and shiwuView so unbind can remove their
 * click listeners after clearing the target's fields.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MyFindActivity_ViewBinding implements Unbinder {
  private MyFindActivity target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View peopleView;
  private View shiwuView;

  public MyFindActivity_ViewBinding(final MyFindActivity target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_myfind, "field 'headerBar'", HeaderBar.class);
    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.myfind_people, "field 'myPeople' and method 'setToPeople'");
    target.myPeople = Utils.castView(view, R.id.myfind_people, "field 'myPeople'", TextView.class);
    peopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setToPeople();
      }
    });
    view = Utils.findRequiredView(source, R.id.myfind_shiwu, "field 'myShiwu' and method 'setToShiwu'");
    target.myShiwu = Utils.castView(view, R.id.myfind_shiwu, "field 'myShiwu'", TextView.class);
    shiwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setToShiwu();
      }
    });
  }

  @Override
  public void unbind() {
    MyFindActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of detaching the listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.myPeople = null;
    target.myShiwu = null;

    // Removing the listener drops the anonymous listener, which holds the activity, from the view.
    peopleView.setOnClickListener(null);
    peopleView = null;
    shiwuView.setOnClickListener(null);
    shiwuView = null;
  }
}
