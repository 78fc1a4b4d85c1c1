/*
 * Runs a news search screen. A query can come from the text field, from the voice dialog, or from
 * a routed argument, and it is sent to the AI search endpoint. The result fills a pager of child
 * result fragments, one per tab. bindData injects routed fields, builds the views, asks for the
 * list of extra search types and wires the listeners. The first successful search after that list
 * has arrived adds one tab and one child fragment per usable type, after the default "综合" tab.
 * mLastSearchStr is shared by every search path: repeating the same query only jumps back to the
 * first tab, and each failure or empty-input path resets it to "" so the same text can be sent
 * again.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.ai.AiSearchChildFragment;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.SearchHistoryAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.view.search.SearchChannelBean;
import com.fenmevik.chinabluenews.previewimg.XLFragmentPagerAdapter;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.ui.ClearEditText;
import com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack;
import com.fenmevik.chinabluenews.user_center.TabAdapter;
import com.fenmevik.chinabluenews.utils.KeyBoardUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class AiSearchFragment extends BaseFragment implements CommomListContract.View, View.OnClickListener {
    /**
     * 搜索历史最大值
     */
    public static final int MAX_HISTORY_NUM = 20;
    private RecyclerView mTabRecyclerView;
    /**
     * Pager whose page i is mSearchFragments.get(i) and whose tab is entry i of mTabAdapter; tab
     * clicks and setViewData keep the two on the same index.
     */
    NoScrollViewPager mNoScrollViewPager;
    //搜索栏关键词
    private ClearEditText ceSearchEd;
    private SearchHistoryAdapter historySearchAdapter;
    private TabAdapter mTabAdapter;
    int displayedChild;
    String displayedChildStr;
    private AiSearchChildFragment searchFragment;
    XLFragmentPagerAdapter mPagerAdapter;
    /**
     * Starts with only the "all" fragment; a size of 1 means the typed tabs have not been added
     * yet, which both getData and setViewData check.
     */
    List<AiSearchChildFragment> mSearchFragments;
    /**
     * Filled asynchronously by getData and read by setViewData; it stays null when the request
     * fails or its status is not "0", and then no extra tabs are ever added.
     */
    private List<SearchType.DataDTO> mSearchTypes;
    private String text = "\"";
    private String desString;

    /**
     * Set by the ARouter inject call in bindData; when it is non-empty, bindData puts it in the
     * field and runs the search at once.
     */
    @Autowired(name = "mAiSearchContent")
    String mAiSearchContent;

    private LinearLayout searchResultLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_ai_network_state;
    }

    @Override
    public void bindData() {
        // Must run before the mAiSearchContent check below, or the routed value is not yet in the
        // field.
        ARouter.getInstance().inject(this);
        // initView must run first because it creates mSearchFragments, which getData reads.
        // initListener must run before performClick so the search button already has its listener.
        initView();
        initData();
        initListener();

        if (StringUtil.isNotEmpty(mAiSearchContent)) {
            ceSearchEd.setText(mAiSearchContent);
            // The programmatic click goes through the same empty check and doSearchAction as a
            // real tap.
            findViewById(R.id.do_ai_search).performClick();
        }
    }

    private void initData() {
        getData();
    }

    /**
     * Requests the search types only while the tabs are not yet expanded. The response is just
     * stored; it takes effect at the next successful search, so a search that finishes before this
     * response still shows the single tab.
     */
    private void getData() {
        if (mSearchFragments.size() == 1) {
            CztvHttpRequest.getSearchType(new JsonCallback<SearchType>() {
                @Override
                public void onSuccess(Response<SearchType> response) {
                    if ("0".equals(response.body().getStatus()))
                        mSearchTypes = response.body().getData();
                }

                @Override
                public void onError(Response<SearchType> response) {
                    super.onError(response);
                }
            });
        }
    }

    /**
     * Converts dp with the display density and truncates, e.g. 10dp at density 2.75 gives 27.5,
     * cast to 27.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initView() {
        // Default page, requested with type "all", the same type doSearchAction passes to
        // aiSearch.
        searchFragment = AiSearchChildFragment.getInstance("all");
        searchResultLayout = findViewById(R.id.ll_result);

        mLoadingLayout = findViewById(R.id.loading_layout);
        ceSearchEd = findViewById(R.id.ce_search_ed);
        ceSearchEd.setNoClearIcon(false);
        ceSearchEd.setOutClearIcon((ImageView) findViewById(R.id.searchClear));
        ceSearchEd.setOutTipView((ImageView) findViewById(R.id.searchId));
        findViewById(R.id.do_ai_voice_input).setOnClickListener(new View.OnClickListener() {
            // Created lazily through the router on the first tap and kept, so the search listener
            // is attached once and the same dialog is reused.
            AiVoiceDialogFragment bottomDialogFragment;

            @Override
            public void onClick(View v) {
                if (bottomDialogFragment == null) {
                    bottomDialogFragment = ((AiVoiceDialogFragment) ARouter.getInstance().build("/news/ai_voice_bottom_dialog_fragment").navigation());
                    bottomDialogFragment.setButtonClickListener(new AiVoiceDialogFragment.ButtonClickListener() {
                        @Override
                        public void doSearch(String searchStr) {
                            if (!TextUtils.isEmpty(searchStr)) {
                                ceSearchEd.setText(searchStr);
                                // The spoken text is written into the field and searched; empty
                                // text instead clears mLastSearchStr and shows a prompt.
                                doSearchAction(searchStr);
                            } else {
                                mLastSearchStr = "";
                                ToastUtils.show("请输入搜索内容");
                            }
                        }

                    });
                }

                // The isVisible check stops a second tap from showing the same dialog instance
                // while it is already open.
                if (bottomDialogFragment != null && bottomDialogFragment.isVisible() == false) {

                    bottomDialogFragment.show(getChildFragmentManager(), "aiBottomDialogFragment");
                }
            }
        });

        if (!ConfigBeanManager.getInstance().isOpenAiService()) {
            findViewById(R.id.ai_robot_r).setVisibility(View.GONE);
        }

        mLoadingLayout.setEmptyImage(R.mipmap.no_network);
        // Retry only requests the types again and leaves the empty state when the network is
        // connected; offline it does nothing.
        mLoadingLayout.setOnRetryClickListener(v -> {
            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                getData();
                mLoadingLayout.showContent();
            }
        });
        mNoScrollViewPager = findViewById(R.id.laySearchFrame);
        // Title of tab 0, matching the "all" fragment added below at index 0.
        mSearchTypesStr.add("综合");

        mSearchFragments = new ArrayList<>(2);
        mSearchFragments.add(searchFragment);
        mTabAdapter = new TabAdapter(getContext(), R.layout.search_result_tab_item, mSearchTypesStr);
        mTabRecyclerView = findViewById(R.id.search_type);
        mTabRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        mTabRecyclerView.setAdapter(mTabAdapter);
        // Switches the page and highlights the tapped tab together, so the two stay in sync.
        mTabAdapter.setOnItemClickListener(new BaseRecycleQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i, Object data) {
                mNoScrollViewPager.setCurrentItem(i);
                mTabAdapter.setClickList(i);
            }
        });
        // The adapter reads mSearchFragments live, so after fragments are appended a
        // notifyDataSetChanged call is enough to show the new pages.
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
        // Keeps up to 20 neighbouring pages attached instead of releasing them when off screen;
        // setViewData lowers this to 10.
        mNoScrollViewPager.setOffscreenPageLimit(20);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline on every resume: toast and switch to the no-network empty image, which the retry
        // button clears.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            com.xinlan.utilstools.ToastUtils.show("网络不可用，请检查网络后再试。", getContext());
            if (mLoadingLayout != null)
                mLoadingLayout.showEmpty();
        }
    }

    private void Show() {
        mNoScrollViewPager.setVisibility(View.VISIBLE);
    }


    /**
     * Query most recently sent; it is set before the request is made, so an identical query while
     * one is loading is also short-circuited.
     */
    String mLastSearchStr = "";

    /**
     * 搜索动作
     *
     * @param searchStr
     */
    private void doSearchAction(final String searchStr) {
        // Example: a search for "天气" succeeds, then "天气" is searched again; no request is made,
        // tab 0 is selected and scrolled to the top. Text made only of spaces trims to "", which
        // matches the initial value, so it takes this branch too.
        if (mLastSearchStr.equals(searchStr) && mSearchFragments.size() > 0) {
            mTabAdapter.setClickList(0);
            mNoScrollViewPager.setCurrentItem(0);
            mSearchFragments.get(0).scrollToTop();
            return;
        }
        mLastSearchStr = searchStr;

        if (getActivity() != null) KeyBoardUtils.closeKeyboard(getActivity());
        // The loading view stays until onSuccess or onError calls showContent.
        mLoadingLayout.showLoading();
        CztvHttpRequest.aiSearch("all", searchStr, String.valueOf(1),
                new JsonCallback<AiSearchBean>() {
                    @Override
                    public void onSuccess(Response<AiSearchBean> response) {
                        // The response can arrive after the fragment has left its activity; then
                        // views and context are unusable, so the result is dropped.
                        if (isDetached() || getContext() == null || getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        // Only status "0" counts as success. Otherwise mLastSearchStr is cleared
                        // so the same text can reach the network again, and a no-data toast is
                        // shown.
                        if (response != null && "0".equals(response.body().getStatus())) {
                            String keyword = response.body().getData().getKeyword();
                            String dates = response.body().getData().getDates();
                            setViewData(searchStr, keyword, dates, response.body().getData().getChannels(), response.body().getData().getNews());
                        } else {
                            mLastSearchStr = "";
                            mLoadingLayout.showContent();
                            showNoData();
                        }
                    }

                    @Override
                    public void onError(Response<AiSearchBean> response) {
                        super.onError(response);
                        mLastSearchStr = "";
                        mLoadingLayout.showContent();
                        showNoData();
                    }
                });
    }

    /**
     * Shows a successful result. It expands the tabs once, resets to the first tab, and hands the
     * single "all" response to every child fragment. It then writes the query back into the field
     * and shows the pager and result layout. Finally it reports the search.
     */
    private void setViewData(String searchStr, String keyword, String dates, List<SearchChannelBean.DataBean> channels, List<SearchBean.DataBean> news) {
        mLoadingLayout.showContent();
        // Runs once, only when the tabs are unexpanded and types have loaded. Example: types
        // [{type "video", title "视频"}, {type "", title "x"}] give tabs 综合 and 视频 and two
        // fragments. The entry with an empty type is skipped, so titles and fragments stay
        // index-aligned.
        if (mSearchFragments.size() == 1 && mSearchTypes != null && mSearchTypes.isEmpty() == false) {

            for (SearchType.DataDTO s : mSearchTypes) {
                if (!TextUtils.isEmpty(s.getType())) {
                    mSearchTypesStr.add(s.getTitle());
                    mSearchFragments.add(AiSearchChildFragment.getInstance(s.getType()));
                }
            }
            // Both adapters are notified so the tab strip and the pager gain their entries
            // together.
            mTabAdapter.replaceAll(mSearchTypesStr);
            mTabAdapter.notifyDataSetChanged();
            mPagerAdapter.notifyDataSetChanged();
        }
        mTabAdapter.setClickList(0);
        mTabRecyclerView.smoothScrollToPosition(0);
        mNoScrollViewPager.setCurrentItem(0);
        mNoScrollViewPager.setOffscreenPageLimit(10);


        String editStr = searchStr;
        CztvHttpRequest.reportSearch(editStr);
        desString = editStr;
        // Every child fragment receives the same keyword, dates, channels and news from the one
        // request.
        for (AiSearchChildFragment f : mSearchFragments) {
            f.setFragmentData(editStr, true, keyword, dates, channels, news);
        }

        ceSearchEd.setText(editStr);
        // Puts the cursor after the text, e.g. at 4 for "今日新闻".
        ceSearchEd.setSelection(editStr.length());
        Show();
        refresh(editStr);
        isShowWidget(false);
        ceSearchEd.setFocusableInTouchMode(true);
        ceSearchEd.requestFocus();
        // The keyboard is closed after requestFocus, so the field keeps focus without the keyboard
        // showing.
        BGAKeyboardUtil.closeKeyboard(getActivity());
        Gsutil.getInstance().reportClickSearch("首页", editStr);
    }


    private void refresh(final String searchStr) {
    }


    private void cleanSearchHistory() {
    }

    /**
     * true shows the non-result state by hiding the result layout; false shows it.
     */
    private void isShowWidget(boolean isHistory) {
        if (isHistory) {
            searchResultLayout.setVisibility(View.GONE);
        } else {
            searchResultLayout.setVisibility(View.VISIBLE);
        }
    }


    private void Hide() {
        mNoScrollViewPager.setVisibility(View.GONE);
    }


    private void initListener() {

        //设置搜索：点击搜索回车键
        ceSearchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // An empty field falls back to its hint, which is also written into the field so the
            // trimmed re-read below sees it. Only IME_ACTION_SEARCH is consumed; other actions
            // return false for default handling.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String editStr = ceSearchEd.getText().toString();
                if (StringUtil.isEmpty(editStr) && ceSearchEd.getHint() != null) {
                    editStr = ceSearchEd.getHint().toString();
                    ceSearchEd.setText(editStr);
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Reached only when both the text and the hint are empty or the hint is null.
                    if (editStr.isEmpty()) {
                        //显示为加载 tab页面
                        Hide();
                        isShowWidget(true);
                        mLastSearchStr = "";
                        ToastUtils.show("请输入搜索内容");
                    } else {
                        final String searchStr = ceSearchEd.getText().toString().trim();
                        doSearchAction(searchStr);
                    }
                    return true;
                }
                return false;
            }
        });
        // The clear icon returns to the non-result state by hiding both the result layout and the
        // pager.
        ceSearchEd.setCleanListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowWidget(true);
                Hide();
            }
        });
        // Unlike the keyboard action, the button has no hint fallback, and it checks the untrimmed
        // text for emptiness.
        findViewById(R.id.do_ai_search).setOnClickListener(v -> {
            if (ceSearchEd.getText().toString().isEmpty()) {
                //显示为加载 tab页面
                Hide();
                isShowWidget(true);
                mLastSearchStr = "";
                ToastUtils.show("请输入搜索内容");
            } else {
                doSearchAction(ceSearchEd.getText().toString().trim());
            }
        });
    }

    /**
     * Assigned in initView; onResume null-checks it in case it runs before that.
     */
    private LoadingLayoutWithBack mLoadingLayout;
    /**
     * Tab titles, kept index-aligned with mSearchFragments.
     */
    private ArrayList<String> mSearchTypesStr = new ArrayList<>();

    @Override
    public void addToList(Object data) {

    }

    @Override
    public void setList(Object data) {

    }


    @Override
    public void setList(List data) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void retry() {

    }

    @Override
    public void showView() {

    }


    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showNoData() {
        // Uses the application context, so it does not depend on the fragment still having one.
        com.xinlan.utilstools.ToastUtils.noDataToast(NewsApplication.getAppContext());
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPause() {
        super.onPause();
        BGAKeyboardUtil.closeKeyboard(getActivity());
    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, then binds ButterKnife fields on the new view; this overload
        // is separate from the no-argument initView.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Resets the status bar mode and the field's look and text; results, tabs and mLastSearchStr
     * are left as they are.
     */
    public void onBackPressed() {
        FinalStatusBarUtil.setDarkMode(getActivity());
        ceSearchEd.setCursorVisible(false);
        ceSearchEd.setHintTextColor(Color.WHITE);
        ceSearchEd.setText("");
    }
}
