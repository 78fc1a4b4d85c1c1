/*
 * Static data binding adapters that let layout XML attributes load images, set text and colors,
 * configure RecyclerViews and decide whether list headers show. The image adapters mostly fall
 * back to a placeholder resource on an empty URL and otherwise hand the URL to GlideUtil. The
 * header adapter combines a column node's look types, its previous look type and flags with
 * whether the view sits inside MainActivity, which is found by resolving the view's context to its
 * Activity. No state is kept between calls; each adapter works only on the view and value it is
 * given.
 */
package com.fenmevik.chinabluenews.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.SpaceItemDecoration;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.detail.BlueMediaPlusChannelNewsActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.loadimage.image.GlideUtil;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import skin.support.app.CustomSkinSupport;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

public class DataBindingAdapter {

    @BindingAdapter({"bind:imageUrl"})
    public static void imageLoader(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(GlideUtil.placeholderImageView);
        } else {
            GlideUtil.loadImage(imageView.getContext(), imageUrl, imageView);
        }
    }

    /**
     * Accepts either a web URL or a drawable resource id written as decimal text, so a value like
     * "123" is set as resource 123; an empty value shows the "more" icon.
     */
    @BindingAdapter({"bind:iconSrc"})
    public static void imageLoader1(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(R.mipmap.img_item_more);
        } else {
            // The "http" prefix test also matches "https" URLs; the "more" icon doubles as Glide's
            // placeholder here.
            if (imageUrl.startsWith("http")) {
                GlideUtil.loadImage(imageView.getContext(), imageUrl, imageView, R.mipmap.img_item_more);
            } else {
                // Anything that fails in this branch, such as non-numeric text throwing
                // NumberFormatException, falls back to the same "more" icon.
                try {
                    imageView.setImageResource(Integer.parseInt(imageUrl));
                } catch (Exception e) {
                    imageView.setImageResource(R.mipmap.img_item_more);
                }
            }
        }
    }

    @BindingAdapter({"bind:roundImageUrl"})
    public static void roundImageLoader(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(GlideUtil.placeholderImageView);
        } else {
            GlideUtil.loadRoundImage(imageView.getContext(), imageUrl, imageView);
        }
    }

    /**
     * Unlike the sibling adapters, there is no empty check, so a null or empty URL goes straight
     * to GlideUtil.
     */
    @BindingAdapter({"bind:circleImageUrl"})
    public static void imageLoaderCircle(ImageView imageView, String imageUrl) {
        GlideUtil.loadCircleImage(imageView.getContext(), imageUrl, imageView);
    }

    @BindingAdapter({"bind:circleImageUrlWithoutCache"})
    public static void imageLoaderCircleWithOutCache(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(GlideUtil.placeholderImageView);
        } else {
            GlideUtil.loadCircleImageWithoutCache(imageView.getContext(), imageUrl, imageView);
        }
    }

    @BindingAdapter("bind:imageCenterCrop")
    public static void imageLoaderCenterCrop(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(GlideUtil.placeholderImageView);
        } else {
            GlideUtil.loadImage(imageView.getContext(), imageUrl, imageView);
        }
    }

    @BindingAdapter("bind:expand_text")
    public static void expandTextLoader(ExpandableTextView expandableTextView, String text) {
        if (text != null) {
            expandableTextView.setText(text);
        }
    }

    @BindingAdapter("bind:imageWithSixteenNine")
    public static void imageLoaderWithSixteenNine(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(GlideUtil.placeholderImageView);
        } else {
            GlideUtil.loadImage(imageView.getContext(), imageUrl, imageView);

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Width is nine twentieths of the screen width, divided first: a 1080 px screen gives
            // 1080 / 20 * 9 = 486, and the height becomes 486 * 9 / 16 = 273.
            layoutParams.width = NewsApplication.getScreenWidth() / 20 * 9;
            // 高度按照16:9来适配
            layoutParams.height = layoutParams.width * 9 / 16;
            // A screen narrower than 20 px makes the width 0, in which case the params are left
            // unapplied.
            if (layoutParams.width != 0) {
                imageView.setLayoutParams(layoutParams);
            }
        }
    }

    @BindingAdapter("bind:adapter")
    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter("bind:linearLayoutManager")
    public static void setLinearLayoutManager(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager) {
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * A new GridLayoutManager is built every time this binding runs, replacing whatever layout
     * manager was set before.
     */
    @BindingAdapter("bind:gridLayoutManager")
    public static void setGridLayoutManager(RecyclerView recyclerView, int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @BindingAdapter("bind:spaceItemDecoration")
    public static void setSpaceItemDecoration(RecyclerView recyclerView, SpaceItemDecoration spaceItemDecoration) {
        // Each call replaces any spacing decoration added before with the new one.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            // Walking from the last index down keeps the indices of decorations not yet checked
            // unchanged after each removal.
            if (recyclerView.getItemDecorationAt(i) instanceof SpaceItemDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        recyclerView.addItemDecoration(spaceItemDecoration);
    }

    /**
     * 设置文本颜色
     */
    @BindingAdapter({"bind:setTextColor"})
    public static void setTextColor(TextView view, String textColor) {
        // Color.parseColor throws on a malformed string; the catch swallows it and leaves the
        // current color as it was.
        try {
            if (view instanceof CustomSkinTextView) {
                // For skin-aware text views an empty color is passed on as 0, while plain
                // TextViews fall back to the theme color below.
                int color = StringUtil.isNotEmpty(textColor) ? Color.parseColor(textColor) : 0;
                ((CustomSkinTextView) view).setCustomTextColor(color);
            } else {
                if (StringUtil.isEmpty(textColor)) {
                    view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_131415_with_c9cacc));
                } else {
                    view.setTextColor(Color.parseColor(textColor));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置是否禁止换肤
     */
    @BindingAdapter({"bind:setProhibitSkin"})
    public static void setProhibitSkin(View view, boolean isProhibitSkin) {
        // Views that do not implement CustomSkinSupport ignore the flag.
        if (view instanceof CustomSkinSupport) {
            ((CustomSkinSupport) view).setIsProhibitSkin(isProhibitSkin);
        }
    }

    /**
     * 设置列表头部是否显示
     */
    @BindingAdapter({"bind:setShowHeader"})
    public static void setShowHeader(View view, NewBlueNewsColumnListEntity.DataBean.NodeListBean bean) {
        // Rules are checked in order and the first match wins: a null bean shows the header, a
        // previous look type of "999" hides it, and a "999" node that is a source subject shows
        // it.
        if (view == null) {
            return;
        }

        if (bean == null) {
            view.setVisibility(View.VISIBLE);
            return;
        }

        if (StringUtil.isNotEmpty(bean.getPreviousLookType())
                && TextUtils.equals(bean.getPreviousLookType(), "999")) {
            view.setVisibility(View.GONE);
            return;
        }

        if (TextUtils.equals(bean.getLookType(), "999")
                && bean.isSourceSubject()) {
            view.setVisibility(View.VISIBLE);
            return;
        }

        // Inside MainActivity: when showHeader is empty or the look type is not a header type,
        // only isCustomShowMore decides; otherwise showHeader must also be "1". Example: lookType
        // "3", showHeader "0", isCustomShowMore true gives GONE, while lookType "5" with the same
        // values gives VISIBLE.
        if (isMainActivity(view.getContext())) {
            if (!StringUtil.isNotEmpty(bean.getShowHeader())
                    || !isShowHeaderLookType(bean)) {
                view.setVisibility(bean.isCustomShowMore() ? View.VISIBLE : View.GONE);
                return;
            }

            view.setVisibility(bean.isCustomShowMore()
                    && TextUtils.equals("1", bean.getShowHeader())
                    ? View.VISIBLE : View.GONE);
        } else {
            // Outside MainActivity only these five look types are handled; for any other look type
            // the visibility is left as it was, so a recycled view keeps its previous state.
            if (TextUtils.equals(bean.getLookType(), "8")
                    || TextUtils.equals(bean.getLookType(), "16")
                    || TextUtils.equals(bean.getLookType(), "12")
                    || TextUtils.equals(bean.getLookType(), "10")
                    || TextUtils.equals(bean.getLookType(), "3")) {
                if (bean.isSourceSubject()) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    if (!isMainActivity(view.getContext())) {
                        view.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * ViewUtils.findActivity resolves the context to its Activity; a null result gives false.
     */
    public static boolean isMainActivity(Context context) {
        Activity activity = ViewUtils.findActivity(context);
        if (activity != null && activity instanceof MainActivity) {
            return true;
        }

        return false;
    }

    public static boolean isBlueMediaPlusChannelNewsActivity(Context context) {
        Activity activity = ViewUtils.findActivity(context);
        if (activity != null && activity instanceof BlueMediaPlusChannelNewsActivity) {
            return true;
        }

        return false;
    }

    /**
     * 是否是显示更多栏目头部的类型
     */
    public static boolean isShowHeaderLookType(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean) {
        // True when either the look type or the origin look type is one of the six header types; a
        // null bean gives false.
        return bean != null && (TextUtils.equals(bean.getLookType(), "3")
                || TextUtils.equals(bean.getLookType(), "6")
                || TextUtils.equals(bean.getLookType(), "8")
                || TextUtils.equals(bean.getLookType(), "7")
                || TextUtils.equals(bean.getLookType(), "32")
                || TextUtils.equals(bean.getLookType(), "33")
                || TextUtils.equals(bean.getOriginLookType(), "3")
                || TextUtils.equals(bean.getOriginLookType(), "6")
                || TextUtils.equals(bean.getOriginLookType(), "8")
                || TextUtils.equals(bean.getOriginLookType(), "7")
                || TextUtils.equals(bean.getOriginLookType(), "32")
                || TextUtils.equals(bean.getOriginLookType(), "33"));
    }
}
