/*
 * Shows one comment, taken from the launching Intent, at the top and a paged list of its replies
 * below. Replies come from CommentApi.loadSubComments and are drawn by a CommonAdapter over the
 * shared comments list. Pages start at 1 and grow by pulling up. Each response is appended to
 * comments, then either rebuilds the adapter through handler message 0 or, when isRefreshing is
 * set, only notifies the existing adapter. Posting a top-level reply (oneComment then postComment)
 * or a row reply (replyToComment) goes to the subcomment endpoint, and on code 200 sends message 2
 * or 1 to reset to page 1 and reload.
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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 评论回复列表
 */

public class ReplyActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.head_bar)
    HeaderBar head_bar;
    @BindView(R.id.iv_user_pic)
    OvalCornerImageView iv_user_pic;
    @BindView(R.id.dialog_comment_content)
    TextView comment_content;

    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * commentId is the comment whose replies are listed and newsId is sent as objectId in posts;
     * both default to 0 when the Intent lacks the extra.
     */
    private int commentId;
    private int newsId;
    private String token;
    private int userId;
    /**
     * page is 1-based and is the page the next loadComments call asks for. totalPages starts at 0
     * and is set only by a successful response, so onLoadMore cannot advance before the first load
     * succeeds: page 2 is greater than 0, so it rolls back.
     */
    private int page = 1;
    private int pageSize = 5;
    private String logTag = "ReplyActivity";
    private CommonAdapter adapter;
    /**
     * The adapter wraps this same list object, so every load changes it in place (clear, then
     * addAll) rather than replacing it.
     */
    private List<AllSubcommentBean.DataBean.CommentsBean> comments = new ArrayList<>();
    private KeyMapDailog commentDialog;
    private int totalPages;
    /**
     * When set, the next successful load calls notifyDataSetChanged on the current adapter instead
     * of building a new one; only that success branch resets it.
     */
    boolean isRefreshing = false;

    /**
     * Built with the no-argument constructor while the activity is being constructed, so messages
     * run on the main looper; network callbacks route list rebuilding and reloads through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 rebuilds the adapter and layout manager over the current list. what 1 clears
            // the list and reloads from page 1, rebuilding the adapter. what 2 is a full
            // refresh: back to page 1, with isRefreshing set so the response reuses the existing
            // adapter.
            if (msg.what == 0) {
                setupRecyclerView();
            } else if (msg.what == 1) {
                comments.clear();
                page = 1;
                loadComments();
            } else if (msg.what == 2) {
                isRefreshing = true;
                comments.clear();
                page = 1;
                loadComments();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bindIntentData();
        // Only the first page is requested here. setupRecyclerView, which also wires the swipe
        // listeners, first runs when that load succeeds and posts message 0.
        loadInitialComments();
    }

    private void loadInitialComments() {

        loadComments();
    }

    private void bindIntentData() {
        // Read once here. oneComment and row replies re-read prefs.
        token = SharedPrefs.getString("token");
        userId = SharedPrefs.getInt("userid");
        Intent intent = getIntent();
        commentId = intent.getIntExtra("id", 0);
        String userImg = intent.getStringExtra("userImg");
        String name_tv = intent.getStringExtra("nickName");
        String contentTv = intent.getStringExtra("content");
        String time = intent.getStringExtra("time");
        // newsId is used only as objectId in postComment and replyToComment.
        newsId = getIntent().getIntExtra("newsid", 0);

        // An empty string skips Glide; a missing extra gives null, which passes this check and is
        // handed to Glide.
        if (!"".equals(userImg)) {
            Glide.with(context).load(userImg).into(iv_user_pic);
        }
        this.name_tv.setText(name_tv);
        this.content_tv.setText(contentTv);
        this.tv_time.setText(time);
        head_bar.setTitle("评论回复");

    }

    /**
     * setting up the swipe layout
     */
    private void setupSwipeLayout() {
        // Called from setupRecyclerView, so these listeners are registered again on each message
        // 0.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.setup(swipeToLoadLayout);
    }

    /**
     * initialize the recyclerView
     */
    private void setupRecyclerView() {

        setupSwipeLayout();
        // Each message 0 creates a new adapter, and every one of them wraps the same comments
        // list.
        adapter = new CommonAdapter<AllSubcommentBean.DataBean.CommentsBean>(context, R.layout.item_subcomment_list, comments) {
            @Override
            protected void convert(final ViewHolder holder, final AllSubcommentBean.DataBean.CommentsBean allSubCommentListBean, int position) {
                String userImg = allSubCommentListBean.getUserImg();
                String content = allSubCommentListBean.getContent();
                String nickName = allSubCommentListBean.getNickName();
                int praiseCount = allSubCommentListBean.getPraiseCount();
                boolean isPraise = allSubCommentListBean.isIsPraise();
                // One-element array so the click listener below can flip the row's praise state.
                // The flip stays in this bind and is not written to the bean, so a later rebind
                // shows the bean's isPraise again.
                final boolean[] praised = {isPraise};
                // A null target name becomes "", which avoids the word null in the text. Example:
                // ToUserName "Li" and content "ok" render as "回复 Li: ok", with Li in blue.
                String ToUserName = allSubCommentListBean.getToUserName() == null ? "" : allSubCommentListBean.getToUserName();
                // These three label views are always hidden; the reply target is shown inline in
                // content_tv instead.
                View huifu_tv = holder.getView(R.id.huifu_tv);
                huifu_tv.setVisibility(View.GONE);
                View username_tv = holder.getView(R.id.username_tv);
                username_tv.setVisibility(View.GONE);
                View colon_tv = holder.getView(R.id.colon_tv);
                colon_tv.setVisibility(View.GONE);

                if (isPraise) {
                    ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz4);
                    isPraised = true;
                } else {
                    ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz8);
                    isPraised = false;
                }
                String time = allSubCommentListBean.getTime();

                if (!"".equals(userImg)) {
                    Glide.with(context).load(userImg).into((OvalCornerImageView) holder.getView(R.id.iv_user_pic));
                }
                String strContent = "回复 <font color='#038def'>" + ToUserName + "</font>" + ": " + content;
                ((TextView) holder.getView(R.id.content_tv)).setText(Html.fromHtml(strContent));
                holder.setText(R.id.name_tv, nickName);
                holder.setText(R.id.tv_time, time);
                holder.setText(R.id.zan_number_tv, String.valueOf(praiseCount));

                // The token is checked at tap time. The row's id becomes the parentId of the
                // reply, while the activity's commentId stays the top comment.
                holder.getView(R.id.reply_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //回复该评论下的用户
                        if (!"".equals(SharedPrefs.getString("token"))) {
                            final int id = allSubCommentListBean.getId();
                            commentDialog = new KeyMapDailog("写评论", new KeyMapDailog.OnSendListener() {
                                @Override
                                public void onSend(final String content) {
                                    // The send waits 1000 ms on a Handler created on the main
                                    // thread. It then hides the loading indicator, fires the
                                    // request and closes the dialog, in that order.
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            commentDialog.hideLoadingDialog();
                                            replyToComment(content, id);
                                            commentDialog.dismiss();
                                        }
                                    }, 1000L);
                                }
                            });
                            commentDialog.show(getSupportFragmentManager(), "dialog");
                        } else {
                            ToastHelper.show(context, "请先登录");
                            SessionUtils.clear();
                            LoginHelper.startLogin((BaseActivity) context);
                        }
                    }
                });
                //赞
                holder.getView(R.id.zan_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //对评论点赞
                        String token = SharedPrefs.getString("token");
                        final int id = allSubCommentListBean.getId();
                        // Already praised sets icon dz8 and sends type 2; not praised sets dz4 and
                        // sends type 1. Icon and flag change before the request and are not
                        // reverted if it fails.
                        if (praised[0]) {
                            ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz8);
                            praised[0] = false;
                            //取消点赞
                            praiseComment(id, 2, holder);

                        } else {
                            ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz4);
                            praised[0] = true;
                            //点赞
                            praiseComment(id, 1, holder);
                        }

                    }
                });
            }

        };

        // A new LinearLayoutManager is built on every rebuild. The first build lists from the top;
        // every later one (a load-more page or a reply reload) sets stackFromEnd, which anchors
        // the content to the bottom.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        if (hasLayoutManager) {
            manager.setStackFromEnd(true);
        }

        hasLayoutManager = true;
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(adapter);
    }

    /**
     * Set true after the first setupRecyclerView and never reset.
     */
    boolean hasLayoutManager = false;
    /**
     * A single activity-wide flag, written by every row bind.
     */
    boolean isPraised = false;

    /**
     * 二级评论加载
     */
    private void loadComments() {
        // The user id comes from prefs at call time, not from the userId field.
        CommentApi.loadSubComments(page, pageSize, commentId, SharedPrefs.getInt("userid"), new CommentApi.CommentListCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        AllSubcommentBean allCommentBean = gson.fromJson(result, AllSubcommentBean.class);
                        AllSubcommentBean.DataBean data = allCommentBean.getData();
                        // Replaced on every successful page, so onLoadMore always checks against
                        // the latest page count.
                        totalPages = data.getAllPages();

                        List<AllSubcommentBean.DataBean.CommentsBean> comments = data.getComments();
                        // Appends with no de-duplication; a reload from page 1 depends on the list
                        // being cleared before this call.
                        ReplyActivity.this.comments.addAll(comments);
                        if (isRefreshing) {
                            // On refresh the list scrolls to the top only when it has items, then
                            // the existing adapter is notified.
                            if (ReplyActivity.this.comments.size() > 0) {
                                swipeTarget.smoothScrollToPosition(0);
                            }
                            isRefreshing = false;
                            adapter.notifyDataSetChanged();
                        } else {
                            Message msg = new Message();
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }
                    } else if (page > 1) {
                        page--;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body rolls the page back the same way as a non-200 code.
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });
    }

    /**
     * 发布二级评论
     */
    private void postComment(String edit, int parent, int commentId, int flag) {

        String url = ApiConfig.baseUrl + "v1/news/subcomment";
        RequestParams request = new RequestParams(url);
        JSONObject params = new JSONObject();
        // A JSONException from put is only printed; the request is still sent with whatever keys
        // were added before it.
        try {
            params.put("userId", userId);
            params.put("objectId", newsId);
            params.put("content", edit);
            params.put("parentId", parent);
            params.put("commentId", commentId);
            params.put("objectType", 4);
            params.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.setBodyContent(params.toString());
        request.setConnectTimeout(10000);
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        String result1 = jsonObject.getString("result");
                        ToastHelper.show(context, result1);
                        Message msg = new Message();
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                    if (code.equals("400")) {
                        String result1 = jsonObject.getString("result");
                        ToastHelper.show(context, result1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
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
    private void replyToComment(String edit, int parent) {

        String url = ApiConfig.baseUrl + "v1/news/subcomment";
        RequestParams request = new RequestParams(url);
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SharedPrefs.getInt("userid"));
            params.put("objectId", newsId);
            params.put("content", edit);
            params.put("parentId", parent);
            params.put("commentId", commentId);
            params.put("objectType", 4);
            params.put("flag", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.setBodyContent(params.toString());
        request.setConnectTimeout(10000);
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // Success sends what 1, which clears the list and reloads from page 1.
                    if (code.equals("200")) {
                        // Message 1 reloads without setting isRefreshing, so the response rebuilds
                        // the adapter and layout manager.
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                    if (code.equals("400")) {
                        String result1 = jsonObject.getString("result");
                        ToastHelper.show(context, result1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onError: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 点赞
     */
    private void praiseComment(int objectId, int praiseType, final ViewHolder holder) {
        String url = ApiConfig.praiseBaseUrl + "v1/host/praise";
        RequestParams request = new RequestParams(url);
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SharedPrefs.getInt("userid"));
            params.put("userToken", SharedPrefs.getString("token"));
            params.put("operationType", 1);
            params.put("type", 6);
            params.put("pariseType", praiseType);
            params.put("objectId", objectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.setBodyContent(params.toString());
        request.setConnectTimeout(10000);
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("600") || code.equals("800")) {
                        String result1 = jsonObject.getString("result");
                        ToastHelper.show(context, result1);
                        SessionUtils.clear();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        PraisesBean praisesBean = gson.fromJson(result, PraisesBean.class);
                        // Only the view is updated; the bean keeps its earlier praiseCount and
                        // isPraise, so a rebind shows the old values.
                        int count = praisesBean.getData().getCount();
                        ((TextView) holder.getView(R.id.zan_number_tv)).setText(String.valueOf(count));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onError: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void onLoadMore() {
        // page grows before the check and is rolled back when it passes totalPages or the load
        // fails. Example: with totalPages 3, the fourth pull shows "没有更多了" and page stays 3.
        page++;
        if (page <= totalPages) {
            loadComments();
        } else {
            page--;
            ToastHelper.show(context, "没有更多了");
        }
        // The loading indicator is cleared at once, before the requested page comes back.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // The list is emptied and shown empty before the reload starts, and the success toast
        // appears at once, whatever the load returns.
        comments.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadComments();
        ToastHelper.show(context, "刷新成功");
        // Set after the request is started; the response uses the existing adapter only if this
        // flag is already set when it arrives.
        isRefreshing = true;
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Posts a reply directly to the shown comment, with parent and commentId both equal to
     * commentId and flag 1, after the same 1000 ms delay used for row replies.
     */
    @OnClick(R.id.dialog_comment_content)
    public void oneComment() {

        // Uses the current prefs value of the token.
        if (!"".equals(SharedPrefs.getString("token"))) {
            commentDialog = new KeyMapDailog("写评论", new KeyMapDailog.OnSendListener() {
                @Override
                public void onSend(final String content) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            commentDialog.hideLoadingDialog();
                            postComment(content, commentId, commentId, 1);
                            commentDialog.dismiss();
                        }
                    }, 1000L);
                }
            });
            commentDialog.show(getSupportFragmentManager(), "dialog");
        } else {
            ToastHelper.show(context, "请先登录");
            SessionUtils.clear();
            LoginHelper.startLogin((BaseActivity) context);
        }
    }

}
