/*
 * Builds and fills one page of a ConvenientBanner carousel. createView makes a single
 * center-cropped ImageView and keeps it in the field, and UpdateUI loads the page URL into that
 * same view through Glide, so UpdateUI depends on createView having already run on this holder.
 */
package com.soldemex.trafficsound.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * One banner page: an image filling the page, loaded from its URL.
 */
public class BannerViewHolder implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
