/*
 * Binds a node that has a header with a "more" handler above a two-column grid of video entries.
 * The constructor sets up the grid and its spacing once. Each bind binds the node to the layout,
 * builds a new inner adapter over the node's contents and sets it on the grid. That adapter fills
 * in the view count, title, tag and time line, duration and thumbnail for each video. A click on a
 * cell goes to onBindViewClicked with the cell index and the whole node.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentFourVideoWithHeadBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * 描述：四格视频
 */
public class FourVideoWithHeadHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean
        , BlueItemContentFourVideoWithHeadBinding> {

    public FourVideoWithHeadHolder(ViewGroup root, int layoutId, IBindingItemClickListener listener) {
        super(root, layoutId);
        setBindingItemClickListener(listener);
        // Two spans in the default vertical orientation, so four contents fill two rows of two
        // cells.
        GridLayoutManager manager = new GridLayoutManager(mHolderBinding.fourVideoList.getContext(), 2);

        mHolderBinding.fourVideoList.setLayoutManager(manager);
        // 4px below each cell and no side offsets; the column gap comes only from the cell layout.
        mHolderBinding.fourVideoList.addItemDecoration(new SpaceItemDecoration(4));
        //隐藏滑动条
        mHolderBinding.fourVideoList.setHorizontalScrollBarEnabled(false);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean itemData, int position) {
        mHolderBinding.setVariable(4, itemData);

        mHolderBinding.setGetMore(MoreClickHandler.getInstance());

        // A new adapter is built on every bind, unlike the holders that cache one, so the grid
        // always shows the node it was just bound to.
        CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> adapter =
                new CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>(
                        mHolderBinding.fourVideoList.getContext(), itemData.getContents(),
                        R.layout.blue_item_content_four_video_item) {
                    @Override
                    public void convert(ViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
                        holder.setText(R.id.tv_four_video_item_clicked,item.getPv());
                        holder.setText(R.id.tv_four_video_title,item.getTitle());
                        holder.setText(R.id.tv_four_video_item_city,item.getTagAndPublishTimeWithLine(3));
                        ImageView imageView = (ImageView) holder.getView(R.id.iv_four_video);
                        // The duration label shows only when the duration text is non-empty.
                        // getVideos() and its duration must be non-null, or this line throws.
                        if(item.getVideos().getDuration().isEmpty()==false){
                            holder.setText(R.id.tv_four_video_length,item.getVideos().getDuration());
                            holder.setViewVisibility(R.id.tv_four_video_length,View.VISIBLE);
                        }else{
                            holder.setViewVisibility(R.id.tv_four_video_length, View.GONE);
                        }

                        // The thumbnail is loaded after the text, into the ImageView of the same
                        // cell.
                        GlideUtil.loadImage(imageView.getContext(), item.getThumbnail(), imageView);
                    }
                };
        // The click passes the cell index together with the whole node, so the receiver selects
        // the content item itself.
        adapter.setOnItemClickListener(pos
                -> onBindViewClicked(pos, itemData));
        mHolderBinding.fourVideoList.setAdapter(adapter);
    }
    /**
     * A non-static inner class, so each decoration holds a reference to its holder.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only a bottom offset is set; left, right and top stay 0.
            outRect.bottom = space;
        }
    }
}
