/*
 * Binds one content item into whichever video or news layout its viewType inflated. Views that
 * only some layouts contain (play icons, title) are found by id and null-checked, then the play
 * icon is chosen from the item's icon value. Binding variables are set and clicks are wired per
 * the item's viewType string: DISPLAY4 and DISPLAY6 cast to their concrete bindings, DISPLAY2
 * fills up to three cover slots, and others get a plain item click. After flushing bindings it
 * applies night mode and switches title and subtitle for pure-image layout.
 * performItemClickListener lets callers simulate a tap on the play area.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewsVideoBinding;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendVideoBinding;
import com.tencent.tmfmini.sdk.R;
import com.xinlan.utilstools.StringUtil;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * 视频新闻条目，按 viewType 绑定不同布局的数据与点击事件
 */
public class VideoNewsItemBindingHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ViewDataBinding> {

    public VideoNewsItemBindingHolder(ViewGroup parent, int viewType, IBindingItemClickListener bindingItemClickListener, boolean isGrayModel) {
        super(parent, viewType);
        setBindingItemClickListener(bindingItemClickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGrayModel);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean entity, int position) {
        //本地配置处理开始
        View rootView = mHolderBinding.getRoot();
        // findViewById returns null when the inflated layout lacks an id, which is why each of
        // these views is checked before use below.
        TextView mTitle=rootView.findViewById(R.id.tv_item_title);
        TextView mSubtitle=rootView.findViewById(com.soldemex.trafficsound.R.id.tv_item_sub_title);
        ImageView mIvPlayIcon = rootView.findViewById(com.soldemex.trafficsound.R.id.iv_play_icon);
        ImageView mIvLargeImagePlayIcon = rootView.findViewById(com.soldemex.trafficsound.R.id.iv_large_image_play_icon);
        if (mIvPlayIcon != null) {
            if (entity.hasVideoPath()) {
                mIvPlayIcon.setVisibility(View.VISIBLE);
                if (mIvLargeImagePlayIcon!=null){
                    // The large-image play icon's width is zeroed whether or not the item has a
                    // video.
                    mIvLargeImagePlayIcon.getLayoutParams().width=0;
                }
                // Icon source by value: empty uses the bundled ic_tofu_play mipmap, and a value
                // containing "http" is loaded by Glide. Anything else is parsed as a drawable
                // resource id; non-numeric or unknown values throw, the error is ignored, and the
                // previous background stays.
                if (TextUtils.isEmpty(entity.getIconUrl())) {
                    mIvPlayIcon.setBackground(mIvPlayIcon.getContext().getResources().getDrawable(com.soldemex.trafficsound.R.mipmap.ic_tofu_play));
                } else{
                    if (entity.getIconUrl().contains("http")) {
                        GlideUtil.loadImage(mIvPlayIcon.getContext(), entity.getIconUrl(), mIvPlayIcon);
                    }else {
                        try {
                            mIvPlayIcon.setBackground(mIvPlayIcon.getContext().getResources().getDrawable(Integer.valueOf(entity.getIconUrl())));
                        } catch (Exception e) {

                        }
                    }
                }
            } else {
                mIvPlayIcon.setVisibility(View.GONE);
                if (mIvLargeImagePlayIcon!=null){
                    mIvLargeImagePlayIcon.getLayoutParams().width=0;
                }
            }
        }

        // instanceof already excludes null. The title takes its history color when the item's
        // pubId is found in reading history.
        if (mTitle != null && mTitle instanceof CustomSkinTextView) {
            ((CustomSkinTextView) mTitle).setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(entity.getPubId()));
        }
        //本地配置处理结束
        mHolderBinding.setVariable(4, entity);
        mHolderBinding.setVariable(3, entity.getThumbnail());
        // viewType must be non-null here, since equals is called on it. The casts below rely on
        // the layout inflated for that viewType having the matching binding class; otherwise they
        // throw ClassCastException.
        if (entity.getViewType().equals("DISPLAY4")) {
            BlueItemContentRecommendVideoBinding binding = (BlueItemContentRecommendVideoBinding) mHolderBinding;
            itemView.setOnClickListener(v -> onBindViewClicked(position, entity, binding.blueAdapterPlayVideo, binding.blueAdapterPlayerRecover));
        } else if (entity.getViewType().equals("DISPLAY6")) {
            BlueItemContentNewsVideoBinding binding = (BlueItemContentNewsVideoBinding) mHolderBinding;
            // DISPLAY6 splits clicks: the play area passes the video views to the click handler,
            // while the rest of the item sends a plain click.
            binding.playVideoClickId.setOnClickListener(v -> onBindViewClicked(position, entity, binding.blueAdapterPlayVideo, binding.ivLargeImageroot));
            binding.itemVideoClickId.setOnClickListener(v -> onBindViewClicked(position, entity));
        } else if (entity.getViewType().equals("DISPLAY2")) {
            /****************多图展示DISPLAY2**************/
            if (entity.getCoverPic() != null && entity.getCoverPic().size() > 0) {
                // Fills up to three cover slots, blanking the rest so recycled holders don't show
                // stale images. For example, two pictures fill the first two slots and set the
                // third to "".
                int picCount = entity.getCoverPic().size();
                if (picCount >= 1) {
                    mHolderBinding.setVariable(6, entity.getCoverPic().get(0));
                } else {
                    mHolderBinding.setVariable(6, "");
                    mHolderBinding.setVariable(7, "");
                    mHolderBinding.setVariable(8, "");
                }
                if (picCount >= 2) {
                    mHolderBinding.setVariable(7, entity.getCoverPic().get(1));
                } else {
                    mHolderBinding.setVariable(7, "");
                    mHolderBinding.setVariable(8, "");
                }
                if (picCount >= 3) {
                    mHolderBinding.setVariable(8, entity.getCoverPic().get(2));
                } else {
                    mHolderBinding.setVariable(8, "");
                }
            } else {
                mHolderBinding.setVariable(6, "");
                mHolderBinding.setVariable(7, "");
                mHolderBinding.setVariable(8, "");
            }
            itemView.setOnClickListener(v -> onBindViewClicked(position, entity));
        } else {
            itemView.setOnClickListener(v -> onBindViewClicked(position, entity));
        }
        // Applies pending binding values immediately, so the night-mode and visibility changes
        // below act on the bound views rather than being overridden by a later binding pass.
        mHolderBinding.executePendingBindings();

        //兼容夜间模式
        NewsListNightUtils.setNavigationIdForViewDataBinding(mHolderBinding, entity.isCustomIsProhibit());


        //不是纯图模式，不显示副标题
        if (entity.isOpenPureImageLayout(mHolderBinding.getRoot().getContext())) {
            // mTitle and mSubtitle are used without null checks here, so every layout bound by
            // this holder must contain both ids. In pure-image mode the subtitle shows only when
            // non-empty; otherwise the title shows and the subtitle is hidden.
            mTitle.setVisibility(View.GONE);
            mSubtitle.setVisibility(StringUtil.isNotEmpty(entity.getSubTitle())?View.VISIBLE:View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mSubtitle.setVisibility(View.GONE);
        }
    }


    /**
     * 模拟点击视频播放区域
     */
    public void performItemClickListener() {
        // Clicks play_videoClickId only when the current layout contains it, otherwise nothing
        // happens. Exceptions are printed, not rethrown.
        try {
            if (mHolderBinding != null && mHolderBinding.getRoot() != null && mHolderBinding.getRoot().findViewById(com.soldemex.trafficsound.R.id.play_videoClickId) != null) {
                mHolderBinding.getRoot().findViewById(com.soldemex.trafficsound.R.id.play_videoClickId).performClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
