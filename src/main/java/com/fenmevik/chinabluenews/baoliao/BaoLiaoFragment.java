/*
 * Shows a paged, pull-to-refresh list of reported news items with a category header on the first
 * page, loaded from the portal API with OkGo on an RxJava background thread. A refresh or
 * load-more moves mCurrentPage and then calls getData. getData builds one page of items: on page 1
 * the category block comes first, then the news list, which is given custom avatar URLs and
 * stripped of items from users the current user has blocked. The result is handed to the main
 * thread, where page 1 replaces the adapter contents and later pages are appended. On a failed or
 * empty later page, mCurrentPage is stepped back so the next load-more asks for the same page
 * again.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.fenmevik.chinabluenews.ui.LoadingLayout;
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

/**
 * The list is driven by mCurrentPage and mDisposable: each new load disposes the previous one, so
 * only the latest request can update the adapter.
 */
public class BaoLiaoFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private LoadingLayout loadingLayout;
    private BaoLiaoBangAdapter mAdapter;
    /**
     * One-based page number for the next request; it is raised before a load-more and lowered
     * again when that page yields nothing.
     */
    private int mCurrentPage = 1;
    /**
     * Holds only the items of the most recent response, not the whole list; the adapter keeps the
     * accumulated items.
     */
    private List<ViewTypeItem> mData;
    /**
     * Subscription of the request in flight, disposed when a newer load starts or the view is
     * destroyed.
     */
    private Disposable mDisposable;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        mAdapter = new BaoLiaoBangAdapter(view.getContext());
        // After the user blocks someone from a row, reload from page 1 so the block filter in
        // handlerUserBlackByUserId drops that user's items.
        mAdapter.setOnUserPullBlack(() -> refresh());
        mAdapter.setIBindingItemClickListener(new IBindingItemClickListener() {
            @Override
            public void handlerChildViewDetached(RecyclerView parent, View child) {

            }

            @Override
            public void onItemClicked(int position, Object realModel) {
                // Rows are cast to the news-item type here, so a click on the category header row
                // must not reach this callback.
                BangReportNews.DataBean.ReportingNewsListBean bean = (BangReportNews.DataBean.ReportingNewsListBean) realModel;
                // Request code 111 is matched in onActivityResult, which reloads the list when the
                // detail screen returns RESULT_OK.
                ARouter.getInstance().build("/news/report_detail_media__activity")
                        .withString("id", bean.getPubId())
                        .navigation(getActivity(), 111);
            }

            @Override
            public void onItemClicked(int position, Object realModel, RecyclerView.Adapter adapter) {

            }

            @Override
            public void onItemClicked(int position, Object realModel, ViewGroup viewRoot, ViewGroup viewAvatar) {

            }

            @Override
            public void stopPlayer() {
            }
        });
        mData = new ArrayList<>();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadingLayout = (LoadingLayout) findViewById(R.id.base_loading_view);
        loadingLayout.setBackgroundColor(0xffffff);
        loadingLayout.setEmptyImage(R.mipmap.no_network);
        // The retry button on the error or empty state restarts from page 1.
        loadingLayout.setOnRetryClickListener(v -> refresh());
        loadingLayout.setErrorImage(R.mipmap.theme_error_default);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        if (refreshLayout != null) {
            // Posting defers autoRefresh until the layout has been attached, so the first load
            // starts with the refresh animation and goes through the onRefresh listener to
            // refresh().
            refreshLayout.post(() -> refreshLayout.autoRefresh());
        }

    }

    /**
     * Loads mCurrentPage and must run on the main thread, since it touches views before switching
     * threads. Callers set mCurrentPage first: refresh() sets it to 1, loadMore() increments it.
     */
    public void getData() {
        // Offline: show the empty state and end whichever indicator is running; a load-more is
        // undone, so page 4 offline drops mCurrentPage back to 3.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            loadingLayout.showEmpty();
            if (mCurrentPage == 1) {
                refreshLayout.finishRefresh();
            } else {
                mCurrentPage = mCurrentPage - 1;
                refreshLayout.finishLoadMore();
            }
            return;
        }
        // The page is captured once so the callbacks work on the page this call requested, even if
        // mCurrentPage changes while the request runs.
        final int page = mCurrentPage;
        final List<ViewTypeItem> data = new ArrayList<>();
        // Cancel the earlier request so a slow older response cannot overwrite newer results.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = Observable
                .fromCallable(() -> {
                    // Errors in the category step are swallowed, so a failed category request
                    // still lets the news list load below, just without the header.
                    try {
                        if (page == 1) {
                            // 第一页的时候才去获取
                            GetRequest<String> request = OkGo.get(CztvHttpRequest.SEVER + "/portal/api/reportingCategory");
                            request.params("uuid", NewsApplication.getUUID());
                            request.params("umid", NewsApplication.getUMID());
                            request.params("clientVersion", NewsApplication.getAppVersion());
                            request.params("terminal", "1");
                            Response response = request.execute();
                            if (null != response) {
                                String retJson = response.body().string();
                                if (!TextUtils.isEmpty(retJson)) {
                                    BangBangCategory bangBangCategory = JSONObject.parseObject(retJson, BangBangCategory.class);
                                    if ("0".equals(bangBangCategory.getStatus())) {
                                        // The category object is added only when its list is
                                        // non-empty, which places it as the first item of page 1.
                                        if (bangBangCategory.getData() != null && bangBangCategory.getData().getReportingCategoryList() != null && bangBangCategory.getData().getReportingCategoryList().size() > 0) {
                                            data.add(bangBangCategory.getData());
                                        }
                                    }
                                }
                            }
                        } else {
                            data.clear();
                        }
                    } catch (Exception ex) {
                    }
                    // The returned value is ignored; it only lets the chain continue into the list
                    // request.
                    return "";
                })
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {

                        // Runs on the io thread after the category step, so the category object is
                        // already in data before the news items are appended.
                        GetRequest<String> request = OkGo.get(CztvHttpRequest.SEVER + "/portal/api/reportingList");
                        request.params("clientVersion", NewsApplication.getAppVersion())
                                .params("uuid", NewsApplication.getUUID())
                                .params("umid", NewsApplication.getUMID())
                                .params("pageNum", page)
                                .params("terminal", "1");

                        // A network failure here throws out of map and ends in the error consumer
                        // instead of the success path.
                        String newsFavResult = request.execute().body().string();
                        if (!TextUtils.isEmpty(newsFavResult)) {
                            BangReportNews news = JSONObject.parseObject(newsFavResult, BangReportNews.class);
                            if ("0".equals(news.getStatus())) {
                                // Avatar lookup runs before the block filter, so it also covers
                                // items that the filter removes next.
                                addCustomAvatarSkinUrlByUserId(news);
                                handlerUserBlackByUserId(news);
                                data.addAll(news.getData().getReportingNewsList());
                            }
                        } else {
                            // An empty body is marked "empty" so the success path can step a later
                            // page back.
                            return "empty";
                        }
                        return "";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String bean) throws Exception {
                        // data is built entirely on the io thread and read here only after the
                        // chain completes, on the main thread.
                        mData.clear();
                        mData.addAll(data);
                        // Example: a load-more for page 5 returning an empty body sets
                        // mCurrentPage back to 4.
                        if ("empty".equals(bean) && page > 1) {
                            mCurrentPage = page - 1;
                        }
                        if (mData.size() > 0)
                            loadingLayout.showContent();
                        else {
                            // An empty later page keeps the rows already shown; the error view
                            // appears only for page 1 or when nothing is displayed yet.
                            if (page == 1 || mAdapter.getItemCount() == 0) {
                                loadingLayout.showError();
                            }
                        }
                        // Page 1 replaces every adapter row, which also drops rows from earlier
                        // pages; later pages append only when they brought items.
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
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error view is used only when nothing is on screen, so a failed
                        // load-more leaves the existing list visible.
                        if (mAdapter.getItemCount() == 0) {
                            loadingLayout.showError();
                        } else {
                            loadingLayout.showContent();
                        }
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            // Undo the increment from loadMore so the next attempt asks for the
                            // same page again.
                            mCurrentPage = page - 1;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Runs on the io thread and removes, in place, every item whose user ID the server lists as
     * blocked by the current user. Any failure is swallowed and the list stays unfiltered.
     */
    private void handlerUserBlackByUserId(BangReportNews bangReportNews) {
        if (bangReportNews != null) {
            if (bangReportNews.getData() != null) {
                if (bangReportNews.getData().getReportingNewsList() != null) {
                    if (bangReportNews.getData().getReportingNewsList().size() != 0) {
                        List<BangReportNews.DataBean.ReportingNewsListBean> newsListBeans = bangReportNews.getData().getReportingNewsList();
                        try {
                            String result = CztvHttpRequest.getUserDisinterestListForMain();
                            if (result != null) {
                                UserDisinterestListBean userDisinterestListBean = JSONObject.parseObject(result, UserDisinterestListBean.class);
                                if (TextUtils.equals("0", userDisinterestListBean.getStatus())) {
                                    if (userDisinterestListBean.getData() != null && userDisinterestListBean.getData().size() > 0) {
                                        // Blocked IDs go into map keys for constant-time lookup;
                                        // the "1" values are never read.
                                        Map<String, String> maps = new HashMap<>();
                                        for (String key : userDisinterestListBean.getData()) {
                                            maps.put(key, "1");
                                        }
                                        // An explicit iterator is needed because removing through
                                        // a for-each loop would throw
                                        // ConcurrentModificationException.
                                        for (Iterator<BangReportNews.DataBean.ReportingNewsListBean> iterator = newsListBeans.iterator(); iterator.hasNext(); ) {
                                            BangReportNews.DataBean.ReportingNewsListBean next = iterator.next();
                                            if (maps.containsKey(next.getUserId())) {
                                                iterator.remove();
                                            }
                                        }


                                    }
                                }
                            }
                        } catch (Exception e) {

                        }

                    }
                }
            }
        }
    }

    /**
     * Runs on the io thread: collects the user IDs of the page, asks the server for their avatars
     * and writes each one found into the matching item. Failures are swallowed, leaving the items
     * unchanged.
     */
    private void addCustomAvatarSkinUrlByUserId(BangReportNews bangReportNews) {
        if (bangReportNews != null) {
            if (bangReportNews.getData() != null) {
                if (bangReportNews.getData().getReportingNewsList() != null) {
                    if (bangReportNews.getData().getReportingNewsList().size() != 0) {
                        List<BangReportNews.DataBean.ReportingNewsListBean> newsListBeans = bangReportNews.getData().getReportingNewsList();
                        // Using the IDs as map keys merges duplicates, so a user with three items
                        // is sent once.
                        Map<String, String> maps = new HashMap<>();
                        for (BangReportNews.DataBean.ReportingNewsListBean child : newsListBeans) {
                            maps.put(child.getUserId(), "1");
                        }

                        try {
                            String result = CztvHttpRequest.getNewAvatarForMain(maps);
                            if (result != null) {

                                AvatarAndSkinBean avatarAndSkinBean = JSONObject.parseObject(result, AvatarAndSkinBean.class);
                                if (avatarAndSkinBean != null) {
                                    if (TextUtils.equals("0", avatarAndSkinBean.getStatus())) {
                                        if (avatarAndSkinBean.getData() != null && avatarAndSkinBean.getData().size() > 0) {

                                            for (BangReportNews.DataBean.ReportingNewsListBean child : newsListBeans) {
                                                if (avatarAndSkinBean.getData().containsKey(child.getUserId())) {
                                                    if (avatarAndSkinBean.getData().get(child.getUserId()) != null) {
                                                        // Every item of the same user gets the same URL,
                                                        // since the lookup is by user ID.
                                                        child.setCustomAvatarSkinUrl("" + avatarAndSkinBean.getData().get(child.getUserId()).getNewAvatar());
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

    }


    /**
     * Raise the page before loading; getData lowers it again if the page turns out empty, fails or
     * the device is offline.
     */
    public void loadMore() {
        mCurrentPage = mCurrentPage + 1;
        getData();
    }

    public void refresh() {
        // A load-more still in flight is replaced by this refresh, so its indicator is closed here
        // because that request's callbacks will never run.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            refreshLayout.finishLoadMore();
        }
        // Reset to the first page and show the loading view; the adapter keeps its rows until the
        // page-1 response replaces them.
        mCurrentPage = 1;
        loadingLayout.showLoading();
        mData.clear();
        getData();
    }

    @Override
    public void bindData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code used when opening a news item from the list.
            case 111:
                if (resultCode == Activity.RESULT_OK) {
                    refresh();
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Dispose before the view is torn down so a late response cannot touch views that no
        // longer exist.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.baoliaobang_fragment;
    }
}
