/*
 * Shows a paged list of reporting news items under a category header, with pull-to-refresh and
 * load-more. Each load runs in a fixed order: loadData fetches topic detail into mDetailInfo, then
 * getData does its network work on an io thread. That work requests the category list (page 1
 * only) and one page of news items, fills avatar skin URLs, drops items whose user id is on the
 * disinterest list, and collects the result in mData. Back on the main thread, page 1 replaces the
 * adapter contents and later pages are appended. mCurrentPage is shared by every step, and
 * failures on later pages step it back.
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

public class NewBaoLiaoFragment extends BaseFragment {


    private RecyclerView recyclerView;
    private BaoLiaoBangAdapter mAdapter;
    /**
     * Buffer for one load. On refresh it holds the category header plus the page 1 items. On
     * load-more it is emptied before the request, so it holds only the new page's items, which are
     * then appended to the adapter.
     */
    private List<ViewTypeItem> mData;
    private SmartRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    /**
     * 1-based page number sent as pageNum. loadMore increments it before the request, and each
     * failure path for pages above 1 decrements it, so the next attempt asks for the same page
     * again.
     */
    private int mCurrentPage = 1;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mAdapter = new BaoLiaoBangAdapter(view.getContext());
        // The adapter's pull-black callback reloads from page 1, which runs the disinterest filter
        // in handlerUserBlackByUserId again.
        mAdapter.setOnUserPullBlack(() -> refresh());
        mAdapter.setIBindingItemClickListener(new IBindingItemClickListener() {
            @Override
            public void onItemClicked(int position, Object o, ViewGroup viewGroup, ViewGroup viewGroup1) {

            }

            @Override
            public void onItemClicked(int position, Object o, RecyclerView.Adapter adapter) {

            }

            @Override
            public void onItemClicked(int position, Object o) {
                // The clicked object is cast to a news item, so this path expects clicks from news
                // rows. Request code 111 is matched again in onActivityResult.
                BangReportNews.DataBean.ReportingNewsListBean bean = (BangReportNews.DataBean.ReportingNewsListBean) o;
                ARouter.getInstance().build("/news/report_detail_media__activity")
                        .withString("id", bean.getPubId()).
                        navigation(getActivity(), 111);
            }


            @Override
            public void handlerChildViewDetached(RecyclerView parent, View child) {

            }

            @Override
            public void stopPlayer() {

            }

        });
        mData = new ArrayList<>();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        loadingLayout = (LoadingLayout) findViewById(R.id.base_loading_view);
        loadingLayout.setBackgroundColor(0xFFFFFF);
        // The empty view is what getData shows when page 1 is requested without a network, hence
        // the no-network image.
        loadingLayout.setEmptyImage(R.mipmap.no_network);
        // Retry restarts from page 1 with the loading view shown.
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
        // Posting runs autoRefresh after the current view setup finishes. autoRefresh fires
        // onRefresh above, which starts the first load through refresh().
        if (refreshLayout != null) {
            refreshLayout.post(() -> refreshLayout.autoRefresh());
        }

    }

    @Override
    public void bindData() {


    }


    @Override
    protected int getLayoutId() {
        return R.layout.new_baoliaobang_fragment;
    }

    /**
     * Topic detail from the last successful loadData, attached to the category header on page 1.
     */
    private SubjectDetailBean.DataBean mDetailInfo;

    public void getData() {
        // Offline, page 1 stops the refresh and shows the empty view. A load-more undoes its page
        // increment and only stops the footer.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            if (mCurrentPage == 1) {
                refreshLayout.finishRefresh();
                loadingLayout.showEmpty();
            } else {
                mCurrentPage--;
                refreshLayout.finishLoadMore();
            }
            return;
        }
        // The category step and the list step run one after another on an io thread. The empty
        // string passed between them only chains the steps.
        Observable.fromCallable(() -> {
            try {
                // On page 1 the category header is added only when its category list is non-empty,
                // and it carries mDetailInfo. Exceptions in this block are swallowed, so the list
                // request still runs.
                if (mCurrentPage == 1) {
                    GetRequest request = OkGo.get(CztvHttpRequest.SEVER + "/portal/api/reportingCategory");
                    request.params("uuid", NewsApplication.getUUID());
                    request.params("umid", NewsApplication.getUMID());
                    request.params("clientVersion", NewsApplication.getAppVersion());
                    request.params("terminal", "1");
                    Response response = request.execute();
                    if (response != null) {
                        String json = response.body().string();
                        if (!TextUtils.isEmpty(json)) {
                            BangBangCategory bean = JSONObject.parseObject(json, BangBangCategory.class);
                            if ("0".equals(bean.getStatus())) {
                                if (bean.getData().getReportingCategoryList() != null && bean.getData().getReportingCategoryList().size() > 0) {
                                    bean.getData().setSubjectDetailBeanDataBean(mDetailInfo);
                                    mData.add(bean.getData());
                                }
                            }
                        }
                    }
                } else {
                    // For later pages mData is emptied here, so it ends up holding only the new
                    // page's items to append.
                    mData.clear();
                }
            } catch (Exception e) {

            }
            return "";
        }).subscribeOn(Schedulers.io()).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {

                GetRequest request = OkGo.get(CztvHttpRequest.SEVER + "/portal/api/reportingList")
                        .params("clientVersion", NewsApplication.getAppVersion())
                        .params("uuid", NewsApplication.getUUID())
                        .params("umid", NewsApplication.getUMID())
                        .params("pageNum", mCurrentPage)
                        .params("terminal", "1");
                Response response = request.execute();
                String json = response.body().string();
                if (!TextUtils.isEmpty(json)) {
                    BangReportNews bean = JSONObject.parseObject(json, BangReportNews.class);
                    if ("0".equals(bean.getStatus())) {
                        // Avatar URLs are filled before disinterest filtering, so the avatar
                        // lookup also covers users whose items are removed next. The filtered list
                        // is then added to mData.
                        addCustomAvatarSkinUrlByUserId(bean);
                        handlerUserBlackByUserId(bean);
                        mData.addAll(bean.getData().getReportingNewsList());
                    }
                } else {
                    // An empty body on a later page undoes the increment. An exception thrown by
                    // the request or the parsing skips the subscriber and goes to onLoadFailed
                    // instead.
                    if (mCurrentPage > 1) {
                        mCurrentPage--;
                    }
                }
                return "";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                // The error view appears only when nothing will be shown. A failed load-more keeps
                // the current items.
                if (mData.size() > 0) {
                    loadingLayout.showContent();
                } else {
                    if (mAdapter.getItemCount() == 0 || mCurrentPage == 1) {
                        loadingLayout.showError();
                    }
                }
                // Example: a refresh yields the header plus 10 items in mData, so the adapter is
                // replaced with those 11 entries. A load-more of page 2 yielding 10 items appends
                // them after those.
                if (mCurrentPage == 1) {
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
        }, throwable -> onLoadFailed());
    }

    private void onLoadFailed() {
        // Page 1 failure shows the error view. A load-more failure restores the previous page: if
        // loading page 3 fails, mCurrentPage goes back to 2 and the next load-more asks for 3
        // again.
        if (mCurrentPage == 1) {
            refreshLayout.finishRefresh();
            loadingLayout.showError();
        } else {
            mCurrentPage--;
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * 处理热点投稿界面用户拉黑的功能
     */
    private void handlerUserBlackByUserId(BangReportNews bangReportNews) {
        if (bangReportNews == null || bangReportNews.getData() == null || bangReportNews.getData().getReportingNewsList() == null || bangReportNews.getData().getReportingNewsList().size() == 0) {
            return;
        }
        List<BangReportNews.DataBean.ReportingNewsListBean> reportingNewsListBeans = bangReportNews.getData().getReportingNewsList();

        // A failed disinterest request or parse is swallowed, leaving the page unfiltered rather
        // than failing the load.
        try {
            //获取用户拉黑信息
            String json = CztvHttpRequest.getUserDisinterestListForMain();//获取不感兴趣的用户列表信息
            if (json != null) {
                UserDisinterestListBean userDisinterestListBean = JSONObject.parseObject(json, UserDisinterestListBean.class);
                if (TextUtils.equals("0", userDisinterestListBean.getStatus()) && userDisinterestListBean.getData() != null && userDisinterestListBean.getData().size() > 0) {
                    // The map serves as a set of disinterest user ids for quick lookup. Example: a
                    // list of [B] and items from users A, B and C leaves the items from A and C.
                    Map<String, String> disinterestAvators = new HashMap<>();
                    for (String userId : userDisinterestListBean.getData()) {
                        disinterestAvators.put(userId, "1");
                    }
                    // Removing through the iterator edits the page's own list in place without
                    // ConcurrentModificationException, so the caller's later addAll sees the
                    // filtered list.
                    Iterator<BangReportNews.DataBean.ReportingNewsListBean> iterator = reportingNewsListBeans.iterator();
                    while (iterator.hasNext()) {
                        BangReportNews.DataBean.ReportingNewsListBean item = iterator.next();
                        if (disinterestAvators.containsKey(item.getUserId())) {
                            iterator.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    private void addCustomAvatarSkinUrlByUserId(BangReportNews bangReportNews) {
        if (bangReportNews == null || bangReportNews.getData() == null || bangReportNews.getData().getReportingNewsList() == null || bangReportNews.getData().getReportingNewsList().size() == 0) {
            return;
        }
        List<BangReportNews.DataBean.ReportingNewsListBean> reportingNewsListBeans = bangReportNews.getData().getReportingNewsList();
        // User ids are collected as map keys, so a repeated user is requested once. Items by A, A
        // and B send keys A and B.
        Map<String, String> pairs = new HashMap<>();
        for (BangReportNews.DataBean.ReportingNewsListBean item : reportingNewsListBeans) {
            pairs.put(item.getUserId(), "1");
        }
        // Errors from the avatar request or parse are swallowed, leaving the page's avatar fields
        // unchanged.
        try {
            String json = CztvHttpRequest.getNewAvatarForMain(pairs);
            if (json != null) {
                AvatarAndSkinBean avatarAndSkinBean = JSONObject.parseObject(json, AvatarAndSkinBean.class);
                if (avatarAndSkinBean != null && TextUtils.equals("0", avatarAndSkinBean.getStatus()) && avatarAndSkinBean.getData() != null && avatarAndSkinBean.getData().size() > 0) {
                    // Only items whose user id maps to a non-null entry get a custom avatar skin
                    // URL. The other items keep their existing value.
                    for (int i = 0; i < reportingNewsListBeans.size(); i++) {
                        BangReportNews.DataBean.ReportingNewsListBean reportingNewsListBean = reportingNewsListBeans.get(i);
                        if (avatarAndSkinBean.getData().containsKey(reportingNewsListBean.getUserId()) && avatarAndSkinBean.getData().get(reportingNewsListBean.getUserId()) != null) {
                            reportingNewsListBean.setCustomAvatarSkinUrl("" + avatarAndSkinBean.getData().get(reportingNewsListBean.getUserId()).getNewAvatar());
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    public void loadMore() {
        // The page is advanced before loading, and the failure paths step it back.
        mCurrentPage++;
        loadData();
    }

    public void refresh() {
        // Clearing mData here, before the asynchronous load, gives page 1 an empty buffer. getData
        // does not clear mData for page 1.
        mCurrentPage = 1;
        loadingLayout.showLoading();
        mData.clear();
        loadData();
    }

    private void loadData() {
        // Topic detail is fetched first on every load. getData runs only on success, and a failure
        // ends the refresh or load-more.
        CztvHttpRequest.getTopicWithUrlForH5("2371657&clientVersion=1031&siteId=1&h5", new JsonCallback<SubjectDetailBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<SubjectDetailBean> response) {
                // A success with no body counts as a failure, so the refresh or load-more
                // indicator is still stopped.
                if (response != null && response.body() != null) {
                    mDetailInfo = response.body().getData();
                    getData();
                } else {
                    onLoadFailed();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<SubjectDetailBean> response) {
                super.onError(response);
                onLoadFailed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code used when opening a report detail from a row. A RESULT_OK return
        // reloads from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            refresh();
        }
    }
}
