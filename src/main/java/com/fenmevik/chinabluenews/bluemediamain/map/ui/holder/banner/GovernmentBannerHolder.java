/*
 * Binds one list row that shows a column's contents as a banner carousel, with a title line that
 * fades while pages are swiped. onBindViewHolder stores the row item in mData, which the page
 * click, the title click and the page listener all read. They therefore act on the most recently
 * bound item. Rows with a single content disable autoplay, the indicator and swiping, while other
 * rows enable them. Each page comes from BannerPaddingViewHolder, which places up to two cover
 * pictures into a left and a right image.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner;

import android.content.Context;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentGovernmentBannerBinding;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.CustomViewPager;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class GovernmentBannerHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentGovernmentBannerBinding> {

    private static final String TAG = "NewBannerHolder";
    private static RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
    NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;
    /**
     * Stays false until the page listener gets its first scroll callback; while false, binding
     * registers that listener.
     */
    private boolean isInit = false;


    public GovernmentBannerHolder(ViewGroup parent, int resLayout, IBindingItemClickListener listener, boolean grayMode) {
        super(parent, resLayout);
        setBindingItemClickListener(listener);
        mHolderBinding.bannerItemTitle.setLongClickable(false);
        // Applies the gray mode flag to the whole row view.
        Utils.setGrayModel(mHolderBinding.getRoot(),grayMode);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean item, int position) {
        super.onBindViewHolder(item, position);

        mData = item;
        // data binding variable id of the item
        mHolderBinding.setVariable(4, item);
        if (item.isShowMore()) {
            mHolderBinding.setGetMore(MoreClickHandler.getInstance());
            // getIsEn picks the English label, otherwise the Chinese one.
            mHolderBinding.layoutHeader.headMoreTxt.setText(item.getIsEn() ? "More" : "更多");
        }

        mHolderBinding.bannerView.setBannerPageClickListener((view, i) -> {
            // The banner passes the clicked page index i, reported together with the current row
            // item.
            onBindViewClicked(i, mData);
        });

        mHolderBinding.bannerItemTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager's current item is reduced modulo the content count to get a list
                // index; for example, item 7 with 3 contents gives index 1.
                onBindViewClicked(mHolderBinding.bannerView.getViewPager().getCurrentItem() % mData.getContents().size(), mData);
            }
        });

        // A single content gets no autoplay and no indicator; more contents show the indicator.
        if (mData.getContents().size() == 1) {
            mHolderBinding.bannerView.noAutoPlay();
            mHolderBinding.bannerView.setIndicatorVisible(false);
        } else {
            mHolderBinding.bannerView.setIndicatorVisible(true);
        }

        // The factory creates a fresh page holder for each page, each carrying this row's
        // navigation id for night styling.
        mHolderBinding.bannerView.setPages(mData.getContents(), () -> new BannerPaddingViewHolder(item.getNavigationId()));

        // Swiping can only be toggled on a CustomViewPager; a single page has swiping turned off
        // and the banner paused.
        if (mHolderBinding.bannerView.getViewPager() instanceof CustomViewPager) {
            CustomViewPager customViewPager = mHolderBinding.bannerView.getViewPager();
            if (mData.getContents().size() == 1) {
                customViewPager.setScroll(false);
                mHolderBinding.bannerView.pause();
            } else {
                customViewPager.setScroll(true);
            }
        }

        // The title starts at the first entry; onPageSelected updates it on later pages.
        if (mData.getContents() != null && mData.getContents().size() > 0) {
            mHolderBinding.bannerItemTitle.setText(mData.getContents().get(0).getTitle());
        }

        mHolderBinding.bannerView.start();

        if (!isInit) {
            mHolderBinding.bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    if (isInit) {
                        // alpha is |offset - 0.5| / 0.5: offset 0 gives 1, 0.25 gives 0.5 and 0.5
                        // gives 0, so the title fades out until halfway through a swipe and then
                        // back in.
                        float alpha = ((float) (Math.abs(positionOffset - 0.5) / 0.5));
                        mHolderBinding.bannerItemTitle.setAlpha(alpha);
                    } else {
                        // The first scroll callback only marks the holder as initialized and
                        // restarts the banner; fading starts with the next one.
                        isInit = true;
                        mHolderBinding.bannerView.start();
                    }

                }

                @Override
                public void onPageSelected(int position) {
                    // position indexes contents directly, so it must be below the content count.
                    mHolderBinding.bannerItemTitle.setText(mData.getContents().get(position).getTitle());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        // Applies night styling to the row, keyed by its layout and the item's prohibit flag.
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_government_banner, item.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    /**
     * Builds one banner page with a left and a right image and fills them from an entry's cover
     * pictures; the created views are kept in fields so onBind can reach them.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {
        private ImageView mImageViewLeft;
        private ImageView mImageView;

        private String mNavigationId;

        public BannerPaddingViewHolder(String navigationId) {
            mNavigationId = navigationId;
        }

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.government_banner_item, null);
            mImageViewLeft = (ImageView) view.findViewById(R.id.img_item_left);
            mImageView = (ImageView) view.findViewById(R.id.img_item_right);
            // The prohibit flag for night styling is derived from the navigation id given at
            // construction.
            NewsListNightUtils.setNavigationIdForNight(R.layout.government_banner_item, NewsListNightUtils.isCustomIsProhibit(false, mNavigationId), view);

            return view;
        }

        @Override
        public void onBind(Context context, int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data) {
            // 数据绑定
            if (data.getCoverPic() == null) {
                // Without a cover list the page keeps whatever images it already had.
                return;
            }
            // One picture goes to the left image; two or more put the first on the left and the
            // second on the right, and any further pictures are ignored.
            if (data.getCoverPic().size() == 1) {
                GlideUtil.loadImage(context, data.getCoverPic().get(0), mImageViewLeft);
            } else if (data.getCoverPic().size() > 1) {
                GlideUtil.loadImage(context, data.getCoverPic().get(1), mImageView);
                GlideUtil.loadImage(context, data.getCoverPic().get(0), mImageViewLeft);
            }
        }
    }

}
