/*
 * Links the fragment to its inflated views: the constructor stores the required list into the
 * fragment's field and sends close-button clicks, through a debouncing listener, to the fragment's
 * onClick. unbind undoes both and may run only once.
 */
package com.fenmevik.chinabluenews.personid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AudioSpeedDialogFragment_ViewBinding implements Unbinder {
    private AudioSpeedDialogFragment target;

    private View closeViewView;

    public AudioSpeedDialogFragment_ViewBinding(final AudioSpeedDialogFragment target, View source) {
        this.target = target;

        target.speed_list_container = Utils.findRequiredViewAsType(source, R.id.speed_list_container, "field 'speed_list_container'", RecyclerView.class);
        // findRequiredView fails if the layout lacks close_view, naming the onClick method in its
        // message.
        closeViewView = Utils.findRequiredView(source, R.id.close_view, "method 'onClick'");
        closeViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AudioSpeedDialogFragment target = this.target;
        // A second unbind throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.speed_list_container = null;

        closeViewView.setOnClickListener(null);
        closeViewView = null;
    }
}
