/*
 * Binds LoginFragment's two input fields and inline message view by id, and attaches click
 * listeners that forward the forgot-password, login and guest buttons to its methods. Each
 * listener is a DebouncingOnClickListener, so a click that comes in while an earlier one is still
 * being handled is dropped. unbind sets the fields back to null and removes the three listeners,
 * throwing IllegalStateException if run twice.
 */
package com.soldemex.trafficsound.frag;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    /**
     * The button views are kept only so unbind can remove their listeners.
     */
    private View forgotButton;
    private View loginButton;
    private View visitorButton;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        target.et_username = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_username'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.customToast = Utils.findRequiredViewAsType(source, R.id.tv_login_toast, "field 'customToast'", TextView.class);
        forgotButton = Utils.findRequiredView(source, R.id.tv_login_forgot, "method 'onForgotPasswordClick'");
        forgotButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onForgotPasswordClick();
            }
        });
        loginButton = Utils.findRequiredView(source, R.id.tv_login, "method 'onLoginClick'");
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLoginClick();
            }
        });
        visitorButton = Utils.findRequiredView(source, R.id.tv_visitor_enter, "method 'onClick'");
        visitorButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_username = null;
        target.et_password = null;
        target.customToast = null;

        // Removing the listeners stops clicks from reaching the fragment after its bindings are
        // gone.
        forgotButton.setOnClickListener(null);
        forgotButton = null;
        loginButton.setOnClickListener(null);
        loginButton = null;
        visitorButton.setOnClickListener(null);
        visitorButton = null;
    }
}
