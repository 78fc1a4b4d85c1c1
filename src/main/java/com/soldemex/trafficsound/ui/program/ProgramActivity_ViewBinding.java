/*
 * Binds ProgramActivity's view fields and click handlers from a source view, and undoes that
 * binding in unbind. The constructor looks up each id under the source and assigns typed views to
 * the activity's fields. It wires the play icon, the back area and the right-hand text to one
 * shared clickView handler. It keeps those three views in its own fields so unbind can detach
 * their listeners after clearing the activity's references. Each instance binds once and can be
 * unbound once.
 */
package com.soldemex.trafficsound.ui.program;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soldemex.trafficsound.R;

public class ProgramActivity_ViewBinding implements Unbinder {
    private ProgramActivity target;

    private View ivPlayingView;
    private View rlBackView;
    private View tvRightView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public ProgramActivity_ViewBinding(ProgramActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProgramActivity_ViewBinding(final ProgramActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the quoted field and method when
        // the id is not found under source. castView throws if the found view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_playing, "field 'ivPlaying' and method 'clickView'");
        target.ivPlaying = Utils.castView(view, R.id.iv_playing, "field 'ivPlaying'", ImageView.class);
        ivPlayingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.program_tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.program_viewPager, "field 'viewPager'", ViewPager.class);
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'clickView'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws instead of clearing twice.
        ProgramActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPlaying = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvHostName = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvMiddle = null;

        // Removing each listener drops the anonymous listener, which holds the activity.
        ivPlayingView.setOnClickListener(null);
        ivPlayingView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
