/*
 * Lazily builds one ImageWatcher per helper. Before each show it pushes the stored loader, error
 * image, listeners and loading provider into the watcher and attaches it to the activity's
 * android.R.id.content. An OnBackPressedCallback routes the back key to dismiss while the viewer
 * is open; show enables it, and dismiss, handleBackPressed or a finished close disable it.
 */
package com.fenmevik.loadimage.image.imagewatcher;

import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts an ImageWatcher over an activity's content when pictures are shown, configured once:
 * ImageWatcherHelper.with(activity, loader).setErrorImageRes(..).addOnStateChangedListener(..),
 * then show(..). While the viewer is open the back key closes it.
 */
public class ImageWatcherHelper {

    private final FragmentActivity mActivity;
    private final ImageWatcher.Loader mLoader;
    private ImageWatcher mImageWatcher;
    private int mErrorImageRes;
    private ImageWatcher.OnPictureLongPressListener mOnPictureLongPressListener;
    private final List<ImageWatcher.OnStateChangedListener> mOnStateChangedListeners = new ArrayList<>();
    private ImageWatcher.LoadingUIProvider mLoadingUIProvider;
    /**
     * Starts disabled, so the back key reaches the activity until a picture is shown.
     */
    private final OnBackPressedCallback mBackCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            dismiss();
        }
    };

    private ImageWatcherHelper(FragmentActivity activity, ImageWatcher.Loader loader) {
        mActivity = activity;
        mLoader = loader;
        // Registered with the activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(activity, mBackCallback);
    }

    public static ImageWatcherHelper with(FragmentActivity activity, ImageWatcher.Loader loader) {
        if (activity == null) {
            throw new NullPointerException("activity is null");
        }
        if (loader == null) {
            throw new NullPointerException("loader is null");
        }
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        mErrorImageRes = errorImageRes;
        return this;
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        mOnPictureLongPressListener = listener;
        return this;
    }

    public ImageWatcherHelper addOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        // Null and repeated listeners are ignored.
        if (listener != null && !mOnStateChangedListeners.contains(listener)) {
            mOnStateChangedListeners.add(listener);
        }
        return this;
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider provider) {
        mLoadingUIProvider = provider;
        return this;
    }

    public void show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        show(clicked, imageGroupList, urlList, null);
    }

    public void show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Uri> urlList, List<ImagePreParam> params) {
        // ensureWatcher runs first, so settings changed since the last show take effect.
        ensureWatcher().show(clicked, imageGroupList, urlList, params);
        // Enabled only for a non-empty list, because ImageWatcher does not open on an empty one.
        mBackCallback.setEnabled(urlList != null && !urlList.isEmpty());
    }

    public void show(List<Uri> urlList, int initPos) {
        ensureWatcher().show(urlList, initPos);
        mBackCallback.setEnabled(urlList != null && !urlList.isEmpty());
    }

    /**
     * Closes the viewer if it is open; true if it was.
     */
    public boolean handleBackPressed() {
        // Disabled first, whether or not a viewer was open.
        mBackCallback.setEnabled(false);
        return mImageWatcher != null && mImageWatcher.handleBackPressed();
    }

    public void dismiss() {
        mBackCallback.setEnabled(false);
        if (mImageWatcher != null) {
            mImageWatcher.dismiss();
        }
    }

    public boolean isShowing() {
        return mImageWatcher != null && mImageWatcher.isShowing();
    }

    private ImageWatcher ensureWatcher() {
        // Looked up on each call, so the watcher follows the current content container.
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        if (mImageWatcher == null) {
            mImageWatcher = new ImageWatcher(mActivity);
            // Added once, when the watcher is built. A close started by tapping a picture bypasses
            // this helper's dismiss, so the callback is disabled here when the close fade ends.
            mImageWatcher.addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                @Override
                public void onStateChangeUpdate(ImageWatcher imageWatcher, android.view.View clicked, int position, Uri uri, float animatedValue, int actionTag) {
                }

                @Override
                public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {
                    if (actionTag == ImageWatcher.STATE_EXIT_HIDING) {
                        mBackCallback.setEnabled(false);
                    }
                }
            });
        }
        // Settings are copied on every show, so setter calls made between shows apply only at the
        // next show.
        mImageWatcher.setLoader(mLoader);
        mImageWatcher.setErrorImageRes(mErrorImageRes);
        mImageWatcher.setOnPictureLongPressListener(mOnPictureLongPressListener);
        mImageWatcher.setLoadingUIProvider(mLoadingUIProvider);
        // ImageWatcher skips listeners it already has, so repeating this loop adds no duplicates.
        for (ImageWatcher.OnStateChangedListener listener : mOnStateChangedListeners) {
            mImageWatcher.addOnStateChangedListener(listener);
        }
        // Moves the watcher when the content container has changed, removing it from its old
        // parent first because a view can have only one parent.
        if (mImageWatcher.getParent() != content) {
            if (mImageWatcher.getParent() instanceof ViewGroup) {
                ((ViewGroup) mImageWatcher.getParent()).removeView(mImageWatcher);
            }
            // Without a content view the watcher stays detached, but show still runs on it.
            if (content != null) {
                content.addView(mImageWatcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        return mImageWatcher;
    }
}
