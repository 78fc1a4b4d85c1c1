package com.soldemex.trafficsound.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soldemex.trafficsound.R;

/**
 * Binds NewsFragment's views and routes every click target to its onClick method.
 */
public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    private View view7f070137;

    private View view7f07012d;

    private View view7f07013d;

    private View view7f0702b1;

    private View view7f070317;

    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        View view;
        // A required view missing from the layout makes the binding throw, naming the field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.news_tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.news_viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        view7f07013d = view;
        // Debouncing drops a further click that arrives before the pending one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_empty, "field 'emptyView' and method 'onClick'");
        target.emptyView = Utils.castView(view, R.id.cl_empty, "field 'emptyView'", ConstraintLayout.class);
        view7f070137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_title, "method 'onClick'");
        view7f070317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
        view7f07012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.broke_iv, "method 'onClick'");
        view7f0702b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        // A second unbind throws, so onDestroyView must call it once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.ivMessage = null;
        target.emptyView = null;

        // Listeners are cleared so the views stop referencing the fragment after unbind.
        view7f07013d.setOnClickListener(null);
        view7f07013d = null;
        view7f070137.setOnClickListener(null);
        view7f070137 = null;
        view7f070317.setOnClickListener(null);
        view7f070317 = null;
        view7f07012d.setOnClickListener(null);
        view7f07012d = null;
        view7f0702b1.setOnClickListener(null);
        view7f0702b1 = null;
    }
}
