/*
 * Binds one column item into a banner carousel whose pages show only a thumbnail, while the
 * current page's title is drawn in a separate text view over the banner. Each bind sets the pages,
 * the page click routing and the indicator look. The title fades while a page is dragged and is
 * replaced when a page is selected. While the item view is attached to a window, the holder
 * listens on a shared event bus channel, so other code can start or pause the banner whose column
 * matches a navigation id.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewBannerTwoBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class NewBannerHolder2 extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentNewBannerTwoBinding> {

    /**
     * Becomes true on the first onPageScrolled call. Once true, later binds stop adding a page
     * change listener and scroll callbacks begin fading the title.
     */
    private boolean isInit = false;

    /**
     * Item from the most recent bind. The listeners read this field when they fire, so they act on
     * the current item, not the one bound when they were created.
     */
    NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

    public NewBannerHolder2(ViewGroup parent, int itemLayout, IBindingItemClickListener clickListener, boolean isGrayModel) {
        super(parent, itemLayout);
        setBindingItemClickListener(clickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGrayModel);
        mHolderBinding.bannerItemTitle.setLongClickable(false);

        // Every attached instance of this holder gets every auto-scroll event. Only the holder whose bound
        // column has the same navigation id, and whose banner is visible, reacts. Status 1 starts
        // the banner, status 2 pauses it, and any other value is ignored.
        final Observer<AutoScrollStatusBean> autoScrollObserver = new Observer<AutoScrollStatusBean>() {
            @Override
            public void onChanged(AutoScrollStatusBean autoScrollStatusBean) {
                if (mData != null && autoScrollStatusBean != null && mHolderBinding != null && mHolderBinding.bannerView != null && mHolderBinding.bannerView.ismVisible() &&
                        TextUtils.equals(autoScrollStatusBean.getNavigationId(), "" + mData.getNavigationId())) {
                    if (autoScrollStatusBean.getAutoScrollStatus() == 1) {
                        mHolderBinding.bannerView.start();
                    } else if (autoScrollStatusBean.getAutoScrollStatus() == 2) {
                        mHolderBinding.bannerView.pause();
                    }
                }
            }
        };
        // Subscribing on attach and removing on detach ties the observeForever subscription to the
        // view's window lifetime. observeForever has no lifecycle owner, so without the removal a
        // detached holder would keep receiving auto-scroll events.
        mHolderBinding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LiveEventBus.get("NEW_BLUE_COLUMN_LIST_AUTOSCROLL", AutoScrollStatusBean.class).observeForever(autoScrollObserver);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LiveEventBus.get("NEW_BLUE_COLUMN_LIST_AUTOSCROLL", AutoScrollStatusBean.class).removeObserver(autoScrollObserver);
            }
        });
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean data, int pos) {
        super.onBindViewHolder(data, pos);
        mData = data;
        // The page index reported by the banner goes to the shared item click callback together
        // with the whole column item.
        mHolderBinding.bannerView.setBannerPageClickListener((view, i) -> onBindViewClicked(i, mData));

        mHolderBinding.bannerView.setVisibleBottomTitleBg(View.GONE);
        mHolderBinding.bannerView.setNewsColumnListIndicator(true);
        mHolderBinding.bannerView.setVisibleIndicatorContainer(View.GONE);
        mHolderBinding.bannerView.setIndicatorRes(R.drawable.indicator_line_unselected, R.drawable.indicator_line_selected);

        mHolderBinding.slideTextViewFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the index of the current page.
                onBindViewClicked(mHolderBinding.bannerView.getCurrentRealPosition(), mData);
            }
        });

        // Each page holder gets the column's navigation id so its inflated layout can receive
        // night styling.
        mHolderBinding.bannerView.setPages(mData.getContents(), () -> new BannerPaddingViewHolder(data.getNavigationId()));

        // Shows the first item's title before any page has been selected. With a null or empty
        // list the title view keeps whatever text it had from an earlier bind.
        if (mData.getContents() != null && mData.getContents().size() > 0) {
            mHolderBinding.bannerItemTitle.setText(mData.getContents().get(0).getTitle());
        }

        if (!isInit) {
            mHolderBinding.bannerView.addPageChangeListener(new MzBannerView2.OnCustomPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    if (isInit) {
                        // Alpha follows the distance from the half-way point of the drag. Offset 0
                        // gives 1, 0.25 gives 0.5, 0.5 gives 0 (hidden) and 0.75 gives 0.5, so the
                        // title fades out and back in as the page changes.
                        float offset = Math.abs(v - 0.5f) / 0.5f;
                        mHolderBinding.bannerItemTitle.setAlpha(offset);
                    } else {
                        isInit = true;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }

                @Override
                public void onPageSelected(int i, int i1) {
                    // The real index i is used directly on the contents list. The selected page's
                    // title replaces the faded text and the alpha goes back to full.
                    mHolderBinding.bannerItemTitle.setText(mData.getContents().get(i).getTitle());
                    mHolderBinding.bannerItemTitle.setAlpha(1f);
                }
            });
        }

        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_new_banner_two,mData.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    /**
     * Builds one banner page: it inflates a padding layout holding an image and a title, and
     * applies night styling for the navigation id it was given. On bind it loads the thumbnail and
     * keeps the page's own title hidden, because the holder shows the title outside the pages.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {

        private ImageView mImageView;
        private TextView title;

        private String mNavigationId;

        public BannerPaddingViewHolder(String navigationId) {
            mNavigationId = navigationId;
        }

        @Override
        public View createView(Context context) {
            // 返回轮播图View
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding_two, null);
            mImageView = view.findViewById(R.id.iv_subject_item_new);
            title = view.findViewById(R.id.tv_subject_title_new);

            // The night flag is worked out from the stored navigation id with false as the first
            // argument, not from an item's own flag.
            NewsListNightUtils.setNavigationIdForNight(R.layout.banner_item_padding_two,NewsListNightUtils.isCustomIsProhibit(false,mNavigationId),view);
            return view;
        }

        @Override
        public void onBind(Context context, int i, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {

            title.setText(item.getTitle());
            // The text is set but the view is then hidden, so only the image is visible on the
            // page.
            title.setVisibility(View.GONE);
            GlideUtil.loadImage(context, item.getThumbnail(), mImageView);
        }
    }

}
