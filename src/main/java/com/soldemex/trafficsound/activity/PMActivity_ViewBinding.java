/*
 * Binds PMActivity's header, list, swipe layout, publish row, progress frame and video fields to
 * views under the given root. It also sends clicks on the publish row to publishComment. The click
 * goes through DebouncingOnClickListener, which drops repeat clicks that arrive before the first
 * has been handled. The publish view is kept in a field so unbind can detach that listener as well
 * as null the activity's fields. unbind works once and throws on a second call.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class PMActivity_ViewBinding implements Unbinder {
    private PMActivity target;

    private View publishView;

    public PMActivity_ViewBinding(final PMActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeaderBar.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        View view;
        // The description names both the field and the method, and it appears in the error if the
        // view is absent.
        view = Utils.findRequiredView(source, R.id.ll_publish, "field 'publish' and method 'publishComment'");
        target.publish = Utils.castView(view, R.id.ll_publish, "field 'publish'", LinearLayout.class);
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publishComment();
            }
        });
        target.flProgressbar = Utils.findRequiredViewAsType(source, R.id.fl_progressbar, "field 'flProgressbar'", FrameLayout.class);
        target.jcVideo = Utils.findRequiredViewAsType(source, R.id.pm_video, "field 'jcVideo'", JCVideoPlayerStandard.class);
        target.jcVideo_bg = Utils.findRequiredViewAsType(source, R.id.pm_jcbg, "field 'jcVideo_bg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PMActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.publish = null;
        target.flProgressbar = null;
        target.jcVideo = null;
        target.jcVideo_bg = null;

        // Removing the listener drops the view's reference to the anonymous listener that holds
        // the activity.
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
