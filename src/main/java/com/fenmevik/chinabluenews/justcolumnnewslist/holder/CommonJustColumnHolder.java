/*
 * Binds one column news content bean onto a recycled list row whose layout may lack any of the
 * views it fills. Each view is looked up from the row's root and, only if present, gets its text
 * and a visibility chosen from the bean. English items drop the source, the page-view count and
 * the tag, and empty strings hide their views. Titles are coloured by whether their pubId is in
 * the reading history. Tag colours come from the bean's colour string through tagColor, which
 * falls back to a theme colour, and the audio icon starts playback through PlayAudioUtils.
 */
package com.fenmevik.chinabluenews.justcolumnnewslist.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * Subclasses such as JustColumnBigPicHolder call this binding first and then add their own.
 */
public class CommonJustColumnHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ViewDataBinding> {

    public CommonJustColumnHolder(ViewGroup parent, int layoutId, IBindingItemClickListener clickListener) {
        super(parent, layoutId);
        setBindingItemClickListener(clickListener);
    }

    @Override
    public void onBindViewHolder(final NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bindBean, int adapterPosition) {
        super.onBindViewHolder(bindBean, adapterPosition);

        // Every lookup below searches from this root, so a view that the current layout lacks
        // yields null and its block is skipped.
        final View root = mHolderBinding.getRoot();

        if (root.findViewById(R.id.bottom_thin_lineId) != null) {
            root.findViewById(R.id.bottom_thin_lineId).setVisibility(bindBean.isHaveDisplayUnderline() ? View.VISIBLE : View.INVISIBLE);
        }
        if (root.findViewById(R.id.tv_item_source) != null) {
            TextView textItemSource = root.findViewById(R.id.tv_item_source);
            // Shown only when the source is non-empty and the item is not English. The text is set
            // even when the view is hidden, so a recycled row never keeps the previous item's
            // source.
            textItemSource.setVisibility(StringUtil.isNotEmpty(bindBean.getSource()) && (!bindBean.getIsEn()) ? View.VISIBLE : View.GONE);
            textItemSource.setText(bindBean.getSource());
        }
        if (root.findViewById(R.id.tv_item_clicked) != null) {
            TextView textItemClicked = root.findViewById(R.id.tv_item_clicked);
            // Same rule as the source, applied to the page-view string.
            textItemClicked.setVisibility(StringUtil.isNotEmpty(bindBean.getPv()) && (!bindBean.getIsEn()) ? View.VISIBLE : View.GONE);
            textItemClicked.setText(bindBean.getPv());
        }
        if (root.findViewById(R.id.tv_item_time) != null) {
            TextView textItemTime = root.findViewById(R.id.tv_item_time);
            textItemTime.setVisibility(StringUtil.isNotEmpty(bindBean.getListShowTime()) ? View.VISIBLE : View.GONE);
            textItemTime.setText(bindBean.getListShowTime());
        }
        if (root.findViewById(R.id.tv_item_comment_count) != null) {
            TextView textItemCommentCount = root.findViewById(R.id.tv_item_comment_count);
            textItemCommentCount.setVisibility(bindBean.isShowCommentCount() ? View.VISIBLE : View.GONE);
            textItemCommentCount.setText(bindBean.getCommentCountStr());
        }
        if (root.findViewById(R.id.tv_item_title) != null) {
            TextView textItemTitle = root.findViewById(R.id.tv_item_title);
            // INVISIBLE rather than GONE keeps the title's space in the layout when the title is
            // empty.
            textItemTitle.setVisibility(StringUtil.isNotEmpty(bindBean.getTitle()) ? View.VISIBLE : View.INVISIBLE);
            textItemTitle.setText(bindBean.getTitle());
            // A CustomSkinTextView picks its own colour from the history flag. A plain TextView
            // gets one fixed colour for read items and another for unread ones. Both are set on
            // every bind, so a recycled row never keeps an old colour.
            if (textItemTitle instanceof CustomSkinTextView){
                ((CustomSkinTextView)textItemTitle).setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(bindBean.getPubId()));
            }else if (NewsHistoryUtils.judgeIsInHistory(bindBean.getPubId())){
                textItemTitle.setTextColor(Color.parseColor("#999999"));
            }else {
                textItemTitle.setTextColor(Color.parseColor("#191F25"));
            }
        }
        if (root.findViewById(R.id.bottom_thin_lineId) != null) {
            // This runs after the underline check above, so its result is what the line finally
            // shows. The line is visible unless hiding is requested, and always visible for
            // English items: isHideBottomThinLine true with getIsEn false gives INVISIBLE.
            root.findViewById(R.id.bottom_thin_lineId).setVisibility(!bindBean.isHideBottomThinLine() || bindBean.getIsEn() ? View.VISIBLE : View.INVISIBLE);
        }
        if (root.findViewById(R.id.tv_item_tag) != null) {
            TextView tv_tag = root.findViewById(R.id.tv_item_tag);
            // With no tags the view is hidden. With tags, its colour comes from tagsColor when
            // that is non-empty, and from the theme colour resource otherwise.
            if (!TextUtils.isEmpty(bindBean.getTags())) {
                if (tv_tag instanceof CustomSkinTextView){
                    ((CustomSkinTextView)tv_tag).setCustomTextColor(
                            StringUtil.isNotEmpty(bindBean.getTagsColor()) ? tagColor(bindBean.getTagsColor()) : mHolderBinding.getRoot().getContext().getResources().getColor(R.color.theme_e9b20a_with_5a5c5f));
                }else {

                    if (!TextUtils.isEmpty(bindBean.getTagsColor())) {
                        // A string Color.parseColor cannot parse falls back to the theme colour,
                        // as does an empty tagsColor.
                        tv_tag.setTextColor(tagColor(bindBean.getTagsColor()));
                    } else {
                        tv_tag.setTextColor(mHolderBinding.getRoot().getContext().getResources().getColor(R.color.theme_e9b20a_with_5a5c5f));
                    }
                }
                tv_tag.setText(bindBean.getTags());
                tv_tag.setVisibility(View.VISIBLE);
            } else {
                tv_tag.setVisibility(View.GONE);
            }
        }

