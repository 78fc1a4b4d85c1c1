/*
 * Binds subscribed broadcast channels to item_bgf_subscribe rows: name, optional description,
 * circular logo, divider and a subscribe button whose state SubscribeStatusUtils drives. After
 * setDividerGone the adapter hides dividers and marks each bound item as client-subscribable. It
 * also seeds that item's follow status from the local subscription cache.
 */
package com.fenmevik.chinabluenews.bgf;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.config.GlobalDataConfig;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.MySubscribeRightBean;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class BGFSubscribeAdapter extends BaseRecycleQuickAdapter<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> {

    private String mSourcePage;
    private boolean showDivider =true;

    public BGFSubscribeAdapter(Context context, List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> data,String sourcePage) {
        super(context, data);
        mSourcePage=sourcePage;
    }

    /**
     * Affects only rows bound after this call; nothing is notified here.
     */
    public void setDividerGone(){
        showDivider=false;
    }


    @Override
    public void bindData(RecyclerViewHolder holder, int position, MySubscribeRightBean.DataDTO.BroadcastChannelListDTO item) {
        holder.setText(R.id.item_my_subscribe_right_titleId, item.getChannelName());
        // An empty or null description hides its view, so a recycled row does not show the
        // previous channel's text.
        if(!TextUtils.isEmpty(item.getChannelDesc())){
            holder.setVisible(R.id.item_my_subscribe_desc,true);
            holder.setText(R.id.item_my_subscribe_desc, item.getChannelDesc());
        }else{
            holder.setVisible(R.id.item_my_subscribe_desc,false);
        }
        holder.setVisible(com.igexin.hwp.R.id.divider,showDivider);
        holder.setImageUrl(R.id.item_my_subscribe_right_imgId, item.getChannelLogo());
        GlideUtil.loadCircleImage(holder.itemView.getContext(),item.getChannelLogo(),
                (ImageView) holder.getView(R.id.item_my_subscribe_right_imgId));
        holder.getImageView(R.id.item_my_subscribe_right_subscribeId).setTag(item.getChannelName()+position);
        // Only in divider-less mode: an empty follow status becomes "1" when the cache says the
        // channel is subscribed and "2" otherwise, while a status already present is kept.
        if(!showDivider) {
            item.setIsClientSubscribe("1");
            if (TextUtils.isEmpty(item.getFollowStatus())) {
                item.setFollowStatus(GlobalDataConfig.isSubscribed(item.getChannelId()) ? "1" : "2");
            }
        }
        SubscribeStatusUtils.initSubscribeStatus(item,holder.getImageView(R.id.item_my_subscribe_right_subscribeId),position);
        // Runs after initSubscribeStatus, so isShowSubscribe decides the button's final
        // visibility.
        holder.setVisible(R.id.item_my_subscribe_right_subscribeId,item.isShowSubscribe());
    }



    @Override
    protected int getItemViewType(int position, MySubscribeRightBean.DataDTO.BroadcastChannelListDTO bean) {
        return R.layout.item_bgf_subscribe;
    }
}
