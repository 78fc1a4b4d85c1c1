/*
 * Connects RegisterFragment's annotated fields and click methods to the inflated layout. It finds
 * each required view by id, casts it to the field's type, and attaches DebouncingOnClickListener
 * wrappers. These forward clicks on the get-code, register and agreement views to onGetCodeClick,
 * onRegisterClick and onUserAgreementClick. The three clickable views are also kept in this
 * object's own fields so unbind can remove their listeners. unbind sets the fragment's fields to
 * null and throws if it is called a second time.
 */
package com.soldemex.trafficsound.frag;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class RegisterFragment_ViewBinding implements Unbinder {
    private RegisterFragment target;

    /**
     * These references exist only so unbind can detach the listeners. The agreement view has no
     * field in the fragment, so this is its only reference.
     */
    private View getCodeView;
    private View submitView;
    private View agreementView;

    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'et_phone'", EditText.class);
        target.et_register_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'et_register_pwd1'", EditText.class);
        target.et_register_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_register_password1, "field 'et_register_pwd2'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'et_code'", EditText.class);
        // The view is first found as a plain View so the same instance can get the click listener
        // and also be cast into the getCode field. The description string names the field and the
        // method for the error raised when the id is missing.
        View getCodeView = Utils.findRequiredView(source, R.id.tv_register_getCode, "field 'getCode' and method 'onGetCodeClick'");
        target.getCode = Utils.castView(getCodeView, R.id.tv_register_getCode, "field 'getCode'", TextView.class);
        this.getCodeView = getCodeView;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so a quick double tap
        // does not send two code requests.
        getCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetCodeClick();
            }
        });

        target.cb_iagree = Utils.findRequiredViewAsType(source, R.id.cb_register, "field 'cb_iagree'", CheckBox.class);
        // Same pattern as the get-code view: one lookup serves both the submit field and the
        // register click.
        View submitView = Utils.findRequiredView(source, R.id.tv_register, "field 'submit' and method 'onRegisterClick'");
        target.submit = Utils.castView(submitView, R.id.tv_register, "field 'submit'", TextView.class);
        this.submitView = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegisterClick();
            }
        });

        target.customToast = Utils.findRequiredViewAsType(source, R.id.tv_register_toast, "field 'customToast'", TextView.class);
        // The agreement view is bound only for its click. No fragment field receives it.
        View agreementView = Utils.findRequiredView(source, R.id.tv_register_agreement, "method 'onUserAgreementClick'");
        this.agreementView = agreementView;
        agreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserAgreementClick();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterFragment target = this.target;
        // The first unbind clears target, so a second call fails here instead of setting the
        // fields to null again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_register_pwd1 = null;
        target.et_register_pwd2 = null;
        target.et_code = null;
        target.getCode = null;
        target.cb_iagree = null;
        target.submit = null;
        target.customToast = null;

        // Detaching the listeners drops the references their anonymous classes hold to the
        // fragment. The views are then cleared so this object keeps none of them.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
    }
}
