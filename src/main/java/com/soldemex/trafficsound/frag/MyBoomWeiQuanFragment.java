/*
 * Shows the signed-in user's news items of type 3 as a paged list, split by a two-button radio
 * group into status 1 (left tab) and status 2 (right tab). A tab change, an EventBus "clear"
 * message, pull-to-refresh and some onStart paths reset currPage to 1 and call requestNews.
 * Pull-up load more moves to the next page. requestNews posts a JSON body to the account news
 * endpoint. Its callback replaces the shared news list on page 1 or appends to it on later pages,
 * switches between the list and the empty background, and notifies the adapter that setupAdapter
 * built over that same list. requestGen drops answers to superseded requests, and resetTab decides
 * whether a stop and start goes back to the left tab or reloads the current one.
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
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.BoomNewsBean;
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
import org.xutils.x;

/**
 * Listens for both swipe gestures itself, so setSwipeListeners passes this to the layout.
 */
public class MyBoomWeiQuanFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rb_left_boom)
    RadioButton left;
    @BindView(R.id.rb_right_boom)
    RadioButton right;
    @BindView(R.id.radio_group_boom)
    RadioGroup radioGroup;

    @BindView(R.id.boomweiquan_bg)
    LinearLayout boombg;
    /**
     * userId and token are reread from SharedPrefs by loadByStatus just before a request.
     */
    private int userId;
    private String token;
    private CommonAdapter adapter;
    /**
     * totalPage is taken from the last accepted response and limits onLoadMore, while currPage
     * counts from 1.
     */
    private int totalPage;
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Generation counter that is raised on every page-1 request and compared in the callbacks.
     */
    private int requestGen;
    /**
     * The adapter is built over this list instance, so it is only changed in place with clear and
     * addAll, never reassigned.
     */
    private List<BoomNewsBean.DataBean.NewsBean> news = new ArrayList<>();

    //判断状态
    private int status = 1;
    /**
     * Set in onStop and cleared by an accepted response, and onStart reloads the left tab only
     * while it is true.
     */
    boolean needReload = false;

    /**
     * A message with what 0 rebuilds the adapter in normal order, and what 1 rebuilds it stacked
     * from the end.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                setupAdapter(false);
            } else if (msg.what == 1) {
                setupAdapter(true);
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.frag_weiquan;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // The subscriber is sticky, so a "clear" event posted earlier can arrive here, before
        // setupAdapter has run, which is why getClear checks the adapter for null.
        EventBus.getDefault().register(this);
        news.clear();
        // The radio listener is not set yet, so checking a button here loads nothing and the load
        // is done explicitly below.
        if (status ==1){

            radioGroup.check(R.id.rb_left_boom);

            left.setTextColor(getResources().getColor(R.color.white));
            right.setTextColor(getResources().getColor(R.color.Login_font_small));
        }else if (status ==2){

            radioGroup.check(R.id.rb_right_boom);
            left.setTextColor(getResources().getColor(R.color.Login_font_small));
            right.setTextColor(getResources().getColor(R.color.white));
        }
        resetTab = true;

        loadByStatus(status);

        setRadioListener();
        setSwipeListeners();
        setupAdapter(false);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Unless an item was opened, the fragment returns to the left tab after a stop.
        if (resetTab) {
            status = 1;
        }
        news.clear();
        adapter.notifyDataSetChanged();

        needReload = true;

    }

    @Override
    public void onStart() {
        super.onStart();
        // The radio listener fires only when the checked button changes, so an already checked
        // left tab is reset to page 1 and loaded here after a stop.
        if (resetTab){
            if (left.isChecked() && needReload) {
                currPage = 1;
                status = 1;
                loadByStatus(1);
            } else {
                // If the right tab was checked, this change fires the radio listener, which loads
                // page 1 of status 1. If needReload is false with the left tab checked, nothing is
                // requested.
                left.setChecked(true);
            }
        }else {
            // After returning from the preview screen, the tab that was shown is reloaded with its
            // status kept.
            loadByStatus(status);
        }

    }

    /**
     * Set false when an item opens the preview and back to true in initViewsAndData.
     */
    boolean resetTab = true;

    /**
     * 获取清除全部消息的通知
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getClear(EventBusBean msg) {

        // Empties the list and requests the shown tab from page 1.
        if (msg.getMessage().equals("clear")) {
            news.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            currPage = 1;
            requestNews(status, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setRadioListener() {
        // Each branch resets the page, swaps the text colours, empties the list at once and loads
        // page 1 of its status.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_left_boom:

                        currPage = 1;
                        status = 1;

                        left.setTextColor(getResources().getColor(R.color.white));
                        right.setTextColor(getResources().getColor(R.color.Login_font_small));

                        news.clear();
                        adapter.notifyDataSetChanged();
                        loadByStatus(1);

                        break;
                    case R.id.rb_right_boom:
                        currPage = 1;
                        status = 2;

                        left.setTextColor(getResources().getColor(R.color.Login_font_small));
                        right.setTextColor(getResources().getColor(R.color.white));

                        news.clear();
                        adapter.notifyDataSetChanged();
                        loadByStatus(2);

                        break;
                }


            }
        });
    }

    /**
     * A request is sent only when a non-empty token is stored, and otherwise the list stays as it
     * is.
     */
    private void loadByStatus(int status) {
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            requestNews(status, false);
        }
    }


    /**
     * Creates a new adapter and layout manager each time it is called, both over the shared news
     * list. With enable true, rows are stacked from the bottom.
     */
    private void setupAdapter(boolean enable) {
        adapter = new CommonAdapter<BoomNewsBean.DataBean.NewsBean>(context, R.layout.item_frag_road_case, news) {

            @Override
            protected void convert(ViewHolder viewHolder, BoomNewsBean.DataBean.NewsBean newsBean, int position) {

                // An empty content string is shown as a fixed placeholder text.
                if (!newsBean.getContent().isEmpty()) {
                    viewHolder.setText(R.id.tv_msg, newsBean.getContent());
                } else{
                    viewHolder.setText(R.id.tv_msg, "我的维权");
                }
                viewHolder.setText(R.id.tv_time, newsBean.getCreateTime());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        if (enable) {
            layoutManager.setStackFromEnd(true);
        }
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

                try {
                    // Cleared before the preview starts, so that onStop keeps the status and
                    // onStart reloads the same tab.
                    resetTab = false;

                    BoomNewsBean.DataBean.NewsBean moreBean = news.get(position);
                    String content = moreBean.getContent();
                    // The cast needed for putStringArrayListExtra can throw, and the catch below
                    // then only prints the error.
                    ArrayList<String> image = (ArrayList<String>) moreBean.getImage();
                    String video = moreBean.getVideo();
                    String voice = moreBean.getVoice();
                    String videoPic = moreBean.getVideoPic();
                    String createTime = moreBean.getCreateTime();
                    String name = moreBean.getName();
                    Intent intent = new Intent(context, PreviewActivity.class);
                    intent.putStringArrayListExtra("list", image);
                    intent.putExtra("voice", voice);
                    intent.putExtra("video", video);
                    intent.putExtra("time", createTime);
                    intent.putExtra("content", content);
                    intent.putExtra("title", "维权");
                    intent.putExtra("from", name);

                    intent.putExtra("type", "1");
                    intent.putExtra("videoPic",videoPic);

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    private void setSwipeListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the check. With currPage 2 and totalPage 3, it becomes 3 and page 3
        // is requested. From 3 it becomes 4, only the toast shows and it goes back to 3.
        currPage += 1;
        if (currPage <= totalPage) {
            if (status == 1) {
                requestNews(1, true);
            } else if (status == 2) {
                requestNews(2, true);
            }

        } else {
            ToastHelper.show(context, "没有更多了");
            currPage -= 1;
        }
        // The spinner is hidden at once and does not wait for the response.
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Sends userId, token, type 3, the given status, currPage and pageSize 10 as the JSON request
     * body.
     */
    private void requestNews(int status, boolean isLoadMore) {
        String url = ApiConfig.BASE_URL + "v1/account/news";
        RequestParams params = new RequestParams(url);
        JSONObject obj = new JSONObject();

        try {
            obj.put("userId", userId);
            obj.put("userToken", token);
            obj.put("type", 3);
            obj.put("status", status);
            obj.put("currPage", currPage);
            obj.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((BaseParams) params).setBodyContent(obj.toString());
        params.setConnectTimeout(1000 * 10);
        // Only page-1 requests raise the generation, so load-more pages share the generation of
        // the list they extend. For example, page 1 runs as generation 4 and page 2 also as 4. A
        // tab switch then makes it 5, and a late page 2 reply from generation 4 is ignored.
        if (currPage == 1) {
            requestGen++;
        }
        final int gen = requestGen;
        // Captured because currPage can change while the request is in flight.
        final int requestPage = currPage;
        final boolean loadMore = isLoadMore;
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    JSONObject jsonObject = new JSONObject(result);
                    // A response is applied only if no newer page-1 request has started since it
                    // was sent.
                    if (gen == requestGen && jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        BoomNewsBean newsBean = gson.fromJson(result, BoomNewsBean.class);
                        BoomNewsBean.DataBean data = newsBean.getData();
                        totalPage = data.getTotalPage();

                        List<BoomNewsBean.DataBean.NewsBean> newsTitle = data.getNews();
                        // A page-1 reply replaces the list, which matters for onRefresh, since it
                        // does not clear the list beforehand.
                        if (requestPage ==1){
                            news.clear();
                        }
                        news.addAll(newsTitle);
                        // With no rows at all, the list is hidden and the empty background is
                        // shown instead.
                        if (news.size() ==0){
                            swipeToLoadLayout.setVisibility(View.GONE);
                            boombg.setVisibility(View.VISIBLE);
                        }else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            boombg.setVisibility(View.GONE);
                        }
                        needReload = false;

                        adapter.notifyDataSetChanged();
                    }
                    // This check runs whether or not the reply was stale, so codes 600 and 800
                    // always clear the session and open login.
                    if (jsonObject.getString("code").equals("600")||jsonObject.getString("code").equals("800")) {
                        SessionUtils.clearUserData();
                        LoginHelper.toLogin((BaseActivity) context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are logged and a failed load-more page is given back. The list keeps
                // its previous rows.
                Log.d("MyBoomWeiQuanFragment", "onError: " + ex.getMessage());
                // The page is rolled back only if nothing newer has moved currPage. For example,
                // if page 3 fails while currPage is still 3, currPage returns to 2 so the next
                // pull asks for page 3 again.
                if (loadMore && requestPage > 1 && gen == requestGen && currPage == requestPage) {
                    currPage -= 1;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d("MyBoomWeiQuanFragment", "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Reloads page 1 of the current tab, and the reply then replaces the list.
     */
    @Override
    public void onRefresh() {
        currPage = 1;
        if (status == 1) {
            requestNews(1, true);
        } else if (status == 2) {
            requestNews(2, true);
        }
        swipeToLoadLayout.setRefreshing(false);

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
