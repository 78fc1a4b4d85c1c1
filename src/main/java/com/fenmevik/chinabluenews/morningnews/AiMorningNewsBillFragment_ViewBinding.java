/*
 * Wires the fragment's go_back_btn to its onClick method through a debouncing listener when
 * constructed. unbind detaches that listener and drops both references, and a second unbind throws
 * because target is already null.
 */
package com.fenmevik.chinabluenews.morningnews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AiMorningNewsBillFragment_ViewBinding implements Unbinder {
    private AiMorningNewsBillFragment target;

    private View goBackBtn;

    public AiMorningNewsBillFragment_ViewBinding(AiMorningNewsBillFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks this id, and the description names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onClick'");
        goBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        goBackBtn.setOnClickListener(null);
        goBackBtn = null;
    }
}
