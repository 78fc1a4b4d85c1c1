/*
 * Shows the signed-in user's own reports as a paged, pull-to-refresh list split over four tabs,
 * and opens a preview screen for a tapped item. The chosen tab is kept in tabType and sent as the
 * request's status. requestNews posts the user id, token, tab and page as JSON and fills newsList,
 * the list the adapter draws from. currPage, totalPage, tabType, paused and restoreTab are shared
 * by the radio listener, the swipe callbacks, the EventBus handler and the start/stop lifecycle.
 * Responses arrive asynchronously, so each checks that its tab is still the shown one before
 * touching the list.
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
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles both pull gestures of the SwipeToLoadLayout: pulling down reloads page 1 and pulling up
 * asks for the next page.
 */
public class MyBoomNewsFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.boom_bg)
    LinearLayout boombg;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.radio_group_boom)

    RadioGroup radioGroup;
    @BindView(R.id.rb_left_boom)
    RadioButton left;
    @BindView(R.id.rb_right_boom)
    RadioButton right;
    @BindView(R.id.rb_center_left_boom)
    RadioButton center_left;
    @BindView(R.id.rb_center_right_boom)
    RadioButton center_right;
    /**
     * 1-based number of the page last asked for; every tab switch, refresh or clear sets it back
     * to 1.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Comes from each accepted response and stays 0 before the first one, so an early pull-up only
     * shows the "no more" toast.
     */
    private int totalPage;
    private CommonAdapter adapter;
    /**
     * Handed to the adapter as its data, so it is only cleared and refilled in place, never
     * reassigned.
     */
    private List<BoomNewsBean.DataBean.NewsBean> newsList = new ArrayList<>();
    private String token;
    private int userId;
    /**
     * Ranges over 1 to 4, for the left, center-left, center-right and right buttons in that order.
     * It is sent unchanged as the request's status.
     */
    private int tabType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_road_case;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        newsList.clear();
        // The group is checked here before initRadioListener installs its listener, so this only
        // sets the highlight and the page is loaded by loadNews below.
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
        // While true, onStop resets the tab to 1 and onStart re-checks the left tab. An item
        // click sets it false so the current tab survives the trip to the preview.
        restoreTab = true;
        // Can run before setupAdapter because the response comes back later, by which time the
        // adapter exists.
        loadNews(tabType);
        initRadioListener();
        initSwipeLayout();
        setupAdapter(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Set by onStop and cleared by a successful response. It tells onStart that an already checked
     * left tab has to be reloaded by hand.
     */
    boolean paused = false;
    boolean restoreTab = true;

    @Override
    public void onStart() {
        super.onStart();
        // Checking left fires the listener only if another tab was checked. If left is already
        // checked, it is reloaded here after a stop.
        if (restoreTab) {
            if (left.isChecked() && paused) {
                currPage = 1;
                loadNews(1);
            }
            // When another tab was checked, this fires the listener, which sets tabType to 1 and
            // loads page 1.
            left.setChecked(true);
        } else {
            // Coming back from the preview reloads the kept tab. restoreTab stays false, so later
            // stops also keep the tab until initViewsAndData runs again.
            currPage = 1;
            loadNews(tabType);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (restoreTab) {
            tabType = 1;
        }
        // Emptying the list on stop means old rows are not shown while onStart's reload is
        // pending; the adapter exists because initViewsAndData ran first.
        newsList.clear();
        adapter.notifyDataSetChanged();
        paused = true;
    }


    /**
     * Sticky, so a "clear" event posted before registration is still delivered. It refetches
     * the shown tab from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getClear(EventBusBean bean) {
        // Any other message is ignored.
        if (bean.getMessage().equals("clear")) {
            newsList.clear();
            adapter.notifyDataSetChanged();
            currPage = 1;
            // Uses the token and user id already stored by loadNews instead of reading the
            // preferences again.
            requestNews(tabType, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRadioListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every case follows the same steps: reset to page 1, record the tab, highlight
                // only the chosen button, empty the list and request that tab.
                switch (checkedId) {
                    case R.id.rb_left_boom:
                        currPage = 1;
                        tabType = 1;
                        left.setTextColor(getResources().getColor(R.color.white));
                        right.setTextColor(getResources().getColor(R.color.Login_font_small));
                        center_left.setTextColor(getResources().getColor(R.color.Login_font_small));
                        center_right.setTextColor(getResources().getColor(R.color.Login_font_small));
                        newsList.clear();
                        loadNews(1);
                        break;
                    case R.id.rb_center_left_boom:
                        currPage = 1;
                        tabType = 2;
                        center_left.setTextColor(getResources().getColor(R.color.white));
                        left.setTextColor(getResources().getColor(R.color.Login_font_small));
                        right.setTextColor(getResources().getColor(R.color.Login_font_small));
                        center_right.setTextColor(getResources().getColor(R.color.Login_font_small));
                        newsList.clear();
                        loadNews(2);
                        break;

                    case R.id.rb_center_right_boom:
                        currPage = 1;
                        tabType = 3;
                        center_right.setTextColor(getResources().getColor(R.color.white));
                        center_left.setTextColor(getResources().getColor(R.color.Login_font_small));
                        left.setTextColor(getResources().getColor(R.color.Login_font_small));
                        right.setTextColor(getResources().getColor(R.color.Login_font_small));
                        newsList.clear();
                        loadNews(3);
                        break;

                    case R.id.rb_right_boom:
                        currPage = 1;
                        tabType = 4;
                        right.setTextColor(getResources().getColor(R.color.white));
                        center_right.setTextColor(getResources().getColor(R.color.Login_font_small));
                        left.setTextColor(getResources().getColor(R.color.Login_font_small));
                        center_left.setTextColor(getResources().getColor(R.color.Login_font_small));
                        newsList.clear();
                        loadNews(4);
                        break;
                }
                // Runs after the clear, so the old tab's rows go away at once while the new
                // request is still pending.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reads the token from preferences again on each call. No request is sent when it is empty,
     * and then the list stays as it was.
     */
    private void loadNews(int status) {
        String token = SharedPrefs.getString("token");
        if (!"".equals(token)) {
            this.token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            requestNews(status, false);
        }
    }

    /**
     * With reverseLayout true the LinearLayoutManager stacks items from the bottom; only the
     * handler's message 1 asks for that.
     */
    private void setupAdapter(boolean reverseLayout) {
        adapter = new CommonAdapter<BoomNewsBean.DataBean.NewsBean>(context, R.layout.item_frag_road_case, newsList) {
            @Override
            protected void convert(ViewHolder holder, BoomNewsBean.DataBean.NewsBean news, int position) {
//                加载文字。
                if (!news.getContent().isEmpty()) {
                    holder.setText(R.id.tv_msg, news.getContent());
                } else {
                    holder.setText(R.id.tv_msg, "我的报料");
                }
                holder.setText(R.id.tv_time, news.getCreateTime());
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(context);
        if (reverseLayout) {
            manager.setStackFromEnd(true);
        }
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
//                点击预览
                try {
//                    预览
                    restoreTab = false;
                    BoomNewsBean.DataBean.NewsBean newsBean= newsList.get(position);
                    String content = newsBean.getContent();
                    // Any exception while building the intent is only printed, and then no preview
                    // opens.
                    ArrayList<String> imgList= (ArrayList<String>) newsBean.getImage();
                    String videoUrl = newsBean.getVideo();
                    String voiceUrl = newsBean.getVoice();
                    String videoPic = newsBean.getVideoPic();
                    String time = newsBean.getCreateTime();
                    String from = newsBean.getName();
                    Intent intent = new Intent(context, PreviewActivity.class);
                    intent.putStringArrayListExtra("list", imgList);
                    intent.putExtra("voice", voiceUrl);
                    intent.putExtra("video", videoUrl);
                    intent.putExtra("time", time);
                    intent.putExtra("content", content);
                    intent.putExtra("title", "新闻");
                    intent.putExtra("from", from);
                    intent.putExtra("type", "1");
                    intent.putExtra("videoPic", videoPic);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    private void initSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the check. For example, with totalPage 3 and currPage 2 it
        // becomes 3 and page 3 is asked for. From 3 it becomes 4, which is more than 3, so only
        // the toast shows.
        currPage++;
        if (currPage <= totalPage) {
            if (tabType == 1) {
                requestNews(1, true);
            } else if (tabType == 2) {
                requestNews(2, true);
            } else if (tabType == 3) {
                requestNews(3, true);
            } else if (tabType == 4) {
                requestNews(4, true);
            }
        } else {
            ToastHelper.showToast(context, "没有更多了");
        }
        // The spinner stops right away instead of waiting for the response.
        swipeToLoadLayout.setLoadingMore(false);
    }

    private void requestNews(int status, boolean isLoadMore) {
        // The body is a JSON object with a fixed type of 2, the tab as status, and the paging
        // values as they are at call time.
        String url = ApiConfig.BASE_URL + "v1/account/news";
        RequestParams params = new RequestParams(url);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userToken", token);
            object.put("type", 2);
            object.put("status", status);
            object.put("currPage", currPage);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(object.toString());
        params.setConnectTimeout(10000);
        // These copies keep the tab and page this request was sent for. tabType and currPage can
        // change before the reply comes back.
        final int requestStatus = status;
        final int requestPage = currPage;
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {
                Log.d("MyBoomNewsFragment", "onCancelled: " + cancelledException.getMessage());
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // A reply for a tab the user has since left is dropped, so it cannot mix into
                    // the list now on screen.
                    if (object.getString("code").equals("200") && requestStatus == tabType) {
//                        successfully
                        Gson gson = new Gson();
                        BoomNewsBean bean = gson.fromJson(s, BoomNewsBean.class);
                        BoomNewsBean.DataBean beans = bean.getData();
                        totalPage = beans.getTotalPage();
                        List<BoomNewsBean.DataBean.NewsBean> list = beans.getNews();
//                        第一次加载， 就不会onRefresh。 因此 currPage = 1;
                        if (currPage == 1) {
                            // Page 1 replaces the list and later pages are added at its end. This
                            // reads the current currPage, not the page of this request.
                            newsList.clear();
                        }
                        newsList.addAll(list);
                        // An empty result hides the list and shows the boom_bg view in its place.
                        if (newsList.size() == 0) {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            boombg.setVisibility(View.VISIBLE);
                        } else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            boombg.setVisibility(View.GONE);
                        }
                        paused = false;
                        adapter.notifyDataSetChanged();
                    }
                    // Codes 600 and 800 clear the session and open the login screen. This check
                    // runs whether or not the tab still matches.
                    if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                        SessionUtils.clearSession();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Failures are logged. A failed later page is given back so the next pull asks
                // for it again.
                Log.d("MyBoomNewsFragment", "onError: " + throwable.getMessage());
                // The page is only taken back when nothing has moved it since the request was
                // sent. For example, if page 2 fails while currPage is still 2 on the same tab, it
                // drops to 1 and the next pull asks for 2 again.
                if (requestPage > 1 && currPage == requestPage && requestStatus == tabType) {
                    currPage--;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Starts the current tab over from page 1 and empties the list before the reply arrives.
        // Here too the indicator stops right away.
        currPage = 1;
        newsList.clear();
        adapter.notifyDataSetChanged();
        if (tabType == 1) {
            requestNews(1, true);
        } else if (tabType == 2) {
            requestNews(2, true);
        } else if (tabType == 3) {
            requestNews(3, true);
        } else if (tabType == 4) {
            requestNews(4, true);
        }
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Rebuilds the adapter: message 0 uses a top-down layout and message 1 stacks items from the
     * end.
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
    public void onPause() {
        super.onPause();
    }
}
