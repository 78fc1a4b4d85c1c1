/*
 * Shows a paged list of live broadcasts in a pull-to-refresh list and, in home mode, a horizontal
 * channel header above it. The mode depends on which newInstance built the fragment: the "hint"
 * arguments give home mode, and is_list = true gives a mode that reads a list URL.
 * LoadBannerAndList does all the loading in an RxJava chain. On an io thread it first fetches the
 * channel header on page 1 in home mode, or clears the previous page otherwise. It then fetches
 * one broadcast page into mDataList, and the main thread replaces or appends the adapter rows. The
 * shared page counter is reset by onRefresh, raised by doLoadMore and rolled back when a load-more
 * body is empty.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.graphics.Rect;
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

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseSwipeListFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bluemedia.bean.BlueMediaPlusChannel;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.LiveChannelListAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.LiveRoomChannelListAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.api.LiveRoomHomeApi;
import com.fenmevik.chinabluenews.oldstruct.api.liveRoomChannelListApi;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.contract.LiveColumnListExtraContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveColumnHomeItem;
import com.fenmevik.chinabluenews.oldstruct.model.LiveNewsBean;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.TimeTextView;
import com.jude.rollviewpager.RollPagerView;
import com.xinlan.utilstools.DBHelper;
import com.xinlan.utilstools.DateUtils;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.Response;

public class LiveColumnListFragment extends BaseSwipeListFragment implements BaseRecycleQuickAdapter.OnItemClickListener<LiveNewsBean.DataBean.BroadcastListBean>,
        CommomListContract.View<LiveNewsBean>, LiveColumnListExtraContract.View {
    /**
     * Home channel key, used only by getRequestUrl in home mode; it comes from the "hint" argument
     * or from resetFragmentData.
     */
    private String mHint;
    /**
     * Holds only the most recently fetched page, not the whole list. The map step writes it on an
     * io thread and the main-thread subscriber reads it.
     */
    private List<LiveNewsBean.DataBean.BroadcastListBean> mDataList;
    private List<LiveColumnHomeItem.BannersBean> mDataBanner;
    /**
     * True only when the fragment was built through newInstance(String, boolean) with true; it
     * skips the channel header fetch.
     */
    public boolean mIsList = false;
    private LiveRoomChannelListAdapter adapter;
    private String mListDataUrl;

    /**
     * One-based page counter shared by refresh, load-more and the empty-body rollback in
     * LoadBannerAndList.
     */
    private int page = 1;
    private RollPagerView rollPagerView;
    /**
     * Stays null until the first channel header is built; setLiveChannelData uses it to choose
     * between building the header and only updating it.
     */
    private View mChannelView;
    /**
     * Kept from initView so the header can be inflated later, after the channel response arrives.
     */
    private LayoutInflater mInflater;
    private LiveChannelListAdapter live_channel_adapter;

    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;

    /**
     * Home mode: is_list is absent, so getBoolean returns false in onCreate, and mListDataUrl
     * stays null.
     */
    public static LiveColumnListFragment newInstance(String hint) {
        Bundle args = new Bundle();
        args.putString("hint", hint);// 设定频道地址
        LiveColumnListFragment fragment = new LiveColumnListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The string is stored under "list_data_url", not "hint", so mHint is null in this mode
     * whatever is_list is.
     */
    public static LiveColumnListFragment newInstance(String hint,boolean is_list) {
        Bundle args = new Bundle();
        args.putString("list_data_url", hint);// 设定频道列表Url
        args.putBoolean("is_list",is_list);
        LiveColumnListFragment fragment = new LiveColumnListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only replaces mHint. Nothing is reloaded here; the new value is read at the next
     * getRequestUrl call.
     */
    public void resetFragmentData(String hint) {
        mHint = hint;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been created through a newInstance method, because
        // getArguments() is dereferenced without a check.
        mHint = getArguments().getString("hint");
        mIsList = getArguments().getBoolean("is_list");

        if(mIsList)
            mListDataUrl = getArguments().getString("list_data_url");
    }

    private boolean isFirstLoad = true;

    @Override
    public void doRefresh() {
        onRefresh();
    }

    /**
     * The page is raised before the request. If the response body is empty, the subscriber in
     * LoadBannerAndList lowers it again.
     */
    @Override
    public void doLoadMore() {
        page++;
        LoadBannerAndList();
    }

    @Override
    public String getRequestUrl() {
        // List mode always builds the page "1" URL, whatever the current page is.
        if (mIsList) {
            return new liveRoomChannelListApi(mListDataUrl, Integer.toString(1)).getUrl();
        } else {
            return new LiveRoomHomeApi(mHint).getUrl();
        }
    }

    @Override
    public void bindData() {
        // Once a page is showing, repeated binds and retry clicks do not reload.
        if (mDataList != null && mDataList.size() > 0) {
            return;
        }
        // Replaces the no_network empty image that initView set, so an empty result after this
        // point shows the error artwork.
        mLoadingLayout.setEmptyImage(R.mipmap.theme_error_default);
        mLoadingLayout.showLoading();
        LoadBannerAndList();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rows scrolled off screen stop their TimeTextView countdown. Rows without tv_countdown
        // get a null from findViewById and are skipped.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.findViewById(R.id.tv_countdown);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                TimeTextView countDownView = view.findViewById(R.id.tv_countdown);
                if (countDownView == null) {
                    return;
                }
                countDownView.stopCountDown();
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mLoadingLayout.setOnRetryClickListener(v -> bindData());
        mLoadingLayout.setEmptyImage(R.mipmap.no_network);
        mLoadingLayout.setErrorImage(R.mipmap.theme_error_default);

        return view;
    }
    @Override
    public void retry() {
        // Checks the local cache file of the current page URL. The list is refreshed only when
        // DateUtils.needRefresh judges that file stale.
        String loadurl = new liveRoomChannelListApi(mListDataUrl, Integer.toString(page)).getUrl();
        //本地已保存
        String path = DBHelper.cache().trans2Local(loadurl);
        File file = new File(path);

        if(DateUtils.needRefresh(file)) {
            mLoadingLayout.showContent();
            mPullToRefreshRecyclerView.autoRefresh();
        }
    }
    public void refresh(){

        // The null check covers calls made before the refresh view exists.
        if(mPullToRefreshRecyclerView!=null){
            mLinearLayoutManager.scrollToPosition(0);
            mPullToRefreshRecyclerView.autoRefresh();
        }
    }

    @Override
    public void setBannerAndChannelView(LiveColumnHomeItem result) {


    }

    /**
     * The adapter is created lazily with no data on the first call, so later calls reuse it.
     */
    private void LoadBannerAndList() {

        if (adapter == null) {
            adapter = new LiveRoomChannelListAdapter(getActivity(), null);
            setAdapter(adapter);
        }
        // Captures the page this request is for, so the subscriber can tell whether a refresh or
        // another load-more changed page in the meantime.
        final int requestPage = page;
        Observable.fromCallable(() -> {
            try {
                // Any exception in this block is swallowed, so a failed channel fetch still lets
                // the broadcast page load in the next step.
                if (page == 1 && !mIsList) {
                    Response mChannelResponse = CztvHttpRequest.getBroadcastChannel();
                    if (mChannelResponse != null) {
                        String json = mChannelResponse.body().string();
                        if (!TextUtils.isEmpty(json)) {
                            BlueMediaPlusChannel broadcastChannel = JSONObject.parseObject(json, BlueMediaPlusChannel.class);
                            // Status "0" counts as success. The header work is posted to the main
                            // thread because this block runs on an io thread.
                            if ("0".equals(broadcastChannel.getStatus())&&broadcastChannel.getData().getBroadcastChannelList()!=null)
                                AndroidSchedulers.mainThread().scheduleDirect(() -> setLiveChannelData(broadcastChannel));

                        }
                    }
                } else
                    mDataList.clear();
            } catch (Exception e) {
            }
            // The emitted value is only a trigger; the map step ignores it.
            return "";
        }).subscribeOn(Schedulers.io()).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                // A null response or a body read failure throws here and reaches the error
                // consumer below.
                String json = CztvHttpRequest.getbroadcast(mListDataUrl, page + "").body().string();
                if (!TextUtils.isEmpty(json)) {
                    LiveNewsBean broadcast = JSONObject.parseObject(json, LiveNewsBean.class);
                    if ("0".equals(broadcast.getStatus()))
                        mDataList = broadcast.getData().getBroadcastList();
                } else {
                    // An empty body rolls back the increment from doLoadMore, on the main thread.
                    return "empty";
                }
                return "";
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The rollback runs only for a later page whose counter is unchanged. Example:
                // doLoadMore moves page from 2 to 3 and the body is empty, so requestPage is 3 and
                // page goes back to 2. The next load-more then asks for page 3 again. If a refresh
                // has set page to 1 in between, nothing changes.
                if ("empty".equals(s) && requestPage > 1 && page == requestPage) page--;
                mPullToRefreshRecyclerView.finishRefresh();
                mPullToRefreshRecyclerView.finishLoadMore();
                // On an empty page, existing rows are kept, and the empty view appears only when
                // the adapter has no rows at all.
                if (mDataList == null || mDataList.size() == 0) {
                    if (adapter.getItemCount() == 0) {
                        mLoadingLayout.showEmpty();
                    }
                    return ;
                }
                mLoadingLayout.showContent();
                // The start is read before rows are added, so the append notification begins at
                // the first new row.
                int start = adapter.getItemCount();
                if (page == 1) {
                    adapter.replaceAll(mDataList);
                    notifyDataSetChanged(false, 0);
                    mPullToRefreshRecyclerView.finishRefresh();
                } else {
                    adapter.addMoreData(mDataList);
                    notifyDataSetChanged(true, start);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mPullToRefreshRecyclerView.finishRefresh();
                mPullToRefreshRecyclerView.finishLoadMore();
                // A failure keeps any rows already shown and switches to the error view only when
                // the list is empty.
                if (adapter.getItemCount() == 0) {
                    mLoadingLayout.showError();
                }
            }
        });

    }
    /**
     * Builds the header once, while mChannelView is null. Later calls only replace the adapter
     * data. This is called on the main thread.
     */
    private void setLiveChannelData(final BlueMediaPlusChannel result){
        // The header is built at most once, while mChannelView is null. A later response, or one
        // with an empty list, takes the update branch.
        if (result.getData()!=null&&result.getData().getBroadcastChannelList().size()>0&&mChannelView==null){
            mChannelView = mInflater.inflate(R.layout.header_live_channel_list,null);
            live_channel_adapter = new LiveChannelListAdapter(getActivity(),result.getData().getBroadcastChannelList());
            RecyclerView channel_list = mChannelView.findViewById(R.id.live_channel_list);
            LinearLayoutManager channel_manger = new LinearLayoutManager(getContext());
            channel_manger.setOrientation(LinearLayoutManager.HORIZONTAL);
            channel_list.setLayoutManager(channel_manger);
            channel_list.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Padding is set on the item view itself, in pixels: 32 left for the first
                    // channel only. Every item also gets an 8-pixel offset on each side, so two
                    // neighbours sit 16 pixels apart.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        view.setPadding(32, 0, 0, 0);
                    } else {
                        view.setPadding(0, 0, 0, 0);
                    }
                    outRect.left = 8;
                    outRect.right = 8;
                }
            });
            channel_list.setAdapter(live_channel_adapter);
            addHeaderView(mChannelView);
        }else{
            // Emits a single value so the replacement runs on the main thread. The adapter null
            // check covers the case where no header was ever built.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    emitter.onNext("");
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String value) {
                           if (result.getData()!=null&&live_channel_adapter!=null){
                               live_channel_adapter.replaceAll(result.getData().getBroadcastChannelList());
                               live_channel_adapter.notifyDataSetChanged();
                           }

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

    }

    @Override
    public void setList(LiveNewsBean s) {
        // A null result shows the error view only when there is no network; with a network
        // connection nothing changes.
        if (s == null) {
            if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                showNoData();
            }
        } else {
            mLoadingLayout.showContent();
            // On page 1 the modification time of the cached first-page file is stored under the
            // request URL, for later freshness checks.
            if (page == 1) {
                adapter = null;
                String loadurl = new liveRoomChannelListApi(mListDataUrl, Integer.toString(1)).getUrl();
                //本地已保存
                String path = DBHelper.cache().trans2Local(loadurl);
                File file = new File(path);
                NewsApplication.saveTime(getRequestUrl(), file.lastModified());
            }
            List<LiveNewsBean.DataBean.BroadcastListBean> data = s.getData().getBroadcastList();
            notifyDataSetChanged(true, data.size());
        }

    }

    @Override
    public void setList(List<LiveNewsBean> s) {

    }

    @Override
    public void addToList(LiveNewsBean s) {
        List<LiveNewsBean.DataBean.BroadcastListBean> data = s.getData().getBroadcastList();
        for (LiveNewsBean.DataBean.BroadcastListBean listBean : data) {
        }
        notifyDataSetChanged(true, data.size());
    }

    @Override
    public void showNoData() {
        // The error view appears only when no page has loaded, and the refresh indicator is always
        // finished.
        if (mDataList == null || mDataList.size() == 0)
            mLoadingLayout.showError();
        onRefreshComplete();
    }

    @Override
    public void showBannerAndChannelViewNoData() {
        mLoadingLayout.showError();
    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showView() {
        // Only page 1 scrolls back to the top and rebuilds the whole list; later pages only finish
        // the refresh indicator.
        if (page == 1) {
            mLinearLayoutManager.scrollToPosition(0);
            notifyDataSetChanged(false, 0);
        }

        onRefreshComplete();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The page must be reset before loading, because LoadBannerAndList uses page == 1 to
        // choose both the header fetch and replace instead of append.
        page = 1;
        LoadBannerAndList();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onItemClick(View view, int viewType, LiveNewsBean.DataBean.BroadcastListBean data) {
        // Opens the live room detail screen with the row's news id and VIP flag.
        DispatchActivity.launchToLiveRoomDetail(data.getNewsId(),data.getIsVip(),mBaseActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail;
    }

    /**
     * Adds space both above and below each item, so two neighbouring items are 2 × space apart;
     * space = 8 gives a 16-pixel gap.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.top = space;
            outRect.bottom = space;
        }
    }

}
