/*
 * Looks up the splash image and jump label in the activity's view tree and stores them in its
 * fields. Clicks on both are forwarded through debouncing listeners to clickView, and unbind
 * reverses both steps.
 */
package com.soldemex.trafficsound.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class OpenScreenActivity_ViewBinding implements Unbinder {
    private OpenScreenActivity target;

    private View ivSplashView;
    private View tvJumpView;

    public OpenScreenActivity_ViewBinding(OpenScreenActivity target) {
        // Uses the window decor view as the lookup root, so this must run after setContentView or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public OpenScreenActivity_ViewBinding(final OpenScreenActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_splash, "field 'ivSplash' and method 'clickView'");
        target.ivSplash = Utils.castView(view, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
        // Kept only so unbind can remove the listener.
        ivSplashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'clickView'");
        target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
        tvJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpenScreenActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSplash = null;
        target.tvJump = null;

        // Removing the listeners drops their reference to the activity, which they capture in
        // order to call clickView.
        ivSplashView.setOnClickListener(null);
        ivSplashView = null;
        tvJumpView.setOnClickListener(null);
        tvJumpView = null;
    }
}
