/*
 * Shows program date nodes stacked to fill a fixed height. One selected row gets the selected text
 * style and a visible arrow. setClickList moves the selection and refreshes both rows involved.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.BroadcastDetailModel;
import com.fenmevik.chinabluenews.utils.TextSelect732Util;
import com.soldemex.trafficsound.R;

import java.util.List;

public class BroadcastProgramListDateAdapter extends BaseRecycleQuickAdapter<BroadcastDetailModel.NodesBean> {

    /**
     * Total pixel height, shared evenly across all rows in bindData.
     */
    private int parent_height;
    /**
     * -1 means no row is selected yet; getLastPos returns the value unchanged.
     */
    private int mLastPos = -1;


    public int getLastPos(){
        return mLastPos;
    }

    public BroadcastProgramListDateAdapter(Context context, List<BroadcastDetailModel.NodesBean> nodes, int parent_height) {
        super(context, nodes);
        this.parent_height = parent_height;

    }

    public void setClickList(int position){
        // Both the new row and the old row are notified before mLastPos changes; the rebinds run
        // on a later layout pass, so both read the updated value.
        notifyItemChanged(position);
        notifyItemChanged(mLastPos);
        mLastPos = position;
    }


    @Override
    public void bindData(RecyclerViewHolder holder, int position, BroadcastDetailModel.NodesBean item) {
        int layoutId = holder.getCurLayoutId();
        if(layoutId==R.layout.item_date){
            // Integer division: 700 px over 3 nodes gives 233 px per row, leaving 1 px unused.
            int height = parent_height / (getmData().size());
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = height;
            holder.itemView.setLayoutParams(params);
            holder.setText(R.id.date,item.getName());
            // The selected row gets the selected text style and its arrow; every other row is
            // reset, because reused holders may carry the old style.
            if (mLastPos == position) {
                TextSelect732Util.textSelected(((TextView) holder.findViewById(R.id.date)));
                holder.setVisible(com.fenmevik.loadimage.R.id.iv_arrow,true);
            } else {
                TextSelect732Util.textUnselected(((TextView) holder.findViewById(R.id.date)));
                holder.setVisible(com.fenmevik.loadimage.R.id.iv_arrow,false);
            }
        }
    }

    @Override
    protected int getItemViewType(int position, BroadcastDetailModel.NodesBean nodesBean) {
        return R.layout.item_date;
    }
}
