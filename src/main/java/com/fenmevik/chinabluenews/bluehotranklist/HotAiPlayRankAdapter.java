/*
 * Recycler adapter for the AI play rank list; every row uses the item_ai_hot_play_rank layout and
 * a HotAiPlayRankHolder that reports clicks to the listener set here.
 */
package com.fenmevik.chinabluenews.bluehotranklist;

import android.content.Context;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class HotAiPlayRankAdapter extends CommonBindRecyclerAdapter<ViewTypeItem> {
    /**
     * Read when each holder is created, so it must be set before rows are bound; holders made
     * earlier keep the old value, which may be null.
     */
    protected IBindingItemClickListener mIBindingItemClickListener;
    public HotAiPlayRankAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int viewType, int layoutId) {
        // The viewType and layoutId arguments are ignored; every holder uses the fixed layout.
        return new HotAiPlayRankHolder(parent, R.layout.item_ai_hot_play_rank, mIBindingItemClickListener);
    }

    public void setIBindingItemClickListener(IBindingItemClickListener mIBindingItemClickListener) {
        this.mIBindingItemClickListener = mIBindingItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type for all positions, which is the layout id itself.
        return R.layout.item_ai_hot_play_rank;
    }
}
