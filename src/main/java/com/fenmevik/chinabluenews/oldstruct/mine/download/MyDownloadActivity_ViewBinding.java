/*
 * Connects MyDownloadActivity's annotated fields and back-button click to the views in its layout,
 * and clears them again on unbind. The one-argument constructor searches from the window's decor
 * view. The two-argument constructor looks up each view by id, failing if a required view is
 * absent or of the wrong type. It also installs a debouncing listener that forwards back-button
 * clicks to target.onClick. unbind nulls every bound field, removes that listener and drops the
 * target, so only the first call succeeds.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.download;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.tmfmini.sdk.R;

/**
 * 个人中心->我的下载
 */
public class MyDownloadActivity_ViewBinding implements Unbinder {
    private MyDownloadActivity target;

    /**
     * Keeps the back button so that unbind can remove its click listener.
     */
    private View view2131298001;

    @UiThread
    public MyDownloadActivity_ViewBinding(com.fenmevik.chinabluenews.oldstruct.mine.download.MyDownloadActivity target) {
        // The decor view only contains the layout after setContentView, so binding must happen
        // after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDownloadActivity_ViewBinding(MyDownloadActivity target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, com.tencent.tmfmini.sdk.R.id.tv_title, "field 'titleTextView'", TextView.class);
        target.rightItem = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.tv_save_image, "field 'rightItem'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.activity_my_download_recyclerViewId, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.activity_my_download_loadingId, "field 'loadingLayout'", LoadingLayout.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // findRequiredView throws if the id is not found, and its message names the method this
        // view serves.
        view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.go_back_btn, "method 'onClick'");
        view2131298001 = view;
        // The debouncing listener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        MyDownloadActivity target = this.target;
        // A null target means unbind already ran, which makes this method single-use.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTextView = null;
        target.rightItem = null;
        target.recyclerView = null;
        target.loadingLayout = null;
        target.refreshLayout = null;

        view2131298001.setOnClickListener(null);
        view2131298001 = null;
    }
}
