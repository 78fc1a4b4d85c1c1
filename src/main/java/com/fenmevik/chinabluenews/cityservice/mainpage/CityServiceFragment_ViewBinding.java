/*
 * Binds views from a CityServiceFragment layout into the fragment's fields and sends clicks on the
 * city-select view to the fragment's onViewClicked. The constructor finds each required view by id
 * in the source view and assigns it to the target. Each lookup fails if the id is missing or the
 * view has the wrong type. unbind later clears those fields and removes the click listener, and it
 * can succeed only once per binding.
 */
package com.fenmevik.chinabluenews.cityservice.mainpage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;

public class CityServiceFragment_ViewBinding implements Unbinder {
    private CityServiceFragment target;

    /**
     * Held apart from the target's typed field so that unbind can still remove the click listener
     * after the target's fields are nulled.
     */
    private View tvCitySelectView;

    public CityServiceFragment_ViewBinding(final CityServiceFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.flWrapper = Utils.findRequiredViewAsType(source, R.id.fl_wrapper, "field 'flWrapper'", FrameLayout.class);
        // Looked up once as a plain View so that the same instance serves both the typed TextView
        // field and the click listener.
        View citySelect = Utils.findRequiredView(source, R.id.tv_city_select,
                "field 'tvCitySelect' and method 'onViewClicked'");
        target.tvCitySelect = Utils.castView(citySelect, R.id.tv_city_select, "field 'tvCitySelect'", TextView.class);
        tvCitySelectView = citySelect;
        tvCitySelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_containerId, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        CityServiceFragment target = this.target;
        // A second call finds target already null and throws instead of clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tabLayout = null;
        target.flWrapper = null;
        target.tvCitySelect = null;
        target.iv_back = null;
        target.mLoadingLayout = null;

        tvCitySelectView.setOnClickListener(null);
        tvCitySelectView = null;
    }
}
