/*
 * Binds one node bean to a carousel row and fills the carousel with one page per entry in the
 * bean's contents. The constructor sets the click listener and gray mode once. Each bind hides the
 * indicator dots and routes page taps to onBindViewClicked with the bean. It then loads the pages,
 * pauses the carousel and applies night styling. The nested page holder inflates its view in
 * createView and loads a thumbnail into it in onBind, so createView must run first on the same
 * instance.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.subcribe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentCarouselBinding;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.CustomMZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class NewSubjectHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentCarouselBinding> {
    /**
     * Gray mode is set on the root once, when the holder is built, so it covers every bean this
     * holder later binds.
     */
    public NewSubjectHolder(ViewGroup parent, int viewType, IBindingItemClickListener mOnBindingItemClickListener, boolean isGray) {
        super(parent, viewType);
        setBindingItemClickListener(mOnBindingItemClickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(),isGray);
    }

    @Override public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, final int position) {
        mHolderBinding.setVariable(4, bean);
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());

        // 关闭指示点
        mHolderBinding.bannerNormal.setIndicatorVisible(false);
        // The callback's own position parameter shadows the method's position, so
        // onBindViewClicked gets the position reported by the banner for the tapped page, not the
        // holder's adapter position.
        mHolderBinding.bannerNormal.setBannerPageClickListener(new CustomMZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                onBindViewClicked(position,bean);
            }
        });

        // The banner calls this creator to make page holders, and each one captures this node's
        // navigation id for its night styling.
        mHolderBinding.bannerNormal.setPages(bean.getContents(), new MZHolderCreator<BannerPaddingViewHolder>() {
            @Override public BannerPaddingViewHolder createViewHolder() {
                return new BannerPaddingViewHolder(bean.getNavigationId());
            }
        });


        /**--暂停轮播图--*/
        mHolderBinding.bannerNormal.pause();
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_carousel, bean.isCustomIsProhibit(),mHolderBinding.getRoot());
    }

    public static class BannerPaddingViewHolder implements MZViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {
        private ImageView mImageView;
        private TextView title;
        private String mNavigationId;

        public BannerPaddingViewHolder(String navigationId) {
            mNavigationId = navigationId;
        }

        @Override
        public View createView(Context context) {

            // With a null parent, the root's layout_ attributes from item_banner_carousel are not
            // applied to the inflated view.
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_carousel, null);
            mImageView = (ImageView) view.findViewById(R.id.iv_subject_item_new);

            // No bean is available when the view is created, so the night flag is derived from the
            // stored navigation id, with false passed in, rather than from a bean's own flag.
            NewsListNightUtils.setNavigationIdForNight(R.layout.item_banner_carousel, NewsListNightUtils.isCustomIsProhibit(false, mNavigationId),view);
            return view;
        }

        /**
         * mImageView is assigned only in createView, so this relies on createView having already
         * run on the same instance; only the thumbnail is bound here.
         */
        @Override
        public void onBind(Context context, int i, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean) {
            // 数据绑定
            GlideUtil.loadImage(context, bean.getThumbnail(), mImageView);
        }
    }
}
