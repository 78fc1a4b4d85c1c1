/*
 * Shows a hot-search entry as a sideways-scrolling, two-row grid of search terms inside a nested
 * RecyclerView. The constructor adds one spacing decoration to that list and applies grey mode.
 * Each onBindViewHolder call creates a fresh layout manager and HotSearchAdapter over the bean's
 * data list, so nothing from the previously bound bean is kept. Night display is then set from the
 * bean's navigation id.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.map.ui.StaggeredGridLayoutManagerHorizontal;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.HotSearchAdapter;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.activity.search.HotSearchBean;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.HotSearchItemContentBinding;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class HotSearchHolder extends CommonBindViewHolder<HotSearchBean, HotSearchItemContentBinding> {

    public HotSearchHolder(ViewGroup parent, @LayoutRes int layoutId, IBindingItemClickListener mIBindingItemClickListener, boolean isGray) {
        super(parent, layoutId);
        setBindingItemClickListener(mIBindingItemClickListener);
        // Added once here because decorations accumulate. Adding it during binding would stack
        // another one on each rebind and widen the gaps.
        mHolderBinding.serviceList.addItemDecoration(new HotSearchHolder.SpaceItemDecoration(1));
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    @Override
    public void onBindViewHolder(HotSearchBean contentsBean, int position) {
        List<HotSearchBean.DataBean> list = contentsBean.getData();
        // Span count 2 with HORIZONTAL orientation lays items out in two rows that scroll
        // sideways.
        StaggeredGridLayoutManagerHorizontal staggeredGridLayoutManagerVertical = new StaggeredGridLayoutManagerHorizontal(2, LinearLayoutManager.HORIZONTAL);
        mHolderBinding.serviceList.setLayoutManager(staggeredGridLayoutManagerVertical);

        // The list from getData() is handed to the new adapter as returned.
        HotSearchAdapter oldHotSearchAdapter = new HotSearchAdapter(mHolderBinding.serviceList.getContext(), list, "");
        mHolderBinding.serviceList.setAdapter(oldHotSearchAdapter);

        // The result of isCustomIsProhibit, called with false and the bean's navigation id,
        // decides the night handling for this layout.
        NewsListNightUtils.setNavigationIdForNight(R.layout.hot_search_item_content,
                NewsListNightUtils.isCustomIsProhibit(false, contentsBean.getNavigationId()),
                mHolderBinding.getRoot());
    }

    /**
     * Gives every item the same left and right inset from the constructor and a fixed 16 px top
     * and bottom. With space 1, neighbouring items sit 2 px apart horizontally.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
                state) {
            outRect.left = space;
            outRect.right = space;
            // Top and bottom are hard-coded and do not use the constructor value.
            outRect.top = 16;
            outRect.bottom = 16;
        }
    }
}
