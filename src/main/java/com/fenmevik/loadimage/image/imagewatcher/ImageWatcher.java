/*
 * Keeps copies of the Uri and ImagePreParam lists and feeds them to a ViewPager, whose
 * PicturePagerAdapter builds one PhotoView page per Uri and asks the Loader for its picture. Each
 * page switches a loading view through the LoadingUIProvider as the LoadCallback reports progress.
 * show resolves the start page, opens the viewer and fades alpha to 1; dismiss fades to 0, then
 * hides the view and drops the adapter. One ValueAnimator is kept, and starting a fade cancels the
 * running one, whose end actions then do not run.
 */
package com.fenmevik.loadimage.image.imagewatcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenmevik.loadimage.image.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen viewer of pictures over the page: one zoomable page per picture, swiped
 * sideways, with "n/m" at the bottom. A tap closes it, a long press is reported to the
 * OnPictureLongPressListener. Opening and closing fade in and out; the OnStateChangedListeners hear
 * each animation step (onStateChangeUpdate) and its end (onStateChanged).
 */
public class ImageWatcher extends FrameLayout {

    /**
     * The viewer is opening / is open.
     */
    public static final int STATE_ENTER_DISPLAYING = 3;
    /**
     * The viewer is closing / closed.
     */
    public static final int STATE_EXIT_HIDING = 4;

    /**
     * Length in milliseconds of both the opening and the closing fade.
     */
    private static final long ANIM_DURATION = 250;

