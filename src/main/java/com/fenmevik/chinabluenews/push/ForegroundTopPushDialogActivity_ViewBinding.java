/*
 * Wires the activity's view fields to views found in a source view, the window's decor view by
 * default. Clicks on the close item and the outside area both go to the activity's onClick through
 * debouncing listeners. unbind clears the fields and detaches both listeners, and a second unbind
 * throws.
 */
package com.fenmevik.chinabluenews.push;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class ForegroundTopPushDialogActivity_ViewBinding implements Unbinder {
    private ForegroundTopPushDialogActivity target;

    /**
     * Holds the two clickable views so that unbind can detach their listeners.
     */
    private View view7f0903bc;
    private View view7f0900eb;

    @UiThread
    public ForegroundTopPushDialogActivity_ViewBinding(ForegroundTopPushDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForegroundTopPushDialogActivity_ViewBinding(ForegroundTopPushDialogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw when a view is missing; the quoted
        // text names the field or method for that error.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootId, "field 'rootView'", ViewGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleviewId, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close_itemId, "field 'closeItemView' and method 'onClick'");
        target.closeItemView = view;
        view7f0903bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_outside_viewId, "method 'onClick'");
        view7f0900eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForegroundTopPushDialogActivity target =this.target;
        // target is set to null after the first unbind, which makes any later call fail.
        if (target ==null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.recyclerView = null;
        target.closeItemView = null;

        view7f0903bc.setOnClickListener(null);
        view7f0903bc = null;
        view7f0900eb.setOnClickListener(null);
        view7f0900eb = null;
    }
}
