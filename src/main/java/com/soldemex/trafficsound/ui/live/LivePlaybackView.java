/*
 * Replays a live broadcast in a JzvdStd video player, with scrolling bullet comments (danmaku)
 * drawn over the picture, and lets the viewer post new ones. After inflation, init binds the
 * layout's views and prepares an empty danmaku view. setBean must then be given the live detail;
 * it sets the follow label and asks VideoPlayPresenter for all comments, and the callback feeds
 * each comment into the overlay. A new comment goes out through PostCommentPresenter and, once
 * accepted, is drawn from the stored mComment. The changeUiTo... and updateStartImage overrides
 * keep control visibility and danmaku pause or resume in step with playback, and isShowBottom
 * chooses between the full controls and the thin progress strip.
 */
package com.soldemex.trafficsound.ui.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.GetAllCommentRequest;
import cn.com.zenvifen.network.model.request.PostCommentRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.AllCommentResponse;
import cn.com.zenvifen.network.model.response.LiveDetailResponse;
import cn.com.zenvifen.network.model.response.PostCommentResponse;
import cn.com.zenvifen.util.ImageLoader;
import cn.jzvd.JzvdStd;

import com.soldemex.common.util.DimensionUtil;
import com.soldemex.common.util.ToastUtil;
import com.soldemex.trafficsound.MainApplication;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.services.AudioPlayer;
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener;
import com.soldemex.trafficsound.ui.common.listener.PostCommentListener;
import com.soldemex.trafficsound.ui.common.presenter.PostCommentPresenter;
import com.soldemex.trafficsound.ui.video.MyDanmakuStyle;
import com.soldemex.trafficsound.ui.video.listener.VideoPlayListener;
import com.soldemex.trafficsound.ui.video.presenter.VideoPlayPresenter;
import com.soldemex.trafficsound.widget.dialog.KeyMapDialog;

import java.util.HashMap;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * One view serves as the callback target for both presenters and for the follow result, so network
 * results come straight back here.
 */
public class LivePlaybackView extends JzvdStd implements VideoPlayListener, PostCommentListener, FocusOfficialListener {


    public ImageView ivBack;

    private IDanmakuView mDanmakuView;
    private DanmakuContext mContext;
    private KeyMapDialog commentDialog;

    /**
     * Holds the last text sent from the comment dialog, so postCommentSuccess can draw it once the
     * server accepts it; it starts empty.
     */
    private String mComment = "";
    private PostCommentPresenter postCommentPresenter;
    private VideoPlayPresenter videoPlayPresenter;

    private ImageView ivStart;

    private RelativeLayout rlDanmu;

    /**
     * Flipped by the keyboard icon; showComment uses it to show or hide rlDanmu before the dialog
     * opens, and a successful send sets it back to true.
     */
    private boolean isShowDanmu = false;
    private ImageView ivSetKeyBord;
    private ImageView ivSetDanmu;

    private LinearLayout ll_top;
    private ProgressBar loading;

    /**
     * When true, showBottom shows the full controls and hides the thin progress strip; when false
     * it does the reverse. updateStartImage sets it to true on every call.
     */
    private boolean isShowBottom = false;
    private LinearLayout llBottomProgress;
    private ProgressBar bottomProgress;
    private RelativeLayout rlAbove;
    /**
     * Set by setBean; getAllDanMuData, publishComment and focusOfficialSuccess all read its data,
     * so they depend on setBean having run first.
     */
    public LiveDetailResponse response;
    public ImageView ivReturn;
    public ImageView ivDepartmentLogo;
    public TextView tvIsLike;
    public ImageView ivShare;

    /**
     * Creates no presenters; they are built only in the attribute-set constructor below.
     */
    public LivePlaybackView(Context context) {
        super(context);
    }

