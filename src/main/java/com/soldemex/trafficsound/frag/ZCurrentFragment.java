/*
 * Lists, page by page, PraisedBean entries fetched from the v1/account/Praise endpoint with type
 * 6, and opens a detail screen for a tapped row. initViewsAndData resets the list and page, then
 * calls requestPraises. A 200 reply appends its page to praisesList and posts message 0 to the
 * handler, which builds the adapter for the first page and refreshes it for later ones. Load-more
 * pulls bump currPage and request again until totalPage is passed. praisesList, currPage and
 * totalPage are shared by the request callback, the handler and the load-more listener.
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
import com.soldemex.trafficsound.activity.HDBMDetailActivity;
import com.soldemex.trafficsound.activity.MyCircleDynamicsActivity;
import com.soldemex.trafficsound.activity.NewsDetailsActivity;
import com.soldemex.trafficsound.activity.PMDetailActivity;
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

public class ZCurrentFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    private String tag="ZCurrentFragment";
    private String token;


    /**
     * 1-based page to request. onLoadMore advances it, and a failed or non-200 page after the
     * first steps it back.
     */
    private int currPage = 1;
    private int pageSize = 5;
    /**
     * Taken from the last 200 reply and 0 until then, so a load-more before the first reply shows
     * the no-more toast.
     */
    private int totalPage;
    private int userId;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    private CommonAdapter<PraisedBean.DataBean.PraisesBean> adapter;


    /**
     * Grows across pages and is the adapter's backing list, so it is only cleared or appended in
     * place, never reassigned.
     */
    private List<PraisedBean.DataBean.PraisesBean>praisesList=new ArrayList<>();
    /**
     * Built with no Looper argument, this Handler is tied to the thread that constructs the
     * fragment, so handleMessage runs there rather than inside the network callback.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0)
            {
                // The first message for a view builds the adapter over the whole praisesList; later
                // messages refresh it, so earlier pages stay visible after a later page arrives.
                if (adapter == null || swipeTarget.getAdapter() != adapter) {
                    initAdapter();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
    /**
     * Only initAdapter calls this, so the load-more listener is attached only after the first page
     * has arrived.
     */
    private void initSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    /**
     * Has nothing to stop, since initSwipeLayout disables refresh.
     */
    @Override
    public void onRefresh() {

    }

    private void initAdapter() {
        initSwipeLayout();
        adapter=new CommonAdapter<PraisedBean.DataBean.PraisesBean>(context,
                R.layout.item_frg_zan_comment,praisesList) {
            @Override
            protected void convert(ViewHolder holder, PraisedBean.DataBean.PraisesBean praisesBean, int position) {
                holder.setText(R.id.tv_author,praisesBean.getUserName());
                holder.setText(R.id.tv_content,praisesBean.getContent());
                holder.setText(R.id.tv_title,praisesBean.getAuthor());
                holder.setText(R.id.tv_content2,praisesBean.getProgramName());
                int imgNum = praisesBean.getImgNum();
                int videoNum = praisesBean.getVideoNum();
                int vioceNum = praisesBean.getVioceNum();
                // Example: imgNum 2, videoNum 1 and vioceNum 0 give "2张图片,1视频,0语音".
                holder.setText(R.id.tv_show_num,String.valueOf(imgNum)+"张图片,"
                        +String.valueOf(videoNum)+"视频,"+String.valueOf(vioceNum)+"语音");
                holder.setText(R.id.tv_time,praisesBean.getTime());

            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes praisesList directly, which matches the rows because the
                // adapter holds that same list.
                PraisedBean.DataBean.PraisesBean praisesBean = praisesList.get(position);
                String type = praisesBean.getType();
                int objectId = praisesBean.getObjectId();
                Intent intent=new Intent();
                // Types "1" and "2" both open PMDetailActivity with the object id. "3" opens
                // NewsDetailsActivity with id, userid and empty province and city. "4" opens
                // MyCircleDynamicsActivity with programId and ismy, and "5" opens
                // HDBMDetailActivity. "6" and any other value do nothing.
                switch (type){
                    case "1":
                        intent.putExtra("id",objectId);
                        openActivity(PMDetailActivity.class,intent);
                        break;
                    case "2":
                        intent.putExtra("id",objectId);
                        openActivity(PMDetailActivity.class,intent);
                        break;
                    case "3":
                        intent.putExtra("id",objectId);
                        intent.putExtra("userid",userId);
                        intent.putExtra("province","");
                        intent.putExtra("city","");
                        openActivity(NewsDetailsActivity.class,intent);
                        break;
                    case "4":
                        int isMy = praisesBean.getIsMy();
                        intent.putExtra("programId",objectId);
                        intent.putExtra("ismy",isMy);
                        openActivity(MyCircleDynamicsActivity.class,intent);
                        break;
                    case "5":
                        intent.putExtra("userid",userId);
                        intent.putExtra("activityId",objectId);
                        openActivity(HDBMDetailActivity.class,intent);
                        break;
                    case "6":

                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the check. With totalPage 3 and currPage 3 it becomes 4, the toast shows
        // and no request is sent; the next pull makes it 5.
        currPage++;
        if (currPage<=totalPage)
        {
            requestPraises();
        }else {
            ToastHelper.show(context,"没有更多了");
        }
         // The spinner closes right away, not when the reply arrives.
         swipeToLoadLayout.setLoadingMore(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_praise;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // Nothing is requested unless a non-empty token is stored; otherwise the list stays empty
        // and no adapter is built.
        if (!"".equals(SharedPrefs.getString("token"))){
            token = SharedPrefs.getString("token");
            userId=SharedPrefs.getInt("userid");
            // Clearing the list and resetting to page 1 means each call restarts the listing from
            // the first page.
            praisesList.clear();
            currPage = 1;
            requestPraises();

        }
    }
   /**
    * Posts a JSON body with userId, userToken, type 6, currPage and pageSize. The reply is handled
    * later by the callback below, so currPage can change while the request is pending.
    */
   private void requestPraises(){
       String url= ApiConfig.BASE_URL +"v1/account/Praise";
       RequestParams requestParams = new RequestParams(url);
       JSONObject jsonObject=new JSONObject();
       try {
           jsonObject.put("userId",userId);
           jsonObject.put("userToken",token);
           jsonObject.put("type",6);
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
                   // code is compared as a string. "200" appends the page, while "600" and "800"
                   // clear the session and go to login. Any code other than "200" steps a
                   // load-more page back so the next pull asks for it again.
                   if (jsonObject.getString("code").equals("200")){
                       // Only the code field is checked before Gson maps the whole reply onto
                       // PraisedBean; data and its praises list must then be present.
                       PraisedBean DataBean = new Gson().fromJson(result, PraisedBean.class);
                       PraisedBean.DataBean data = DataBean.getData();
                       totalPage = data.getTotalPage();
                       List<PraisedBean.DataBean.PraisesBean> praises = data.getPraises();
                       // Pages are appended in arrival order, so the list stays in page order only
                       // if replies return in request order.
                       praisesList.addAll(praises);
                       Message message=new Message();
                       message.what=0;
                       handler.sendMessage(message);
                   } else if (currPage > 1) {
                       currPage--;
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
               // Failures step a load-more page back so the next pull asks for it again;
               // cancellations are only logged. The list keeps what it already had.
               if (currPage > 1) {
                   currPage--;
               }
               Log.d(tag, "onError: "+ex.getMessage());
           }

           @Override
           public void onCancelled(Callback.CancelledException cex) {
               // A cancelled request leaves currPage as it was.
               Log.d(tag, "onCancelled: "+cex.getMessage());
           }

           @Override
           public void onFinished() {

           }
       });

   }
}
