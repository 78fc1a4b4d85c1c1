/*
 * Shows a paged list of videos that start and stop playing as the user scrolls, lets the user
 * follow the account behind a video, and shares a link to a video. Filters read from the intent go
 * into every page request that getData builds. Replies reach getVideoPlaySuccess, where
 * mRefreshStatus decides whether the shared videoPlayList is replaced or extended. A follow tap
 * saves its row in mCheckPosition and tvIsLike so focusOfficialSuccess can update that row later.
 * A share tap fills the share fields that the five share methods read.
 */
package com.soldemex.trafficsound.ui.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.FocusOfficialRequest;
import cn.com.zenvifen.network.model.request.VideoPlayRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.VideoPlayResponse;
import cn.com.zenvifen.util.BitmapUtil;
import cn.jzvd.Jzvd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.MainApplication;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.services.BroadcastPlayService;
import com.soldemex.trafficsound.tool.AutoPlayUtil;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener;
import com.soldemex.trafficsound.ui.common.presenter.FocusOfficialPresenter;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.offcial.OfficialActivity;
import com.soldemex.trafficsound.ui.share.ShareOtherDialog;
import com.soldemex.trafficsound.ui.share.ShareUtil;
import com.soldemex.trafficsound.ui.video.adapter.VideoPlayAdapter;
import com.soldemex.trafficsound.ui.video.listener.VideoPlayListener;
import com.soldemex.trafficsound.ui.video.presenter.VideoPlayPresenter;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayActivity extends MutualBaseActivity implements VideoPlayListener, FocusOfficialListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Kept so the scroll callbacks can ask for the first and last visible rows.
     */
    private LinearLayoutManager mLayoutManager;
    private VideoPlayPresenter videoPlayPresenter;
    private FocusOfficialPresenter focusOfficialPresenter;

    /**
     * Page that getData asks for next, counted from 1; a refresh resets it to 1 and a load-more
     * adds one.
     */
    private int mPageNum = 1;
    private final VideoPlayAdapter videoPlayAdapter = new VideoPlayAdapter();
    /**
     * Backing list for the adapter. It is replaced on refresh and appended on load-more, and the
     * click handlers and focusOfficialSuccess index it by adapter position.
     */
    private final List<VideoPlayResponse.DataBeanX.DataBean> videoPlayList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * 1 marks the pending request as a refresh that replaces the list, 2 as a load-more that
     * appends; getVideoPlaySuccess switches on it.
     */
    private int mRefreshStatus = 1;

    /**
     * This field, mId and officialNumberId come from the intent bundle, are 0 when absent, and are
     * sent with every page request.
     */
    private int source;
    private int mId;
    private int requestCode;

    private int officialNumberId;

    /**
     * Wraps the caller's bundle under the "bundle" extra, where getDataFromIntent looks for the
     * source, id and officialNumberId keys.
     */
    public static void start(Context context, Bundle bundle) {
        context.startActivity(new Intent(context, VideoPlayActivity.class)
                .putExtra("bundle", bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        // Registration for onMessageEvent; onDestroy removes it.
        EventBus.getDefault().register(this);
        // Stops BroadcastPlayService before any video plays on this screen.
        stopService(new Intent(VideoPlayActivity.this, BroadcastPlayService.class));
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Marks the reply as an append and asks for the next page; if that request fails,
                // basicFailure moves mPageNum back.
                mRefreshStatus = 2;
                mPageNum++;
                getData();
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Starts again from page 1 and marks the reply as one that replaces the list.
                mRefreshStatus = 1;
                mPageNum = 1;
                getData();
            }
        });

        setRecyclerView();

        ivBack.setOnClickListener(view -> finish());
    }


    /**
     * Asks for the opposite of the row's current follow state: isFocus 0 sends "1", any other
     * value sends "0". The local row changes only in focusOfficialSuccess.
     */
    private void focusOfficial(int checkPosition) {
        FocusOfficialRequest focusOfficialRequest = new FocusOfficialRequest();
        focusOfficialRequest.setIsFocus(videoPlayList.get(checkPosition).getIsFocus() == 0 ? "1" : "0");
        focusOfficialRequest.setOfficialNumberId(videoPlayList.get(checkPosition).getOfficialNumberId());
        focusOfficialPresenter.focusOfficial(focusOfficialRequest);
    }

    private void setRecyclerView() {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a row leaves the screen while holding the current player, matched by URL,
                // all video is released. A full-screen player is left running even after its row
                // goes off screen.
                final Jzvd jzvd = view.findViewById(R.id.video_player);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        //滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolls with dy above 10 run the release check; 0.2f is passed to
                // AutoPlayUtil unchanged.
                if (dy > 10) {
                    AutoPlayUtil.onScrollReleaseAllVideos(mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, AutoPlayUtil gets the visible range and the player id so
                // it can start a video in that range.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AutoPlayUtil.onScrollPlayVideo(recyclerView, R.id.video_player, mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        videoPlayPresenter = new VideoPlayPresenter(this);
        focusOfficialPresenter = new FocusOfficialPresenter(this);
        loadingDialog = new LoadingDialog(this);
        mPageNum = 1;
        mRefreshStatus = 1;
        // The dialog is dismissed by getVideoPlaySuccess or by basicFailure.
        loadingDialog.show();
        getData();
    }

    private void getData() {
        // Each request carries the current mPageNum, a fixed page size of 20 and the three intent
        // filters.
        VideoPlayRequest videoPlayRequest = new VideoPlayRequest();
        videoPlayRequest.setPageNum(mPageNum);
        videoPlayRequest.setPageSize(20);
        videoPlayRequest.setSource(source);
        videoPlayRequest.setVideoId(mId);
        videoPlayRequest.setOfficialNumberId(officialNumberId);
        if (!AppUserInfoManager.getInstance().getUserId().isEmpty()){
            videoPlayRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        }
        videoPlayPresenter.getVideoPlayList(videoPlayRequest);
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        // requestCode is read and set as the result code before the bundle check, so both happen
        // even without a bundle. The default -1 is the same value as Activity.RESULT_OK.
        requestCode = intent.getIntExtra("requestCode", -1);
        setResult(requestCode);
        Bundle bundle = intent.getBundleExtra("bundle");
        if (null == bundle) {
            return;
        }
        source = bundle.getInt("source", 0);
        mId = bundle.getInt("id", 0);
        // This read has no explicit default, but Bundle.getInt still returns 0 when the key is
        // missing.
        officialNumberId = bundle.getInt("officialNumberId");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse event) {
        // Only events whose message equals this class's simple name reload from page one. The
        // follow tap passes that same name to LoginActivity.openActivity.
        if (event.getMessage().equals(getClass().getSimpleName())) {
            mRefreshStatus = 1;
            mPageNum = 1;
            getData();
        }
    }


    @Override
    public void getVideoPlaySuccess(VideoPlayResponse response) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        switch (mRefreshStatus) {
            case 1:
                // Clears the shared play position because the whole list is about to be replaced.
                MainApplication.videoPlayPosition = -1;
                refreshLayout.finishRefresh();
                videoPlayList.clear();
                videoPlayList.addAll(response.getData().getData());
                videoPlayAdapter.setList(videoPlayList);
                // When the adapter reports a move from position to a later toPosition, the list
                // scrolls down by the height of its first attached child.
                videoPlayAdapter.setOnPlayListener((position, toPosition) -> {
                    if (position < toPosition) {
                        recyclerView.smoothScrollBy(0, recyclerView.getChildAt(0).getHeight());
                    }
                });
                // Setting the adapter again on each refresh rebinds every row.
                recyclerView.setAdapter(videoPlayAdapter);
                break;
            case 2:
                refreshLayout.finishLoadMore();
                videoPlayList.addAll(response.getData().getData());
                videoPlayAdapter.setList(videoPlayList);
                break;
        }
        // Load-more stays on only while fewer rows are held than the server's total. For example,
        // 40 of 45 keeps it on and 45 of 45 turns it off.
        refreshLayout.setEnableLoadMore(videoPlayList.size() < response.getData().getTotal());

        // Set again after every successful load; each branch reads the row at the tapped adapter
        // position.
        videoPlayAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            switch (viewId) {
                case R.id.iv_department:
                    /* 短时间连续点击 */
                    if (MultipleClicksUtil.isShortClick()) {
                        break;
                    }
                    // An official account id of 0 means there is no account page to open.
                    if (videoPlayAdapter.getData().get(position).getOfficialNumberId() != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", videoPlayAdapter.getData().get(position).getOfficialNumberId());
                        OfficialActivity.openActivity(this, bundle);
                    }
                    break;
                case R.id.iv_video_share:
                    // The share fields are filled from the tapped row before the dialog exists,
                    // because each share method reads them only after the user picks a target.
                    shareBitmap = BitmapUtil.drawable2Bitmap(VideoPlayActivity.this, R.drawable.icon_share_logo);
                    shareTitle = videoPlayList.get(position).getTitle();
                    shareIntro = videoPlayList.get(position).getVideoIntro();
                    shareId = videoPlayList.get(position).getId();
                    shareSource = videoPlayList.get(position).getSource();
                    // The link carries the video's id and source as query parameters.
                    shareUrl ="https://m.radio-share.example/#/other/video?id="+shareId+"&source="+shareSource;
                    // The dialog reports an index from 0 to 4 that picks one of the five share
                    // methods; any other value does nothing.
                    shareOtherDialog = new ShareOtherDialog(VideoPlayActivity.this, (shareType) -> {
                        switch (shareType) {
                            case 0:
                                shareWeChat();
                                break;
                            case 1:
                                shareWeChatMoment();
                                break;
                            case 2:
                                shareWeibo();
                                break;
                            case 3:
                                shareQQ();
                                break;
                            case 4:
                                shareQQZone();
                                break;
                        }
                    });
                    break;
                case R.id.tv_isLike:
                    // The position and label view are kept so focusOfficialSuccess can update this
                    // row when the reply arrives.
                    mCheckPosition = position;
                    tvIsLike = view.findViewById(R.id.tv_isLike);
                    // An empty user id means nobody is logged in, so the login screen opens and no
                    // follow request is sent.
                    if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                        LoginActivity.openActivity(this, getClass().getSimpleName());
                    } else {
                        focusOfficial(position);
                    }
                    break;
            }
        });
    }

    @Override
    protected void onDestroy() {
        setResult(requestCode);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void basicFailure(String string) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showToast(string);
        // A failed load-more gives back the page number onLoadMore moved forward.
        if (refreshLayout.getState() == RefreshState.Loading) {
            mPageNum--;
        }
        // Both loaders are finished because this callback is shared by a refresh and a load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private int mCheckPosition;
    private TextView tvIsLike;

    @Override
    public void focusOfficialSuccess(AddPlayCountResponse response) {
        if (videoPlayList.get(mCheckPosition).getIsFocus() == 0) {
            videoPlayList.get(mCheckPosition).setIsFocus(1);
            tvIsLike.setText("已关注");
        } else {
            videoPlayList.get(mCheckPosition).setIsFocus(0);
            tvIsLike.setText("+关注");
        }
        if (response.getData().getScore().getScore() != 0) {
            ToastSameIosUtil.show(this, "积分+" + response.getData().getScore().getScore(), true);
        }
    }

    private Bitmap shareBitmap;
    private String shareTitle;
    private String shareIntro;
    private int shareId;
    private int shareSource;
    private String shareUrl;

    private ShareOtherDialog shareOtherDialog;

    /**
     * Used by all five share methods; only a completed share shows a toast and closes the dialog,
     * while errors and cancels do nothing.
     */
    public final PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            showToast("分享成功");
            shareOtherDialog.dismiss();
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };

    private void shareWeChat() {
        ShareUtil.shareToWechat(this, shareTitle, shareIntro, shareUrl, shareBitmap, platformActionListener);
    }

    private void shareWeChatMoment() {
        ShareUtil.shareToWechatMoment(this, shareTitle, shareIntro, shareUrl, shareBitmap, platformActionListener);
    }

    private void shareWeibo() {
        // This target receives only the link.
        ShareUtil.shareToWeibo(shareUrl, platformActionListener);
    }

    private void shareQQ() {
        // This target and the next one get a fixed remote logo URL instead of shareBitmap; the
        // next call passes shareUrl twice.
        ShareUtil.shareQQ(this, shareTitle, shareIntro, shareUrl,"http://assets.radio-share.example/share/logo.png", platformActionListener);
    }

    private void shareQQZone() {
        ShareUtil.shareQQZone(this, shareTitle, shareIntro, shareUrl, shareUrl,"http://assets.radio-share.example/share/logo.png", platformActionListener);
    }
}
