/*
 * Shows a host's circle: a header with the cover, avatar, name, fan count and a follow or publish
 * control, above a paged feed of posts, each with an image grid, a comment preview and a like
 * button. Start-up reads programId and the ismy flag from the intent and, if a token is stored,
 * starts the host-info request and the first-page request. Each success stores its data in fields
 * and posts a code to the handler, which rebuilds the list and header. Likes, comments, follows
 * and cover changes go out as JSON POSTs through xUtils, and a new cover is first uploaded with
 * the OSS client. Every response with code 600 or 800 clears the session and opens login, while
 * currentPage, totalPage and dynamicsList hold the paging state that refresh, load-more, a posted
 * comment and a publish all reset or extend.
 */
package com.soldemex.trafficsound.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.ServiceException;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AnchorDynamicsBean;
import com.soldemex.trafficsound.modle.MyCircleTopData;
import com.soldemex.trafficsound.modle.PraiseCountBean;
import com.soldemex.trafficsound.utils.ImageOptions;
import com.soldemex.trafficsound.utils.PathUtils;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.view.KeyMapDailog;
import com.soldemex.trafficsound.widget.OvalCornerImageView;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Implements both swipe listeners itself, so setupSwipeLayout can register this activity for
 * pull-to-refresh and for pull-up loading.
 */
