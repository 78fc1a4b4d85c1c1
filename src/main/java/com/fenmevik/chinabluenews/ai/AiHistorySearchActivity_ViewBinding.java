/*
 * Wires AiHistorySearchActivity's views for ButterKnife: it finds hotRankView in the source view
 * and sends clicks on the hot-rank icon, back button and clean-history button to target.onClick.
 * unbind reverses this, and works only once.
 */
package com.fenmevik.chinabluenews.ai;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AiHistorySearchActivity_ViewBinding implements Unbinder {

    public AiHistorySearchActivity_ViewBinding(AiHistorySearchActivity target) {
        // Uses the window's decor view as the root to search for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    private AiHistorySearchActivity target;
    private View hotRankIconView;
    private View goBackView;
    private View tvCleanSearchView;

    public AiHistorySearchActivity_ViewBinding(final AiHistorySearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the message names the field and method
        // that need it.
        view = Utils.findRequiredView(source, R.id.hot_rank_iconId, "field 'hotRankView' and method 'onClick'");
        target.hotRankView = Utils.castView(view, R.id.hot_rank_iconId, "field 'hotRankView'", ImageView.class);
        hotRankIconView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_back, "method 'onClick'");
        goBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clean_search, "method 'onClick'");
        tvCleanSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AiHistorySearchActivity target = this.target;
        // A second unbind call fails here, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotRankView = null;

        // Removes the listeners so the views no longer hold references to the activity.
        hotRankIconView.setOnClickListener(null);
        hotRankIconView = null;
        goBackView.setOnClickListener(null);
        goBackView = null;
        tvCleanSearchView.setOnClickListener(null);
        tvCleanSearchView = null;
    }


}
