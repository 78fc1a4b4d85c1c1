/*
 * Shows a paged, pull-to-refresh list of news entries for the stored user, split into four status
 * tabs, and opens a preview screen for a tapped entry. Tab changes, refresh, load-more, lifecycle
 * restarts and a sticky "clear" bus event all lead into fetchNews. fetchNews posts a JSON page
 * request and, on success, writes into newsList, the same list the adapter renders. The state
 * these paths share is tabType, currPage and totalPage: each path resets or advances currPage
 * before fetching, and responses whose status no longer matches tabType are dropped. pendingReset
 * decides whether leaving the screen sends it back to the first tab.
 */
package com.soldemex.trafficsound.frag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.PreviewActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.BoomNewsBean;
import com.soldemex.trafficsound.modle.BoomNewsBean.DataBean;
import com.soldemex.trafficsound.modle.BoomNewsBean.DataBean.NewsBean;
import com.soldemex.trafficsound.modle.EventBusBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;

public class MyBoomRoadFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.boom_bg) LinearLayout boombg;
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target) RecyclerView swipeTarget;
    @BindView(R.id.radio_group_boom) RadioGroup radioGroup;
    @BindView(R.id.rb_left_boom) RadioButton left;
    @BindView(R.id.rb_right_boom) RadioButton right;
    @BindView(R.id.rb_center_left_boom) RadioButton center_left;
    @BindView(R.id.rb_center_right_boom) RadioButton center_right;
    /**
     * Built in setupAdapter around newsList itself, so the screen updates by changing newsList and
     * then calling notifyDataSetChanged.
     */
    private CommonAdapter adapter;
    /**
     * One-based page number sent with the next request; tab changes, refresh, onStart and the
     * clear event set it back to 1.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Copied from SharedPrefs by loadData; fetchNews sends whatever values were stored here last.
     */
    private String token;
    private int userId;
    /**
     * Page count from the last successful response; onLoadMore compares currPage against it.
     */
    private int totalPage;
    private List<NewsBean> newsList = new ArrayList<>();
    /**
     * Selected tab, sent as the request's status: 1 left, 2 center-left, 3 center-right, 4 right.
     */
    int tabType = 1;
    boolean isLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_road_case;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // The subscriber is sticky, so a "clear" event posted before this point is delivered as
        // soon as registration happens; onDestroy unregisters.
        EventBus.getDefault().register(this);
        newsList.clear();
        // Checks and highlights the button for tabType and dims the other three. This runs before
        // setRadioListener, so the check does not fire the listener's reload.
        if (tabType == 1) {
            radioGroup.check(R.id.rb_left_boom);
            left.setTextColor(getResources().getColor(R.color.white));
            right.setTextColor(getResources().getColor(R.color.Login_font_small));
            center_left.setTextColor(getResources().getColor(R.color.Login_font_small));
            center_right.setTextColor(getResources().getColor(R.color.Login_font_small));
        } else if (tabType == 2) {
            radioGroup.check(R.id.rb_center_left_boom);
            center_left.setTextColor(getResources().getColor(R.color.white));
            left.setTextColor(getResources().getColor(R.color.Login_font_small));
            right.setTextColor(getResources().getColor(R.color.Login_font_small));
            center_right.setTextColor(getResources().getColor(R.color.Login_font_small));
        } else if (tabType == 3) {
            radioGroup.check(R.id.rb_center_right_boom);
            center_right.setTextColor(getResources().getColor(R.color.white));
            center_left.setTextColor(getResources().getColor(R.color.Login_font_small));
            left.setTextColor(getResources().getColor(R.color.Login_font_small));
            right.setTextColor(getResources().getColor(R.color.Login_font_small));
        } else if (tabType == 4) {
            radioGroup.check(R.id.rb_right_boom);
            right.setTextColor(getResources().getColor(R.color.white));
            center_right.setTextColor(getResources().getColor(R.color.Login_font_small));
            left.setTextColor(getResources().getColor(R.color.Login_font_small));
            center_left.setTextColor(getResources().getColor(R.color.Login_font_small));
        }
        // Starts true so that leaving the screen resets it to the first tab unless an item was
        // opened.
        pendingReset = true;
        loadData(tabType);
        setRadioListener();
        initSwipeLayout();
        setupAdapter(false);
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
    public void onStart() {
        super.onStart();
        // setChecked only fires the group listener when the checked button actually changes, so
        // when the left tab is already checked the reload is made here directly.
        currPage = 1;
        // Example: onStop reset tabType from 3 to 1, but the center-right button is still checked.
        // Checking left here fires the listener, which recolors the buttons and loads status 1.
        if (pendingReset && !left.isChecked()) {
            left.setChecked(true);
        } else {
            loadData(tabType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getClear(EventBusBean message) {
        // Calls fetchNews directly, skipping loadData's token check, so the request uses the token
        // and userId cached by the last loadData.
        if (message.getMessage().equals("clear")) {
            newsList.clear();
            currPage = 1;
            fetchNews(tabType, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setRadioListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each case sets page 1 and the tab's type, recolors the buttons, and clears the
                // list. It then notifies the adapter so the previous tab's rows disappear while
                // the new request is pending.
                switch (i) {
                    case R.id.rb_left_boom:
                        currPage = 1;
                        tabType = 1;
                        left.setTextColor(getResources().getColor(R.color.white));
                        right.setTextColor(getResources().getColor(R.color.Login_font_small));
                        center_left.setTextColor(getResources().getColor(R.color.Login_font_small));
                        center_right.setTextColor(getResources().getColor(R.color.Login_font_small));
                        newsList.clear();
                        loadData(1);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.rb_right_boom:
                        currPage = 1;
                        tabType = 4;
                        right.setTextColor(getResources().getColor(R.color.white));
                        center_right.setTextColor(getResources().getColor(R.color.Login_font_small));
                        left.setTextColor(getResources().getColor(R.color.Login_font_small));
                        center_left.setTextColor(getResources().getColor(R.color.Login_font_small));
                        newsList.clear();
                        loadData(4);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.rb_center_left_boom:
                        currPage = 1;
                        tabType = 2;
                        center_left.setTextColor(getResources().getColor(R.color.white));
                        left.setTextColor(getResources().getColor(R.color.Login_font_small));
                        right.setTextColor(getResources().getColor(R.color.Login_font_small));
                        center_right.setTextColor(getResources().getColor(R.color.Login_font_small));
                        newsList.clear();
                        loadData(2);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.rb_center_right_boom:
                        currPage = 1;
                        tabType = 3;
                        center_right.setTextColor(getResources().getColor(R.color.white));
                        center_left.setTextColor(getResources().getColor(R.color.Login_font_small));
                        left.setTextColor(getResources().getColor(R.color.Login_font_small));
                        right.setTextColor(getResources().getColor(R.color.Login_font_small));
                        newsList.clear();
                        loadData(3);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * 加载数据（仅在已登录时）
     */
    private void loadData(int fromType) {
        // Fetches only when the stored token is non-empty; otherwise nothing is requested and the
        // list is left as it is.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            fetchNews(fromType, false);
        }
    }

    /**
     * isRefresh true makes the list stack from its end; in the code shown, only messageHandler
     * passes true.
     */
    private void setupAdapter(boolean isRefresh) {
        adapter = new CommonAdapter<NewsBean>(context, R.layout.item_frag_road_case, newsList) {
            @Override
            protected void convert(ViewHolder holder, NewsBean newsBean, int position) {
                // An entry with empty content shows a fixed label in place of its text.
                if (!newsBean.getContent().isEmpty()) {
                    holder.setText(R.id.tv_msg, newsBean.getContent());
                } else {
                    holder.setText(R.id.tv_msg, "我的报料");
                }
                holder.setText(R.id.tv_time, newsBean.getCreateTime());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    // Cleared before launching so onStop keeps the current tab and onStart
                    // reloads it instead of jumping back to the left tab.
                    pendingReset = false;
                    NewsBean newsBean = newsList.get(position);
                    String content = newsBean.getContent();
                    // The cast assumes getImage returns an ArrayList. Any exception in this block,
                    // including a position past the list's end, is printed and the tap does
                    // nothing.
                    ArrayList<String> images = (ArrayList<String>) newsBean.getImage();
                    String video = newsBean.getVideo();
                    String voice = newsBean.getVoice();
                    String videoPic = newsBean.getVideoPic();
                    String createTime = newsBean.getCreateTime();
                    String name = newsBean.getName();
                    Intent intent = new Intent(context, PreviewActivity.class);
                    intent.putStringArrayListExtra("list", images);
                    intent.putExtra("voice", voice);
                    intent.putExtra("video", video);
                    intent.putExtra("time", createTime);
                    intent.putExtra("content", content);
                    // The title and the type "1" are fixed for every entry; the other extras come
                    // from the tapped NewsBean.
                    intent.putExtra("title", "路况");
                    intent.putExtra("from", name);
                    intent.putExtra("type", "1");
                    intent.putExtra("videoPic", videoPic);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(context);
        if (isRefresh) {
            llm.setStackFromEnd(true);
        }
        swipeTarget.setLayoutManager(llm);
        swipeTarget.setAdapter(adapter);
    }

    private void initSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.setup(swipeToLoadLayout);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check. Example: with currPage 2 and totalPage 3 it
        // becomes 3 and page 3 is fetched; from 3 it becomes 4, which exceeds 3, so only the toast
        // appears.
        currPage++;
        if (currPage <= totalPage) {
            if (tabType == 1) {
                fetchNews(1, true);
            } else if (tabType == 2) {
                fetchNews(2, true);
            } else if (tabType == 3) {
                fetchNews(3, true);
            } else if (tabType == 4) {
                fetchNews(4, true);
            }
        } else {
            ToastHelper.show(context, "没有更多了");
        }
        // The spinner stops at once; the page arrives later through fetchNews's callback.
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 获取新闻
     */
    private void fetchNews(final int status, final boolean isLoadMore) {
        String url = ApiConfig.BASE_URL + "v1/account/news";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            // type is always 1; status carries the tab, and currPage with pageSize selects the
            // page.
            jsonObject.put("type", 1);
            jsonObject.put("status", status);
            jsonObject.put("currPage", currPage);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(jsonObject.toString());
        // Connect timeout of 10000 ms; a failure reaches onError.
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject response = new JSONObject(result);
                    // The status check drops a response for a tab the user has since left, so a
                    // slow reply cannot fill the current tab with another tab's entries.
                    if (response.getString("code").equals("200") && status == tabType) {
                        BoomNewsBean model = new Gson().fromJson(result, BoomNewsBean.class);
                        DataBean dataBean = model.getData();
                        totalPage = dataBean.getTotalPage();
                        List<NewsBean> list = dataBean.getNews();
                        // Reads currPage when the response arrives, so a page-1 reply replaces the
                        // list instead of adding to it.
                        if (currPage == 1) newsList.clear();
                        newsList.addAll(list);
                        // An empty result hides the list and shows the placeholder layout instead.
                        if (newsList.size() == 0) {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            boombg.setVisibility(View.VISIBLE);
                        } else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            boombg.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        isLoading = false;
                    }
                    // Checked whether or not the tab still matches: codes 600 and 800 show the
                    // server's result text, clear the session and log out through the hosting
                    // activity.
                    if (response.getString("code").equals("600") || response.getString("code").equals("800")) {
                        ToastHelper.show(context, response.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.logout((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("MyBoomNewsFragment", "onError: " + ex.getMessage());
                // Failures for a tab no longer selected are ignored, so they cannot change the
                // current tab's paging.
                if (status != tabType) return;
                // Undoes onLoadMore's increment so the same page is asked for again. Example:
                // loading page 3 fails, currPage returns to 2, and the next load-more requests 3
                // again; it never drops below 1.
                if (currPage > 1) currPage--;
                adapter.notifyDataSetChanged();
                ToastHelper.show(context, "加载失败");
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d("MyBoomNewsFragment", "onCancelled: " + cex.getMessage());
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Set true by initViewsAndData and false when an entry is opened; onStop and onStart read it
     * to choose between resetting to the first tab and keeping the current one.
     */
    boolean pendingReset = true;

    @Override
    public void onRefresh() {
        // Same reset as a tab change: page 1 and an empty list before the request for the current
        // tab.
        currPage = 1;
        newsList.clear();
        if (tabType == 1) {
            fetchNews(1, true);
        } else if (tabType == 2) {
            fetchNews(2, true);
        } else if (tabType == 3) {
            fetchNews(3, true);
        } else if (tabType == 4) {
            fetchNews(4, true);
        }
        // Stops the refresh indicator immediately rather than when the response arrives.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The list is emptied so the reload in onStart starts from a blank screen rather than
        // stale rows.
        if (pendingReset) tabType = 1;
        newsList.clear();
        adapter.notifyDataSetChanged();
        isLoading = true;
    }

    /**
     * Rebuilds the adapter and layout manager on message what 0 (normal order) or 1 (stack from
     * end); other values are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                setupAdapter(false);
            } else if (msg.what == 1) {
                setupAdapter(true);
            }

        }
    };
}
