/*
 * Binds one recommendation news item onto whichever data-binding layout the holder was created
 * with. Because of that, most views are looked up by id and handled only when the layout contains
 * them. It first adjusts views directly: tag row, play icon, read-state title colour and tag
 * colour. It then sets the binding variables and chooses the click handler by view type. Finally
 * it flushes the bindings before the tag layout, night mode and the pure-image bottom row are
 * applied on top.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.TagLayoutUtils;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendVideoBinding;
import com.tencent.tmfmini.sdk.R;
import com.xinlan.utilstools.StringUtil;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class CommonBaseRecommendBindingHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ViewDataBinding> {


    public CommonBaseRecommendBindingHolder(ViewGroup parent, int layoutRes, IBindingItemClickListener listener, boolean gray) {
        super(parent, layoutRes);
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot(), gray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean dataBean, int position) {

        View view = mHolderBinding.getRoot();

        TextView tvItemTitle = view.findViewById(R.id.tv_item_title);
        CardView iv_large_imageroot = view.findViewById(com.soldemex.trafficsound.R.id.iv_large_imageroot);
        ViewGroup llTag = view.findViewById(com.soldemex.trafficsound.R.id.ll_tag);

        // 超大图针对标签做的特殊处理
        if (iv_large_imageroot != null) {
            // In this branch ll_tag is expected to exist whenever the large-image container does,
            // and visibility follows the item's own show-tag flag.
            if (dataBean.isShowTag()) {
                llTag.setVisibility(View.VISIBLE);
            } else {
                llTag.setVisibility(View.GONE);
            }
        }


        ImageView ivPlayIcon = view.findViewById(com.soldemex.trafficsound.R.id.iv_play_icon);
        if (ivPlayIcon != null) {
            // For video items the play icon shows either a server-supplied icon or, when that URL
            // is empty, a bundled drawable as background; each branch clears the other source so a
            // recycled view does not show both.
            if (dataBean.videoNews()) {
                ivPlayIcon.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(dataBean.getIconUrl())) {
                    ivPlayIcon.setImageDrawable(null);
                    ivPlayIcon.setBackground(ivPlayIcon.getContext().getResources().getDrawable(com.soldemex.trafficsound.R.mipmap.ic_tofu_play));
                } else {
                    ivPlayIcon.setBackground(null);
                    GlideUtil.loadImage(ivPlayIcon.getContext(), dataBean.getIconUrl(), ivPlayIcon);
                }
            } else {
                ivPlayIcon.setVisibility(View.GONE);
            }
        }

        if (tvItemTitle != null) {
            // A skinnable title picks its own read colour from the history flag; a plain TextView
            // turns grey when the item's pubId is in the read history and black otherwise.
            if (tvItemTitle instanceof CustomSkinTextView) {
                ((CustomSkinTextView) tvItemTitle).setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(dataBean.getPubId()));
            } else {
                if (NewsHistoryUtils.judgeIsInHistory(dataBean.getPubId())) {
                    tvItemTitle.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvItemTitle.setTextColor(Color.parseColor("#000000"));
                }
            }
        }

        // Tag colour comes from the item's colour string when present, else from the theme colour.
        // Any exception, for example Color.parseColor rejecting a malformed string or the tag view
        // missing from this layout, is caught and the tag colour stays as it was.
        try {
            TextView tv_item_tags = mHolderBinding.getRoot().findViewById(com.soldemex.trafficsound.R.id.tv_item_tags);
            int tagColor;
            if (StringUtil.isNotEmpty(dataBean.getTagsColor())) {
                tagColor = Color.parseColor(dataBean.getTagsColor());
            } else {
                tagColor = mHolderBinding.getRoot().getContext().getColor(com.soldemex.trafficsound.R.color.theme_e9b20a_with_5a5c5f);
            }

            if (tv_item_tags instanceof CustomSkinTextView) {
                ((CustomSkinTextView) tv_item_tags).setCustomTextColor(tagColor);
            } else {
                tv_item_tags.setTextColor(tagColor);
            }
        } catch (Exception e) {

        }


        // 设置数据（数字为绑定变量 id）
        mHolderBinding.setVariable(4, dataBean);
        mHolderBinding.setVariable(3, dataBean.getThumbnail());
        mHolderBinding.setVariable(16, !TextUtils.isEmpty(dataBean.getSource()));
        boolean isShowTag = false;
        // The tag flag is true only when the first entry of newsTags has a non-empty name; later
        // tags are not looked at.
        if (dataBean.getNewsTags() != null && dataBean.getNewsTags().size() > 0) {
            String tagName = dataBean.getNewsTags().get(0).getTag();
            isShowTag = !TextUtils.isEmpty(tagName);
        }
        mHolderBinding.setVariable(17, isShowTag);
        mHolderBinding.setVariable(18, !TextUtils.isEmpty(dataBean.getListShowTime()));

        // 视频点击 多了一项判断
        if (dataBean.getViewType().equals("DISPLAY4")) {
            // DISPLAY4 items are expected to use the video layout, and their click hands the two
            // player views along with the item.
            BlueItemContentRecommendVideoBinding videoBinding = (BlueItemContentRecommendVideoBinding) mHolderBinding;
            itemView.setOnClickListener(v -> {
                onBindViewClicked(position, dataBean, videoBinding.blueAdapterPlayVideo, videoBinding.blueAdapterPlayerRecover);
            });
        }
        if (dataBean.getViewType().equals("DISPLAY2")) {
            // Fills up to three cover picture variables and blanks the missing ones; for example
            // two pictures give the first two URLs and an empty third. With a null or empty list
            // none of the three variables is touched here.
            if (dataBean.getCoverPic() != null && dataBean.getCoverPic().size() > 0) {
                int size = dataBean.getCoverPic().size();
                if (size >= 1) {
                    mHolderBinding.setVariable(6, dataBean.getCoverPic().get(0));
                } else {
                    mHolderBinding.setVariable(6, "");
                    mHolderBinding.setVariable(7, "");
                    mHolderBinding.setVariable(8, "");
                }
                if (size >= 2) {
                    mHolderBinding.setVariable(7, dataBean.getCoverPic().get(1));
                } else {
                    mHolderBinding.setVariable(7, "");
                    mHolderBinding.setVariable(8, "");
                }
                if (size >= 3) {
                    mHolderBinding.setVariable(8, dataBean.getCoverPic().get(2));
                } else {
                    mHolderBinding.setVariable(8, "");
                }
            }
        }




        ImageView ivAudioPlay = view.findViewById(com.soldemex.trafficsound.R.id.ic_audio_list);
        if (ivAudioPlay != null) {
            // The audio icon and its click handler are set only for items with audio; for other
            // items the icon is left as the layout or earlier binds left it.
            if (dataBean.hasContentAudioUrl()) {
                ivAudioPlay.setVisibility(dataBean.hasContentAudioUrl() ? View.VISIBLE : View.INVISIBLE);
                ivAudioPlay.setOnClickListener(v -> PlayAudioUtils.playAudio(ivAudioPlay, dataBean.getContentAudioUrl(), dataBean.getThumbnail(), dataBean.getPubId(), dataBean.getTitle(), dataBean.getNavId(), dataBean.getNewsType()));
            }

        }

        //全局点击事件
        if (!dataBean.getViewType().equals("DISPLAY4")) {
            // DISPLAY4 already received its own click handler above, so only other view types get
            // the plain click here.
            itemView.setOnClickListener(v -> onBindViewClicked(position, dataBean));
        }

        // 渲染新闻子view
        mHolderBinding.executePendingBindings();

        // executePendingBindings above applies the variables now rather than on the next frame, so
        // the tag layout and night-mode calls adjust views that already show this item.
        TagLayoutUtils.handlerTagLayout(itemView, dataBean, View.GONE);

        // 渲染夜间模式
        NewsListNightUtils.setNavigationIdForViewDataBinding(mHolderBinding, dataBean.isCustomIsProhibit());

        View bottomDataView = mHolderBinding.getRoot().findViewById(com.soldemex.trafficsound.R.id.bottom_data);
        // Only layouts with a bottom data row reach here, and the subtitle views are expected to
        // exist whenever bottom_data does. In pure-image mode the row is hidden, the subtitle
        // shows when non-empty and the subtitle item always shows. Otherwise the row is shown and
        // both subtitle views are hidden.
        if (bottomDataView != null) {
            View tvItemSubTitle = mHolderBinding.getRoot().findViewById(com.soldemex.trafficsound.R.id.tv_item_sub_title);
            View tvItemSubTitleItem = mHolderBinding.getRoot().findViewById(com.soldemex.trafficsound.R.id.tv_item_sub_title_item);

            if (dataBean.isOpenPureImageLayout(mHolderBinding.getRoot().getContext())) {
                bottomDataView.setVisibility(View.GONE);

                tvItemSubTitle.setVisibility(StringUtil.isNotEmpty(dataBean.getSubTitle()) ? View.VISIBLE : View.GONE);
                tvItemSubTitleItem.setVisibility(View.VISIBLE);
            } else {
                bottomDataView.setVisibility(View.VISIBLE);
                tvItemSubTitle.setVisibility(View.GONE);
                tvItemSubTitleItem.setVisibility(View.GONE);
            }


        }
    }


}
