/*
 * Feeds a RecyclerView with circular cover images from a category list, and turns a list of five
 * or more entries into an endlessly repeating sequence. For such lists getItemCount reports
 * Integer.MAX_VALUE, and onBindViewHolder maps each adapter position back onto the list with a
 * modulo, so positions never run out.
 */
package com.fenmevik.chinabluenews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class BbtCategoryAdapter extends RecyclerView.Adapter<BbtCategoryAdapter.BaseViewHolder> {
    private final Context mContext;
    private final List<BbtCategoryBean.DataDTO.ReportingCategoryListDTO> mData;
    private boolean mCustomIsProhibit;


    public BbtCategoryAdapter(Context context, List<BbtCategoryBean.DataDTO.ReportingCategoryListDTO> list, boolean customIsProhibit) {
        this.mContext = context;
        this.mData = list;
        this.mCustomIsProhibit = customIsProhibit;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_blue_item_content_new_bbt_category_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (mData != null && mData.size() != 0) {
            // The modulo wraps the huge position range onto the real list; with 7 entries,
            // position 9 binds entry 2.
            BbtCategoryBean.DataDTO.ReportingCategoryListDTO bean = mData.get(position % mData.size());
            GlideUtil.loadCircleImage(mContext, bean.getCover(), holder.imageView);
            // Rebinding restores visibility, because the scrolling view hides a faded item's root
            // by making it invisible, and that holder may be recycled.
            holder.rootView.setVisibility(View.VISIBLE);
            NewsListNightUtils.setNavigationIdForNight(R.layout.item_blue_item_content_new_bbt_category_list, mCustomIsProhibit, holder.rootView);
        }

    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        // Below the show size the real count is used, so a short list does not loop and scrolling
        // reaches its end.
        if (mData.size() < getShowSize()) {
            return mData.size();
        }
        return Integer.MAX_VALUE;
    }

    public int getShowSize() {
        return 5;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        View rootView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.bbt_category_circle_item_imgId);
            rootView = itemView.findViewById(R.id.rootId);

        }
    }
}
