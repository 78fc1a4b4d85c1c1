/*
 * A recycler adapter for string tabs that tracks a single selected position, mLastPos. The
 * selected tab gets blue text and the others grey. With the search_result_tab_item layout,
 * selection also switches the typeface between medium and a bundled font; with other layouts, an
 * underline is shown only under the selected tab.
 */
package com.fenmevik.chinabluenews.user_center;

import android.content.Context;
import android.graphics.Typeface;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.soldemex.trafficsound.R;

import java.util.List;

public class TabAdapter extends BaseRecycleQuickAdapter<String> {
    /**
     * Loaded from assets once, when the class is first used, and shared by all instances.
     */
    public static Typeface nType=Typeface.createFromAsset(NewsApplication.getAppContext().getAssets(),"fonts/FZLTHJW.TTF");
    private int mLastPos = 0;
    private int mLayoutId;

    public TabAdapter(Context context, int layoutId, List<String> datas) {
        super(context, datas);
        this.mLayoutId = layoutId;
    }

    /**
     * Example: moving from 0 to 3 requests rebinds of items 3 and 0. The rebinds run after
     * mLastPos is updated, so item 3 draws as selected and item 0 as unselected.
     */
    public void setClickList(int pos) {
        notifyItemChanged(pos);
        notifyItemChanged(mLastPos);
        mLastPos = pos;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, String item) {
        holder.setText(R.id.tv_tab_design_title, item);

        CustomSkinTextView content = (CustomSkinTextView) holder.findViewById(R.id.tv_tab_design_title);

        if (mLastPos == position) {
            content.setSkinTextColorResource(R.color.color_3c78d7);
        } else {
            content.setSkinTextColorResource(R.color.theme_939698_with_c9cacc);
        }

        if (mLayoutId == R.layout.search_result_tab_item) {
            if (mLastPos == position) {
                content.setTypeface(OverallConfig.getInstance().getMedium());
            } else {
                content.setTypeface(nType);
            }
        } else {
            holder.setVisible(R.id.v_tab_design_line, mLastPos == position);
        }
    }

    /**
     * Returning the layout id as the view type gives every row that one layout.
     */
    @Override
    protected int getItemViewType(int position, String item) {
        return mLayoutId;
    }
}
