/*
 * Wires NickNameActivity's annotated fields and click handler to its views. The constructor looks
 * each view up in the source hierarchy, assigns the two fields, and routes clicks on the three ids
 * to clickView through debounced listeners. It keeps its own references to the clicked views so
 * unbind can detach their listeners and null the activity's fields. After that, a second unbind
 * throws.
 */
package com.soldemex.trafficsound.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class NickNameActivity_ViewBinding implements Unbinder {
    private NickNameActivity target;

    private View view7f090727;
    private View view7f090b66;
    private View view7f090e3c;

    public NickNameActivity_ViewBinding(NickNameActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when binding happens.
        this(target, target.getWindow().getDecorView());
    }

    public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
        this.target = target;

        View view;
        target.etEditUsername = Utils.findRequiredViewAsType(source, R.id.et_edit_username, "field 'etEditUsername'", EditText.class);
        // A required lookup throws if the id is missing from the layout, with a message naming the
        // field and method it was needed for.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clickView'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        view7f090727 = view;
        // Debouncing drops a click that arrives while the previous one is still being handled, so
        // one rapid double tap reaches clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
        view7f090b66 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'clickView'");
        view7f090e3c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NickNameActivity target = this.target;
        // The target is cleared first, so unbind works once only. The view fields below are not
        // null-checked and rely on the constructor having set them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEditUsername = null;
        target.ivClear = null;

        view7f090727.setOnClickListener(null);
        view7f090727 = null;
        view7f090b66.setOnClickListener(null);
        view7f090b66 = null;
        view7f090e3c.setOnClickListener(null);
        view7f090e3c = null;
    }
}
