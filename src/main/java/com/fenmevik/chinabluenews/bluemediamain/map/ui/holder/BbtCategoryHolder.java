/*
 * Binds a row that holds a horizontally flipping list of reporting categories, a help icon, and a
 * tap area that opens the reporting screen by route. Each bind builds a fresh layout manager and
 * adapter from the bound item. Flipping starts only when there are enough categories, and
 * night-mode styling is applied last.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.BbtCategoryAdapter;
import com.fenmevik.chinabluenews.BbtCategoryBean;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.ScrollSpeedLinearLayoutManger;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentBbtCategoryListBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;

public class BbtCategoryHolder extends CommonBindViewHolder<BbtCategoryBean.DataDTO, BlueItemContentBbtCategoryListBinding> {

    public BbtCategoryHolder(ViewGroup parent, int layoutId, boolean isBlueModel) {
        super(parent, layoutId);

        // Gray styling is applied once per holder from the constructor flag, not on each bind.
        Utils.setGrayModel(mHolderBinding.getRoot(), isBlueModel);
    }

    /**
     * This adapter is replaced on every bind, and the count check below reads the new one.
     */
    BbtCategoryAdapter adapter;
    @Override
    public void onBindViewHolder(BbtCategoryBean.DataDTO bbtCategoryList, int position) {
        super.onBindViewHolder(bbtCategoryList, position);
        ScrollSpeedLinearLayoutManger layoutManger = new ScrollSpeedLinearLayoutManger(mHolderBinding.getRoot().getContext(), RecyclerView.HORIZONTAL, false);
        mHolderBinding.bbtCategoryRecycleviewId.setLayoutManager(layoutManger);
        layoutManger.setSpeed(2f);
        layoutManger.setSmoothScrollbarEnabled(true);
        layoutManger.setAutoMeasureEnabled(true);
        mHolderBinding.bbtCategoryRecycleviewId.setHasFixedSize(true);
        mHolderBinding.bbtCategoryRecycleviewId.setItemAnimator(new DefaultItemAnimator());
        adapter = new BbtCategoryAdapter(mHolderBinding.getRoot().getContext(),bbtCategoryList.getReportingCategoryList(),bbtCategoryList.isCustomIsProhibit());
        mHolderBinding.bbtCategoryRecycleviewId.setAdapter(adapter);

        // Flipping starts only when the list is non-null and the adapter holds at least
        // getShowSize() items, so a shorter list stays still.
        if (bbtCategoryList.getReportingCategoryList() != null && adapter.getItemCount() >= adapter.getShowSize()) {
            mHolderBinding.bbtCategoryRecycleviewId.setAutoStart(true);
            mHolderBinding.bbtCategoryRecycleviewId.startFlipping();
        }

        // The help icon URL comes from the app-wide config. When the config or its data is absent,
        // no image is loaded.
        if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null) {
            String url = NewsApplication.getAppConfig().getData().getHelpIconUrl();
            GlideUtil.loadImage(mHolderBinding.getRoot().getContext(), url, mHolderBinding.bbtCategoryRightImgId);
        }

        mHolderBinding.clickId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates by ARouter path using the tapped view's context.
                ARouter.getInstance().build("/news/bao_liao_activity").navigation(view.getContext());
            }
        });

        // The night-mode flag comes from the bound item, and the layout id tells the helper which
        // layout to style.
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_bbt_category_list,bbtCategoryList.isCustomIsProhibit(),mHolderBinding.getRoot());
    }
}
