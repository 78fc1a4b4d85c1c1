/*
 * Binds a list of tab titles, drawing the selected tab in a medium typeface at 17sp and every
 * other tab in a font loaded from assets at 15sp. setClickList moves the selection and refreshes
 * only the two rows it affects.
 */
package com.fenmevik.chinabluenews.bgf;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.soldemex.trafficsound.R;

import java.util.List;

public class AnchorTabAdapter extends BaseRecycleQuickAdapter<String> {
    /**
     * Loaded once, when the class is first used, from the application context's assets, and shared
     * by every adapter instance.
     */
    public static Typeface nType = Typeface.createFromAsset(NewsApplication.getAppContext().getAssets(), "fonts/FZLTHJW.TTF");
    private int mLayoutId;
    private int mLastPos = 0;


    public AnchorTabAdapter(Context context, int layoutId, List<String> data) {
        super(context, data);
        mLayoutId = layoutId;
    }

    /**
     * Rebinds the new and the previous selected rows, then records the new index. For example,
     * moving from 0 to 3 notifies rows 3 and 0, so 3 turns medium at 17sp and 0 goes back to 15sp.
     */
    public void setClickList(int pos) {
        notifyItemChanged(pos);
        notifyItemChanged(mLastPos);
        mLastPos = pos;
    }

    @Override
    protected int getItemViewType(int position, String bean) {
        return mLayoutId;
    }


    @Override
    public void bindData(RecyclerViewHolder holder, int position, String item) {
        holder.setText(R.id.tv_tab_design_title, item);
        CustomSkinTextView mTabDesignTitle = holder.findViewById(R.id.tv_tab_design_title);
        // Colour, typeface and size are set on every bind because a recycled view keeps the
        // styling of its previous tab.
        mTabDesignTitle.setSkinTextColorResource( R.color.theme_171F26_with_c9cacc); // To change default color
        if (mLastPos == position) {
            mTabDesignTitle.setTypeface(OverallConfig.getInstance().getMedium());
            mTabDesignTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else {
            mTabDesignTitle.setTypeface(nType);
            mTabDesignTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }
}