    private final ViewPager mViewPager;
    private final TextView mIndexView;
    /**
     * Without a loader, every page stays blank with its loading view hidden.
     */
    private Loader mLoader;
    /**
     * Zero means there is no fallback image on failure.
     */
    private int mErrorImageRes;
    private OnPictureLongPressListener mOnPictureLongPressListener;
    private final List<OnStateChangedListener> mOnStateChangedListeners = new ArrayList<>();
    private LoadingUIProvider mLoadingUIProvider;
    private final List<Uri> mUrlList = new ArrayList<>();
    /**
     * Matched to mUrlList by index; it may be shorter or empty, and a missing entry gives a null
     * param.
     */
    private final List<ImagePreParam> mParams = new ArrayList<>();
    /**
     * Passed to onStateChangeUpdate; null when the viewer was opened by index.
     */
    private View mClickedView;
    /**
     * Flips when a fade starts, not when it ends.
     */
    private boolean mShowing;
    private ValueAnimator mAnimator;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so touches on the black backdrop do not reach the views underneath; the view
        // stays GONE until show.
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        setVisibility(GONE);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexView = new TextView(context);
        mIndexView.setTextColor(Color.WHITE);
        mIndexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams indexParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 32dp converted to pixels.
        indexParams.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        addView(mIndexView, indexParams);
        // Keeps the n/m text in step with swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex(position);
            }
        });
    }

    public void setLoader(Loader loader) {
        mLoader = loader;
    }

    public void setErrorImageRes(int errorImageRes) {
        mErrorImageRes = errorImageRes;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        mOnPictureLongPressListener = listener;
    }

    public void addOnStateChangedListener(OnStateChangedListener listener) {
        // Null listeners and listeners already added are ignored.
        if (listener != null && !mOnStateChangedListeners.contains(listener)) {
            mOnStateChangedListeners.add(listener);
        }
    }

    public void removeOnStateChangedListener(OnStateChangedListener listener) {
        mOnStateChangedListeners.remove(listener);
    }

    /**
     * The view shown while a picture loads; null: a spinner.
     */
    public void setLoadingUIProvider(LoadingUIProvider provider) {
        mLoadingUIProvider = provider;
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Opens on the picture of the tapped view: its key in imageGroupList is its index in urlList
     * (the first picture if it is not in the group).
     */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        show(clicked, imageGroupList, urlList, null);
    }

    public void show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Uri> urlList, List<ImagePreParam> params) {
        int position = 0;
        if (imageGroupList != null) {
            for (int i = 0; i < imageGroupList.size(); i++) {
                // Matched by identity, and the page is the SparseArray key, not the loop index:
                // with keys 0, 2 and 5, a tap on the third view opens page 5.
                if (imageGroupList.valueAt(i) == clicked) {
                    position = imageGroupList.keyAt(i);
                    break;
                }
            }
        }
        mClickedView = clicked;
        open(urlList, params, position);
    }

    /**
     * Opens on the picture initPos of the list.
     */
    public void show(List<Uri> urlList, int initPos) {
        mClickedView = null;
        open(urlList, null, initPos);
    }

    private void open(List<Uri> urlList, List<ImagePreParam> params, int position) {
        // A null or empty list leaves the viewer as it was.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        mUrlList.clear();
        // Copied into lists the viewer owns, so later changes to the caller's lists do not reach
        // the pages.
        mUrlList.addAll(urlList);
        mParams.clear();
        if (params != null) {
            mParams.addAll(params);
        }
        // Clamped into range: with 5 pictures, 9 becomes 4 and -1 becomes 0.
        int start = Math.max(0, Math.min(position, mUrlList.size() - 1));
        // A new adapter rebuilds every page for the new list.
        mViewPager.setAdapter(new PicturePagerAdapter());
        mViewPager.setCurrentItem(start, false);
        // Set directly, because onPageSelected does not fire when start is already the current
        // item.
        updateIndex(start);
        // Set before the fade, so a back press or dismiss during the opening fade already closes
        // the viewer.
        mShowing = true;
        setVisibility(VISIBLE);
        bringToFront();
        animateTo(1f, STATE_ENTER_DISPLAYING, null);
    }

    /**
     * Closes the viewer if it is open; true if it was.
     */
    public boolean handleBackPressed() {
        if (!mShowing) {
            return false;
        }
        dismiss();
        return true;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        // Cleared first, so a second dismiss during the fade returns early.
        mShowing = false;
        animateTo(0f, STATE_EXIT_HIDING, () -> {
            // Runs only if the fade is not cancelled; dropping the adapter removes the pages.
            setVisibility(GONE);
            mViewPager.setAdapter(null);
        });
    }

    private void animateTo(float alpha, int state, Runnable end) {
        // Cancelling makes the old fade skip its end step, so hiding from an earlier close cannot
        // run after a reopen.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Captured when the fade starts, so every callback of this fade reports the same page.
        final int position = mViewPager.getCurrentItem();
        final Uri uri = position < mUrlList.size() ? mUrlList.get(position) : null;
        // Starts from the current alpha, or from the opposite end if the view is already at the
        // target: a fresh view at alpha 1 opens from 0 to 1, and a close cancelled at 0.4 reopens
        // from 0.4.
        mAnimator = ValueAnimator.ofFloat(getAlpha() == alpha ? 1f - alpha : getAlpha(), alpha);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            setAlpha(value);
            // Iterates over a copy, so listeners may add or remove listeners from inside the
            // callback.
            for (OnStateChangedListener listener : new ArrayList<>(mOnStateChangedListeners)) {
                listener.onStateChangeUpdate(this, mClickedView, position, uri, value, state);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Android still calls onAnimationEnd after onAnimationCancel, so this flag tells the
            // two cases apart.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                // Pins alpha to the exact target value.
                setAlpha(alpha);
                if (end != null) {
                    end.run();
                }
                // The end action runs first, so on close the view is already GONE and has no
                // adapter when listeners hear STATE_EXIT_HIDING.
                for (OnStateChangedListener listener : new ArrayList<>(mOnStateChangedListeners)) {
                    listener.onStateChanged(ImageWatcher.this, position, uri, state);
                }
            }
        });
        mAnimator.start();
    }

    private void updateIndex(int position) {
        // Hidden when there is one picture; position 0 of 3 shows 1/3.
        mIndexView.setVisibility(mUrlList.size() > 1 ? VISIBLE : GONE);
        mIndexView.setText((position + 1) + "/" + mUrlList.size());
    }

    private View createLoadingView() {
        if (mLoadingUIProvider != null) {
            // A provider makes the view. start and stop are sent only to a provider, while a
            // ProgressBar is just shown or hidden.
            return mLoadingUIProvider.initialView(getContext());
        }
        return new ProgressBar(getContext());
    }

    private void startLoading(View loadingView) {
        loadingView.setVisibility(VISIBLE);
        if (mLoadingUIProvider != null) {
            mLoadingUIProvider.start(loadingView);
        }
    }

    private void stopLoading(View loadingView) {
        loadingView.setVisibility(GONE);
        if (mLoadingUIProvider != null) {
            mLoadingUIProvider.stop(loadingView);
        }
    }

    /**
     * Builds pages on demand; each page's FrameLayout is also the key object that isViewFromObject
     * and destroyItem use.
     */
    private class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrlList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            PhotoView photoView = new PhotoView(container.getContext());
            page.addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            View loadingView = createLoadingView();
            // Added after the PhotoView so it is drawn above it, centred.
            page.addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            final Uri uri = mUrlList.get(position);
            // The tap goes through dismiss, so the close fade and the STATE_EXIT_HIDING events
            // follow.
            photoView.setOnClickListener(v -> dismiss());
            photoView.setOnLongClickListener(v -> {
                if (mOnPictureLongPressListener != null) {
                    mOnPictureLongPressListener.onPictureLongPress(photoView, uri, position);
                }
                // Returning true consumes the press, so no click, and therefore no close, follows
                // it.
                return true;
            });
            container.addView(page);
            if (mLoader != null) {
                ImagePreParam param = position < mParams.size() ? mParams.get(position) : null;
                // Each callback captures this page's own PhotoView and loading view.
                mLoader.load(container.getContext(), uri, param, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        stopLoading(loadingView);
                        photoView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        startLoading(loadingView);
                        // A null placeholder leaves whatever the PhotoView already shows.
                        if (placeholder != null) {
                            photoView.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        stopLoading(loadingView);
                        // The loader's error drawable takes precedence and the resource is the
                        // fallback; with neither, the PhotoView keeps its current content.
                        if (errorDrawable != null) {
                            photoView.setImageDrawable(errorDrawable);
                        } else if (mErrorImageRes != 0) {
                            photoView.setImageResource(mErrorImageRes);
                        }
                    }
                });
            } else {
                stopLoading(loadingView);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Loads a picture and reports it to the callback.
     */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);

        /**
         * Loads with the picture's known size (param may be null).
         */
        default void load(Context context, Uri uri, ImagePreParam param, LoadCallback lc) {
            // The default drops param and calls the three-argument load.
            load(context, uri, lc);
        }
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(View pictureView, Uri uri, int pos);
    }

    public interface OnStateChangedListener {
        /**
         * A step of the open (STATE_ENTER_DISPLAYING) or close (STATE_EXIT_HIDING) animation;
         * animatedValue goes from 0 to 1 when opening, from 1 to 0 when closing.
         */
        void onStateChangeUpdate(ImageWatcher imageWatcher, View clicked, int position, Uri uri, float animatedValue, int actionTag);

        /**
         * The viewer is now open (STATE_ENTER_DISPLAYING) or closed (STATE_EXIT_HIDING).
         */
        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    /**
     * The view shown while a picture loads.
     */
    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }
}
