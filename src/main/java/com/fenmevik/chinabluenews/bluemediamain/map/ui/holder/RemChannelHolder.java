/*
 * Shows a node's channel entries as a five-column grid. Each cell shows the title after
 * BlueUtils.applyRules and a circular thumbnail, with a default icon as placeholder. Tapping a
 * cell opens that channel's news list through DispatchActivity, using the entry's URL and title.
 * The grid layout manager is installed once, in the three-argument constructor, while the adapter
 * is rebuilt on every bind.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.utils.BlueUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentFindChannelBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class RemChannelHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentFindChannelBinding> {
    /**
     * Unlike the three-argument constructor, this one installs neither a click listener nor the
     * grid layout manager.
     */
    public RemChannelHolder(ViewGroup parent, int resource) {
        super(parent, resource);
    }

    public RemChannelHolder(ViewGroup parent, int resource, IBindingItemClickListener itemClickListener) {
        super(parent, resource);
        setBindingItemClickListener(itemClickListener);

        // Five cells per row. Extra entries wrap onto further rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mHolderBinding.serviceList.getContext(), 5);
        mHolderBinding.serviceList.setLayoutManager(gridLayoutManager);
        mHolderBinding.serviceList.setHorizontalScrollBarEnabled(false);
    }


    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean model, int position) {
        mHolderBinding.setVariable(4, model);

        // All holders share the single MoreClickHandler instance as the "more" handler.
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());

        // A new adapter is built on every bind, so cells always reflect the current node's
        // contents.
        CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> commonRecyclerAdapter = new CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>(
                mHolderBinding.serviceList.getContext(),
                model.getContents(),
                R.layout.blue_item_content_find_channel_item) {
            @Override
            public void convert(ViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {

                holder.setText(R.id.tv_service_name, BlueUtils.applyRules(item.getTitle()));

                holder.itemView.setOnClickListener(v -> DispatchActivity.launchBlueChannelNewsListActivity(item.getNewsDetailUrl(), item.getTitle(), itemView.getContext()));

                ImageView imageView = holder.getView(R.id.iv_service);
                // Loads the thumbnail as a circle, with R.mipmap.default_live_icon as the fallback
                // image.
                GlideUtil.loadCircleImage(imageView.getContext(), item.getThumbnail(), imageView, R.mipmap.default_live_icon);
            }
        };

        mHolderBinding.serviceList.setAdapter(commonRecyclerAdapter);
    }
}
