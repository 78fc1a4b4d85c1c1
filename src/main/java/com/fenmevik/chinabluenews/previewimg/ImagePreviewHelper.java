package com.fenmevik.chinabluenews.previewimg;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fenmevik.loadimage.image.imagewatcher.GlideSimpleLoader;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcherHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture preview over the current activity. Callers fill the gallery with
 * clearImageList/addImageUrl, then showPreview opens it at the tapped picture and the user swipes
 * through the others. getInstance serves the live/news lists, getNewsInstance the tip-off
 * (snapshot) screens, so the two galleries do not overwrite each other.
 */
public class ImagePreviewHelper {
    private static final ImagePreviewHelper sInstance = new ImagePreviewHelper();
    private static final ImagePreviewHelper sNewsInstance = new ImagePreviewHelper();

    private final List<String> mImageUrls = new ArrayList<>();
    private Activity mActivity;
    private ImageWatcherHelper mWatcherHelper;

    public static ImagePreviewHelper getInstance() {
        return sInstance;
    }

    public static ImagePreviewHelper getNewsInstance() {
        return sNewsInstance;
    }

    public void addImageUrl(String url) {
        mImageUrls.add(url);
    }

    public void clearImageList() {
        mImageUrls.clear();
    }

    /** Opens the gallery at url; a url not in the gallery is shown alone. */
    public void showPreview(Activity activity, String url) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        int position = mImageUrls.indexOf(url);
        if (position < 0) {
            position = 0;
            uris.add(Uri.parse(url));
        } else {
            for (String imageUrl : mImageUrls) {
                uris.add(Uri.parse(imageUrl));
            }
        }
        if (mWatcherHelper == null || mActivity != activity) {
            mActivity = activity;
            mWatcherHelper = ImageWatcherHelper.with((FragmentActivity) activity, new GlideSimpleLoader());
            ((FragmentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY && mActivity == source) {
                        mActivity = null;
                        mWatcherHelper = null;
                    }
                }
            });
        }
        mWatcherHelper.show(uris, position);
    }
}
