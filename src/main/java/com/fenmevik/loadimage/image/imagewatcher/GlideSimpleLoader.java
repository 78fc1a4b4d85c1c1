/*
 * Adapts Glide to ImageWatcher.Loader. Each call builds a Glide request for the Uri, sized from an
 * ImagePreParam when one applies, and forwards the CustomTarget's start, ready and failed events
 * to the LoadCallback.
 */
package com.fenmevik.loadimage.image.imagewatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures of the ImageWatcher with Glide.
 */
public class GlideSimpleLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        // With no size known, the request loads without an override.
        load(context, uri, null, lc);
    }

    @Override
    public void load(Context context, Uri uri, ImagePreParam param, ImageWatcher.LoadCallback lc) {
        RequestBuilder<Drawable> request = Glide.with(context).load(uri);
        // Sizing applies only when everyGlide is set and both known sides are positive, which also
        // keeps the divisions below from dividing by zero.
        if (param != null && param.isEveryGlide() && param.getResourseWidth() > 0 && param.getResourseHeight() > 0) {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            // The smaller ratio fits the picture inside the screen: on a 1080x1920 screen, a
            // 2000x1000 picture gets 0.54 and becomes 1080x540, and a 500x250 picture is scaled up
            // by 2.16 to the same size.
            float scale = Math.min(screenWidth / (float) param.getResourseWidth(), screenHeight / (float) param.getResourseHeight());
            // Keeps each side at least 1px for very thin pictures.
            int width = Math.max(1, Math.round(param.getResourseWidth() * scale));
            int height = Math.max(1, Math.round(param.getResourseHeight() * scale));
            request = request.override(width, height);
        }
        request.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                lc.onResourceReady(resource);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                lc.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                lc.onLoadFailed(errorDrawable);
            }

            // Clearing is not forwarded, since LoadCallback has no matching method.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
