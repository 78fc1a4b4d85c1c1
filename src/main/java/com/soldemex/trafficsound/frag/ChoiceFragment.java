/*
 * Shows a paged list of shared items for the user whose token and id are stored, and opens a video
 * player for a tapped item. On view setup, if a token is stored, loadShares posts a request for
 * page 1. Each successful response sets totalPage, appends to shares and sends handler message 0,
 * which builds or refreshes the adapter. Pull-to-load-more calls onLoadMore, which asks for the
 * next page only while page stays within totalPage. page, totalPage and shares are shared by the
 * network callback, the handler and the click listener, and share_bg is shown in place of the list
 * whenever shares is empty after a successful load.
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

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.VedioPlayerActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.MySharedBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ChoiceFragment extends BaseFragment implements OnLoadMoreListener {
    /**
     * Empty-state view, shown instead of the list when shares is empty after a successful load.
     */
    @BindView(R.id.share_bg)
    LinearLayout sharebg;


    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    //分页请求
    private int page = 1;
    /**
     * Sent as pageSize in every request, so each page holds up to 10 rows.
     */
    private int pageSize = 10;
    /**
     * Taken from the latest successful response and 0 until one arrives, so an early pull finds
     * page 2 beyond it, puts page back and loads nothing.
     */
    private int totalPage;
    private static String logTag = "ChoiceFragment";
    private String token;
    private int userId;
    /**
     * Backs the adapter directly: rows are appended here and the adapter is only notified, so this
     * list instance must not be replaced.
     */
    private List<MySharedBean.DataBean.SharesBean> shares = new ArrayList<>();
    private CommonAdapter adapter;

    @Override
    protected int getLayoutId() {
        // This layout must provide share_bg, swipeToLoadLayout and swipe_target, since the binding
        // requires all three.
        return R.layout.fragment_news;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        setupLoadMore();
        // With no stored token nothing is requested, so the list stays empty and neither the list
        // nor share_bg has its visibility changed.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // shares and page belong to the fragment, not the view, so a rebuilt view would
            // otherwise start with the old rows and page number.
            shares.clear();
            page = 1;
            loadShares();
        }
    }

    /**
     * Message 0 means a page has been added to shares and the list should be updated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                setupList();
            }
        }
    };

    /**
     * The first call for a view builds an adapter over shares and sets it on the list; later calls
     * only refresh that adapter.
     */
    private void setupList() {
        // A rebuilt view brings a new RecyclerView that does not hold the old adapter, so the
        // identity check fails and a fresh adapter is made over the same shares list.
        if (adapter != null && swipeTarget.getAdapter() == adapter) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter = new CommonAdapter<MySharedBean.DataBean.SharesBean>(context, R.layout.item_frag_road_case, shares) {
            @Override
            protected void convert(ViewHolder viewHolder, MySharedBean.DataBean.SharesBean item, int position) {
                viewHolder.setText(R.id.tv_msg, item.getTitle());
                viewHolder.setText(R.id.tv_time, item.getCreateTime());
            }
        };
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes shares directly, which holds because the adapter is built over
                // that same list.
                int delStatus = shares.get(position).getDelStatus();
                // delStatus 2 marks the item as deleted, so it gets a toast instead of opening the
                // player.
                if (delStatus == 2) {
                    ToastUtils.show(context, "该精选节目已删除");
                } else {
                    //跳转到播放器页面
                    Intent intent = new Intent();
                    // The player receives the video URL under the key uri.
                    intent.putExtra("uri", shares.get(position).getVideoUrl());
                    intent.setClass(context, VedioPlayerActivity.class);
                    startActivity(intent);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void setupLoadMore() {
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Refresh is off, so page returns to 1 only when the view is built again.
        swipeToLoadLayout.setRefreshEnabled(false);
    }


    @Override
    public void onLoadMore() {
        // page is increased before the check and put back when there is nothing to load. With
        // totalPage 3, the fourth pull finds page 4 beyond it and only shows "no more".
        page++;
        if (page <= totalPage) {
            loadShares();
        } else {
            page--;
            ToastHelper.show(context, "没有更多了");
        }
        // The loading indicator ends at once; the request itself completes later in its callback.
        swipeToLoadLayout.setLoadingMore(false);
    }

    private void loadShares() {
        // Posts one page as a JSON body with type 3, currPage from page and pageSize; the callback
        // appends the results rather than replacing the list.
        String url = ApiConfig.baseUrl + "v1/account/share";

        RequestParams params = new RequestParams(url);
        //封装请求参数
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("userId", userId);
            jsonObject1.put("userToken", token);
            jsonObject1.put("type", 3);
            jsonObject1.put("currPage", page);
            jsonObject1.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject1.toString());
        //设置超时时间
        params.setConnectTimeout(10000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // unbind in the view binding sets this field to null, so null here means the views
                // are gone; the response is dropped and shares is left unchanged.
                if (swipeToLoadLayout == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only code 200 updates the list; other codes leave shares, totalPage and the
                    // views as they were.
                    if (jsonObject.getString("code").equals("200")) {
                        MySharedBean myShareBean = new Gson().fromJson(result, MySharedBean.class);
                        MySharedBean.DataBean dataBean = myShareBean.getData();
                        totalPage = dataBean.getTotalPage();
                        List<MySharedBean.DataBean.SharesBean> sharesBeanList = dataBean.getShares();
                        // Appended, so page 2 adds rows 11 to 20 after the first ten.
                        shares.addAll(sharesBeanList);
                        // Checked on the whole list, so an empty later page does not hide the rows
                        // already shown.
                        if(shares.size()==0){
                            swipeToLoadLayout.setVisibility(View.GONE);
                            sharebg.setVisibility(View.VISIBLE);
                        }else{
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            sharebg.setVisibility(View.GONE);
                        }
                        // The adapter work is handed to the handler as message 0 once the data and
                        // visibility are updated.
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                    // Codes 600 and 800 clear the session and send the user to login; context must
                    // be a BaseActivity for the cast to succeed.
                    if(jsonObject.getString("code").equals("600")||jsonObject.getString("code").equals("800")){
                        SessionUtils.clearSession();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged. The list stays as it was and a failed load-more puts
                // page back.
                Log.d(logTag, "onError: " + ex.getMessage());
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Only logged; page is left as it is.
                Log.d(logTag, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
