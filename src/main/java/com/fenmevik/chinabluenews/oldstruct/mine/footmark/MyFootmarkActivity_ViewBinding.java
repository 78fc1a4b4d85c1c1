/*
 * Binds MyFootmarkActivity's title, tab strip and pager fields to views in its layout, and routes
 * back-button clicks to its onClick through a debouncing listener. Lookup starts from the window's
 * decor view unless a source view is passed. A missing or mistyped view throws at construction.
 * unbind nulls the three fields, removes the click listener and drops the target, and a second
 * call throws.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.footmark;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMagicIndicator;
import com.tencent.tmfmini.sdk.R;

/**
 * 个人中心->浏览记录
 */
public class MyFootmarkActivity_ViewBinding implements Unbinder {
    private MyFootmarkActivity target;

    /**
     * Held so that unbind can detach the back button's click listener.
     */
    private View view2131298001;

    @UiThread
    public MyFootmarkActivity_ViewBinding(MyFootmarkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFootmarkActivity_ViewBinding(MyFootmarkActivity target, View source) {
        this.target = target;

        View view;
        // The title id comes from a different R class than the other ids, so the layout must
        // contain a view under that id.
        target.title = Utils.findRequiredViewAsType(source, com.tencent.tmfmini.sdk.R.id.tv_title, "field 'title'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.my_footmark_magicindicatorId, "field 'magicIndicator'", SkinMagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.my_footmark_viewpagerId, "field 'viewPager'", ViewPager.class);

        view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.go_back_btn, "method 'onClick'");
        view2131298001 = view;
        // Repeated taps within one main-thread pass reach onClick only once, so finish is not
        // called twice.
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

        MyFootmarkActivity target = this.target;
        if (target == null) {
            // A null target means bindings were already cleared, so unbind can succeed only once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.magicIndicator = null;
        target.viewPager = null;

        view2131298001.setOnClickListener(null);
        view2131298001 = null;
    }
}
