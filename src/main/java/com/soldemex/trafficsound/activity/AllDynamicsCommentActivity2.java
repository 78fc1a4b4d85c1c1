/*
 * Shows one dynamic as a list header, with its paged comments underneath, and lets the signed-in
 * user praise the dynamic, post a comment or delete one by swiping a row. At startup the activity
 * reads the dynamic id and the stored session, then sends two POST requests. Each successful reply
 * stores its data and sends a message to handler, which about 800 ms later rebuilds the whole list
 * through setupCommentList. Paging state lives in currentPage and totalPage and is shared by the
 * swipe layout callbacks, the scroll listener and the delete and post replies, all of which end in
 * requestComments. In each of the five request methods, a reply with code 600 or 800 clears the
 * session and opens login.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cj.chenj.recyclerview_lib.layout.DraggingLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AllDynamicsBean;
import com.soldemex.trafficsound.modle.AllDynamicsCommentBean;
import com.soldemex.trafficsound.modle.DynamicsBean;
import com.soldemex.trafficsound.utils.ImageOptions;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.view.KeyMapDailog;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.OvalCornerImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as its own refresh and load-more listener for the swipe layout; initSwipeLayout registers
 * it on every list rebuild.
 */
public class AllDynamicsCommentActivity2 extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    /**
     * Id of the dynamic shown, read from the intent extra and 0 when absent; it is sent as
     * objectId or id in every request.
     */
    private int dynamicId;
    /**
     * Read from SharedPrefs only when a token is stored, otherwise it stays 0.
     */
    private int userId;
    /**
     * Used only by requestPraise, as userToken.
     */
    private String token;
    /**
     * Sent unchanged as pageSize in every comment page request.
     */
    private int pageSize = 0;
    /**
     * One-based page for the next comment request. Refresh, delete and a new comment reset it to
     * 1, and a reply for page 1 replaces the list instead of appending to it.
     */
    private int currentPage = 1;
    /**
     * Backing list for commentAdapter, filled by requestComments. Because the header sits at
     * adapter position 0, comment i is at position i + 1, so the row listeners subtract 1.
     */
    List<AllDynamicsCommentBean.DataBean.CommentBean> comments = new ArrayList<>();
    /**
     * Page count from the last comment reply, and 0 until one arrives. So an early load-more
     * raises currentPage to 2, which is above 0, and sends no request.
     */
    private int totalPage;
    private CommonAdapter<AllDynamicsCommentBean.DataBean.CommentBean> commentAdapter;
    /**
     * Kept so that initSwipeLayout can remove the listener from the previous build before adding a
     * new one.
     */
    private RecyclerView.OnScrollListener loadMoreScrollListener;

    @BindView(R.id.head_bar)
    HeaderBar headerBar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    private CommonAdapter<LocalMedia> imageAdapter;
    /**
     * Passed unchanged to the image preview screen.
     */
    FunctionConfig functionConfig = new FunctionConfig();

    /**
     * Held in a field so that the send callback can hide and dismiss the same dialog that was
     * shown.
     */
    private KeyMapDailog commentDialog;
    /**
     * Row whose menu was opened last; it is closed when any row starts dragging, so at most one
     * delete menu stays open.
     */
    private DraggingLayout activeDraggingLayout;
    /**
     * Overwritten by each bind, so it refers only to the most recently bound row.
     */
    private DraggingLayout commentDraggingLayout;
    /**
     * Local praise state, flipped on each tap before the server answers.
     */
    boolean isPraised = false;

    /**
     * Dynamic loaded by requestHostInfo. It is null until that reply arrives, and until then the
     * header is built without content and the praise icon is left untouched.
     */
    DynamicsBean.DataBean dynamicBean;
    /**
     * Held so that requestPraise can show the new praise count from its reply.
     */
    TextView praiseTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_dynamics_comment2;
    }

    /**
     * Creates a new comment adapter, header view and wrapper and installs them on the list,
     * replacing whatever was shown before. Runs after every host info or comment page reply via
     * handler. With reverseLayout true, the layout manager stacks from the end, so after a load
     * more the visible rows start at the bottom of the list.
     */
    private void setupCommentList(final boolean reverseLayout) {
        initSwipeLayout();
        commentAdapter = new CommonAdapter<AllDynamicsCommentBean.DataBean.CommentBean>(context, R.layout.item_dynamics_list, comments) {
            @Override
            protected void convert(final ViewHolder holder, final AllDynamicsCommentBean.DataBean.CommentBean bean, int position) {
                commentDraggingLayout = (DraggingLayout) holder.getView(R.id.comment_dragging);
                TextView contentTv = (TextView) holder.getView(R.id.tv_content);
                contentTv.setText(bean.getContent());
                TextView timeTv = (TextView) holder.getView(R.id.tv_time);
                timeTv.setText(bean.getTime());
                TextView authorTv = (TextView) holder.getView(R.id.tv_author);
                authorTv.setText(bean.getUserName());

                // Rows are recycled, so the tag marks a layout that already has its menu item and
                // keeps it from getting a second one.
                if (commentDraggingLayout.getTag(R.id.comment_dragging) == null) {
                    commentDraggingLayout.addMenuItem("删除");
                    commentDraggingLayout.setTag(R.id.comment_dragging, Boolean.TRUE);
                }

                commentDraggingLayout.setDraggingUpdateListener(new DraggingLayout.OnDraggingUpdateListener() {
                    @Override
                    public void onOpened(DraggingLayout draggingLayout) {
                        activeDraggingLayout = draggingLayout;
                        if (userId != comments.get(holder.getLayoutPosition() - 1).getUserId()) {
                        }
                    }

                    @Override
                    public void onClosed(DraggingLayout draggingLayout) {

                    }

                    // Closing the previously opened row before another one drags keeps only one
                    // menu open.
                    @Override
                    public void onStartDragging(DraggingLayout draggingLayout) {
                        if (activeDraggingLayout != null) {
                            activeDraggingLayout.close();
                        }
                    }

                    @Override
                    public void onDragging(DraggingLayout draggingLayout) {
                    }
                });
                commentDraggingLayout.setDraggingItemClickListener(new DraggingLayout.OnDraggingItemClickListener() {
                    @Override
                    public void onItemClick(int position, String text) {
                        // Layout position counts the header as 0, so position 3 maps to comments
                        // index 2. The menu's own position argument is not used, so the single
                        // menu item always deletes.
                        int pos = holder.getLayoutPosition();
                        int id = comments.get(pos - 1).getId();
                        deleteComment(id);
                    }
                });
                ImageView imageView = (ImageView) holder.getView(R.id.iv_live_header);
                Glide.with(context).load(bean.getImg()).apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.img_user_header)).into(imageView);
            }
        };
        // Stacking from the end makes a rebuilt list open scrolled to its last rows.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        if (reverseLayout) {
            manager.setStackFromEnd(true);
        }
        swipeTarget.setLayoutManager(manager);
        // The wrapper puts the header at position 0, ahead of the comment rows.
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(commentAdapter);
        View headView = LayoutInflater.from(context).inflate(R.layout.header_view_dynamics, null);
        OvalCornerImageView avatorImg = (OvalCornerImageView) headView.findViewById(R.id.iv_user_pic);
        TextView userName = (TextView) headView.findViewById(R.id.tv_user_name);
        TextView contentTex01 = (TextView) headView.findViewById(R.id.comment_content_tv);
        // Fixes the text width to the full width of the default display.
        contentTex01.setWidth(((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay().getWidth());
        RecyclerView imageRecycle = (RecyclerView) headView.findViewById(R.id.recycle_image);
        TextView timeTex = (TextView) headView.findViewById(R.id.tv_time);
        TextView locationTex = (TextView) headView.findViewById(R.id.tv_location);
        final ImageView praiseImg = (ImageView) headView.findViewById(R.id.iv_zan);
        praiseTextView = (TextView) headView.findViewById(R.id.tv_has_zan);
        ImageView commentImg = (ImageView) headView.findViewById(R.id.iv_comment);
        // A missing dynamic gives -1, which matches neither branch, so the icon and isPraised keep
        // their previous values. 0 shows the not-praised icon and 1 the praised one.
        int praise = dynamicBean != null ? dynamicBean.getIsPraise() : -1;
        if (praise == 0) {
            praiseImg.setImageResource(R.drawable.dz8);
            isPraised = false;
        } else if (praise == 1) {
            praiseImg.setImageResource(R.drawable.dz4);
            isPraised = true;
        }
        praiseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and state flip before the request is sent. pariseType 1 turns praise on
                // and 2 turns it off, and a failed request does not flip them back.
                if (isPraised == false) {
                    isPraised = true;
                    praiseImg.setImageResource(R.drawable.dz4);
                    requestPraise(1, dynamicId);
                } else {
                    isPraised = false;
                    praiseImg.setImageResource(R.drawable.dz8);
                    requestPraise(2, dynamicId);
                }
            }
        });
        commentImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on every tap, and the field then points to the newest
                // one.
                commentDialog = new KeyMapDailog("写评论",
                        new KeyMapDailog.OnSendListener() {
                            @Override
                            public void onSend(final String content) {
                                // After a one-second delay the loading indicator is hidden, the
                                // comment is posted and the dialog is dismissed. The post result
                                // arrives later through postComment.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        commentDialog.hideLoadingDialog();
                                        postComment(dynamicId, content.toString());
                                        commentDialog.dismiss();
                                    }
                                }, 1000);
                            }
                        });
                commentDialog.show(getSupportFragmentManager(),
                        "dialog");
            }
        });
        if (dynamicBean != null) {
            if (dynamicBean.getHostImg() != null) {
                String hostImg = dynamicBean.getHostImg();
                Glide.with(context).load(hostImg).into(avatorImg);
            }
            userName.setText(dynamicBean.getHostName());
            contentTex01.setText(dynamicBean.getContent());
            timeTex.setText(dynamicBean.getCreateDate());
            locationTex.setText(dynamicBean.getLocation());
            String praiseNum = dynamicBean.getPraise();
            praiseTextView.setText(praiseNum);
            // Each image path becomes a LocalMedia, so the same list feeds both the grid and the
            // preview screen.
            List<String> dynamicImg = dynamicBean.getDynamicImg();
            final List<LocalMedia> mediaList = new ArrayList<>();
            for (int i = 0; i < dynamicImg.size(); i++) {
                String imge = dynamicImg.get(i);
                LocalMedia media = new LocalMedia();
                media.setPath(imge);
                mediaList.add(media);
            }
            imageAdapter = new CommonAdapter<LocalMedia>(context, R.layout.item_girdview, mediaList) {
                @Override
                protected void convert(ViewHolder holder, LocalMedia media, int position) {
                    ImageLoader.getInstance().displayImage(media.getPath(), (ImageView) holder.getView(R.id.image_view), ImageOptions.displayOptions);
                }
            };
            imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent internet = new Intent();
                    // The full list is sent as both the preview list and the selection list, and
                    // position makes the preview open on the tapped image.
                    internet.putExtra("previewList", (Serializable) mediaList);
                    internet.putExtra("previewSelectList", (Serializable) mediaList);
                    internet.putExtra("position", position);
                    internet.putExtra("bottom_preview", true);
                    internet.putExtra("function_config", functionConfig);
                    internet.putExtra("hide_bottom", true);
                    internet.putExtra("save_image", true);
                    internet.setClass(context, PicturePreviewActivity.class);
                    context.startActivity(internet);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            // Shows the images in a vertical grid of three columns.
            imageRecycle.setLayoutManager(new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false));
            imageRecycle.setAdapter(imageAdapter);
        }
        wrapper.addHeaderView(headView);
        swipeTarget.setAdapter(wrapper);
    }

    /**
     * Runs on the thread that created the activity. Messages 0, 1, 4 and 5 rebuild the list 800 ms
     * later, and 4 does so with the list stacked from the end.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3://发表评论后从第一页重新加载
                    // The list is emptied and the adapter notified before page 1 is requested, so
                    // rows from the old list are not shown while the reload runs.
                    comments.clear();
                    swipeTarget.getAdapter().notifyDataSetChanged();
                    currentPage = 1;
                    requestComments(dynamicId, false);
                    break;
                case 1://刷新
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setupCommentList(false);
                        }
                    }, 800);
                    break;
                case 4://加载更多
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setupCommentList(true);
                        }
                    }, 800);
                    break;
                case 0:
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setupCommentList(false);
                        }
                    }, 800);
                    break;
                case 5:
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setupCommentList(false);
                        }
                    }, 800);
                    break;
            }
        }
    };

    /**
     * Registers the activity for refresh and load more, applies the shared swipe setup, and swaps
     * in a new scroll listener for the bottom of the list.
     */
    private void initSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.init(swipeToLoadLayout);
        // Removing the old listener first keeps rebuilds from stacking listeners that would each
        // request the next page. On the first call nothing has been added yet.
        swipeTarget.removeOnScrollListener(loadMoreScrollListener);
        loadMoreScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops and the list cannot scroll further down. currentPage
                // rises even when no request is sent: with totalPage 3 and currentPage 3, it
                // becomes 4 and nothing is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    currentPage++;
                    if (currentPage <= totalPage) {
                        requestComments(dynamicId, true);
                    }
                    // The load-more indicator is stopped at once, not when the reply arrives.
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        };
        swipeTarget.addOnScrollListener(loadMoreScrollListener);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupTitle();
        initData();
    }

    private void setupTitle() {
        headerBar.setTitle("评论详情");
    }

    private void initData() {
        // Defaults to 0 when the extra is absent.
        dynamicId = getIntent().getIntExtra("dynamicId", 0);
        // Both requests start only when the stored token is not the empty string.
        if (!"".equals(SharedPrefs.getString("token"))) {
            userId = SharedPrefs.getInt("userid");
            token = SharedPrefs.getString("token");
            requestHostInfo(dynamicId);
            requestComments(dynamicId, false);
        }
    }

    @Override
    public void onLoadMore() {
        // Shares the page rule with the scroll listener: the page is raised first, and a request
        // is sent only while it does not exceed totalPage.
        currentPage++;
        if (currentPage <= totalPage) {
            requestComments(dynamicId, true);
        }
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is stopped at once, before the page 1 reply comes back.
        currentPage = 1;
        requestComments(dynamicId, false);
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Fetches the dynamic shown in the header. On code 200 it stores the data and sends message 0,
     * which rebuilds the list with the header filled in.
     */
    private void requestHostInfo(int id) {
        final String url = ApiConfig.BASE_URL + "v1/host/getByDymaicId";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dynamicId", id);
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(jsonObject.toString());
        // Gives up connecting after 10 seconds.
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // result is read before the code check, so a reply without it throws
                    // JSONException and is dropped whatever its code.
                    String result = jsonObject.getString("result");
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        DynamicsBean bean = gson.fromJson(s, DynamicsBean.class);
                        dynamicBean = bean.getData();
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        ToastHelper.show(context, result);
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("ex", throwable.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("cex", cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Sends the dynamic id as id and the swiped row's comment id as commentId. On 200 it reloads
     * page 1, which clears the list first; 400 only shows a message; 600 and 800 clear the session
     * without a toast.
     */
    private void deleteComment(int commentId) {
        String url = ApiConfig.BASE_URL + "v1/comment/delete.do?";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("flag", 1);
            jsonObject.put("userId", userId);
            jsonObject.put("id", dynamicId);
            jsonObject.put("commentId", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("code").equals("200")) {
                        ToastUtils.show("删除成功");
                        currentPage = 1;
                        requestComments(dynamicId, false);
                    }
                    if (jsonObject.getString("code").equals("400")) {
                        ToastUtils.show("请删除自己评论!");
                    }
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {//token失效
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Requests page currentPage for the dynamic. upRefresh only chooses the message sent back: 4
     * for load more, otherwise 1.
     */
    private void requestComments(int objectId, final boolean upRefresh) {
        String url = ApiConfig.BASE_URL + "v1/host/hostDymaicComment";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currPage", currentPage);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("objectId", objectId);
            jsonObject.put("userId", userId);
            jsonObject.put("objectType", 3);
            jsonObject.put("softType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String result = jsonObject.getString("result");
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        AllDynamicsCommentBean bean = gson.fromJson(s, AllDynamicsCommentBean.class);
                        AllDynamicsCommentBean.DataBean dataBean = bean.getData();
                        // Stored before the list is updated, so the next load-more check uses the
                        // count from this reply.
                        totalPage = dataBean.getTotalPage();
                        List<AllDynamicsCommentBean.DataBean.CommentBean> comment = dataBean.getComment();
                        // Page 1 replaces the list and later pages are appended. For example, a
                        // page 2 reply with 10 comments on top of 10 already held gives 20.
                        if (currentPage == 1) {
                            comments.clear();
                        }
                        comments.addAll(comment);
                        Message msg = new Message();
                        if (upRefresh) {
                            msg.what = 4;//加载更多
                        } else {
                            msg.what = 1;//刷新
                        }
                        handler.sendMessage(msg);
                    }
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {//token失效
                        ToastHelper.show(context, result);
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("ex", throwable.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("cex", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends the user, the token and the on or off pariseType for the dynamic. On 200 it shows the
     * praise count from the reply, or an empty text when the count is null.
     */
    private void requestPraise(int pariseType, int id) {
        String url = ApiConfig.BASE_URL + "v1/host/praise";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put("operationType", 1);
            jsonObject.put("type", 4);
            jsonObject.put("pariseType", pariseType);
            jsonObject.put("objectId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        AllDynamicsBean bean = gson.fromJson(s, AllDynamicsBean.class);
                        AllDynamicsBean.DataBean dataBean = bean.getData();
                        int isPraise = dataBean.getIsPraise();
                        String praise = dataBean.getPraises();
                        if (praise == null) {
                            praise = "";
                        }
                        praiseTextView.setText(praise);
                        // Notifies the comment adapter after the header count has been updated.
                        commentAdapter.notifyDataSetChanged();
                    }
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {//token失效
                        ToastHelper.show(context, jsonObject.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("ex", throwable.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("cex", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Posts the comment text with objectType 3. On 200 it shows the server's result text and sends
     * message 3, which reloads from page 1; on 400 it shows the result text only.
     */
    private void postComment(int objectId, String content) {
        String url = ApiConfig.BASE_URL + "v1/news/comment";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("objectId", objectId);
            jsonObject.put("content", content);
            jsonObject.put("objectType", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("code").equals("200")) {
                        ToastHelper.show(context, jsonObject.getString("result"));
                        Message msg = new Message();
                        msg.what = 3;
                        handler.sendMessage(msg);
                    }
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {//token失效
                        ToastHelper.show(context, jsonObject.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                    if (jsonObject.getString("code").equals("400")) {
                        ToastHelper.show(context, jsonObject.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("ex", throwable.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("cex", cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
