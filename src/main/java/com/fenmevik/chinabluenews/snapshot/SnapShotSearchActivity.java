/*
 * Runs a keyword search over snapshot content: the screen shows stored search history (cache
 * category 2 in SearchCacheDate) above a result fragment that starts hidden. An IME search action
 * or a tap on a history item stores the keyword, hands it to the fragment, shows the fragment and
 * swaps the history panel for the result panel. Clearing the input, or searching blank text, swaps
 * back. onCreate must run initView before initListener, because the listeners use the views,
 * adapter and fragment that initView creates. getData, reached from the loading layout's retry
 * button, fetches hot words and prefills the input with the first one.
 */
package com.fenmevik.chinabluenews.snapshot;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.snapshot.list.SnapShotSearchListFragment;
import com.fenmevik.chinabluenews.oldstruct.activity.search.HotSearchBean;
import com.fenmevik.chinabluenews.oldstruct.adapter.SearchHistoryAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.ui.ClearEditText;
import com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack;
import com.fenmevik.chinabluenews.utils.SearchCacheDate;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class SnapShotSearchActivity extends BaseActivity implements CommomListContract.View, View.OnClickListener{

    private static final int HOT_KEY_COLOR = Color.parseColor("#191F25");
    /**
     * Upper bound on stored history entries; refresh evicts one entry when the list is already
     * this long and the new keyword is not in it.
     */
    public static final int MAX_HISTORY_NUM = 20;

    /**
     * Holds the keyword of the most recent search, set by doSearchAction.
     */
    private String desString;
    /**
     * 提示文字
     */
    private TextView tvDes;

    private ClearEditText ceSearchEd;
    private String text = "\"";
    private ListView historyListView;

    /**
     * Current history loaded from category 2; refresh replaces it with a fresh list, so the
     * adapter is handed each new list through setListInfo.
     */
    private ArrayList<String> listHistoryInfo;
    private List<String> hotStrings = new ArrayList<>();//推荐搜索词

    private SearchHistoryAdapter historySearchAdapter;//搜索历史适配器
    private SearchCacheDate db;

    private TextView tvGoBack;
    private ImageView tvCleanSearch;
    private SnapShotSearchListFragment searchFragment;

    private LoadingLayoutWithBack mLoadingLayout;

    private RelativeLayout rlHistory;

    private LinearLayout searchResultLayout;
    private LinearLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard open on entry so the user can type at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setContentView(R.layout.activity_snapshot_search);

        initView();
        initData();
        initListener();
        ceSearchEd.requestFocus();
    }

    /**
     * 获取推荐热词
     */
    private void getData(){
        // A status of "0" counts as success and fills the hot words; any other status shows a
        // no-data toast, and showView has an empty body here.
        CztvHttpRequest.getHotSearch(new JsonCallback<HotSearchBean>() {
            @Override
            public void onSuccess(Response<HotSearchBean> response) {
                String status = response.body().getStatus();
                if ("0".equals(status)) {
                    setDataAndView(response.body());
                    showView();
                } else {
                    showNoData();
                }
            }
        });
    }

    private void setDataAndView(HotSearchBean body) {
        // Null or empty data returns early, leaving the input untouched and keeping
        // hotStrings.get(0) below from running on an empty list.
        if (body.getData() == null || body.getData().size() <= 0) {
            return;
        }
        List<HotSearchBean.DataBean> data = body.getData();

        for (HotSearchBean.DataBean datum : data) {
            hotStrings.add(datum.getHotWord());
        }
        // The first hot word goes into the input with the cursor at its end and the keyboard open,
        // so pressing search submits it directly.
        if (!TextUtils.isEmpty(hotStrings.get(0))) {
            ceSearchEd.setText(hotStrings.get(0));
            ceSearchEd.setFocusableInTouchMode(true);
            ceSearchEd.requestFocus();
            ceSearchEd.setSelection(hotStrings.get(0).length());
            cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil.openKeyboard(this, ceSearchEd);
        }
    }

    /**
     * 初始化组件
     */
    private void initView() {
        db = new SearchCacheDate(this);
        // The fragment comes from an ARouter path with type "2"; the cast assumes that route
        // yields a SnapShotSearchListFragment.
        searchFragment = (SnapShotSearchListFragment) ARouter.getInstance().build("/interaction/snapshot_search_fragment").withString("type","2").navigation();

        searchResultLayout = findViewById(R.id.ll_result);
        contentLayout = findViewById(R.id.ll_content);
        mLoadingLayout = findViewById(R.id.loading_layout);
        ceSearchEd = findViewById(R.id.ce_search_ed);
        tvCleanSearch = findViewById(R.id.tv_clean_search);
        historyListView = findViewById(R.id.grid_history);
        rlHistory = findViewById(R.id.rl_history);
        tvDes = findViewById(R.id.tv_search_des);
        tvGoBack = findViewById(R.id.go_back);


        // Category 2 is used for every history read, write and delete on this screen.
        listHistoryInfo = db.getCacheData(2);
        historySearchAdapter = new SearchHistoryAdapter(this,listHistoryInfo);
        // Deleting one history row removes it from storage and from the adapter, then redraws the
        // list.
        historySearchAdapter.setCallBack((data) -> {
            db.deleteCacheData(data, 2);
            historySearchAdapter.delItem(data);
            historySearchAdapter.notifyDataSetChanged();
        });
        historyListView.setAdapter(historySearchAdapter);
        if (listHistoryInfo.size() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            rlHistory.setVisibility(View.GONE);
        }

        mLoadingLayout.setEmptyImage(R.mipmap.no_network);
        // Retry only reloads when the network is connected; otherwise the empty state stays on
        // screen.
        mLoadingLayout.setOnRetryClickListener(v -> {
            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                getData();
                mLoadingLayout.showContent();
            }
        });
        mLoadingLayout.setOnFinishClickListener(v -> finish());

        setDefaultFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume: when offline, a toast is shown and the loading layout switches
        // to its empty state.
        if(!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())){
            ToastUtils.show("网络不可用，请检查网络后再试。", this);
            if(mLoadingLayout!=null){
                mLoadingLayout.showEmpty();
            }
        }

        // Once the input already holds text, for example after a search, focus is dropped so the
        // keyboard does not pop up again on return.
        if(!TextUtils.isEmpty(ceSearchEd.getText().toString())){
            ceSearchEd.clearFocus();
        }
    }


    /**
     * 添加搜索结果页面并先隐藏
     */
    private void setDefaultFragment() {
        // The fragment is added only once, hidden; Show and Hide later just toggle its visibility,
        // so it keeps its state between searches.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.laySearchFrame, searchFragment);
        transaction.hide(searchFragment);
        transaction.commit();
    }

    /**
     * 显示搜索结果
     */
    private void Show() {
        if (tvDes != null) {
            tvDes.setVisibility(View.VISIBLE);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.show(searchFragment);
        transaction.commit();
    }

    /**
     * Order matters: the fragment gets the key first, refresh stores it in history, then the
     * result panel is shown. For example, tapping history "abc" sets the input to "abc", moves the
     * cursor to position 3, shows results and closes the keyboard.
     */
    private void doSearchAction(String key){
        desString = key;
        searchFragment.setFragmentData(key);

        ceSearchEd.setText(key);
        ceSearchEd.setSelection(key.length());
        refresh(key);
        Show();
        //显示内容
        isShowWidget(false);//隐藏历史、热搜
        ceSearchEd.setFocusableInTouchMode(true);
        ceSearchEd.requestFocus();
        cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil.closeKeyboard(this);
    }

    /**
     * 返回历史，热搜
     */
    private void Hide() {
        // Hides the description and the fragment, then shows the history block only if entries
        // exist.
        tvDes.setVisibility(View.GONE);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.hide(searchFragment);
        transaction.commit();

        if (listHistoryInfo != null && listHistoryInfo.size() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            rlHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏和展示内容主体
     *
     * @param flag true 显示历史热搜  false 显示搜索结果
     */
    private void isShowWidget(boolean flag){

        // True shows the history content and hides the result panel; false does the reverse.
        if(flag){
            contentLayout.setVisibility(View.VISIBLE);
            searchResultLayout.setVisibility(View.GONE);
        }else{
            contentLayout.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        ceSearchEd.setOnEditorActionListener((v, actionId, event) -> {
            // Trimmed, so "  " counts as empty and returns to history without searching.
            String content = ceSearchEd.getText().toString().trim();
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The emptiness check uses the trimmed text. Whitespace-only input therefore
                // returns to history without searching.
                if (content.isEmpty()) {
                    Hide();
                    isShowWidget(true);
                } else {
                    // The search is about to add a history entry, so the history block is made
                    // visible ahead of time.
                    if (rlHistory.getVisibility() == View.GONE) {
                        rlHistory.setVisibility(View.VISIBLE);
                    }
                    String key = ceSearchEd.getText().toString().trim();
                    doSearchAction(key);
                }
                // Returning true consumes the search action; other IME actions return false and
                // get default handling.
                return true;
            }
            return false;
        });
        tvGoBack.setOnClickListener(this);
        // The clear button leads back to history only once the text is actually empty; if text
        // remains, the click does nothing here.
        ceSearchEd.setCleanListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = ceSearchEd.getText().toString();
                if (!TextUtils.isEmpty(str)) {
                    return;
                }
                isShowWidget(true);
                Hide();
            }
        });
        tvCleanSearch.setOnClickListener(this);

        // Tapping a history row searches that keyword again, which also refreshes its place in
        // storage.
        historyListView.setOnItemClickListener((parent, view, position, id) -> {
            doSearchAction(listHistoryInfo.get(position));
        });
    }

    /**
     * Example: with 20 entries and a new key "x", updateCacheData stores "x", the last entry of
     * the old list is deleted, and the reload holds 20 again. If "x" was already stored, nothing
     * is deleted; the evicted name is read from the list before it is reloaded.
     */
    private void refresh(String str) {
        db.updateCacheData(str, 2);
        if (listHistoryInfo.size() == MAX_HISTORY_NUM && !listHistoryInfo.contains(str)) {
            String name = listHistoryInfo.get(listHistoryInfo.size() - 1);
            db.deleteCacheData(name, 2);
        }
        listHistoryInfo = db.getCacheData(2);
        historySearchAdapter.setListInfo(listHistoryInfo);
    }

    @Override
    public void showNoData() {
        ToastUtils.noDataToast(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clean_search://清空搜索历史
                cleanSearchHistory();
                break;
            case R.id.go_back:
                finish();
                break;
        }
    }

    /**
     * 清空历史记录
     */
    private void cleanSearchHistory() {
        // Wipes storage, empties the in-memory list and adapter, and hides the history block.
        db.clean();
        listHistoryInfo.clear();
        historySearchAdapter.setListInfo(listHistoryInfo);

        rlHistory.setVisibility(View.GONE);
    }

    private void initData() {
    }

    /**
     * The contract methods from here down have empty bodies on this screen; showView is still
     * called by getData but does nothing.
     */
    @Override
    public void showView() {

    }

    @Override
    public void setList(List list) {

    }

    @Override
    public void setList(Object object) {

    }

    @Override
    public void addToList(Object object) {

    }

    @Override
    public void retry() {
    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
