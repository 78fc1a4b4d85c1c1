/*
 * Binds a news-flash card: a background and small logo chosen by the node's category type, and a
 * flipper that cycles through the node's content titles one line at a time. Category "17" gets a
 * configurable background image and its own text colours. Categories "17" and "7" also open a
 * NewsFlashDialog when the logo is tapped. The background image loads asynchronously, so the last
 * bound node is kept in a field and compared when the image arrives.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.NewsFlashDialog;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentKuaixunBinding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class KuaixunHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentKuaixunBinding> {

    private static final String TAG = "KuaixunHolder";

    /**
     * The parent's context, captured at construction and used to inflate each flipper line.
     */
    Context context;

    /**
     * The node most recently passed to onBindViewHolder; the Glide callback compares against it to
     * drop images meant for an earlier binding.
     */
    private NewBlueNewsColumnListEntity.DataBean.NodeListBean boundData;

    public KuaixunHolder(ViewGroup parent, @LayoutRes int viewType, IBindingItemClickListener itemListener, boolean isGray) {
        super(parent, viewType);
        context = parent.getContext();
        setBindingItemClickListener(itemListener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean data, int position) {
        boundData = data;
        boolean equals = TextUtils.equals(data.getCategoryType(), "17"); //17快讯 背景配置
        if (equals) {
            if (StringUtil.isNotEmpty(data.getBackground())) {

                GlideUtil.loadImageForSimpleTargetDrawable(mHolderBinding.getRoot().getContext(), data.getBackground(), new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // If the holder was recycled and rebound before the image arrived, this
                        // node is no longer the bound one, and the stale image is discarded.
                        if (boundData != data) {
                            return;
                        }
                        try {
                            // Clears the resource background before applying the loaded drawable;
                            // any error while applying it is ignored.
                            mHolderBinding.bgKuangId.setBackgroundResource(0);
                            mHolderBinding.bgKuangId.setBackground(resource);
                        } catch (Exception e) {
                        }
                    }
                });

            } else {
                // Without a background URL, the default framed background is used.
                mHolderBinding.bgKuangId.setBackgroundResource(R.drawable.theme_bg_white_kuang8);
            }

            mHolderBinding.skinViewId.setBackgroundResource(R.color.theme_f9e4cd_with_80f9e4cd);
        } else {

            mHolderBinding.bgKuangId.setBackgroundResource(R.drawable.theme_bg_white_kuang8);
            mHolderBinding.skinViewId.setBackgroundResource(R.color.theme_f0f0f0_with_c9cacc);
        }

        //刷新
        mHolderBinding.textFlipper.removeAllViews();

        String blue_kuaixun_small_logo = data.getSecondaryBackground();
        if (StringUtil.isNotEmpty(blue_kuaixun_small_logo)) {
            if (equals) {
                // For category "17" the logo is cleared before the load, so a recycled holder's
                // old logo isn't shown while the new one downloads. ic_kuaixun is passed to the
                // loader as the fallback image.
                mHolderBinding.logoId.setImageResource(0);
            }

            GlideUtil.loadImage(mHolderBinding.getRoot().getContext(), blue_kuaixun_small_logo, mHolderBinding.logoId
                    , R.mipmap.ic_kuaixun);
        } else {
            mHolderBinding.logoId.setImageResource(R.mipmap.ic_kuaixun);
        }


        if (equals || "7".equals(data.getCategoryType())) {
            // A new dialog is built on each bind for the current node. Other categories clear the
            // listener, so a recycled holder doesn't keep the previous node's dialog.
            NewsFlashDialog dialog = new NewsFlashDialog(mHolderBinding.logoId.getContext(), data);
            mHolderBinding.logoId.setOnClickListener(v -> dialog.show());
        } else {
            mHolderBinding.logoId.setOnClickListener(null);
        }


        Log.d(TAG, "onBindViewHolder: ");
        // Rebuilds the flipper after it was cleared above: one inflated line per content, titled
        // and coloured by category. Clicking a line reports the content's index in the list, not
        // the adapter position, through onBindViewClicked.
        for (int i = 0; i < data.getContents().size(); i++) {

            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = data.getContents().get(i);

            View item_quick_news_dynamic = LayoutInflater.from(context).inflate(R.layout.blue_item_content_kuaixun_text, null);
            CustomSkinTextView new_title = item_quick_news_dynamic.findViewById(R.id.tv_quick_news_title);

            NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_kuaixun_text, data.isCustomIsProhibit(), item_quick_news_dynamic);
            if (equals) {
                new_title.setSkinTextColorResource(R.color.crl_text_191F25);
            } else {

                new_title.setSkinTextColorResource(R.color.theme_first_textcolor_with_c9cacc);
            }

            // Copies the loop counter into an effectively final local so the lambda can capture
            // it.
            int index = i;
            new_title.setOnClickListener(v -> {
                onBindViewClicked(index, data);
            });

            new_title.setText(contentsBean.getTitle());
            mHolderBinding.textFlipper.addView(item_quick_news_dynamic);
            // This runs on each pass, so the last pass decides: one content stops flipping, and
            // two or more start it. With an empty content list the loop never runs, leaving the
            // flipper empty and its flipping state as the previous bind left it.
            if (data.getContents().size() == 1) {
                mHolderBinding.textFlipper.stopFlipping();
            } else {
                mHolderBinding.textFlipper.startFlipping();
            }

        }

        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_kuaixun, data.isCustomIsProhibit(), mHolderBinding.getRoot());

    }
}
