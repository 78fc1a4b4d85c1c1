/*
 * Lists the user's comments from the account comment endpoint page by page, each with the reply
 * text, the parent comment and the item it was posted on. initUserData starts the first request.
 * requestComments appends each page to comments and sends message 0 or 1, and the handler then
 * rebuilds the adapter through setupList. Pull-down refresh and message 3 both return to page 1,
 * clear the list and request again, while a pull-up raises currPage and requests that page.
 * Tapping the reply text opens an input dialog whose text goes to sendFastReply, and tapping the
 * source row opens the screen that matches the item's type.
 */
package com.soldemex.trafficsound.frag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.DirectPlayActivity;
import com.soldemex.trafficsound.activity.HDBMDetailActivity;
import com.soldemex.trafficsound.activity.MyCircleDynamicsActivity;
import com.soldemex.trafficsound.activity.NewsDetailsActivity;
import com.soldemex.trafficsound.activity.PMDetailActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.MyCommentBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.view.KeyMapDailog;
import com.soldemex.trafficsound.widget.OvalCornerImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OtherReplyFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.comment_bg)
    LinearLayout commentbg;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;


    private String token;
    /**
     * Holds the most recently opened reply dialog. The delayed send runnable reads this field when
     * it runs, not the dialog that existed when the runnable was posted.
     */
    private KeyMapDailog dialog;
    private int userId;
    /**
     * Holds the page last requested. onLoadMore raises it before requesting, and both refresh and
     * message 3 set it back to 1.
     */
    private int currPage = 1;
    private int pageSize = 10;
    private List<MyCommentBean.DataBean.CommentBean> comments = new ArrayList<>();
    /**
     * Page count from the last successful response, and 0 before any; onLoadMore compares the
     * raised currPage against it.
     */
    private int totalPage;
    /**
     * Replaced by a new adapter on every successful page, always over the same comments list.
     */
    private CommonAdapter adapter;
    private static String LOG_TAG = "OtherReplyFragment";

    /**
     * Bound to the looper of the thread that creates the fragment. Messages 0 and 1 both rebuild
     * the list through setupList with their flag. Message 3 is sent after a reply has been posted;
     * it reloads from page 1 the same way onRefresh does, but leaves the refresh indicator alone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                setupList(false);
            } else if (msg.what == 1){
                setupList(true);
            } else if (msg.what == 3){
                currPage = 1;
                comments.clear();
                // adapter is null before the first page arrives, so the redraw is skipped then.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                requestComments(token, userId,false);
            }
        }

    };

    /**
     * Builds a fresh adapter over comments and attaches it. The first visible row is read from the
     * old layout manager before a new manager replaces it, because the new manager starts at the
     * top; the row is restored afterwards.
     */
    private void setupList(final boolean refresh) {

        adapter = new CommonAdapter<MyCommentBean.DataBean.CommentBean>(context, R.layout.item_frg_comment2, comments) {
            @Override
            protected void convert(final ViewHolder holder, MyCommentBean.DataBean.CommentBean commentsBean, final int position) {
                // An empty image string skips loading; a null one loads the default drawable
                // R.drawable.img.
                if (!"".equals(commentsBean.getMyImg())) {
                    String myImg = commentsBean.getMyImg();
                    Glide.with(context).load(myImg == null || myImg.isEmpty() ? R.drawable.img : myImg).into((OvalCornerImageView) holder.getView(R.id.iv_live_header));
                }
                holder.setText(R.id.tv_parname, commentsBean.getMyName());
                holder.setText(R.id.tv_time, commentsBean.getCreateTime());
                String toUname = commentsBean.getParentName();
//第一层
                String content = "<font color='#038def'>回复 " + toUname + "</font> " + commentsBean.getMyConnent();
                // The reply is rendered as HTML, with a blue reply label and the parent's name
                // before this comment's text. An empty text hides the view, and since this view is
                // also the reply tap target, such a row cannot be replied to.
                final TextView contents = holder.getView(R.id.ll_huifu);
                if (!"".equals(commentsBean.getMyConnent())) {
                    contents.setVisibility(View.VISIBLE);
                    contents.setText(Html.fromHtml(content));
                } else {
                    contents.setVisibility(View.GONE);
                }
//第二层
                String pname = commentsBean.getParentName();
                String parentConnent = commentsBean.getParentConnent();
                TextView tv_par_name = (TextView) holder.getView(R.id.tv_par_name);
                View tv_mycontent = holder.getView(R.id.tv_mycontent);
                // tv_mycontent is hidden on every bind. ll_two appears only when the parent text
                // is neither null nor empty.
                tv_mycontent.setVisibility(View.GONE);
                if (!"".equals(commentsBean.getParentConnent()) && commentsBean.getParentConnent() != null) {
                    holder.getView(R.id.ll_two).setVisibility(View.VISIBLE);
                    tv_par_name.setText(Html.fromHtml("<font color='#038def'>" + pname + "</font> " + parentConnent));
                } else {
                    holder.getView(R.id.ll_two).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_author, commentsBean.getAuthor());
                holder.setText(R.id.tv_title, commentsBean.getTitle());

          // Made final so that the click listener and the delayed runnable below can capture it.
          final int commentId = commentsBean.getCommentId();

                holder.getView(R.id.ll_huifu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The token is read again at tap time, so a user without a saved token is
                        // sent to login instead of getting the dialog.
                        if (!"".equals(SharedPrefs.getString("token"))) {
                            dialog = new KeyMapDailog("回复评论", new KeyMapDailog.SendListener() {
                                @Override
                                public void onSend(final String text) {
                                    // The send waits 1000 ms on a new Handler of the clicking
                                    // thread; finishSend and dismiss then act on whatever the
                                    // dialog field holds at that moment.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            dialog.finishSend();
                                            sendFastReply(commentId, text);
                                            dialog.dismiss();
                                        }
                                    }, 1000);
                                }
                            });
                            dialog.show(getFragmentManager(), "dialog");
                        } else {
                            ToastHelper.show(context,"请先登录");
                            SessionUtils.clear();
                            LoginHelper.goToLogin((BaseActivity) context);
                        }

                    }
                });

                // Opens the screen for the item this comment was posted on, chosen by objectType.
                // The row is taken from comments by the position captured when this view was
                // bound, and types outside 1 to 7 open nothing.
                holder.getView(R.id.ll_laizi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转
                        MyCommentBean.DataBean.CommentBean commentBean = comments.get(position);
                        int objectType = commentBean.getObjectType();
                        int isMy = commentBean.getIsMy();
                        int objectId = commentBean.getObjectId();
                        // A null video URL is passed as an empty string.
                        String url = commentBean.getVideoUrl() == null ? "" : commentBean.getVideoUrl();
                        Intent intent = new Intent();
                        switch (objectType) {
                            case 1:
                                intent.putExtra("id", objectId);
                                intent.putExtra("userid", userId);
                                intent.putExtra("province", "浙江省");
                                intent.putExtra("city", "浙江省");
                                openActivity(NewsDetailsActivity.class, intent);
                                break;
                            case 2:
                                intent.putExtra("id", objectId);
                                openActivity(PMDetailActivity.class, intent);
                                break;
                            case 3:
                                intent.putExtra("programId", objectId);
                                intent.putExtra("ismy", isMy);
                                openActivity(MyCircleDynamicsActivity.class, intent);
                                break;
                            case 4:
                                //活动
                                intent.putExtra("userid", userId);
                                intent.putExtra("activityId", objectId);
                                openActivity(HDBMDetailActivity.class, intent);
                                break;
                            // Types 5, 6 and 7 all open the player and differ only in the
                            // objectType extra they send: 2, 1 and 3.
                            case 5:
                                intent.putExtra("videoUrl", url);
                                intent.putExtra("objectType", 2);
                                intent.putExtra("id", objectId);
                                openActivity(DirectPlayActivity.class, intent);
                                break;
                            case 6:
                                intent.putExtra("videoUrl", url);
                                intent.putExtra("objectType", 1);
                                intent.putExtra("id", objectId);
                                openActivity(DirectPlayActivity.class, intent);
                                break;
                            case 7:
                                intent.putExtra("videoUrl", url);
                                intent.putExtra("objectType", 3);
                                intent.putExtra("id", objectId);
                                openActivity(DirectPlayActivity.class, intent);
                                break;
                        }

                    }
                });
            }
        };

        // Whole-row taps do nothing; only the two click targets set in convert react.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Only a LinearLayoutManager can report its first visible row; any other manager gives
        // position 0.
        int firstVisible = swipeTarget.getLayoutManager() instanceof LinearLayoutManager
                ? ((LinearLayoutManager) swipeTarget.getLayoutManager()).findFirstVisibleItemPosition() : 0;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        swipeTarget.setLayoutManager(manager);
        // The divider is added only while no adapter is attached, which happens on the first build
        // for each RecyclerView, so later rebuilds do not stack dividers.
        if (swipeTarget.getAdapter() == null) {
            swipeTarget.addItemDecoration(new DividerItemDecoration(context, 1));
        }
        swipeTarget.setAdapter(adapter);

        // A later page keeps the reading position; page 1 starts at the top.
        if (currPage != 1){
            swipeTarget.scrollToPosition(firstVisible);
        }

    }

    /**
     * Posts a reply to comment commentId, carrying the user id and the typed text, to the reply
     * endpoint. The server's result message is shown as a toast whatever the code. Code 200 then
     * sends message 3, which reloads the list from page 1. If result or code is absent, the
     * JSONException is caught and nothing else happens.
     */
    private void sendFastReply(final int commentId, String content) {
        String url = ApiConfig.REPLY_BASE_URL + "v1/account/fastReply";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("parentId", commentId);
            jsonObject.put("commentContent", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String str = jsonObject.getString("result");
                    ToastHelper.show(context,str);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")){
                        Message msg = new Message();
                        msg.what = 3;
                        handler.sendMessage(msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(LOG_TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("message", cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_comment;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // On a return, loading restarts at page 1, because the list is cleared and refilled.
        if (currPage > 1) {
            currPage = 1;
        }
        // A page-1 request starts only when a token is saved. Without one, totalPage stays 0, so
        // the first pull-up raises currPage to 2, fails 2 <= 0 and shows the toast.
        initUserData();
        initRefresh();

    }

    private void initRefresh() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.init(swipeToLoadLayout);
    }

    private void initUserData() {
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            comments.clear();
            requestComments(token, userId, false);
        }
    }

    /**
     * Waits 500 ms, then raises currPage and requests that page only while it is within totalPage.
     * Example: with totalPage 2 and page 1 loaded, the first pull requests page 2, and the next
     * pull raises currPage to 3, which fails the check and shows the toast.
     */
    @Override
    public void onLoadMore() {
         new Handler().postDelayed(new Runnable(){
            public void run() {
                currPage++;
                if (currPage <= totalPage) {
                    requestComments(token, userId,true);
                } else {
                    ToastHelper.show(context,"没有更多了");
                }
                // The load-more spinner stops right after the request starts, not when the page
                // arrives.
                swipeToLoadLayout.setLoadingMore(false);
            }
        },500);
    }

    /**
     * Returns to page 1, empties the list and redraws it so that the old rows disappear at once,
     * then requests page 1 again. The refresh indicator stops immediately instead of waiting for
     * the response.
     */
    @Override
    public void onRefresh() {
        currPage = 1;
        comments.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requestComments(token, userId,false);
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Posts one page request as a JSON body of type 2, using the token and user id passed in
     * rather than the fields. On code 200 it appends the page to comments, toggles the empty-state
     * view, and sends message 1 when refresh is set and 0 otherwise. Codes 600 and 800 clear the
     * session and open login, and other codes and failures change nothing.
     */
    private void requestComments(String token, int userId, final boolean refresh) {
        String url = ApiConfig.BASE_URL + "v1/account/comment";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put("type", 2);
            jsonObject.put("currPage", currPage);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    String code = jsonObject1.getString("code");
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        MyCommentBean fromJson = gson.fromJson(result, MyCommentBean.class);
                        MyCommentBean.DataBean data = fromJson.getData();
                        // Taken from the response's getTotaPage and refreshed on every successful
                        // page.
                        totalPage = data.getTotaPage();
                        List<MyCommentBean.DataBean.CommentBean> comment = data.getComment();
                        comments.addAll(comment);
                        // The list is empty after appending only when no page so far has brought
                        // rows, and then the empty-state view replaces it.
                        if (comments.size() == 0){
                            swipeToLoadLayout.setVisibility(View.GONE);
                            commentbg.setVisibility(View.VISIBLE);
                        }else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            commentbg.setVisibility(View.GONE);
                        }
                        Message msg = new Message();
                        if (refresh){
                            msg.what = 1;
                        }else {
                            msg.what = 0;
                        }
                        handler.sendMessage(msg);
                    }
                    if (code.equals("600") || code.equals("800")) {
                        SessionUtils.clear();
                        LoginHelper.goToLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(LOG_TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(LOG_TAG, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
