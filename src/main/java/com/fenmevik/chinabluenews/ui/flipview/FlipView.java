/*
 * Wraps a vertical ViewPager2 whose RecyclerView adapter, PageAdapter, hosts each page in a
 * FrameLayout and fills it from the ListAdapter's getView, offering the previous child as
 * convertView. Changes to the ListAdapter's data set are forwarded as notifyDataSetChanged. Page
 * selection updates mCurrentPage and the flip listener. The scroll-state callbacks track each drag
 * to spot one that ends where it began on the first or last page without moving; that drag is
 * reported as an over-flip.
 */
package com.fenmevik.chinabluenews.ui.flipview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages of a ListAdapter flipped one at a time, upwards (the "flipboard" news reader). It tells
 * the OnFlipListener the page flipped to, and the OnOverFlipListener when the user tries to flip
 * past the first or the last page.
 */
public class FlipView extends FrameLayout {

    private final ViewPager2 mPager;
    private ListAdapter mAdapter;
    private final PageAdapter mPageAdapter = new PageAdapter();
    private OnFlipListener mOnFlipListener;
    private OnOverFlipListener mOnOverFlipListener;
    private OverFlipMode mOverFlipMode = OverFlipMode.GLOW;
    /**
     * Last page reported by onPageSelected; it is also the start page for drag tracking.
     */
    private int mCurrentPage;
    private boolean mDragging;
    private int mDragStartPage;
    /**
     * Set once a drag moves the pager off its start page; a drag that moves and comes back is
     * therefore not an over-flip.
     */
    private boolean mDragMoved;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mPageAdapter.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            mPageAdapter.notifyDataSetChanged();
        }
    };

    public FlipView(Context context) {
        this(context, null);
    }

    public FlipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager2(context);
        mPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mPager.setAdapter(mPageAdapter);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                // The count check skips a selection callback for a page the ListAdapter no longer
                // has.
                if (mOnFlipListener != null && mAdapter != null && position < mAdapter.getCount()) {
                    mOnFlipListener.onFlippedToPage(FlipView.this, position, mAdapter.getItemId(position));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A different page or any offset means the drag moved the content, so it cannot
                // count as an over-flip attempt.
                if (mDragging && (position != mDragStartPage || positionOffset != 0f)) {
                    mDragMoved = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mDragging = true;
                    mDragMoved = false;
                    mDragStartPage = mCurrentPage;
                } else if (state == ViewPager2.SCROLL_STATE_IDLE && mDragging) {
                    mDragging = false;
                    int count = getPageCount();
                    // Example with 5 pages: a drag on page 4 that never moves reports bottom true,
                    // and one on page 0 reports bottom false. With a single page both ends match
                    // and bottom is true.
                    if (mOnOverFlipListener != null && count > 0 && mCurrentPage == mDragStartPage && !mDragMoved
                            && (mCurrentPage == 0 || mCurrentPage == count - 1)) {
                        boolean bottom = mCurrentPage == count - 1;
                        float pageDistance = getHeight();
                        // The over-flip distance is always a quarter of this view's height, not
                        // the length of the drag; the per-page distance is the full height.
                        mOnOverFlipListener.onOverFlip(FlipView.this, mOverFlipMode, bottom, pageDistance / 4f, pageDistance);
                    }
                }
            }
        });
    }

    /**
     * Unregisters from the old adapter so its changes no longer refresh these pages.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        // Reset here because setCurrentItem may not report a selection when the pager is already
        // on page 0.
        mCurrentPage = 0;
        mPageAdapter.notifyDataSetChanged();
        mPager.setCurrentItem(0, false);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public int getPageCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void flipTo(int page) {
        // Jumps without animation; ViewPager2 clamps the page to the valid range.
        mPager.setCurrentItem(page, false);
    }

    public void smoothFlipTo(int page) {
        mPager.setCurrentItem(page, true);
    }

    public void setOverFlipMode(OverFlipMode overFlipMode) {
        mOverFlipMode = overFlipMode == null ? OverFlipMode.GLOW : overFlipMode;
    }

    public OverFlipMode getOverFlipMode() {
        return mOverFlipMode;
    }

    public void setOnFlipListener(OnFlipListener listener) {
        mOnFlipListener = listener;
    }

    public void setOnOverFlipListener(OnOverFlipListener listener) {
        mOnOverFlipListener = listener;
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Page view types mirror the ListAdapter's, so a recycled page holds a child of the
            // matching type to offer as convertView.
            return mAdapter != null ? mAdapter.getItemViewType(position) : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            // ViewPager2 requires each page to fill the pager (MATCH_PARENT both ways) and throws
            // otherwise.
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout page = (FrameLayout) holder.itemView;
            View old = page.getChildCount() > 0 ? page.getChildAt(0) : null;
            // mAdapter is not null here, because getItemCount is 0 without it and no page is
            // bound.
            View view = mAdapter.getView(position, old, page);
            if (view != old) {
                page.removeAllViews();
                // A view from getView may still have another parent; it is detached first because
                // addView throws for a view that already has one.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                page.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        public int getItemCount() {
            return getPageCount();
        }
    }

    public interface OnFlipListener {
        void onFlippedToPage(FlipView v, int position, long id);
    }

    public interface OnOverFlipListener {
        /**
         * The user flips past the first (rightOrBottom false) or last page.
         */
        void onOverFlip(FlipView v, OverFlipMode mode, boolean rightOrBottom, float overFlipDistance, float flipDistancePerPage);
    }
}
