/*
 * Lists the comments on one object, given by the "objectId", "programId" and "objectType" extras,
 * with pull-to-refresh and load-more, and lets the user like, reply to or write comments.
 * loadComments fetches pages of 5 and appends them to the list the adapter shows. The
 * reloadPending flag marks the next response as a fresh page 1, so it replaces the list instead of
 * extending it. Refresh and a successful post both reset page to 1 and set that flag, while
 * load-more advances page until it reaches totalPages. A like updates a single row from the
 * server's answer rather than reloading.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.HdtwoCommentAdpter;
import com.soldemex.trafficsound.api.CommentApi;
import com.soldemex.trafficsound.api.PraiseCommentApi;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.DirectZanBean;
import com.soldemex.trafficsound.modle.HDcommentDataBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.view.KeyMapDailog;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class HdtwoCommentActivity extends BaseActivity implements
        com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {


    /**
     * Next 1-based page for loadComments, shared by refresh, load-more and a successful post.
     */
    int page = 1;
    @BindView(R.id.head_title)
    HeaderBar headTitle;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.dialog_comment_content)
    TextView dialog_comment_content;
    @BindView(R.id.dialog_comment_send)
    TextView dialog_comment_send;
    private List<HDcommentDataBean.DataBean.CommentsBean> comments;
    private HdtwoCommentAdpter adapter;
    private int programId;
    private KeyMapDailog dialog;
    private int objectType;
    private int objectId;
    /**
     * Zero until the first successful load, so a load-more before then shows "no more" at once,
     * since 1 >= 0.
     */
    private int totalPages;
    /**
     * When true, the next "200" response clears the list before appending and then resets the
     * flag; a failed response leaves it set.
     */
    private boolean reloadPending = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hdtwo_comment;
    }

    @Override
    protected void initView(Bundle state) {
        initViews();
        headTitle.setTitle("全部评论");
        // Each of these extras defaults to 0 when missing.
        objectId = getIntent().getIntExtra("objectId", 0);
        programId = getIntent().getIntExtra("programId", 0);
        objectType = getIntent().getIntExtra("objectType", 0);

        // On the first load reloadPending is false, but the list is new and empty, so there is
        // nothing to clear.
        loadComments(objectId, SharedPrefs.getInt("userid"));
    }

    private void initViews() {

        // The list is created before the adapter and handed to it, so later clear and addAll calls
        // show after a notify.
        comments = new ArrayList<>();
        initSwipeLayout();
        adapter = new HdtwoCommentAdpter(context, comments);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new HdtwoCommentAdpter.OnCommentActionListener() {
            @Override
            public void onLike(final int position, int commentId) {
                // A stored user id of 0 counts as not logged in: the session is cleared and login
                // started instead of sending the like.
                if (SharedPrefs.getInt("userid") == 0) {
                    ToastHelper.show(context, "请先登录");
                    SessionUtils.logout();
                    LoginHelper.startLogin((BaseActivity) context);
                } else {
                    PraiseCommentApi.praise(SharedPrefs.getInt("userid"), commentId, new PraiseCommentApi.PraiseCommentCallback() {
                        @Override
                        public void onResponse(String s) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String code = jsonObject.getString("code");
                                if (code.equals("200")) {
                                    Gson gson = new Gson();
                                    DirectZanBean bean = gson.fromJson(s, DirectZanBean.class);
                                    int isPraise = bean.getData().getIsPraise();
                                    int praiseCount = bean.getData().getPraiseCount();
                                    // position is the row captured when the like was tapped; that
                                    // row takes the server's count and state in place, with
                                    // isPraise 1 meaning liked.
                                    comments.get(position).setPraiseCount(praiseCount);
                                    comments.get(position).setPraise(isPraise == 1);
                                    adapter.notifyItemChanged(position);
                                }
                                // Codes "600" and "800" show the server's result text, clear the
                                // session and start login.
                                if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                                    ToastHelper.show(context, jsonObject.getString("result"));
                                    SessionUtils.logout();
                                    LoginHelper.startLogin((BaseActivity) context);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            // A reply passes the tapped comment's id as parentId, objectId as commentId and flag
            // 2; the bottom input passes objectId for both, with flag 1.
            @Override
            public void onReply(int position, int commentId) {
                //显示评论dialog
                showCommentDialog(commentId, objectId, 2);
            }
        });
        //显示评论dialog

        dialog_comment_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog(objectId, objectId, 1);
            }
        });
    }

    private void showCommentDialog(final int parentId, final int commentId, final int flag) {
        // An empty token means no session: a toast shows and login starts, and no dialog opens.
        if (!"".equals(SharedPrefs.getString("token"))) {
            dialog = new KeyMapDailog("写评论", new KeyMapDailog.OnSendListener() {

                @Override
                public void onSend(final String content) {
                    // After send, waits 1000 ms, then hides the dialog's loading state, posts the
                    // comment and dismisses the dialog, in that order.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dialog.hideLoadingDialog();
                            postComment(content, parentId, commentId, flag);
                            dialog.dismiss();
                        }
                    }, 1000);
                }
            });
            dialog.show(getSupportFragmentManager(), "dialog");
        } else {
            ToastHelper.show(context,"请先登录");
            SessionUtils.logout();
            LoginHelper.startLogin((BaseActivity) context);
        }
    }

    private void postComment(String content, final int parentId, final int commentId, int flag) {
        // The body's objectId is programId rather than the objectId field, while parentId,
        // commentId and flag come from showCommentDialog.
        String url = ApiConfig.NEWS_BASE_URL + "v1/news/subcomment";
        RequestParams request = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharedPrefs.getInt("userid"));
            jsonObject.put("objectId", programId);
            jsonObject.put("content", content);
            jsonObject.put("parentId", parentId);
            jsonObject.put("commentId", commentId);
            jsonObject.put("objectType", objectType);
            jsonObject.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.setBodyContent(jsonObject.toString());
        request.setConnectTimeout(10000);
        org.xutils.x.http().post(request, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastHelper.show(context, "评论失败");
            }

            @Override
            public void onSuccess(String string) {
                try {

                    JSONObject jsonObject1 = new JSONObject(string);

                    // On "200" the list reloads from page 1 with reloadPending set, so the reload
                    // replaces the list rather than appending to it.
                    if (jsonObject1.getString("code").equals("200")) {
                        page = 1;
                        reloadPending = true;
                        loadComments(objectId, SharedPrefs.getInt("userid"));
                    }
                    // Code "400" shows the server's result text; any other code does nothing.
                    if (jsonObject1.getString("code").equals("400")) {
                        String result = jsonObject1.getString("result");
                        ToastHelper.show(context, result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    void initSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.setup(swipeToLoadLayout);
        // When scrolling stops and the list cannot move further down (direction 1), the layout's
        // loading-more state is switched on.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }

        });
    }

    private void loadComments(int newsId, int userid) {
        // Page size is fixed at 5 here; the newsId argument is the objectId passed by every
        // caller.
        CommentApi.fetchComments(page, 5, newsId, userid,
                new CommentApi.CommentListCallback() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);

                            if (jsonObject.getString("code").equals("200")) {
                                Gson gson = new Gson();
                                HDcommentDataBean commentData = gson.fromJson(s, HDcommentDataBean.class);
                                totalPages = commentData.getData().getAllPages();
                                List<HDcommentDataBean.DataBean.CommentsBean> commentList = commentData.getData().getComments();
                                // Clearing only when flagged lets load-more pages append, while
                                // refresh and post results replace the list.
                                if (reloadPending) {
                                    comments.clear();
                                    reloadPending = false;
                                }
                                comments.addAll(commentList);
                                // A full notify, because the list may have been cleared as well as
                                // extended.
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        reloadPending = true;
        loadComments(objectId, SharedPrefs.getInt("userid"));
        // Refreshing is switched off as soon as the request starts, not when its response arrives.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Stops once page reaches totalPages. Example: with totalPages 3, page goes 1, 2, 3, and then "no
        // more" is shown.
        if (page >= totalPages) {
            swipeToLoadLayout.setLoadingMore(false);
            ToastUtils.show(context, "没有更多了");
        } else {
            page++;
            loadComments(objectId, SharedPrefs.getInt("userid"));
            // As with refresh, the loading-more state ends right after the request starts.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