    /**
     * Used for XML inflation; both presenters get this view as their listener.
     */
    public LivePlaybackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        postCommentPresenter = new PostCommentPresenter(this);
        videoPlayPresenter = new VideoPlayPresenter(this);
    }


    @Override
    public void init(Context context) {
        // super.init inflates getLayoutId's layout, so the lookups below can find these ids.
        super.init(context);

        ivStart = findViewById(R.id.start);
        ImageView ivSwitchScreen = findViewById(R.id.fullscreen);
        ll_top = findViewById(R.id.layout_top);
        ivSetKeyBord = findViewById(R.id.iv_set_danmu);
        ivSetDanmu = findViewById(R.id.iv_set_keybord);
        loading = findViewById(R.id.loading);
        ivBack = findViewById(R.id.back);
        rlDanmu = findViewById(R.id.rl_danmu);
        llBottomProgress = findViewById(R.id.ll_bottom_progress);
        bottomProgress = findViewById(R.id.bottom_progress);
        rlAbove = findViewById(R.id.rl_above);
        ivReturn = findViewById(R.id.iv_return);
        ivDepartmentLogo = findViewById(R.id.iv_department_logo);
        tvIsLike = findViewById(R.id.tv_isLike);
        ivShare = findViewById(R.id.iv_share);

        // These clicks reach the onClick override below, which calls JzvdStd's handling first.
        ivStart.setOnClickListener(this);
        ivSwitchScreen.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // The fullscreen button is hidden and the danmaku area starts gone until the comment list
        // arrives or the user opens it.
        ivSwitchScreen.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        rlDanmu.setVisibility(View.GONE);

        initDanmu();
        setClickListener();
    }

    /**
     * An isFocus of 0 shows the follow prompt and 1 shows the followed state; any other value
     * leaves the label as it was. The shared videoPlayPosition is reset to -1 before the comment
     * list is requested.
     */
    public void setBean(LiveDetailResponse response) {
        this.response = response;
        rlAbove.setVisibility(View.VISIBLE);
        if (this.response.getData().getIsFocus() == 0) {
            tvIsLike.setText("+关注");
            tvIsLike.setBackgroundResource(R.drawable.shape_live_islike);
        } else if (this.response.getData().getIsFocus() == 1) {
            tvIsLike.setText("已关注");
            tvIsLike.setBackgroundResource(R.drawable.shape_unlike);
        }
        MainApplication.videoPlayPosition = -1;
        ImageLoader.loadCircleCrop(ivDepartmentLogo, this.response.getData().getHeadUrl());
        getAllDanMuData();
    }


    /**
     * Asks for page 1 of the comments on this live item (object type 11) for the current user; the
     * answer arrives in getCommentListSuccess.
     */
    private void getAllDanMuData() {

        GetAllCommentRequest request = new GetAllCommentRequest();
        request.setCurrPage(1);
        request.setObjectType(11);
        request.setPageSize(0);
        request.setSoftType(1);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        request.setObjectId(response.getData().getId());
        videoPlayPresenter.getAllComments(request);
    }

    private void setClickListener() {

        //打开键盘
        ivSetKeyBord.setOnClickListener(v -> {
            // Each tap opens the comment dialog; the first tap turns isShowDanmu to true, so
            // rlDanmu is shown.
            isShowDanmu = !isShowDanmu;
            showComment();
        });

        //隐藏底部控制条
        rlAbove.setOnClickListener(v -> {
            // Tapping the overlay swaps between the full controls and the thin progress strip.
            isShowBottom = !isShowBottom;
            showBottom();
        });

        //退出
        ivReturn.setOnClickListener(v -> {
            ((Activity) getContext()).finish();
        });
    }

    /**
     * The false branch leaves ll_top as it is; only the true branch changes it.
     */
    private void showBottom() {
        if (isShowBottom) {
            bottomContainer.setVisibility(VISIBLE);
            ivStart.setVisibility(VISIBLE);
            llBottomProgress.setVisibility(GONE);
            ll_top.setVisibility(VISIBLE);
            topContainer.setVisibility(VISIBLE);
        } else {
            bottomContainer.setVisibility(GONE);
            ivStart.setVisibility(GONE);
            llBottomProgress.setVisibility(VISIBLE);
            topContainer.setVisibility(GONE);
        }

    }

    /**
     * Scrolling right-to-left items are capped at 5 lines and kept from overlapping, as are
     * top-fixed items. Text uses a stroke style of width 3 and is scaled 1.2, scrolling runs 1.2
     * times faster, and items sit 40 apart.
     */
    private void initDanmu() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); // 滚动弹幕最大显示5行
        // 设置防弹幕重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mDanmakuView = findViewById(R.id.sv_danmaku);
        mContext = DanmakuContext.create();
        mContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);
        // A tap on an item is consumed only when the hit set has a last element. A tap on empty
        // space toggles JzvdStd's controls through onClickUiToggle.
        mDanmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
            @Override
            public boolean onDanmakuClick(IDanmakus danmakus) {
                return danmakus.last() != null;
            }

            @Override
            public boolean onDanmakuLongClick(IDanmakus danmakus) {
                return false;
            }

            @Override
            public boolean onViewClick(IDanmakuView danmakuView) {
                onClickUiToggle();
                return false;
            }
        });
        // The parser yields an empty set, so every item comes later through addDanmaku.
        mDanmakuView.prepare(new BaseDanmakuParser() {

            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        }, mContext);
        mDanmakuView.showFPS(false);
        mDanmakuView.enableDanmakuDrawingCache(true);
    }


    @Override
    public void onPrepared() {
        // The danmaku clock starts only once the video is prepared, so item times line up with
        // playback from the start.
        super.onPrepared();
        //准备完成后启动弹幕
        mDanmakuView.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the danmaku view only when the host Activity is finishing; a detach while it
        // stays alive keeps the view usable. The cast requires sv_danmaku to be a DanmakuView.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            ((DanmakuView) mDanmakuView).release();
        }
    }

    private void publishComment(String mComment) {
        PostCommentRequest request = new PostCommentRequest();
        // Stamps the comment with the danmaku view's current time, so on later replays it appears
        // at that point of the video.
        request.setAtTime(mDanmakuView.getCurrentTime());
        request.setContent(mComment);
        request.setObjectId(response.getData().getId());
        request.setObjectType(11);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        postCommentPresenter.postComment(request);
    }

    @Override
    public void changeUiToNormal() {
        // The seven arguments are top, bottom, start, loading, thumb, bottom progress and retry;
        // the override below applies only start, loading, thumb and retry.
        setAllControlsVisiblity(VISIBLE, GONE, VISIBLE, INVISIBLE,
                VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingShow() {
        setAllControlsVisiblity(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE,
                INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
        // Resumes the danmaku only if it is paused, keeping it in step with the video.
        if (mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                INVISIBLE, VISIBLE, INVISIBLE);
        if (mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The clear layout is applied first and then replaced by the playing-show layout, which
        // also refreshes the start icon and resumes the danmaku.
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                INVISIBLE, VISIBLE, INVISIBLE);
        changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPauseShow() {
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE,
                INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
        // Pauses the danmaku with the video; the check skips the call if it is already paused.
        if (!mDanmakuView.isPaused()) {
            mDanmakuView.pause();
        }
    }

    @Override
    public void changeUiToPauseClear() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                INVISIBLE, VISIBLE, INVISIBLE);
        if (!mDanmakuView.isPaused()) {
            mDanmakuView.pause();
        }
    }

    @Override
    public void changeUiToComplete() {
        setAllControlsVisiblity(GONE, VISIBLE, VISIBLE, INVISIBLE,
                VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToError() {
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE,
                INVISIBLE, INVISIBLE, VISIBLE);
        updateStartImage();
    }

    /**
     * topCon, bottomCon and bottomPro are not used; the top and bottom containers are handled by
     * showBottom through updateStartImage. The overlay and progress strip are always made visible.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        rlAbove.setVisibility(VISIBLE);
        llBottomProgress.setVisibility(VISIBLE);
        bottomProgress.setVisibility(VISIBLE);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(thumbImg);
        mRetryLayout.setVisibility(retryLayout);
    }

    @Override
    public void gotoNormalCompletion() {
        // Once super has shown the completion UI, this hides the top bar and shows the large start
        // icon.
        super.gotoNormalCompletion();
        topContainer.setVisibility(GONE);
        ivStart.setVisibility(VISIBLE);
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        if (state == STATE_PLAYING) {
            ivStart.setVisibility(GONE);
            ivStart.setImageResource(R.drawable.ic_play);

            replayTextView.setVisibility(View.GONE);
        } else if (state == STATE_ERROR) {
            ivStart.setVisibility(INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            ivStart.setVisibility(VISIBLE);
            ivStart.setImageResource(R.drawable.ic_video_list_play);
            bottomContainer.setVisibility(View.GONE);
            topContainer.setVisibility(View.GONE);
            llBottomProgress.setVisibility(View.GONE);
            isShowBottom = false;

            replayTextView.setVisibility(View.VISIBLE);
        } else if (state == STATE_NORMAL) {
            bottomContainer.setVisibility(View.GONE);
            topContainer.setVisibility(View.GONE);
            llBottomProgress.setVisibility(View.GONE);
        } else if (state == STATE_PREPARING) {
            // Stops the app's audio player before the video starts, so the two do not play
            // together.
            if (AudioPlayer.get().isPlaying()) {
                AudioPlayer.get().pausePlayer();
            }
            bottomContainer.setVisibility(View.GONE);
            ivStart.setVisibility(GONE);
        } else {
            ivStart.setImageResource(R.drawable.ic_video_list_play);
            replayTextView.setVisibility(View.GONE);
        }
        // STATE_PREPARING_PLAYING has no branch above but still gets the transparent overlay and a
        // hidden start icon here.
        if (state != STATE_PLAYING && state != STATE_PREPARING_PLAYING && state != STATE_PREPARING) {
            rlAbove.setBackgroundColor(getResources().getColor(R.color.color_B3000000));
        } else {
            ivStart.setVisibility(View.GONE);
            rlAbove.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (screen == SCREEN_FULLSCREEN) {
            ll_top.setVisibility(VISIBLE);
        } else {
            ll_top.setVisibility(View.GONE);
        }
        if (llBottomProgress.getVisibility() == VISIBLE) {
            bottomContainer.setVisibility(View.GONE);
        }
        isShowBottom = true;
        showBottom();
    }

    @Override
    public void gotoNormalScreen() {
        // Leaving fullscreen hides the danmaku and keyboard icons and the top container, and sets
        // isShowBottom to false without calling showBottom.
        super.gotoNormalScreen();
        setAllControlsVisiblity(GONE, VISIBLE, VISIBLE, INVISIBLE,
                INVISIBLE, INVISIBLE, GONE);
        ivSetDanmu.setVisibility(View.GONE);
        ivSetKeyBord.setVisibility(View.GONE);
        topContainer.setVisibility(GONE);
        isShowBottom = false;
        if (llBottomProgress.getVisibility() == VISIBLE) {
            bottomContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_playback;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Runs after super, so screen already holds the new mode. Entering fullscreen shows the
        // danmaku and keyboard icons; returning to normal hides them.
        if (id == R.id.fullscreen) {
            if (screen == SCREEN_FULLSCREEN) {
                ll_top.setVisibility(View.GONE);
                ivSetDanmu.setVisibility(View.VISIBLE);
                ivSetKeyBord.setVisibility(View.VISIBLE);
            } else if (screen == SCREEN_NORMAL) {
                ll_top.setVisibility(View.GONE);
                ivSetDanmu.setVisibility(View.GONE);
                ivSetKeyBord.setVisibility(View.GONE);
            }
        } else if (id == R.id.iv_back) {
            backPress();
            ivSetDanmu.setVisibility(View.GONE);
            ivSetKeyBord.setVisibility(View.GONE);
            setAllControlsVisiblity(GONE, VISIBLE, VISIBLE, INVISIBLE,
                    VISIBLE, INVISIBLE, INVISIBLE);
            ll_top.setVisibility(View.GONE);
        } else if (id == R.id.start) {
            // Without a usable URL it shows a toast and stops before any playback call.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                ToastUtil.show(getContext(), R.string.no_url);
                return;
            }
            // super.onClick has already switched the state at this point
            if (state == STATE_NORMAL) {
                startVideo();
            } else if (state == STATE_PLAYING) {
                mediaInterface.start();
                onStatePlaying();
            } else if (state == STATE_PAUSE) {
                mediaInterface.pause();
                onStatePause();
            } else if (state == STATE_AUTO_COMPLETE) {
                startVideo();
            } else if (state == STATE_PREPARING) {
                loading.setVisibility(VISIBLE);
            }
            // While the full bottom controls are visible the thin strip is hidden, so both never
            // show together.
            if (bottomContainer.getVisibility() == VISIBLE) {
                llBottomProgress.setVisibility(GONE);
            }

        }
    }

    /**
     * Sets rlDanmu from isShowDanmu, then builds and opens a new KeyMapDialog on every call. The
     * context must be a MutualBaseActivity for the cast to work.
     */
    private void showComment() {
        if (isShowDanmu) {
            rlDanmu.setVisibility(View.VISIBLE);
        } else {
            rlDanmu.setVisibility(View.GONE);
        }
        commentDialog = new KeyMapDialog(false,
                "", (mComment, position) -> {
            // The lambda parameter hides the field, so this.mComment is needed to store the text
            // for postCommentSuccess.
            this.mComment = mComment;
            publishComment(mComment);
            commentDialog.dismiss();
            isShowDanmu = true;
            rlDanmu.setVisibility(View.VISIBLE);
        });
        commentDialog.show(((MutualBaseActivity) getContext()).getSupportFragmentManager(), "commentDialog");
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        // Shows the loading spinner and then applies the preparing visibilities and icon rules.
        loading.setVisibility(View.VISIBLE);
        setAllControlsVisiblity(VISIBLE, VISIBLE, INVISIBLE, VISIBLE,
                VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    /**
     * Builds a scrolling item whose text is the name and message joined by the literal "<:]". A
     * null or empty name becomes the guest label. The item is placed at atTime on the danmaku
     * timeline, in white at 13dp.
     */
    private void addDanmaku(String message, long atTime, String userName) {
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // The factory may return null; in that case nothing is added.
        if (danmaku != null && mDanmakuView != null) {
            if (userName == null || "".equals(userName)) {
                userName = "游客";
            }
            danmaku.text = userName + "<:]" + message;
            danmaku.padding = 5;
            danmaku.priority = 0;
            danmaku.isLive = true;
            danmaku.setTime(atTime);
            danmaku.textSize = DimensionUtil.dp2px(13);
            danmaku.textColor = Color.WHITE;
            // The cache stuffer is reinstalled on the shared context on every call, replacing the
            // one set before. When an item is released, its text is cleared only if it is Spanned.
            mContext.setCacheStuffer(new MyDanmakuStyle(getContext()), new BaseCacheStuffer.Proxy() {
                @Override
                public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {

                }

                @Override
                public void releaseResource(BaseDanmaku danmaku) {
                    if (danmaku.text instanceof Spanned) {
                        danmaku.text = "";
                    }
                }
            });

            mDanmakuView.addDanmaku(danmaku);
        }

    }

    @Override
    public void getCommentListSuccess(AllCommentResponse response) {
        // The danmaku area is shown even if no comments come back. Null data adds nothing, and
        // comments with null content are skipped.
        rlDanmu.setVisibility(View.VISIBLE);
        if (response.getData() != null) {
            for (AllCommentResponse.DataBean.CommentsBean commentsBean : response.getData().getComments()) {
                if (commentsBean.getContent() != null) {
                    addDanmaku(commentsBean.getContent(), commentsBean.getAtTime(), commentsBean.getNickName());
                }
            }
        }
    }

    @Override
    public void postCommentSuccess(PostCommentResponse response) {
        // Times the new item 1200 ms past the current position; at 5000 ms it is set for 6200 ms.
        // The empty name makes it show with the guest label.
        addDanmaku(mComment, mDanmakuView.getCurrentTime() + 1200, "");
    }


    @Override
    public void basicFailure(String errmsg) {

    }

    @Override
    public void focusOfficialSuccess(AddPlayCountResponse response) {
        // Flips the stored flag locally: 0 becomes 1, and any other value becomes 0. The label
        // then follows the same rules as in setBean.
        this.response.getData().setIsFocus(this.response.getData().getIsFocus() == 0 ? 1 : 0);
        if (this.response.getData().getIsFocus() == 0) {
            tvIsLike.setText("+关注");
            tvIsLike.setBackgroundResource(R.drawable.shape_live_islike);
        } else if (this.response.getData().getIsFocus() == 1) {
            tvIsLike.setText("已关注");
            tvIsLike.setBackgroundResource(R.drawable.shape_unlike);
        }
    }
}
