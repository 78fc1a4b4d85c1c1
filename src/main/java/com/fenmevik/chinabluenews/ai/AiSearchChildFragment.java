/*
 * Shows one tab of a search screen: a vertical list of news results for the search type held in
 * the "type" argument, topped for the "all" type by a horizontal strip of matching channels. A
 * parent calls setFragmentData with the keyword, page filter values and preloaded channels and
 * news. loadData then hands off to loadData1, which uses the preloaded news for the first page of
 * "all" and a paged mwSearch request otherwise. currentPage and searchResult hold the paging
 * state: refresh resets the page to 1 and replaces the list, while load-more raises it and
 * appends. Taps on channels and results open detail screens chosen by each item's type string.
 */
package com.fenmevik.chinabluenews.ai;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseSwipeListFragment;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.search.AiPageSearchBean;
import com.fenmevik.chinabluenews.oldstruct.activity.search.SearchBean;
import com.fenmevik.chinabluenews.oldstruct.adapter.SearchListAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.view.search.SearchChannelAdapter;
import com.fenmevik.chinabluenews.oldstruct.view.search.SearchChannelBean;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.OnItemClickListener;

/**
 * Data reaches this view through setFragmentData and direct HTTP calls, so the presenter, setList
 * and addToList contract methods have empty bodies.
 */
public class AiSearchChildFragment extends BaseSwipeListFragment implements CommomListContract.View<SearchBean>, BaseRecycleQuickAdapter.OnItemClickListener<SearchBean.DataBean> {


    /**
     * Created on the first loadData1 call and given searchResult, so it stays null until a load
     * has started; the channel scroll listener returns early while it is null.
     */
    private SearchListAdapter adapter;
    @BindView(R.id.channel_recyclerView)
    public RecyclerView mChannelRecyclerView;
    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;
    List<SearchChannelBean.DataBean> mChannels;
    List<SearchBean.DataBean> mNews;
    boolean mIsAiSearch = false;
    private String keyWord;
    /**
     * Current result rows; while it is non-empty, bindData and setUserVisibleHint skip loading, so
     * showing the tab again does not refetch.
     */
    private List<SearchBean.DataBean> searchResult = new ArrayList<>();
    /**
     * 1-based page of the results list; page 1 replaces the list and scrolls to the top, higher
     * pages append.
     */
    private int currentPage = 1;
    /**
     * Set only in setFragmentData, defaulting to "all" when the argument is absent; bindData loads
     * nothing while it is empty.
     */
    private String mSearchType;
    private SearchChannelAdapter mSearchChannelAdapter;
    /**
     * Page of the channel strip; while it is 1, setChannelViewData replaces the strip's items,
     * otherwise it appends them.
     */
    private int mChannelPageNum = 1;
    /**
     * Filter values passed unchanged to every mwSearch request.
     */
    private String mPageKeyword;
    private String mPageDates;


    /**
     * Stores the search type in the arguments, where setFragmentData reads it later; for example,
     * getInstance("all") makes the tab that shows channels and preloaded news.
     */
    public static AiSearchChildFragment getInstance(String type) {
        AiSearchChildFragment aiSearchChildFragment = new AiSearchChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        aiSearchChildFragment.setArguments(bundle);
        return aiSearchChildFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Retry goes through bindData, so it refetches only while no results are held.
        mLoadingLayout.setOnRetryClickListener(view1 -> bindData());
        return view;
    }


    @Override
    public void doRefresh() {
        onRefresh();
    }

    @Override
    public void doLoadMore() {
        // The page is raised before loading so that loadData1 requests the next page and appends
        // it; for the "all" type this also means page 2 onward comes from the network rather than
        // the preloaded news.
        currentPage++;
        loadData();
    }

    @Override
    public void retry() {
        loadData();
    }

    @Override
    public void showView() {
        // The callback can arrive after the fragment or its activity is gone, or before the base
        // class has created its layout manager; touching views then would fail, so it returns.
        if (isDetached() || getContext() == null || getActivity() == null || getActivity().isDestroyed() || mLinearLayoutManager == null) {
            return;
        }

        if (currentPage == 1) {
            mLinearLayoutManager.scrollToPosition(0);
        }
        mLoadingLayout.showContent();
        onRefreshComplete();
    }

