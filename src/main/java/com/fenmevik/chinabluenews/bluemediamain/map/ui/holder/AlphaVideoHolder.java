/*
 * Binds one feed item that plays a transparent video over the list. It sizes the nested views so
 * the video's transparent top and bottom bands can spill past the card, and it shows a thumbnail
 * whose tap hands playback to an outside click listener. After the player is closed, it can reveal
 * a call-to-action text that opens the item's link. Card height comes from the screen width minus
 * 24 dp and the ratio in the container's bodySize. The isPlayed flag belongs to the holder, so it
 * carries across rebinds.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.ui.VideoGiftView;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.ItemAlphaVideoBinding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import me.jessyan.autosize.utils.ScreenUtils;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class AlphaVideoHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, ItemAlphaVideoBinding> {

    /**
     * Set by the close button. From then on, each bind shows the call-to-action text instead of
     * hiding it.
     */
    boolean isPlayed;

    public AlphaVideoHolder(ViewGroup parent, int layoutId, IBindingItemClickListener presenterClickListener) {
        super(parent, layoutId);

        setBindingItemClickListener(presenterClickListener);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, final int position) {
        mHolderBinding.blueAdapterPlayerRecover.setVisibility(View.VISIBLE);
        //添加点击了
        if (bean.getTransparentVideoContainer() != null && StringUtil.isNotEmpty(bean.getTransparentVideoContainer().getClickText())){
            mHolderBinding.itemAlphaVideoShowClickId.setText(bean.getTransparentVideoContainer().getClickText());
        }

        mHolderBinding.itemAlphaVideoShowClickId.setVisibility(isPlayed ? View.VISIBLE : View.GONE);

        Glide.with(mHolderBinding.getRoot().getContext()).asGif().load(R.drawable.big_logo_loading).into(mHolderBinding.itemAlphaVideoLoadingId);

        if (bean.getTransparentVideoContainer() != null) {
            // The tag is a Boolean that is true only when link_url is non-empty. The close handler
            // reads it to decide whether the call-to-action may appear.
            mHolderBinding.itemAlphaVideoShowClickId.setTag(StringUtil.isNotEmpty(bean.getTransparentVideoContainer().getLink_url()));
        }

        if (bean.getContents() != null && bean.getContents().size() > 0) {
            GlideUtil.loadImage(mHolderBinding.getRoot().getContext(), bean.getContents().get(0).getThumbnail(), mHolderBinding.itemAlphaVideoImgId);
        }

        //默认解析获得视频的宽高的像素值
        int width = ScreenUtils.getScreenSize(mHolderBinding.getRoot().getContext())[0];
        float mediaWidth = width - DisplayUtil.dip2px(mHolderBinding.getRoot().getContext(), 24);
        // This 16:9 height is the fallback used when bodySize cannot be parsed.
        float mediaHeight = mediaWidth / (16.0f / 9);
        //视频内部也有一个透明的margin
        float transParentMarginTop = 0;//透明视频的上部margin距离
        float transParentMarginBottom = 0;//透明视频的下部margin距离

        // Any failure here is swallowed, such as no container, a bodySize without a colon, or a
        // non-numeric part. If bodySize fails, the 16:9 height and zero overflow stay. If only the
        // overflow parse fails, the bodySize height stays with zero overflow.
        try {
            //按资源的宽高比得出内部视频的宽高
            //通过转换比例，将其还原为设备的宽高
            String[] bodySizeArrays = bean.getTransparentVideoContainer().getBodySize().split(":");
            float bodySizeHeight = Float.parseFloat(bodySizeArrays[1]);
            float bodySizeWidth = Float.parseFloat(bodySizeArrays[0]);
            // Keeps the bodySize aspect ratio at the media width. On a 1080 px screen at 3 px per
            // dp the width is 1008, so bodySize 750:500 gives 1008 / 1.5 = 672 px.
            float bodySizeCovertMediaHeight = mediaWidth / (bodySizeWidth / bodySizeHeight);
            mediaHeight = bodySizeCovertMediaHeight;

            float tempTransparentMarginTop = Float.parseFloat(bean.getTransparentVideoContainer().getOverflow().getTop());
            float tempTransParentMarginBottom = Float.parseFloat(bean.getTransparentVideoContainer().getOverflow().getBottom());

            //为后台给出资源宽高/后台透明度边距的比得出转换比值割出透明度边距的视频上下的宽高像素值
            float transParentMarginTopInPixel = tempTransparentMarginTop / bodySizeHeight * bodySizeCovertMediaHeight;
            float transparentMarginBottomPixel = tempTransParentMarginBottom / bodySizeHeight * bodySizeCovertMediaHeight;

            transParentMarginTop = transParentMarginTopInPixel;
            transParentMarginBottom = transparentMarginBottomPixel;
        } catch (Exception e) {

        }

        //最外边
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mHolderBinding.itemAlphaVideoRootId.getLayoutParams();

        //透明边距超出上方12dp、下方17dp的部分用负的margin抵消
        int marginTop = DisplayUtil.dip2px(mHolderBinding.getRoot().getContext(), 12);
        int imageHeight = DisplayUtil.dip2px(mHolderBinding.getRoot().getContext(), 17);
        // Bottom space is 32 dp plus the bottom overflow. In the example this is ceil(96 + 33.6) =
        // 130.
        int marginBottom = (int) Math.ceil(DisplayUtil.dip2px(mHolderBinding.getRoot().getContext(), 32) + transParentMarginBottom);

        int calculateTransParentMarginTop = 0;
        int calculateTransParentMarginBottom = 0;

        // Only overflow beyond the 12 dp top gap pulls the card up. Here 67.2 - 36 becomes a top
        // margin of -31 after truncation, and smaller overflow leaves 0.
        if (transParentMarginTop > marginTop) {
            calculateTransParentMarginTop = (int) ((transParentMarginTop - marginTop) * -1);
        }

        // Bottom space beyond 17 dp becomes a negative margin, so the next item overlaps the
        // transparent tail. Here 130 - 51 gives -79.
        if (marginBottom > imageHeight) {
            calculateTransParentMarginBottom = (marginBottom - imageHeight) * -1;
        }

        layoutParams.topMargin = calculateTransParentMarginTop;
        layoutParams.bottomMargin = calculateTransParentMarginBottom;

        // The negative margins are added back so the visible card keeps its size while overlapping
        // its neighbours: 36 + 672 + 51 + 31 + 79 = 869.
        layoutParams.height = (int) (marginTop + mediaHeight + imageHeight + Math.abs(layoutParams.topMargin) + Math.abs(layoutParams.bottomMargin));
        mHolderBinding.itemAlphaVideoRootId.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams playVideoLayoutParams = (RelativeLayout.LayoutParams) mHolderBinding.blueAdapterPlayVideo.getLayoutParams();
        playVideoLayoutParams.width = width - DisplayUtil.dip2px(mHolderBinding.getRoot().getContext(), 24);
        // The player covers the video plus both transparent bands: 672 + 67.2 + 33.6, truncated to
        // 772 px.
        playVideoLayoutParams.height = (int) (mediaHeight + transParentMarginTop + transParentMarginBottom);
        // When top overflow exceeds the gap, the root was already pulled up, so the player starts
        // at 0. Otherwise it is pushed down so its transparent band ends at the gap.
        if (transParentMarginTop > marginTop) {
            playVideoLayoutParams.topMargin = 0;
        } else {
            playVideoLayoutParams.topMargin = (int) (marginTop - transParentMarginTop);
        }

        mHolderBinding.blueAdapterPlayVideo.setLayoutParams(playVideoLayoutParams);

        LinearLayout.LayoutParams playRecoverLayoutParams = (LinearLayout.LayoutParams) mHolderBinding.blueAdapterPlayerRecover.getLayoutParams();
        playRecoverLayoutParams.width = width;
        playRecoverLayoutParams.height = (int) (DisplayUtil.dip2px(mHolderBinding.getRoot().getContext(), 24) + mediaHeight);
        // The cover and the white background both start below the pulled-up strip, so they line up
        // with the visible frame.
        playRecoverLayoutParams.topMargin = Math.abs(calculateTransParentMarginTop);
        mHolderBinding.blueAdapterPlayerRecover.setLayoutParams(playRecoverLayoutParams);

        RelativeLayout.LayoutParams whiteBgLayoutParams = (RelativeLayout.LayoutParams) mHolderBinding.itemAlphaVideoWhiteBgId.getLayoutParams();
        whiteBgLayoutParams.width = width;
        whiteBgLayoutParams.height = (int) (mediaHeight + DisplayUtil.dip2px(mHolderBinding.getRoot().getContext(), 24));
        whiteBgLayoutParams.topMargin = Math.abs(calculateTransParentMarginTop);
        mHolderBinding.itemAlphaVideoWhiteBgId.setLayoutParams(whiteBgLayoutParams);

        mHolderBinding.itemAlphaVideoCloseId.setVisibility(View.GONE);

        //点击图片，交给外部处理播放
        mHolderBinding.itemAlphaVideoImgId.setOnClickListener(v -> {
           // The listener receives the player container and the cover, so the playback code can
           // attach into the first and manage the second.
           if (mIBindingItemClickListener != null) {
               mIBindingItemClickListener.onItemClicked(position, bean, mHolderBinding.blueAdapterPlayVideo, mHolderBinding.blueAdapterPlayerRecover);
           }
        });

        mHolderBinding.itemAlphaVideoCloseId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Set before the player work, so later binds show the call-to-action even if
                    // the release below throws.
                    isPlayed = true;
                    // Expects the container's first child to be a VideoGiftView. A missing or
                    // different child throws, and the catch skips the remaining steps.
                    VideoGiftView childAt = (VideoGiftView) mHolderBinding.blueAdapterPlayVideo.getChildAt(0);
                    childAt.setClickable(false);
                    childAt.releasePlayerController();

                    mHolderBinding.blueAdapterPlayerRecover.setVisibility(View.VISIBLE);

                    view.setVisibility(View.GONE);

                    View blueMediaHot = mHolderBinding.itemAlphaVideoShowClickId;
                    // A null tag shows nothing. Otherwise the text appears only when the tag is
                    // true.
                    if (blueMediaHot.getTag() != null) {
                        boolean show = (boolean) blueMediaHot.getTag();
                        if (show) {
                            blueMediaHot.setVisibility(View.VISIBLE);
                        }
                    }


                } catch (Exception e) {

                }
            }
        });

        // Hides itself before opening the link, so the text disappears after one tap.
        mHolderBinding.itemAlphaVideoShowClickId.setOnClickListener(linkUrl -> {
            linkUrl.setVisibility(View.GONE);

            if (bean.getTransparentVideoContainer() != null) {
                UrlUtil.decodeUrl(mHolderBinding.getRoot().getContext(), bean.getTransparentVideoContainer().getLink_url());
            }
        });

        NewsListNightUtils.setNavigationIdForNight(R.layout.item_alpha_video, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    /**
     * Fires the thumbnail's click in code, taking the same path as a user tap with the position
     * and item from the last bind.
     */
    public void performItemClickListener() {
        try {
            mHolderBinding.itemAlphaVideoImgId.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
