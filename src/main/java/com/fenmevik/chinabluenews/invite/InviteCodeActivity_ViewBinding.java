/*
 * Binds InviteCodeActivity's five view fields from a root view and sends clicks on the back,
 * submit and scan views to onClick through debouncing listeners. The title and the code view get
 * no listener. Those three clickable views are kept so that unbind can detach their listeners
 * after nulling the fields, and a second unbind throws.
 */
package com.fenmevik.chinabluenews.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.VerificationCodeView;
import com.soldemex.trafficsound.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  private View view7f0906d1;

  private View view7f091258;

  private View view7f0909d3;

  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // Uses the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain view first, so the same reference fills the field, gets the listener
    // and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "field 'goBackBtn' and method 'onClick'");
    target.goBackBtn = Utils.castView(view, R.id.go_back_btn, "field 'goBackBtn'", ImageView.class);
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the title id comes from the SDK's R class, and the others use the app's R.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.tencent.tmfmini.sdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f091258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view7f0909d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws when the id is missing or the view is not a
    // VerificationCodeView.
    target.verificationCodeView = Utils.findRequiredViewAsType(source, R.id.verificationCodeView, "field 'verificationCodeView'", VerificationCodeView.class);
  }

  @Override
  public void unbind() {
    InviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBackBtn = null;
    target.tvTitle = null;
    target.tv_submit = null;
    target.ivScan = null;
    target.verificationCodeView = null;

    // Removing the listeners keeps the views from referring to the cleared target.
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
    view7f091258.setOnClickListener(null);
    view7f091258 = null;
    view7f0909d3.setOnClickListener(null);
    view7f0909d3 = null;
  }
}
