/*
 * Shows a node's contents as a vertical list nested inside one outer row. The constructor sets up
 * the nested RecyclerView's layout manager, item spacing and gray mode once per holder. Each bind
 * builds a new adapter over bean.getContents() whose convert fills a row's title, channel label,
 * round icon and image, and sets where a tap leads. Night styling is applied to every inner row
 * and to the outer root, using the outer bean's flag.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.subcribe;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.FindItemSubscribeBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class SubscribeHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, FindItemSubscribeBinding> {
    public SubscribeHolder(ViewGroup parent, int viewType, IBindingItemClickListener mOnBindingItemClickListener, boolean isGray) {
        super(parent, viewType);
        setBindingItemClickListener(mOnBindingItemClickListener);
        // LinearLayoutManager defaults to vertical orientation, so the contents stack top to
        // bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mHolderBinding.list.getContext());
        mHolderBinding.list.setLayoutManager(layoutManager);
        // The decoration is added here, not in onBindViewHolder, so rebinding does not stack more
        // spacing; each item gets 4 px above and 4 px below, so neighbours end up 8 px apart.
        mHolderBinding.list.addItemDecoration(new SpaceItemDecoration(4));
        Utils.setGrayModel(mHolderBinding.getRoot(),isGray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, int position) {
        // A new adapter is built on every bind and replaces the list's previous adapter, so inner
        // rows always reflect the bean last bound.
        CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> adapter = new CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>(mHolderBinding.list.getContext(),
                bean.getContents(), R.layout.find_item_subscribe_item) {
            @Override
            public void convert(ViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                ChannelTextView channelTextView = holder.getView(R.id.tv_channel);

                // INVISIBLE, unlike GONE, keeps the label's space, so titles line up whether or
                // not a row has a channel name.
                if (!TextUtils.isEmpty(item.getChannelName())) {
                    channelTextView.setText(item.getChannelName());
                    channelTextView.setVisibility(View.VISIBLE);
                } else {
                    channelTextView.setVisibility(View.INVISIBLE);
                }
                ImageView iconImageView = holder.getView(R.id.iv_icon);
                // The icon follows the same rule: it is loaded through loadCircleImage with the
                // outer holder's context only when a thumbnail exists, and otherwise it is hidden
                // while keeping its space.
                if (!TextUtils.isEmpty(item.getThumbnail())) {
                    GlideUtil.loadCircleImage(SubscribeHolder.this.itemView.getContext(), item.getThumbnail(), iconImageView);
                    iconImageView.setVisibility(View.VISIBLE);
                } else {
                    iconImageView.setVisibility(View.INVISIBLE);
                }

                // An empty channel id opens the item itself through StartNewsActivityUtils;
                // otherwise the tap opens that channel's news list using its id and name.
                holder.itemView.setOnClickListener(v -> {
                    if(item.getChannelId().isEmpty()){
                        StartNewsActivityUtils.StartNewsActivity(holder.itemView.getContext(),item);
                    }else{
                        DispatchActivity.launchBlueChannelNewsListActivity(item.getChannelId(),item.getChannelName(),SubscribeHolder.this.itemView.getContext());
                    }
                });


                // The same thumbnail also goes into iv_image, through loadImage rather than
                // loadCircleImage.
                ImageView imageView = holder.getView(R.id.iv_image);
                GlideUtil.loadImage(imageView.getContext(), item.getThumbnail(), imageView);

                // Every inner row takes its night flag from the outer node bean, so all rows of
                // one node are styled alike.
                NewsListNightUtils.setNavigationIdForNight(R.layout.find_item_subscribe_item, bean.isCustomIsProhibit(), holder.itemView);
            }
        };

        mHolderBinding.list.setAdapter(adapter);
        NewsListNightUtils.setNavigationIdForNight(R.layout.find_item_subscribe, bean.isCustomIsProhibit(),mHolderBinding.getRoot());

    }

    /**
     * Sets only top and bottom offsets, so left and right stay as RecyclerView passes them in.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
            outRect.bottom = space;
        }
    }
}