public class MyCircleDynamicsActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Feed adapter over dynamicsList; it is wrapped by headerWrapper, so position 0 on screen is
     * the header and the posts follow it.
     */
    private com.zhy.adapter.recyclerview.CommonAdapter dynamicsAdapter;
    /**
     * Grid adapter of the row bound most recently; setupPhotoGrid replaces it on each row bind, so
     * it only refers to that row's images.
     */
    private com.zhy.adapter.recyclerview.CommonAdapter<LocalMedia> photoAdapter;
    /**
     * Replaced on every row bind; each row's comment list keeps the adapter it was given, so this
     * field only holds the last one.
     */
    private com.zhy.adapter.recyclerview.CommonAdapter<AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean> commentAdapter;
    /**
     * Backing list of the feed adapter. requestDynamics appends each page, and refresh, a posted
     * comment and a successful publish clear it before refetching page 1. The adapter holds this
     * same list object, so it is cleared and filled in place rather than replaced.
     */
    List<AnchorDynamicsBean.DataBean.HostDymaicsBean> dynamicsList = new ArrayList<>();
    /**
     * 1-based page sent as currPage; onLoadMore advances it, a failed pull-up request steps it
     * back, and every reload sets it to 1.
     */
    private int currentPage = 1;
    /**
     * Posts per page, sent as pageSize.
     */
    private int pageSize = 5;
    private int programId;
    /**
     * Page count from the latest successful dynamics response; onLoadMore requests only while
     * currentPage is at most this value. It is 0 until the first response arrives.
     */
    private int totalPage;
    private int userId;
    /**
     * From the ismy extra: 1 shows the publish button and lets a tap on the cover change it, 0
     * shows the follow button, and any other value changes neither.
     */
    private int isMy;
    /**
     * Stored login token; the like, follow and unfollow requests send it as userToken.
     */
    private String token;
    /**
     * This field and the five below are filled by requestHostInfo. They stay null or 0 until it
     * succeeds, and setupDynamicsList reads them each time it builds the header.
     */
    private String circleBackground;
    private String hostImage;
    private String hostName;
    /**
     * 0 or 1 from host info; it only picks the first label of the follow button, and later taps go
     * by the button's text instead.
     */
    private int isFollow;
    private int lovesNum;
    private int hostId;
    /**
     * Holds dynamicsAdapter plus the header view; swipeTarget is given this wrapper, not the feed
     * adapter itself.
     */
    private HeaderAndFooterWrapper headerWrapper;
    /**
     * Kept in a field so the delayed send runnable can hide its loading state and close it; each
     * tap on a comment icon replaces it.
     */
    private KeyMapDailog commentDialog;
    /**
     * The header's cover image; showPhotoPopup anchors the popup on it and showImage draws the
     * chosen picture into it.
     */
    ImageView backImage;
    /**
     * Set by row binding to the current row's image grid just before setupPhotoGrid reads it.
     */
    RecyclerView imageRecyclerView;
    private PopupWindow photoPopup;
    /**
     * Handed from row binding to setupPhotoGrid: each row fills a new list with its image URLs,
     * and setupPhotoGrid copies the reference into a final local.
     */
    private List<LocalMedia> imageList;
    /**
     * Prefix joined to the uploaded object key to form the cover URL that updateBackground sends.
     */
    private String ossBaseUrl = "http://media.example/";

    /**
     * Passed unchanged as function_config to the preview screen opened from a grid tap.
     */
    FunctionConfig functionConfig = new FunctionConfig();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_circle_dynamics;
    }

    /**
     * Reads the intent before loadUserData because the requests that loadUserData starts send
     * programId.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        readIntent();
        loadUserData();
    }

    /**
     * Missing extras default to 0 for both values, so an absent ismy behaves like a visitor's
     * view.
     */
    private void readIntent() {
        programId = getIntent().getIntExtra("programId", 0);
        isMy = getIntent().getIntExtra("ismy", 0);
    }

    /**
     * Nothing is requested without a stored token, and the screen then stays empty. imageList is
     * created before the guard; row binding gives each row a new list of its own.
     */
    private void loadUserData() {
        imageList = new ArrayList<>();

        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // Both requests run at the same time; either response may arrive first, and each
            // success triggers a full rebuild of the feed.
            requestHostInfo();
            requestDynamics(false);
        }
    }

    /**
     * Builds a 3-column grid for one row's images, using the imageRecyclerView and imageList that
     * the row bind set just before the call.
     */
    public void setupPhotoGrid() {
        // Kept in a final local so the adapter and the click handler keep this row's list even
        // after the next row bind replaces imageList.
        final List<LocalMedia> images = imageList;
        photoAdapter = new com.zhy.adapter.recyclerview.CommonAdapter<LocalMedia>(context, R.layout.item_girdview, images) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, LocalMedia media, int position) {
                // Each image loads by its URL through Universal Image Loader with the shared
                // default options.
                ImageLoader.getInstance().displayImage(media.getPath(), (ImageView) holder.getView(R.id.image_view), ImageOptions.DEFAULT);
            }
        };

        // A tap opens the picture preview at the tapped index, passing the row's list as both the
        // preview list and the selection.
        photoAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                intent.putExtra("previewList", (Serializable) images);
                intent.putExtra("previewSelectList", (Serializable) images);
                intent.putExtra("position", position);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", functionConfig);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(context, PicturePreviewActivity.class);
                context.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        // Vertical grid with 3 columns; for example 5 images fill two rows, the first with 3 and
        // the second with 2.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        imageRecyclerView.setAdapter(photoAdapter);
    }

    /**
     * Rebuilds the whole feed: swipe setup, a new row adapter over dynamicsList, a freshly
     * inflated header and a new wrapper set on swipeTarget. It runs from the handler for codes 0,
     * 1 and 4, so after host info and after every page; reverse is true only for a loaded-more
     * page.
     */
    private void setupDynamicsList(boolean reverse) {
        setupSwipeLayout();

        dynamicsAdapter = new com.zhy.adapter.recyclerview.CommonAdapter<AnchorDynamicsBean.DataBean.HostDymaicsBean>(context, R.layout.item_recyclerview_dynamics, dynamicsList) {
            @Override
            protected void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, final AnchorDynamicsBean.DataBean.HostDymaicsBean dynamicsBean, int position) {

                // An empty avatar URL skips loading, so a recycled row keeps whatever avatar it
                // showed before.
                if (!"".equals(dynamicsBean.getHostImg())) {
                    String url = dynamicsBean.getHostImg();
                    Glide.with(context).load(url).into((OvalCornerImageView) holder.getView(R.id.iv_user_pic));
                }
                holder.setText(R.id.tv_user_name, dynamicsBean.getHostName());
                holder.setText(R.id.comment_content_tv, dynamicsBean.getContent());
                holder.setText(R.id.tv_time, dynamicsBean.getCreateDate());
                holder.setText(R.id.tv_location, dynamicsBean.getLocation());
                holder.setText(R.id.tv_has_zan, dynamicsBean.getPraise());

                // An empty praise string hides the like icon beside the text; a non-empty one
                // shows it.
                if ("".equals(dynamicsBean.getPraise())) {
                    holder.getView(R.id.zan_pic).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.zan_pic).setVisibility(View.VISIBLE);
                }



                // The URLs are wrapped as LocalMedia because both the grid adapter and the preview
                // screen work on LocalMedia.
                List<String> dynamicImgUrlList = dynamicsBean.getDynamicImg();
                // This field and imageList are set before setupPhotoGrid runs because that method
                // takes no arguments and reads them.
                imageRecyclerView = (RecyclerView) holder.getView(R.id.recycle_image);
                imageList = new ArrayList<>();
                for (int i = 0; i < dynamicImgUrlList.size(); i++) {
                    String imageUrl = dynamicImgUrlList.get(i);
                    LocalMedia media = new LocalMedia();
                    media.setPath(imageUrl);
                    imageList.add(media);
                }
                // With isFirstBind at its declared true, each bind builds a new grid adapter for
                // this row; the else branch would only refresh the adapter built last.
                if (isFirstBind) {
                    setupPhotoGrid();
                } else {
                    photoAdapter.notifyDataSetChanged();
                }

                final List<AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean> commentsList = dynamicsBean.getComments();

                int commentNum = dynamicsBean.getCommentNum();
                // The link to all comments shows only above 5; for example 6 comments show it and
                // 5 hide it.
                if (commentNum > 5) {
                    holder.getView(R.id.tv_all_comment).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_all_comment).setVisibility(View.VISIBLE);
                    holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_all_comment).setVisibility(View.GONE);
                    holder.getView(R.id.iv_all_comment).setVisibility(View.GONE);
                    holder.getView(R.id.v_line).setVisibility(View.GONE);
                }
                //当评论已点赞人数都为0,则隐藏该布局
                int praiseCount = dynamicsBean.getPraiseCount();
                if (commentNum == 0 && praiseCount == 0) {
                    holder.getView(R.id.ll_current).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_current).setVisibility(View.VISIBLE);
                }

                // The preview shows the comments the server included with the post, name and text
                // only; a new adapter is made on each bind.
                commentAdapter = new com.zhy.adapter.recyclerview.CommonAdapter<AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean>(context, R.layout.item_recyclerview_item, commentsList) {
                    @Override
                    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean commentsBean, int position) {
                        holder.setText(R.id.tv_name, commentsBean.getUserName());
                        holder.setText(R.id.tv_content, commentsBean.getContent());
                    }
                };

                // Each bind also sets a new vertical layout manager on the row's comment list.
                RecyclerView itemRecyclerView = (RecyclerView) holder.getView(R.id.recycle_comment_list);
                itemRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                itemRecyclerView.setAdapter(commentAdapter);

                // Values other than 0 and 1 leave the icon as the recycled view had it.
                int isPraise = dynamicsBean.getIsPraise();
                if (isPraise == 0) {
                    ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.xin_off);
                } else if (isPraise == 1) {
                    ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.xin_on);
                }
                // The icon changes before the request is sent; type 1 is sent when liking and 2
                // when unliking, and requestPraise then updates the count through the same holder.
                holder.getView(R.id.iv_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's own bean keeps the praise state, so a rebind shows it too.
                        if (dynamicsBean.getIsPraise() != 1) {
                            dynamicsBean.setIsPraise(1);
                            ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.xin_on);
                            requestPraise(1, dynamicsBean.getId(), holder);
                        } else {
                            dynamicsBean.setIsPraise(0);
                            ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.xin_off);
                            requestPraise(2, dynamicsBean.getId(), holder);
                        }
                    }
                });

                holder.getView(R.id.iv_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog hands back the typed text; the post goes out after a
                        // one-second delay, and the runnable then closes the dialog held in
                        // commentDialog.
                        commentDialog = new KeyMapDailog("写评论", new KeyMapDailog.OnSendListener() {
                            @Override
                            public void onSend(final String content) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The loading state is hidden first, then postComment
                                        // sends the text; its success reloads the feed from page 1
                                        // through handler code 2.
                                        commentDialog.hideLoadingDialog();
                                        postComment(dynamicsBean.getId(), content);
                                        commentDialog.dismiss();
                                    }
                                }, 1 * 1000);
                            }
                        });
                        commentDialog.show(getSupportFragmentManager(), "dialog");
                    }
                });

                // Opens the full comment screen for this post, passing its id as dynamicId.
                holder.getView(R.id.tv_all_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AllDynamicsCommentActivity2.class);
                        intent.putExtra("dynamicId", dynamicsBean.getId());
                        startActivity(intent);
                    }
                });
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Stacking from the end is set only for a loaded-more page, so the list is laid out from
        // its bottom where the new posts were appended.
        if (reverse) {
            layoutManager.setStackFromEnd(true);
        }
        swipeTarget.setLayoutManager(layoutManager);
        headerWrapper = new HeaderAndFooterWrapper(dynamicsAdapter);

        // A new header view is inflated on every rebuild and filled from the host fields, which
        // are still null or 0 if the dynamics response arrived first.
        View headView = LayoutInflater.from(context).inflate(R.layout.item_header, null);
        ImageView backLayout = (ImageView) headView.findViewById(R.id.back);
        backImage = (ImageView) headView.findViewById(R.id.iv_back_img);
        OvalCornerImageView userPhoto = (OvalCornerImageView) headView.findViewById(R.id.iv_user_pic);
        TextView userNickname = (TextView) headView.findViewById(R.id.user_nickname);
        TextView fansNumber = (TextView) headView.findViewById(R.id.tv_fans_number);
        TextView tvpublish = (TextView) headView.findViewById(R.id.tv_publish);
        final TextView tvAttention = (TextView) headView.findViewById(R.id.attention);

        // Publish and follow are shown one at a time; the hidden one is INVISIBLE, so it keeps its
        // space in the layout.
        if (isMy == 1) {
            tvAttention.setVisibility(View.INVISIBLE);
            tvpublish.setVisibility(View.VISIBLE);
        } else if (isMy == 0) {
            tvAttention.setVisibility(View.VISIBLE);
            tvpublish.setVisibility(View.INVISIBLE);
        }

        // Empty cover and avatar URLs skip loading.
        if (!"".equals(circleBackground)) {
            Glide.with(context).load(circleBackground).into(backImage);
        }
        if (!"".equals(hostImage)) {
            Glide.with(context).load(hostImage).into(userPhoto);
        }

        userNickname.setText(hostName);
        fansNumber.setText(String.valueOf(lovesNum));

        // Only 0 and 1 set a label; any other value leaves the layout's own text.
        if (isFollow == 0) {
            tvAttention.setText(getString(R.string.jia_attention));
        } else if (isFollow == 1) {
            tvAttention.setText(getString(R.string.cancel_attention));
        }

        // The header's back arrow closes the activity.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Started for a result so that onActivityResult can reload the feed when the publish
        // screen returns RESULT_OK.
        tvpublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SendDynamicsActivity.class);
                intent.putExtra("programId", programId);
                startActivityForResult(intent, 0);
            }
        });

        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes by the current label, not isFollow: the follow label switches to the cancel
                // label and follows, any other text switches back and unfollows. The label changes
                // before the request is sent.
                if (TextUtils.equals(tvAttention.getText().toString().trim(), getString(R.string.jia_attention))) {
                    tvAttention.setText(getString(R.string.cancel_attention));
                    followHost(hostId);
                } else {
                    tvAttention.setText(getString(R.string.jia_attention));
                    unfollowHost(hostId);
                }
            }
        });

        userPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Only when isMy is 1 does a tap on the cover open the photo popup.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMy == 1) {
                    showPhotoPopup();
                }
            }
        });

        // The header is added before the wrapper is set on swipeTarget, so it sits at position 0
        // from the first layout.
        headerWrapper.addHeaderView(headView);
        swipeTarget.setAdapter(headerWrapper);
    }

    private void setupSwipeLayout() {
        // This activity receives both callbacks; SwipeLayoutHelper.setup runs after the listeners
        // and enable flags are set.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.setup(swipeToLoadLayout);

        // Reaching the bottom by scrolling also starts loading: once scrolling stops and the list
        // cannot move further down (direction 1), load-more is switched on as if the user had
        // pulled.
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page moves forward before the check; with totalPage 3, page 2 becomes 3 and is
        // requested, while page 3 becomes 4 and only shows a toast. A pull past the end leaves
        // currentPage advanced until refresh sets it back to 1.
        currentPage++;
        if (currentPage <= totalPage) {
            requestDynamics(true);
        } else {
            ToastHelper.show(context, "没有更多了");
        }
        // The loading indicator stops at once; the page itself arrives later and is shown through
        // handler code 4.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Resetting the page and clearing the list come first because requestDynamics appends to
        // dynamicsList.
        currentPage = 1;
        dynamicsList.clear();
        requestDynamics(false);
        // The toast and the end of the spinner come right away, before the response; the list is
        // rebuilt only once it arrives.
        ToastHelper.show(context, "刷新成功");
        swipeToLoadLayout.setRefreshing(false);
    }

    private void requestHostInfo() {

        // Host info for the header; the body carries programId and userId as JSON.
        String url = ApiConfig.baseUrl + "v1/host/getCirByHostId";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("programId", programId);
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        // A 10-second connect timeout, the same value every request here uses.
        params.setConnectTimeout(1000 * 10);

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject resultObject = new JSONObject(s);
                    // The code is compared as a string; org.json's getString also returns numeric
                    // values as text, so both 200 and "200" match.
                    if (resultObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        // Gson maps the whole response, but only its data object is used; the
                        // fields are copied before handler code 0 builds the header from them.
                        MyCircleTopData myCircleTopData = gson.fromJson(s, MyCircleTopData.class);
                        MyCircleTopData.DataBean data = myCircleTopData.getData();

                        circleBackground = data.getCircleBackground();
                        hostImage = data.getHostImg();
                        hostName = data.getHostName();
                        isFollow = data.getIsFollow();
                        lovesNum = data.getLovesNum();
                        hostId = data.getHostId();

                        // Code 0 asks the handler to rebuild the feed so the header shows the new
                        // host values.
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                    // Codes 600 and 800 both end the session: it is cleared and the login screen
                    // is started.
                    if (resultObject.getString("code").equals("600") || resultObject.getString("code").equals("800")) {
                        SessionUtils.clearSession();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failure, cancel and finish do nothing here, so a failed request leaves the host
            // fields unset.
            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches page currentPage of the program's posts; isPullUp picks the handler code, 4 for a
     * loaded-more page and 1 otherwise.
     */
    private void requestDynamics(final boolean isPullUp) {

        String url = ApiConfig.baseUrl + "v1/host/hostDymaic";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            // currPage and pageSize are read from the fields at call time, so callers set
            // currentPage before calling.
            jsonObject.put("currPage", currentPage);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("objectId", programId);
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(1000 * 10);

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    Log.e("result",s);
                    JSONObject resultObject = new JSONObject(s);
                    if (resultObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        AnchorDynamicsBean listData = gson.fromJson(s, AnchorDynamicsBean.class);
                        AnchorDynamicsBean.DataBean dataBean = listData.getData();
                        // totalPage is overwritten by every successful response.
                        totalPage = dataBean.getTotalPage();
                        List<AnchorDynamicsBean.DataBean.HostDymaicsBean> hostDymaicsList = dataBean.getHostDymaics();
                        // Pages are appended; every caller that starts over clears the list before
                        // calling.
                        dynamicsList.addAll(hostDymaicsList);
                        Message message = new Message();
                        // The code decides whether the rebuilt list stacks from its end.
                        if (isPullUp) {
                            message.what = 4;
                        } else {
                            message.what = 1;
                        }
                        handler.sendMessage(message);
                    }

                    if (resultObject.getString("code").equals("600") || resultObject.getString("code").equals("800")) {
                        ToastHelper.show(context, resultObject.getString("result"));
                        SessionUtils.clearSession();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failed further page gives back the page number onLoadMore moved forward.
                if (isPullUp) {
                    currentPage--;
                }
                Log.e("ex", throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.e("cex", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Posts a comment on one post: the post id goes as objectId, with objectType 3 and the user
     * id.
     */
    private void postComment(int dynamicsId, String comment) {
        String url = ApiConfig.baseUrl + "v1/news/comment";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("objectId", dynamicsId);
            jsonObject.put("content", comment);
            jsonObject.put("objectType", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(1000 * 10);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject resultObject = new JSONObject(s);
                    // On success the result text is shown and handler code 2 reloads the feed from
                    // page 1 so the new comment can appear.
                    if (resultObject.getString("code").equals("200")) {
                        ToastHelper.show(context, resultObject.getString("result"));
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                    if (resultObject.getString("code").equals("600") || resultObject.getString("code").equals("800")) {
                        ToastHelper.show(context, resultObject.getString("result"));
                        SessionUtils.clearSession();
                        LoginHelper.startLogin((BaseActivity) context);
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.e("cex", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * praiseType is 1 to like and 2 to unlike, sent under the key pariseType; holder is the row
     * whose count text and icons the response updates.
     */
    private void requestPraise(int praiseType, int objectId, final com.zhy.adapter.recyclerview.base.ViewHolder holder) {

        String url = ApiConfig.baseUrl + "v1/host/praise";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            // operationType 1 and type 4 are sent unchanged on every like request.
            jsonObject.put("operationType", 1);
            jsonObject.put("type", 4);
            jsonObject.put("pariseType", praiseType);
            jsonObject.put("objectId", objectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(1000 * 10);

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject resultObject = new JSONObject(s);
                    if (resultObject.getString("code").equals("200")) {
                        // This response's text is read from message, while the other requests here
                        // read result.
                        String message = resultObject.getString("message");
                        ToastHelper.show(context, message);
                        Gson gson = new Gson();
                        // Gson reads the new praise text; it replaces the row's text, an empty
                        // value hides the like icon, and a non-empty one also shows ll_current.
                        String praises = gson.fromJson(s, PraiseCountBean.class).getData().getPraises();
                        holder.setText(R.id.tv_has_zan, praises);

                        if ("".equals(praises)) {
                            holder.getView(R.id.zan_pic).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.zan_pic).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_current).setVisibility(View.VISIBLE);
                        }
                    }
                    if (resultObject.getString("code").equals("600") || resultObject.getString("code").equals("800")) {
                        ToastHelper.show(context, resultObject.getString("message"));
                        SessionUtils.clearSession();
                        LoginHelper.startLogin((BaseActivity) context);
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.e("cex", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds a small centred popup over the cover with a choose-from-album option and a cancel
     * option, and dims the activity while it is open.
     */
    private void showPhotoPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_photo, null);
        view.setBackgroundColor(Color.WHITE);
        //处理 popWindow 显示内容
        photoPopup = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        photoPopup.setContentView(view);
        //设置布局的控件
        TextView pickFromAlbum = (TextView) view.findViewById(R.id.tv_change_fm);
        TextView pickCancel = (TextView) view.findViewById(R.id.tv_cancel);
        // Touches outside the popup do not close it; its two buttons do.
        photoPopup.setFocusable(true);
        pickFromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoPicker();
                // The picker is opened before the popup closes; the dismiss then restores the
                // window alpha.
                photoPopup.dismiss();
            }
        });
        pickCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPopup.dismiss();
            }
        });
        photoPopup.setOutsideTouchable(false);
        // A transparent background drawable is set so only the white content view shows.
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        photoPopup.setBackgroundDrawable(colorDrawable);
        // The window is dimmed to half alpha before the popup shows; the dismiss listener sets it
        // back to 1.0 whenever the popup closes.
        setWindowAlpha(this, 0.5f);
        photoPopup.showAtLocation(backImage, Gravity.CENTER, 0, 0);
        photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(MyCircleDynamicsActivity.this, 1.0f);
            }
        });
    }

    /**
     * Applies alpha to the given activity's window together with FLAG_DIM_BEHIND; the change takes
     * effect when setAttributes passes the attributes back.
     */
    private void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(layoutParams);
    }

    /**
     * Opens the picture library's picker with a new config of 4 columns, a camera entry, preview
     * and crop on and compression off; the result goes to selectCallback.
     */
    private void openPhotoPicker() {
        FunctionConfig config = new FunctionConfig();
        config.setImageSpanCount(4);
        config.setType(1);
        config.setSelectMode(2);
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(true);
        config.setCompress(false);
        config.setCheckedBoxDrawable(R.drawable.selector_choose);
        config.setThemeStyle(ContextCompat.getColor(context, R.color.colorPrimary));

        // init is called before openPhoto so the picker opens with this config.
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(context, selectCallback);
    }

    /**
     * Handles the picker's result: one path is chosen, shown in the cover at once, then uploaded.
     */
    private PictureConfig.OnSelectResultCallback selectCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // A null or empty result does nothing; only the first item is used.
            if (resultList == null || resultList.isEmpty())
                return;
            LocalMedia media = resultList.get(0);
            String rmPath;
            // Cropped and not compressed uses the crop file; compressed uses the compressed file,
            // cropped or not, since the second test is true whenever isCompressed is; anything
            // else uses the original. For example cut true and compressed true take the compressed
            // path.
            if (media.isCut() && !media.isCompressed()) {
                rmPath = media.getCutPath();
            } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                rmPath = media.getCompressPath();
            } else {
                rmPath = media.getPath();
            }
            // The picture is shown before the upload so the cover changes without waiting for the
            // network.
            showImage(rmPath);
            // 上传到服务器
            uploadImage(rmPath, "JT_PICS/", ".png");
        }
    };

    /**
     * Draws the chosen picture into the cover; non-empty local paths are converted by
     * PathUtils.toRemoteUrl first, while empty or already remote ones are used as given.
     */
    private void showImage(String rmPath) {

        String remoteUrl;
        if (!TextUtils.isEmpty(rmPath) && !PathUtils.isRemoteUrl(rmPath)) {
            remoteUrl = PathUtils.toRemoteUrl(rmPath);
        } else {
            remoteUrl = rmPath;
        }

        ImageLoader.getInstance().displayImage(remoteUrl, backImage, ImageOptions.DEFAULT);

    }

    /**
     * Uploads the file to the OSS bucket and, on success, reports its key to the server as the new
     * cover.
     */
    private void uploadImage(String filePath, String dirName, String extension) {
        String bucket = "jiaotong";

        // The object key is dirName, the local yyyyMMdd date, a slash, a random UUID and the
        // extension, for example JT_PICS/yyyyMMdd/<uuid>.png, so names do not clash. The only
        // caller passes .png whatever the source file is.
        com.alibaba.sdk.android.oss.model.PutObjectRequest put1 = new com.alibaba.sdk.android.oss.model.PutObjectRequest(bucket, dirName + getDateString() + "/" + generateUuid() + extension, filePath);

        put1.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest>() {
            @Override
            public void onProgress(com.alibaba.sdk.android.oss.model.PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The upload runs asynchronously through the client held in AppContext; a failure is
        // ignored, and the cover keeps the locally shown picture.
        AppContext.ossClient.asyncPutObject(put1, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, PutObjectResult result) {
                // The key, not a full URL, is passed on; updateBackground adds ossBaseUrl in front
                // of it.
                String imageUrl = request.getObjectKey();
                if (!"".equals(imageUrl)) {
                    updateBackground(imageUrl);
                }
            }

            @Override
            public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, ServiceException serviceException) {

            }


        });
    }

    /**
     * A new formatter per call, since SimpleDateFormat instances are not thread-safe; the date
     * uses the device's default time zone.
     */
    private String getDateString() {
        Date today = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        return formatter.format(today);
    }

    /**
     * A random UUID string, giving each uploaded object a unique name.
     */
    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Sends the new cover URL with programId as hostId; the user id is read from SharedPrefs again
     * instead of from the field.
     */
    private void updateBackground(String imageUrl) {
        String url = ApiConfig.baseUrl + "v1/account/upBackGroundImg";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharedPrefs.getInt("userid"));
            jsonObject.put("hostId", programId);
            jsonObject.put("img", ossBaseUrl + imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(1000 * 10);

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject resultObject = new JSONObject(s);
                    // The result text is shown for every response, including codes 600 and 800
                    // just before login starts.
                    String result = resultObject.getString("result");
                    ToastHelper.show(context, result);
                    if (resultObject.getString("code").equals("600") || resultObject.getString("code").equals("800")) {
                        SessionUtils.clearSession();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Follows the host; hostId comes from the host-info response and is sent with type 2.
     */
    private void followHost(int hostId) {
        String url = ApiConfig.baseUrl + "v1/account/addFollow";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put("hostId", hostId);
            jsonObject.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(1000 * 10);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject resultObject = new JSONObject(s);
                    if (resultObject.getString("code").equals("200")) {
                        ToastHelper.show(context, resultObject.getString("result"));
                    }
                    if (resultObject.getString("code").equals("600") || resultObject.getString("code").equals("800")) {
                        ToastHelper.show(context, resultObject.getString("result"));
                        SessionUtils.clearSession();
                        LoginHelper.startLogin((BaseActivity) context);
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.e("cex", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Unfollows the host; the same host id goes under the key id, again with type 2.
     */
    private void unfollowHost(int id) {
        String url = ApiConfig.baseUrl + "v1/account/unattention";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put("type", 2);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(1000 * 10);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject resultObject = new JSONObject(s);
                    if (resultObject.getString("code").equals("200")) {
                        ToastHelper.show(context, resultObject.getString("result"));
                    }
                    if (resultObject.getString("code").equals("600") || resultObject.getString("code").equals("800")) {
                        ToastHelper.show(context, resultObject.getString("result"));
                        SessionUtils.clearSession();
                        LoginHelper.startLogin((BaseActivity) context);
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.e("cex", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Created as a field while the activity is built on the main thread, so its messages run
     * there; the request callbacks post to it. Codes: 0 host info, 1 first page, 2 comment posted,
     * 4 loaded-more page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Host info and a first page both rebuild the feed from the current fields,
                // whichever arrives first.
                case 0:
                case 1:
                    setupDynamicsList(false);
                    break;
                case 2:
                    // requestDynamics appends, so the list is cleared first and the reload starts
                    // again from page 1.
                    currentPage = 1;
                    dynamicsList.clear();
                    requestDynamics(false);
                    break;
                // Code 4 rebuilds with the list stacked from its end after a page was appended.
                case 4:
                    setupDynamicsList(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Read by row binding to choose between building a new grid adapter and refreshing the last
     * one built.
     */
    boolean isFirstBind = true;

    /**
     * A successful return from the publish screen clears the list and refetches from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any request code counts.
        switch (resultCode) {
            case Activity.RESULT_OK:
                currentPage = 1;
                dynamicsList.clear();
                requestDynamics(false);
                break;
            default:
                break;
        }
    }
}
