/*
 * Shows the first four of a node's service entries as a single four-column row. Each cell shows
 * its title after BlueUtils.applyRules and a thumbnail. Night-display handling is applied to each
 * cell with the cell layout's id, and to the whole block with the block layout's id. A cell tap
 * goes to onBindViewClicked with the cell index and the whole node.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.BlueUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentServiceBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class ServiceHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentServiceBinding> {
    public ServiceHolder(ViewGroup parent, int resource, IBindingItemClickListener itemClickListener, boolean isDisableGrayModel) {
        super(parent, resource);

        setBindingItemClickListener(itemClickListener);

        // Four columns, matching the four-entry cap applied in onBindViewHolder, so every shown
        // entry fits on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mHolderBinding.serviceList.getContext(), 4);
        mHolderBinding.serviceList.setLayoutManager(gridLayoutManager);
        mHolderBinding.serviceList.setHorizontalScrollBarEnabled(false);
    }


    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean model, int position) {
        mHolderBinding.setVariable(4, model);

        mHolderBinding.setGetMore(MoreClickHandler.getInstance());

        // The adapter is rebuilt on every bind from the current node.
        CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> commonRecyclerAdapter = new CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>(
                mHolderBinding.serviceList.getContext(),
                model.getContents()
                        .subList(0, model.getContents().size() <= 4 ? model.getContents().size() : 4),
                R.layout.blue_item_content_service_item) {
            @Override
            public void convert(ViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {

                holder.setText(R.id.tv_service_name, BlueUtils.applyRules(item.getTitle()));

                ImageView imageView = holder.getView(R.id.iv_service);
                GlideUtil.loadImage(imageView.getContext(), item.getThumbnail(), imageView);

                NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_service_item, model.isCustomIsProhibit(), holder.itemView);
            }
        };
        // position1 is the cell index within the grid, not this holder's position in the feed.
        commonRecyclerAdapter.setOnItemClickListener(position1 -> onBindViewClicked(position1, model));

        mHolderBinding.serviceList.setAdapter(commonRecyclerAdapter);

        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_service, model.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
