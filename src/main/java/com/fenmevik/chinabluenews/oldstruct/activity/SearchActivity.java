/*
 * Runs the search screen: it shows hot search words and hot topics fetched from the network, a
 * local history of past terms read from SearchCacheDate under type 1, and, after a search, swaps
 * the content panel for a result panel with a tab strip over a non-swiping pager of SearchFragment
 * pages. onCreate must call initView before initData, because getData reads mSearchFragments and
 * the callbacks fill layouts that initView looks up. The pager starts with one "all" page, and the
 * size of mSearchFragments being 1 marks that the search types fetched into mSearchTypes have not
 * yet been added. Every search goes through doSearchAction, which adds the type tabs on first use,
 * passes the term to every page, records it in history and shows the result panel.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.search.HotSearchBean;
import com.fenmevik.chinabluenews.oldstruct.activity.search.HotTopicSearchBean;
import com.fenmevik.chinabluenews.oldstruct.activity.search.SearchType;
import com.fenmevik.chinabluenews.oldstruct.adapter.SearchHistoryAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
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
import com.fenmevik.loadimage.image.GlideUtil;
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

public class SearchActivity extends BaseActivity implements CommomListContract.View, View.OnClickListener {

    /**
     * History cap used by refresh: a new term arriving while the loaded list holds exactly this
     * many entries causes the oldest shown entry to be deleted.
     */
    public static final int MAX_HISTORY_NUM = 20;

    private ListView historyListView;
    private ArrayList<String> listHistoryInfo;

    private ClearEditText ceSearchEd;
    private TextView tvGoBack;
    private HorizontalScrollView mHorizontalScrollView;
    private ImageView tvCleanSearch;

    /**
     * When non-empty it becomes the search field hint once hot words load, and a search with a
     * blank field then uses that hint as the term.
     */
    String displayedChildStr;
    int displayedChild;

    private LineFlowLayout flowLayout;
    private LineFlowLayout mTopicFlowLayout;

    private LoadingLayoutWithBack mLoadingLayout;

    /**
     * Hot words from the last successful hot-search response; Show builds its horizontal row from
     * them, and doSearchAction shows the indicator only when there are 6 or more.
     */
    private List<String> hotStrings = new ArrayList<>();
    private RelativeLayout rlHistory;
    private TextView tvDes;
    /**
     * A double-quote character used to wrap the searched term in the description text built by
     * Show.
     */
    private String text = "\"";
    private LinearLayout searchResultLayout, contentLayout;
    private SearchCacheDate db;
    private SearchHistoryAdapter historySearchAdapter;
    private LinearLayout mSearchResultView;
    private ImageView mIndcate;
    private String desString;

    @BindView(R.id.hot_rank_iconId)
    ImageView hotRankView;

    /**
     * Tab titles, kept index-aligned with mSearchFragments: initView adds the single "综合" tab, and
     * doSearchAction appends one title per page it adds.
     */
    private ArrayList<String> mSearchTypesStr = new ArrayList<>();

    private TabAdapter mTabAdapter;
    private RecyclerView mTabRecyclerView;
    NoScrollViewPager mNoScrollViewPager;

    XLFragmentPagerAdapter mPagerAdapter;
    /**
     * Pages shown by the pager; the adapter reads this list live, so pages appended here appear
     * after notifyDataSetChanged.
     */
    List<SearchFragment> mSearchFragments;
    /**
     * Stays null until getSearchType returns status "0"; while null or empty, searches show only
     * the first tab.
     */
    private List<SearchType.DataDTO> mSearchTypes;
    private SearchFragment searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Keeps the soft keyboard open on entry so the user can type straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setContentView(R.layout.activity_search_network_state);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        getData();
    }

    private void getData() {
        // Types are only fetched while only the "all" page exists, so a later retry through the
        // loading layout does not fetch them again once tabs were added.
        if(mSearchFragments.size() == 1){
            CztvHttpRequest.getSearchType(new JsonCallback<SearchType>() {
                @Override
                public void onSuccess(Response<SearchType> response) {
                    if ("0".equals(response.body().getStatus())) {
                        mSearchTypes = response.body().getData();
                    }
                }

                @Override
                public void onError(Response<SearchType> response) {
                    super.onError(response);
                }
            });
        }
        // A status other than "0" shows the no-data toast; on success the words are shown and
        // showView, which does nothing here, is called.
        CztvHttpRequest.getHotSearch(new JsonCallback<HotSearchBean>() {
            @Override
            public void onSuccess(Response<HotSearchBean> response) {
                if ("0".equals(response.body().getStatus())) {
                    setDataAndView(response.body());
                    showView();
                } else {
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

    /**
     * Converts density-independent pixels to pixels for the current display; for example at a
     * density of 2.0, 10 dp gives 20.0, and the int cast truncates any fraction.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return px;
    }

    private void showTopicsData(HotTopicSearchBean bean) {
        // A null or empty topic list hides the topic tip label and sets no adapter, leaving the
        // topic layout as it was.
        if (bean.getData() != null && bean.getData().size() > 0) {
            mTopicFlowLayout.setAdapter(new FlowAdapter<TalkWords>(this, bean.getData()) {
                @Override
                protected void getView(TalkWords words, View v, int i) {
                    TextView view = v.findViewById(R.id.search_topic_text);
                    view.setTextAppearance(R.style.search_topics);
                    // Each topic reads as "#" followed by its name, and a click opens that topic's
                    // screen.
                    view.setText("#");
                    view.append(words.getName());
                    view.setOnClickListener(_view -> {
                        DispatchActivity.launchTalkWordActivity(_view.getContext(), words);
                    });
                }

                @Override
                protected int generateLayout(int i) {
                    return R.layout.search_topic_flow_layout_tag_item;
                }
            });
        } else {
            findViewById(R.id.topic_str_tip).setVisibility(View.GONE);
        }
    }

    private void setDataAndView(HotSearchBean data) {
        if (data.getData() != null && data.getData().size() > 0) {
            // An empty displayedChildStr gives a null hint, so a blank-field search then has no
            // hint to fall back on.
            String startHit = StringUtil.isNotEmpty(displayedChildStr) ? displayedChildStr : null;
            ceSearchEd.setHint(startHit);
            ceSearchEd.setFocusableInTouchMode(true);
            ceSearchEd.requestFocus();
            // The keyboard is opened after a 500 ms delay, once the field has focus.
            KeyBoardUtils.openKeyboard(SearchActivity.this, ceSearchEd, 500L);
            // Words replace the earlier ones, so a repeated call does not add them twice. Show()
            // only builds its row while that row is empty.
            hotStrings.clear();
            for (HotSearchBean.DataBean bean : data.getData()) {
                hotStrings.add(bean.getHotWord());
            }
            flowLayout.setAdapter(new FlowAdapter<String>(this, hotStrings) {
                @Override
                protected void getView(String s, View v, int i) {
                    TextView view = v.findViewById(R.id.search_text);
                    view.setText(s);
                    view.setOnClickListener(view1 -> {
                        // A word click only searches while the hot-word list still holds entries.
                        if (!hotStrings.isEmpty()) {
                            doSearchAction(s);
                        }
                    });
                }

                @Override
                protected int generateLayout(int i) {
                    return R.layout.search_history_flow_layout_tag_item;
                }

            });
        }

    }

    private void initView() {

        // Any exception while reading the app config is swallowed, so the hot-rank icon then keeps
        // the visibility set by the layout.
        try {
            ConfigBean appConfig = NewsApplication.getAppConfig();
            if (TextUtils.equals("1", appConfig.getData().getDisplayHot())) {
                hotRankView.setVisibility(View.VISIBLE);
                GlideUtil.loadImageNoHolder(this, appConfig.getData().getHotIconUrl(), hotRankView);
            } else {
                hotRankView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // All history reads and writes in this class use cache type 1.
        db = new SearchCacheDate(this);
        // The "all" page is always index 0 of the pager and of the tab list.
        searchFragment = SearchFragment.getInstance("all");

        //网络不可用记载页面
        searchResultLayout = (LinearLayout) findViewById(R.id.ll_result);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        mLoadingLayout = (LoadingLayoutWithBack) findViewById(R.id.loading_layout);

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



        // The AI entry is shown and wired only when the config enables that service; otherwise it
        // is hidden.
        if (ConfigBeanManager.getInstance().isOpenAiService()) {
            findViewById(R.id.ai_robot_r).setVisibility(View.VISIBLE);
            findViewById(R.id.ai_robot_r).setOnClickListener(v -> {
                ARouter.getInstance().build("/mine/cztv/ai_answer_center_activity").withString("user_id", NewsApplication.getmUserID()).navigation(v.getContext());
            });
        }else {
            findViewById(R.id.ai_robot_r).setVisibility(View.GONE);
        }
        // History is loaded once here; refresh reloads it after each search and cleanSearchHistory
        // empties it.
        listHistoryInfo = db.getCacheData(1);
        historySearchAdapter = new SearchHistoryAdapter(this, listHistoryInfo);
        // Deleting an entry through the adapter removes that term from cache type 1.
        historySearchAdapter.setCallBack(text -> db.deleteCacheData(text, 1));
        historyListView.setAdapter(historySearchAdapter);

        if (listHistoryInfo.size() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            rlHistory.setVisibility(View.GONE);
        }

        mLoadingLayout.setEmptyImage(R.mipmap.no_network);
        // Retry only reloads and shows content when the network is connected; otherwise the empty
        // view stays up.
        mLoadingLayout.setOnRetryClickListener(view -> {
            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                getData();
                mLoadingLayout.showContent();
            }
        });
        mLoadingLayout.setOnFinishClickListener(view -> {
            finish();
        });

        mNoScrollViewPager = findViewById(R.id.laySearchFrame);
        mSearchTypesStr.add("综合");
        // The capacity of 2 is only a starting size; doSearchAction can add one page per search
        // type.
        mSearchFragments = new ArrayList<>(2);
        mSearchFragments.add(searchFragment);
        mTabAdapter = new TabAdapter(this, R.layout.search_result_tab_item, mSearchTypesStr);
        mTabRecyclerView = findViewById(R.id.search_type);
        mTabRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTabRecyclerView.setAdapter(mTabAdapter);
        // A tab click moves the pager to the same index and highlights that tab, relying on the
        // tab and page lists staying aligned.
        mTabAdapter.setOnItemClickListener(new BaseRecycleQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object o) {
                mNoScrollViewPager.setCurrentItem(position);
                mTabAdapter.setClickList(position);
            }
        });
        // Count and items come straight from mSearchFragments, which is why doSearchAction only
        // needs to call notifyDataSetChanged after appending pages.
        mPagerAdapter = new XLFragmentPagerAdapter<Fragment>(getSupportFragmentManager()) {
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
        // A limit of 20 keeps up to 20 pages on each side alive, so each type's page keeps its
        // results while the user switches tabs.
        mNoScrollViewPager.setOffscreenPageLimit(20);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a network connection it shows a toast and the loading layout's empty view each
        // time the screen resumes.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            ToastUtils.show("网络不可用，请检查网络后再试。", this);
            if (mLoadingLayout != null)
                mLoadingLayout.showEmpty();
        }
    }

    /**
     * Shows the result header: the hot-word row, the description of the current term, and the
     * pager.
     */
    private void Show() {
        if (hotStrings.size() > 0) {
            LinearLayout child = (LinearLayout) mHorizontalScrollView.getChildAt(0);
            // The row is only built while it is empty, so it keeps the words from its first build
            // even if hotStrings changes later.
            if (child.getChildCount() == 0) {
                for (String text : hotStrings) {
                        View linearLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.search_history_flow_layout_tag_item, null);
                        CustomSkinTextView view = linearLayout.findViewById(R.id.search_text);
                        view.setText(text);
                        view.setOnClickListener(v -> doSearchAction(((TextView) v).getText().toString()));
                        child.addView(linearLayout);

                }
            }
        }
        mHorizontalScrollView.setVisibility(View.VISIBLE);
        // desString must be set before this runs; for example after a search for abc the text
        // reads 关于"abc"搜索.
        if (tvDes != null) {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText("关于" + text + desString + text + "搜索");
        }
        mNoScrollViewPager.setVisibility(View.VISIBLE);

    }

    private void doSearchAction(String text) {
        // With 5 hot words the indicator is hidden; with 6 or more it is shown.
        if (hotStrings.size() < 6) {
            mIndcate.setVisibility(View.GONE);
        } else {
            mIndcate.setVisibility(View.VISIBLE);
        }
        mSearchResultView.setVisibility(View.VISIBLE);
        // On the first search after types have loaded, one tab and one page are appended for each
        // type whose type value is non-empty. For example, types ("video", title A) and ("", title
        // B) give the tabs 综合 and A, with pages "all" and "video". If types have not loaded yet,
        // the size stays 1 and the next search tries again.
        if(mSearchFragments.size() == 1){
            if(mSearchTypes != null && !mSearchTypes.isEmpty()){
                for (SearchType.DataDTO type : mSearchTypes) {
                    if(!TextUtils.isEmpty(type.getType())){
                        mSearchTypesStr.add(type.getTitle());
                        mSearchFragments.add(SearchFragment.getInstance(type.getType()));
                    }
                }
                mTabAdapter.replaceAll(mSearchTypesStr);
                mTabAdapter.notifyDataSetChanged();
                mPagerAdapter.notifyDataSetChanged();
            }

        }
        // Each search starts on the first tab, with the tab strip scrolled back and the pager
        // reset to index 0.
        mTabAdapter.setClickList(0);
        mTabRecyclerView.smoothScrollToPosition(0);
        mNoScrollViewPager.setCurrentItem(0);
        CztvHttpRequest.reportSearch(text);
        // Show reads desString to build the description, so it is stored before Show is called.
        desString = text;
        // Every page receives the same term, so switching tabs shows that type's results for it.
        for (SearchFragment mSearchFragment : mSearchFragments) {
            mSearchFragment.setFragmentData(text, false);
        }
        // Setting the text and then moving the selection to its length leaves the cursor after the
        // last character.
        ceSearchEd.setText(text);
        ceSearchEd.setSelection(text.length());
        Show();
        // Records the term in history, then swaps the content panel for the result panel.
        refresh(text);
        isShowWidget(false);
        ceSearchEd.setFocusableInTouchMode(true);
        ceSearchEd.requestFocus();
        BGAKeyboardUtil.closeKeyboard(this);

        Gsutil.getInstance().reportClickSearch("首页", text);
    }


    /**
     * Returns early once the activity is destroyed, so late calls do not touch views. Otherwise it
     * hides every result view and shows the history panel only when it holds entries.
     */
    private void Hide() {
        if (isDestroyed()) {
            return;
        }
        tvDes.setVisibility(View.GONE);
        mHorizontalScrollView.setVisibility(View.GONE);
        mNoScrollViewPager.setVisibility(View.GONE);
        mSearchResultView.setVisibility(View.GONE);

        if (listHistoryInfo != null && listHistoryInfo.size() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            rlHistory.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the content panel with hot words and history and hides results; false does the
     * reverse.
     */
    private void isShowWidget(boolean isShow) {
        if (isShow) {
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
                String text = ceSearchEd.getText().toString().trim();
                // A blank field falls back to the hint and writes it into the field for any editor
                // action, so the re-read before doSearchAction picks up the hint text.
                if (StringUtil.isEmpty(text) && ceSearchEd.getHint() != null) {
                    text = ceSearchEd.getHint().toString();
                    ceSearchEd.setText(text);
                }
                // Only the search action is consumed; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The text is empty only when the field is blank and the hint is absent or
                    // empty; the screen then returns to the content panel.
                    if (text.isEmpty()) {
                        Hide();
                        isShowWidget(true);
                    } else {
                        if (rlHistory.getVisibility() == View.GONE) {
                            rlHistory.setVisibility(View.VISIBLE);
                        }
                        text = ceSearchEd.getText().toString().trim();
                        doSearchAction(text);
                    }
                    return true;
                }
                return false;
            }
        });

        tvGoBack.setOnClickListener(this);

        // Clearing the field leaves the results and shows the content panel again.
        ceSearchEd.setCleanListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowWidget(true);
                Hide();
            }


        });

        tvCleanSearch.setOnClickListener(this);

        // A tapped history entry is searched again, which also refreshes the history list.
        historyListView.setOnItemClickListener((parent, view, position, id) -> {
            doSearchAction(listHistoryInfo.get(position));
        });

    }

    /**
     * The size is checked on the list loaded before this update. At 20 entries, a new term deletes
     * the last entry of that list, then the list is reloaded from the cache.
     */
    private void refresh(String value) {
        // A term already in the list skips the delete, so searching an old term again never
        // removes another entry.
        db.updateCacheData(value, 1);
        if (listHistoryInfo.size() == MAX_HISTORY_NUM && !listHistoryInfo.contains(value)) {
            String text = listHistoryInfo.get(listHistoryInfo.size() - 1);
            db.deleteCacheData(text, 1);
        }
        listHistoryInfo = db.getCacheData(1);
        historySearchAdapter.setListInfo(listHistoryInfo);
    }




    @Override
    public void showNoNetwork() {
    }

    @Override
    public void showNoData() {
        // Shown when the hot-search response status is not "0".
        ToastUtils.noDataToast(this);
    }

    /**
     * Empties the cache, the in-memory list and the adapter, then hides the history panel.
     */
    private void cleanSearchHistory() {
        db.clean();
        listHistoryInfo.clear();
        historySearchAdapter.setListInfo(listHistoryInfo);
        rlHistory.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setList(Object object) {

    }

    @Override
    public void setList(List list) {

    }

    @Override
    public void showView() {
    }

    @Override
    public void addToList(Object o) {

    }

    @Override
    public void retry() {

    }

    /**
     * Bound to three views, but initListener runs after ButterKnife.bind, so its
     * setOnClickListener(this) replaces the debounced listener on go_back and tv_clean_search;
     * only hot_rank_iconId keeps it.
     */
    @Override
    @OnClick({R.id.go_back, R.id.tv_clean_search, R.id.hot_rank_iconId})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clean_search:
                cleanSearchHistory();
                break;
            case R.id.go_back:
                onBackPressed();
                break;
            case R.id.hot_rank_iconId:
                ARouter.getInstance().build("/news/blue_hot_rank_list_activity").navigation(this);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the keyboard whenever the screen is paused.
        BGAKeyboardUtil.closeKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, it restores the dark status bar mode, hides the cursor,
        // turns the hint white and clears the field.
        super.onBackPressed();
        FinalStatusBarUtil.setDarkMode(this);
        ceSearchEd.setCursorVisible(false);
        ceSearchEd.setHintTextColor(Color.WHITE);
        ceSearchEd.setText("");
    }
}
