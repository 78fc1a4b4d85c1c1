/*
 * Binds NewsColumnListActivityBlue's app bar, header, back button, logo, home view, subscribe icon
 * and collapsing toolbar by id from a source view, and routes debounced clicks on the home view to
 * the activity's onClick. The one-argument constructor searches the window's decor view, so
 * setContentView must run first, as it does in onCreate before ButterKnife.bind. unbind nulls
 * those fields and removes the click listener, and calling it a second time throws.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.soldemex.trafficsound.R;

import skin.support.design.widget.SkinMaterialCollapsingToolbarLayout;

public class NewsColumnListActivityBlue_ViewBinding implements Unbinder {
    private NewsColumnListActivityBlue target;

    private View view7f0800c5;

    public NewsColumnListActivityBlue_ViewBinding(NewsColumnListActivityBlue target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsColumnListActivityBlue_ViewBinding(final NewsColumnListActivityBlue target, View source) {
        this.target = target;

        target.abl =  Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
        // mNewsHeader is kept as a plain View, so this lookup does no type check.
        target.mNewsHeader=Utils.findRequiredView(source,R.id.more_news_header_icon, "field 'mNewsHeader'");
        target.go_back_btn = Utils.findRequiredViewAsType(source,R.id.go_back_btn,"field 'go_back_btn'",ImageView.class);
        target.mColumndetailLogo = Utils.findRequiredViewAsType(source,R.id.columndetail_imgId,"field 'mColumndetailLogo'",ImageView.class);
        // The home view is stored in the binding as well, so unbind can reach it to remove the
        // listener after target.mHomeView is cleared.
        View view7f0800c5 = Utils.findRequiredView(source, R.id.iv_jump_main, "field 'mHomeView' and method 'onClick'");
        target.mHomeView = view7f0800c5;
        this.view7f0800c5 = view7f0800c5;
        view7f0800c5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_right_subscribe = Utils.findRequiredViewAsType(source, R.id.iv_subscribe_channel, "field 'iv_right_subscribe'", ImageView.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", SkinMaterialCollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        NewsColumnListActivityBlue target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any later unbind call throw at the guard above.
        this.target = null;


        target.abl = null;
        target.mNewsHeader=null;
        target.go_back_btn = null;
        target.mColumndetailLogo = null;
        target.mHomeView = null;
        target.iv_right_subscribe  = null;
        target.mCollapsingToolbarLayout  = null;

        view7f0800c5.setOnClickListener(null);
        view7f0800c5 = null;

    }
}
