/*
 * Switches a tab icon between two URLs as the selection changes. setImageUrls replaces the list
 * and forces a reload, and setSelected picks the URL for the new state. show loads through
 * GlideUtil only when the chosen URL differs from the last one it loaded.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenmevik.loadimage.image.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab picture with two web images: the first while selected, the second otherwise (the
 * selected one falls back to the second when empty).
 */
public class ToggleNetImageView extends AppCompatImageView {

    private final List<String> mUrls = new ArrayList<>();
    private String mShownUrl;

    public ToggleNetImageView(Context context) {
        super(context);
    }

    public ToggleNetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleNetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * urls: [selected image, normal image].
     */
    public void setImageUrls(List<String> urls) {
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        // Clearing the last URL makes show load again even when the new list picks the same
        // address.
        mShownUrl = null;
        show();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        show();
    }

    private void show() {
        if (mUrls == null || mUrls.isEmpty()) {
            return;
        }
        String selectedUrl = mUrls.get(0);
        // With a single URL, that one serves both states.
        String normalUrl = mUrls.size() > 1 ? mUrls.get(1) : selectedUrl;
        String url = isSelected() && !TextUtils.isEmpty(selectedUrl) ? selectedUrl : normalUrl;
        // Skipping a URL that is already shown avoids a new image request on every setSelected
        // call, including repeated calls with an unchanged state.
        if (TextUtils.equals(url, mShownUrl)) {
            return;
        }
        mShownUrl = url;
        GlideUtil.loadImageNoFade(getContext(), url, this, 0);
    }
}
