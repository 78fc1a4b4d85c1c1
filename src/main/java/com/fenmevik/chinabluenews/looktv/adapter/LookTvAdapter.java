/*
 * Builds the look-TV list from ViewTypeItem rows. Each row's viewType string picks a layout, and
 * createHolder turns that layout into a holder. "999" gives a header, "9998" gives a TV column
 * list, and every other value gives a news row. News holders receive the LookTvLiveController when
 * they are created, so setLookTvLiveController has to be called before those rows are first laid
 * out.
 */
package com.fenmevik.chinabluenews.looktv.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.MoreHeardHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.TvColumnNoScrollHolder;
import com.fenmevik.chinabluenews.looktv.LookTvLiveController;
import com.fenmevik.chinabluenews.looktv.holder.LookTvNewsBottomHolder;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.MultiTypeSupport;
import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class LookTvAdapter extends CommonBindRecyclerAdapter<ViewTypeItem> {
    protected IBindingItemClickListener mIBindingItemClickListener;
    LookTvLiveController mLookTvLiveController;

    public LookTvAdapter(Context context) {
        super(context, new MultiTypeSupport<ViewTypeItem>() {
            @Override
            public int getLayoutId(ViewTypeItem item, int position) {
                String viewType = item.getViewType();
                // viewType must not be null, since a Java string switch throws
                // NullPointerException on null.
                switch (viewType) {
                    case "999": //标题Holder
                        return R.layout.blue_item_content_head;
                    case "9998": //电视栏目Holder
                        return R.layout.blue_item_content_new_tv_column_list_no_scroll;

                    default:  //新闻列表
                        return R.layout.item_look_tv_news_bottom;
                }
            }
        });
    }

    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int viewType, int layoutId) {

        // Each layout id from getLayoutId has its own branch, so the trailing null is reached only
        // for layouts that mapping never returns.
        if (layoutId == R.layout.blue_item_content_head) { //看电视相关资讯头部
            return new MoreHeardHolder(parent, layoutId, mIBindingItemClickListener, mColorFul);
        } else if (layoutId == R.layout.blue_item_content_new_tv_column_list_no_scroll) { // 电视栏目列表
            return new TvColumnNoScrollHolder(parent, layoutId);
        } else if (layoutId == R.layout.item_look_tv_news_bottom) { //底部新闻列表
            // Takes the controller as it is at creation time; a later setLookTvLiveController does
            // not reach holders that already exist.
            return new LookTvNewsBottomHolder(parent, layoutId, mLookTvLiveController);
        }
        return null;
    }

    public void setLookTvLiveController(LookTvLiveController mLookTvLiveController) {
        this.mLookTvLiveController = mLookTvLiveController;
    }
}
