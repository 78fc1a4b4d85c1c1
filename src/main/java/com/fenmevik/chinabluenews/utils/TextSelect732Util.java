/*
 * Applies a selected or unselected text style to any number of TextViews: each gets the medium
 * typeface from OverallConfig and a color resource. A CustomSkinTextView receives the resource id
 * through setSkinTextColorResource, while other views get the color resolved by ContextCompat from
 * their own context. The three methods differ only in which color resource they use, and empty
 * varargs change nothing.
 */
package com.fenmevik.chinabluenews.utils;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.soldemex.trafficsound.R;

public class TextSelect732Util {

    public static void textSelected(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTypeface(OverallConfig.getInstance().getMedium());
            textView.setTypeface(OverallConfig.getInstance().getMedium());
            // Skin views take the resource id rather than a resolved color, so the skin view
            // applies the color itself.
            if (textView instanceof CustomSkinTextView) {
                ((CustomSkinTextView) textView).setSkinTextColorResource(R.color.text_732_color_selected);
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_732_color_selected));
            }
        }
    }

    public static void textUnselected(TextView... textViews) {
        for (TextView textView : textViews) {
            // Unselected text also keeps the medium typeface, so selection shows only through
            // color.
            textView.setTypeface(OverallConfig.getInstance().getMedium());
            if (textView instanceof CustomSkinTextView) {
                ((CustomSkinTextView) textView).setSkinTextColorResource(R.color.theme_abb3ba_with_c9cacc);
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.theme_abb3ba_with_c9cacc));
            }
        }
    }

    /**
     * Same styling as textSelected but with the node-list color resource.
     */
    public static void textSelectedForNodeList(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTypeface(OverallConfig.getInstance().getMedium());
            textView.setTypeface(OverallConfig.getInstance().getMedium());
            if (textView instanceof CustomSkinTextView) {
                ((CustomSkinTextView) textView).setSkinTextColorResource(R.color.color_ba9e83);
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_ba9e83));
            }
        }
    }
}
