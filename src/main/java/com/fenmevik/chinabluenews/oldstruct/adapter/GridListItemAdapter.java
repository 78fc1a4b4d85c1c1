/*
 * Lists ViewTypeItem entries as short-video cards that all use one layout. The view type and the
 * holder are both fixed. createHolder ignores the viewType and layoutId it receives and always
 * builds a GridBindingNewHolder with that layout and the base adapter's mColorFul value.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.GridBindingNewHolder;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;

public class GridListItemAdapter extends CommonBindRecyclerAdapter<ViewTypeItem> {

    public GridListItemAdapter(Context context) {
        super(context, R.layout.blue_item_short_video_new);
        this.mContext = context;
    }

    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int viewType, int layoutId) {
        return new GridBindingNewHolder(parent, R.layout.blue_item_short_video_new, null, mColorFul);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the same layout id for every position gives a single view type.
        return R.layout.blue_item_short_video_new;
    }

}
