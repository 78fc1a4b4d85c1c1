/*
 * Binds ProgramDetailActivity's seven view fields and its two click handlers, and undoes that
 * binding in unbind. The constructor finds each id under the source view and stores typed views in
 * the activity's fields. It routes clicks on the follow button and the back area to clickView. It
 * keeps both clicked views so unbind can remove their listeners after nulling the activity's
 * fields.
 */
package com.soldemex.trafficsound.ui.program;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class ProgramDetailActivity_ViewBinding implements Unbinder {
    private ProgramDetailActivity target;

    private View tvFollowView;
    private View rlBackView;

    public ProgramDetailActivity_ViewBinding(ProgramDetailActivity target) {
        // The decor view is the lookup root, so this must run after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ProgramDetailActivity_ViewBinding(final ProgramDetailActivity target, View source) {
        this.target = target;

        View view;
        target.ivProgramImg = Utils.findRequiredViewAsType(source, R.id.iv_program_img, "field 'ivProgramImg'", ImageView.class);
        target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'tvProgramName'", TextView.class);
        target.tvPlayPeriodTime = Utils.findRequiredViewAsType(source, R.id.tv_play_period_time, "field 'tvPlayPeriodTime'", TextView.class);
        target.tvHostNameOne = Utils.findRequiredViewAsType(source, R.id.tv_host_name_one, "field 'tvHostNameOne'", TextView.class);
        target.tvHostNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_host_name_two, "field 'tvHostNameTwo'", TextView.class);
        // The follow button is both a field and a click target, so it is found once, cast to
        // TextView for the field, and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'clickView'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        tvFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProgramDetailActivity target = this.target;
        // unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivProgramImg = null;
        target.tvProgramName = null;
        target.tvPlayPeriodTime = null;
        target.tvHostNameOne = null;
        target.tvHostNameTwo = null;
        target.tvFollow = null;
        target.tvContent = null;

        // Removing each listener drops its captured reference to the activity.
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
