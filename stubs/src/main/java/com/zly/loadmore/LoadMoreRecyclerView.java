// Stand-in for LoadMoreRecyclerView (com.zly.loadmore), which no registry here serves: only the members this app calls, written from its callers.
package com.zly.loadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** A RecyclerView that asks for more when scrolled to its end, until told there is no more (status -1). */
public class LoadMoreRecyclerView extends RecyclerView {
    public static final int STATUS_NO_MORE = -1;
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    private int loadMoreStatus = STATUS_NORMAL;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !canScrollVertically(1) && loadMoreStatus == STATUS_NORMAL && onLoadMoreListener != null) {
                    loadMoreStatus = STATUS_LOADING;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadMore(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** STATUS_NORMAL lets the next scroll to the end load again; STATUS_NO_MORE stops loading. */
    public void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
