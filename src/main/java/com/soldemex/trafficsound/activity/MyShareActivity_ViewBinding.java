/*
 * Butter Knife binding for MyShareActivity. The constructor assigns five required views to the
 * activity's fields and attaches debouncing click listeners to the two tab containers, which call
 * onReviewClick and onPassClick. The tab views are kept in fields so that unbind can detach their
 * listeners as well as null the activity's fields.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  /**
   * Held only so that unbind can remove this view's listener; unbind clears it.
   */
  private View reviewButton;
  private View passButton;

  public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
    this.target = target;

    View view;
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'headerBar'", HeaderBar.class);
    target.tv_review = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_review'", TextView.class);
    target.tv_pass = Utils.findRequiredViewAsType(source, R.id.tv_road, "field 'tv_pass'", TextView.class);
    target.v_review = Utils.findRequiredView(source, R.id.v_news, "field 'v_review'");
    target.v_pass = Utils.findRequiredView(source, R.id.v_road, "field 'v_pass'");
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onReviewClick'");
    reviewButton = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_road, "method 'onPassClick'");
    passButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPassClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyShareActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.tv_review = null;
    target.tv_pass = null;
    target.v_review = null;
    target.v_pass = null;

    // The listeners are removed before the references are dropped, so these views stop calling
    // into the released activity.
    reviewButton.setOnClickListener(null);
    reviewButton = null;
    passButton.setOnClickListener(null);
    passButton = null;
  }
}
