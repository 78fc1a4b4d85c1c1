/*
 * Each callback is bound to one answer item's view and toggles its progress_circular view, but
 * only while the fragment is added.
 */
package com.fenmevik.chinabluenews.ai;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenmevik.chinabluenews.oldstruct.view.AliStreamTtsUtils;
import com.soldemex.trafficsound.R;

/**
 * Shows the spinner of an answer item while its reading aloud is being prepared.
 */
public class TtsStartCallback implements AliStreamTtsUtils.OnStartCallBack {
    private final View mItemView;
    private final Fragment mFragment;

    public TtsStartCallback(Fragment fragment) {
        // Without an item view, showLoading and hideLoading do nothing.
        this(null, fragment);
    }

    public TtsStartCallback(View itemView, Fragment fragment) {
        mItemView = itemView;
        mFragment = fragment;
    }

    @Override
    public void showLoading() {
        setProgressVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        setProgressVisibility(View.GONE);
    }

    private void setProgressVisibility(int visibility) {
        if (mItemView == null || !mFragment.isAdded()) return;
        // The spinner is looked up on each call, and an item without one is skipped.
        View progress = mItemView.findViewById(R.id.progress_circular);
        if (progress != null) {
            progress.setVisibility(visibility);
        }
    }
}
