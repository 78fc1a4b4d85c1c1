/*
 * Runs the news search screen, which shows saved search history, hot search words and hot topics,
 * and on a search switches to a tabbed pager of SearchFragment result pages. bindData wires things
 * in order: views and the history cache first, then up to three network requests, then input
 * listeners. Every search goes through doSearchAction, whether typed, tapped from history or hot
 * words, or started once the type list loads. doSearchAction fills the tabs once, pushes the term
 * to every result page, saves it to history and switches the visible layout. The hotStrings list
 * is shared by the hot-word flow layout, the horizontal strip in Show and the indicator check.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.SearchHistoryAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.view.SearchFragment;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.previewimg.XLFragmentPagerAdapter;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.talkword.TalkWords;
import com.fenmevik.chinabluenews.ui.ClearEditText;
import com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack;
import com.fenmevik.chinabluenews.user_center.TabAdapter;
import com.fenmevik.chinabluenews.utils.KeyBoardUtils;
import com.fenmevik.chinabluenews.utils.SearchCacheDate;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.framelibrary.flowlayout.FlowAdapter;
import top.onecity.lxh.framelibrary.flowlayout.LineFlowLayout;

public class NormalSearchFragment extends BaseFragment implements
        CommomListContract.View, View.OnClickListener {

    /**
     * Cap on stored history entries; refresh deletes an entry once the loaded list holds exactly
     * this many.
     */
    public static final int MAX_HISTORY_NUM = 20;

    private ClearEditText ceSearchEd;
    private HorizontalScrollView mHorizontalScrollView;
    private ImageView tvCleanSearch;
    private ListView historyListView;
    private SearchHistoryAdapter historySearchAdapter;
    private ArrayList<String> listHistoryInfo;
    private SearchCacheDate db;

    private TextView tvGoBack;

    private LinearLayout contentLayout, searchResultLayout;

    private RelativeLayout rlHistory;
    private ImageView mIndcate;

    private SearchFragment searchFragment;

    private LoadingLayoutWithBack mLoadingLayout;

    private TextView tvDes;
    private LineFlowLayout flowLayout;
    private LineFlowLayout mTopicFlowLayout;
    /**
     * When this holds text at the moment the search types arrive, getData searches it at once.
     */
    String mHotSearchContent; //热搜数据
    private String desString;//输入框值
    /**
     * A single double-quote character; Show wraps the searched term in it on the description line.
     */
    private String text = "\"";
    /**
     * Refilled from each successful hot search response and read at click time by the hot-word
     * tags, by Show and by doSearchAction's indicator check.
     */
    private List<String> hotStrings = new ArrayList<>();
    private LinearLayout mSearchResultView;

    @BindView(R.id.hot_rank_iconId)
    ImageView hotRankView;

    @Override
    public void bindData() {
        // Order matters: initView must create the views and the one-page pager before the
        // listeners and getData's callbacks touch them.
        ARouter.getInstance().inject(this);
        initView();
        initData();
        initListener();
    }

    //得到所有数据
    private void initData() {
        getData();
    }

    private void getData() {
        // Search types are fetched only while the pager holds just the default page, so after the
        // tabs are expanded a retry skips this request. The three requests run independently and
        // their callbacks may arrive in any order.
        if (mSearchFragments.size() == 1) {
            CztvHttpRequest.getSearchType(new JsonCallback<SearchType>() {
                @Override
                public void onSuccess(Response<SearchType> response) {
                    // A status of "0" marks success; otherwise mSearchTypes stays as it was and
                    // doSearchAction cannot add type tabs.
                    if ("0".equals(response.body().getStatus())) {
                        mSearchTypes = response.body().getData();
                    }
                    // A preset term is searched only after the types are known, so its first
                    // search can already build the extra tabs.
                    if (!TextUtils.isEmpty(mHotSearchContent)) {
                        doSearchAction(mHotSearchContent);
                    }
                }

                @Override
                public void onError(Response<SearchType> response) {
                    super.onError(response);
                }
            });
        }

        CztvHttpRequest.getHotSearch(new JsonCallback<HotSearchBean>() {
            @Override
            public void onSuccess(Response<HotSearchBean> response) {
                if ("0".equals(response.body().getStatus())) {
                    // Refills hotStrings, which Show() and the indicator check in
                    // doSearchAction both read.
                    setDataAndView(response.body());
                    showView();
                } else {
                    // Any non-"0" status shows the app's no-data toast instead of filling the hot
                    // words.
                    showNoData();
                }
            }
        });
        CztvHttpRequest.getHotTopic(new JsonCallback<HotTopicSearchBean>() {
            @Override
            public void onSuccess(Response<HotTopicSearchBean> response) {
                if ("0".equals(response.body().getStatus())) {
                    showTopicsData(response.body());
                }
            }
        });
    }

    public int dpToPx(int dp) {
        // Scales by screen density and truncates; for example 10 dp at density 3.0 gives 30 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void showTopicsData(HotTopicSearchBean data) {
        // With no topics the flow layout gets no adapter and its heading view is hidden.
        if (data.getData() != null && data.getData().size() > 0) {
            FlowAdapter<TalkWords> talkWordsFlowAdapter = new FlowAdapter<TalkWords>(getContext(), data.getData()) {
                @Override
                protected void getView(TalkWords s, View view, int position) {
                    TextView topicView = view.findViewById(R.id.search_topic_text);
                    topicView.setTextAppearance(R.style.search_topics);
                    // "#" is set first and the name appended, so a topic named X shows as #X.
                    topicView.setText("#");
                    topicView.append(s.getName());
                    topicView.setOnClickListener(v -> DispatchActivity.launchTalkWordActivity(v.getContext(), s));
                }

                @Override
                protected int generateLayout(int position) {
                    return R.layout.search_topic_flow_layout_tag_item;
                }
            };
            mTopicFlowLayout.setAdapter(talkWordsFlowAdapter);
        } else {
            findViewById(R.id.topic_str_tip).setVisibility(View.GONE);
        }
    }

    private void setDataAndView(HotSearchBean bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            //更换默认搜索内容
            String s = StringUtil.isNotEmpty(displayedChildStr) ? displayedChildStr : null;
            ceSearchEd.setHint(s);
            ceSearchEd.setFocusableInTouchMode(true);
            ceSearchEd.requestFocus();
            KeyBoardUtils.openKeyboard(getContext(), ceSearchEd, 500L);
            // 热搜标签
            hotStrings.clear();
            for (HotSearchBean.DataBean dataBean : bean.getData()) {
                hotStrings.add(dataBean.getHotWord());
            }
            FlowAdapter<String> stringFlowAdapter = new FlowAdapter<String>(flowLayout.getContext(), hotStrings) {
                @Override
                protected void getView(String s, View view, int position) {
                    TextView hotWordView = view.findViewById(R.id.search_text);
                    hotWordView.setText(s);
                    hotWordView.setOnClickListener(v -> {
                        // hotStrings is the shared field, so this reads its contents at click
                        // time, not when the tag was built.
                        if (!hotStrings.isEmpty()) {
                            doSearchAction(s);
                        }
                    });
                }

                @Override
                protected int generateLayout(int position) {
                    return R.layout.search_history_flow_layout_tag_item;
                }
            };
            flowLayout.setAdapter(stringFlowAdapter);
        }
    }


    private void initView() {

        // History uses cache type 1 for every load, delete and update in this screen.
        db = new SearchCacheDate(getContext());
        // The "all" fragment is always page 0 and pairs with the 综合 tab added below;
        // doSearchAction treats a one-entry fragment list as tabs not yet expanded.
        searchFragment = SearchFragment.getInstance("all");
        searchResultLayout = findViewById(R.id.ll_result);
        contentLayout = findViewById(R.id.ll_content);
        mLoadingLayout = findViewById(R.id.loading_layout);

        flowLayout = findViewById(R.id.flow_layout);

        ceSearchEd = findViewById(R.id.ce_search_ed);
        tvCleanSearch = findViewById(R.id.tv_clean_search);
        historyListView = findViewById(R.id.grid_history);
        rlHistory = findViewById(R.id.rl_history);
        tvDes = findViewById(R.id.tv_search_des);
        tvGoBack = findViewById(R.id.go_back);
        mHorizontalScrollView = findViewById(R.id.allHotString);
        mTopicFlowLayout = findViewById(R.id.topic_flow_layout);
        mIndcate = findViewById(R.id.children_indcate);
        mSearchResultView = findViewById(R.id.search_result_root);
        //如果没有开通AI服务 直接移除AI入口
        if(!ConfigBeanManager.getInstance().isOpenAiService())
        {
            findViewById(R.id.ai_robot_r).setVisibility(View.GONE);
        }

        listHistoryInfo = db.getCacheData(1);
        historySearchAdapter = new SearchHistoryAdapter(getContext(), listHistoryInfo);
        // Deleting one entry through the adapter removes it from the cache; listHistoryInfo is
        // reloaded from the cache only in refresh.
        historySearchAdapter.setCallBack(content -> db.deleteCacheData(content, 1));
        historyListView.setAdapter(historySearchAdapter);

        if (listHistoryInfo.size() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            rlHistory.setVisibility(View.GONE);
        }


        mLoadingLayout.setEmptyImage(R.mipmap.no_network);
        // Does nothing while offline; when connected it reruns getData and shows the content
        // without waiting for the responses.
        mLoadingLayout.setOnRetryClickListener(view -> {
            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                getData();
                mLoadingLayout.showContent();
            }
        });
        mNoScrollViewPager = (NoScrollViewPager) findViewById(R.id.laySearchFrame);
        mSearchTypesStr.add("综合");
        mSearchFragments = new ArrayList<>(2);
        mSearchFragments.add(searchFragment);
        mTabAdapter = new TabAdapter(getContext(), R.layout.search_result_tab_item, mSearchTypesStr);
        mTabRecyclerView = findViewById(R.id.search_type);
        mTabRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTabRecyclerView.setAdapter(mTabAdapter);
        // Tab positions equal pager positions because titles and fragments are appended in step.
        mTabAdapter.setOnItemClickListener(new BaseRecycleQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                mNoScrollViewPager.setCurrentItem(position);
                mTabAdapter.setClickList(position);
            }
        });
        mPagerAdapter = new XLFragmentPagerAdapter<Fragment>(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mSearchFragments.size();
            }

            @Override
            protected Fragment getFragmentItem(int position) {
                return mSearchFragments.get(position);
            }
        };
        mNoScrollViewPager.setAdapter(mPagerAdapter);
        // Keeps up to 20 pages on each side of the current one attached instead of destroying them
        // when swiped away.
        mNoScrollViewPager.setOffscreenPageLimit(20);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the offline case is handled; coming back online does not reload until the retry
        // button is pressed.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {//判断网络是否可用
            ToastUtils.show("网络不可用，请检查网络后再试。", getContext());
            if (mLoadingLayout != null) {
                mLoadingLayout.showEmpty();
            }
        }
    }


    private RecyclerView mTabRecyclerView;
    /**
     * Null until the search type request succeeds.
     */
    private List<SearchType.DataDTO> mSearchTypes;
    /**
     * Tab titles, index-aligned with mSearchFragments; index 0 is always 综合.
     */
    private ArrayList<String> mSearchTypesStr = new ArrayList<>();
    NoScrollViewPager mNoScrollViewPager;
    private TabAdapter mTabAdapter;
    XLFragmentPagerAdapter mPagerAdapter;
    List<SearchFragment> mSearchFragments;

    private void Show() {
        // The strip is filled only while its inner LinearLayout has no children, so later hot-word
        // changes do not rebuild it.
        if (hotStrings.size() > 0) {
            LinearLayout linearLayout = (LinearLayout) mHorizontalScrollView.getChildAt(0);
            if (linearLayout.getChildCount() == 0) {
                for (String content : hotStrings) {
                    View tagView = LayoutInflater.from(getContext()).inflate(R.layout.search_history_flow_layout_tag_item, null);
                    CustomSkinTextView textView = tagView.findViewById(R.id.search_text);
                    textView.setText(content);
                    //再次查询
                    textView.setOnClickListener(v -> doSearchAction(((TextView) v).getText().toString()));
                    linearLayout.addView(tagView);
                }
            }
        }
        mHorizontalScrollView.setVisibility(View.VISIBLE);
        if (tvDes != null) {
            tvDes.setVisibility(View.VISIBLE);
            // With desString 天气 this reads 关于"天气"搜索.
            tvDes.setText("关于" + text + desString + text + "搜索");
        }
        mNoScrollViewPager.setVisibility(View.VISIBLE);
    }

    private void doSearchAction(String content) {
        // The indicator shows only with at least 6 hot words: 5 hides it, 6 shows it.
        if (hotStrings.size() < 6) {
            mIndcate.setVisibility(View.GONE);
        } else {
            mIndcate.setVisibility(View.VISIBLE);
        }
        mSearchResultView.setVisibility(View.VISIBLE);
        // Runs on the first search after the types arrive; once a type is added the list holds
        // more than one fragment and this block is skipped. Types with an empty type code are
        // dropped along with their titles.
        if (mSearchFragments.size() == 1 && mSearchTypes != null && !mSearchTypes.isEmpty()) {
            for (SearchType.DataDTO dataDTO : mSearchTypes) {
                if (!TextUtils.isEmpty(dataDTO.getType())) {
                    mSearchTypesStr.add(dataDTO.getTitle());
                    mSearchFragments.add(SearchFragment.getInstance(dataDTO.getType()));
                }
            }
            mTabAdapter.replaceAll(mSearchTypesStr);
            mTabAdapter.notifyDataSetChanged();
            mPagerAdapter.notifyDataSetChanged();
        }
        // Each search resets to the first tab and page.
        mTabAdapter.setClickList(0);
        mTabRecyclerView.smoothScrollToPosition(0);
        mNoScrollViewPager.setCurrentItem(0);
        CztvHttpRequest.reportSearch(content);
        desString = content;
        // Every page gets the term, including pages not yet shown, always with false.
        for (com.fenmevik.chinabluenews.oldstruct.view.SearchFragment fragment : mSearchFragments) {
            fragment.setFragmentData(desString, false);
        }
        ceSearchEd.setText(content);
        ceSearchEd.setSelection(content.length());
        // Show reads desString, so desString must be set above first.
        Show();
        refresh(content);
        isShowWidget(false);
        ceSearchEd.setFocusableInTouchMode(true);
        ceSearchEd.requestFocus();
        // Focus stays on the field while the keyboard is closed.
        BGAKeyboardUtil.closeKeyboard(getActivity());
        Gsutil.getInstance().reportClickSearch("首页", content);
    }


    private void Hide() {
        tvDes.setVisibility(View.GONE);
        mHorizontalScrollView.setVisibility(View.GONE);
        mNoScrollViewPager.setVisibility(View.GONE);
        mSearchResultView.setVisibility(View.GONE);
        // The history section comes back only when listHistoryInfo has entries.
        if (null != listHistoryInfo && listHistoryInfo.size() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            rlHistory.setVisibility(View.GONE);
        }
    }


    private void isShowWidget(boolean flag) {
        // true shows the history and hot-word content and hides results; false does the reverse,
        // so the two are never shown together.
        if (flag) {
            contentLayout.setVisibility(View.VISIBLE);
            searchResultLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        ceSearchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The hint fallback runs for any editor action, not only search, so another action
                // key on an empty field still copies the hint into it.
                String s = ceSearchEd.getText().toString().trim();
                if (StringUtil.isEmpty(s)) {
                    if (null != ceSearchEd.getHint()) {
                        s = ceSearchEd.getHint().toString();
                        ceSearchEd.setText(s);
                    }
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (s.isEmpty()) {
                        Hide();
                        isShowWidget(true);
                    } else {
                        // Brings back the history section, which an empty history or
                        // cleanSearchHistory hid; refresh adds this term to it.
                        if (rlHistory.getVisibility() == View.GONE) {
                            rlHistory.setVisibility(View.VISIBLE);
                        }
                        // Rereads the field, which now holds the hint if it was used, so s1 equals
                        // s.
                        String s1 = ceSearchEd.getText().toString().trim();
                        doSearchAction(s1);
                    }
                    // Only the search action is consumed; other actions keep their default
                    // handling.
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.normal_do_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = ceSearchEd.getText().toString().trim();
                // Same hint fallback as the editor listener; if both text and hint are empty a
                // toast is shown and no search runs.
                if (TextUtils.isEmpty(s) && ceSearchEd.getHint() != null) {
                    s = ceSearchEd.getHint().toString();
                    ceSearchEd.setText(s);
                }
                if (TextUtils.isEmpty(s)) {
                    com.hjq.toast.ToastUtils.show("请输入搜索内容");
                    return;
                }
                doSearchAction(s);
            }
        });

        tvGoBack.setOnClickListener(this);

        // Tapping the field's clear control returns to the history and hot-word view.
        ceSearchEd.setCleanListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowWidget(true);
                Hide();
            }
        });

        tvCleanSearch.setOnClickListener(this);
        // Positions index listHistoryInfo, which refresh replaces after each search alongside the
        // adapter's list.
        historyListView.setOnItemClickListener((parent, view, position, id) ->
                doSearchAction(listHistoryInfo.get(position)));
    }

    /**
     * Trims first, then stores the keyword. The size check uses the list loaded before this
     * update, and at 20 entries a new keyword deletes the last one of that list. The list is then
     * reloaded so the adapter shows the cache.
     */
    private void refresh(String s) {
        // A term already in the list skips the deletion, so repeating a stored term at 20 entries
        // removes nothing.
        if (listHistoryInfo.size() == MAX_HISTORY_NUM && !listHistoryInfo.contains(s)) {
            // The last entry of the loaded list goes; with 20 entries that is index 19.
            String cacheContent = listHistoryInfo.get(listHistoryInfo.size() - 1);
            db.deleteCacheData(cacheContent, 1);
        }
        db.updateCacheData(s, 1);
        listHistoryInfo = db.getCacheData(1);
        historySearchAdapter.setListInfo(listHistoryInfo);//更新历史记录adpater
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showView() {


    }

    @Override
    public void showNoData() {
        ToastUtils.noDataToast(NewsApplication.getAppContext());
    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void retry() {

    }

    @Override
    public void addToList(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_network_state;
    }

    @Override
    public void setList(List list) {

    }

    @Override
    public void setList(Object data) {

    }

    private void cleanSearchHistory() {
        // Empties the cache, the loaded list and the adapter, then hides the section.
        db.clean();
        listHistoryInfo.clear();
        historySearchAdapter.setListInfo(listHistoryInfo);
        rlHistory.setVisibility(View.GONE);
    }

    /**
     * Reached from the ButterKnife bindings for all three ids and from the listeners set in
     * initListener for go_back and tv_clean_search.
     */
    @OnClick({R.id.hot_rank_iconId, R.id.go_back, R.id.tv_clean_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clean_search:
                cleanSearchHistory();
                break;
            case R.id.go_back:
                onBackPressed();
                break;
            case R.id.hot_rank_iconId:
                // Routes by path to the hot rank list activity.
                ARouter.getInstance().build("/news/blue_hot_rank_list_activity").navigation(getActivity());
                break;
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard whenever the screen is paused so it is not left open.
        BGAKeyboardUtil.closeKeyboard(getActivity());
    }


    int displayedChild;
    String displayedChildStr;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding runs NormalSearchFragment_ViewBinding, which fills hotRankView and wires the
        // three click handlers.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Does not leave the screen: it sets the status bar to dark mode and resets the field to
     * empty, with no cursor and a white hint.
     */
    public void onBackPressed() {

        FinalStatusBarUtil.setDarkMode(getActivity());
        ceSearchEd.setCursorVisible(false);
        ceSearchEd.setHintTextColor(Color.WHITE);
        ceSearchEd.setText("");
    }
}
