/*
 * Shows every comment on one news item, whose id comes from the "newsid" extra, as a list that
 * grows page by page. loadComments fetches the current page of 10 for the stored user id, parses
 * it with Gson into commentData and copies its comments into the shared comments list, which
 * initRecyclerView wraps in an adapter. The page field is state shared by all three paths:
 * load-more advances it, and a successful like resets it to 1 before reloading. Each row can open
 * a reply screen for its comment or toggle the user's like on it.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.api.CommentApi;
import com.soldemex.trafficsound.api.FollowApi;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.HDcommentDataBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.OvalCornerImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zly.loadmore.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HDmainCommentActivity extends BaseActivity{

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.hd_comment_recyclerview)
    LoadMoreRecyclerView loadMoreRecyclerView;
    com.zhy.adapter.recyclerview.CommonAdapter adapter;
    /**
     * Backing list of the adapter. loadComments clears it for page 1 and appends every later page
     * to it.
     */
    List<HDcommentDataBean.DataBean.CommentsBean> comments= new ArrayList<>();
    /**
     * Current 1-based page; loadComments reads it when it sends the request, so callers set it
     * before the call.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Defaults to 0 when the intent has no "newsid" extra.
     */
    int newsId;
    /**
     * Static, so one Handler is shared by every instance; here it only delays load-more requests.
     */
    private static Handler handler = new Handler();
    /**
     * Last parsed response; load-more reads allPages from it, so it stays null until the first
     * successful load.
     */
    HDcommentDataBean commentData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hdmain_comment;
    }

    @Override
    protected void initView(Bundle state) {
        headBar.setTitle("全部评论");
        newsId = getIntent().getIntExtra("newsid", 0);
        loadComments(newsId);
    }

    private void loadComments(int newsId) {
        // Read on each call, so a change of stored user shows on the next load.
        int userId = SharedPrefs.getInt("userid");
        CommentApi.fetchComments(page, pageSize, newsId, userId,
                new CommentApi.CommentListCallback() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Any code other than "200" leaves the list and the loader status
                            // untouched; a parse failure is only logged.
                            if (jsonObject.getString("code").equals("200")) {
                                Gson gson = new Gson();
                                commentData = gson.fromJson(s,HDcommentDataBean.class);
                                // Clearing on page 1 means a reload after a like replaces the list
                                // instead of appending a second copy of it.
                                if (page == 1) {
                                    comments.clear();
                                }
                                comments.addAll(commentData.getData().getComments());
                                if (comments != null && comments.size() > 0) {
                                    // Runs again on every non-empty load. Each time it builds a
                                    // fresh adapter over the same comments list, whose contents
                                    // were just replaced or extended.
                                    initRecyclerView();
                                } else if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                // Puts the loader back to status 0 after each "200" response,
                                // whether or not the page held comments.
                                loadMoreRecyclerView.setLoadMoreStatus(0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
    private void initRecyclerView() {
        // Each call builds a new layout manager and adapter, attaches both, and registers the
        // load-more listener again.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The adapter is given the comments list itself, so convert reads whatever that list holds
        // when a row is bound.
        adapter = new com.zhy.adapter.recyclerview.CommonAdapter<HDcommentDataBean.DataBean.CommentsBean>(context, R.layout.item_comment_list, comments) {
            @Override
            protected void convert(ViewHolder holder, final HDcommentDataBean.DataBean.CommentsBean comment, int position) {
                holder.setText(R.id.name_tv, comment.getNickName());
                holder.setText(R.id.content_tv, comment.getContent());
                holder.setText(R.id.tv_time, comment.getTime());
                holder.setText(R.id.reply_tv, String.valueOf(comment.getPraiseCount()));
                holder.setText(R.id.zan_number_tv, String.valueOf(comment.getPraiseCount()));
                // Liked comments get dz4 and others dz8; the icon follows isIsPraise from the last
                // load, because a like is not applied locally.
                if (comment.isIsPraise())
                    ((ImageView)holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz4);
                else ((ImageView)holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz8);
                // An empty image URL skips the Glide load and clears the view. A null one still
                // reaches it, since "".equals(null) is false.
                if (!"".equals(comment.getUserImg())) {
                    Glide.with(context)
                            .load(comment.getUserImg())
                            .into((OvalCornerImageView) holder.getView(R.id.iv_user_pic));

                } else {
                    ((OvalCornerImageView) holder.getView(R.id.iv_user_pic)).setImageDrawable(null);
                }
                holder.getView(R.id.reply_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the bound comment's fields, plus this screen's newsId, into the
                        // extras for HDThreeComActivity.
                        int id = comment.getId();
                        String userImg = comment.getUserImg();
                        String nickName = comment.getNickName();
                        String content = comment.getContent();
                        int praiseCount = comment.getPraiseCount();
                        String time = comment.getTime();
                        Intent intent = new Intent(context, HDThreeComActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("userImg", userImg);
                        intent.putExtra("nickName", nickName);
                        intent.putExtra("content", content);
                        intent.putExtra("praiseCount", praiseCount);
                        intent.putExtra("time", time);
                        intent.putExtra("newsid", newsId);
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.zan_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int userid = SharedPrefs.getInt("userid");
                        int objectId = comment.getId();
                        String token = SharedPrefs.getString("token");
                        // Toggle: "2" when the comment is already liked, "1" when it is not; the
                        // reload that follows decides the icon shown.
                        String praiseType = comment.isIsPraise() ? "2" : "1";
                        // An empty token is treated as a guest, who gets a toast and no request.
                        if (!"".equals(token)) {
                            FollowApi.praise(String.valueOf(userid), token, "1", "6", praiseType,
                                    String.valueOf(objectId), new FollowApi.PraiseCallback() {
                                        @Override
                                        public void onResponse(String s) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                // getString throws when "message" is missing, and
                                                // the catch then skips the reload even on code
                                                // "200".
                                                jsonObject.getString("message");
                                                if (jsonObject.getString("code").equals("200")) {
                                                    // Reloads from page 1 so counts and icons come
                                                    // from the server instead of being changed locally.
                                                    page = 1;
                                                    // Example: with pages 1 to 3 loaded (30 comments), a
                                                    // like leaves only the first 10, because page 1
                                                    // clears the list.
                                                    loadComments(newsId);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        } else {
                            ToastHelper.show(context,"当前为游客身份，不能点赞");
                        }
                    }
                });
            }
        };
        loadMoreRecyclerView.setLayoutManager(layoutManager);
        loadMoreRecyclerView.setAdapter(adapter);

        // After 500 ms, while page is below allPages from the last response, page is advanced and
        // that page is requested. Otherwise the loader gets status -1. Example: with allPages 3,
        // page stays at 3.
        loadMoreRecyclerView.setOnLoadMore(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // commentData holds the newest response, so allPages comes from the last
                        // page loaded.
                        int totalPages = commentData.getData().getAllPages();
                        if (page < totalPages) {
                            page++;
                            loadComments(newsId);
                        } else {
                            loadMoreRecyclerView.setLoadMoreStatus(-1);
                        }
                    }
                }, 500);
            }
        });
    }
}
