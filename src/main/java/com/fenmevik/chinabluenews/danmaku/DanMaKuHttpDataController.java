/*
 * Polls comments for the current comment id while started. mRequestRunnable runs on the main
 * looper and hands the network call and JSON parsing to one background thread. That thread posts
 * only the items not seen before back to the main thread for the listener. Across polls, repeats
 * are filtered through mShownIds, keyed by comment id plus item id. Each round reposts itself, and
 * stopRequestDanmaku removes the pending post.
 */
package com.fenmevik.chinabluenews.danmaku;

import android.os.Handler;
import android.os.Looper;

import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.ListCommentAllBean;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 弹幕数据：按评论 id 定时拉取评论，新出现的评论交给弹幕显示
 */
public class DanMaKuHttpDataController {

    /**
     * 10 000 ms from the start of one round to the next; a slow request does not push the next
     * round back.
     */
    private static final long REQUEST_INTERVAL = 10 * 1000;

    public interface DataMessageListener {
        void onDataMessageListener(List<ListCommentBean.DataBean.ListBean> list);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so requests run one after another, and mShownIds is touched only from it.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    // 已经交给弹幕的评论，不重复显示
    private final Set<String> mShownIds = new HashSet<>();
    private DataMessageListener mDataMessageListener;
    private String mCommentId;
    /**
     * Checked both by the runnable and by the result post, so a stop also drops a result still in
     * flight.
     */
    private boolean mRequesting;

    private final Runnable mRequestRunnable = new Runnable() {
        @Override
        public void run() {
            // Captured so a whole round uses one id even if setCommentId runs in the meantime.
            final String commentId = mCommentId;
            if (!mRequesting || commentId == null) return;
            mExecutor.execute(() -> {
                List<ListCommentBean.DataBean.ListBean> newList = new ArrayList<>();
                try {
                    String json = CommentRequest.queryCommentsByUserIdForMain("", commentId, "1", "", "");
                    ListCommentAllBean bean = new Gson().fromJson(json, ListCommentAllBean.class);
                    // A null anywhere in this chain, a parse error or a network failure lands in
                    // the catch. newList then keeps only what was gathered before, possibly
                    // nothing.
                    List<ListCommentBean.DataBean.ListBean> list = bean.getData().get(0).getQueryCommentAll().getList();
                    for (ListCommentBean.DataBean.ListBean item : list) {
                        // Set.add returns false for a key already present, so each comment is
                        // passed on once. For example, comment id "c1" and item id "5" give the
                        // key "c15".
                        if (item.getId() != null && mShownIds.add(commentId + item.getId())) {
                            newList.add(item);
                        }
                    }
                } catch (Exception ignored) {
                }
                mHandler.post(() -> {
                    // The result is dropped if polling stopped, the comment id changed while the
                    // request ran, or nothing new came.
                    if (mRequesting && commentId.equals(mCommentId) && mDataMessageListener != null && !newList.isEmpty()) {
                        mDataMessageListener.onDataMessageListener(newList);
                    }
                });
            });
            // The next round is scheduled on the main thread here; stopRequestDanmaku removes it.
            mHandler.postDelayed(this, REQUEST_INTERVAL);
        }
    };

    public void setDataMessageListener(DataMessageListener listener) {
        mDataMessageListener = listener;
    }

    public String getCommentId() {
        return mCommentId;
    }

    /**
     * 切换弹幕对应的评论，正在拉取时立即拉取新评论
     */
    public void setCommentId(String commentId) {
        mCommentId = commentId;
        if (mRequesting) {
            // The pending round is removed first so that two rounds are never queued at once.
            mHandler.removeCallbacks(mRequestRunnable);
            mHandler.post(mRequestRunnable);
        }
    }

    public void startRequestDanmaku() {
        // A second start while running would queue a duplicate loop, so it returns early.
        if (mRequesting) return;
        mRequesting = true;
        mHandler.post(mRequestRunnable);
    }

    public void stopRequestDanmaku() {
        mRequesting = false;
        // A request already on the worker still finishes, but the mRequesting check drops its
        // result.
        mHandler.removeCallbacks(mRequestRunnable);
    }
}
