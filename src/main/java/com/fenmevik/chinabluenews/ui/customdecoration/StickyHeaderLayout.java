package com.fenmevik.chinabluenews.ui.customdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Keeps the group header of the list's first visible row pinned at its top (the date heads of
 * the push history timeline). Header rows are those of the header view type: the view type of
 * the list's first row unless setHeaderViewType is called. The pinned copy is made and bound by
 * the list's own adapter and drawn in this layout, which should lie over the top of the list.
 */
public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView mRecyclerView;
    private RecyclerView.ViewHolder mStickyHolder;
    private int mHeaderViewType = Integer.MIN_VALUE;
    private int mStickyPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            updateStickyHeader();
        }
    };

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mStickyPosition = RecyclerView.NO_POSITION;
            post(StickyHeaderLayout.this::updateStickyHeader);
        }
    };
    private RecyclerView.Adapter<?> mObservedAdapter;
    private OnStickyBindListener mBindListener;

    /** Binds the pinned copy of the header at the given position once the adapter has bound it. */
    public interface OnStickyBindListener {
        void onBind(BaseViewHolder holder, int position);
    }

    public StickyHeaderLayout(Context context) {
        this(context, null);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindRecycleView(RecyclerView recyclerView) {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mScrollListener);
        }
        updateStickyHeader();
    }

    public void bindRecycleView(RecyclerView recyclerView, OnStickyBindListener listener) {
        mBindListener = listener;
        bindRecycleView(recyclerView);
    }

    public void setHeaderViewType(int viewType) {
        mHeaderViewType = viewType;
        updateStickyHeader();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void updateStickyHeader() {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter != mObservedAdapter) {
            if (mObservedAdapter != null) {
                try {
                    mObservedAdapter.unregisterAdapterDataObserver(mDataObserver);
                } catch (IllegalStateException ignored) {
                }
            }
            mObservedAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(mDataObserver);
            }
            removeSticky();
        }
        if (adapter == null || adapter.getItemCount() == 0 || !(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            removeSticky();
            return;
        }
        int first = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            removeSticky();
            return;
        }
        int headerType = mHeaderViewType != Integer.MIN_VALUE ? mHeaderViewType : adapter.getItemViewType(0);
        int headerPosition = RecyclerView.NO_POSITION;
        for (int i = first; i >= 0; i--) {
            if (adapter.getItemViewType(i) == headerType) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            removeSticky();
            return;
        }
        if (mStickyHolder == null || mStickyHolder.getItemViewType() != headerType) {
            removeSticky();
            mStickyHolder = adapter.createViewHolder(mRecyclerView, headerType);
            addView(mStickyHolder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mStickyPosition = RecyclerView.NO_POSITION;
        }
        if (headerPosition != mStickyPosition) {
            adapter.onBindViewHolder(mStickyHolder, headerPosition);
            if (mBindListener != null && mStickyHolder instanceof BaseViewHolder) {
                mBindListener.onBind((BaseViewHolder) mStickyHolder, headerPosition);
            }
            mStickyPosition = headerPosition;
        }
        View sticky = mStickyHolder.itemView;
        float offset = 0;
        int stickyHeight = sticky.getHeight();
        for (int i = first + 1; i < adapter.getItemCount() && stickyHeight > 0; i++) {
            if (adapter.getItemViewType(i) != headerType) {
                continue;
            }
            RecyclerView.ViewHolder next = mRecyclerView.findViewHolderForAdapterPosition(i);
            if (next != null && next.itemView.getTop() < stickyHeight) {
                offset = next.itemView.getTop() - stickyHeight;
            }
            break;
        }
        sticky.setTranslationY(offset);
        sticky.setVisibility(VISIBLE);
    }

    private void removeSticky() {
        if (mStickyHolder != null) {
            removeView(mStickyHolder.itemView);
            mStickyHolder = null;
        }
        mStickyPosition = RecyclerView.NO_POSITION;
    }
}
