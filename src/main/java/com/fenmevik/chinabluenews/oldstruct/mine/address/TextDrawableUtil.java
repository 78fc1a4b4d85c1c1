/*
 * A static helper that loads a drawable resource, sizes it, and places it on a TextView as a
 * compound drawable.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Puts a drawable on one side of a TextView ("left", "top", "right" or "bottom"); any other
 * position removes the drawables.
 */
public class TextDrawableUtil {

    public static void setTextViewDrawPos(Context context, TextView textView, int drawableRes, String position, int padding) {
        if (textView == null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size first. Without this the bounds stay empty and nothing is drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // position must not be null, because a switch on a null String throws
        // NullPointerException. Matching is exact and case-sensitive, so "Left" falls through to
        // default.
        switch (position) {
            case "left":
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
            case "top":
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case "right":
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case "bottom":
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                textView.setCompoundDrawables(null, null, null, null);
                break;
        }
        // The padding is in pixels, and it is applied even when default has cleared the drawables.
        textView.setCompoundDrawablePadding(padding);
    }
}
