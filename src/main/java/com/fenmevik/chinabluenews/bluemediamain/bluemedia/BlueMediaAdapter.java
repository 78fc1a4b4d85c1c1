/*
 * Turns ViewTypeItems into list rows in two steps. The lambda given to the base adapter maps each
 * item's string view type to a layout id. createHolder then picks a holder class by that layout
 * id, not by the view type. Each holder receives mIBindingItemClickListener as it is when the
 * holder is built. The listener must therefore be set before rows are created, as
 * BlueMediaColumnPresenter does for its main adapter; its header adapter never sets one.
 */
package com.fenmevik.chinabluenews.bluemediamain.bluemedia;

import android.content.Context;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.bluemedia.holder.BlueMediaChannelHolder;
import com.fenmevik.chinabluenews.bluemediamain.bluemedia.holder.BlueMediaChannelNumberChannelHolder;
import com.fenmevik.chinabluenews.bluemediamain.bluemedia.holder.BlueMediaPlusChannelHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.CommonBaseRecommendBindingHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.CommonBaseRecommendBindingHolder2;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.RecommendHolder;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class BlueMediaAdapter extends CommonBindRecyclerAdapter<ViewTypeItem> {

    /**
     * Passed by value into each holder's constructor, so changing it later does not reach holders
     * that already exist.
     */
    protected IBindingItemClickListener mIBindingItemClickListener;

    public BlueMediaAdapter(Context context) {
        super(context, (data, type) -> {
            switch (data.getViewType()) {
                // Type "102" matches the look type the presenter sets on the first news node.
                // Types "103", "104" and "105" match the custom look types it sets on header data
                // for ZHENG_WU_HAO, the default source and PIN_DAO_HAO.
                case "102":
                    return R.layout.blue_item_content_recommend;
                case "DISPLAY5":
                    return R.layout.blue_item_content_5;

                case "DISPLAY3":
                    return R.layout.blue_item_content_recommend_one_large_image;

                case "DISPLAY13":
                // DISPLAY13 and DISPLAY2 share the three-image layout.
                case "DISPLAY2":
                    return R.layout.blue_item_content_recommend_three_image;

                case "DISPLAY4":
                    return R.layout.blue_item_content_recommend_video;

                case "103":
                    return R.layout.blue_media_plus_item_content_find_channel;

                case "104":
                    return R.layout.blue_media_item_content_find_channel;
                case "105":

                    return R.layout.blue_media_channel_number_content_find_channel;
                // Any unlisted type, including a null-free unknown string, falls back to the
                // left-image layout.
                default:
                    return R.layout.blue_item_content_recommend_left_image;
            }
        });
    }

    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int viewType, int layoutId) {
        BaseBindRecyclerViewHolder hold;
        // The DISPLAY5, DISPLAY3, DISPLAY13/2 and DISPLAY4 layouts have no case of their own and
        // reach the default CommonBaseRecommendBindingHolder. The left-image fallback layout gets
        // CommonBaseRecommendBindingHolder2 with the extra true flag.
        switch (layoutId) {

            case R.layout.blue_item_content_recommend_left_image:
                hold = new CommonBaseRecommendBindingHolder2(parent, layoutId, mIBindingItemClickListener, true, mColorFul);
                break;

            case R.layout.blue_item_content_recommend:
                hold = new RecommendHolder(parent, layoutId, mIBindingItemClickListener, mColorFul);
                ((RecommendHolder) hold).setNeedHead(false);
                break;
            case R.layout.blue_media_plus_item_content_find_channel:
                hold = new BlueMediaPlusChannelHolder(parent, layoutId, mIBindingItemClickListener, mColorFul);
                break;
            case R.layout.blue_media_item_content_find_channel: //用媒体号通用的模板
                hold = new BlueMediaChannelHolder(parent, layoutId, mIBindingItemClickListener, mColorFul);
                break;

            case R.layout.blue_media_channel_number_content_find_channel:
                hold = new BlueMediaChannelNumberChannelHolder(parent, layoutId, mIBindingItemClickListener, mColorFul);
                break;
            default:
                hold = new CommonBaseRecommendBindingHolder(parent, layoutId, mIBindingItemClickListener, mColorFul);
                break;
        }
        return hold;
    }

    public void setIBindingItemClickListener(IBindingItemClickListener listener) {
        mIBindingItemClickListener = listener;
    }
}
