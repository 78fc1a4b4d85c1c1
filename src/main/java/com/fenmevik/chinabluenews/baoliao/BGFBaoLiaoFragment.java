/*
 * Shows a paged, pull-to-refresh list of report entries, headed on the first page by a category
 * row. Each load first fetches topic details through loadData, then getData runs on RxJava io
 * threads: page 1 also requests the category list, every page requests the report list, fills in
 * avatar skin URLs and drops entries from users on the disinterest list. The main thread then
 * either replaces the adapter's rows (page 1) or appends to them. mCurrentPage is shared by
 * loadMore, refresh, the subscriber and finishFailedLoad, and is lowered again whenever a later
 * page fails or comes back empty, so the same page is asked for next time. Returning from a detail
 * screen with RESULT_OK, or a pull-black action in a row, reloads from page 1.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.baoliao.model.BangBangCategory;
import com.fenmevik.chinabluenews.baoliao.model.BangReportNews;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.AvatarAndSkinBean;
import com.fenmevik.chinabluenews.bluemediamain.map.UserDisinterestListBean;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.subject.SubjectDetailBean;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class BGFBaoLiaoFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * Buffer holding only the rows of the latest load, which the subscriber copies into the
     * adapter; the adapter, not this list, holds everything on screen.
     */
    private List<ViewTypeItem> mData;
    private BaoLiaoBangAdapter mAdapter;
    /**
     * Page the next list request asks for; it starts at 1, is raised by loadMore before the
     * request and lowered again by the subscriber or finishFailedLoad when that page brings
     * nothing.
     */
    private int mCurrentPage = 1;
    /**
     * Topic details from the last successful loadData, attached to the category row on page 1
     * loads.
     */
    private SubjectDetailBean.DataBean mDetailInfo;
    /**
     * Handle of the running getData chain, disposed before a new chain starts and when the view is
     * destroyed.
     */
    private Disposable mDisposable;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mAdapter = new BaoLiaoBangAdapter(view.getContext());
        // A pull-black action in a row reloads from page 1, so the disinterest filter runs again
        // over every shown entry.
        mAdapter.setOnUserPullBlack(() -> refresh());
        mAdapter.setIBindingItemClickListener(new IBindingItemClickListener() {
            @Override
            public void onItemClicked(int i, Object o) {
                // The clicked object must be a report entry for this cast to hold; its pubId opens
                // the detail route, started for a result with the activity as context so
                // BaoLiaoActivity can forward the result back here.
                BangReportNews.DataBean.ReportingNewsListBean bean = (BangReportNews.DataBean.ReportingNewsListBean) o;
                ARouter.getInstance().build("/news/report_detail_media__activity")
                        .withString("id", bean.getPubId())
                        .navigation(BGFBaoLiaoFragment.this.getActivity(), BaoLiaoActivity.BAO_LIAO_LIST_REQUEST_CODE);
            }

            @Override
            public void stopPlayer() {

            }

            @Override
            public void onItemClicked(int i, Object o, ViewGroup viewGroup, ViewGroup tempPlayView) {

            }

            @Override
            public void onItemClicked(int i, Object o, RecyclerView.Adapter adapter) {
            }

            @Override
            public void handlerChildViewDetached(RecyclerView recyclerView, View view) {

            }
        });
        mData = new ArrayList<>();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadingLayout = (LoadingLayout) findViewById(R.id.base_loading_view);
        loadingLayout.setBackgroundColor(0xffffff);
        loadingLayout.setEmptyImage(R.mipmap.no_network);
        // Retry from the empty or error view restarts at page 1.
        loadingLayout.setOnRetryClickListener(view1 -> refresh());
        loadingLayout.setErrorImage(R.mipmap.theme_error_default);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        if (refreshLayout != null) {
            // autoRefresh fires onRefresh, so the first load goes through refresh() like a manual
            // pull; posting defers it until the view has been laid out.
            refreshLayout.post(() -> refreshLayout.autoRefresh());
        }
    }


    @Override
    public void bindData() {
    }

    /**
     * Runs one page load, with the network requests on io threads and the adapter update on the
     * main thread; it is reached through loadData after topic details arrive, and copies
     * mCurrentPage into page so later changes to the field don't affect this load.
     */
    public void getData() {
        // Offline, the empty view is shown and the pull indicator is stopped; for a later page
        // finishFailedLoad also undoes loadMore's increment.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            loadingLayout.showEmpty();
            finishFailedLoad(mCurrentPage);
            return;
        }
        // Disposing the previous chain keeps two loads from both writing to the adapter.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        final int page = mCurrentPage;
        final List<ViewTypeItem> pageData = new ArrayList<>();
        // One-element array so the io-thread code can flag an empty body for the main-thread
        // subscriber; pageData is handed across the threads the same way.
        final boolean[] emptyBody = new boolean[1];
        // Category step: any exception here is swallowed and the empty string is still returned,
        // so the list step runs anyway and a failed category request only loses the header row.
        mDisposable = Observable.fromCallable(() -> {
            try {
                if (page == 1) {
                    GetRequest request = OkGo.get(CztvHttpRequest.SEVER + "/portal/api/reportingCategory");
                    request.params("uuid", NewsApplication.getUUID());
                    request.params("umid", NewsApplication.getUMID());
                    request.params("siteId", CztvHttpRequest.SITE_ID);
                    request.params("sourceId", 93);
                    request.params("clientVersion", NewsApplication.getAppVersion());
                    request.params("terminal", "1");
                    Response categoryResponse = request.execute();
                    if (categoryResponse != null) {
                        String categoryString = categoryResponse.body().string();
                        if (!TextUtils.isEmpty(categoryString)) {
                            BangBangCategory bangBangCategory = JSONObject.parseObject(categoryString, BangBangCategory.class);
                            // The header is added only for status "0" with at least one category,
                            // and it becomes the first row because it is added before the list
                            // entries.
                            if ("0".equals(bangBangCategory.getStatus()) && bangBangCategory.getData().getReportingCategoryList() != null && bangBangCategory.getData().getReportingCategoryList().size() > 0) {
                                bangBangCategory.getData().setSubjectDetailBeanDataBean(mDetailInfo);
                                pageData.add(bangBangCategory.getData());
                            }
                        }
                    }
                } else {
                    pageData.clear();
                }
            } catch (Exception e) {
            }
            return "";
        }).subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // List step: unlike the category step, exceptions here, such as a failed
                        // execute, a null body or unparseable JSON, reach the error consumer
                        // below.
                        GetRequest request = OkGo.get(CztvHttpRequest.SEVER + "/portal/api/reportingList");
                        request.params("clientVersion", NewsApplication.getAppVersion());
                        request.params("uuid", NewsApplication.getUUID());
                        request.params("umid", NewsApplication.getUMID());
                        request.params("siteId", CztvHttpRequest.SITE_ID);
                        request.params("sourceId", 93);
                        request.params("appKey", CztvHttpRequest.APP_KEY);
                        request.params("pageNum", page);
                        request.params("terminal", "1");
                        Response response = request.execute();
                        String tempStr = response.body().string();
                        if (TextUtils.isEmpty(tempStr)) {
                            // An empty body has the page counter rolled back on the main thread,
                            // so the next loadMore asks for the same page again.
                            emptyBody[0] = true;
                        } else {
                            BangReportNews news = JSONObject.parseObject(tempStr, BangReportNews.class);
                            if ("0".equals(news.getStatus())) {
                                // Skin URLs are filled in before filtering, so the avatar request
                                // also covers entries that are removed afterwards.
                                addCustomAvatarSkinUrlByUserId(news);
                                //过滤已拉黑用户
                                handlerUserBlackByUserId(news);
                                // A non-"0" status adds nothing here, leaving pageData with at
                                // most the header row.
                                pageData.addAll(news.getData().getReportingNewsList());
                            }
                        }
                        return "";
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mData.clear();
                        mData.addAll(pageData);
                        // Example: loadMore raised mCurrentPage from 2 to 3, and an empty body for
                        // page 3 sets it back to 2, so the next loadMore requests page 3 again.
                        if (emptyBody[0] && page > 1) {
                            mCurrentPage = page - 1;
                        }
                        // The error view shows only when this load brought nothing and either it
                        // is a refresh or the adapter is also empty. An empty later page keeps the
                        // rows already shown.
                        if (mData.size() > 0) {
                            loadingLayout.showContent();
                        } else if (page == 1 || mAdapter.getItemCount() == 0) {
                            loadingLayout.showError();
                        }

                        // Page 1 replaces every row, including rows left from an earlier load;
                        // later pages append to the adapter's own list and skip the redraw when
                        // nothing came back.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            mAdapter.clear();
                            mAdapter.addAll(mData);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.finishLoadMore();
                            if (mData.size() > 0) {
                                mAdapter.getData().addAll(mData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, throwable -> {
                    // On failure, rows already shown stay visible, and the error view appears only
                    // when the adapter is empty.
                    if (mAdapter.getItemCount() == 0) {
                        loadingLayout.showError();
                    } else {
                        loadingLayout.showContent();
                    }
                    finishFailedLoad(page);
                });
    }

    /**
     * Removes in place each entry whose userId appears in the disinterest list from
     * CztvHttpRequest.getUserDisinterestListForMain, which is called synchronously on the current
     * io thread; any exception or a non-"0" status leaves the list unchanged.
     */
    private void handlerUserBlackByUserId(BangReportNews bangReportNews) {
        if (bangReportNews == null || bangReportNews.getData() == null ||
                bangReportNews.getData().getReportingNewsList() == null ||
                bangReportNews.getData().getReportingNewsList().size() == 0) {
            return;
        }
        //黑名单
        List<BangReportNews.DataBean.ReportingNewsListBean> dataList = bangReportNews.getData().getReportingNewsList();
        try {
            String userDisinterestList = CztvHttpRequest.getUserDisinterestListForMain();
            if (userDisinterestList != null) {
                UserDisinterestListBean mUserDisinterestListBean =
                        JSONObject.parseObject(userDisinterestList,
                                UserDisinterestListBean.class);
                if (mUserDisinterestListBean != null &&
                        TextUtils.equals("0", mUserDisinterestListBean.getStatus()) &&
                        mUserDisinterestListBean.getData() != null &&
                        mUserDisinterestListBean.getData().size() > 0){

                    // Set of the listed userIds kept as map keys for constant-time lookup; the
                    // value "1" is never read here.
                    Map<String, String> requestQuery = new HashMap<>();
                    for (String userId:mUserDisinterestListBean.getData()){
                        requestQuery.put(userId, "1");
                    }

                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the list is being walked.
                    Iterator<BangReportNews.DataBean.ReportingNewsListBean> iterator = dataList.iterator();

                    while(iterator.hasNext()){
                        BangReportNews.DataBean.ReportingNewsListBean newInfo = iterator.next();

                        if(requestQuery.containsKey(newInfo.getUserId())){
                            iterator.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sets customAvatarSkinUrl on each entry whose userId has a non-null record in the avatar
     * response. Each distinct userId is sent once, because duplicates collapse into one map key.
     * Any exception or a non-"0" status leaves the entries unchanged.
     */
    private void addCustomAvatarSkinUrlByUserId(BangReportNews bangReportNews) {
        if (bangReportNews == null || bangReportNews.getData() == null ||
                bangReportNews.getData().getReportingNewsList() == null ||
                bangReportNews.getData().getReportingNewsList().size() == 0) {
            return;
        }
        List<BangReportNews.DataBean.ReportingNewsListBean> dataList = bangReportNews.getData().getReportingNewsList();
        Map<String, String> requestQuery = new HashMap<>();
        for (BangReportNews.DataBean.ReportingNewsListBean newInfo : dataList) {
            requestQuery.put(newInfo.getUserId(), "1");
        }
        try {
            String result = CztvHttpRequest.getNewAvatarForMain(requestQuery);
            if (result != null) {
                AvatarAndSkinBean mAvatarAndSkinBean =
                        JSONObject.parseObject(result,
                                AvatarAndSkinBean.class);
                if (mAvatarAndSkinBean != null &&
                        TextUtils.equals("0", mAvatarAndSkinBean.getStatus()) &&
                        mAvatarAndSkinBean.getData() != null &&
                        mAvatarAndSkinBean.getData().size() > 0) {
                    for (BangReportNews.DataBean.ReportingNewsListBean newInfo : dataList) {
                        if (mAvatarAndSkinBean.getData().containsKey(newInfo.getUserId()) &&
                                mAvatarAndSkinBean.getData().get(newInfo.getUserId()) != null) {
                            newInfo.setCustomAvatarSkinUrl("" +
                                    mAvatarAndSkinBean.getData().get(newInfo.getUserId()).getNewAvatar());
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Raises the page before loading; if that load fails or comes back empty, the page is lowered
     * again so the next attempt asks for the same page.
     */
    public void loadMore() {
        mCurrentPage++;
        loadData();
    }

    /**
     * Cancels any running load first; a disposed chain never reaches either consumer, so the
     * load-more indicator is stopped here instead. It then resets to page 1, shows the loading
     * view and starts a fresh load.
     */
    public void refresh() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            refreshLayout.finishLoadMore();
        }
        mCurrentPage = 1;
        loadingLayout.showLoading();
        mData.clear();
        loadData();
    }

    private void loadData() {
        String topicId = "2371657&clientVersion=1031&siteId=1&h5";
        // Topic details are fetched again before every page, and getData runs only once they
        // arrive; a failure ends the load here and lowers a later page.
        CztvHttpRequest.getTopicWithUrlForH5(topicId, new JsonCallback<SubjectDetailBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<SubjectDetailBean> response) {
                // A null response or body is handled the same way as onError.
                if (response != null && response.body() != null) {
                    mDetailInfo = response.body().getData();
                    BGFBaoLiaoFragment.this.getData();
                } else {
                    loadingLayout.showError();
                    finishFailedLoad(mCurrentPage);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<SubjectDetailBean> response) {
                super.onError(response);
                loadingLayout.showError();
                finishFailedLoad(mCurrentPage);
            }
        });
    }

    /**
     * Stops whichever indicator the failed load started; for a later page it also lowers
     * mCurrentPage, so a failed page 3 leaves it at 2 and the next loadMore asks for 3 again.
     */
    private void finishFailedLoad(int page) {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            mCurrentPage = page - 1;
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing drops any pending result so the subscriber doesn't run against destroyed
        // views.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is the result of the detail screen opened from the click listener, forwarded by
        // BaoLiaoActivity; RESULT_OK reloads the list from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == BaoLiaoActivity.BAO_LIAO_LIST_REQUEST_CODE) {
            refresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_baoliaobang_fragment;
    }
}
