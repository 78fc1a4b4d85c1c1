/*
 * Shows the signed-in user's own comments in a pull-to-refresh list with paging, and lets the user
 * delete them. Loading starts from bindData or a pull-down, which reset page to 1, or from
 * load-more, which advances it. loadData fetches the serial numbers of comments marked nice once,
 * then requests a page of comments. getCommentListData filters and flags the returned items and
 * passes them to setViewData, which creates the adapter on the first result and later replaces or
 * appends its data. Empty results and errors end in showNoData, which only changes the loading
 * layout on page 1. Deleting a comment goes through a confirm dialog and a server call before the
 * row is removed.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.CommSwipeListFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.ConfirmDeleteFragment;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.oldstruct.adapter.UserCommentListAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.contract.ListExtraContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.MyCommentListItem;
import com.fenmevik.chinabluenews.oldstruct.presenter.ListExtraPresenter;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.fenmevik.userlibrary.comment.ListNiceCommentBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息-我的评论列表
 */
public class UserCommentListFragment extends CommSwipeListFragment implements CommomListContract.View<MyCommentListItem>,
        BaseRecycleQuickAdapter.OnItemClickListener<ListCommentBean.DataBean.ListBean>, ListExtraContract.View {

    private ListExtraPresenter mFavListPresenter;
    /**
     * Most recent page passed to setViewData; bindData treats a non-empty value as already loaded
     * and skips the automatic refresh.
     */
    private List<ListCommentBean.DataBean.ListBean> mDataList;
    LayoutInflater mInflater;
    private UserCommentListAdapter adapter;

    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;
    /**
     * Last parsed response from the comment list request; it is reset to null before each parse,
     * so a blank body ends in showNoData.
     */
    ListCommentBean item = null;
    /**
     * 1-based page number sent to the comment list request as a string. Refresh and retry set it
     * to 1, load-more adds one, and a failed later page is rolled back by one.
     */
    private int page = 1;
    /**
     * Comment serial numbers returned by the nice-comment query; comments whose serial is in this
     * list get their nice flag set. It is filled only while empty and page is 1, and nothing here
     * clears it, so a refresh keeps the first result.
     */
    private List<String> mRealNiceCommentSn = new ArrayList<>();

    public static UserCommentListFragment newInstance() {
        return new UserCommentListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFavListPresenter = new ListExtraPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail;
    }

    @Override
    public void doRefresh() {
        onRefresh();
    }

    @Override
    public void doLoadMore() {
        // Increments before loading so the request asks for the next page; the error path in
        // getCommentListData undoes this on failure.
        page++;
        loadData();
    }

    @Override
    public void bindData() {
        // If data is already shown, for example when the fragment is bound again, nothing is
        // reloaded.
        if(mDataList!=null && mDataList.size()>0){
            return;
        }
        autoRefresh();
    }

    public void autoRefresh(){
        // Starts the widget's own refresh after a 200 ms delay instead of calling loadData
        // directly.
        mPullToRefreshRecyclerView.postDelayed(() ->
                mPullToRefreshRecyclerView.autoRefresh(), 200);
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mLoadingLayout.setEmptyImage(R.mipmap.theme_empty_comment);
        mLoadingLayout.setErrorImage(R.mipmap.blue_no_network);
        // Retry from the error or empty state shows the loading spinner and reloads from the first
        // page.
        mLoadingLayout.setOnRetryClickListener(v -> {
            mLoadingLayout.showLoading();
            page = 1;
            retry();
        });
        return view;
    }

    public void retry() {
        loadData();
    }

    @Override
    public void setList(MyCommentListItem data) {
    }

    @Override
    public void setList(List<MyCommentListItem> data) {
    }

    @Override
    public void showNoNetwork() {
    }

    @Override
    public void batchDeleteFavView() {
    }

    @Override
    public void delectFav(List<String> list) {
    }

    @Override
    public void showNoData() {
        // An empty or failed later page leaves the list as it is; only the first page switches the
        // layout to the error or empty state.
        if (page > 1) {
            return;
        }
        // Without a network connection the error image from initView is shown, otherwise the
        // empty-comment image.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            mLoadingLayout.showError();
        } else {
            mLoadingLayout.showEmpty();
        }
        onRefreshComplete();
    }

    @Override
    public void addToList(MyCommentListItem item) {
    }

    /**
     * The nice-comment list is fetched only for page 1 while it is still empty, so it is loaded
     * once per fragment and reused by later refreshes. The comment list is requested after that
     * query finishes, whether it succeeds or fails.
     */
    private void loadData() {
        if (page==1 && mRealNiceCommentSn.isEmpty()){
            CztvHttpRequest.queryNiceCommentsByUserId(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String s = response.body();
                    // A blank body adds no serial numbers, but the comment list is still
                    // requested.
                    if(!TextUtils.isEmpty(s)){
                        ListNiceCommentBean niceCommentBean = JSONObject.parseObject(s, ListNiceCommentBean.class);
                        List<ListNiceCommentBean.DataDTO> dataDTOList = new ArrayList<>();
                        for (ListNiceCommentBean.DataDTO data : niceCommentBean.getData()) {
                            mRealNiceCommentSn.add(data.getCommentSn());
                        }
                    }
                    // Called inside the callback so the nice serial numbers are known before the
                    // comment list is processed.
                    getCommentListData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    getCommentListData();
                }
            });
        } else {
            getCommentListData();
        }
    }

    private void getCommentListData(){
        // An empty session id is sent when no user info is available.
        String sessionId = "";
        if (NewsApplication.getUser_info() != null) {
            sessionId = NewsApplication.getUser_info().getSessionId();
        }
        CommentRequest.listMyComment(NewsApplication.getmUserID(), page + "", sessionId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Any exception while parsing or filtering, such as a response without data or
                // list, is caught and handled as no data.
                try {
                    item = null;
                    if (!TextUtils.isEmpty(response.body())) {

                        item = JSONObject.parseObject(response.body(), ListCommentBean.class);
                    }
                    if(item == null){
                        onRefreshComplete();
                        showNoData();
                        return;
                    }

                    // The refresh indicator stops before filtering, so a page that filters down to
                    // nothing still ends the spinner and then reaches showNoData through
                    // setViewData.
                    onRefreshComplete();
                    // 去除直播间中未通过的评论
                    List<ListCommentBean.DataBean.ListBean> list = new ArrayList<>();
                    for (ListCommentBean.DataBean.ListBean listData : item.getData().getList()) {
                        if (listData.getStatus() == 0 && String.valueOf(NewsType.LIVING_ROOM.getType()).equals(listData.getJson().getNewsType())) {
                            continue;
                        }
                        // Sets the nice flag on comments whose serial number came back from the
                        // nice-comment query.
                        if (mRealNiceCommentSn.contains(listData.getCommentSn())) {
                            listData.setNice(true);
                        }
                        list.add(listData);
                    }
                    setViewData(list);
                } catch (Exception e) {
                    showNoData();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed load-more moves page back by one, so the next load-more asks for the
                // same page again.
                if (page > 1) {
                    page--;
                    onRefreshComplete();
                }
                showNoData();
            }
        });
    }

    private void setViewData(List<ListCommentBean.DataBean.ListBean> dataList) {
        // An empty filtered page shows the empty state on page 1; on later pages showNoData
        // returns early and the list keeps its rows.
        if (dataList == null || dataList.size() == 0) {
            showNoData();
            return;
        }
        mDataList = dataList;
        // The first non-empty result creates the adapter, its listeners and the item spacing;
        // later results only change its data.
        if (adapter == null) {
            adapter = new UserCommentListAdapter(getActivity(), mDataList);
            // The delete button passes the row position and the comment's serial number, which
            // reach the confirm dialog as its position and url.
            adapter.setDeleteListener((position, bean) -> {
                showConfirmDelete(position, bean.getCommentSn());
            });
            adapter.setOnExpandListener(position -> {
                // A negative position from the expand listener is ignored.
                if(position>=0){
                    mRecyclerView.getLayoutManager().scrollToPosition(position);
                }
            });
            addItemDecoration(new SpaceItemDecoration(10));
            setAdapter(adapter);
        } else {
            // Page 1 replaces every row, as after a pull-down; later pages append, and start, the
            // old row count, tells the notify call where the new rows begin. Example: 20 rows
            // shown and 20 more arriving gives start 20.
            if (page == 1) {
                adapter.replaceAll(mDataList);
                notifyDataSetChanged(false, 0);
            } else {
                int start = adapter.getmData().size();
                adapter.addMoreData(mDataList);
                notifyDataSetChanged(true, start);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, ListCommentBean.DataBean.ListBean item) {

    }

    // 下拉刷新调用
    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resets to the first page before loading; the nice-comment query runs again only if its
        // list is still empty.
        page = 1;
        loadData();
    }

    @Override
    public void showView() {
        if (page == 1) {
            mLinearLayoutManager.scrollToPosition(0);
        }
        mLoadingLayout.showContent();
        onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copies the resume state into the visibility hint; onPause sets it back to false.
        setUserVisibleHint(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setUserVisibleHint(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void deleteFavView(int position) {
        // Removes the row, then rebinds the rows below it so their positions stay current.
        // Example: with 5 rows, removing position 2 leaves 4 and rebinds positions 2 and 3;
        // removing position 4 leaves a size equal to the position, so nothing is rebound.
        adapter.getmData().remove(position);
        notifyItemRemoved(position);

        if (adapter.getmData().size() != position) {
            notifyItemRangeChanged(position, adapter.getmData().size() - position);
        }
        if (adapter.getmData().size() == 0) {
            showNoData();
        }
    }

    public void showConfirmDelete(int position, String url) {
        // Returns here when the login check fails, so no dialog is shown.
        if (!LoginInterceptor.loginExpireCheck()) {
            return;
        }
        // The dialog is built through the router with the row position and the comment's serial
        // number under the key url; it hands both back in onYesClick.
        ConfirmDeleteFragment confimDialog = (ConfirmDeleteFragment) ARouter.getInstance().build("/interaction/confirm_delete_fragment")
                .withInt("position", position)
                .withString("url", url)
                .navigation();
        confimDialog.setmYesClickListener(new ConfirmDeleteFragment.YesClickListener() {
            @Override
            public void onYesClick(int position, String url) {
                // Checks that the position is still inside the adapter's data, so a row removed
                // while the dialog was open does not cause an out-of-range read.
                if (adapter != null && adapter.getmData() != null && adapter.getmData().size() > position) {
                    String commentSn = adapter.getmData().get(position).getCommentSn();
                    // The serial number is read again from the adapter at that position instead of
                    // using the url passed back.
                    CommentRequest.closeMyComment(commentSn, NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null && response.body() != null) {
                                LvReportUtils.reportDeleteComment(commentSn);
                                CommonResponse.showToastForDelete(getActivity(), response, false);
                                // The toast is shown for any non-null body, but the row is
                                // removed, reported and synced to the backend only when the
                                // response code is 200.
                                if ("200".equals(CommonResponse.getResponseCode(response, ""))) {
                                    adapter.getmData().remove(position);
                                    notifyItemRemoved(position);
                                    Gsutil.getInstance().reportDeleteCommentComplete();
                                    if (adapter.getmData().size() != position) {
                                        notifyItemRangeChanged(position, adapter.getmData().size() - position);
                                    }
                                    if (adapter.getmData().size() == 0) {
                                        showNoData();
                                    }
                                    // 更新后台评论
                                    CztvHttpRequest.updateByBeCommentId(commentSn, new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {

                                        }
                                    });
                                }
                            }
                        }
                    });

                }
            }
        });
        // The dialog is attached to this fragment's child fragment manager under the tag
        // Collection.
        confimDialog.show(getChildFragmentManager(), "Collection");
    }


    // 间距设置
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Spacing in raw pixels, applied to the right, top and bottom of every item; the left
         * offset stays 0. With 10, adjacent rows sit 20 pixels apart.
         */
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }
}
