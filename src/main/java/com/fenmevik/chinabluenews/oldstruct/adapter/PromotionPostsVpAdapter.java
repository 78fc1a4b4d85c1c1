/*
 * Keeps its own copy of the posts and builds a page fragment for one of them when ViewPager2 asks
 * for its position. The kind of page is chosen per post from its extra raw text, and each page
 * gets its post, its index and the listener.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionPostsBean;
import com.fenmevik.chinabluenews.oldstruct.listener.OnPromotionPostsListener;
import com.fenmevik.chinabluenews.ui.PromotionPostsRawTextFragment;
import com.fenmevik.chinabluenews.ui.PromotionPostsVideoImgFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per promotion post: a text page when the post has raw text, otherwise an image/video
 * page. Closing or opening a page goes to the listener.
 */
public class PromotionPostsVpAdapter extends FragmentStateAdapter {
    private final List<PromotionPostsBean.DataDTO> mData = new ArrayList<>();
    private final OnPromotionPostsListener mListener;

    public PromotionPostsVpAdapter(@NonNull Fragment fragment, OnPromotionPostsListener listener) {
        super(fragment);
        mListener = listener;
    }

    public void setNewData(List<PromotionPostsBean.DataDTO> data) {
        mData.clear();
        // Copies the list, so later changes to the caller's list leave the pages alone until the
        // next call.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        PromotionPostsBean.DataDTO item = mData.get(position);
        // Example: a null extra or empty raw text falls through to the image/video page; only
        // non-empty raw text gives the text page.
        if (item.getExtra() != null && !TextUtils.isEmpty(item.getExtra().getRawText())) {
            PromotionPostsRawTextFragment fragment = new PromotionPostsRawTextFragment();
            fragment.item = item;
            fragment.position = position;
            fragment.setOnPromotionPostsListener(mListener);
            return fragment;
        }
        PromotionPostsVideoImgFragment fragment = new PromotionPostsVideoImgFragment();
        fragment.item = item;
        fragment.position = position;
        fragment.setOnPromotionPostsListener(mListener);
        return fragment;
    }

    /**
     * Item ids are the default ones, one per position, since getItemId is not overridden.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }
}
