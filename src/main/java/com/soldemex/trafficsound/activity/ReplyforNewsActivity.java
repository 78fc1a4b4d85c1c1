/*
 * Shows one comment passed in through the intent at the top and pages its replies below it in a
 * RecyclerView with pull-to-refresh and load-more. loadComments fetches a page through CommentApi
 * and appends it to the shared comments list. On the first load it asks the handler to build the
 * adapter, and building the adapter turns on the swipe listeners. Tapping the comment box replies
 * to the top comment through submitSubcomment, and a row's reply area replies to that reply
 * through replyToComment; both post JSON with xUtils and, on success, signal the handler to clear
 * the list and reload from page 1. Tapping a row's like area flips its icon at once and calls
 * praiseComment, which writes the returned count into that row or restores the icon on error.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.api.CommentApi;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AllSubcommentBean;
import com.soldemex.trafficsound.modle.PraisesBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.view.KeyMapDailog;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.OvalCornerImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 回复评论
 */
public class ReplyforNewsActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.dialog_comment_content)
    TextView comment_content;
    /**
     * Each loaded page is appended here. The adapter is built over this same list, so it is
     * cleared and refilled in place rather than replaced, and every clear also resets pageNum to
     * 1.
     */
    private List<AllSubcommentBean.DataBean.CommentsBean> comments = new ArrayList<>();
    /**
     * The page to request next, starting at 1; onLoadMore increments it before comparing it with
     * allPages.
     */
    private int pageNum = 1;
    private com.zhy.adapter.recyclerview.CommonAdapter adapter;
    /**
     * The number of replies requested per page, passed as is to getSubComments.
     */
    private int pageSize = 5;
    /**
     * The total page count from the latest successful load; it stays 0 until a load succeeds.
     */
    private int allPages;
    /**
     * Read once in initViews and checked only by oneComment; the row click handlers read the
     * stored token again on each click.
     */
    private String token;
    private String logTag = "ReplyActivity";
    private KeyMapDailog commentDialog;
    /**
     * Cached in initViews and sent only by submitSubcomment; replyToComment and praiseComment read
     * the stored id at send time.
     */
    private int userId;
    /**
     * The top comment's id, from the "id" extra (0 if absent). It selects whose replies load and
     * is sent as commentId with every submitted reply.
     */
    private int commentId;
    @BindView(R.id.head_bar)
    HeaderBar head_bar;
    @BindView(R.id.iv_user_pic)
    OvalCornerImageView iv_user_pic;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * From the "newsid" extra (0 if absent); sent as objectId with both kinds of reply.
     */
    private int newsId;

    /**
     * Created with the activity on the main thread, so work requested from network callbacks runs
     * there. Message 0 builds the adapter; messages 1 and 2 clear the list and reload from page 1.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                setupAdapter();
            } else if (msg.what == 1) {
                comments.clear();
                pageNum = 1;
                loadComments(true);
            } else if (msg.what == 2) {
                comments.clear();
                pageNum = 1;
                loadComments(false);
                adapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    protected int getLayoutId() {

        return R.layout.activity_reply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The header views are filled before the first page is requested; the list itself is set
        // up only after that request succeeds.
        initViews();
        loadFirstPage();
    }

    private void loadFirstPage() {
        loadComments(true);
    }

    private void initViews() {
        token = SharedPrefs.getString("token");
        userId = SharedPrefs.getInt("userid");
        Intent intent = getIntent();
        commentId = intent.getIntExtra("id", 0);
        String userImg = intent.getStringExtra("userImg");
        String nickName = intent.getStringExtra("nickName");
        String content = intent.getStringExtra("content");
        String time = intent.getStringExtra("time");
        newsId = getIntent().getIntExtra("newsid", 0);
        // Only an empty string skips loading the avatar; any other value, null included, is passed
        // to Glide.
        if (!"".equals(userImg)) {
            Glide.with(context).load(userImg).into(iv_user_pic);
        }
        name_tv.setText(nickName);
        content_tv.setText(content);
        tv_time.setText(time);
        head_bar.setTitle("评论回复");
    }

    /**
     * Called only from setupAdapter, so refresh and load-more cannot fire before adapter exists,
     * which onRefresh relies on when it calls notifyDataSetChanged.
     */
    private void setupSwipeLayout() {
        //SwipeLayout相关的设置
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.init(swipeToLoadLayout);
    }

    /**
     * Runs after each loadComments(true) success: on the first page load and on each reload after
     * a reply. It binds the shared comments list, so later addAll calls only need a notify.
     */
    private void setupAdapter() {

        setupSwipeLayout();
        adapter = new com.zhy.adapter.recyclerview.CommonAdapter<AllSubcommentBean.DataBean.CommentsBean>(
                context, R.layout.item_subcomment_list, comments) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final AllSubcommentBean.DataBean.CommentsBean comment, int i) {
                String userImg = comment.getUserImg();
                String content = comment.getContent();
                String nickName = comment.getNickName();
                int praiseCount = comment.getPraiseCount();
                boolean isPraise = comment.isIsPraise();
                // A null target name becomes empty, so the line reads "回复 : text" instead of
                // showing null.
                String toUserName = comment.getToUserName() == null ? "" : comment.getToUserName();
                // These three views are hidden on every bind because the reply line below shows
                // the target name inline.
                holder.getView(R.id.huifu_tv).setVisibility(View.GONE);
                holder.getView(R.id.colon_tv).setVisibility(View.GONE);
                holder.getView(R.id.username_tv).setVisibility(View.GONE);
                if (isPraise) {
                    ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz4);
                    // isPraised is one field shared by all rows. It holds the value of whichever
                    // row was bound last, so the zan click below reads the row's own state from
                    // the icon's tag instead.
                    isPraised = true;
                } else {
                    ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz8);
                    isPraised = false;
                }
                // Stores this row's like state as a Boolean. The click handler compares the tag
                // against Boolean.TRUE, so a missing tag counts as not liked.
                holder.getView(R.id.iv_zan).setTag(isPraise);
                String time = comment.getTime();
                if (!"".equals(userImg)) {
                    Glide.with(context).load(userImg).into((OvalCornerImageView) holder.getView(R.id.iv_user_pic));
                }
                // Html.fromHtml colours only the target name; for example, toUserName "A" and
                // content "ok" show as "回复 A: ok" with A in blue.
                String replyHtml = "回复 <font color='#038def'>" + toUserName + "</font>: " + content;
                ((TextView) holder.getView(R.id.content_tv)).setText(Html.fromHtml(replyHtml));
                holder.setText(R.id.name_tv, nickName);
                holder.setText(R.id.tv_time, time);
                holder.setText(R.id.zan_number_tv, String.valueOf(praiseCount));
                // The stored token is read again on every click. An empty token shows a toast,
                // resets the session and opens login instead of the dialog.
                holder.getView(R.id.reply_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!"".equals(SharedPrefs.getString("token"))) {
                            // Captured for this row, so the dialog replies to this reply: the id
                            // becomes parentId while commentId stays the top comment.
                            final int id = comment.getId();
                            commentDialog = new KeyMapDailog("写评论", new KeyMapDailog.OnSendListener() {
                                @Override
                                public void onSend(final String text) {
                                    // After a 1000 ms delay the loading view is hidden, the
                                    // request is started and the dialog is closed; the request
                                    // runs asynchronously, so dismiss does not wait for its
                                    // result.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            commentDialog.hideLoadingDialog();
                                            replyToComment(text, id);
                                            commentDialog.dismiss();
                                        }
                                    }, 1000);
                                }
                            });
                            commentDialog.show(getSupportFragmentManager(), "dialog");
                        } else {
                            ToastHelper.show(context, "请先登录");
                            SessionUtils.reset();
                            LoginHelper.toLogin((BaseActivity) context);
                        }
                    }
                });
                //点赞
                holder.getView(R.id.zan_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!"".equals(SharedPrefs.getString("token"))) {
                            int id = comment.getId();
                            // If the row shows liked, the icon and tag switch to not liked before
                            // the request and praiseType 2 is sent; otherwise they switch to liked
                            // and 1 is sent. praiseComment's onError reverses this change.
                            if (Boolean.TRUE.equals(holder.getView(R.id.iv_zan).getTag())) {
                                ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz8);
                                holder.getView(R.id.iv_zan).setTag(false);
                                isPraised = false;
                                praiseComment(id, 2, holder);
                            } else {
                                ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz4);
                                holder.getView(R.id.iv_zan).setTag(true);
                                isPraised = true;
                                praiseComment(id, 1, holder);
                            }
                        } else {
                            ToastHelper.show(context, "请先登录");
                            SessionUtils.reset();
                            LoginHelper.toLogin((BaseActivity) context);
                        }
                    }
                });
            }


        };

        // The first build uses a default top-down layout manager; every later build, after a
        // reply, sets stackFromEnd so the list opens at its last item.
        layoutManager = new LinearLayoutManager(context);//线性布局
        if (layoutManagerInited) {
            layoutManager.setStackFromEnd(true);
        }
        layoutManagerInited = true;

        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(adapter);
    }

    LinearLayoutManager layoutManager;
    boolean layoutManagerInited = false;
    boolean isPraised = false;

    /**
     * Fetches page pageNum of commentId's replies, appends it to comments and notifies the adapter
     * if one exists; needSetup true also asks the handler to build the adapter. A code other than
     * "200", or a JSON error, leaves the list unchanged.
     */
    private void loadComments(final boolean needSetup) {
        // Reads the stored user id on each request rather than using the cached userId field.
        CommentApi.getSubComments(pageNum, pageSize, commentId, SharedPrefs.getInt("userid"), new CommentApi.CommentListCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.getString("code");

                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        AllSubcommentBean allSubcommentBean = gson.fromJson(response, AllSubcommentBean.class);
                        AllSubcommentBean.DataBean dataBean = allSubcommentBean.getData();
                        // allPages is replaced by each response, so onLoadMore compares against
                        // the latest total.
                        allPages = dataBean.getAllPages();
                        List<AllSubcommentBean.DataBean.CommentsBean> pageComments = dataBean.getComments();
                        // Pages accumulate here; only the clears in onRefresh and in the handler
                        // reset the list.
                        comments.addAll(pageComments);
                        // The list is filled before the setup message is sent, so the adapter is
                        // built over data already in place.
                        if (needSetup) {
                            Message msg = new Message();
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }
                        if (comments.size() > 0) {
                        }

                        // adapter stays null until the handler has run setupAdapter, hence this
                        // check.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 资讯评论回复
     */
    private void submitSubcomment(final String text, int parentId, int commentId, int flag) {
        // Used for replies to the top comment: oneComment passes commentId as both parentId and
        // commentId, with flag 1.
        final String url = ApiConfig.BASE_URL + "v1/news/subcomment";//提交二级评论
        final RequestParams params = new RequestParams(url);
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("objectId", newsId);
            json.put("content", text);
            json.put("parentId", parentId);
            json.put("commentId", commentId);
            json.put("objectType", 1);
            json.put("flag", flag);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The JSON goes out as the raw request body, with a 10000 ms (10 s) connect timeout.
        String data = json.toString();
        ((org.xutils.http.BaseParams) params).setBodyContent(data);
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    // On "200" the server's result text is shown and message 2 reloads from page 1
                    // with the existing adapter. "400" only shows result, and any other code shows
                    // nothing.
                    if (json.getString("code").equals("200")) {
                        String result = json.getString("result");
                        ToastHelper.show(context, result);
                        Message msg = new Message();
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                    if (json.getString("code").equals("400")) {
                        String result = json.getString("result");
                        ToastHelper.show(context, result);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors and cancellations are only logged here; the user sees no message.
                Log.d(logTag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.d(logTag, "onError: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 回复评论
     */
    private void replyToComment(final String text, int parentId) {
        // Posts to the same endpoint as submitSubcomment, but with flag 2 and the tapped reply's
        // id as parentId; commentId remains the top comment.
        final String url = ApiConfig.BASE_URL + "v1/news/subcomment";//提交二级评论
        final RequestParams params = new RequestParams(url);
        JSONObject json = new JSONObject();
        try {
            // Reads the stored user id at send time rather than using the cached userId field.
            json.put("userId", SharedPrefs.getInt("userid"));
            json.put("objectId", newsId);
            json.put("content", text);
            json.put("parentId", parentId);
            json.put("commentId", commentId);
            json.put("objectType", 1);
            json.put("flag", 2);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String data = json.toString();
        ((org.xutils.http.BaseParams) params).setBodyContent(data);
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    // Success reloads through message 1 without a toast, which rebuilds the
                    // adapter and the layout manager.
                    if (json.getString("code").equals("200")) {
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                    if (json.getString("code").equals("400")) {
                        String result = json.getString("result");
                        ToastHelper.show(context, result);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
                // Unlike submitSubcomment, a failed reply request is reported to the user.
                ToastHelper.show(context, "回复失败");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.d(logTag, "onError: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends a like or an unlike for one reply and updates the given row. praiseType 1 likes and 2
     * removes the like, matching the change the click handler has already made.
     */
    private void praiseComment(final int objectId, final int praiseType, final com.zhy.adapter.recyclerview.base.ViewHolder holder) {
        String url = ApiConfig.HOST_BASE_URL + "v1/host/praise";
        final RequestParams params = new RequestParams(url);
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SharedPrefs.getInt("userid"));
            // Unlike the comment requests, this body also carries the stored token.
            json.put("userToken", SharedPrefs.getString("token"));
            json.put("operationType", 1);
            json.put("type", 6);
            // The key is spelled pariseType in the request body; renaming it changes what the
            // server receives.
            json.put("pariseType", praiseType);
            json.put("objectId", objectId);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String data = json.toString();
        ((org.xutils.http.BaseParams) params).setBodyContent(data);
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    PraisesBean praisesBean = new Gson().fromJson(s, PraisesBean.class);
                    // The shown count is replaced by the count in the response, not incremented
                    // locally.
                    int count = praisesBean.getData().getCount();
                    String message = json.getString("message");
                    ((TextView) holder.getView(R.id.zan_number_tv)).setText(String.valueOf(count));
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
                // praiseType 2 means the row was liked before the click, so the liked icon and a
                // true tag are restored; for praiseType 1 the row returns to not liked.
                boolean wasPraised = praiseType == 2;
                ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(wasPraised ? R.drawable.dz4 : R.drawable.dz8);
                holder.getView(R.id.iv_zan).setTag(wasPraised);
                ToastHelper.show(context, "点赞失败");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.d(logTag, "onError: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced before the check and keeps its new value even when nothing is
        // fetched. For example, with allPages 3 and pageNum 3, a pull makes it 4 and shows the
        // toast.
        pageNum += 1;
        if (pageNum <= allPages) {
            loadComments(false);
        } else {
            ToastHelper.show(context, "没有更多了");
        }
        // The spinner stops at once; a fetched page arrives later through loadComments.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Clears the list in place and restarts from page 1. The notify right after the
        // asynchronous load shows an empty list until the page arrives and loadComments notifies
        // again; the toast and stopping the spinner also happen before the reload returns.
        comments.clear();
        pageNum = 1;
        loadComments(false);
        adapter.notifyDataSetChanged();
        ToastHelper.show(context, "刷新成功");
        swipeToLoadLayout.setRefreshing(false);
    }

    @OnClick(R.id.dialog_comment_content)
    public void oneComment() {
        // Checks the token read in initViews rather than reading prefs again as the row handlers
        // do.
        if (!"".equals(token)) {
            commentDialog = new KeyMapDailog("写评论", new KeyMapDailog.OnSendListener() {
                @Override
                public void onSend(final String text) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            commentDialog.hideLoadingDialog();
                            // A reply to the top comment, so commentId is passed as both parentId
                            // and commentId, with flag 1.
                            submitSubcomment(text, commentId, commentId, 1);
                            commentDialog.dismiss();
                        }
                    }, 1000);
                }
            });
            commentDialog.show(getSupportFragmentManager(), "dialog");
        } else {
            ToastHelper.show(context, "请先登录");
            SessionUtils.reset();
            LoginHelper.toLogin((BaseActivity) context);
        }
    }

}
