/*
 * Runs a search screen that keeps a capped search history, shows the history list when no query is
 * active and a tabbed result pager once a query runs. Each search goes through doSearchAction: it
 * may add more tabs, pushes the query into every result fragment, saves it through refresh into
 * the SearchCacheDate store (bucket 1), and switches the layout to results via Show and
 * isShowWidget. Hide and isShowWidget(true) go back to the history view. onCreate must inflate,
 * bind and build the views before initListener attaches handlers. mSearchTypesStr and
 * mSearchFragments are read by index together by the tab adapter and the pager.
 */
package com.fenmevik.chinabluenews.ai;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.search.SearchType;
import com.fenmevik.chinabluenews.oldstruct.adapter.SearchHistoryAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.oldstruct.view.SearchFragment;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.previewimg.XLFragmentPagerAdapter;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.ui.ClearEditText;
import com.fenmevik.chinabluenews.user_center.TabAdapter;
import com.fenmevik.chinabluenews.utils.SearchCacheDate;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AiHistorySearchActivity extends BaseActivity implements CommomListContract.View, View.OnClickListener {

    /**
     * Also the cap that refresh keeps the stored history at.
     */
    public static final int MAX_HISTORY_NUM = 20;//历史记录最大条数
    private ClearEditText ceSearchEd;
    private ListView historyListView;
    private LinearLayout searchResultLayout, contentLayout;

    private ImageView tvCleanSearch, mIndcate;
    private SearchCacheDate db;
    private ArrayList<String> listHistoryInfo;
    private SearchHistoryAdapter historySearchAdapter;
    private HorizontalScrollView mHorizontalScrollView;
    private List<String> hotStrings = new ArrayList<>();
    private TextView tvGoBack;
    private RelativeLayout rlHistory;
    private String desString;
    private TextView tvDes;
    /**
     * A quote mark placed on each side of desString in the "关于…搜索" caption.
     */
    private String text = "\"";
    private SearchFragment searchFragment;
    int displayedChild;
    String displayedChildStr;


    NoScrollViewPager mNoScrollViewPager;
    private RecyclerView mTabRecyclerView;
    private TabAdapter mTabAdapter;
    private LinearLayout mSearchResultView;
    /**
     * Tab titles, index-aligned with mSearchFragments, so tab position N selects pager page N.
     */
    private ArrayList<String> mSearchTypesStr = new ArrayList<>();
    private List<SearchType.DataDTO> mSearchTypes;
    List<SearchFragment> mSearchFragments;
    XLFragmentPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Asks for the soft keyboard to show as soon as the window opens, so the user can type at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setContentView(R.layout.activity_search_ai_history);
        // Must follow setContentView and come before initView, since initView reads hotRankView,
        // which the binding fills in.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @BindView(R.id.hot_rank_iconId)
    ImageView hotRankView;

    private void initData() {
        getData();
    }

    /**
     * applyDimension multiplies by the screen density and the cast truncates, so 8 dp at density
     * 2.0 gives 16 px and 5 dp at 1.5 gives 7 px.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    private void initView() {
        // The hot-rank icon shows only when the config flag is exactly "1"; any exception while
        // reading the config leaves the icon as the layout sets it.
        try {
            ConfigBean appConfig = NewsApplication.getAppConfig();
            if (TextUtils.equals("1", appConfig.getData().getDisplayHot())) {
                hotRankView.setVisibility(View.VISIBLE);
                GlideUtil.loadImageNoHolder(this, appConfig.getData().getHotIconUrl(), hotRankView);
            } else {
                hotRankView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }

        db = new SearchCacheDate(this);
        searchFragment = SearchFragment.getInstance("all");
        searchResultLayout = findViewById(R.id.ll_result);
        contentLayout = findViewById(R.id.ll_content);
        ceSearchEd = findViewById(R.id.ce_search_ed);
        tvCleanSearch = findViewById(R.id.tv_clean_search);

        historyListView = findViewById(R.id.grid_history);
        rlHistory = findViewById(R.id.rl_history);
        tvDes = findViewById(R.id.tv_search_des);
        tvGoBack = findViewById(R.id.go_back);
        mHorizontalScrollView = findViewById(R.id.allHotString);
        mIndcate = findViewById(R.id.children_indcate);
        mSearchResultView = findViewById(R.id.search_result_root);
        // Only bucket 1 of the cache is used here; the delete callback and refresh use the same
        // bucket.
        listHistoryInfo = db.getCacheData(1);
        historySearchAdapter = new SearchHistoryAdapter(this, listHistoryInfo);
        historySearchAdapter.setCallBack(text -> db.deleteCacheData(text, 1));

        historyListView.setAdapter(historySearchAdapter);
        // The history block is hidden when there are no saved queries.
        if (listHistoryInfo.size() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            rlHistory.setVisibility(View.GONE);
        }

        mNoScrollViewPager = findViewById(R.id.laySearchFrame);
        // The first tab, "综合", is always present and pairs with the "all" fragment added below.
        mSearchTypesStr.add("综合");
        mSearchFragments = new ArrayList<>(2);
        mSearchFragments.add(searchFragment);
        mTabAdapter = new TabAdapter(this, R.layout.search_result_tab_item, mSearchTypesStr);
        mTabRecyclerView = findViewById(R.id.search_type);
        mTabRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTabRecyclerView.setAdapter(mTabAdapter);

        mTabAdapter.setOnItemClickListener(new BaseRecycleQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                // The page index is the tab position, which works because titles and fragments are
                // kept in the same order.
                mNoScrollViewPager.setCurrentItem(position);
                mTabAdapter.setClickList(position);
            }
        });

        // getCount and getFragmentItem read mSearchFragments live, so tabs appended later in
        // doSearchAction show up after notifyDataSetChanged.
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
        mNoScrollViewPager.setOffscreenPageLimit(MAX_HISTORY_NUM);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            ToastUtils.show("网络不可用，请检查网络后再试。", this);
            return;
        }
    }


    private void Show() {
        if (hotStrings.size() > 0) {
            // The scroll view's first child is the row that holds the hot-search tags.
            LinearLayout layoutView = (LinearLayout) mHorizontalScrollView.getChildAt(0);
            // Tags are inflated only when the row is empty, so repeated searches do not add
            // duplicates; tapping a tag starts a new search with its text.
            if (layoutView.getChildCount() == 0) {
                for (String textView : hotStrings) {
                    View rootView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.search_history_flow_layout_tag_item, null);
                    final CustomSkinTextView textView1 = rootView.findViewById(R.id.search_text);
                    textView1.setText(textView);
                    textView1.setOnClickListener(v -> doSearchAction(((TextView) v).getText().toString()));
                    layoutView.addView(rootView);
                }
            }
        }
        mHorizontalScrollView.setVisibility(View.VISIBLE);
        if (tvDes != null) {
            tvDes.setVisibility(View.VISIBLE);
            // With desString "abc" this reads 关于"abc"搜索.
            tvDes.setText("关于" + text + desString + text + "搜索");
        }
        mNoScrollViewPager.setVisibility(View.VISIBLE);
    }

    private void doSearchAction(String text) {

        // The indicator shows only when there are 6 or more hot terms.
        if (hotStrings.size() < 6) mIndcate.setVisibility(View.GONE);
        else mIndcate.setVisibility(View.VISIBLE);

        mSearchResultView.setVisibility(View.VISIBLE);//将所有相关的搜索结果页面展示出来

        // Extra tabs are added at most once, while the pager still holds only the "all" fragment;
        // entries with an empty type are skipped, so fewer tabs than types can appear.
        if (mSearchFragments.size() == 1) {
            if (null != mSearchTypes && !mSearchTypes.isEmpty()) {
                final Iterator iterator = mSearchTypes.iterator();

                while (iterator.hasNext()) {
                    SearchType.DataDTO next = (SearchType.DataDTO) iterator.next();
                    if (TextUtils.isEmpty(next.getType())) {
                        continue;
                    }
                    mSearchTypesStr.add(next.getTitle());
                    mSearchFragments.add(SearchFragment.getInstance(next.getType()));
                }
                mTabAdapter.replaceAll(mSearchTypesStr);
                mTabAdapter.notifyDataSetChanged();
                mPagerAdapter.notifyDataSetChanged();
            }
        }

        // Every search resets the tab highlight, tab strip and pager to the first tab.
        mTabAdapter.setClickList(0);
        mTabRecyclerView.smoothScrollToPosition(0);
        mNoScrollViewPager.setCurrentItem(0);

        //上报
        CztvHttpRequest.reportSearch(text);
        // desString must be set before Show(), which builds the caption from it.
        desString = text;
        // Every result fragment, including tabs added just above, gets the same query.
        for (SearchFragment mFragment : mSearchFragments) {
            mFragment.setFragmentData(text, false);
        }

        ceSearchEd.setText(text);
        // Puts the cursor after the last character of the query.
        ceSearchEd.setSelection(text.length());
        Show();
        // Saves the query to history before the results layout replaces the content layout.
        refresh(text);
        isShowWidget(false);

        ceSearchEd.setFocusableInTouchMode(true);
        ceSearchEd.requestFocus();
        BGAKeyboardUtil.closeKeyboard(this);// 开始搜索动作关闭键盘

        Gsutil.getInstance().reportClickSearch("首页", text);
    }

    private void Hide() {
        // Returns early once the activity is destroyed, so its views are not changed after that.
        if (isDestroyed()) return;
        tvDes.setVisibility(View.GONE);
        mHorizontalScrollView.setVisibility(View.GONE);
        mNoScrollViewPager.setVisibility(View.GONE);
        mSearchResultView.setVisibility(View.GONE);//将所有搜索结果页面隐藏
        // The history block is shown again only if there are saved queries.
        if (listHistoryInfo != null && listHistoryInfo.size() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            rlHistory.setVisibility(View.GONE);
        }
    }

    private void isShowWidget(boolean isShowContent) {
        if (isShowContent) {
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
                // An empty field falls back to the hint and writes it into the field; this happens
                // for any editor action, not only search.
                String searchValue = ceSearchEd.getText().toString().trim();
                if (StringUtil.isEmpty(searchValue) && ceSearchEd.getHint() != null) {
                    searchValue = ceSearchEd.getHint().toString();
                    ceSearchEd.setText(searchValue);
                }
                // Only the search action is consumed; other actions return false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty value here means both the field and the hint were blank, so the
                    // screen goes back to the history view.
                    if (searchValue.isEmpty()) {
                        Hide();
                        isShowWidget(true);
                    } else {
                        if (rlHistory.getVisibility() == View.GONE)
                            rlHistory.setVisibility(View.VISIBLE);
                        // Re-reads the field rather than using searchValue; after the hint
                        // fallback both hold the same text, trimmed.
                        String searchText = ceSearchEd.getText().toString().trim();
                        doSearchAction(searchText);
                    }
                    return true;
                }
                return false;
            }
        });


        tvGoBack.setOnClickListener(this);
        ceSearchEd.setCleanListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowWidget(true);
                Hide();
            }
        });
        tvCleanSearch.setOnClickListener(this);
        // The position indexes listHistoryInfo, which refresh and cleanSearchHistory keep aligned
        // with the adapter's data.
        historyListView.setOnItemClickListener((parent, view, position, id) -> {
            doSearchAction(listHistoryInfo.get(position));
        });
    }

    /**
     * Example: with 20 stored entries and a new term "x", the last entry of the list held before
     * the update is deleted, so the reloaded list stays at 20. A term already in the list causes
     * no deletion. The check runs on that earlier list, after updateCacheData.
     */
    private void refresh(String item) {
        db.updateCacheData(item, 1);
        if (listHistoryInfo.size() == MAX_HISTORY_NUM && !listHistoryInfo.contains(item)) {// 判断历史记录是否达到20个,达到则删除最底部记录
            String lastItem = listHistoryInfo.get(listHistoryInfo.size() - 1);
            db.deleteCacheData(lastItem, 1);
        }
        listHistoryInfo = db.getCacheData(1);// 重新获取
        historySearchAdapter.setListInfo(listHistoryInfo);
    }

    private void getData() {
    }

    /**
     * The CommomListContract.View callbacks do nothing here, except showNoData, which shows a
     * toast.
     */
    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void addToList(Object obj) {

    }

    @Override
    public void setList(Object obj) {

    }

    @Override
    public void setList(List list) {

    }

    @Override
    public void showView() {

    }

    @Override
    public void retry() {

    }

    @Override
    public void showNoData() {
        ToastUtils.noDataToast(this);
    }

    @Override
    public void showNoNetwork() {

    }


    /**
     * Both the ButterKnife binding and initListener send clicks here; initListener runs after
     * binding, so for go_back and tv_clean_search its plain listener replaces the debounced one.
     */
    @Override
    @OnClick({R.id.go_back, R.id.tv_clean_search, R.id.hot_rank_iconId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                onBackPressed();
                break;
            case R.id.tv_clean_search:
                cleanSearchHistory();
                break;
            case R.id.hot_rank_iconId:
                // Opens the hot-rank screen by ARouter path.
                ARouter.getInstance().build("/news/blue_hot_rank_list_activity").navigation(this);
                break;
            default:
                break;
        }
    }

    private void cleanSearchHistory() {
        db.clean();
        // Empties the in-memory list along with the store, so a later item click cannot index
        // entries that no longer exist.
        listHistoryInfo.clear();
        historySearchAdapter.setListInfo(listHistoryInfo);
        rlHistory.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BGAKeyboardUtil.closeKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        // The field and status bar are reset after super.onBackPressed(), which may already be
        // closing the activity.
        super.onBackPressed();
        FinalStatusBarUtil.setDarkMode(this);
        ceSearchEd.setCursorVisible(false);
        ceSearchEd.setHintTextColor(Color.WHITE);
        ceSearchEd.setText("");
    }
}
