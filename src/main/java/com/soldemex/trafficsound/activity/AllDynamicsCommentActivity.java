/*
 * Shows one dynamic post with its author, text, time, location, images and praise state, lists the
 * comments on it, and lets the user praise it or add a comment. On start the activity reads the
 * dynamicId extra and the stored login, then sends two POST requests: one for the comments and one
 * for the post itself. Each response callback fills shared fields (comments, dynamic, images) and
 * sends a Message to the handler, whose what code picks the view to build: 0 for comments, 1 for
 * the post, 2 to reload after a comment is posted. A code of 600 or 800 from any request clears
 * the session and opens the login screen.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.myadapter.CommonAdapter;
import com.soldemex.trafficsound.adapter.myadapter.CommonViewHolder;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AllDynamicsCommentBean;
import com.soldemex.trafficsound.modle.DynamicsBean;
import com.soldemex.trafficsound.storage.PreferenceStore;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.view.KeyMapDailog;
import com.soldemex.trafficsound.view.MyListView;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.OvalCornerImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Network callbacks never touch views themselves; they store data in fields and send a Message, so
 * every view update runs in handleMessage on the thread that created the handler.
 */
public class AllDynamicsCommentActivity extends BaseActivity {

    @BindView(R.id.head_bar)
    HeaderBar headerBar;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.iv_comment)
    ImageView iv_comment;

    @BindView(R.id.iv_user_pic)
    OvalCornerImageView iv_user_pic;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.comment_content_tv)
    TextView comment_content_tv;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_location)
    TextView tv_location;

    /**
     * The project's own CommonAdapter feeds the comment ListView, while the fully qualified zhy
     * CommonAdapter feeds the image RecyclerView.
     */
    CommonAdapter commentAdapter;
    com.zhy.adapter.recyclerview.CommonAdapter imageAdapter;
    @BindView(R.id.swipe_target)
    MyListView swipeTarget;
    @BindView(R.id.recycle_image)
    RecyclerView recycle_image;
    /**
     * Only page 1 is ever requested, and with a page size of 1000 a single request returns up to
     * 1000 comments.
     */
    private int currPage=1;
    private int pageSize=1000;
    /**
     * Shared between the comment callback, which refills it, and the comment adapter, which reads
     * it.
     */
    List<AllDynamicsCommentBean.DataBean.CommentBean> comments=new ArrayList<>();
    List<String> images = new ArrayList<>();
    private int userId;
    private String token;
    private int totalPage;
    private int dynamicId;
    DynamicsBean.DataBean dynamic;
    /**
     * Toggled locally by toZan and overwritten from the server's isPraise value when the post
     * loads.
     */
    boolean isPraised=false;
    private KeyMapDailog commentDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_dynamics_comment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // loadUserInfo starts both requests, so the header title may be set after they are sent
        // but before any reply arrives.
        loadUserInfo();
        initHeaderBar();
    }

    private void initCommentAdapter() {
        // Each call builds a new adapter over the same comments list and attaches it, replacing
        // the previous adapter; each row shows the commenter's name and text.
        commentAdapter = new CommonAdapter<AllDynamicsCommentBean.DataBean.CommentBean>(context,comments,R.layout.item_dynamics_list) {
            @Override
            public void convert(CommonViewHolder helper, AllDynamicsCommentBean.DataBean.CommentBean item) {
                ((TextView) helper.getView(R.id.tv_author)).setText(item.getUserName());
                ((TextView) helper.getView(R.id.tv_title)).setText(item.getContent());
            }
        };
        swipeTarget.setAdapter(commentAdapter);
    }

    private void initImageAdapter(){
        imageAdapter = new com.zhy.adapter.recyclerview.CommonAdapter<String>(context, R.layout.item_girdview , images) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                // Empty URLs are skipped, so that cell keeps whatever image the layout gives it.
                if (!"".equals(item)){
                    Glide.with(context).load(item).into((ImageView)holder.getView(R.id.image_view));
                }

            }
        };

       // Three columns laid out vertically: for example, 7 images fill 3 rows of 3, 3 and 1.
       recycle_image.setLayoutManager(new GridLayoutManager(context, 3,GridLayoutManager.VERTICAL,false));
        recycle_image.setAdapter(imageAdapter);

    }

    private void loadUserInfo() {
        // Falls back to 0 when the launching intent carries no dynamicId extra.
        dynamicId = getIntent().getIntExtra("dynamicId", 0);
        // Both requests are sent only when the stored token is non-empty; otherwise nothing loads
        // and the views stay as the layout defines them.
        if (!"".equals(PreferenceStore.getString("token"))){
            token = PreferenceStore.getString("token");
            userId = PreferenceStore.getInt("userid");
            loadComments(dynamicId);
            loadDynamic(dynamicId);
        }
    }

    private void initHeaderBar() {
        headerBar.setTitle("全部评论");
    }

    //获取拉取评论数据
    private void loadComments(int dynamicId) {

        // Asks for comments on object dynamicId with fixed objectType 3 and softType 2; objectType
        // 3 matches the value postComment sends, so a new comment shows up in this list.
        String url = ApiConfig.baseUrl + "v1/host/hostDymaicComment";
        RequestParams entity = new RequestParams(url);
        JSONObject obj = new JSONObject();
        try {
            obj.put("currPage", currPage);
            obj.put("pageSize", pageSize);
            obj.put("objectId", dynamicId);
            obj.put("userId", userId);
            obj.put("objectType", 3);
            obj.put("softType", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) entity).setBodyContent(obj.toString());
        // 10000 ms, so a request that cannot connect within 10 seconds ends in onError.
        entity.setConnectTimeout(10000);
        x.http().post(entity,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    // Read before the code check, so a reply without a result key throws
                    // JSONException and skips both branches, even when code is 200.
                    String result = json.getString("result");
                    if (json.getString("code").equals("200")){
                        Gson gson = new Gson();
                        AllDynamicsCommentBean bean = gson.fromJson(s, AllDynamicsCommentBean.class);
                        AllDynamicsCommentBean.DataBean data = bean.getData();
                        totalPage = data.getTotalPage();
                        List<AllDynamicsCommentBean.DataBean.CommentBean> comment = data.getComment();
                        // the first page is reloaded after posting, so replace instead of appending
                        comments.clear();
                        comments.addAll(comment);
                        Message message = new Message();
                        message.what = 0;
                        // Message 0 makes the handler build the comment adapter around the
                        // refilled list.
                        handler.sendMessage(message);
                    }
                    // A separate check from the success branch; codes other than 200, 600 and 800
                    // change nothing.
                    if ( json.getString("code").equals("600")|| json.getString("code").equals("800")){
                        ToastHelper.show(context,result);
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity)context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("ex",throwable.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("cex",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void loadDynamic(int dynamicId) {
        // Fetches the single post by dynamicId; userId is sent along with it in the request body.
        String url = ApiConfig.baseUrl + "v1/host/getByDymaicId";
        RequestParams entity = new RequestParams(url);
        JSONObject obj = new JSONObject();
        try {
            obj.put("dynamicId", dynamicId);
            obj.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((BaseParams) entity).setBodyContent(obj.toString());
        entity.setConnectTimeout(10000);
        x.http().post(entity,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    String result = json.getString("result");
                    if (json.getString("code").equals("200")){
                        Gson gson = new Gson();
                        DynamicsBean bean = gson.fromJson(s, DynamicsBean.class);
                        dynamic = bean.getData();
                        // Replaces the images field with the post's own list, so the image adapter
                        // built on message 1 wraps this new list.
                        images = dynamic.getDynamicImg();
                        Message message = new Message();
                        // Message 1 is sent only after dynamic and images are set, because the
                        // handler reads both.
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                    if ( json.getString("code").equals("600")|| json.getString("code").equals("800")){
                        ToastHelper.show(context,result);
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity)context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("ex",throwable.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("cex",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Created in a field initializer, so it is bound to the thread that constructs the activity,
     * the main thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                initCommentAdapter();
            }
            else if (msg.what == 1){
                // Fills the post header from the dynamic stored by loadDynamic.
                Glide.with(context).load(dynamic.getHostImg()).into(iv_user_pic);
                tv_user_name.setText(dynamic.getHostName());
                comment_content_tv.setText(dynamic.getContent());
                tv_time.setText(dynamic.getCreateDate());
                tv_location.setText(dynamic.getLocation());
                int isPraise = dynamic.getIsPraise();
                // isPraise 0 shows the dzxz icon with isPraised true, 1 shows dz with isPraised
                // false, and any other value leaves the icon and flag unchanged.
                if (isPraise == 0){
                    iv_zan.setImageResource(R.drawable.dzxz);
                    isPraised = true;
                }else if (isPraise == 1){
                    iv_zan.setImageResource(R.drawable.dz);
                    isPraised = false;
                }
                initImageAdapter();

            }else if (msg.what == 2){
                // After a comment is posted the whole list is fetched again; notifyDataSetChanged
                // runs before that reply arrives, and the new comments appear when message 0
                // rebuilds the adapter.
                loadComments(dynamicId);
                commentAdapter.notifyDataSetChanged();
            }
        }
    };
    @OnClick(R.id.iv_comment)
    public  void toCurrent (){
        // The dialog is rebuilt on every tap, and commentDialog is reassigned each time, so the
        // delayed runnable acts on the latest dialog.
        commentDialog = new KeyMapDailog("写评论", new KeyMapDailog.OnSendListener() {
            @Override
            public void onSend(final String text) {
                // Waits 1000 ms, then hides the dialog's loading state, sends the comment and
                // closes the dialog, in that order.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commentDialog.hideLoadingDialog();
                        postComment(dynamicId,text.toString());
                        commentDialog.dismiss();
                    }
                }, 1000);
            }
        });
        commentDialog.show(getSupportFragmentManager(), "dialog");
    }

    @OnClick(R.id.iv_zan)
    public void toZan(){
        // The flag and icon change at once, before the server replies: pariseType 1 is sent when
        // switching to praised and 2 when switching back.
        if (!isPraised){
            isPraised = true;
            iv_zan.setImageResource(R.drawable.dzxz);
            sendPraise(1,dynamicId);
        }else {
            isPraised = false;
            iv_zan.setImageResource(R.drawable.dz);
            sendPraise(2,dynamicId);
        }

    }

    /**
     * Posts the text under the same object id and objectType 3 used by loadComments; a 200 reply
     * shows the server's result text and sends message 2 to reload the list.
     */
    private void postComment(int dynamicId, String content) {
        String url = ApiConfig.baseUrl + "v1/news/comment";
        RequestParams entity = new RequestParams(url);
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", userId);
            obj.put("objectId", dynamicId);
            obj.put("content", content);
            obj.put("objectType", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) entity).setBodyContent(obj.toString());
        entity.setConnectTimeout(10000);
        x.http().post(entity,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getString("code").equals("200")){
                        ToastHelper.show(context,json.getString("result"));
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                    if ( json.getString("code").equals("600")|| json.getString("code").equals("800")){
                        // Session expiry is handled the same way as in the loading requests:
                        // toast, clear session, go to login.
                        ToastHelper.show(context,json.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity)context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("ex",throwable.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("cex",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * The only request that includes the user's token; operationType 1 and type 4 are sent
     * unchanged, and pariseType carries the 1 or 2 chosen by toZan.
     */
    private void sendPraise(int pariseType, int dynamicId) {
        String url = ApiConfig.baseUrl + "v1/host/praise";
        RequestParams entity = new RequestParams(url);
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", userId);
            obj.put("userToken", token);
            obj.put("operationType", 1);
            obj.put("type", 4);
            obj.put("pariseType", pariseType);
            obj.put("objectId", dynamicId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) entity).setBodyContent(obj.toString());
        entity.setConnectTimeout(10000);
        x.http().post(entity,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    // The icon was already switched in toZan, so a 200 reply only sends message 3
                    // to the handler.
                    if (json.getString("code").equals("200")){
                        Message message = new Message();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                    // Codes 600 and 800 clear the session and open login, but the icon and
                    // isPraised keep the value toZan gave them.
                    if ( json.getString("code").equals("600")|| json.getString("code").equals("800")){
                        ToastHelper.show(context,json.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity)context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("ex",throwable.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("cex",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

}
