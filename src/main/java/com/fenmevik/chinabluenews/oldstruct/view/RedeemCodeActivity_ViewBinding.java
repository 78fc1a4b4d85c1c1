/*
 * Connects RedeemCodeActivity's fields and its click handler to views in the layout. The
 * constructor looks up each view by id, stores the text box and container in the activity, and
 * attaches listeners to the back and confirm buttons that forward to onClick. The button
 * references are kept so unbind can detach those listeners and clear every reference.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class RedeemCodeActivity_ViewBinding implements Unbinder {
    private RedeemCodeActivity target;

    private View view7f0906d1;
    private View view7f090d95;

    @UiThread
    public RedeemCodeActivity_ViewBinding(RedeemCodeActivity target) {
        // Using the window's decor view as the root lets the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedeemCodeActivity_ViewBinding(final RedeemCodeActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is absent, and the description string names the
        // field in that error.
        target.editText = Utils.findRequiredViewAsType(source, R.id.redeem_code_content, "field 'editText'", EditText.class);
        target.itemView = Utils.findRequiredView(source, R.id.containerId, "field 'itemView'");
        view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onClick'");
        view7f0906d1 = view;
        // The debouncing listener drops a second click that comes right after the first, so a
        // double tap on confirm does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.redeem_code_confirmId, "method 'onClick'");
        view7f090d95 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RedeemCodeActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.itemView = null;

        // Detaching the listener stops the button from keeping the activity reachable after
        // unbind.
        view7f0906d1.setOnClickListener(null);
        view7f0906d1 = null;
        view7f090d95.setOnClickListener(null);
        view7f090d95 = null;
    }
}
