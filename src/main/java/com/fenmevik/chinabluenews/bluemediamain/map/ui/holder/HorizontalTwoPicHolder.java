/*
 * Binds one news item into a row with a title, up to two cover images, source, tag, view, time and
 * comment labels, and an audio button. The constructor wires the click listener, turns off title
 * long-press and applies grey mode once per holder. onBindViewHolder runs for every item the
 * holder is reused for, so each view it sets is overwritten on rebind. A row tap forwards position
 * and item to onBindViewClicked, and an audio-icon tap hands the item's audio URL, thumbnail and
 * ids to PlayAudioUtils. Night display is applied last, keyed by this layout id and the item's
 * prohibit flag.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.TagLayoutUtils;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.ItemHorizontalTwoPicBinding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class HorizontalTwoPicHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ItemHorizontalTwoPicBinding> {

    public HorizontalTwoPicHolder(ViewGroup parent, @LayoutRes int layoutId, IBindingItemClickListener mIBindingItemClickListener, boolean isGray) {
        super(parent, layoutId);
        setBindingItemClickListener(mIBindingItemClickListener);
        // Set once here, so the setting stays in place when the holder is rebound to other items.
        mHolderBinding.bannerItemTitle.setLongClickable(false);
        // Grey mode is fixed at construction and is not applied again in onBindViewHolder.
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean, int position) {
        super.onBindViewHolder(contentsBean, position);

        mHolderBinding.bannerItemTitle.setText(contentsBean.getTitle());

        // Passes the item to the layout's data-binding variable with id 4, so layout expressions
        // can read it next to the explicit setters here.
        mHolderBinding.setVariable(4, contentsBean);
        // The history lookup by pubId runs on every bind, so the title color follows read state
        // each time the row is rebound.
        mHolderBinding.bannerItemTitle.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(contentsBean.getPubId()));

        // The lambda captures this bind's position and item, and each bind replaces the previous
        // listener.
        mHolderBinding.getRoot().setOnClickListener(v -> {
            this.onBindViewClicked(position, contentsBean);
        });
        // A null list skips both image views. Only a non-null list, even an empty one, sets them.
        if (contentsBean.getCoverPic() != null) {
            int picSize = contentsBean.getCoverPic().size();
            // With exactly one picture only the left image is loaded. The right view is reset to
            // the placeholder in this branch.
            if (picSize == 1) {
                GlideUtil.loadImage(mHolderBinding.getRoot().getContext(), contentsBean.getCoverPic().get(0), mHolderBinding.imgItemLeft);
                mHolderBinding.imgItemRight.setImageResource(R.drawable.loading);
            } else if (picSize > 1) {
                GlideUtil.loadImage(mHolderBinding.getRoot().getContext(), contentsBean.getCoverPic().get(0), mHolderBinding.imgItemLeft);
                GlideUtil.loadImage(mHolderBinding.getRoot().getContext(), contentsBean.getCoverPic().get(1), mHolderBinding.imgItemRight);
            } else {
                mHolderBinding.imgItemRight.setImageResource(R.drawable.loading);
                mHolderBinding.imgItemLeft.setImageResource(R.drawable.loading);
            }
        }

        mHolderBinding.tagSourceId.setText(contentsBean.getSource());
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. The catch
        // then leaves the tag's text set but its color unchanged.
        try {
            mHolderBinding.tvItemTag.setText(contentsBean.getTags());
            int bgColor = 0;
            // A non-empty tagsColor must be in a form parseColor accepts, such as "#RRGGBB". An
            // empty one falls back to the theme color resource.
            if (StringUtil.isNotEmpty(contentsBean.getTagsColor())) {
                bgColor = Color.parseColor(contentsBean.getTagsColor());
            } else {
                bgColor = mHolderBinding.getRoot().getContext().getResources().getColor(R.color.theme_e9b20a_with_5a5c5f);
            }
            mHolderBinding.tvItemTag.setCustomTextColor(bgColor);
        } catch (Exception e) {
        }
        mHolderBinding.tagPvId.setText(contentsBean.getPv());
        mHolderBinding.tagListshowtimeId.setText(contentsBean.getListShowTime());
        mHolderBinding.tagCommentCountId.setText(contentsBean.getCommentCountStr());

        // Runs after every label above has been filled, and receives both the binding and the
        // item.
        TagLayoutUtils.handlerTwoPicTagLayout(mHolderBinding, contentsBean);

        // INVISIBLE keeps the icon's space, so rows with and without audio keep the same layout.
        mHolderBinding.icAudioList.setVisibility(contentsBean.hasContentAudioUrl() ? View.VISIBLE : View.INVISIBLE);
        // The item's values are read when the icon is tapped, not when the row is bound.
        mHolderBinding.icAudioList.setOnClickListener((v) -> {
            PlayAudioUtils.playAudio(mHolderBinding.icAudioList,
                    contentsBean.getContentAudioUrl(),
                    contentsBean.getThumbnail(),
                    contentsBean.getPubId(),
                    contentsBean.getTitle(),
                    contentsBean.getNavId(),
                    contentsBean.getNewsType());
        });
        // Runs after all other setup on each bind.
        NewsListNightUtils.setNavigationIdForNightDisplayType(R.layout.item_horizontal_two_pic, contentsBean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
