/*
 * Shows the user's submitted items with a title, a publish time and a review-state icon, plus an
 * optional delete button. One int flag, set by setIsShow or addMoreData, decides for every row
 * whether that button appears. Tapping the button hands the row position, the button view and the
 * item's delete URL to the registered onDeleteClickUp.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.MyBaoLiaoModel;
import com.soldemex.trafficsound.R;

import java.util.List;

public class MyUpAdapter extends BaseRecycleQuickAdapter<MyBaoLiaoModel.MyBrokeListBean> {

    private onDeleteClickUp mOnDeleteClickUp;
    /**
     * Any value above zero shows the delete button on all rows; zero or a negative value hides it.
     * The flag is not stored per row, so changing it affects every row on its next bind.
     */
    private int show;
    public MyUpAdapter(Context context, List<MyBaoLiaoModel.MyBrokeListBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemViewType(int position, MyBaoLiaoModel.MyBrokeListBean item) {
        // Only one layout is used, so the switch below has a single case.
        return R.layout.up_item_list;
    }
    @Override
    public void bindData(RecyclerViewHolder holder, int position, MyBaoLiaoModel.MyBrokeListBean item) {
        switch (holder.getCurLayoutId()) {
            case R.layout.up_item_list:
                holder.setText(R.id.tv_up_title, item.getName());
                holder.setText(R.id.tv_up_time, item.getPubTime());
                // The status is matched against three exact strings; any other value leaves the
                // state icon as it was.
                if(item.getStatus().equals("待审核")){
                    holder.setImageResource(R.id.iv_state,R.mipmap.wait_icon);
                }else if(item.getStatus().equals("已审核")){
                    holder.setImageResource(R.id.iv_state,R.mipmap.already_icon);
                }else if(item.getStatus().equals("审核失败")){
                    holder.setImageResource(R.id.iv_state,R.mipmap.fail_icon);
                }
                if (show > 0) {
                    holder.setVisible(R.id.tv_delete_history_up, true);
                    // The listener field is checked at click time, so a listener registered after
                    // binding still receives clicks.
                    holder.setClickListener(R.id.tv_delete_history_up, v -> {
                        if (mOnDeleteClickUp != null) {
                            mOnDeleteClickUp.onDeleteClickUp(position, (TextView) holder.findViewById(R.id.tv_delete_history_up),item.getDetelUrl());
                        }
                    });
                } else {
                    holder.setVisible(R.id.tv_delete_history_up, false);
                    // Clearing the listener keeps a recycled row from acting on a click wired up
                    // for an earlier row.
                    holder.setClickListener(R.id.tv_delete_history_up,null);
                }
                break;
        }

    }

    public void  setOnDeleteClickUp(onDeleteClickUp clickUp){
        this.mOnDeleteClickUp=clickUp;
    }

    public interface onDeleteClickUp{
        void onDeleteClickUp(int position,TextView textView,String deleteUrl);
    }

    public void setIsShow(int isShow){
        show=isShow;
    }

    public void addMoreData( List<MyBaoLiaoModel.MyBrokeListBean> fineBean,int isShow) {
        // The flag is set before the items are appended, so the new rows are bound with it.
        this.show=isShow;
        addAll(fineBean);
    }

    public void repalceData(List<MyBaoLiaoModel.MyBrokeListBean> fineBean){
        replaceAll(fineBean);
    }

}
