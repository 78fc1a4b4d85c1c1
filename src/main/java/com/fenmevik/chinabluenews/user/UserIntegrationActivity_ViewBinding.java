/*
 * Binds UserIntegrationActivity's views. Each required view is found by id in a source view (by
 * default the window's decor view), cast to its declared type and stored in the activity's field.
 * Clicks on go_back_btn go to onViewClicked through a debouncing listener, which ignores rapid
 * repeat clicks. unbind nulls the target first, so a second call throws IllegalStateException; it
 * then clears each bound field and the stored button's listener.
 */
package com.fenmevik.chinabluenews.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;

public class UserIntegrationActivity_ViewBinding implements Unbinder {
  private UserIntegrationActivity target;

  private View view2131297490;

  @UiThread
  public UserIntegrationActivity_ViewBinding(UserIntegrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIntegrationActivity_ViewBinding(final UserIntegrationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_back_btn, "field 'go_back_btn' and method 'onViewClicked'");
    target.go_back_btn = Utils.castView(view, R.id.go_back_btn, "field 'go_back_btn'", SkinCompatImageView.class);
    // The button is kept here so unbind can detach its click listener without looking the view up
    // again.
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", CustomSkinTextView.class);
    // The score field is filled from the view with id iv_special, not from a view named after the
    // field.
    target.score = Utils.findRequiredViewAsType(source, R.id.iv_special, "field 'score'", TextView.class);
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.integrationHistoryView = Utils.findRequiredViewAsType(source, R.id.integrationHistory, "field 'integrationHistoryView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIntegrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go_back_btn = null;
    target.centerTitle = null;
    target.score = null;
    target.abl = null;
    target.integrationHistoryView = null;

    view2131297490.setOnClickListener(null);
    view2131297490 = null;
  }
}