    @Override
    public void showNoData() {
        mLoadingLayout.setEmptyImage(R.mipmap.no_search_result);
        mLoadingLayout.showEmpty();
    }

    @Override
    public void bindData() {

        // Results are already shown: keep them instead of reloading.
        if (searchResult != null && searchResult.size() > 0)
            return;


        // Pull-to-refresh is turned off while the first load runs; loadData disables it again on
        // every load.
        mPullToRefreshRecyclerView.setEnableRefresh(false);
        if (StringUtil.isNotEmpty(mSearchType) && StringUtil.isNotEmpty(keyWord)) {
            if (mLoadingLayout != null)
                mLoadingLayout.showLoading();
            loadData();
        }
    }

    private void loadData() {
        if (mPullToRefreshRecyclerView != null)
            mPullToRefreshRecyclerView.setEnableRefresh(false);

        // Only the "all" tab shows the channel strip. It is rebuilt from the preloaded channels on
        // each load with the channel page reset to 1, so the strip is replaced rather than
        // duplicated.
        if (!"all".equals(mSearchType)) {
            loadData1();
        } else {
            mChannelPageNum = 1;
            setChannelViewData(mChannels);
            loadData1();
        }

    }

    private void setChannelViewData(List<SearchChannelBean.DataBean> data) {
        // With no channels the strip is hidden, so the results list takes the space.
        if (data == null || data.size() == 0) {
            mChannelRecyclerView.setVisibility(View.GONE);
        } else {
            mChannelRecyclerView.setVisibility(View.VISIBLE);
            // The adapter, click listener and scroll listener are set up once; later calls only
            // swap or extend the data, which keeps listeners from piling up on the RecyclerView.
            if (mSearchChannelAdapter == null) {
                mSearchChannelAdapter = new SearchChannelAdapter(getActivity(), data, R.layout.search_channel_item);
                mSearchChannelAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        SearchChannelBean.DataBean dataBean = mSearchChannelAdapter.getData().get(position);
                        // The item's type string picks the destination. Personal accounts go
                        // through ARouter with channel and site ids, and league channels through a
                        // list URL built from both ids. TV replay and radio go through
                        // StartNewsActivity with a content bean filled here. Types not listed do
                        // nothing.
                        switch (dataBean.getType()) {
                            case "personalAccount":
                                ARouter.getInstance().build("/news/personal_news_detail_activity")
                                        .withString("id", dataBean.getChannel_id())
                                        .withString("site_id", dataBean.getSite_id())
                                        .navigation();
                                break;
                            case "group_channel":
                            case "blue_media_league_site":
                                DispatchActivity.launchBlueChannelNewsListActivity("/api/getBlueMediaDetail?blueChannelId=" + dataBean.getChannel_id() + "&blueSiteId=" + dataBean.getSite_id()
                                        , dataBean.getTitle(), "100", mChannelRecyclerView.getContext(), dataBean.getChannel_id());
                                break;
                            case "gov_account":
                                DispatchActivity.launchBlueMediaPlusDetailListActivity(dataBean.getChannel_id(), dataBean.getTitle(), "", dataBean.getLogo(), "1", getActivity());
                                break;

                            case "video_clip":
                                ARouter.getInstance().build("/news/video_columndetail_activity").withString("id", dataBean.getChannel_id()).withBoolean("needUser", true).navigation();
                                break;

                            case "tv_channel":
                                ARouter.getInstance().build("/news/tv_category_jump_activity").withString("id", dataBean.getChannel_id()).navigation();
                                break;

                            case "tv_replay":
                                //电视回看
                                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                                bean.setNewsType("" + NewsType.ONDEMAND.getType());
                                bean.setTitle(dataBean.getTitle());
                                bean.setTvChannelId(dataBean.getChannel_id());
                                StartNewsActivityUtils.StartNewsActivity(getActivity(), bean);
                                break;
                            case "radio_channel":
                                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                                contentsBean.setNewsType("" + NewsType.RADIO.getType());
                                contentsBean.setTvChannelId(dataBean.getChannel_id());
                                contentsBean.setSubType(dataBean.getSubType());
                                StartNewsActivityUtils.StartNewsActivity(getActivity(), contentsBean);
                                break;
                        }
                    }
                });
                mChannelRecyclerView.setAdapter(mSearchChannelAdapter);
                mChannelRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        if (adapter == null) return;
                        if (recyclerView.getScrollState() == 0 || recyclerView.getScrollState() == 1) {
                            //寻找用户显示的最后的一个的position
                            ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                            adapter.getItemCount();
                        }
                    }
                });
            } else {
                // Page 1 clears first, so passing the same list again, as loadData does, replaces
                // the items; later pages append.
                if (mChannelPageNum == 1) {
                    mSearchChannelAdapter.getData().clear();
                    mSearchChannelAdapter.notifyDataSetChanged();
                }
                mSearchChannelAdapter.getData().addAll(data);
                mSearchChannelAdapter.notifyDataSetChanged();
            }
        }

    }

    private void scrollLoadMore() {
        // The page is raised before the request, so the reply reaches setChannelViewData with
        // mChannelPageNum above 1 and is appended; an empty or non-"0" reply adds nothing.
        mChannelPageNum++;
        CztvHttpRequest.searchChannel(keyWord, mChannelPageNum + "", new JsonCallback<SearchChannelBean>() {
            @Override
            public void onSuccess(Response<SearchChannelBean> response) {
                if (isDetached() || getContext() == null || getActivity() == null)
                    return;
                if (response == null)
                    return;
                if ("0".equals(response.body().getStatus()) && response.body().getData().size() > 0) {
                    setChannelViewData(response.body().getData());
                }
            }

            @Override
            public void onError(Response<SearchChannelBean> response) {
                super.onError(response);
            }
        });
    }

    private void loadData1() {
        // Response callbacks and adapter creation need a live activity, so nothing starts once it
        // is gone.
        if (isDetached() || getContext() == null || getActivity() == null || getActivity().isDestroyed())
            return;
        if (adapter == null) {
            adapter = new SearchListAdapter(getActivity(), searchResult, keyWord);
            adapter.setOnItemClickListener(this);
            setAdapter(adapter);
        }
        // The first page of the "all" tab comes from the news handed in by setFragmentData, not
        // the network; a null list shows the empty state, and an empty list does the same through
        // setViewData.
        if (currentPage == 1 && "all".equals(mSearchType)){
            if (mLoadingLayout != null)
                mLoadingLayout.showLoading();
            if (mNews == null) {
                showNoData();
            } else {
                setViewData(mNews);
            }
        } else {

            // Other types, and "all" from page 2 on, page through mwSearch with the stored
            // filters; for example, a load-more on "all" sends page "2".
            CztvHttpRequest.mwSearch(mSearchType, currentPage + "", mPageKeyword, mPageDates, new JsonCallback<AiPageSearchBean>() {
                @Override
                public void onSuccess(Response<AiPageSearchBean> response) {
                    Log.i("TestUser", "mSearchType1=" + mSearchType);
                    if (isDetached() || getContext() == null || getActivity() == null || getActivity().isDestroyed())
                        return;
                    Log.i("TestUser", "mSearchType2=" + mSearchType);
                    // Ends the load-more indicator whatever the reply holds.
                    mPullToRefreshRecyclerView.finishLoadMore();

                    if (response != null && "0".equals(response.body().getStatus())) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            // The row count before the change goes to notifyDataSetChanged
                            // together with a flag saying whether rows were appended.
                            int pastSize = adapter.getItemCount();
                            if (currentPage == 1) {
                                searchResult.clear();
                                searchResult.addAll(response.body().getData());
                                adapter.replaceAll(searchResult);
                                adapter.setKeyWord(keyWord);
                                notifyDataSetChanged(false, pastSize);
                            } else {
                                adapter.addMoreData(response.body().getData(), keyWord);
                                searchResult.addAll(response.body().getData());
                                notifyDataSetChanged(true, pastSize);
                            }
                            mLoadingLayout.showContent();
                        } else {
                            // An empty later page just stops paging; only an empty first page
                            // switches to the empty state.
                            if (currentPage == 1) {
                                showNoData();
                            }
                        }
                    } else {
                        // A null response or a non-"0" status shows the empty state on any page,
                        // not only the first.
                        showNoData();
                    }

                }

                @Override
                public void onError(Response<AiPageSearchBean> response) {
                    super.onError(response);
                    mPullToRefreshRecyclerView.finishLoadMore();
                    showNoData();
                }
            });
        }

    }

    private void setViewData(List<SearchBean.DataBean> news) {

        // showView runs first so that the content layout is visible and the refresh indicator ends
        // before the rows change.
        showView();
        searchResult.clear();
        if (news != null && news.size() > 0) {
            searchResult.addAll(news);
            adapter.replaceAll(searchResult);
            adapter.setKeyWord(keyWord);
            // Same call loadData1 makes for a first-page replacement, with 0 as the previous row
            // count.
            notifyDataSetChanged(false, 0);
            mRecyclerView.scrollToPosition(0);
        } else {

            showNoData();
        }
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh always restarts at page 1, so loadData1 replaces the list; for "all" that reuses
        // the preloaded news rather than fetching.
        currentPage = 1;
        if (mLoadingLayout != null)
            mLoadingLayout.showLoading();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_search_result;
    }

    public void setFragmentData(String keyword, boolean mIsAiSearch, String mPageKeyword, String mPageDates, List<SearchChannelBean.DataBean> mChannels, List<SearchBean.DataBean> mNews) {
        // The type comes from the arguments set by getInstance and defaults to "all".
        mSearchType = getArguments().getString("type", "all");
        this.mIsAiSearch = mIsAiSearch;
        this.keyWord = keyword;
        // A new keyword restarts paging at 1.
        currentPage = 1;
        this.mChannels = mChannels;
        this.mNews = mNews;
        this.mPageKeyword = mPageKeyword;
        this.mPageDates = mPageDates;

        // Loads at once only when attached; otherwise the stored values wait for
        // setUserVisibleHint or bindData to start the load.
        if (isAdded() && getContext() != null) {
            if (mLoadingLayout != null)
                mLoadingLayout.showLoading();
            loadData();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // mChannelRecyclerView is non-null only after initView has bound the views, so this
            // loads only once the layout exists and no results are held.
            if (searchResult.isEmpty() && mChannelRecyclerView != null)
                loadData();
        }
    }

    @Override
    public void showNoNetwork() {
        mLoadingLayout.setErrorImage(R.mipmap.no_network);
        mLoadingLayout.showError();
        onRefreshComplete();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setList(SearchBean data) {

    }

    @Override
    public void addToList(SearchBean data) {
    }


    @Override
    public void setList(List datas) {

    }

    @Override
    public void onItemClick(View view, int position, SearchBean.DataBean dataBean) {
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        // ONDEMAND items open the channel video list and report the click; the type is compared as
        // a string because the item carries it as text.
        if (TextUtils.equals(dataBean.getType(), NewsType.ONDEMAND.getType() + "")) {
            DispatchActivity.launchToChannelNodeVideoList("", dataBean.getTitle(), dataBean.getChannel_id()
                    , dataBean.getId(), false, getActivity());
            Gsutil.getInstance().reportClickHomeNewsList(getActivity().getResources().getString(R.string.news), dataBean.getPubId(), dataBean.getChannel_id(), "北高峰", dataBean.getTitle());
        } else {
            // Other items pass their id as both the detail reference and the pub id, along with
            // type, subtype, channel, title and VIP flag, so StartNewsActivity can pick the
            // screen.
            bean.setNewsDetailUrl(dataBean.getId());
            bean.setPubId(dataBean.getId());
            bean.setNewsType(dataBean.getType());
            bean.setSubType(dataBean.getSubType());
            bean.setNewsChannelId(dataBean.getChannel_id());
            bean.setTitle(dataBean.getTitle());
            bean.setIsVip(dataBean.getIsVip());
            StartNewsActivityUtils.StartNewsActivity(getContext(), bean, "1");
        }
    }

    /**
     * Jumps without animation to the first result; does nothing before the base class has created
     * the list.
     */
    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

}
