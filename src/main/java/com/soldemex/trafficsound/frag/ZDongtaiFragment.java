/*
 * Lists, page by page, PraisedBean entries fetched from the v1/account/Praise endpoint with type
 * 4, and opens MyCircleDynamicsActivity for a tapped row. initViewsAndData resets dataList and the
 * page, then calls requestData. A 200 reply appends its page and posts message 0, after which the
 * handler builds or refreshes the adapter. Load-more pulls bump currPage and request again until
 * totalPage is passed. dataList, currPage and totalPage are shared with the request callback and
 * the handler.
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

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.MyCircleDynamicsActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.PraisedBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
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

public class ZDongtaiFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    private String tag="ZDongtaiFragment";
    private String token;


    /**
     * 1-based page to request. onLoadMore advances it, and onError steps it back for pages after
     * the first.
     */
    private int currPage = 1;
    private int pageSize = 5;
    /**
     * Set from each 200 reply and 0 before the first, so an early load-more shows the no-more
     * toast.
     */
    private int totalPage;

    private int userId;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private CommonAdapter<PraisedBean.DataBean.PraisesBean> adapter;
    /**
     * Backing list of the adapter, cleared and appended in place so the adapter's reference stays
     * current.
     */
    List<PraisedBean.DataBean.PraisesBean>dataList=new ArrayList<>();

    /**
     * Each success message builds the adapter over the full dataList, or refreshes the existing one.
     */
    private Handler handler=new Handler(){
        // Runs on the Looper of the thread that constructed the fragment, since the Handler is
        // created without one given.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0){
                // A recreated view has a new swipeTarget whose adapter differs from the stored
                // one, so this branch also rebuilds after recreation.
                if (adapter == null || swipeTarget.getAdapter() != adapter) {
                    initAdapter();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

        private void initAdapter() {
            // The swipe listeners are attached only here, so load-more works only once the first
            // page has been shown.
            initSwipeLayout();
            adapter=new CommonAdapter<PraisedBean.DataBean.PraisesBean>(context,
                    R.layout.item_frg_zan_dongtai,dataList) {
                @Override
                protected void convert(ViewHolder holder, PraisedBean.DataBean.PraisesBean praisesBean, int position) {
                    holder.setText(R.id.tv_author,praisesBean.getAuthor());
                    holder.setText(R.id.tv_content,praisesBean.getContent());
                    // Example: imgNum 3 gives "3张图片".
                    holder.setText(R.id.tv_pic_num,String.valueOf(praisesBean.getImgNum())+"张图片");
                    holder.setText(R.id.tv_time,praisesBean.getTime());

                }
            };

            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The row id comes from getId, not getObjectId as in ZCurrentFragment. It
                        // is sent as programId along with the row's isMy flag.
                        PraisedBean.DataBean.PraisesBean praisesBean = dataList.get(position);
                    int id = praisesBean.getId();
                    Intent intent=new Intent(context, MyCircleDynamicsActivity.class);
                    int isMy = praisesBean.getIsMy();
                    intent.putExtra("programId",id);
                    intent.putExtra("ismy",isMy);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            swipeTarget.setLayoutManager(new LinearLayoutManager(context));
            swipeTarget.setAdapter(adapter);
        }
        private void initSwipeLayout() {
            swipeToLoadLayout.setOnRefreshListener(this);
            swipeToLoadLayout.setOnLoadMoreListener(this);
            swipeToLoadLayout.setLoadMoreEnabled(true);
            swipeToLoadLayout.setRefreshEnabled(false);
        }

        @Override
        public void onRefresh() {
            swipeToLoadLayout.setRefreshing(false);
        }

        @Override
        public void onLoadMore() {
            // Advanced before the check. With totalPage 2 and currPage 2 it becomes 3, the toast
            // shows and nothing is sent.
            currPage++;
            if (currPage<=totalPage)
            {
                requestData();
            }else {
                ToastHelper.show(context,"没有更多了");
            }
            // Closes the spinner immediately instead of waiting for the reply.
            swipeToLoadLayout.setLoadingMore(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_praise;
        }

        @Override
        protected void initViewsAndData(Bundle savedInstanceState) {
            // Requests only when a non-empty token is stored; otherwise no adapter is built.
            if (!"".equals(SharedPrefs.getString("token"))){
                token = SharedPrefs.getString("token");
                userId=SharedPrefs.getInt("userid");
                dataList.clear();
                // Each call restarts the listing from page 1 with an empty list.
                currPage = 1;
                requestData();
            }
        }
        /**
         * Sends the same body shape as ZCurrentFragment's request, but with type 4. The callback
         * runs later, so currPage can move between send and reply.
         */
        private void requestData(){
            String url= ApiConfig.BASE_URL +"v1/account/Praise";
            RequestParams requestParams = new RequestParams(url);
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("userId",userId);
                jsonObject.put("userToken",token);
                jsonObject.put("type",4);
                jsonObject.put("currPage",currPage);
                jsonObject.put("pageSize",pageSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            requestParams.setBodyContent(jsonObject.toString());
            requestParams.setConnectTimeout(10000);
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        // Codes are compared as strings. Only "200" changes the list, and "600" or
                        // "800" clear the session and open login. Any other code leaves currPage
                        // as onLoadMore set it.
                        if (jsonObject.getString("code").equals("200")){
                            PraisedBean DataBean = new Gson().fromJson(result, PraisedBean.class);
                            PraisedBean.DataBean data = DataBean.getData();
                            totalPage = data.getTotalPage();
                            List<PraisedBean.DataBean.PraisesBean> praisesBeanList = data.getPraises();
                            // Pages are appended in arrival order.
                            dataList.addAll(praisesBeanList);
                            Message message=new Message();
                            message.what=0;
                            handler.sendMessage(message);
                        }
                        if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                            SessionUtils.clear();
                            // context must be a BaseActivity here, or the cast throws.
                            LoginHelper.toLogin((BaseActivity) context);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.d(tag, "onError: "+ex.getMessage());
                    // A failed page after the first is stepped back so the next pull asks for it
                    // again. For example, if page 3 fails, currPage becomes 2 and the next pull
                    // requests 3.
                    if (currPage > 1) {
                        currPage--;
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    // Cancellation only logs, and currPage stays advanced.
                    Log.d(tag, "onCancelled: "+cex.getMessage());
                }

                @Override
                public void onFinished() {

                }
            });

        }
}
