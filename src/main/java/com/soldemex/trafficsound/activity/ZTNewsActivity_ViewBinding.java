/*
 * ButterKnife view binding for ZTNewsActivity: the constructor looks up six views by id in source
 * and assigns them to the activity's fields, and unbind clears them. unbind may be called only
 * once, because it drops its target and a second call throws.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class ZTNewsActivity_ViewBinding implements Unbinder {
    private ZTNewsActivity target;

    public ZTNewsActivity_ViewBinding(ZTNewsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has the wrong type; the quoted
        // field name goes into that error message.
        target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_zt_news, "field 'headerBar'", HeaderBar.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.mAdvertPanel = Utils.findRequiredViewAsType(source, R.id.advert_panel, "field 'mAdvertPanel'", FrameLayout.class);
        target.mIvAdvert = Utils.findRequiredViewAsType(source, R.id.map_titl_back, "field 'mIvAdvert'", ImageView.class);
        target.mCloseAdvert = Utils.findRequiredViewAsType(source, R.id.close_advert, "field 'mCloseAdvert'", ImageView.class);
    }

    @Override
    public void unbind() {
        ZTNewsActivity target = this.target;
        // A second unbind call throws, because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBar = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
        target.mAdvertPanel = null;
        target.mIvAdvert = null;
        target.mCloseAdvert = null;
    }
}
