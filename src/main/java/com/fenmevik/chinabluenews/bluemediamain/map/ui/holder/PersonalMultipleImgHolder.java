/*
 * Shows a feed item's images as a swipeable banner card, with a "current/total" badge. When the
 * item has no images, the card is hidden instead. onBindViewHolder hands the image list to
 * MzBannerView2, which builds one BannerPaddingViewHolder per page. It then keeps the badge text
 * in step through a page-change listener. Each page sets its scale type from the image size
 * declared in the item. Once Glide has decoded the image, the page uses its real size to decide
 * whether a blurred copy is shown behind it.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class PersonalMultipleImgHolder extends PersonalCommonBindViewHolder {

    /**
     * The grey-mode flag is only passed through to Utils.setGrayModel for the root view.
     */
    public PersonalMultipleImgHolder(ViewGroup parent, int resource, IBindingItemClickListener itemClickListener, boolean isDisableGrayModel) {
        super(parent, resource, itemClickListener);
        setBindingItemClickListener(itemClickListener);

        Utils.setGrayModel(mHolderBinding.getRoot(), isDisableGrayModel);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean model, int position) {
        super.onBindViewHolder(model, position);
        View rootView = mHolderBinding.getRoot();

        View thumbCardView = rootView.findViewById(R.id.thumbCardView);

        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.ImagesBean> list = model.getImages();

        // INVISIBLE rather than GONE keeps the card's space in the layout, so the row height does
        // not collapse for imageless items.
        if (list == null || list.size() == 0) {

            thumbCardView.setVisibility(View.INVISIBLE);

            return;
        }

        // Needed because a recycled holder may still carry INVISIBLE from an earlier item that had
        // no images.
        thumbCardView.setVisibility(View.VISIBLE);

        MzBannerView2 mMzBanner = rootView.findViewById(com.fenmevik.jgpush.R.id.banner);

        // Every page reports the same outer position and model, so the page index i does not reach
        // onBindViewClicked.
        mMzBanner.setBannerPageClickListener(new MzBannerView2.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {

                onBindViewClicked(position, model);
            }
        });

        mMzBanner.setPages(list, BannerPaddingViewHolder::new);//第二个参数为创建ViewHolder

        //////////////////////修改图片显示三图 格式为 1/3形式-------------

        TextView textView = rootView.findViewById(R.id.bannerCount);

        // The badge is sized for the total written on both sides, e.g. "12/12" for 12 images, so
        // it is wide enough for every "k/12" label and does not change width while swiping.
        String temp = list.size() + "/" + list.size();

        float temp2 = textView.getPaint().measureText(temp); //求宽度，单位px

        // Adds 16dp of extra room, converted to pixels for this screen's density.
        int aa = (int) (temp2 + DisplayUtil.dip2px(rootView.getContext(), 16.0F));

        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = aa;

        textView.setLayoutParams(layoutParams);

        // The text badge stands in for the banner's built-in indicator.
        mMzBanner.setIndicatorVisible(false);

        // The modulo folds any pager index beyond the list back into range. For example, with 3
        // images an index of 4 gives 4 % 3 + 1 = 2, so the badge reads "2/3".
        int k = mMzBanner.getViewPager().getCurrentItem();

        try {
            // Java evaluates this left to right, so (k % size) + 1 is added as a number before the
            // string concatenation starts.
            textView.setText(k % list.size() + 1 + "/" + list.size());
        } catch (Exception e) {

        }

        mMzBanner.addPageChangeListener(new MzBannerView2.OnCustomPageChangeListener() {
            @Override
            public void onPageScrolled(int i1, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i, int i2) {

                try {
                    // With i = 0 and 3 images this shows "1/3", because i + 1 is summed before "/"
                    // is appended.
                    textView.setText(i + 1 + "/" + list.size());
                } catch (Exception e) {

                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * One instance serves one banner page. createView must run before onBind, because it fills the
     * two image fields that onBind uses.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.ImagesBean> {

        private ImageView mImageView;
        private ImageView mBlurImageView;

        @Override
        public View createView(Context context) {

            // Inflating with a null parent drops the layout params declared on the layout's root
            // element.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_personal_mul_banner, null);

            mBlurImageView = inflate.findViewById(R.id.blurImg);
            mImageView = inflate.findViewById(R.id.img);

            return inflate;
        }

        @Override
        public void onBind(Context context, int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.ImagesBean media) {

            try {
                // The sizes arrive as strings. A null or non-numeric value makes parseInt throw,
                // and the catch goes straight on to loading with the scale type left as it was.
                int imageWidth = Integer.parseInt(media.getWidth());
                int imageHeight = Integer.parseInt(media.getHeight());

                if (imageWidth > 0 && imageHeight > 0) {


                    // Images wider than 16:9 are stretched to fill, and others are fitted centred.
                    // For example, 2000x1000 (2.0) gives FIT_XY, while 1200x1000 (1.2) and exactly
                    // 16:9 give FIT_CENTER.
                    boolean isUpThumbWidthStandard = (1.0f * imageWidth / imageHeight) > (16.0f / 9.0f);

                    if (isUpThumbWidthStandard) {

                        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        mImageView.setAdjustViewBounds(false);

                    } else {

                        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        mImageView.setAdjustViewBounds(true);
                    }
                }

            } catch (Exception e) {

            }

            // Both callbacks return false, so Glide still performs its normal handling and puts
            // the result or error into mImageView.
            GlideUtil.loadImageListener(context, media.getUrl(), mImageView, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    try {

                        // Checked again against the decoded drawable's own size, which can differ
                        // from the declared width and height.
                        float imageWidth = resource.getIntrinsicWidth();
                        float imageHeight = resource.getIntrinsicHeight();

                        boolean isUpThumbWidthStandard = (1.0f * imageWidth / imageHeight) > (16.0f / 9.0f);

                        if (!isUpThumbWidthStandard) {

                            mBlurImageView.setVisibility(View.VISIBLE);
                            // The blurred copy is loaded from the same URL at the decoded size and
                            // fills the space around the centred image.
                            GlideUtil.loadBlurImage(context, media.getUrl(), mBlurImageView, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());

                        } else {

                            // Hiding the blur here clears one left on a recycled page by an
                            // earlier, narrower image.
                            mBlurImageView.setVisibility(View.INVISIBLE);
                        }

                    } catch (Exception e) {

                    }

                    return false;
                }
            });

        }
    }

}
