/*
 * Binds a recommendation news item like the base holder, but with two switches: a blueMedia flag
 * fixed at construction and the item's English flag. Together they decide whether source, time,
 * tags and the tag layout appear. It sets the binding variables and tag colour, then flushes the
 * bindings. After that it colours the title by read history and sets the click handler by view
 * type. The audio icon, tag layout and night mode come last. Only the five-argument constructor
 * can turn blueMedia on.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.TagLayoutUtils;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.LengthUtils;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendVideoBinding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class CommonBaseRecommendBindingHolder2 extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ViewDataBinding> {


    // 页面是否是蓝媒云的
    private boolean blueMedia = false;


    public CommonBaseRecommendBindingHolder2(ViewGroup parent, int layoutRes, IBindingItemClickListener listener,
                                             boolean gray) {
        super(parent, layoutRes);
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot(), gray);
    }

    public CommonBaseRecommendBindingHolder2(ViewGroup parent, int layoutRes, IBindingItemClickListener listener,
                                             boolean isBlueMedia,
                                             boolean gray) {
        super(parent, layoutRes);
        setBindingItemClickListener(listener);
        blueMedia = isBlueMedia;
        Utils.setGrayModel(mHolderBinding.getRoot(), gray);
    }


    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean dataBean, int position) {
        // The show time is cleared on the bean itself, so the change stays with the data and not
        // just with this view.
        if (blueMedia) {
            dataBean.setListShowTime("");
        }
        // 数字为绑定变量 id
        mHolderBinding.setVariable(4, dataBean);
        // Source shows only when LengthUtils accepts the source, and then for blueMedia pages or
        // non-English items; for example, an English item on an ordinary page gets false.
        if (LengthUtils.getShortSourceVisibile(dataBean.getSource())) {
            mHolderBinding.setVariable(16, blueMedia || (!blueMedia && !dataBean.getIsEn()));
        } else {
            mHolderBinding.setVariable(16, Boolean.valueOf(false));
        }
        boolean isShowTag = false;
        // English items never show the tag; otherwise the first tag's name decides, as in the base
        // holder.
        if (!dataBean.getIsEn() && dataBean.getNewsTags() != null && dataBean.getNewsTags().size() > 0) {
            String tagName = dataBean.getNewsTags().get(0).getTag();
            isShowTag = !TextUtils.isEmpty(tagName);
        }

        // 设置颜色
        try {
            // Same colour rule as the base holder; a malformed colour string or a missing tag view
            // throws into the empty catch and leaves the tag colour as it was.
            TextView tag = mHolderBinding.getRoot().findViewById(R.id.tv_item_tags);
            if (tag instanceof CustomSkinTextView) {
                ((CustomSkinTextView) tag).setCustomTextColor(StringUtil.isNotEmpty(dataBean.getTagsColor()) ? Color.parseColor(dataBean.getTagsColor()) : mHolderBinding.getRoot().getContext().getResources().getColor(R.color.theme_e9b20a_with_5a5c5f));

            } else {
                if(!TextUtils.isEmpty(dataBean.getTagsColor())) {
                    tag.setTextColor(Color.parseColor(dataBean.getTagsColor()));
                }else{
                    tag.setTextColor(mHolderBinding.getRoot().getContext().getResources().getColor(R.color.theme_e9b20a_with_5a5c5f));
                }
            }
        } catch (Exception e) {

        }

        mHolderBinding.setVariable(17, isShowTag);
        // Time is hidden on blueMedia pages whatever the bean held, and otherwise shown when the
        // time string is non-empty.
        mHolderBinding.setVariable(18, !blueMedia && !TextUtils.isEmpty(dataBean.getListShowTime()));
        mHolderBinding.setVariable(14, !dataBean.getIsEn() ? true : false);
        // Applies the variables now so the title colouring and later view changes work on views
        // already showing this item.
        mHolderBinding.executePendingBindings();

        View view = mHolderBinding.getRoot();
        // The title is cast straight to CustomSkinTextView, so every layout used with this holder
        // has to contain one with this id.
        CustomSkinTextView tvItemTitle = view.findViewById(com.tencent.tmfmini.sdk.R.id.tv_item_title);
        tvItemTitle.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(dataBean.getPubId()));

        // DISPLAY4 expects the video binding and passes its two player views on click. DISPLAY2
        // first fills up to three cover variables, so two pictures give two URLs and a blank
        // third. Like any type other than DISPLAY4, it then gets the plain click.
        if (dataBean.getViewType().equals("DISPLAY4")) {
            BlueItemContentRecommendVideoBinding videoBinding = (BlueItemContentRecommendVideoBinding) mHolderBinding;
            itemView.setOnClickListener(v -> {
                onBindViewClicked(position, dataBean, videoBinding.blueAdapterPlayVideo, videoBinding.blueAdapterPlayerRecover);
            });
        } else if (dataBean.getViewType().equals("DISPLAY2")) {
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
            itemView.setOnClickListener(v -> onBindViewClicked(position, dataBean));
        } else {
            itemView.setOnClickListener(v -> onBindViewClicked(position, dataBean));
        }

        ImageView ivAudioPlay = view.findViewById(R.id.ic_audio_list);
        if (ivAudioPlay != null) {

            // Unlike the base holder, the icon is hidden with GONE when there is no audio, and the
            // click listener is set either way.
            ivAudioPlay.setVisibility(dataBean.hasContentAudioUrl() ? View.VISIBLE : View.GONE);
            ivAudioPlay.setOnClickListener(v -> PlayAudioUtils.playAudio(ivAudioPlay, dataBean.getContentAudioUrl(), dataBean.getThumbnail(), dataBean.getPubId(), dataBean.getTitle(), dataBean.getNavId(), dataBean.getNewsType()));

        }


        if (!dataBean.getIsEn()) {
            TagLayoutUtils.handlerTagLayout(itemView, dataBean, View.GONE);
        }


        NewsListNightUtils.setNavigationIdForViewDataBinding(mHolderBinding, dataBean.isCustomIsProhibit());
    }


}
