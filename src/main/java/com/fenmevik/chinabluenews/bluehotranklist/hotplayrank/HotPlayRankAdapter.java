/*
 * Builds the rows of the hot play ranking list: every row is a HotPlayRankHolder on
 * item_hot_play_rank, whatever view type or default layout id is passed. The stored click listener
 * is handed to each holder when it is created, so it must be set first, and holders created
 * earlier keep null.
 */
package com.fenmevik.chinabluenews.bluehotranklist.hotplayrank;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class HotPlayRankAdapter extends CommonBindRecyclerAdapter<ViewTypeItem> {
    protected IBindingItemClickListener mIBindingItemClickListener;

    public HotPlayRankAdapter(Context context, int otherLayoutId) {
        super(context, otherLayoutId);
    }

    @NonNull
    @Override
    public BaseBindRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType, int defaultLayoutId) {
        return new HotPlayRankHolder(parent, R.layout.item_hot_play_rank, mIBindingItemClickListener);
    }

    public void setIBindingItemClickListener(IBindingItemClickListener IBindingItemClickListener) {
        this.mIBindingItemClickListener = IBindingItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every data row reports the layout id as its one view type, and the fragment's scroll
        // code checks for this value before playing a row.
        return R.layout.item_hot_play_rank;
    }
}
