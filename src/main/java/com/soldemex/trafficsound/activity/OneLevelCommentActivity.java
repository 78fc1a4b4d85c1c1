/*
 * Shows a paged list of comments on one news item, fetched by POST, with pull-to-refresh and
 * pull-to-load-more. requestComments asks for the current page. Its success path appends rows to
 * the shared comments list and posts a message to the handler, which builds the adapter once and
 * afterwards only notifies it. currentPage, refreshing and loadingMore are shared between the
 * swipe listeners and the request callbacks. restorePageAfterFailure reads them to undo a page
 * change when a request fails. Each row can open a reply screen or toggle a like; a like updates
 * the icon at once and the count when the server answers.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.modle.AllCommentBean;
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
 * 一级评论页面
 */

public class OneLevelCommentActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener{
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.head_bar)
    HeaderBar headerBar;


    /**
     * Page count from the last successful response. It stays 0 until a response arrives, so a
     * load-more before then toasts instead of requesting for any starting page of 0 or more.
     */
    private int totalPages;
    private int currentPage;
    private int userId;
    private int praiseCount;
    private int newsId;
    private int pageSize = 10;
    private String TAG = "OneLevelCommentActivity";
    AllCommentBean commentBean;
    List<AllCommentBean.DataBean.CommentsBean> comments = new ArrayList<>();
    /**
     * refreshing makes the next successful response replace the list instead of appending to it.
     * loadingMore marks that onLoadMore just advanced the page. Both tell restorePageAfterFailure
     * which change to undo.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;
    /**
     * Page in effect when the last refresh started, put back if that refresh fails.
     */
    private int pageBeforeRefresh;
    /**
     * True only when the screen was opened on page 2. A refresh then restarts from page 2 instead
     * of page 1.
     */
    private boolean showRemainingOnly = false;
    CommonAdapter adapter;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage and the adapter work run there. Message 0 asks for a list stacked from the
     * end, and 1 asks for a normal one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0)
                setupRecyclerView(true);
            else if (msg.what == 1)
                setupRecyclerView(false);
        }
    };
    /**
     * One flag shared by all rows. Every bind overwrites it with that row's state, and every like
     * tap flips it.
     */
    boolean isPraised = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_level_comment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Missing extras default to 0, so without "page" the first request asks for page 0.
        newsId = getIntent().getIntExtra("newsid", 0);
        userId = getIntent().getIntExtra("userid", 0);
        currentPage = getIntent().getIntExtra("page", 0);
        // Opening on page 2 makes every refresh restart from page 2. Any other starting page, 0
        // included, refreshes to page 1.
        if (currentPage  == 2){
            showRemainingOnly = true;
        }else {
            showRemainingOnly = false;
        }
        updateTitle();
            // The first page is requested with isFirst false, so the list is laid out top-down
            // rather than stacked from the end.
            requestComments(false);
        }


    /**
     * Only page 1 gets the all-comments title. Every other starting page, including 0 and 2, gets
     * the remaining-comments one.
     */
    private void updateTitle(){
        if (currentPage == 1){
            headerBar.setTitle("全部评论");
        }else {
            headerBar.setTitle("剩余评论");
        }
    }

    @Override
    public void onLoadMore() {
            // The page is incremented before the bound check and is rolled back only if the request
            // fails. With 3 pages and currentPage 3, a pull makes it 4 and only toasts; the next
            // pull makes it 5.
            currentPage++;
            if (currentPage <= totalPages) {
                loadingMore = true;
                requestComments(false);
            } else {
                ToastHelper.show(context,"没有更多了");
            }
            // Both branches stop the load-more spinner at once. Any new rows appear later, when
            // the response arrives.
            swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
            // The old page is saved so a failed refresh can put it back. The list is cleared only
            // when the refresh succeeds, so on failure the old rows stay.
            pageBeforeRefresh = currentPage;
            if (showRemainingOnly)
                currentPage = 2;
            else
                currentPage = 1;
            requestComments(false);
            // The success path reads this flag to clear the list before it appends the new first
            // page.
            refreshing = true;
            swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Undoes the page change of the request that just failed. Example: a load-more moved page 3 to
     * 4 and failed, so the page goes back to 3; a refresh started from page 5 that fails returns
     * to 5. With neither flag set, the page is left as it is.
     */
    private void restorePageAfterFailure() {
        if (refreshing) {
            currentPage = pageBeforeRefresh;
            refreshing = false;
        } else if (loadingMore) {
            currentPage--;
        }
        loadingMore = false;
    }

    /**
     * 下拉刷新加载
     */

    private void initSwipeLayout() {
        // Called only from the first pass of setupRecyclerView, so the swipe listeners are
        // attached once the first page has loaded.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        SwipeLayoutHelper.apply(swipeToLoadLayout);
    }

    /**
     * 数据适配
     */
    private void setupRecyclerView(boolean flag){
        // Builds the layout manager and adapter on the first successful page. Later pages only
        // notify the existing adapter about the shared list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        initSwipeLayout();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Stacking from the end starts the list scrolled to its last rows.
        if (flag){
            linearLayoutManager.setStackFromEnd(true);
        }
        // The adapter wraps the comments field itself. Adding to or clearing that list and then
        // notifying is how new pages reach the screen.
        adapter = new CommonAdapter<AllCommentBean.DataBean.CommentsBean>(context,R.layout.item_comment_list,comments) {
            @Override
            protected void convert(final ViewHolder holder, final AllCommentBean.DataBean.CommentsBean o, int position) {

                holder.setText(R.id.name_tv,o.getNickName());
                holder.setText(R.id.content_tv,o.getContent());
                holder.setText(R.id.tv_time,o.getTime());
                holder.setText(R.id.reply_tv, String.valueOf(o.getCommentCount()));
                holder.setText(R.id.zan_number_tv,String.valueOf(o.getPraiseCount()));

                // Each bind sets the icon from this comment's own like state, so a recycled row
                // never keeps the previous comment's icon.
                boolean isPraise = o.isIsPraise();
                if (isPraise){
                    ((ImageView)holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dzxz);
                    isPraised = true;
                }else {
                    ((ImageView)holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz);
                    isPraised =false;
                }
                // The like handler reads this per-view tag, not the shared field, to decide
                // whether a tap is a like or an undo.
                holder.getView(R.id.iv_zan).setTag(isPraise);
                // Only an exact empty string skips the avatar load. The row then shows the
                // placeholder image.
                if (!"".equals(o.getUserImg())){
                    Glide.with(context).load(o.getUserImg()).apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.img_loading_default_big)).into((OvalCornerImageView) holder.getView(R.id.iv_user_pic));
                } else {
                    // Clearing cancels any load still pending for this recycled view, so an
                    // earlier row's avatar cannot land on it later.
                    Glide.with(context).clear((View) holder.getView(R.id.iv_user_pic));
                    ((ImageView) holder.getView(R.id.iv_user_pic)).setImageResource(R.drawable.img_loading_default_big);
                }
                //评论响应逻辑
                 holder.getView(R.id.reply_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Values are read from the bound comment at tap time, so the reply screen
                        // gets a like count that changed after binding.
                        int id = o.getId();
                        String userImg = o.getUserImg();
                        String nickName = o.getNickName();
                        String content = o.getContent();
                        int praiseCount = o.getPraiseCount();
                        String time = o.getTime();
                        Intent intent = new Intent(context, ReplyforNewsActivity.class);
                        intent.putExtra("id",id);
                        intent.putExtra("userImg",userImg);
                        intent.putExtra("nickName",nickName);
                        intent.putExtra("content",content);
                        intent.putExtra("praiseCount",praiseCount);
                        intent.putExtra("time",time);
                        // newsid carries the news item's id, while id carries the comment's id.
                        intent.putExtra("newsid",newsId);
                        startActivity(intent);
                    }
                });
                //点赞逻辑
                holder.getView(R.id.zan_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A stored token equal to the empty string counts as logged out. The
                        // session is then cleared, the login screen is shown and no request is
                        // sent.
                        if (!"".equals(SharedPrefs.get("token"))){
                            int objectId = o.getId();
                            // Sends flag 2 when this row is liked and 1 when it is not. The icon
                            // and the flag flip right away, before the server answers.
                            if (Boolean.TRUE.equals(holder.getView(R.id.iv_zan).getTag())){
                                    praiseComment(objectId,userId,holder,2,o);
                                    ((ImageView)holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz);
                                    holder.getView(R.id.iv_zan).setTag(false);
                                    isPraised = false;
                                    o.setIsPraise(false);
                            }else {
                                praiseComment(objectId,userId,holder,1,o);
                                ((ImageView)holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dzxz);
                                holder.getView(R.id.iv_zan).setTag(true);
                                isPraised = true;
                                o.setIsPraise(true);
                            }
                        }else {
                            ToastHelper.show(context,"请先登录");
                            SessionUtils.clear();
                            LoginHelper.showLogin((BaseActivity) context);
                        }

                    }
                });
            }
        };
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setAdapter(adapter);
    }

    /**
     * 网络请求
     */
    private void requestComments(final boolean isFirst) {
        // The JSON body carries currPage, pageSize, objectId (the news id) and userId. pageSize
        // stays at 10 comments per page.
        String url = ApiConfig.baseUrl + "v1/news/comment/get";
        RequestParams params = new RequestParams(url);
        // 封装公共参数
        JSONObject jsonObect = new JSONObject();
        try {
            jsonObect.put("currPage", currentPage);
            jsonObect.put("pageSize", pageSize);
            jsonObect.put("objectId", newsId);
            jsonObect.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObect.toString());

        // Only connecting is limited, to 10 seconds. Reading the response is left to the library's
        // setting.
        params.setConnectTimeout(10000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    // getString throws if code is missing. That lands in the catch and undoes the
                    // page change like any other failure.
                    String code = resultJson.getString("code");

                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        commentBean = gson.fromJson(result,AllCommentBean.class);
                        AllCommentBean.DataBean bean = commentBean.getData();
                        // totalPages is updated on every success, so load-more checks against the
                        // latest page count.
                        totalPages = bean.getAllPages();
                        List<AllCommentBean.DataBean.CommentsBean> comment = bean.getComments();
                        // On a refresh the old rows are dropped only at this point, once the new
                        // page has arrived, and the new page replaces them.
                        if (refreshing){
                            comments.clear();
                            refreshing = false;
                        }
                        comments.addAll(comment);
                        loadingMore = false;
                        // The adapter work is handed to the handler rather than done inside the
                        // callback.
                        Message msg = new Message();
                        if (isFirst) {
                            msg.what = 0;
                        } else {
                            msg.what = 1;
                        }
                        handler.sendMessage(msg);
                    } else {
                        // A code other than "200" counts as a failure: nothing is added and the
                        // page change is undone.
                        restorePageAfterFailure();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    restorePageAfterFailure();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG,"onError: " + ex.getMessage());
                // Network errors and cancellations also undo the page change.
                restorePageAfterFailure();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("message",cex.getMessage());
                restorePageAfterFailure();
            }

            @Override
            public void onFinished() {

            }

        });
    }
    /**
     * Sends a like (flag 1) or an undo (flag 2) for one comment. Only on code "200" are the row's
     * and the comment's count replaced with the server's praiseCount.
     */
    private void praiseComment(int id, int user, final ViewHolder holder, int flag, final AllCommentBean.DataBean.CommentsBean comment) {
        // The body carries objectId (the comment's id), userId and flag.
        String URL = ApiConfig.baseUrl + "v1/news/comment/praise";

        RequestParams params = new RequestParams(URL);
        // 封装公共参数
        JSONObject jsonObect = new JSONObject();
        try {
            jsonObect.put("objectId", id);
            jsonObect.put("userId", user);
            jsonObect.put("flag", flag);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObect.toString());
        params.setConnectTimeout(10000);
        // Flag 2 means the row was liked before the tap. The error path uses this to put the icon,
        // the tag and the comment's state back.
        final boolean praisedBefore = flag == 2;

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    // getString throws when result is absent, so such a response skips the count
                    // update even with code 200.
                    String res = resultJson.getString("result");
                    String code = resultJson.getString("code");
                    if (code.equals("200")) {
                        // praiseCount is an activity field, so it holds the count from whichever
                        // like response arrived last.
                        praiseCount = resultJson.getInt("praiseCount");
                        comment.setPraiseCount(praiseCount);
                        ((TextView)holder.getView(R.id.zan_number_tv)).setText(String.valueOf(praiseCount));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG,"onError: " + ex.getMessage());
                ((ImageView)holder.getView(R.id.iv_zan)).setImageResource(praisedBefore ? R.drawable.dzxz : R.drawable.dz);
                // The tag must be restored because the next tap decides like or undo from it.
                holder.getView(R.id.iv_zan).setTag(praisedBefore);
                comment.setIsPraise(praisedBefore);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("message",cex.getMessage());
            }

            @Override
            public void onFinished() {

            }

        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An enter animation of 0 means none, so only the slide-right exit plays.
        overridePendingTransition(0, R.anim.base_slide_right_out);

    }
}
