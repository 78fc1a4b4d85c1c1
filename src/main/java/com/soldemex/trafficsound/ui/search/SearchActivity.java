/*
 * Search screen where the user types or picks a term. Through SearchTools it keeps list 1 for
 * entered terms and list 2 for terms from the hot-search response, and it posts each chosen term
 * as an EventResponse on the default EventBus. initVariables reads the intent extras and creates
 * the presenter, initView binds views and wires the listeners, and loadData requests hot terms,
 * which arrive in getHotSuccess. Focus on the search box decides what is shown: while focused,
 * history and hot terms appear; once focus is lost, the result tabs appear.
 */
package com.soldemex.trafficsound.ui.search;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.zenvifen.network.model.request.HistoryRequest;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.HistoryResponse;

import com.flyco.tablayout.SlidingTabLayout;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.KeyBoardUtil;
import com.soldemex.trafficsound.tool.SearchTools;
import com.soldemex.trafficsound.ui.common.listener.CustomTextWatcher;
import com.soldemex.trafficsound.ui.search.adapter.SearchRecordAdapter;
import com.soldemex.trafficsound.ui.search.listener.GetHistroyListener;
import com.soldemex.trafficsound.ui.search.presenter.GetHistroyPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends MutualBaseActivity implements GetHistroyListener {

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_delete_search)
    ImageView ivDelete;

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.ll_hot_search)
    LinearLayout llHotSearch;

    @BindView(R.id.heat_search_flowlayout)
    TagFlowLayout heatSearchFlowLayout;

    @BindView(R.id.history_search_flowlayout)
    TagFlowLayout historySearchFlowLayout;

    @BindView(R.id.clear_history_record)
    ImageView clearHistoryRecord;

    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.ll_fragment)
    LinearLayout llFragment;

    /**
     * Adapter for entered terms (list 1), reset with setData whenever list 1 changes.
     */
    private SearchRecordAdapter<String> tagAdapter;
    /**
     * Adapter for hot terms (list 2), refilled in getHotSuccess.
     */
    private SearchRecordAdapter<String> tagHotAdapter;

    /**
     * Read once when the activity object is created and used only for the initial visibility
     * check; later checks query SearchTools again.
     */
    private final List<String> searchList = SearchTools.getSearchHistory(1);
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Snapshot of list 2, used only to set the hot flow's initial visibility.
     */
    private final List<String> searchList2 = SearchTools.getSearchHistory(2);
    /**
     * Tab selected at start, taken from the "position" extra, default 0.
     */
    private int mPosition = 0;
    /**
     * Set from the "type" extra; 2 means the screen opened with a term in content that is searched
     * at once, and hot terms are not requested.
     */
    public int type = 0;
    private boolean formHome;
    /**
     * Current term, updated on every edit, on tag clicks, and from the "content" extra when type
     * is 2.
     */
    public String content;
    /**
     * lat and lon come from intent extras, falling back to their current value, which is 0.0 on a
     * fresh instance.
     */
    public double lat;
    public double lon;
    private GetHistroyPresenter getHistroyPresenter;

    /**
     * Shows the clear icon only when the trimmed text is non-empty, so input of only spaces keeps
     * it hidden.
     */
    private final TextWatcher textWatch = new CustomTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {//输入框没有数据
                ivDelete.setVisibility(View.GONE);//隐藏清除文本显示图标
            } else {
                ivDelete.setVisibility(View.VISIBLE);//显示清除文本显示图标
            }
        }

    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // initData must run after ButterKnife.bind because it uses the bound viewpager and
        // tabLayout.
        initData();
        etSearch.addTextChangedListener(textWatch);
        etSearch.setHint("大家都在搜氧气");
        // A second watcher added alongside textWatch; both run on every change.
        etSearch.addTextChangedListener(new TextWatcher() {//监听输入框
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                content = etSearch.getText().toString();
                // Queries list 1 afresh on each edit, so the history views follow its current size
                // rather than the snapshot.
                if (SearchTools.getSearchHistory(1).size() > 0) {
                    historySearchFlowLayout.setVisibility(View.VISIBLE);//显示删除搜索历史图标
                    clearHistoryRecord.setVisibility(View.VISIBLE);
                } else {
                    historySearchFlowLayout.setVisibility(View.GONE);//隐藏删除搜索历史图标
                    clearHistoryRecord.setVisibility(View.GONE);
                }
            }
        });

        // Focus drives the layout; several methods below request or clear focus to switch between
        // history and results this way.
        etSearch.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus){
                showUI(true);
            }else {
                showUI(false);
            }
        });

        // The search key runs startSearch; returning false leaves the action unconsumed, so
        // default handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch();
            }
            return false;
        });

        // Entries longer than 10 characters are cut to their first 10 plus "...", so a
        // 14-character term shows 10 characters and the dots; shorter or empty entries are shown
        // as is.
        tagAdapter = new SearchRecordAdapter<String>(SearchTools.getSearchHistory(1)) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View view = getLayoutInflater().inflate(R.layout.serach_record_del, historySearchFlowLayout, false);
                TextView tv = view.findViewById(R.id.tv_record);
                if (!TextUtils.isEmpty(o) && o.length() > 10) {
                    tv.setText(o.substring(0, 10) + "...");
                } else {
                    tv.setText(o);
                }
                return view;
            }
        };

        // Initial visibility follows the snapshot taken at construction.
        if (searchList.size() > 0) { //有数据才显示删除搜索历史图标
            historySearchFlowLayout.setVisibility(View.VISIBLE);
            clearHistoryRecord.setVisibility(View.VISIBLE);
        } else {
            historySearchFlowLayout.setVisibility(View.GONE);
            clearHistoryRecord.setVisibility(View.GONE);
        }

        historySearchFlowLayout.setAdapter(tagAdapter);

        historySearchFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // Looks the term up by position in a fresh read of list 1, which tagAdapter is reset
            // to after each change.
            String record = SearchTools.getSearchHistory(1).get(position);//获取点击位置的搜索内容
            content = record;
            etSearch.setText(record);
            EventBus.getDefault().post(new EventResponse(etSearch.getText().toString().trim()));
            // clearFocus only acts on a focused view, so focus is requested first to make sure the
            // loss of focus fires and the focus listener switches to the result tabs.
            etSearch.requestFocus();
            etSearch.clearFocus();//失去焦点
            KeyBoardUtil.closeKeyboard(etSearch, this);//关闭软键盘
            return false;
        });

        // Hot terms get the same 10-character truncation as the history flow.
        tagHotAdapter = new SearchRecordAdapter<String>(SearchTools.getSearchHistory(2)) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View view = getLayoutInflater().inflate(R.layout.serach_record_del, heatSearchFlowLayout, false);
                TextView tv = view.findViewById(R.id.tv_record);
                if (!TextUtils.isEmpty(o) && o.length() > 10) {
                    tv.setText(o.substring(0, 10) + "...");
                } else {
                    tv.setText(o);
                }
                return view;
            }
        };

        if (searchList2.size() > 0) { //有数据才显示热门搜索
            heatSearchFlowLayout.setVisibility(View.VISIBLE);
        } else {
            heatSearchFlowLayout.setVisibility(View.GONE);
        }

        heatSearchFlowLayout.setAdapter(tagHotAdapter);

        heatSearchFlowLayout.setOnTagClickListener((view, position, parent) -> {
            String record = SearchTools.getSearchHistory(2).get(position);//获取点击位置的搜索内容
            content = record;
           etSearch.setText(record);
            // Unlike a history click, a hot-term click also saves the term to list 1 and refreshes
            // the history flow before posting it.
            SearchTools.saveSearchHistory(1, etSearch.getText().toString().trim());
            tagAdapter.setData(SearchTools.getSearchHistory(1));
            EventBus.getDefault().post(new EventResponse(etSearch.getText().toString().trim()));
            etSearch.requestFocus();
            etSearch.clearFocus();//失去焦点
            KeyBoardUtil.closeKeyboard(etSearch, this);//关闭软键盘
            return false;
        });

        // type is set only by getDataFromIntent in initVariables, so this branch depends on that
        // running first; it fills the box with the passed term, searches it, and forces the result
        // view because the box may not hold focus.
        if (type == 2){
            etSearch.setText(content);
            startSearch();
            showUI(false);
        }
    }


    /**
     * Saves the trimmed text to list 1 and refreshes the history flow, then posts the term;
     * dropping focus switches to the results through the focus listener, and the keyboard is
     * hidden.
     */
    private void startSearch(){
        SearchTools.saveSearchHistory(1, etSearch.getText().toString().trim());
        tagAdapter.setData(SearchTools.getSearchHistory(1));
        EventBus.getDefault().post(new EventResponse(etSearch.getText().toString().trim()));
        etSearch.clearFocus();//失去焦点
        KeyBoardUtil.closeKeyboard(etSearch, this);//关闭软键盘
    }

    /**
     * true hides the results container and shows every history and hot view, and false does the
     * reverse; both flows are made visible regardless of their sizes.
     */
    private void showUI(boolean show){
        if (show){
            rlHistory.setVisibility(View.VISIBLE);
            llHotSearch.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);//显示横线
            heatSearchFlowLayout.setVisibility(View.VISIBLE);
            historySearchFlowLayout.setVisibility(View.VISIBLE);
            llFragment.setVisibility(View.GONE);
        }else {
            rlHistory.setVisibility(View.GONE);
            llHotSearch.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);//隐藏横线
            heatSearchFlowLayout.setVisibility(View.GONE);
            historySearchFlowLayout.setVisibility(View.GONE);
            llFragment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ButterKnife routes clicks from the clear-text icon, the cancel text and the clear-history
     * icon here.
     */
    @OnClick({R.id.iv_delete_search, R.id.tv_cancel_search, R.id.clear_history_record})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.clear_history_record:
                // Empties list 1, hides its views and resets the adapter to the now-empty list.
                SearchTools.removeAllRecord(1);
                historySearchFlowLayout.setVisibility(View.GONE);
                clearHistoryRecord.setVisibility(View.GONE);
                tagAdapter.setData(SearchTools.getSearchHistory(1));
                break;
            case R.id.iv_delete_search:
                // The click is dropped when isShortClick reports true.
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                // Clearing the text lets textWatch hide the clear icon; requesting focus brings
                // back history and hot terms through the focus listener.
                etSearch.setText("");
                etSearch.requestFocus();
                break;
            case R.id.tv_cancel_search:
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                finish();
                break;
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // List 2 is emptied before each request so that the response rebuilds it; it is emptied
        // even when type is 2 and no request is sent.
        SearchTools.removeAllRecord(2);
        HistoryRequest request = new HistoryRequest();
        request.setType("2");
        if (type != 2){
            getHistroyPresenter.getHotSearch(request);
        }
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        // Extras are read before the presenter is created, and the presenter receives this
        // activity as its GetHistroyListener.
        getDataFromIntent();
        getHistroyPresenter = new GetHistroyPresenter(this);
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        mPosition = intent.getIntExtra("position", 0);
        lat = intent.getDoubleExtra("lat",lat);
        lon = intent.getDoubleExtra("lon",lon);
        type = intent.getIntExtra("type",0);
        if (type == 2){
            content = intent.getStringExtra("content");
        }
    }

    /**
     * Builds seven titles and seven fragments matched by index, so the title at position i labels
     * fragments.get(i); a new tab needs an entry in both lists.
     */
    private void initData() {
        titles.clear();
        titles.add("资讯");
        titles.add("爱豆");
        titles.add("视频");
        titles.add("直播");
        titles.add("音频");
        titles.add("节目");
        titles.add("出行");

        fragments.add(new SearchNewsFragment());
        fragments.add(new SearchOfficialFragment());
        fragments.add(new SearchVideoFragment());
        fragments.add(new SearchLiveFragment());
        fragments.add(new SearchAudioFragment());
        fragments.add(new SearchProgramFragment());
        fragments.add(new SearchTravelFragment());

        // The pager adapter reads both lists by position, so their sizes must match; getCount
        // follows the fragment list.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab gets text size 17, and only the selected one is bold.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (position == i) {
                        tabLayout.getTitleView(position).setTextSize(17);
                        tabLayout.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);//字体加粗
                    } else {
                        tabLayout.getTitleView(i).setTextSize(17);
                        tabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        viewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tabLayout.setViewPager(viewpager);
        // Opens on the tab from the "position" extra; here only tab 0 gets size 17, and the other
        // tabs' sizes are set when onPageSelected runs.
        tabLayout.setCurrentTab(mPosition);
        tabLayout.getTitleView(0).setTextSize(17);

    }

    @Override
    public void getHotSuccess(HistoryResponse historyResponse) {
       // Saves each returned content into list 2 and resets the hot adapter from list 2 after each
       // save; a null or empty search list leaves list 2 as loadData left it.
       if (historyResponse.getData().getSearch()!=null&&historyResponse.getData().getSearch().size()>0){
           for (int i = 0; i < historyResponse.getData().getSearch().size(); i++) {
               SearchTools.saveSearchHistory(2, historyResponse.getData().getSearch().get(i).getContent());
               tagHotAdapter.setData(SearchTools.getSearchHistory(2));
           }
       }

        // Requesting focus shows the history and hot-term views through the focus listener.
        etSearch.requestFocus();
    }

    @Override
    public void basicFailure(String prompt) {

    }
}
