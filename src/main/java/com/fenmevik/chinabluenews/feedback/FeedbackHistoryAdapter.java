/*
 * Supplies a recycler adapter for feedback history entries. It inflates the feedback_history_item
 * layout and builds a FeedbackHistoryHolder for each row, handing over whatever click listener is
 * stored at that moment.
 */
package com.fenmevik.chinabluenews.feedback;

import android.content.Context;
import android.view.ViewGroup;

import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class FeedbackHistoryAdapter extends CommonBindRecyclerAdapter<HistorySuggest.DataBean> {
    public FeedbackHistoryAdapter(Context context) {
        super(context, R.layout.feedback_history_item);
    }

    protected IBindingItemClickListener mIBindingItemClickListener;


    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int layoutId, int viewType) {
        // The listener is read only when a holder is created. Call setIBindingItemClickListener
        // before the list creates holders, since holders made earlier keep the old, possibly null,
        // value.
        return new FeedbackHistoryHolder(parent, layoutId, this.mIBindingItemClickListener);
    }


    public void setIBindingItemClickListener(IBindingItemClickListener listener) {
        mIBindingItemClickListener = listener;
    }

}
