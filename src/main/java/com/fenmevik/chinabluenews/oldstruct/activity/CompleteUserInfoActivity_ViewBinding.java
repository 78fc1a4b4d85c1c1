/*
 * Fills the avatar and username fields of CompleteUserInfoActivity. It also wires both the
 * next-step and go-back views to onViewClicked(View), passing the clicked view so that the
 * activity's switch on the view id picks the action. unbind nulls the fields and listeners and
 * throws if it is called a second time.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class CompleteUserInfoActivity_ViewBinding implements Unbinder {
  private CompleteUserInfoActivity target;

  private View viewNextStep;

  private View viewGoBackBtn;

  @UiThread
  public CompleteUserInfoActivity_ViewBinding(CompleteUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteUserInfoActivity_ViewBinding(final CompleteUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class.
    target.ivCompleteInfoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_complete_info_avatar, "field 'ivCompleteInfoAvatar'", ImageView.class);
    target.tvCompleteInfoUsername = Utils.findRequiredViewAsType(source, R.id.tv_complete_info_username, "field 'tvCompleteInfoUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete_info_next_step, "method 'onViewClicked'");
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    viewGoBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept so the activity's fields can still be cleared after this.target is
    // nulled, which marks the binding as released.
    CompleteUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompleteInfoAvatar = null;
    target.tvCompleteInfoUsername = null;

    // Listeners are removed before the references are dropped, so the views no longer hold lambdas
    // that reach the activity.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewGoBackBtn.setOnClickListener(null);
    viewGoBackBtn = null;
  }
}
