/*
 * Connects LoginActivity's annotated fields to views found in a source view, and routes clicks on
 * eight views to LoginActivity.onClick; unbind reverses all of it. The five annotated fields are
 * assigned into the activity itself. Every clicked view is also kept here so that its listener can
 * be removed later.
 */
package com.soldemex.trafficsound.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, and its null value marks that the bindings are already gone.
     */
    private LoginActivity target;

    /**
     * Each of these eight fields keeps one clicked view so that unbind can clear its listener and
     * drop the reference.
     */
    private View view2131299836;

    private View view2131299929;

    private View view2131299891;

    private View view2131298102;

    private View view2131299886;

    private View view2131299913;

    private View view2131297358;

    private View view2131298217;

    /**
     * Binds against the activity's decor view, so every required id must exist in the window's
     * view hierarchy.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // A view that is both a field and a click target is found once and then cast, so a single
        // lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", EmailCountTextView.class);
        view2131299836 = view;
        // DebouncingOnClickListener filters clicks arriving in quick succession before onClick
        // sees them, in addition to the activity's own MultipleClicksUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131297358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_phone_num, "field 'ivDeletePhoneNum' and method 'onClick'");
        target.ivDeletePhoneNum = Utils.castView(view, R.id.iv_delete_phone_num, "field 'ivDeletePhoneNum'", ImageView.class);
        view2131298102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views have no field in the activity, so only the local reference is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_temporarily_register, "method 'onClick'");
        view2131299929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onClick'");
        view2131298217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_and_code, "method 'onClick'");
        view2131299886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        view2131299891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onClick'");
        view2131299913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.etPhoneNum = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.btnLogin = null;
        target.ivDeletePhoneNum = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the old target.
        view2131299836.setOnClickListener(null);
        view2131299836 = null;
        view2131297358.setOnClickListener(null);
        view2131297358 = null;
        view2131298102.setOnClickListener(null);
        view2131298102 = null;
        view2131299929.setOnClickListener(null);
        view2131299929 = null;
        view2131298217.setOnClickListener(null);
        view2131298217 = null;
        view2131299886.setOnClickListener(null);
        view2131299886 = null;
        view2131299891.setOnClickListener(null);
        view2131299891 = null;
        view2131299913.setOnClickListener(null);
        view2131299913 = null;
    }
}
