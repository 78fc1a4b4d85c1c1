/*
 * Shows the user's paged fan list from the "v1/account/love" endpoint, together with the total fan
 * count. initView sets the title and, when a phone value is stored, requests page 1 with the
 * stored token and user id. Each "200" response appends to loves, toggles the list and the empty
 * background, and posts message 0. The handler then hides ll_one when totalSize is 0; otherwise it
 * sets listeners, sets up or refreshes the adapter and shows the count. A non-200 code or a
 * network error lowers currentPage again, and codes 600 or 800 show the server message, clear the
 * session and open login.
 */
package com.soldemex.trafficsound.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.MyFansBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.OvalCornerImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyFansActivity extends BaseActivity implements OnLoadMoreListener,OnRefreshListener {

    private String tag = "MyFansActivity";
    //页码
    private int currentPage = 1;
    //每页码数
    private int pageSize = 10;
    /**
     * 用户ID
     */
    private int userId;
    /**用户token*/
    private String token;
    //总页数
    private int totalPage;
    /**
     * Server total from the latest response; the handler shows it in zanNum and hides ll_one when
     * it is 0.
     */
    private int totalSize;

    /**
     * Accumulates fans from every page; the adapter holds this same list, so appended pages appear
     * after notifyDataSetChanged.
     */
    private List<MyFansBean.DataBean.LovesBean> loves = new ArrayList<>();

    private CommonAdapter<MyFansBean.DataBean.LovesBean> adapter;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.tv_zan_num)
    TextView zanNum;
    @BindView(R.id.fans_bg)
    LinearLayout fansbg;
    @BindView(R.id.hb_my_fans)
    HeaderBar headerBar;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        initUser();
    }

    //初始化用户
    private void initUser(){
        // The request is gated on a stored phone value, not on the token; the token is read as
        // stored.
        if (!(SharedPrefs.getString("phone") == null)){
            token= SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // Listeners are attached only from the handler after a response with totalSize above
            // 0, so before that pulls do nothing.
            requestLoves();
        }
    }

    /**
     * Created at field initialisation on the main thread; only message 0 is handled, and it is
     * posted after each successful response.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                    // Uses the server's totalSize rather than loves.size(), so the row follows the
                    // reported total.
                    if(totalSize==0){
                        ll_one.setVisibility(View.GONE);
                    }else {
                        ll_one.setVisibility(View.VISIBLE);
                        //设置监听
                        setListeners();
                        //设置适配器
                        setupAdapter();
                        zanNum.setText(String.valueOf(totalSize));
                    }
            }
        }
    };

    /**
     * Creates the adapter over loves on the first call; later calls refresh it, so every response
     * redraws the full accumulated list.
     */
    private void setupAdapter(){
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter = new CommonAdapter<MyFansBean.DataBean.LovesBean>(context,R.layout.item_recyclerview_my_fans,loves) {
            @Override
            protected void convert(ViewHolder holder, MyFansBean.DataBean.LovesBean item, int position) {
                String itemImg = item.getImage();
                // Rows with an empty image string skip loading, so the view keeps whatever image
                // it already has.
                if (!("".equals(itemImg))){
                    Glide.with(context).load(item.getImage()).into((OvalCornerImageView) holder.getView(R.id.oc_img));
                }
                holder.setText(R.id.tv_name,item.getUserName());
            }
        };
        // Reached only on the first call, so the layout manager and adapter are attached once.
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }


    private void initTitle(){
        headerBar.setTitle(getString(R.string.my_fans));
    }

    /**
     * No scroll listener is added and SwipeLayoutHelper is not applied, so load-more starts only
     * from the layout's own gesture.
     */
    private void setListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPage 2 after page 1, a pull moves to 2 and requests it. The next pull
        // makes currentPage 3, shows the toast and sends nothing.
        currentPage++;
        if(currentPage<=totalPage) {
            requestLoves();
        }else{
            ToastHelper.show(context,"没有更多了");
        }
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        swipeToLoadLayout.setRefreshing(false);
    }

    //获取粉丝列表
    private void requestLoves(){
        final String url = ApiConfig.BASE_URL+ "v1/account/love";
        RequestParams request = new RequestParams(url);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userToken", token);
            object.put("currPage",currentPage);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) request).setBodyContent(object.toString());
        request.setConnectTimeout(10000);
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        MyFansBean myFansBean = gson.fromJson(result,MyFansBean.class);
                        MyFansBean.DataBean data = myFansBean.getData();
                        //总页数
                        totalPage = data.getTotalPage();
                        totalSize = data.getTotalSize();
                        List<MyFansBean.DataBean.LovesBean> listDetails = data.getLoves();
                        // Pages are appended in arrival order; setupAdapter then redraws the full
                        // list.
                        loves.addAll(listDetails);
                        // Tests the accumulated list, so an empty later page leaves earlier fans
                        // visible.
                        if(loves.size() ==0){
                            ll_one.setVisibility(View.GONE);
                            fansbg.setVisibility(View.VISIBLE);
                        }else{
                            ll_one.setVisibility(View.VISIBLE);
                            fansbg.setVisibility(View.GONE);
                        }
                        Message message = new Message();
                            message.what = 0;
                        handler.sendMessage(message);
                        }
                    // Rolls back the page advanced by onLoadMore when the server rejects it. For
                    // example, a page 3 request answered with 600 leaves currentPage at 2; page 1
                    // is never lowered.
                    if (!jsonObject.getString("code").equals("200") && currentPage > 1) {
                        currentPage--;
                    }
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        // Shows the server's "result" text before leaving for login.
                        ToastHelper.show(context,jsonObject.getString("result"));
                        SessionUtils.clearLogin();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged. A failed load-more lowers currentPage again.
                Log.d(tag, "onError: " + ex.getMessage());
                // The floor of 1 keeps a failed first request from moving currentPage to 0.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(tag, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
