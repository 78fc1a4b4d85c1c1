/*
 * Connects PreViewPlayVideoActivity's views to its fields and its mask click to onClick, and
 * undoes both in unbind. The one-argument constructor looks views up in the window's decor view,
 * so it must run after setContentView. Every lookup is required, so a missing id throws when the
 * binding is built.
 */
package com.fenmevik.chinabluenews.scrollnews;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.soldemex.trafficsound.R;

public class PreViewPlayVideoActivity_ViewBinding implements Unbinder {
    private PreViewPlayVideoActivity target;

    /**
     * Kept only so that unbind can remove the click listener from the mask view.
     */
    private View view7f090284;

    public PreViewPlayVideoActivity_ViewBinding(PreViewPlayVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PreViewPlayVideoActivity_ViewBinding(final PreViewPlayVideoActivity target, View source) {
        this.target = target;

        View view;
        target.superPlayerView = Utils.findRequiredViewAsType(source, R.id.activity_preview_player_video_superId, "field 'superPlayerView'", SuperPlayerView.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayoutId, "field 'constraintLayout'", ConstraintLayout.class);
        target.wornView = Utils.findRequiredViewAsType(source, R.id.wornId, "field 'wornView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bg_maskId, "method 'onClick'");
        view7f090284 = view;
        // The debouncing listener drops clicks that arrive while a previous click is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PreViewPlayVideoActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.superPlayerView = null;
        target.constraintLayout = null;
        target.wornView = null;

        view7f090284.setOnClickListener(null);
        view7f090284 = null;

    }
}
