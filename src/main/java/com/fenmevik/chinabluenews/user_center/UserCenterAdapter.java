/*
 * A recycler adapter for two-line tabs built from UserCenterTabBean, tracking a single selected
 * position, mLastPos. Both lines of the selected tab are blue and the others grey. With the
 * search_result_tab_item layout, the selected tab uses the medium typeface and the rest the
 * regular one; with other layouts, an underline shows only under the selected tab.
 */
package com.fenmevik.chinabluenews.user_center;

import android.content.Context;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.user_center.bean.UserCenterTabBean;
import com.soldemex.trafficsound.R;

import java.util.List;

public class UserCenterAdapter extends BaseRecycleQuickAdapter<UserCenterTabBean> {

    private int mLastPos = 0;
    private int mLayoutId;

    public UserCenterAdapter(Context context, int layoutId, List<UserCenterTabBean> datas) {
        super(context, datas);
        this.mLayoutId = layoutId;
    }

    /**
     * Rebinds the new and the old position; both rebinds run after mLastPos is updated, so moving
     * from 1 to 2 draws item 2 selected and item 1 unselected. Passing the current position
     * rebinds it twice with no visible change.
     */
    public void setClickList(int pos) {
        notifyItemChanged(pos);
        notifyItemChanged(mLastPos);
        mLastPos = pos;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, UserCenterTabBean item) {
        // str1 fills the main title and str2 the second line, and both follow the same selection
        // styling.
        holder.setText(R.id.tv_tab_design_title, item.getStr1());
        holder.setText(R.id.title2, item.getStr2());

        CustomSkinTextView title1 = (CustomSkinTextView) holder.findViewById(R.id.tv_tab_design_title);
        CustomSkinTextView title2 = (CustomSkinTextView) holder.findViewById(R.id.title2);

        if (mLastPos == position) {
            title1.setSkinTextColorResource(R.color.color_3c78d7);
            title2.setSkinTextColorResource(R.color.color_3c78d7);
        } else {
            title1.setSkinTextColorResource(R.color.theme_939698_with_c9cacc);
            title2.setSkinTextColorResource(R.color.theme_939698_with_c9cacc);
        }

        if (mLayoutId == R.layout.search_result_tab_item) {
            if (mLastPos == position) {
                title1.setTypeface(OverallConfig.getInstance().getMedium());
                title2.setTypeface(OverallConfig.getInstance().getMedium());
            } else {
                title1.setTypeface(OverallConfig.getInstance().getRegular());
                title2.setTypeface(OverallConfig.getInstance().getRegular());
            }
        } else {
            holder.setVisible(R.id.v_tab_design_line, mLastPos == position);
        }
    }

    /**
     * The layout id doubles as the single view type, so every row uses the layout given to the
     * constructor.
     */
    @Override
    protected int getItemViewType(int position, UserCenterTabBean item) {
        return mLayoutId;
    }
}