        // The audio icon is visible only when the bean has a content audio URL.
        ImageView imageView= root.findViewById(R.id.ic_audio_list);
        if(imageView!=null){
            if(bindBean.hasContentAudioUrl()){
                imageView.setVisibility(View.VISIBLE);
            }else{
                imageView.setVisibility(View.GONE);
            }
            // The listener is replaced on each bind, so it always plays the audio of the bean
            // currently bound. It is attached even when the icon is hidden.
            imageView.setOnClickListener(v -> PlayAudioUtils.playAudio(imageView,bindBean.getContentAudioUrl(),bindBean.getThumbnail(),bindBean.getPubId(),bindBean.getTitle(),bindBean.getNavId(),bindBean.getNewsType()));
        }

        // For English items the tag view is hidden again, which overrides the tag binding above.
        if (!bindBean.getIsEn()) {
            TagLayoutUtils.handlerJustTagLayout(itemView, bindBean);
        } else {
            if (root.findViewById(R.id.tv_item_tag) != null) {
                root.findViewById(R.id.tv_item_tag).setVisibility(View.GONE);
            }
        }


    }

    /**
     * Parses the colour string with Color.parseColor. A malformed value such as "#12" throws
     * IllegalArgumentException, and the theme colour is returned instead.
     */
    private int tagColor(String tagsColor) {
        try {
            return Color.parseColor(tagsColor);
        } catch (IllegalArgumentException e) {
            return mHolderBinding.getRoot().getContext().getResources().getColor(R.color.theme_e9b20a_with_5a5c5f);
        }
    }
}
