/*
 * Shows paged search results for one keyword and, when the type is "all", a separately paged list
 * of matching channels next to them. setFragmentData or a refresh sets currentPage to 1 and calls
 * loadData. For "all" on page 1, loadData also restarts channel paging, then loadData1 requests
 * the result page. A successful page 1 replaces the result list through setViewData and later
 * pages are appended. A failed later page is rolled back so the same page is asked for again.
 * Channel pages arrive through setChannelViewData, and scrolling the channel list to its end
 * requests the next one through scrollLoadMore. Clicks on either list open a screen chosen by the
 * item's type.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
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
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.OnItemClickListener;

public class SearchFragment
        extends BaseSwipeListFragment
        implements CommomListContract.View<SearchBean>, BaseRecycleQuickAdapter.OnItemClickListener<SearchBean.DataBean>
{

    /**
     * Main state layout: it handles loading, retry, network error, and the empty state when the
     * channel list is gone.
     */
    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;

    /**
     * Holds the empty state instead of mLoadingLayout whenever the channel list is visible;
     * showView switches both layouts back to content.
     */
    @BindView(R.id.loading_layout2)
    public LoadingLayout mLoadingLayout2;

    /**
     * The list from the last page-1 response; later pages are also appended here, and bindData
     * checks whether it has any items.
     */
    private List<SearchBean.DataBean> searchResult;
    private SearchListAdapter adapter;
    /**
     * Read from the arguments in setFragmentData and "all" if absent; only "all" triggers the
     * channel search. It is null until setFragmentData runs.
     */
    private String mSearchType;//搜索得类型
    private String keyWord;
    /**
     * Sent with each result request.
     */
    boolean mIsAiSearch = false;

    @BindView(R.id.channel_recyclerView)
    public RecyclerView mChannelRecyclerView;
    /**
     * Created on the first non-empty channel page; once it exists, setChannelViewData takes the
     * append path instead of the setup path.
     */
    private SearchChannelAdapter mSearchChannelAdapter;

    /**
     * Stores the type under "type"; setFragmentData reads it back from there.
     */
    public static SearchFragment getInstance(String type)
    {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_news_search_result;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Fills the @BindView fields through SearchFragment_ViewBinding, so it must run before
        // mLoadingLayout is used just below.
        ButterKnife.bind(this, view);
        // Retry loads the current page again.
        mLoadingLayout.setOnRetryClickListener(view1 -> retry());
        return view;
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    /**
     * onRefresh resets to page 1, so a pull-down always starts the search over.
     */
    @Override public void doRefresh() {
        onRefresh();
    }

    /**
     * The page is raised before loading; if the response fails or has a non-"0" status, loadData1
     * lowers it again, e.g. 2 becomes 3 and falls back to 2, so the next load-more asks for page 3
     * again.
     */
    @Override
    public void doLoadMore() {
        currentPage++;
        loadData();
    }

    /**
     * Leaves currentPage as it is, so the failed page is the one requested again.
     */
    @Override
    public void retry() {
        loadData();
    }

    @Override
    public void showView()
    {
        // Responses can arrive after the fragment has left its activity or before the layout
        // manager exists; in those cases nothing is touched.
        if(isDetached() || getContext() == null || getActivity() == null || getActivity().isDestroyed() || mLinearLayoutManager == null){return;}

        // A new first page starts at the top instead of keeping the old scroll position.
        if(currentPage == 1){
            mLinearLayoutManager.scrollToPosition(0);
        }
        mLoadingLayout.showContent();
        mLoadingLayout2.showContent();
        onRefreshComplete();
    }

    @Override
    public void showNoData()
    {
        // A gone channel area means the main layout shows "no result"; otherwise the second layout
        // does and mLoadingLayout is left as it is.
        if(mChannelRecyclerView.getVisibility() == View.GONE)
        {//频道搜索区域不显示，
            mLoadingLayout.setEmptyImage(R.mipmap.no_search_result);
            mLoadingLayout.showEmpty();
        }else
        {
            mLoadingLayout2.setEmptyImage(R.mipmap.no_search_result);
            mLoadingLayout2.showEmpty();
        }

    }

    @Override
    public void bindData() {
        // Pull-to-refresh is turned off only while there are no results, i.e. the list is null or
        // empty.
        if(searchResult != null && searchResult.size() > 0){
            return;
        }
        mPullToRefreshRecyclerView.setEnableRefresh(false);
    }

    private void loadData()
    {
        // For "all", a first-page result load also restarts channel paging, so the next channel
        // page 1 clears the old channels.
        if("all".equals(mSearchType) && currentPage == 1)
        {
            mChannelPageNum = 1;
            CztvHttpRequest.searchChannel(keyWord, mChannelPageNum + "", new JsonCallback<SearchChannelBean>() {
                @Override
                public void onSuccess(Response<SearchChannelBean> response) {
                    // Status "0" marks success; any other status, or a detached fragment, leaves
                    // the channel area unchanged.
                    if(!isDetached() && getContext() != null && getActivity() != null && "0".equals(response.body().getStatus())) {
                        setChannelViewData(response.body().getData());
                    }
                }
            });
        }
        // Runs for every type; its response and the channel response can arrive in either order.
        loadData1();

    }

    @Override
    public void setList(List list) {

    }

    @Override
    public void addToList(SearchBean list) {

    }

    @Override
    public void setList(SearchBean bean) {

    }


    /**
     * An empty page hides the channel area and returns before the adapter is created or touched;
     * scrollLoadMore passes only non-empty pages, so only a page-1 response can hide it.
     */
    private void setChannelViewData( List<SearchChannelBean.DataBean> list)
    {
        if(list.size() == 0)
        {
            mChannelRecyclerView.setVisibility(View.GONE);
            return;
        }
        mChannelRecyclerView.setVisibility(View.VISIBLE);
        // The adapter, its click handler and the scroll listener are set up once, on the first
        // non-empty page; later pages go to the else branch.
        if(mSearchChannelAdapter == null)
        {
            mSearchChannelAdapter = new SearchChannelAdapter(getActivity(), list,R.layout.search_channel_item);
            mSearchChannelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // Indexes the adapter's current data, so channels from appended pages open
                    // correctly too.
                    SearchChannelBean.DataBean itemDate = mSearchChannelAdapter.getData().get(pos);
                    // The item type picks the target screen; a type not listed here does nothing.
                    switch (itemDate.getType()){
                        case "tv_channel":

                            ARouter.getInstance().build("/news/tv_category_jump_activity").withString("id",itemDate.getChannel_id()).navigation();

                            break;

                        case "video_clip":
                            // 点播频道，跳转到点播列表
                            ARouter.getInstance().build("/news/video_columndetail_activity")
                                    .withString("id", itemDate.getChannel_id())
                                    .withBoolean("needUser", true)
                                    .navigation();
                            break;

                        case "common_subscribe_channel":

                            // Describes the channel as a "more" column: moreType "2", its title as
                            // name, and a next URL built from channel_id and site_id. This is then
                            // passed to MoreClickHandler with no view.
                            MoreClickHandler moreClickHandler = new MoreClickHandler();
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
                            nodeListBean.setMoreType("2");
                            nodeListBean.setName(itemDate.getTitle());//频道名称
                            nodeListBean.setNextUrl( "/api/column_news?id="+itemDate.getChannel_id()+"&siteId="+itemDate.getSite_id());//channel_id + site_id
                            nodeListBean.setIsShowMore("1");
                            nodeListBean.setIsNeedUserInfo("1");
                            moreClickHandler.onClick(null, nodeListBean);
                            break;

                        case "gov_account":
                            DispatchActivity.launchBlueMediaPlusDetailListActivity(itemDate.getChannel_id(), itemDate.getTitle(), "", itemDate.getLogo() ,"1",getActivity());
                            break;

                        case "personalAccount":
                            // 账户详情

                            ARouter.getInstance().build("/news/personal_news_detail_activity")
                                    .withString("id", itemDate.getChannel_id())
                                    .withString("site_id",itemDate.getSite_id())
                                    .navigation();
                            break;


                        // Both types open the same channel news list, with a URL built from the
                        // channel and site ids and "100" passed as given.
                        case "blue_media_league_site":
                        case "group_channel":
                            // 频道点击

                            DispatchActivity.launchBlueChannelNewsListActivity("/api/getBlueMediaDetail" + "?blueChannelId="+itemDate.getChannel_id() + "&blueSiteId=" + itemDate.getSite_id(), itemDate.getTitle(), "100", mChannelRecyclerView.getContext(), itemDate.getChannel_id());
                            break;

                        case "radio_channel":

                            // Opened as a RADIO news item keyed by the channel id and carrying its
                            // subtype.
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                            data.setNewsType(Integer.toString(NewsType.RADIO.getType()));
                            data.setTvChannelId(itemDate.getChannel_id());
                            data.setSubType(itemDate.getSubType());
                            StartNewsActivityUtils.StartNewsActivity(getActivity(), data);
                            break;

                        case "tv_replay":
                            // Opened as an ONDEMAND item carrying the title and the channel id.
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data1 = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                            data1.setNewsType(NewsType.ONDEMAND.getType() + "");
                            data1.setTitle(itemDate.getTitle());
                            data1.setTvChannelId(itemDate.getChannel_id());
                            StartNewsActivityUtils.StartNewsActivity(getActivity(), data1);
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
                    if (mSearchChannelAdapter == null) {
                        return;
                    }

                    // Only idle and dragging states are checked, so frames while a fling settles
                    // never load.
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Adding 1 turns the last visible position into a count: with 10 channels
                        // and the last visible at position 9, this gives 10, which equals
                        // itemCount, so the next page is requested.
                        int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1;

                        //数据集项数
                        int itemCount = mSearchChannelAdapter.getItemCount();

                        if (lastVisibleItem == itemCount) {
                            scrollLoadMore();
                        }
                    }
                }
            });
        }else {

            //第一页时先清空旧数据
            if(mChannelPageNum == 1)
            {
                mSearchChannelAdapter.getData().clear();
                mSearchChannelAdapter.notifyDataSetChanged();
            }
            // Appended after the optional clear, so page 1 replaces the old channels and later
            // pages extend them.
            mSearchChannelAdapter.getData().addAll(list);
            mSearchChannelAdapter.notifyDataSetChanged();
        }


    }
    /**
     * 上滑加载更多
     */
    private void scrollLoadMore() {
        // The page is raised before the request and is not lowered on error or on an empty page,
        // so the next scroll to the end asks for the page after it.
        mChannelPageNum ++;
        CztvHttpRequest.searchChannel(keyWord, mChannelPageNum + "", new JsonCallback<SearchChannelBean>() {
            @Override
            public void onSuccess(Response<SearchChannelBean> response) {
                if(!isDetached() && getContext() != null && getActivity() != null) {

                    if (response != null && "0".equals(response.body().getStatus())) {
                        // An empty page is skipped here, so reaching the end of the channel
                        // results keeps the area visible.
                        if (response.body().getData().size() > 0) {
                            setChannelViewData(response.body().getData());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<SearchChannelBean> response) {
                super.onError(response);
            }
        });
    }

    private void loadData1()
    {
        // currentPage is read again inside the callback, so the branch taken depends on its value
        // when the response arrives.
        CztvHttpRequest.search(mSearchType,keyWord,mIsAiSearch, currentPage + "", new JsonCallback<SearchBean>() {

            @Override
            public void onSuccess(Response<SearchBean> response) {
                if(!isDetached() && getContext() != null && getActivity() != null && !getActivity().isDestroyed()) {

                    if(response != null && "0".equals(response.body().getStatus())){
                        // Page 1 replaces the whole list; any other page is appended.
                        if(currentPage == 1){
                            setViewData(response.body().getData());
                        }else {
                            if (response.body().getData() != null) {
                                // The item count before appending is passed with true, so the base
                                // class gets the position where the new rows begin.
                                int start = adapter.getItemCount();
                                adapter.addMoreData(response.body().getData(), keyWord);
                                searchResult.addAll(response.body().getData());
                                notifyDataSetChanged(true, start);
                            }
                            // Ends the load-more state even when the page carried no data.
                            mPullToRefreshRecyclerView.finishLoadMore();
                        }
                    }else {
                        // A non-"0" status shows the empty state on the first page; a later page
                        // is rolled back and the shown results stay.
                        if(currentPage > 1){
                            currentPage--;
                            mPullToRefreshRecyclerView.finishLoadMore();
                        }else {
                            showView();
                            showNoData();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<SearchBean> response) {
                super.onError(response);
                // Same guard as onSuccess: a response for a fragment that is gone changes nothing.
                if(isDetached() || getContext() == null || getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                // A later page is rolled back and the shown results stay; only a failed first page
                // shows the network error.
                if(currentPage > 1){
                    currentPage--;
                    mPullToRefreshRecyclerView.finishLoadMore();
                }else {
                    showNoNetwork();
                }
            }
        });
    }

    /**
     * Page numbers start at 1 and are sent as strings.
     */
    private int currentPage = 1;
    /**
     * Reset to 1 by loadData and raised only by scrollLoadMore.
     */
    private int mChannelPageNum = 1;
    /**
     * Shows content first and then either fills the list or falls back to the empty state when
     * data is null or empty. The adapter is created on the first non-empty result. After that,
     * items and keyword are replaced in place.
     */
    private void setViewData( List<SearchBean.DataBean> data){
        showView();
        this.searchResult = data;
        if (searchResult != null && searchResult.size() > 0){
            if(adapter == null){
                adapter = new SearchListAdapter(getActivity(), searchResult, keyWord);
                adapter.setOnItemClickListener(this);
                setAdapter(adapter);
            } else {
                // The old item count is passed with false, so the base class knows how many rows
                // were there before the replacement.
                int start = adapter.getItemCount();
                adapter.replaceAll(searchResult);
                adapter.setKeyWord(keyWord);
                notifyDataSetChanged(false, start);
            }
        } else {
            showNoData();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting before loadData makes a refresh reload page 1 and, for "all", the channels
        // too.
        currentPage = 1;
        if(mLoadingLayout != null)
            mLoadingLayout.showLoading();
        loadData();
    }

    /**
     * Starts a new search. It needs the arguments set by getInstance, since getArguments is used
     * without a null check. mLoadingLayout is null until the view is bound, in which case the
     * request still runs but no loading state is shown.
     */
    public void setFragmentData(String keyWord, boolean isAi){
        mSearchType = getArguments().getString("type","all");
        this.mIsAiSearch = isAi;
        this.keyWord = keyWord;
        currentPage = 1;
        if(mLoadingLayout != null)
            mLoadingLayout.showLoading();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors resume and pause into the visible hint for the base class.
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
    public void showNoNetwork() {
        // Only the main layout shows the network error, whatever the channel area shows.
        mLoadingLayout.setErrorImage(R.mipmap.no_network);
        mLoadingLayout.showError();
        onRefreshComplete();
    }

    @Override
    public void onItemClick(View view, int position, SearchBean.DataBean itemData) {
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        // ONDEMAND results open the channel-node video list and report the click through Gsutil.
        // Every other type opens as a single news item, where the item id serves as both the
        // detail URL and the pubId.
        if(TextUtils.equals(itemData.getType(), NewsType.ONDEMAND.getType() + "")){//视频

            DispatchActivity.launchToChannelNodeVideoList("", itemData.getTitle(), itemData.getChannel_id(), itemData.getId(), false, getActivity());

            Gsutil.getInstance().reportClickHomeNewsList(getActivity().getResources().getString(R.string.news), itemData.getPubId(), itemData.getChannel_id(), "北高峰", itemData.getTitle());

        }else {//单篇
            data.setNewsDetailUrl(itemData.getId());
            data.setPubId(itemData.getId());
            data.setNewsType(itemData.getType());
            data.setSubType(itemData.getSubType());
            data.setNewsChannelId(itemData.getChannel_id());
            data.setTitle(itemData.getTitle());
            data.setIsVip(itemData.getIsVip());
            StartNewsActivityUtils.StartNewsActivity(getContext(), data, "1");
        }
    }

}
