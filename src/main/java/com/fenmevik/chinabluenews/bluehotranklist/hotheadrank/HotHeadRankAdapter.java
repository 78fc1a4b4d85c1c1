/*
 * Adapter that turns ViewTypeItem data into rows for the rank list in HotHeadRankFragment, each
 * row bound by a HotHeadRankHolder.
 */
package com.fenmevik.chinabluenews.bluehotranklist.hotheadrank;

import android.content.Context;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;

public class HotHeadRankAdapter extends CommonBindRecyclerAdapter<ViewTypeItem> {

    public HotHeadRankAdapter(Context context, int mLayout) {
        super(context, mLayout);
    }

    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int viewType, int layout) {
        // Ignores viewType and the layout argument, so every row uses item_hot_head_rank and the
        // list has a single row type.
        return new HotHeadRankHolder(parent, R.layout.item_hot_head_rank);
    }


}
