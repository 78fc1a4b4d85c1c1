/*
 * Hands Html an empty LevelListDrawable at once and fills it in when Glide delivers the picture.
 * The image is scaled to the text view's width, and the text is then re-set so the layout picks up
 * the new size.
 */
package com.soldemex.trafficsound.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Inline images of HTML text: each starts empty and is filled in, at the text's width, once
 * loaded; the text view is then redrawn.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Context context;

    public HtmlImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Level 0 has no drawable, so nothing is drawn until level 1 is added on load.
        final LevelListDrawable holder = new LevelListDrawable();
        Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Before the view is measured its width is 0, so the picture's own width is used
                // instead.
                int width = textView.getWidth() > 0 ? textView.getWidth() : resource.getIntrinsicWidth();
                // Keeps the aspect ratio with integer maths: a 540×300 picture in a 1080 px wide
                // view gets height 1080*300/540 = 600. A zero intrinsic width gives height 0
                // instead of dividing by zero.
                int height = resource.getIntrinsicWidth() == 0 ? 0
                        : width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                holder.addLevel(1, 1, resource);
                holder.setBounds(0, 0, width, height);
                holder.setLevel(1);
                // Re-setting the same text forces a fresh layout, so the span takes the new
                // bounds.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return holder;
    }
}
