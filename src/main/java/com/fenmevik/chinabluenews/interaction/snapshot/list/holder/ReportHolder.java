/*
 * Binds one report item in a list: it hides every media area, fills the expandable subtitle, then
 * turns on a video cover, a single large image or an image grid, depending on the item's data. The
 * video and image branches are separate checks, not alternatives. When the item has images, their
 * watermarked URLs are put into an image preview helper so that tapping an image opens the
 * preview. The grid's two layout managers are built once per holder and swapped into the same
 * RecyclerView on each bind.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.list.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenmevik.chinabluenews.base.SpaceItemDecoration;
import com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean;
import com.fenmevik.chinabluenews.previewimg.ImagePreviewHelper;
import com.fenmevik.chinabluenews.utils.aliyunoss.OssImageUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.ReportItemBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class ReportHolder extends CommonBindViewHolder<SnapShotListBean.DataBean.NodeListBean, ReportItemBinding> {

    private Context context;
    private ImagePreviewHelper imagePreviewHelper;
    private GridLayoutManager gridLayoutManager2,gridLayoutManager3;

    public ReportHolder(ViewGroup viewGroup, int viewType) {
        super(viewGroup, viewType);

    }

    public ReportHolder(ViewGroup viewGroup, int viewType, IBindingItemClickListener iBindClick) {
        super(viewGroup, viewType);
        context = viewGroup.getContext();
        setBindingItemClickListener(iBindClick);
        // Two grids are kept so a bind only picks one, instead of building a new manager each
        // time.
        gridLayoutManager2 = new GridLayoutManager(mHolderBinding.getRoot().getContext(), 2);
        gridLayoutManager3 = new GridLayoutManager(mHolderBinding.getRoot().getContext(), 3);
        // The decoration is added here, not in the bind, because each call to addItemDecoration
        // adds another decoration and the spacing would stack as the holder is reused.
        mHolderBinding.rvImages.addItemDecoration(new SpaceItemDecoration(5, 5, 5, 5));
        mHolderBinding.rvImages.setHorizontalScrollBarEnabled(false);
    }

    @Override
    public void onBindViewHolder(final SnapShotListBean.DataBean.NodeListBean nodeListBean, final int position) {

        // Holders are reused, so all three media areas are hidden first; the branches below only
        // show the one that fits this item.
        mHolderBinding.ivOneLargePic.setVisibility(View.GONE);
        mHolderBinding.rvImages.setVisibility(View.GONE);
        mHolderBinding.flVideo.setVisibility(View.GONE);
        mHolderBinding.setVariable(4, nodeListBean);

        // A new array is passed on each bind, so no collapsed state recorded at an earlier bind is
        // handed to the text view.
        SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();
        mHolderBinding.expandTextView.setText(nodeListBean.getSubTitle(), mCollapsedStatus, position);
        mHolderBinding.expandTextView.setOnExpandStateChangeListener((textView, isExpanded) -> {
            // On collapse the text is limited again to five lines, cut off with an ellipsis at the
            // end.
            if (!isExpanded) {
                textView.setMaxLines(5);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        });

        mHolderBinding.llLayout.setOnClickListener(view -> mIBindingItemClickListener.onItemClicked(position, nodeListBean));

        mHolderBinding.ivAdapter.setVisibility(View.VISIBLE);
        if (nodeListBean.hasVideo()) {//视频
            mHolderBinding.flVideo.setVisibility(View.VISIBLE);
            // The first video's thumbnail is used as the cover.
            GlideUtil.loadImageCenterCrop(mHolderBinding.videoCover.getContext(), nodeListBean.getVideos().get(0).getVideoThumbnail(), mHolderBinding.videoCover);
            if (mIBindingItemClickListener != null) {
                // Both views are looked up on the root and passed to the listener along with the
                // position and the item.
                FrameLayout contorler = mHolderBinding.getRoot().findViewById(R.id.blue_adapter_play_video);
                RelativeLayout playButton = mHolderBinding.getRoot().findViewById(R.id.blue_adapter_player_recover);
                playButton.setOnClickListener(view -> mIBindingItemClickListener.onItemClicked(position, nodeListBean, contorler, playButton));
            }

        }
        if (nodeListBean.getImages().size() > 0) {
            // The helper's list is cleared before it is filled, so it holds only this item's
            // images, in the order they are listed.
            imagePreviewHelper = ImagePreviewHelper.getNewsInstance();
            imagePreviewHelper.clearImageList();
            for (SnapShotListBean.DataBean.NodeListBean.ImagesBean bean : nodeListBean.getImages()) {
                imagePreviewHelper.addImageUrl(OssImageUtils.getWaterMarkUrl(bean.getUrl()));
            }
            if (nodeListBean.getImages().size() == 1) {//一张图
                mHolderBinding.ivOneLargePic.setVisibility(View.VISIBLE);
                // The large view loads the item's thumbnail, while a tap previews the watermarked
                // URL of the first image.
                GlideUtil.loadImageCenterCrop(mHolderBinding.ivOneLargePic.getContext(), nodeListBean.getThumbnail(), mHolderBinding.ivOneLargePic);
                mHolderBinding.ivOneLargePic.setOnClickListener(view -> imagePreviewHelper.showPreview((Activity) context, OssImageUtils.getWaterMarkUrl(nodeListBean.getImages().get(0).getUrl())));
            } else {
                int resId = 0;
                // For example, 2 images give one row of two and 4 give two rows of two; 3, 5, 6 or
                // more use three columns.
                if (nodeListBean.getImages().size() == 2 || nodeListBean.getImages().size() == 4) {//两张或四张图：两列
                    mHolderBinding.rvImages.setLayoutManager(gridLayoutManager2);
                    resId = R.layout.blue_item_recommend_two_image_image_item;
                }
                else {//其余：三列
                    mHolderBinding.rvImages.setLayoutManager(gridLayoutManager3);
                    resId = R.layout.blue_item_recommend_three_image_image_item;

                }
                mHolderBinding.rvImages.setVisibility(View.VISIBLE);
                // On a finger lift the touch is also reported as an item click; returning false
                // leaves the event to the RecyclerView's own handling.
                mHolderBinding.rvImages.setOnTouchListener((view, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) mIBindingItemClickListener.onItemClicked(position, nodeListBean);
                    return false;
                });
                // A fresh adapter over this item's images is built on each bind, using the cell
                // layout picked above.
                mHolderBinding.setVariable(2, new CommonRecyclerAdapter<SnapShotListBean.DataBean.NodeListBean.ImagesBean>(mHolderBinding.getRoot().getContext(), nodeListBean.getImages(), resId) {
                    @Override
                    public void convert(ViewHolder new_holder, final SnapShotListBean.DataBean.NodeListBean.ImagesBean item) {

                        ImageView iv = new_holder.getView(R.id.iv_image);
                        iv.setOnClickListener(view -> imagePreviewHelper.showPreview((Activity) context, OssImageUtils.getWaterMarkUrl(item.getUrl())));
                        // The grid loads a resized version of the image, while a tap previews the
                        // watermarked URL.
                        GlideUtil.loadImage(iv.getContext(), OssImageUtils.getResizeUrl(item.getUrl(), "90", "160"), iv);
                    }
                });
            }
        }
    }

}
