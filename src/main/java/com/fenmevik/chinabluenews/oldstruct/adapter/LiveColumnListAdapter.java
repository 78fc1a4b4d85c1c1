/*
 * Builds a multi-type live column list in which each item's view-type string selects a layout, and
 * each layout is paired with its own data-binding holder. The click listener and the colourful
 * flag are fields read when a holder is constructed. They therefore need to be set before the list
 * creates its holders if those holders are to receive them.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.livecolunmlist.LiveAnnouncementHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.livecolunmlist.LiveHotHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.livecolunmlist.LivePlaybackHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.livecolunmlist.LivingHolder;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.MultiTypeSupport;
import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * 直播栏目 列表适配器
 */
public class LiveColumnListAdapter extends CommonBindRecyclerAdapter<ViewTypeItem> {
    protected boolean mColorFul;
    public LiveColumnListAdapter(Context context) {
        super(context, new MultiTypeSupport<ViewTypeItem>() {
            @Override
            public int getLayoutId(ViewTypeItem item, int position) {
                // Mapping: "predict" gives the announcement layout, "live" the living layout and
                // "hotLive" the hot layout; "playback" and any other string fall to the playback
                // layout.
                switch (item.getViewType()) {
                    case "predict":
                        return R.layout.item_news_live_announcement;
                    case "live":
                        return R.layout.item_news_living;
                    case "hotLive":
                        return R.layout.item_news_live_hot;
                    case "playback":
                    default:
                        return R.layout.item_news_live_playback;
                }
            }
        });
    }

    /**
     * Mirrors getLayoutId by creating the matching holder for each layout and passing it the
     * current listener and colourful flag; the default case again covers playback and any other
     * layout id.
     */
    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int viewType, int layoutId) {
        switch (layoutId) {
            case R.layout.item_news_live_announcement:
                return new LiveAnnouncementHolder(parent, layoutId, mIBindingItemClickListener,mColorFul);
            case R.layout.item_news_living:
                return new LivingHolder(parent, layoutId, mIBindingItemClickListener,mColorFul);
            case R.layout.item_news_live_hot:
                return new LiveHotHolder(parent, layoutId, mIBindingItemClickListener,mColorFul);
            case R.layout.item_news_live_playback:
            default:
                return new LivePlaybackHolder(parent, layoutId, mIBindingItemClickListener,mColorFul);
        }
    }

    protected IBindingItemClickListener mIBindingItemClickListener;

    public void setIBindingItemClickListener(IBindingItemClickListener IBindingItemClickListener) {
        mIBindingItemClickListener = IBindingItemClickListener;
    }

    /**
     * With animation, notifies a range change starting at startPos, using the total item count as
     * its length; otherwise it runs a full data-set refresh.
     */
    public void notifyDataSetChanged(boolean needAnim, int startPos) {
        if (needAnim) {
            notifyItemRangeChanged(startPos, getItemCount());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever items before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Only updates the flag; holders created before this call keep the value they were built with.
     */
    @Override
    public void setColorful(boolean colorful) {
        mColorFul = colorful;
    }
}
