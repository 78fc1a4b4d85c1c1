/*
 * Shows the user's past feedback suggestions as a paged list with pull-to-refresh and load-more.
 * onCreate binds the layout, initView wires the list and the refresh listeners, and loadData then
 * fetches the first page. Each listener adjusts mPageNum before calling loadData again. mPageNum
 * is shared state between the listeners and the request callbacks: page one replaces the adapter
 * contents, later pages are appended, and a failed later page rolls the counter back.
 */
package com.fenmevik.chinabluenews.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.ActivityHistorySuggestBinding;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.trafficsound.R;

import java.util.List;

public class UserSuggestActivity extends BaseActivity {
    private ActivityHistorySuggestBinding mViewDataBinding;
    private FeedbackHistoryAdapter mAdapter;
    /**
     * One-based page to request next; 1 marks a refresh, so the success handler replaces the list
     * instead of appending to it.
     */
    private int mPageNum = 1;
    private List<HistorySuggest.DataBean> mDataBeanList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_history_suggest);
        // initView must run before loadData, because the request callbacks use mAdapter, which
        // initView creates.
        initView();
        loadData();
    }

    private void loadData() {
        // Captured so the callbacks know which page this request asked for, even if a refresh or
        // load-more changes mPageNum while the request is in flight.
        final int page = mPageNum;
        CztvHttpRequest.getSuggestList(page, new JsonCallback<HistorySuggest>() {
            @Override
            public void onSuccess(Response<HistorySuggest> response) {
                try {
                    HistorySuggest data = response.body();
                    if (mPageNum == 1) {
                        if (data.getData().size() == 0) {
                            //空状态
                            mViewDataBinding.actRecyclerview.setVisibility(View.GONE);
                            mViewDataBinding.noData.setVisibility(View.VISIBLE);
                        }
                        mAdapter.resetAll(data.getData());
                    } else {
                        //加载更多
                        if (data.getData().size() != 0) {
                            mAdapter.addAll(data.getData());
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<HistorySuggest> response) {
                super.onError(response);
                // Undoes the load-more increment for a failed later page so the next load-more
                // asks for it again: if page 3 fails, mPageNum goes back to 2 and the next pull
                // requests 3. This is skipped if a refresh has since reset the counter.
                if (page > 1 && mPageNum == page) {
                    mPageNum = page - 1;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The requested page decides which indicator to stop.
                if (page == 1) {
                    mViewDataBinding.actRecyclerview.finishRefresh();
                } else {
                    mViewDataBinding.actRecyclerview.finishLoadMore();
                }
            }
        });
    }

    private void initView() {
        mViewDataBinding.goBackBtn.setOnClickListener(v -> finish());
        mViewDataBinding.laylist.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FeedbackHistoryAdapter(UserSuggestActivity.this);
        mViewDataBinding.laylist.setAdapter(mAdapter);
        mViewDataBinding.actRecyclerview.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before loading; onError rolls it back if that page fails.
                mPageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNum = 1;
                loadData();
            }
        });
    }
}
