/*
 * Connects the fragment's layout to its fields and click handler. The constructor looks up three
 * required views into the target's fields. It gives the confirm, close and cancel buttons a
 * debouncing listener that forwards to target.onClick. unbind() reverses all of it and may be
 * called only once.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class ExportedLicenseDialogFragment_ViewBinding implements Unbinder {
    private ExportedLicenseDialogFragment target;

    /**
     * Button views kept only so unbind() can remove their listeners.
     */
    private View view7f0904d4;
    private View view7f0904d3;
    private View view7f0904d2;

    @UiThread
    public ExportedLicenseDialogFragment_ViewBinding(final ExportedLicenseDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has the wrong type, so a layout change surfaces at bind time.
        target.merchantNameView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_exported_license_merchant_nameId, "field 'merchantNameView'", TextView.class);
        target.infoView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_exported_license_agreement_infoId, "field 'infoView'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_exported_license_merchant_loadingId, "field 'loadingLayout'", IosLoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.dialog_fragment_exported_license_confirmId, "method 'onClick'");
        view7f0904d4 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, which helps
        // keep a double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_fragment_exported_license_closeId, "method 'onClick'");
        view7f0904d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_fragment_exported_license_cancelId, "method 'onClick'");
        view7f0904d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExportedLicenseDialogFragment target = this.target;
        // Clearing target first makes a second unbind() throw instead of acting on released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.merchantNameView = null;
        target.infoView = null;
        target.loadingLayout = null;

        // Removing the listeners drops their references to the fragment once the views are no
        // longer bound.
        view7f0904d4.setOnClickListener(null);
        view7f0904d4 = null;
        view7f0904d3.setOnClickListener(null);
        view7f0904d3 = null;
        view7f0904d2.setOnClickListener(null);
        view7f0904d2 = null;
    }
}
