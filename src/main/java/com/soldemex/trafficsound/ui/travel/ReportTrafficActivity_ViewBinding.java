/*
 * Links ReportTrafficActivity's fields and click handling to its layout. The constructors look up
 * the input box, image grid, video player, location text and player container by ID, in the
 * activity's window or in a given root, and fail with a message naming the field if a view is
 * missing or of the wrong type. The back, pick image, pick video, delete video and send views each
 * get a debouncing listener that forwards to the activity's onClick, which switches on the view
 * ID. Each of these views is kept so unbind can detach its listener. unbind nulls every field and
 * listener, and it throws if called twice.
 */
package com.soldemex.trafficsound.ui.travel;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.soldemex.trafficsound.R;

public class ReportTrafficActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks bindings that were already released.
     */
    private ReportTrafficActivity target;

    /**
     * These clickable views are stored only so that unbind can remove their listeners.
     */
    private View view7f09071d;
    private View view7f09077e;
    private View view7f09077f;
    private View view7f090731;
    private View view7f090e47;

    public ReportTrafficActivity_ViewBinding(ReportTrafficActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportTrafficActivity_ViewBinding(final ReportTrafficActivity target, View source) {
        this.target = target;

        View view;
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        target.jzPlay = Utils.findRequiredViewAsType(source, R.id.jz_play, "field 'jzPlay'", JzvdStd.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09071d = view;
        // The debouncing wrapper lets one click through and ignores further ones until it
        // re-enables itself, then passes the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_pic, "method 'onClick'");
        view7f09077e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_video, "method 'onClick'");
        view7f09077f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_video, "method 'onClick'");
        view7f090731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        view7f090e47 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ReportTrafficActivity target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.rvPic = null;
        target.jzPlay = null;
        target.tvLocation = null;
        target.rlPlay = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view7f09071d.setOnClickListener(null);
        view7f09071d = null;
        view7f09077e.setOnClickListener(null);
        view7f09077e = null;
        view7f09077f.setOnClickListener(null);
        view7f09077f = null;
        view7f090731.setOnClickListener(null);
        view7f090731 = null;
        view7f090e47.setOnClickListener(null);
        view7f090e47 = null;
    }
}
