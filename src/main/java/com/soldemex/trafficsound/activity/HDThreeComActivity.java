/*
 * Shows one comment (author picture, name, text and time taken from the launching Intent) above a
 * paged list of its replies, and lets a signed-in user answer it, answer any reply, and toggle
 * praise on replies. Pages come from CommentApi and are appended to the shared comments list. Each
 * success posts message 0 to the Handler, which rebuilds the adapter on the main thread. Posting a
 * reply posts message 1 or 2, which clears the list and requests again. Refresh, load-more and the
 * bottom-of-list scroll listener move the page counter, bounded by totalPages from the last
 * response.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AllSubcommentBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.view.KeyMapDailog;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.OvalCornerImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class HDThreeComActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.aspsine.swipetoloadlayout.OnLoadMoreListener {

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
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * 1-based page sent with every list request; set back to 1 on refresh and advanced by
     * load-more and by the scroll listener.
     */
    private int page = 1;
    private int pageSize = 5;
    /**
     * Page count from the last successful response; it stays 0 until one arrives, so a load-more
     * before that moves page from 1 to 2, finds 2 <= 0 false and only shows the end toast.
     */
    private int totalPages;
    /**
     * From the Intent extra "newsid"; sent as objectId in both reply requests.
     */
    private int newsId;
    private int userId;
    /**
     * Id of the comment shown at the top, from the extra "id"; it is the parent of the listed
     * replies and the commentId of every reply posted here.
     */
    private int commentId;
    private String logTag = "ReplyActivity";
    /**
     * Holds all fetched pages in arrival order; each adapter is built over this same list, so
     * appending or clearing it changes what the next rebuild or notify shows.
     */
    private List<AllSubcommentBean.DataBean.CommentsBean> comments = new ArrayList<>();
    private com.zhy.adapter.recyclerview.CommonAdapter adapter;
    private String token;
    /**
     * The delayed send runnables hide and dismiss whatever dialog this field refers to when they
     * run, not the one they were created with.
     */
    private KeyMapDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hdthree_com;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Intent data must be read first because requestComments sends commentId.
        initIntentData();
        fetchFirstPage();
    }

    private void fetchFirstPage() {
        requestComments();
    }

    private void initIntentData() {
        // The token is read once here and checked by oneComment; the row click handlers read the
        // preference again on each click.
        token = SharedPrefs.getString("token");
        userId = SharedPrefs.getInt("userid");
        Intent intent = getIntent();
        commentId = intent.getIntExtra("id", 0);
        String userImg = intent.getStringExtra("userImg");
        String nickName = intent.getStringExtra("nickName");
        String content = intent.getStringExtra("content");
        String time = intent.getStringExtra("time");
        newsId = getIntent().getIntExtra("newsid", 0);
        // An empty image string skips loading; a null extra is not equal to "" and is passed to
        // Glide.
        if (!"".equals(userImg)) {
            Glide.with(context).load(userImg).into(iv_user_pic);
        }
        name_tv.setText(nickName);
        content_tv.setText(content);
        tv_time.setText(time);
        head_bar.setTitle("评论回复");
    }

    /**
     * Runs only from the first setupRecyclerView, so the listeners are attached once the first
     * page has arrived.
     */
    private void initSwipeListeners() {
        swipeToLoadLayout.setOnRefreshListener(HDThreeComActivity.this); //刷新监听
        swipeToLoadLayout.setOnLoadMoreListener(HDThreeComActivity.this);//加载更多监听
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.apply(swipeToLoadLayout);
        //当RecyclerView滚动到最底部时自动执行loadmore操作
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically with direction 1 is false once the list cannot move further
                // down, so this fires when scrolling stops at the bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    // page advances even when no request follows: with totalPages 2, stopping at
                    // the bottom on page 2 sets page to 3 and sends nothing.
                    page++;
                    if (page <= totalPages) {
                        requestComments();
                    }
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }

        });
    }

    /**
     * Separates the first adapter build from later ones: listeners are added only on the first,
     * and later builds stack from the end.
     */
    boolean hasInitializedList = false;

    private void setupRecyclerView() {

        if (!hasInitializedList) {
            initSwipeListeners();
        }
        // A new adapter is made for every message 0, always over the same comments list, so each
        // page load rebinds every row.
        adapter = new com.zhy.adapter.recyclerview.CommonAdapter<AllSubcommentBean.DataBean.CommentsBean>(context,
                R.layout.item_subcomment_list, comments) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, AllSubcommentBean.DataBean.CommentsBean comment, int position) {
                String userImg = comment.getUserImg();
                String content = comment.getContent();
                String nickName = comment.getNickName();
                int praiseCount = comment.getPraiseCount();
                boolean isPraise = comment.isIsPraise();
                // A non-empty reply-to name shows the reply label, colon and name; otherwise both
                // labels are hidden. Rows are recycled, so both branches set visibility.
                if (!"".equals(comment.getToUserName())) {
                    holder.getView(R.id.huifu_tv).setVisibility(View.VISIBLE);
                    holder.getView(R.id.colon_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.username_tv, comment.getToUserName());
                } else {
                    holder.getView(R.id.huifu_tv).setVisibility(View.GONE);
                    holder.getView(R.id.colon_tv).setVisibility(View.GONE);
                }
                if (isPraise) {
                    ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dzxz);
                    // isPraised is overwritten on every bind, so it ends holding the praise state
                    // of the last row bound.
                    isPraised = true;
                } else {
                    ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz);
                    isPraised = false;
                }
                // The tag stores the row's current praise state so the click handler can flip it
                // without reading the bean.
                holder.getView(R.id.iv_zan).setTag(isPraise);
                String time = comment.getTime();
                if (!"".equals(userImg)) {
                    Glide.with(context).load(userImg).into((OvalCornerImageView) holder.getView(R.id.iv_user_pic));
                }
                holder.setText(R.id.name_tv, nickName);
                holder.setText(R.id.content_tv, content);
                holder.setText(R.id.tv_time, time);
                holder.setText(R.id.zan_number_tv, String.valueOf(praiseCount));
                holder.getView(R.id.reply_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty stored token means a guest, who gets a toast instead of the
                        // dialog.
                        if (!"".equals(SharedPrefs.getString("token"))) {
                            final int id = comment.getId();
                            dialog = new KeyMapDailog("写评论", new KeyMapDailog.OnSendListener() {
                                @Override
                                public void onSend(final String content) {
                                    // After a one-second delay on the main thread the loading view
                                    // is hidden, the reply is posted with this row's id as
                                    // parentId, and the dialog closes.
                                    final Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            dialog.hideLoadingDialog();
                                            //回复评论的评论
                                            postSubComment(content, id);
                                            dialog.dismiss();
                                        }
                                    }, 1000);
                                }
                            });
                            dialog.show(getSupportFragmentManager(), "dialog");
                        } else {
                            ToastHelper.show(context, "当前游客身份，不能评论");
                        }
                    }
                });

                holder.getView(R.id.zan_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!"".equals(SharedPrefs.getString("token"))) {
                            final int id = comment.getId();
                            // The icon and tag flip before the request: a praised row sends flag 2
                            // (unpraise), an unpraised one flag 1; togglePraise puts them back if
                            // the request errors.
                            if (Boolean.TRUE.equals(holder.getView(R.id.iv_zan).getTag())) {
                                ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz);
                                holder.getView(R.id.iv_zan).setTag(false);
                                togglePraise(id, 2, holder);
                            } else {
                                ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dzxz);
                                holder.getView(R.id.iv_zan).setTag(true);
                                togglePraise(id, 1, holder);
                            }
                        } else {
                            ToastHelper.show(context, "当前为游客身份，不能进行点赞操作");
                        }
                    }
                });
            }

        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Later builds start from the end so the newly appended rows are in view instead of the
        // list jumping back to the top.
        if (hasInitializedList) {
            layoutManager.setStackFromEnd(true);
        }
        hasInitializedList = true;
        //设置布局管理器
        swipeTarget.setLayoutManager(layoutManager);
        //设置Adapter
        swipeTarget.setAdapter(adapter);

    }

    /**
     * Requests the current page. Only a body whose code is "200" appends comments and posts
     * message 0; other codes and JSON parse failures leave the list as it was and post nothing.
     */
    private void requestComments() {
        CommentApi.fetchComments(page, pageSize, commentId, SharedPrefs.getInt("userid"), new CommentApi.CommentListCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("200")) {
                        AllSubcommentBean allSubcommentBean = new Gson().fromJson(result, AllSubcommentBean.class);
                        AllSubcommentBean.DataBean data = allSubcommentBean.getData();
                        // Stored before appending so later page checks compare against the newest
                        // count.
                        totalPages = data.getAllPages();
                        List<AllSubcommentBean.DataBean.CommentsBean> commentsBeanList = data.getComments();
                        comments.addAll(commentsBeanList);
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交评论的评论
     */
    private void postComment(String contents, int parendId, int commentID,
                             int flag) {
        // Posts a reply to the shown comment with objectType 1 and the caller's flag. Code "200"
        // toasts the server's result text and posts message 2; code "400" toasts the server's
        // message.
        String url = ApiConfig.baseUrl + "v1/news/subcomment";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharedPrefs.getInt("userid"));
            jsonObject.put("objectId", newsId);
            jsonObject.put("content", contents);
            jsonObject.put("parentId", parendId);
            jsonObject.put("commentId", commentID);
            jsonObject.put("objectType", 1);
            jsonObject.put("flag", flag);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(jsonObject.toString());
        // 10 * 1000 ms gives a ten-second connect timeout.
        params.setConnectTimeout(10 * 1000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("200")) {
                        String resultData = jsonObject.getString("result");
                        ToastHelper.show(context, resultData);
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                    if (jsonObject.getString("code").equals("400")) {
                        String result_message = jsonObject
                                .getString("message");
                        ToastHelper.show(context, result_message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors and cancellations are only logged; nothing is shown to the user.
                Log.d(logTag,
                        "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(
                    org.xutils.common.Callback.CancelledException cex) {
                Log.d(logTag,
                        "onError: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 评论下的评论
     *
     * @param content  用户输入的文字
     * @param parentId 要回复的那条评论的id
     */
    private void postSubComment(String content, int parentId) {
        // Same endpoint as postComment, but objectType and flag are both 2, parentId is the reply
        // being answered and commentId is the comment shown at the top; code "200" posts message
        // 1.
        String url = ApiConfig.baseUrl + "v1/news/subcomment";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharedPrefs.getInt("userid"));
            jsonObject.put("objectId", newsId);
            jsonObject.put("content", content);
            jsonObject.put("parentId", parentId);
            jsonObject.put("commentId", commentId);
            jsonObject.put("objectType", 2);
            jsonObject.put("flag", 2);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10 * 1000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("200")) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                    if (jsonObject.getString("code").equals("400")) {
                        String result_message = jsonObject
                                .getString("message");
                        ToastHelper.show(context, result_message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag,
                        "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(
                    org.xutils.common.Callback.CancelledException cex) {
                Log.d(logTag,
                        "onError: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Written only by the row binding in setupRecyclerView and not read by the praise requests.
     */
    boolean isPraised = false;

    /**
     * Posts flag 1 to praise or 2 to unpraise the comment with the given id for the stored userId;
     * on success the row's count text is replaced by the server's praiseCount and its result text
     * is toasted.
     */
    private void togglePraise(int articleId, final int flag, final com.zhy.adapter.recyclerview.base.ViewHolder holder) {

        String url = ApiConfig.praiseBaseUrl + "v1/news/comment/praise";

        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("objectId", articleId);
            jsonObject.put("userId", userId);
            jsonObject.put("flag", flag);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10 * 1000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // Both keys are required; if either is missing a JSONException leaves the
                    // count as it was, while the icon keeps its flipped state.
                    String res = jsonObject.getString("result");
                    String praiseCount = jsonObject.getString("praiseCount");
                    ((TextView) holder.getView(R.id.zan_number_tv)).setText(praiseCount + "");
                    ToastHelper.show(context, res);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the flip made before the request: a failed flag 2 means the row was
                // praised, so the filled icon and a true tag come back; a failed flag 1 restores
                // the empty icon and false.
                boolean wasPraised = flag == 2;
                ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(wasPraised ? R.drawable.dzxz : R.drawable.dz);
                holder.getView(R.id.iv_zan).setTag(wasPraised);
                Log.d(logTag,
                        "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(
                    org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request only logs, so the icon and tag keep their flipped state.
                Log.d(logTag,
                        "onError: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * 上啦加载更多全部评论
     */
    @Override
    public void onLoadMore() {
        // With totalPages 3 and page 3, page becomes 4, no request is sent and the end toast
        // shows.
        page++;
        if (page <= totalPages) {
            requestComments();
        } else {
            ToastHelper.show(context, "没有更多了");
        }
        // The loading indicator is cleared right away, before the request answers.
        swipeToLoadLayout.setLoadingMore(false); //加载完毕后调用此方法
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Emptying and notifying first removes the old rows at once while page 1 is requested
        // again.
        comments.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        requestComments();
        // The toast and setRefreshing(false) run as soon as the request is sent, not when it
        // answers.
        ToastHelper.show(context, "刷新成功");
        swipeToLoadLayout.setRefreshing(false); //刷新完毕后调用此方法
    }

    /**
     * 统一处理异步发来的消息
     */
    private Handler handler = new Handler() {
        // The Handler is created on the main thread, so network callbacks pass results back
        // through it: 0 rebuilds the adapter, while 1 (reply to a reply) and 2 (top-level reply)
        // clear the list and request again.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                setupRecyclerView();
            } else if (msg.what == 1) {
                // The list is emptied before the request so the reloaded page replaces the rows
                // instead of adding to them; page keeps its current value.
                comments.clear();
                requestComments();
            } else if (msg.what == 2) {
                comments.clear();
                requestComments();
            }
        }
    };

    /**
     * 发表一级评论
     */
    @OnClick(R.id.dialog_comment_content)
    public void oneComment() {
        // Uses the token cached in initIntentData; an empty one means a guest, who gets a toast
        // instead of the dialog.
        if (!"".equals(token)) {
            dialog = new KeyMapDailog("写评论", new KeyMapDailog.OnSendListener() {
                @Override
                public void onSend(final String content) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            dialog.hideLoadingDialog();
                            //一级评论
                            postComment(content, commentId, commentId, 1);
                            dialog.dismiss();
                        }
                    }, 1000);
                }
            });
            dialog.show(getSupportFragmentManager(), "dialog");
        } else {
            ToastHelper.show(context, "当前游客身份，不能评论");
        }
    }

}
