/*
 * Adapts a list of ViewTypeItem for talk-word entries: items with view type "last" get a no-more
 * footer, and all others get a talk-word item row. The layout id chosen in the constructor comes
 * back as the view type in createHolder, which builds holders from the current field values.
 */
package com.fenmevik.chinabluenews.talkword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class TalkWordListAdapter extends CommonBindRecyclerAdapter<ViewTypeItem> {

    private String mRequestId;
    protected IBindingItemClickListener mIBindingItemClickListener;
    /**
     * Null until setCurTalkWordId is called; passed to each new item holder.
     */
    private String mCurTalkWordId;
    private OnUserPullBlack onUserPullBlack;

    public void setCurTalkWordId(String curTalkWordId) {
        mCurTalkWordId = curTalkWordId;
    }

    public TalkWordListAdapter(Context context,String requestId) {
        super(context, (item, position) -> {
            switch (item.getViewType()) {
                case "last":

                    return R.layout.view_no_more_custom;
                default:
                    return R.layout.talk_word_item;
            }
        });
        this.mRequestId=requestId;
    }

    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int layoutId, int viewType) {
        switch (viewType) {
            case R.layout.view_no_more_custom:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

                // Binds nothing, so the footer shows only what its layout holds.
                return new BaseBindRecyclerViewHolder<ViewTypeItem>(itemView) {
                    @Override
                    public void onBindViewHolder(ViewTypeItem item, int position) {

                    }
                };
            default:
                return new TalkWordItemHolder(parent, viewType, mIBindingItemClickListener,mRequestId,mCurTalkWordId,onUserPullBlack);
        }
    }

    public void setIBindingItemClickListener(IBindingItemClickListener iBindingItemClickListener) {
        this.mIBindingItemClickListener = iBindingItemClickListener;
    }


    public void setOnUserPullBlack(OnUserPullBlack onUserPullBlack) {
        this.onUserPullBlack = onUserPullBlack;
    }
}
