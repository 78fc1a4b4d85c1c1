/*
 * Shows the push history as a timeline grouped by date, with sticky date headers. It works in two
 * modes. While mCurrentDate is empty it is in paged mode, where refresh and load-more fetch page
 * currentPage of the history list. Once a day is picked in the calendar dialog, or a day is worked
 * out from the rows on screen, it is in date mode, where each request fetches a single day and
 * places it before or after the current rows. Both request paths feed setList, which flattens each
 * day into rows and builds or extends the TimeLineAdapter; showView and showNoData then end the
 * refresh state. The host must call setCalendarView to enable date picking.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.base.BaseSwipeListFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.TimeLineAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.model.MyBaoLiaoModel;
import com.fenmevik.chinabluenews.oldstruct.model.RecommendListBean;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.customdecoration.StickyHeaderLayout;
import com.fenmevik.chinabluenews.utils.InstantDateUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.DateUtils;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class RecommendListFragment extends BaseSwipeListFragment implements CommomListContract.View<RecommendListBean> {

    /**
     * Page number sent in paged mode. The value 1 also marks the current load as a refresh rather
     * than an append, and loadData, setList and showView all branch on it in both modes.
     */
    private int currentPage = 1;
    private TimeLineAdapter adapter;
    /**
     * Set when setList throws while reading a response, so the callbacks skip showView and leave
     * the empty view that setList already showed.
     */
    private boolean mListFailed;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;

    @BindView(R.id.stickyheaderlayoutId)
    StickyHeaderLayout stickyHeaderLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        //在view树创建完成后与activity绑定前初始化view
        mLoadingLayout.setOnRetryClickListener(v -> {
            bindData();
        });

        //绑定吸顶头部
        stickyHeaderLayout.bindRecycleView(mRecyclerView);
        initNetWorkState();
        return root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_list;
    }

    @Override
    public void bindData() {
        doRefresh();
    }

    /**
     * Sets the empty image and a retry action that only reloads when the network is connected, so
     * a tap while offline does nothing.
     */
    private void initNetWorkState() {

        mLoadingLayout.setEmptyImage(R.mipmap.theme_error_default);
        //点击没网络结果页，重新加载
        mLoadingLayout.setOnRetryClickListener(view -> {
            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                loadData();
                // The content view is shown at once, before the request returns; the callbacks
                // switch to empty if it fails.
                mLoadingLayout.showContent();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        setUserVisibleHint(true);

        //获取网络是否连接
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            ToastUtils.show("网络不可用，请检查网络后再试。", getContext());
            //没网络，页面则显示空白
            if (mLoadingLayout != null) {
                mLoadingLayout.showEmpty();
            }

        }

    }

    private List<MyBaoLiaoModel.MyBrokeListBean> myBrokeList;

    /**
     * Picks the request by mode: paged when mCurrentDate is empty, otherwise a single day next to
     * the rows on screen.
     */
    private void loadData() {
        if(TextUtils.isEmpty(mCurrentDate))
        {
            CztvHttpRequest.getPushHistoryList("1",currentPage+"",new JsonCallback<RecommendListBean>() {
                @Override
                public void onSuccess(Response<RecommendListBean> response) {

                    if (response != null && response.body() != null && response.body().getStatus().equals("0")) {
                        setList(response.body());
                        if (!mListFailed) {
                            showView();
                        }
                    } else {
                        showNoData();
                    }
                }

                @Override
                public void onError(Response<RecommendListBean> response) {
                    super.onError(response);
                    showNoData();
                }
            });
        }else
        {
            // Date mode with no rows has no date to step from, so it falls back to paged mode at
            // page 1 and calls itself once. mCurrentDate is now null, so the second call takes the
            // paged branch and cannot recurse again.
            if(adapter ==null || adapter.getmData().size()<=0)
            {
                mCurrentDate = null; //无加载数据，回到分页模式
                currentPage = 1;
                loadData();
                return;
            }

            // A refresh in date mode fetches the day after the first row's day, because the first
            // row is the header of the newest day shown. For example, a first row dated
            // "2020-03-04" with a later current day requests "2020-03-05". Nothing is requested
            // when the first row is already today.
            if(currentPage ==1) //刷新，加载今天数据
            {
               String lastDay=    adapter.getmData().get(0).getSourceDate();

                if(lastDay.equals(DateUtils.getCurrentDayStr()))
                {
                   onRefreshComplete(); //当前第一条数据是今天的
                   return;
                }

                //上一次数据的日期加一天
                String requestDay = InstantDateUtils.getNextDay(lastDay);
                requestNewData(requestDay);
            }else //上啦加载，加载往期
            {
               // Load-more in date mode steps back one day from the last row. For example,
               // "2020-03-04" becomes "2020-03-03".
               String lastDay=    adapter.getmData().get(adapter.getmData().size()-1).getSourceDate();


                // The fixed date acts as the oldest day; once the last row reaches it, paging
                // stops with an "all data loaded" toast.
                if("2019-12-29".equals(lastDay))
                {
                    com.hjq.toast.ToastUtils.show("已加载全部数据");
                    onRefreshComplete();
                    return;
                }

                String requestDay = InstantDateUtils.getPreviousDay(lastDay);

                requestNewData(requestDay);
            }
        }

    }

    @Override
    public void doRefresh() {
        onRefresh();
    }

    @Override
    public void doLoadMore() {
        // currentPage also rises in date mode. There it only marks the load as an append, because
        // requests go by date.
        currentPage++;
        loadData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        currentPage = 1;
        loadData();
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

    /**
     * Jumps to the top only on a refresh, so appended rows keep the scroll position.
     */
    @Override
    public void showView() {

        if (currentPage == 1) {
            mLinearLayoutManager.scrollToPosition(0);
        }

        mLoadingLayout.showContent();
        onRefreshComplete();
    }

    @Override
    public void retry() {
        loadData();
    }

    @Override
    public void setList(List<RecommendListBean> data) {
    }

    @Override
    public void addToList(RecommendListBean data) {
    }

    /**
     * Flattens the response into rows. A paged refresh drops the adapter so the list is rebuilt; a
     * date-mode refresh keeps it so newer rows can be put in front.
     */
    @Override
    public void setList(RecommendListBean  obj) {
        mListFailed = false;

        if (currentPage == 1 && TextUtils.isEmpty(mCurrentDate)) {
            adapter = null;
        }
        try {
            // Each day becomes a header row followed by its content rows. A day with 3 items gives
            // header, item typed 1, middle item, item typed 2. A day with 1 item gives header plus
            // an item typed 3. A day with no items gives header plus a spacer row of group type 2.
            List<RecommendListBean.DataBean.PushHistoryListBean> list = obj.getData().getPushHistoryList();
            List<RecommendListBean.DataBean.PushHistoryListBean.ContentBean> mList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                RecommendListBean.DataBean.PushHistoryListBean history = list.get(i);
                String date = history.getDate();
                RecommendListBean.DataBean.PushHistoryListBean.ContentBean header = new RecommendListBean.DataBean.PushHistoryListBean.ContentBean();
                header.setGroupType(1);
                header.setHeader(true);
                // Group ids are the day's index within this response, so they restart at "0" on
                // each response.
                header.setGroupId(i + "");
                // The header shows the formatted date, while sourceDate keeps the raw date so
                // loadData can step days from any row.
                String sdate = Utils.getSimpleDateFormat(date);
                header.setDate(sdate);
                header.setSourceDate(date);
                header.setGroupName(sdate);
                List<RecommendListBean.DataBean.PushHistoryListBean.ContentBean> contents = history.getContent();
                for (RecommendListBean.DataBean.PushHistoryListBean.ContentBean bean : contents) {
                    bean.setGroupId(i + "");
                    bean.setGroupName(sdate);
                    bean.setSourceDate(date);
                }
                if (contents.size() == 1) {
                    contents.get(0).setType(3);
                } else if (contents.size() > 0) {
                    contents.get(0).setType(1);
                    contents.get(contents.size() - 1).setType(2);
                }
                // The header is added only after the type tags are set, so the size checks above
                // count content rows only.
                contents.add(0, header);
                // A size of 1 here means the day had no items and holds only its header.
                if (contents.size() == 1) {
                    RecommendListBean.DataBean.PushHistoryListBean.ContentBean bottomSpaceView = new RecommendListBean.DataBean.PushHistoryListBean.ContentBean();
                    bottomSpaceView.setGroupType(2);
                    bottomSpaceView.setGroupId(i + "");
                    bottomSpaceView.setGroupName(sdate);
                    bottomSpaceView.setSourceDate(date);
                    contents.add(bottomSpaceView);
                }
                mList.addAll(contents);
            }

            if (adapter == null) {
                adapter = new TimeLineAdapter(getActivity(), mList);
                mRecyclerView.setAdapter(adapter);
            } else {
                // Size before appending, so only the new range is marked as changed.
                int originalSize = adapter.getmData().size();
                if (!TextUtils.isEmpty(mCurrentDate) && currentPage == 1) {
                    // A refresh in date mode puts the newer day in front of the existing rows.
                    adapter.addToFirstData(mList);
                    adapter.notifyItemRangeChanged(0, adapter.getmData().size());
                } else {
                    adapter.addMoreData(mList);
                    adapter.notifyItemRangeChanged(originalSize, adapter.getmData().size() - originalSize);
                }
            }

            // The listener is set again on each call. It copies the row's pubId, newsType and
            // subType into a news entity, using pubId for the detail url, id and channel id, and
            // opens the news page; any failure shows a "try later" toast.
            adapter.setClickListener(new TimeLineAdapter.onClickTimeLine() {
                @Override
                public void onClickItem(RecommendListBean.DataBean.PushHistoryListBean.ContentBean contentBean) {
                    try {
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                        //依次赋值：详情url,PubID,NewType
                        String pubId = contentBean.getPubId();
                        String newsType = contentBean.getNewsType();
                        bean.setNewsDetailUrl(pubId);
                        bean.setPubId(pubId);
                        bean.setNewsType(newsType);
                        bean.setTvChannelId(pubId);
                        bean.setSubType(contentBean.getSubType());
                        StartNewsActivityUtils.StartNewsActivity(getContext(), bean, "1");
                    } catch (Exception e) {
                        ToastUtil.showShort(getContext(), "请稍后再试");
                    }
                }
            });

        } catch (Exception e) {
            mListFailed = true;
            showNoData();
        }


    }

    @Override
    public void showNoData() {
        mLoadingLayout.showEmpty();
        onRefreshComplete();
    }

    @Override
    public void showNoNetwork() {
        // The error image is only shown when mAdapter is null; the refresh state is ended either
        // way.
        if (mAdapter == null) {
            mLoadingLayout.setErrorImage(R.mipmap.no_network);
            mLoadingLayout.showError();
        }
        onRefreshComplete();
    }

    @Override
    public void setPresenter(Object presenter) {
    }
    /**
     * Date of the last single-day request. A null or empty value means paged mode.
     */
    String  mCurrentDate; //显示日期
    /**
     * Opens the history calendar, starting at today, on each tap of the given view; a clicked day
     * replaces the list with that day.
     */
    public void setCalendarView(View calendarView) {
        calendarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null) {
                    HistoryCalendarDialogFragment history = HistoryCalendarDialogFragment.getInstance(DateUtils.getCurrentDayStr());
                    history.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                        @Override
                        public void onCalendarOutOfRange(Calendar calendar) {

                        }

                        @Override
                        public void onCalendarSelect(Calendar calendar, boolean isClick) {
                            // Only user clicks load data, not selections made in code.
                            if(isClick) {
                                String month = "";
                                String day = "";
                                // Pads month and day to two digits. For example, month 3 and day 7
                                // in 2020 give "2020-03-07".
                                if (calendar.getMonth() > 9) {
                                    month += calendar.getMonth();
                                } else {
                                    month = "0" + calendar.getMonth();
                                }
                                if (calendar.getDay() < 10) {
                                    day = "0" + calendar.getDay();
                                } else {
                                    day = calendar.getDay() + "";
                                }
                               // Resets the page and the adapter so setList builds a new adapter
                               // holding just the picked day.
                               currentPage = 1;
                               adapter = null;
                                requestNewData( calendar.getYear() +"-" +month+ "-" + day);

                            }
                        }
                    });
                    history.show(getActivity().getSupportFragmentManager(), "history_calendar");
                }
            }
        });
    }

    /**
     * mCurrentDate is set before the request, so date mode stays on even if the request fails.
     */
    private void requestNewData(String requestDate){
        mCurrentDate = requestDate;
        //更新某一天的记录
        CztvHttpRequest.getPushHistoryWithDate("1", requestDate, new JsonCallback<RecommendListBean>() {
            @Override
            public void onSuccess(Response<RecommendListBean> response) {

                // Only a status of "0" counts as success; any other status, a null body or an
                // error shows the empty view.
                if (response != null && response.body() != null && response.body().getStatus().equals("0")) {
                    setList(response.body());
                    if (!mListFailed) {
                        showView();
                    }
                } else {
                    showNoData();
                }
            }

            @Override
            public void onError(Response<RecommendListBean> response) {
                super.onError(response);
                showNoData();

            }
        });
    }
}
