/*
 * Binds a column item into an image-only banner whose aspect ratio comes from the first item's
 * thumbnail size. A single item is shown as a still image without indicator or looping. Two or
 * more items get an indicator, looping and auto-play every 2000 ms. Each page loads a thumbnail
 * and shows a marker when its item is a subject, and night styling is applied last from the item's
 * flag.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner;

import android.content.Context;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentPureBannerBinding;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * 方形
 */

public class PureBannerHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentPureBannerBinding> {

    private boolean isInit = false;
    private static RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
    private static final String TAG = "NewBannerHolder";
    NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

    public PureBannerHolder(ViewGroup parent, int itemLayout, IBindingItemClickListener clickListener,boolean isGrayModel) {
        super(parent, itemLayout);
        setBindingItemClickListener(clickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(),isGrayModel);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean data, int pos) {
        super.onBindViewHolder(data, pos);
        mData=data;
        mHolderBinding.setVariable(4,data);
        // Requires a non-null, non-empty contents list, since get(0) is called without a check.
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean=data.getContents().get(0);
        int w;
        int h;
        // The thumbnail's pixel size is used as the ratio only when both sides are positive, so
        // 1080 by 720 gives "1080:720". A zero or negative side falls back to 16:9.
        if(contentsBean.getThumbnailHeight()>0 && contentsBean.getThumbnailWidth()>0){
            w=contentsBean.getThumbnailWidth();
            h=contentsBean.getThumbnailHeight();
        }else {
            w=16;
            h=9;
        }

        // Clones the current constraints, changes only the banner item's ratio and applies them
        // back, so the other constraints in the layout are kept.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mHolderBinding.constraintLayoutId);
        constraintSet.setDimensionRatio(mHolderBinding.bannerViewItem.getId(),w+":"+h);
        constraintSet.applyTo(mHolderBinding.constraintLayoutId);

        mHolderBinding.bannerView.setIndicatorVisible(true);
        mHolderBinding.bannerView.setBannerPageClickListener((view, i) -> onBindViewClicked(i, mData));
        // One page has nothing to scroll to, so auto-play, the indicator and looping are switched
        // off. The else branch switches them back on because a recycled holder may earlier have
        // been bound to a one-item list.
        if (mData.getContents().size() == 1) {
            mHolderBinding.bannerView.noAutoPlay();
            mHolderBinding.bannerView.setIndicatorVisible(false);
            mHolderBinding.bannerView.setCanLoop(false);
        } else {
            mHolderBinding.bannerView.setIndicatorVisible(true);
            // The touch listener returns false, so every touch still reaches the ViewPager's own
            // handling.
            mHolderBinding.bannerView.getViewPager().setOnTouchListener((v, event) -> false);
            mHolderBinding.bannerView.setCanLoop(true);
            mHolderBinding.bannerView.setAutoPlay(true);
        }

        mHolderBinding.bannerView.setPages(mData.getContents(), () -> new BannerPaddingViewHolder1(data.getNavigationId()));
        // Delay between automatic page changes in milliseconds. The banner is started only after
        // the pages have been set.
        mHolderBinding.bannerView.setDelayedTime(2000);
        mHolderBinding.bannerView.start();

        if (!isInit) {
            mHolderBinding.bannerView.addPageChangeListener(new MzBannerView2.OnCustomPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    if (isInit) {
                        float offset = Math.abs(v - 0.5f) / 0.5f;
                    } else {
                        // The first scroll callback marks the listener as installed and starts the
                        // banner again. Later callbacks change nothing visible.
                        isInit = true;
                        mHolderBinding.bannerView.start();
                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }

                @Override
                public void onPageSelected(int i, int i1) {
                }
            });
        }

        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_pure_banner,data.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    /**
     * Builds one square picture page. It inflates the layout and applies night styling from the
     * navigation id. On bind it loads the thumbnail and shows the subject marker only for subject
     * items.
     */
    public static class BannerPaddingViewHolder1 implements MZViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {

        ImageView cardView;
        ImageView subjectType;
        String mNavigationId;
        public BannerPaddingViewHolder1(String navigationId){
            this.mNavigationId=navigationId;
        }


        @Override
        public View createView(Context context) {

            // 返回轮播图View
            View view = LayoutInflater.from(context).inflate(R.layout.more_pure_square_picture, null);
            cardView = view.findViewById(R.id.iv_image);
            subjectType= view.findViewById(R.id.issubject);
            NewsListNightUtils.setNavigationIdForNight(R.layout.more_pure_square_picture,NewsListNightUtils.isCustomIsProhibit(false,mNavigationId), view);
            return view;
        }

        @Override
        public void onBind(Context context, int i, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
            GlideUtil.loadImage(context, item.getThumbnail(), cardView);
            // Both branches set the visibility because a page view can be rebound to a different
            // item.
            if (item.subjectType()){
                subjectType.setVisibility(View.VISIBLE);
            }else {
                subjectType.setVisibility(View.GONE);
            }
        }

    }
}
