/*
 * Extends JzvdStd to show danmaku (scrolling comments) over the video, let the user post comments,
 * and report viewing to the server. setData must supply the video id and source before playback,
 * because the comment, count and point requests read them. Entering the playing state calls
 * changeUiToPlayingShow, which requests every comment; getCommentListSuccess stores them in
 * allComments, and showDanmu rebuilds the danmaku view from them through addDanmaku.
 * updateStartImage is where each player state sets control visibility, the overlay colour and
 * whether the danmaku animation runs. The flags isShowDanmu and isShowBottom are shared by the
 * click handlers and the state callbacks.
 */
package com.soldemex.trafficsound.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.GetAllCommentRequest;
import cn.com.zenvifen.network.model.request.PostCommentRequest;
import cn.com.zenvifen.network.model.request.ServicePointRequest;
import cn.com.zenvifen.network.model.request.VideoFactCountRequest;
import cn.com.zenvifen.network.model.response.AllCommentResponse;
import cn.com.zenvifen.network.model.response.PostCommentResponse;
import cn.com.zenvifen.network.model.response.ServicePointResponse;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.soldemex.common.util.DimensionUtil;
import com.soldemex.common.util.ToastUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.services.AudioPlayer;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.common.listener.PostCommentListener;
import com.soldemex.trafficsound.ui.common.presenter.PostCommentPresenter;
import com.soldemex.trafficsound.ui.login.listener.GetServicePointListener;
import com.soldemex.trafficsound.ui.login.presenter.GetServicePointPresenter;
import com.soldemex.trafficsound.ui.video.listener.VideoPlayListener;
import com.soldemex.trafficsound.ui.video.presenter.VideoFactCountPresenter;
import com.soldemex.trafficsound.ui.video.presenter.VideoPlayPresenter;
import com.soldemex.trafficsound.widget.SwitchButton;
import com.soldemex.trafficsound.widget.dialog.KeyMapDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class MyVideoPlay extends JzvdStd implements VideoPlayListener, PostCommentListener, GetServicePointListener {
    private ImageView ivSetKeyBord;
    private LinearLayout llBottomProgress;
    public ProgressBar bottomProgress;
    public ImageView ivStart,ivDepartmentLogo;
    public TextView tvTopTitle;
    private VideoPlayPresenter videoPlayPresenter;
    private VideoFactCountPresenter videoFactCountPresenter;
    private PostCommentPresenter postCommentPresenter;
    private ProgressBar loading;
    private DanmakuContext mContext;
    private IDanmakuView mDanmakuView;
    public SwitchButton sbSetDanmu;
    /**
     * Set only by setData; each request built here sends them as they are.
     */
    private int videoId, mSource;
    private KeyMapDialog commentDialog;
    private String mComment = "";
    private GetServicePointPresenter getServicePointPresenter;
    /**
     * isShowDanmu decides whether rlDanmu is shown while playing; isShowBottom records whether a
     * tap on rlAbove last showed or hid the controls.
     */
    private boolean isShowDanmu = false, isShowBottom = false;
    /**
     * Comments from the last successful fetch, kept so a seek can refill the view from a filtered
     * subset without asking the server again.
     */
    private final List<AllCommentResponse.DataBean.CommentsBean> allComments = new ArrayList<>();
    private LinearLayout ll_top;
    private RelativeLayout rlDanmu, rlAbove;
    private  OnPlayListener onPlayListener;

    public interface OnPlayListener {
        void onPlayFinish();
    }

    public MyVideoPlay(Context context) {
        super(context);
    }

    public MyVideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Creates the presenters and finds the views before initDanmu and setClickListener use them,
     * so later callbacks can assume none of these fields is null.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        videoPlayPresenter = new VideoPlayPresenter(this);
        videoFactCountPresenter = new VideoFactCountPresenter();
        postCommentPresenter = new PostCommentPresenter(this);
        getServicePointPresenter = new GetServicePointPresenter(this);
        ivStart = findViewById(R.id.start);
        ImageView fullScreen = findViewById(R.id.fullscreen);
        ll_top = findViewById(R.id.layout_top);
        ivSetKeyBord = findViewById(R.id.iv_set_keybord);
        tvTopTitle = findViewById(R.id.tv_top_title);
        loading = findViewById(R.id.loading);
        ImageView iv_back = findViewById(R.id.back);
        rlDanmu = findViewById(R.id.rl_danmu);
        llBottomProgress = findViewById(R.id.ll_bottom_progress);
        bottomProgress = findViewById(R.id.bottom_progress);
        rlAbove = findViewById(R.id.rl_above);
        ivDepartmentLogo = findViewById(R.id.iv_department_logo);
        sbSetDanmu = findViewById(R.id.sb_set_danmu);
        ivStart.setOnClickListener(this);
        fullScreen.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        initDanmu();
        setClickListener();
    }
    //接口回调
    public void setPlayFinishListener(OnPlayListener l) {
        this.onPlayListener = l;
    }
    /**
     * Asks for one page of up to 1000 comments, so a video with more returns only the first 1000;
     * the result arrives in getCommentListSuccess.
     */
    private void getAllDanMuData() {//获取所有的弹幕信息
        GetAllCommentRequest request = new GetAllCommentRequest();
        request.setCurrPage(1);
        request.setObjectType(9);
        request.setPageSize(1000);
        request.setSoftType(1);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        request.setObjectId(videoId);
        videoPlayPresenter.getAllComments(request);
    }

    public void setData(int videoId, int source) {
        this.videoId = videoId;
        mSource = source;
    }

    /**
     * Keeps the flag, the switch and the danmaku layer in step, so later calls to updateStartImage
     * honour the same choice.
     */
    public void setDanMu(boolean checked) {
        isShowDanmu = checked;
        sbSetDanmu.setChecked(checked);
        rlDanmu.setVisibility(isShowDanmu ? VISIBLE : GONE);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        super.onVideoSizeChanged(width, height);
        // Zero or negative sizes leave the previous value. Because the field is static, the choice
        // applies to every Jzvd player.
        if (width > 0 && height > 0) {
            // A video taller than it is wide selects 1, otherwise 0; these equal Android's
            // portrait and landscape orientation constants.
            if (height > width) {
                Jzvd.FULLSCREEN_ORIENTATION = 1;
            } else {
                Jzvd.FULLSCREEN_ORIENTATION = 0;
            }
        }
    }

    private void setClickListener() {

        ivSetKeyBord.setOnClickListener(view -> {//弹幕是否显示
            // The flag is flipped here, but the dialog's send callback sets it to true anyway once
            // a comment is sent.
            isShowDanmu = !isShowDanmu;
            showComment();
        });

        // Each tap on the overlay flips between showing the controls and showing only the thin
        // bottom progress bar; in screen 1 the danmaku switch and comment button appear and the
        // top title is hidden.
        rlAbove.setOnClickListener(view -> {
            isShowBottom = !isShowBottom;
            if (isShowBottom) {//true 显示
                bottomContainer.setVisibility(View.VISIBLE);

                ivStart.setVisibility(View.VISIBLE);
                llBottomProgress.setVisibility(View.GONE);
                tvTopTitle.setVisibility(View.VISIBLE);
                if (screen == 1) {
                    sbSetDanmu.setVisibility(View.VISIBLE);
                    ivSetKeyBord.setVisibility(View.VISIBLE);

                    topContainer.setVisibility(View.VISIBLE);
                    tvTopTitle.setVisibility(View.GONE);
                } else {
                    sbSetDanmu.setVisibility(View.GONE);
                    ivSetKeyBord.setVisibility(View.GONE);
                    topContainer.setVisibility(View.GONE);
                    tvTopTitle.setVisibility(View.VISIBLE);
                }
            } else {
                bottomContainer.setVisibility(View.GONE);
                ivStart.setVisibility(View.GONE);
                llBottomProgress.setVisibility(View.VISIBLE);
                topContainer.setVisibility(View.GONE);
                tvTopTitle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Must run before any danmaku is added, since addDanmaku reads mContext and mDanmakuView.
     */
    private void initDanmu() {
        // 最大显示5行
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Caps right-to-left scrolling comments at 5 rows.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5);

        // 防止弹幕重叠
        HashMap<Integer, Boolean> overLap = new HashMap<Integer, Boolean>();
        overLap.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overLap.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mDanmakuView = findViewById(R.id.sv_danmaku);
        mContext = DanmakuContext.create();
        mContext.setDanmakuStyle(2, 3)//样式
                .setDuplicateMergingEnabled(false)//不允许重复合并
                .setScrollSpeedFactor(1.2f)//移动速度
                .setScaleTextSize(1.2f)//文字缩放
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overLap)
                .setDanmakuMargin(40);//弹幕间距

        // The parser returns an empty list, so the view starts with no comments and gets each one
        // through addDanmaku.
        mDanmakuView.prepare(new BaseDanmakuParser() {
            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        }, mContext);
        mDanmakuView.enableDanmakuDrawingCache(true);
    }

    /**
     * Uses the danmaku clock as the timestamp, so the comment is stored at the position where it
     * was written.
     */
    private void publishComment() {//发布评论
        PostCommentRequest request = new PostCommentRequest();
        request.setAtTime(mDanmakuView.getCurrentTime());
        request.setContent(mComment);
        request.setObjectId(videoId);
        request.setObjectType(9);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        postCommentPresenter.postComment(request);
    }

    @Override
    public void changeUiToNormal() {//初始状态
        ivStart.setImageResource(R.drawable.ic_video_list_play);
        setAllControlsVisiblity(VISIBLE, GONE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingShow() {//准备播放状态
        setAllControlsVisiblity(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
        // Runs on each entry into this state, so every resume triggers a new comment fetch that
        // replaces what is shown.
        getAllDanMuData();
        if (mDanmakuView.isPaused()) {//恢复弹幕动画
            mDanmakuView.resume();
        }


    }

    @Override
    public void changeUiToPlayingClear() {//播放状态
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
        // Calling changeUiToPlayingShow here also fetches comments, and setVideoFact then sends
        // the view-count and point requests; all three repeat each time this callback runs.
        changeUiToPlayingShow();
        setVideoFact();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // Progress is a percentage of the duration. For example, progress 40 of a 300000 ms video
        // gives 120000, and only comments at 120000 ms or later are shown again.
        long current = seekBar.getProgress() * getDuration() / 100;
        List<AllCommentResponse.DataBean.CommentsBean> mCurrent = new ArrayList<>();
        for (AllCommentResponse.DataBean.CommentsBean comment : allComments) {
            if (comment.getAtTime() >= current) {
                mCurrent.add(comment);
            }
        }
        showDanmu(mCurrent);
    }

    /**
     * Sends two independent requests: the view count, whose result is not handled here, and a
     * point request answered in getServicePointSuccess.
     */
    private void setVideoFact() {
        VideoFactCountRequest request = new VideoFactCountRequest();
        request.setId(videoId);
        request.setSource(mSource);
        videoFactCountPresenter.videoFactCount(request);

        ServicePointRequest servicePointRequest = new ServicePointRequest();
        servicePointRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        servicePointRequest.setType(10);
        getServicePointPresenter.servicePoint(servicePointRequest);
    }

    @Override
    public void changeUiToPauseShow() {//暂停状态显示所以组建，只有切换状态才改变UI控件的显示与否
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToPauseClear() {//暂停时隐藏所有视图
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
        // Guarded so that pause is only called on a running animation.
        if (!mDanmakuView.isPaused()) {//暂停弹幕动画
            mDanmakuView.pause();
        }
    }

    @Override
    public void changeUiToComplete() {//播放完成视频
        setAllControlsVisiblity(GONE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToError() {//播放错误
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
        updateStartImage();
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBto, int loadingPro, int posterImg, int bottomPro, int retryLay) {
        llBottomProgress.setVisibility(VISIBLE);
        bottomProgress.setVisibility(VISIBLE);
        startButton.setVisibility(startBto);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(posterImg);
        mRetryLayout.setVisibility(retryLay);
    }

    @Override
    public void gotoNormalCompletion() {
        super.gotoNormalCompletion();
        topContainer.setVisibility(GONE);
        ivStart.setVisibility(VISIBLE);
        // The listener is optional; with none set, completion only updates the views.
        if (onPlayListener != null) {
            onPlayListener.onPlayFinish();
        }
    }

    @Override
    public void onCompletion() {
        // This also notifies the listener.
        super.onCompletion();
        if (onPlayListener != null) {
            onPlayListener.onPlayFinish();
        }
    }

    // 根据播放状态设置显示行为
    @Override
    public void updateStartImage() {
        // Called from most UI-state changes here, so it runs after the parent has set its own
        // views and overrides them for the current state.
        super.updateStartImage();
        if (state == STATE_PLAYING) {
            ivStart.setVisibility(View.GONE);
            ivStart.setImageResource(R.drawable.ic_play);
            replayTextView.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            llBottomProgress.setVisibility(View.VISIBLE);
            rlDanmu.setVisibility(isShowDanmu ? VISIBLE : GONE);
        } else if (state == STATE_ERROR) {
            ivStart.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            ivStart.setVisibility(View.VISIBLE);
            ivStart.setImageResource(R.drawable.ic_video_list_play);
            bottomContainer.setVisibility(View.GONE);
            topContainer.setVisibility(View.GONE);
            llBottomProgress.setVisibility(View.GONE);
            // Reset so the next tap on rlAbove shows the controls again.
            isShowBottom = false;
            replayTextView.setVisibility(View.VISIBLE);
            rlDanmu.setVisibility(GONE);
        } else if (state == STATE_NORMAL) {
            bottomContainer.setVisibility(View.GONE);
            topContainer.setVisibility(View.GONE);
            llBottomProgress.setVisibility(View.GONE);
            ivStart.setImageResource(R.drawable.ic_video_list_play);
        } else if (state == STATE_PREPARING) {
            bottomContainer.setVisibility(View.GONE);
            AudioPlayer.get().isPausing();
            ivStart.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
        } else if (state == STATE_PREPARING_PLAYING) {
            loading.setVisibility(View.GONE);
            ivStart.setImageResource(R.drawable.ic_play);
            llBottomProgress.setVisibility(View.VISIBLE);
        } else if (state == STATE_PAUSE) {
            ivStart.setImageResource(R.drawable.ic_video_list_play);
            replayTextView.setVisibility(View.GONE);
            rlDanmu.setVisibility(GONE);
        }

        // Transparent overlay while playing or preparing, and a dimmed overlay otherwise.
        if (state == STATE_PLAYING || state == STATE_PREPARING_PLAYING || state == STATE_PREPARING) {
            rlAbove.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            rlAbove.setBackgroundColor(getResources().getColor(R.color.color_B3000000));
        }

        // Only the playing state runs the danmaku animation; every other state pauses it.
        if (state != STATE_PLAYING) {
            mDanmakuView.pause();//暂停弹幕
        } else {
            mDanmakuView.start();//继续弹幕
        }
        if (screen == 1) {
            ll_top.setVisibility(VISIBLE);
            tvTopTitle.setVisibility(View.GONE);
        } else {
            ll_top.setVisibility(View.GONE);
        }
        // The thin progress bar and the full bottom bar never show together; whenever the thin bar
        // is visible, the full bar is hidden.
        if (llBottomProgress.getVisibility() == VISIBLE) {
            bottomContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
        // The parent then sets top and bottom visibility through setAllControlsVisiblity, which
        // ignores those two arguments, so they are hidden explicitly below.
        setAllControlsVisiblity(GONE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, GONE);
        updateStartImage();
        sbSetDanmu.setVisibility(GONE);
        ivSetKeyBord.setVisibility(GONE);
        topContainer.setVisibility(GONE);
        isShowBottom = false;
        if (llBottomProgress.getVisibility() == VISIBLE) {
            bottomContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The parent handles the tap first; the branches below read the state and screen that
        // result from it.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.start) {
            // jzDataSource is checked for null before its URLs are read. With no usable URL, a
            // toast is shown and no state-specific handling runs.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                ToastUtil.show(getContext(), R.string.no_url);
                return;
            }
            if (state == STATE_NORMAL) {
                startVideo();
            } else if (state == STATE_PLAYING) {
                // super.onClick has already resumed playback from the paused state.
            } else if (state == STATE_PAUSE) {
                mediaInterface.pause();
                onStatePause();
            } else if (state == STATE_AUTO_COMPLETE) {
                startVideo();
            } else if (state == STATE_PREPARING) {
                // While preparing, a tap only shows the loading spinner.
                loading.setVisibility(VISIBLE);
            } else if (state == STATE_PREPARING_PLAYING) {
                mediaInterface.pause();
                onStatePause();
            }
            if (bottomContainer.getVisibility() == VISIBLE) {
                llBottomProgress.setVisibility(View.GONE);
            }
        } else if (i == R.id.fullscreen) {
            // In screen 1 the custom top bar and title are hidden and the danmaku switch and
            // comment button are shown; in screen 0 the title is shown instead.
            if (screen == 1) {
                ll_top.setVisibility(View.GONE);
                tvTopTitle.setVisibility(View.GONE);
                sbSetDanmu.setVisibility(VISIBLE);
                ivSetKeyBord.setVisibility(VISIBLE);
            } else if (screen == 0) {
                ll_top.setVisibility(View.GONE);
                sbSetDanmu.setVisibility(GONE);
                ivSetKeyBord.setVisibility(GONE);
                tvTopTitle.setVisibility(View.VISIBLE);
            }

        } else if (i == R.id.iv_back) {
            // After the back press, the view returns to the non-fullscreen layout: danmaku
            // controls hidden and the title shown.
            backPress();
            sbSetDanmu.setVisibility(GONE);
            ivSetKeyBord.setVisibility(GONE);
            setAllControlsVisiblity(GONE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            ll_top.setVisibility(GONE);
            tvTopTitle.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds a new dialog on each call. The host context must be a MutualBaseActivity, or the cast
     * fails.
     */
    public void showComment() {
        // On send, the text is posted to the server and shown at once as a local danmaku at the
        // current danmaku time, so the user sees it without waiting for a new fetch.
        commentDialog = new KeyMapDialog(false, "", (str, index) -> {
            mComment = str;
            publishComment();
            addDanmaku(str, mDanmakuView.getCurrentTime());
            commentDialog.dismiss();
            isShowDanmu = true;
            rlDanmu.setVisibility(VISIBLE);
        });
        commentDialog.show(((MutualBaseActivity) getContext()).getSupportFragmentManager(), "commentDialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_video_play;
    }


    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        loading.setVisibility(VISIBLE);
        setAllControlsVisiblity(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    /**
     * 添加弹幕
     */
    private void addDanmaku(String content, long currentTime) {
        // Returns without adding anything if the factory gives no danmaku or the view is missing.
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        // MyDanmakuStyle.drawText splits on this marker to find the text to draw.
        danmaku.text = "<:]" + content + " <:]"; //特殊样式需要用到这个标识来进行更改
        danmaku.padding = 5;
        // A live danmaku with priority 10 is passed to the library so it is shown even when the
        // view is crowded.
        danmaku.priority = 10;
        danmaku.isLive = true;
        danmaku.setTime(currentTime);
        danmaku.textSize = DimensionUtil.dp2px(13);
        danmaku.textColor = Color.WHITE;

        // The style and proxy are set again on every call, so each comment replaces the previous
        // stuffer with a new instance.
        mContext.setCacheStuffer(new MyDanmakuStyle(getContext()), new BaseCacheStuffer.Proxy() {
            @Override
            public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
            }

            @Override
            public void releaseResource(BaseDanmaku danmaku) {
                // Styled text is cleared when the cache releases the danmaku, so it does not keep
                // holding its spans.
                if (danmaku.text instanceof Spanned) {
                    danmaku.text = "";
                }
            }
        });

        mDanmakuView.addDanmaku(danmaku);
    }


    @Override
    public void getCommentListSuccess(AllCommentResponse commentResponse) {
        // Cleared first so a repeated fetch replaces the list instead of adding to it; getData()
        // itself is assumed non-null.
        allComments.clear();
        if (commentResponse.getData().getComments() != null && commentResponse.getData().getComments().size() > 0) {
            allComments.addAll(commentResponse.getData().getComments());
        }
        // With no comments, this still empties the view and restarts the animation.
        showDanmu(allComments);
    }

    /**
     * Clears every danmaku currently on screen before adding the given ones, so the view shows
     * exactly this list.
     */
    private void showDanmu(List<AllCommentResponse.DataBean.CommentsBean> allComments) {
        mDanmakuView.removeAllDanmakus(true);
        for (AllCommentResponse.DataBean.CommentsBean comment : allComments) {
            addDanmaku(comment.getContent(), comment.getAtTime());
        }
        mDanmakuView.start();
    }

    @Override
    public void postCommentSuccess(PostCommentResponse response) {
        // A toast appears only when the post earned points; a score of 0 shows nothing.
        if (response.getData().getScore().getScore() != 0)
            ToastSameIosUtil.show(getContext(), "积分+" + response.getData().getScore().getScore(), true);

    }

    @Override
    public void getServicePointSuccess(ServicePointResponse servicePointResponse) {
        // Data and score are checked for null before reading, and a score of 0 shows no toast.
        if (servicePointResponse.getData() != null && servicePointResponse.getData().getScore() != null)
            if (servicePointResponse.getData().getScore().getScore() != 0)
                ToastSameIosUtil.show(getContext(), "积分+" + servicePointResponse.getData().getScore().getScore(), true);
    }

    @Override
    public void basicFailure(String errorUrl) {
    }
}
