/*
 * Shows the signed-in user's own comments as a paged, pull-to-refresh list and opens the commented
 * item when a row is tapped. Page requests go through requestComments, which appends each page to
 * the shared comments list, updates totalPages and posts a message to handler. The handler then
 * rebuilds the adapter over that list in initRecyclerView. loadFirstPage and onRefresh reset to
 * page 1 and clear the list before requesting, while onLoadMore advances currPage and stops once
 * it passes totalPages. Responses with code 600 or 800 end the session and start the login flow.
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
import com.soldemex.trafficsound.activity.AnchorDynmicsActivity;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.DirectPlayActivity;
import com.soldemex.trafficsound.activity.HDBMDetailActivity;
import com.soldemex.trafficsound.activity.NewsDetailsActivity;
import com.soldemex.trafficsound.activity.PMDetailActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.MyCommentBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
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

public class MyCommentFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Prefix for the onError and onCancelled log lines.
     */
    private static String TAG = "MyCommentFragment";

    @BindView(R.id.comment_bg)
    LinearLayout commentbg;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * 1-based page number sent as currPage in each request; onError steps it back after a failed
     * load-more so the same page is asked for again.
     */
    private int currPage = 1;
    /**
     * Page count from the last successful response; it stays 0 until one arrives, and the checks
     * in initRecyclerView and initViewsAndData treat 0 as not yet known.
     */
    private int totalPages;
    private int pageSize = 10;
    /**
     * Read once in loadFirstPage and reused by onRefresh and onLoadMore; if the stored token is
     * empty they keep their defaults, null and 0.
     */
    private String token;
    private int userId;
    /**
     * Replaced on every response by initRecyclerView, so it is null until the first page arrives,
     * which is why onRefresh checks it.
     */
    private CommonAdapter adapter;

    /**
     * Position scrolled to after a load-more; it only grows, by 4 per scroll, and a refresh does
     * not reset it.
     */
    private int scrollPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_comment;
    }

    /**
     * Holds every page fetched since the last reset; the adapter renders this list directly and
     * item clicks index into it.
     */
    private List<MyCommentBean.DataBean.CommentBean> comments = new ArrayList<>();
    /**
     * requestComments sends what 0 for a fresh load and 1 for a load-more, and the rebuild runs on
     * the handler's thread; both cases call the same rebuild.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                initRecyclerView(false);
            } else if (msg.what == 1) {
                initRecyclerView(true);
            }
        }
    };


    /**
     * Creates a fresh adapter over comments on each call and attaches it with a vertical layout,
     * so the list starts at the top again; the scroll below compensates after a load-more.
     */
    private void initRecyclerView(boolean isUp) {
        adapter = new CommonAdapter<MyCommentBean.DataBean.CommentBean>(context, R.layout.item_frg_comment, comments) {

            @Override
            protected void convert(ViewHolder holder, MyCommentBean.DataBean.CommentBean mCommentBen, int positions) {
                // An empty image string loads the default drawable. A null or empty URL inside the
                // branch falls back to the default drawable.
                if (!"".equals(mCommentBen.getMyImg())) {
                    String imgUrl = mCommentBen.getMyImg();
                    Glide.with(context).load((imgUrl == null || imgUrl.isEmpty()) ? R.drawable.img : imgUrl).into((OvalCornerImageView) holder.getView(R.id.iv_live_header));
                } else {
                    Glide.with(context).load(R.drawable.img).into((OvalCornerImageView) holder.getView(R.id.iv_live_header));
                }
                holder.setText(R.id.tv_myname, mCommentBen.getMyName());
                holder.setText(R.id.tv_time, mCommentBen.getCreateTime());

                // The separate parent-name view is always hidden; the parent name is instead
                // written inside the two content texts below.
                holder.getView(R.id.tv_par_name).setVisibility(View.GONE);
                // A null parent name becomes "" so the check and the concatenations below never
                // insert the text null.
                String parentName;
                if (mCommentBen.getParentName() == null) {
                    parentName = "";
                } else {
                    parentName = mCommentBen.getParentName();
                }
                TextView tv_mycontent = (TextView) holder.getView(R.id.tv_mycontent);
                TextView tv_par_content = (TextView) holder.getView(R.id.tv_par_content);
                // Only an exactly empty string hides the user's own text. With a parent name A and
                // content ok, the row shows a blue "回复 A" prefix followed by ok.
                if (!"".equals(mCommentBen.getMyConnent())) {
                    tv_mycontent.setVisibility(View.VISIBLE);
                    if (parentName.equals("")) {
                        tv_mycontent.setText(Html.fromHtml(mCommentBen.getMyConnent()));
                    } else {
                        tv_mycontent.setText(Html.fromHtml("<font color='#038def'>回复 " + parentName + "</font> " + mCommentBen.getMyConnent()));
                    }

                } else {
                    tv_mycontent.setVisibility(View.GONE);
                }

                // The quoted parent block ll_two is shown whenever the parent content is not
                // exactly empty, with the parent name in blue before it.
                if (!"".equals(mCommentBen.getParentConnent())) {
                    holder.getView(R.id.ll_two).setVisibility(View.VISIBLE);
                    tv_par_content.setText(Html.fromHtml("<font color='#038def'>" + parentName + "</font> " + mCommentBen.getParentConnent()));
                } else {
                    holder.getView(R.id.ll_two).setVisibility(View.GONE);
                }

                holder.setText(R.id.tv_author,mCommentBen.getAuthor());
                holder.setText(R.id.tv_title,mCommentBen.getTitle());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {

                     // position indexes comments, which the adapter displays in the same order.
                     MyCommentBean.DataBean.CommentBean commentBean = comments.get(position);
                     int objectId = commentBean.getObjectId();
                     int isMy = commentBean.getIsMy();
                     // A null video URL becomes "" so the player screens always receive a string
                     // extra.
                     String vidUrl;
                     if (commentBean.getVideoUrl() == null) {
                         vidUrl = "";
                     } else {
                         vidUrl = commentBean.getVideoUrl();
                     }
                     int objectType = commentBean.getObjectType();
                   // objectType picks the destination: 1 news detail, 2 PMDetailActivity, 3 anchor
                   // dynamics, 4 HDBMDetailActivity, and 5, 6 and 7 the direct player with
                   // objectType extras 2, 1 and 3 respectively. Any other value does nothing.
                   switch (objectType){
                         case 1:
                             Intent intent = new Intent();
                             intent.putExtra("id", objectId);
                             intent.putExtra("userid", userId);
                             intent.putExtra("province", "浙江省");
                             intent.putExtra("city", "浙江省");
                             openActivity(NewsDetailsActivity.class,intent);
                             break;
                         case 2:
                             Intent intent1 = new Intent();
                             intent1.putExtra("id", objectId);
                             openActivity(PMDetailActivity.class,intent1);
                             break;
                         case 3:
                             Intent intent2 = new Intent();
                             intent2.putExtra("programId",objectId);
                             intent2.putExtra("ismy", isMy);
                             openActivity(AnchorDynmicsActivity.class,intent2);
                             break;
                         case 4:
                             Intent intent3 = new Intent();
                             intent3.putExtra("userid", userId);
                             intent3.putExtra("activityId", objectId);
                             openActivity(HDBMDetailActivity.class,intent3);
                             break;
                         case 5:
                             Intent intent4 = new Intent();
                             intent4.putExtra("videoUrl",vidUrl);
                             intent4.putExtra("objectType",2);
                             intent4.putExtra("id",objectId);
                             openActivity(DirectPlayActivity.class,intent4);
                             break;
                         case 6:
                             Intent intent5 = new Intent();
                             intent5.putExtra("videoUrl",vidUrl);
                             intent5.putExtra("objectType",1);
                             intent5.putExtra("id",objectId);
                             openActivity(DirectPlayActivity.class,intent5);
                             break;
                         case 7:
                             Intent intent6 = new Intent();
                             intent6.putExtra("videoUrl",vidUrl);
                             intent6.putExtra("objectType",3);
                             intent6.putExtra("id",objectId);
                             openActivity(DirectPlayActivity.class,intent6);
                             break;
                     }

            }

            // Long clicks are not consumed.
            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
        LinearLayoutManager linearLayout = new LinearLayoutManager(context);
        swipeTarget.setLayoutManager(linearLayout);
        swipeTarget.setAdapter(adapter);
        // Scrolls only after a load-more (currPage not 1) and while scrollPosition is within
        // totalPages * 5. Example: totalPages 3 gives a limit of 15; the first load-more scrolls
        // to 0 and sets 4, the next scrolls to 4 and sets 8.
        if (totalPages != 0) {
            // after loading a further page, scroll back near the items seen before
            if ((totalPages * 5) >= scrollPosition) {
                if (currPage != 1) {
                    swipeTarget.scrollToPosition(scrollPosition);
                    scrollPosition += 4;
                }
            }
        }


    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // If an earlier pass reached the last page, paging starts over at 1; loadFirstPage also
        // sets currPage to 1 whenever a token is stored.
        if (totalPages != 0) {
            if (currPage >= totalPages) {
                currPage = 1;
            }
        }
        swipeTarget.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
        loadFirstPage();
        setupSwipeLayout();

    }

    private void setupSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.setup(swipeToLoadLayout);
    }

    private void loadFirstPage() {

        // Nothing is requested without a stored token. The list is cleared and the page reset
        // first, so the response becomes the only content.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            comments.clear();
            currPage = 1;
            requestComments(token, userId, false);
        }

    }

    @Override
    public void onLoadMore() {
        // The page advances only after the 500 ms delay. Example: with totalPages 3 and currPage
        // 3, currPage becomes 4, no request is sent and the no-more toast shows; currPage stays
        // past totalPages until a refresh or first load resets it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                currPage++;
                if (currPage <= totalPages) {
                    requestComments(token, userId, true);
                } else {
                    ToastHelper.show(context, "没有更多了");
                }
                // The indicator stops at once; any request started above completes later.
                swipeToLoadLayout.setLoadingMore(false);
            }
        }, 500);
    }

    @Override
    public void onRefresh() {
        // Clears the list and redraws the existing adapter at once, so old rows disappear before
        // page 1 comes back.
        currPage = 1;
        comments.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requestComments(token, userId, false);
        // The refresh indicator is hidden without waiting for the response.
        swipeToLoadLayout.setRefreshing(false);
    }


    /**
     * Posts one page as a JSON body; isLoad marks a load-more, which selects the handler message
     * and lets a failure roll currPage back.
     */
    private void requestComments(String token, int userId, final boolean isLoad) {
        String my_comment_url = ApiConfig.HOST_URL + "v1/account/comment";
        RequestParams request = new RequestParams(my_comment_url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            // The body always sends type 1, together with the current page and the page size of
            // 10.
            jsonObject.put("type", 1);
            jsonObject.put("currPage", currPage);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) request).setBodyContent(jsonObject.toString());
        // The connection attempt is given 10 seconds.
        request.setConnectTimeout(10000);
        org.xutils.x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject2 = new JSONObject(result);
                    if (jsonObject2.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        MyCommentBean myCommentBen = gson.fromJson(result, MyCommentBean.class);
                        MyCommentBean.DataBean comment_data = myCommentBen.getData();
                        // Each success overwrites totalPages, so later load-more checks use the
                        // newest count.
                        totalPages = comment_data.getTotaPage();
                        List<MyCommentBean.DataBean.CommentBean> comment = comment_data.getComment();
                        comments.addAll(comment);
                        // The placeholder is chosen from the whole accumulated list, so an empty
                        // later page keeps the list visible.
                        if ((comments.size()) == 0) {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            commentbg.setVisibility(View.VISIBLE);
                        } else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            commentbg.setVisibility(View.GONE);
                        }
                        Message message = new Message();
                        if (isLoad) {
                            message.what = 1;
                        } else {
                            message.what = 0;
                        }
                        // The rebuild is handed to handler rather than done inside this callback.
                        handler.sendMessage(message);

                    }
                    // Codes 600 and 800 show the server's result text, wipe the stored user info
                    // and start login; other non-200 codes change nothing.
                    if (jsonObject2.getString("code").equals("600") || jsonObject2.getString("code").equals("800")) {
                        ToastHelper.show(context, jsonObject2.getString("result"));
                        SessionUtils.clearUserInfo();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "onError: " + ex.getMessage());
                // Example: a failed page 2 sets currPage back to 1, so the next load-more asks for
                // page 2 again.
                if (isLoad) {
                    currPage--;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }

        });

    }

}
