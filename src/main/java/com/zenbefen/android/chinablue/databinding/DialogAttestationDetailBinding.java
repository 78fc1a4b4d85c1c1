/*
 * Declares public view fields for the dialog_attestation_detail layout, plus static entry points
 * that either inflate that layout or attach to a view already inflated from it. The protected
 * constructor stores the seven views that a subclass hands over. Each inflate or bind overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart. That counterpart passes the layout id to ViewDataBinding's inflateInternal or bind,
 * which returns the binding for that layout.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: a subclass supplies the views found in the inflated layout and implements the binding
 * steps.
 */
public abstract class DialogAttestationDetailBinding extends ViewDataBinding {
    /**
     * All seven fields are final and non-null, so a subclass must pass every view when it calls
     * the constructor.
     */
    @NonNull
    public final RelativeLayout adRootContent;
    @NonNull
    public final TextView curUserPhone;
    @NonNull
    public final AppCompatImageView dialogCloseId;
    @NonNull
    public final LinearLayout dialogContentItemd;
    @NonNull
    public final EditText editName;
    @NonNull
    public final EditText editUserPhone;
    @NonNull
    public final EditText editUserid;

    /**
     * The view parameters are stored as given. A subclass that passes them in another order puts
     * views into the wrong fields, or fails its casts before this runs.
     */
    protected DialogAttestationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout adRootContent, TextView curUserPhone, AppCompatImageView dialogCloseId,
            LinearLayout dialogContentItemd, EditText editName, EditText editUserPhone, EditText editUserid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adRootContent = adRootContent;
        this.curUserPhone = curUserPhone;
        this.dialogCloseId = dialogCloseId;
        this.dialogContentItemd = dialogContentItemd;
        this.editName = editName;
        this.editUserPhone = editUserPhone;
        this.editUserid = editUserid;
    }

    @NonNull
    public static DialogAttestationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last set on DataBindingUtil, so it can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAttestationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<DialogAttestationDetailBinding>inflateInternal(inflater,
                com.zenbefen.android.chinablue.R.layout.dialog_attestation_detail, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAttestationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAttestationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, so the returned binding's root view is detached and has no
        // parent layout parameters.
        return ViewDataBinding.<DialogAttestationDetailBinding>inflateInternal(inflater, com.zenbefen.android.chinablue.R.layout.dialog_attestation_detail, null, false, component);
    }

    public static DialogAttestationDetailBinding bind(@NonNull View view) {
        // Same as the two-argument bind, but with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAttestationDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view should be the root of a dialog_attestation_detail inflation. The layout id
        // tells ViewDataBinding which binding to build, and the cast assumes it is this type.
        return (DialogAttestationDetailBinding)bind(component, view, com.zenbefen.android.chinablue.R.layout.dialog_attestation_detail);
    }
}
