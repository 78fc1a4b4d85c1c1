/*
 * Shows one live room and swaps it in place when a new room id arrives. The intent's id (or url),
 * mode and VIP flag drive loadData, which in FM audio IM mode first fetches a room list, then
 * loadDetailData, SetLiveMoreLinesView and setLinesViews; the last stores the detail in
 * mNewsLiveItems and has initLayout bind the controls of one of three layouts chosen by
 * verticalLayout ("2", "3" or anything else). setPlayFragment then adds the matching player
 * fragment, and later handlers branch on whichever fragment field is non-null. On stop a playing
 * live player can move into AppPlayerManager's floating window, which onResume takes back.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Rational;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BasePlayerFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.BroadcastTimelineBean;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.im_vertical_video.IMLongRecordTextView;
import com.fenmevik.chinabluenews.newslive.VipWarnDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.activity.right_slide.LivingRightSlideUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.FmAudioImLiveTopAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.NewsLiveDetailContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsLiveListItems;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;
import com.fenmevik.chinabluenews.oldstruct.presenter.CountDownPresenter;
import com.fenmevik.chinabluenews.oldstruct.view.BlueVideoFragment;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.oldstruct.view.NewsLiveFragment;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.scrollnews.MarqueeTextView;
import com.fenmevik.chinabluenews.service.PlayServiceManager;
import com.fenmevik.chinabluenews.ui.IosLoadingLayout;
import com.fenmevik.chinabluenews.ui.ShareCountView;
import com.fenmevik.chinabluenews.ui.ksglike.AnimationLayout;
import com.fenmevik.chinabluenews.ui.ksglike.KsgLikeView;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.DoGoodTypeUtils;
import com.fenmevik.chinabluenews.utils.DoGoodUtils;
import com.fenmevik.chinabluenews.utils.GetCommentCountUtil;
import com.fenmevik.chinabluenews.utils.HeartUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.datahandler.CommentReportParam;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.chinabluenews.utils.statusbar.StatusBarUtil;
import com.fenmevik.chinabluenews.vertical_video.IMVerVideoFragment;
import com.fenmevik.chinabluenews.vertical_video.IMVerticalCountDownPresenter;
import com.fenmevik.chinabluenews.vertical_video.VImageLiveDialogFragment;
import com.fenmevik.chinabluenews.vertical_video.VerVideoFragment;
import com.fenmevik.chinabluenews.vertical_video.VerticalCountDownPresenter;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

import skin.support.widget.SkinCompatImageView;

import top.onecity.lxh.baselibrary.utils.AppUtil;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * Of the contract View callbacks, only SetLiveMoreLinesView, showNoNetwork, showNoData and
 * PostCommentView do any work here. The player fragments reach the activity through
 * BackHandleInterface, whose onSelectedFragment has an empty body.
 */
public class LiveRoomLiveDetailActivity extends BaseActivity implements NewsLiveDetailContract.View, BasePlayerFragment.BackHandleInterface {
    /**
     * These ButterKnife fields are bound only in the standard-layout branch of initLayout. For
     * layouts "2" and "3", initLayout reassigns showComment, doLike, likeCountTextView,
     * likeContainerView, doCollect and ksgLikeView to the "_v" views by hand instead.
     */
    @BindView(R.id.show_comment)
    TextView showComment;
    @BindView(R.id.do_like)
    ImageView doLike;
    @BindView(R.id.show_like_count)
    TextView likeCountTextView;
    @BindView(R.id.do_like_containerId)
    View likeContainerView;
    @BindView(R.id.do_collect)
    ImageView doCollect;
    /**
     * setPlayFragment adds each player fragment into the container with this id, referring to it
     * by id rather than through this field.
     */
    @BindView(R.id.news_live_lay)
    FrameLayout newsLiveLay;


    /**
     * After setPlayFragment, the field for the layout in use holds the live fragment. Comment
     * sending, sharing, onStop hand-off and picture-in-picture each pick their path by checking
     * which of these three fields is non-null.
     */
    private NewsLiveFragment play_fragment;
    private VerVideoFragment mVerVideoFragment;
    private IMVerVideoFragment mIMVerVideoFragment;
    private EditCommentDialog mEditCommentDialog;
    /**
     * initTopViewForVerLive shows exactly one of these two top bars: the FM audio bar in FM IM
     * mode, or the normal vertical bar in any other mode.
     */
    View fmAudioLiveTopView;
    View normalVerLiveTopView;


    /**
     * Room id used for every request. It comes from the "id" extra, or from "url" when "id" is
     * empty. In FM mode it can also be taken from the first item of mTopList or from a tapped item
     * in the top list.
     */
    private String mPubId;
    /**
     * Assigned only in setLinesViews, after the data and detail objects have been checked for
     * null. initLayout, startAutoLike, setPlayFragment and the share and comment paths read it
     * without further checks, so they must only run after a successful load.
     */
    private LiveMoreLinesItem mNewsLiveItems;
    @BindView(R.id.loading_layout)
    com.fenmevik.chinabluenews.ui.IosLoadingLayout mLoadingLayout;
    /**
     * Created lazily in minimize. updatePictureInPictureActions reads it, so that method only
     * works once minimize has reached the point where the builder exists.
     */
    PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    /**
     * Set from onPictureInPictureModeChanged. While it is true, onResume returns early and onStop
     * releases the standard player instead of handing it to the floating window.
     */
    private boolean mInPictureInPictureMode;


    private DoCollectUtil mDoCollectUtils;

    /**
     * The broadcast action and extra that the picture-in-picture RemoteAction sends back to
     * mReceiver. The control type picks play or pause, and the request code keeps the two
     * PendingIntents apart.
     */
    private static final String ACTION_MEDIA_CONTROL = "media_control";
    private static final String EXTRA_CONTROL_TYPE = "control_type";
    private static final int CONTROL_TYPE_PLAY = 1;
    private static final int CONTROL_TYPE_PAUSE = 2;
    private static final int REQUEST_PLAY = 1;
    private static final int REQUEST_PAUSE = 2;
    /**
     * Registered when picture-in-picture starts and unregistered when it ends. It is null at all
     * other times.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Created in initLayout from the doLike and likeCountTextView views of the chosen layout. The
     * 10-second updateList refresh does nothing until this exists.
     */
    DoGoodUtils mDoGoodUtils;
    /**
     * Raw "mode" extra. isFmAudioImLive compares it with the FM IM audio mode constant, and the FM
     * top-list click sets it to that constant.
     */
    String mMode;
    RecyclerView fmAudioLiveTopRecyclerView;
    FmAudioImLiveTopAdapter fmAudioImLiveTopAdapter;

    @BindView(R.id.ksglikeviewId)
    KsgLikeView ksgLikeView;

    /**
     * Created in initLayout only when praising is allowed. The animation-finish listener posts
     * runnable through it, and onDestroy removes that runnable.
     */
    private Handler handler;
    /**
     * True once a room has loaded or the activity resumes outside picture-in-picture, and false
     * after onStop. When picture-in-picture ends, a stopped player together with isFront false
     * cancels the heartbeat.
     */
    private boolean isFront = false;
    /**
     * Gates the auto-like loop. onPause sets it, so startAutoLike and the finish listener stop
     * adding likes until onResume clears it.
     */
    boolean isOnPause;
    /**
     * False after the first onResume. The VIP logout check, the VIP reload and the delayed
     * startAutoLike in onResume all skip the first resume, because onCreate and initLayout already
     * cover that case.
     */
    private boolean isFirst = true;
    /**
     * 标记当前是否经由onNewIntent重新加载
     */
    private boolean fromNewIntent = false;


    /**
     * Drives the periodic like refresh through updateList, with REFRESH_TIME between runs.
     */
    private Handler autoFreshHandler = new Handler();

    /**
     * Posted 3 seconds after all like animations finish. It adds a like only when no heart is
     * still on screen, so automatic likes never stack on top of running ones.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            if (ksgLikeView != null && ksgLikeView.getChildCount() == 0) {
                startAutoLike();
            }

        }
    };

    /**
     * One step of the auto-like loop. addFavor animates a heart, the animation-finish listener set
     * in initLayout posts runnable 3 s later, and runnable calls this method again. The result is
     * roughly one heart every 3 s plus the animation time while the view is visible and the page
     * is not paused. This method needs mNewsLiveItems, and it only runs for the LIVEROOM_DETAIL
     * praise type.
     */
    public void startAutoLike() {
        if (DoGoodTypeUtils.DoGoodType.LIVEROOM_DETAIL.getType() != mNewsLiveItems.getData().getLiveNewsDetail().getPraiseType().getType()) {
            return;
        }
        if (ksgLikeView != null&&!isOnPause) {

            if (!isDestroyed() && ksgLikeView.getVisibility() == View.VISIBLE) {
                ksgLikeView.addFavor();
            }
        }
    }


    /**
     * 是否是fm音频IM直播模式
     */
    private boolean isFmAudioImLive() {
        // TextUtils.equals also returns false for a null mode, so an intent without "mode" counts
        // as not FM.
        return TextUtils.equals(mMode, OverallConfig.getInstance().BGF_FM_IM_AUDIO_LIVE_MODE);
    }


    String mUrl;
    /**
     * Only the value "1" marks a VIP room. That value turns on the login checks in loadData,
     * setLinesViews and onResume, and is passed to the detail request.
     */
    String isVip;
    /**
     * Index into the room's moreLinesList that is handed to the player fragment. setLinesViews can
     * override it so that playback continues on the line the floating window was playing.
     */
    private int mSelectLine = 0;

    /**
     * Reuses this activity for another room. The intent extras are read again, any player fragment
     * is released and removed, and only loadData runs, not initView, so the comment dialog and the
     * like refresh timer carry over.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        fromNewIntent = true;
        // Without setIntent, later getIntent calls, such as the one in onResume that feeds
        // onNewIntent, would still return the old intent.
        setIntent(intent);

        // Re-applies AutoSize density scaling against a 375 design width. It scales by width when
        // the screen is taller than it is wide.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 375, AutoSizeConfig.getInstance().getScreenWidth() <
                AutoSizeConfig.getInstance().getScreenHeight());
        mUrl = intent.getStringExtra("url");
        //不排除通过url这个字段传pubId的
        String newPubId = intent.getStringExtra("id");
        mMode = intent.getStringExtra("mode");
        isVip = intent.getStringExtra("is_vip");
        if (!TextUtils.equals(mPubId, newPubId)) {
            mSelectLine = intent.getIntExtra("select", 0);
        }
        mPubId = newPubId;
        if (StringUtil.isEmpty(mPubId)) {
            mPubId = mUrl;
        }
        // Each existing player fragment is released before it is removed, so the new room starts
        // with no player still holding a stream.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (play_fragment != null && play_fragment.getPlayer() != null) {
            play_fragment.getPlayer().releasePlayer();
            transaction.detach(play_fragment);
            transaction.remove(play_fragment);
            transaction.commitAllowingStateLoss();
            play_fragment = null;
        }
        if (mVerVideoFragment != null) {
            if (mVerVideoFragment.getPlayer() != null) {
                mVerVideoFragment.getPlayer().releasePlayer();
            }
            transaction.detach(mVerVideoFragment);
            transaction.remove(mVerVideoFragment);
            transaction.commitAllowingStateLoss();
            mVerVideoFragment = null;
        }
        if (mIMVerVideoFragment != null) {
            if (mIMVerVideoFragment.getPlayer() != null) {
                mIMVerVideoFragment.getPlayer().releasePlayer();
            }
            transaction.detach(mIMVerVideoFragment);
            transaction.remove(mIMVerVideoFragment);
            transaction.commitAllowingStateLoss();
            mIMVerVideoFragment = null;
        }
        // The loading view is shown again while the new room loads. The more-living entry is
        // hidden so the previous room's entry does not remain; setLinesViews sets it up again for
        // a room whose status is "1".
        mLoadingLayout = findViewById(R.id.loading_layout);
        mLoadingLayout.showOnlyLoading();
        findViewById(R.id.show_more_living).setVisibility(View.GONE);
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_news_detail);
        // Lets ARouter fill any @Autowired fields before the extras are read by hand below.
        ARouter.getInstance().inject(this);
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        mPubId = intent.getStringExtra("id");
        mMode = intent.getStringExtra("mode");
        isVip = intent.getStringExtra("is_vip");
        // Falls back to the "url" extra when no "id" is given. An empty mPubId still reaches
        // loadData, where FM mode can fill it from the room list.
        if (StringUtil.isEmpty(mPubId)) {
            mPubId = mUrl;
        }
        mSelectLine = intent.getIntExtra("select", 0);

        mLoadingLayout = findViewById(R.id.loading_layout);
        mLoadingLayout.showLoading();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (play_fragment != null) {
            if (play_fragment.getPlayer() != null) {
                play_fragment.getPlayer().releasePlayer();
            }
            transaction.detach(play_fragment);
            transaction.remove(play_fragment);
            transaction.commitAllowingStateLoss();
            play_fragment = null;
        }
        if (mVerVideoFragment != null) {
            if (mVerVideoFragment.getPlayer() != null) {
                mVerVideoFragment.getPlayer().releasePlayer();
            }
            transaction.detach(mVerVideoFragment);
            transaction.remove(mVerVideoFragment);
            transaction.commitAllowingStateLoss();
            mVerVideoFragment = null;
        }
        if (mIMVerVideoFragment != null) {
            if (mIMVerVideoFragment.getPlayer() != null) {
                mIMVerVideoFragment.getPlayer().releasePlayer();
            }
            transaction.detach(mIMVerVideoFragment);
            transaction.remove(mIMVerVideoFragment);
            transaction.commitAllowingStateLoss();
            mIMVerVideoFragment = null;
        }
        // initView starts the like refresh timer, loads data and builds the comment dialog.
        // Everything that depends on layout waits for the load callbacks.
        initView();
        // This observer is tied to the activity's lifecycle. It pauses only the standard player,
        // and it does nothing while play_fragment or its player is null.
        LiveEventBus.get("PUSH_ACTIONS_WHEN_LIVEROOM", Object.class).observe(this, action -> {
            if (play_fragment != null && play_fragment.getPlayer() != null) {
                play_fragment.getPlayer().onPause();
            }
        });
    }


    /**
     * Runs from setLinesViews once mNewsLiveItems is set. verticalLayout "2" selects the vertical
     * layout, "3" the IM vertical layout with voice input, and any other value the standard
     * layout. Each branch shows one comment bar and hides the others, then points the like/collect
     * fields at that layout's views. The like and auto-like setup below depends on those fields.
     */
    private void initLayout() {
        if ("2".equals(mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout())) {
            View commentView = findViewById(R.id.ll_comment_root);
            if (commentView != null) {
                commentView.setVisibility(View.GONE);
            }


            if (findViewById(R.id.live_news_detail_content_title_v_root) != null) {
                findViewById(R.id.live_news_detail_content_title_v_root).setVisibility(View.VISIBLE);
            }


            View commentViewForVer = findViewById(R.id.ll_comment_root_v);
            if (commentViewForVer != null) {
                commentViewForVer.setVisibility(View.VISIBLE);
            }

            View imCommentViewForVer = findViewById(R.id.ll_comment_root_im);
            if (imCommentViewForVer != null) {
                imCommentViewForVer.setVisibility(View.GONE);
            }

            // The vertical layouts get a black navigation bar and a translucent status bar with
            // fitsSystemWindows off, so the player can extend under the status bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(getResources().getColor(com.rich.oauth.R.color.black));

            StatusBarUtil.setRootViewFitsSystemWindows(this, false);

            StatusBarUtil.setTranslucentStatus(this);

            FinalStatusBarUtil.setDarkMode(this);

            // Making a ViewStub visible inflates it and takes the stub out of the hierarchy. A
            // later call finds no stub, which is why each lookup is null-checked.
            ViewStub ssssss = ((ViewStub) findViewById(R.id.comments_layout_v));
            if (null != ssssss) {
                ssssss.setVisibility(View.VISIBLE);
                Utils.setGrayModel(ssssss);
            }


            ViewStub imViewStub = ((ViewStub) findViewById(R.id.comments_layout_im));

            if (null != imViewStub) {
                imViewStub.setVisibility(View.GONE);
                Utils.setGrayModel(imViewStub);
            }
            ViewStub vtitleStuv = findViewById(R.id.v_title_info);
            if (vtitleStuv != null)
                vtitleStuv.setVisibility(View.VISIBLE);


            // This reads mVerVideoFragment, which setPlayFragment only creates after initLayout
            // returns, so the button only works once the fragment exists. The dialog gets the
            // broadcast id and the current stream id.
            findViewById(R.id.show_live).setOnClickListener(v -> {
                VImageLiveDialogFragment dialogFragment = (VImageLiveDialogFragment) ARouter.getInstance()
                        .build("/news/interactive_image_live_fragment")
                        .withString("url", mNewsLiveItems.getData().getLiveNewsDetail().getBroadcastId())
                        .withString("id", mVerVideoFragment.getCurStreamId())
                        .withBoolean("is_boolead", false)
                        .navigation();
                dialogFragment.show(getSupportFragmentManager(), "IMAGE_LIVE_DIALOG");
            });

            findViewById(R.id.go_edit_comment_v).setOnClickListener(v -> {
                if (mNewsLiveItems != null) {
                    showEditComment();
                }
            });


            // The "_v" views replace the ButterKnife fields before DoGoodUtils is created below,
            // because DoGoodUtils keeps the view instances it is given. Tapping the count forwards
            // to the like button.
            likeCountTextView = findViewById(R.id.show_like_count_v);
            findViewById(R.id.show_like_count_v).setOnClickListener(v -> {
                doLike.performClick();
            });

            doLike = findViewById(R.id.do_like_v);

            doCollect = findViewById(R.id.do_collect_v);
            showComment = findViewById(R.id.show_comment_v);
            ksgLikeView = findViewById(R.id.ksglikeviewId_v);
            likeContainerView = findViewById(R.id.do_like_containerId_v);

            // doBack may start MainActivity before this page finishes.
            findViewById(R.id.do_close).setOnClickListener(v -> {
                doBack();
                finish();
            });

            findViewById(R.id.do_share).setOnClickListener(v -> {
                if (mNewsLiveItems != null) {
                    showShare(mNewsLiveItems.getData().getLiveNewsDetail().canShare());
                }
            });


            // The top bar depends on the mode, so it is set up after the vertical views are in
            // place.
            initTopViewForVerLive();


        } else if ("3".equals(mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout())) {
            View commentView = findViewById(R.id.ll_comment_root);
            if (commentView != null) {
                commentView.setVisibility(View.GONE);
            }


            if (findViewById(R.id.live_news_detail_content_title_v_root) != null) {
                findViewById(R.id.live_news_detail_content_title_v_root).setVisibility(View.VISIBLE);
            }


            View imCommentViewForVer = findViewById(R.id.ll_comment_root_im);
            if (imCommentViewForVer != null) {
                imCommentViewForVer.setVisibility(View.VISIBLE);
            }
            View commentViewForVer = findViewById(R.id.ll_comment_root_v);
            if (commentViewForVer != null) {
                commentViewForVer.setVisibility(View.GONE);
            }


            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(getResources().getColor(com.rich.oauth.R.color.black));

            StatusBarUtil.setRootViewFitsSystemWindows(this, false);

            StatusBarUtil.setTranslucentStatus(this);

            FinalStatusBarUtil.setDarkMode(this);

            ViewStub vStub = ((ViewStub) findViewById(R.id.comments_layout_v));

            if (null != vStub) {
                vStub.setVisibility(View.GONE);
                Utils.setGrayModel(vStub);

            }
            ViewStub imViewStub = ((ViewStub) findViewById(R.id.comments_layout_im));

            if (null != imViewStub) {
                imViewStub.setVisibility(View.VISIBLE);
                Utils.setGrayModel(imViewStub);
            }
            ViewStub vtitleStuv = findViewById(R.id.v_title_info);
            if (vtitleStuv != null)
                vtitleStuv.setVisibility(View.VISIBLE);


            // The stream id comes from whichever vertical fragment exists, and stays "" if neither
            // does.
            findViewById(R.id.show_live).setOnClickListener(v -> {
                String id = "";
                if (mVerVideoFragment != null) {
                    id = mVerVideoFragment.getCurStreamId();
                } else if (mIMVerVideoFragment != null) {
                    id = mIMVerVideoFragment.getCurStreamId();
                }
                VImageLiveDialogFragment dialogFragment = (VImageLiveDialogFragment) ARouter.getInstance()
                        .build("/news/interactive_image_live_fragment")
                        .withString("url", mNewsLiveItems.getData().getLiveNewsDetail().getBroadcastId())
                        .withString("id", id)
                        .withBoolean("is_boolead", false)
                        .navigation();
                // The IM player is paused when the image-live dialog reports an item, but only
                // while the fragment is attached and its player exists.
                dialogFragment.setImageLiveListListener(userFeedInfo -> {
                    if (mIMVerVideoFragment != null && mIMVerVideoFragment.isAdded() && mIMVerVideoFragment.getPlayer() != null) {
                        mIMVerVideoFragment.getPlayer().onPause();
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "IAMGELIVE_DIALOG");
            });

            TextView tipToEdit = findViewById(R.id.tip_to_edit);
            IMLongRecordTextView imLongRecordTextView = findViewById(R.id.press_to_audio);
            ImageView changeVoiceOrKeyBroad = findViewById(R.id.show_voice_keyboad);
            // The tag records the input state. "voice" means the text hint is shown; a tap moves
            // to the hold-to-record button and sets "keyboard", and the next tap goes back. Any
            // tag other than "keyboard" is treated as "voice".
            changeVoiceOrKeyBroad.setTag("voice");
            //转换语音输入或者键盘输入
            changeVoiceOrKeyBroad.setOnClickListener(v -> {
                String vTag = (String) v.getTag();
                if ("keyboard".equals(vTag)) {
                    changeVoiceOrKeyBroad.setImageResource(R.mipmap.bg_ver_live_voice);
                    v.setTag("voice");
                    findViewById(R.id.tip_to_edit).setVisibility(View.VISIBLE);
                    imLongRecordTextView.setVisibility(View.GONE);
                } else {
                    changeVoiceOrKeyBroad.setImageResource(R.mipmap.bg_ver_live_keybroad);
                    findViewById(R.id.tip_to_edit).setVisibility(View.GONE);
                    imLongRecordTextView.setVisibility(View.VISIBLE);
                    v.setTag("keyboard");
                }
            });

            FrameLayout imLongRecord = findViewById(R.id.imLongRecord);

            // The record button shows its recording overlay inside this container.
            imLongRecordTextView.setContainer(imLongRecord);
            tipToEdit.setOnClickListener(v -> {
                if (mNewsLiveItems != null) {
                    showEditComment();
                }
            });


            //录音相关处理
            imLongRecordTextView.setOnVoiceListener(new IMLongRecordTextView.OnVoiceListener() {
                @Override
                public void start() {
                    // start hides nothing itself. It shows the overlay through post, stops any
                    // comment audio playing in the IM fragment, and then mutes.
                    imLongRecord.post(() -> imLongRecord.setVisibility(View.VISIBLE));
                    if (mIMVerVideoFragment != null) {
                        mIMVerVideoFragment.stopCommentAudioPlayer();
                    }

                    //录音时静音
                    CloudPlayerMuteUtils.muteVolume((AudioManager) getSystemService(Context.AUDIO_SERVICE), null, true);

                }

                @Override
                public void cancel(boolean isTooShort) {
                    imLongRecord.setVisibility(View.GONE);
                    if (isTooShort) {
                        findViewById(R.id.tip_voice_too_short).setVisibility(View.VISIBLE);
                        imLongRecord.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.tip_voice_too_short).setVisibility(View.GONE);
                            }
                        }, 2000);
                    }
                    //取消静音
                    CloudPlayerMuteUtils.muteVolume((AudioManager) getSystemService(Context.AUDIO_SERVICE), null, false);
                }

                // The recorded file is sent only while the IM fragment is attached. Otherwise the
                // recording is dropped, but the volume is still restored.
                @Override
                public void end(String filePath, long duration) {
                    //发送录音消息
                    if (mIMVerVideoFragment != null && mIMVerVideoFragment.isAdded()) {
                        mIMVerVideoFragment.sendAudioMessage(filePath, duration);
                    }
                    //取消静音
                    CloudPlayerMuteUtils.muteVolume((AudioManager) getSystemService(Context.AUDIO_SERVICE), null, false);
                }
            });


            // Same reassignment as in layout "2", again done before DoGoodUtils captures the
            // views.
            likeCountTextView = findViewById(R.id.show_like_count_v);
            findViewById(R.id.show_like_count_v).setOnClickListener(v -> {
                doLike.performClick();
            });

            doLike = findViewById(R.id.do_like_v);

            doCollect = findViewById(R.id.do_collect_v);
            showComment = findViewById(R.id.show_comment_v);
            ksgLikeView = findViewById(R.id.ksglikeviewId_v);
            likeContainerView = findViewById(R.id.do_like_containerId_v);

            findViewById(R.id.do_close).setOnClickListener(v -> {
                doBack();
                finish();
            });

            findViewById(R.id.do_share).setOnClickListener(v -> {
                if (mNewsLiveItems != null) {
                    showShare(mNewsLiveItems.getData().getLiveNewsDetail().canShare());
                }
            });


            initTopViewForVerLive();


        } else {
            // Standard layout: the vertical and IM stubs are hidden without being inflated, and
            // the standard comment stub is inflated.
            ViewStub vStub = ((ViewStub) findViewById(R.id.comments_layout_v));
            if (null != vStub) {
                vStub.setVisibility(View.GONE);
            }
            ViewStub imVstub = ((ViewStub) findViewById(R.id.comments_layout_im));
            if (null != imVstub) {
                imVstub.setVisibility(View.GONE);
            }
            View commentView = findViewById(R.id.ll_comment_root);
            if (commentView != null) {
                commentView.setVisibility(View.VISIBLE);
            }
            ViewStub stub = ((ViewStub) findViewById(R.id.comments_layout));
            if (null != stub) {
                stub.setVisibility(View.VISIBLE);
                Utils.setGrayModel(stub);

            }

            if (findViewById(R.id.v_title_info) != null)
                findViewById(R.id.v_title_info).setVisibility(View.GONE);
            if (findViewById(R.id.live_news_detail_content_title_v_root) != null) {
                findViewById(R.id.live_news_detail_content_title_v_root).setVisibility(View.GONE);
            }
            View commentViewForVer = findViewById(R.id.ll_comment_root_v);
            if (commentViewForVer != null) {
                commentViewForVer.setVisibility(View.GONE);
            }

            View commentViewForIm = findViewById(R.id.ll_comment_root_im);
            if (commentViewForIm != null) {
                commentViewForIm.setVisibility(View.GONE);
            }
            // Binding runs only in this branch, after the standard stub has been inflated, so the
            // annotated fields and the @OnClick handler point at the standard views.
            ButterKnife.bind(this);
        }


        // Praising counts as allowed unless the detail explicitly forbids it. That choice decides
        // between the auto-like setup and hiding the like area below.
        boolean isForbiddenPraising = mNewsLiveItems != null && mNewsLiveItems.getData() != null && mNewsLiveItems.getData().getLiveNewsDetail() != null && mNewsLiveItems.getData().getLiveNewsDetail().isForbidPraising();
        // The views passed here are whichever ones the branch above assigned, so this line must
        // stay after the layout branches.
        mDoGoodUtils = new DoGoodUtils(this, doLike, likeCountTextView, mPubId, isForbiddenPraising, false);
        mDoGoodUtils.setCommentUuid(mNewsLiveItems.getData().getLiveNewsDetail().getCommentUuid());
        // Vertical layouts use the vertical praise style. The unliked icon set just below always
        // comes from getPraiseType, whatever the layout.
        if ("2".equals(mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout()) || "3".equals(mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout())) {
            mDoGoodUtils.setGoodViewType(mNewsLiveItems.getData().getLiveNewsDetail().getPraiseTypeForVer());
        } else {
            mDoGoodUtils.setGoodViewType(mNewsLiveItems.getData().getLiveNewsDetail().getPraiseType());
        }
        if (doLike instanceof SkinCompatImageView) {
            SkinCompatImageView skinCompatImageView = (SkinCompatImageView) doLike;
            skinCompatImageView.setImageResource(mNewsLiveItems.getData().getLiveNewsDetail().getPraiseType().getUnActivity());
        } else {
            doLike.setImageResource(mNewsLiveItems.getData().getLiveNewsDetail().getPraiseType().getUnActivity());
        }
        mDoGoodUtils.setLive(true);
        // When praising is allowed, the heart image is registered, the auto-like loop is wired up
        // through the finish listener and the KsgLikeCallback, and the first automatic like is
        // scheduled 3000 ms later. A user's own like adds a heart only for the LIVEROOM_DETAIL
        // praise type.
        if (!isForbiddenPraising) {
            ksgLikeView.addLikeImage(R.drawable.default_favor);
            handler = new Handler();
            ksgLikeView.setOnAllAnimationFinishListenner(new AnimationLayout.OnAllAnimationFinishListenner() {

                @Override
                public void onFinish() {
                    // A new cycle is scheduled only once no heart remains and the page is not
                    // paused. This stops a loop running while the page is in the background.
                    if (handler != null && ksgLikeView != null && ksgLikeView.getChildCount() == 0 && !isOnPause) {
                        handler.postDelayed(runnable, 3 * 1000);
                    }

                }
            });
            mDoGoodUtils.setOnKsgLikeCallback(new DoGoodUtils.KsgLikeCallback() {
                @Override
                public void callback() {
                    if (mNewsLiveItems.getData().getLiveNewsDetail().getPraiseType().getType() == DoGoodTypeUtils.DoGoodType.LIVEROOM_DETAIL.getType()) {
                        ksgLikeView.addFavor();
                    }
                }
            });
            ksgLikeView.postDelayed(() -> {
                startAutoLike();
            }, 3000);

            likeContainerView.setVisibility(View.VISIBLE);
            ksgLikeView.setVisibility(View.VISIBLE);

            // findViewById returns null when a layout has no share-margin view; the resulting
            // exception is caught and logged, so a missing spacer does not stop the setup.
            try {
                ImageView doShareMargin = findViewById(R.id.do_share_margin);
                doShareMargin.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When praising is forbidden, the like area is hidden. Vertical layouts give the
            // collect button a 20dp right margin in its place, and the standard layout shows its
            // share-margin spacer instead.
            try {
                likeContainerView.setVisibility(View.GONE);
                ksgLikeView.setVisibility(View.GONE);
                if ("2".equals(mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout()) || "3".equals(mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout())) {
                    if (doCollect.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) doCollect.getLayoutParams();
                        pa.rightMargin = DisplayUtil.dip2px(this, 20);
                        doCollect.setLayoutParams(pa);
                    }
                } else {
                    ImageView doShareMargin = findViewById(R.id.do_share_margin);
                    doShareMargin.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // This is a second lifecycle-bound observer. When the picture-in-picture event arrives, it
        // pauses the standard player if it is playing.
        LiveEventBus.get("PictureInPictureActions", Object.class).observe(this, action -> {
            if (play_fragment != null && play_fragment.getPlayer().isPlaying()) {
                play_fragment.getPlayer().onPause();
            }
        });
    }

    /**
     * Fills the FM audio top bar with a share button, the round cover, the title and a horizontal
     * list of the other FM rooms. Tapping a room in the list switches this page to that room.
     */
    private void refreshTopView(LiveMoreLinesItem.DataBean.LiveNewsDetailBean liveItems) {

        findViewById(R.id.verImAudioToDoShare).setOnClickListener(v -> {
            if (mNewsLiveItems != null && mNewsLiveItems.getData() != null && mNewsLiveItems.getData().getLiveNewsDetail() != null) {
                showShare(mNewsLiveItems.getData().getLiveNewsDetail().canShare());
            }
        });


        if (StringUtil.isNotEmpty(liveItems.getThumbnail())) {
            ImageView imageView = findViewById(R.id.fmSelectedCover);
            GlideUtil.loadCircleImage(this, liveItems.getThumbnail(), imageView);
        }

        ((TextView) findViewById(R.id.fmSelectedTitle)).setText(liveItems.getTitle());


        fmAudioLiveTopRecyclerView = findViewById(R.id.verImAudioTopRecyclerView);
        fmAudioLiveTopRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fmAudioImLiveTopAdapter = new FmAudioImLiveTopAdapter(getUnSelectedFmAudioImLiveData(liveItems.getPubId()));
        fmAudioLiveTopRecyclerView.setAdapter(fmAudioImLiveTopAdapter);
        fmAudioImLiveTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Taps less than 1000 ms apart on this list, tracked by the key
                    // "fmAudioImLiveTopAdapter", are ignored.
                    if (BtnClickUtils.isFastClick(1000, "fmAudioImLiveTopAdapter")) {
                        return;
                    }
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mBean = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) adapter.getItem(position);
                    // With the floating player active, its position is saved and the floating view
                    // is closed. The tapped room then replaces mPubId in FM mode and the whole
                    // view is rebuilt. Without it, the tapped room replaces mPubId and only its
                    // data is reloaded.
                    if (AppPlayerManager.NEED_SHOW) {
                        SuperPlayerView mTvPlayer = AppPlayerManager.getInstance().getPlayer("liveRoom");
                        if (AppPlayerManager.getInstance().getMoreLinesListBean() != null && mTvPlayer != null) {
                            long lastPlayPosition = mTvPlayer.getCurrentPosition(false);
                            AppPlayerManager.getInstance().getMoreLinesListBean().setLastPlayPosition(lastPlayPosition);
                            AppPlayerManager.getInstance().removePlayerFromFloating();
                            AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
                        }
                        mPubId = mBean.getId();
                        mMode = OverallConfig.getInstance().BGF_FM_IM_AUDIO_LIVE_MODE;
                        if (mIMVerVideoFragment != null) {
                            mIMVerVideoFragment.release();
                        }
                        mLoadingLayout.showOnlyLoading();
                        initView();
                        // After initView reloads, the push-event observer is registered again on
                        // this activity, and the floating "liveRoom" player is dropped from the
                        // manager.
                        LiveEventBus.get("PUSH_ACTIONS_WHEN_LIVEROOM", Object.class).observe(LiveRoomLiveDetailActivity.this, action -> {
                            if (play_fragment != null && play_fragment.getPlayer() != null) {
                                play_fragment.getPlayer().onPause();
                            }
                        });
                        AppPlayerManager.getInstance().removeTvPlayerFromManager("liveRoom");
                    } else {
                        // Without a floating player, only the data for the tapped room is
                        // reloaded. The current mode and the existing fragments stay until
                        // setPlayFragment replaces them.
                        mPubId = mBean.getId();
                        mLoadingLayout.showOnlyLoading();
                        loadData();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Shows the FM top bar in FM mode and the normal vertical bar otherwise. In FM mode, close
     * goes through onBackPressed, so doBack still runs. The FM bar is filled only once the detail
     * is available.
     */
    private void initTopViewForVerLive() {
        boolean fmAudioImLive = isFmAudioImLive();
        fmAudioLiveTopView = findViewById(R.id.verImAudioTopItem);
        normalVerLiveTopView = findViewById(R.id.verLiveTopItem);
        fmAudioLiveTopView.setVisibility(fmAudioImLive ? View.VISIBLE : View.GONE);
        normalVerLiveTopView.setVisibility(fmAudioImLive ? View.GONE : View.VISIBLE);


        if (fmAudioImLive) {
            findViewById(R.id.verImAudioTopClose).setOnClickListener(v -> {
                onBackPressed();
            });
            if (mNewsLiveItems != null && mNewsLiveItems.getData() != null && mNewsLiveItems.getData().getLiveNewsDetail() != null) {
                refreshTopView(mNewsLiveItems.getData().getLiveNewsDetail());
            }

        }


    }


    //过滤出未选择的FmIm直播
    private List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> getUnSelectedFmAudioImLiveData(String id) {
        // Returns mTopList without the entry whose id matches. For example, ids [a, b, c] and id b
        // give [a, c]. A null mTopList gives an empty list, and with a null id only entries whose
        // id is also null are dropped.
        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> tempList = new ArrayList<>();
        if (mTopList != null) {
            for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean :
                    mTopList) {
                if (TextUtils.equals(id, bean.getId())) {
                    continue;
                } else {
                    tempList.add(bean);
                }
            }
        }
        return tempList;

    }

    /**
     * The interval between like refreshes: 10 * 1000 ms, that is 10 seconds.
     */
    private long REFRESH_TIME = 10 * 1000L;
    /**
     * Returns without rescheduling once the activity is destroyed or while mDoGoodUtils does not
     * exist. Otherwise it reloads like data for the current mPubId and passes
     * startAutoRefreshLikeTimer as the completion callback, so the next round is scheduled from
     * there.
     */
    Runnable updateList = () -> {
        if (isDestroyed() || mDoGoodUtils == null)
            return;

        mDoGoodUtils.updatePubId(mPubId, () -> startAutoRefreshLikeTimer());
    };

    /**
     * Called from onCreate and from the FM top-list switch. initCommentDialog only builds the
     * dialog once, so later calls reuse it. A retry reloads only when the device has a network
     * connection.
     */
    private void initView() {
        startAutoRefreshLikeTimer();
        loadData();
        initCommentDialog();
        mEditCommentDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        mLoadingLayout.setEmptyImage(R.mipmap.blue_no_network);
        mLoadingLayout.setErrorImage(R.mipmap.theme_error_default);
        mLoadingLayout.setOnRetryClickListener(v -> {
            //点击无网络和加载失败重试
            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                loadData();
                mLoadingLayout.showContent();
            }
        });
    }

    /**
     * Sets up the right-hand panel of other live rooms for the current mPubId. If the service-name
     * label is visible, it is hidden after 5000 ms.
     */
    private void showMoreLive() {
        LivingRightSlideUtils.getInstance().init(LiveRoomLiveDetailActivity.this, findViewById(R.id.show_more_living), mPubId);
        findViewById(R.id.show_more_living).setOnClickListener(v -> {
            LivingRightSlideUtils.getInstance().open((FrameLayout) findViewById(R.id.show_more_living_root));
        });
        if (findViewById(R.id.tv_service_name).getVisibility() == View.VISIBLE) {
            mLoadingLayout.postDelayed(() -> findViewById(R.id.tv_service_name).setVisibility(View.GONE), 5000);
        }
    }

    private void startAutoRefreshLikeTimer() {
        // Removing the pending callback first means repeated calls never queue two refreshes; the
        // countdown simply restarts.
        autoFreshHandler.removeCallbacks(updateList);
        autoFreshHandler.postDelayed(updateList, REFRESH_TIME);
    }

    /**
     * The FM room list from the last column request. refreshTopView filters it, and it stays null
     * outside FM mode.
     */
    List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mTopList = null;

    /**
     * VIP rooms require login first; when logged out, the login page opens and nothing loads, and
     * onResume loads once the user returns logged in. In FM mode a column list is fetched before
     * the detail; otherwise the detail is requested straight away.
     */
    private void loadData() {
        if (TextUtils.equals("1", isVip)) {
            if (!NewsApplication.isLogin()) {
                //唤起登录
                OneKeyLoginActivity.start();
                return;
            }
        }
        if (isFmAudioImLive()) {
            CztvHttpRequest.getMoreColumnNews("17654", "1", null, CztvHttpRequest.SITE_ID, new JsonCallback<NewBlueNewsColumnListEntity>() {
                        @Override
                        public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                            if (!isDestroyed() && mLoadingLayout != null) {
                                try {

                                    // The room list is taken from the first node's contents. An
                                    // empty list or any exception, such as a missing node, is
                                    // routed to onError(null).
                                    mTopList =
                                            response.body().getData().getNodeList().get(0).getContents();

                                    if (mTopList.size() > 0) {
                                        // An empty mPubId takes the first room in the list, so an
                                        // FM intent without an id still opens a room.
                                        if (StringUtil.isEmpty(mPubId)) {
                                            mPubId = mTopList.get(0).getId();
                                        }
                                        loadDetailData();
                                    } else {
                                        onError(null);
                                    }
                                } catch (Exception e) {
                                    onError(null);
                                }

                            }
                        }

                        @Override
                        public void onError(Response<NewBlueNewsColumnListEntity> response) {
                            if (!isDestroyed() && mLoadingLayout != null) {
                                // If the list request fails, the detail can still load whenever a
                                // room id is already known. Only with no id at all does the error
                                // view appear.
                                if (StringUtil.isNotEmpty(mPubId)) {
                                    loadDetailData();
                                } else {
                                    mLoadingLayout.showError();
                                }
                            }
                        }
                    }
            );
        } else {
            loadDetailData();
        }
    }

    /**
     * The VIP flag changes the detail request. Any exception while building the page from the
     * response, or a failed request, shows the error view, and both callbacks do nothing once the
     * activity is destroyed.
     */
    private void loadDetailData() {
        CztvHttpRequest.requestLiveDetailData(TextUtils.equals("1", isVip), mPubId, new JsonCallback<LiveMoreLinesItem>() {
            @Override
            public void onSuccess(Response<LiveMoreLinesItem> response) {
                if (!isDestroyed() && mLoadingLayout != null) {
                    try {
                        SetLiveMoreLinesView(response.body());

                    } catch (Exception e) {
                        mLoadingLayout.showError();
                    }

                }
            }

            @Override
            public void onError(Response<LiveMoreLinesItem> response) {
                if (!isDestroyed() && mLoadingLayout != null) {
                    mLoadingLayout.showError();
                }
            }
        });
    }


    /**
     * The dialog is built once and reused across room switches. Sending goes through the IM
     * fragment when it is attached. Otherwise the user's mute status is checked first, and only an
     * "isMute" other than "1" with non-empty content leads to a comment being posted.
     */
    private void initCommentDialog() {
        if (mEditCommentDialog == null) {
            mEditCommentDialog = new EditCommentDialog(this, R.style.CustomDialogNew);
            mEditCommentDialog.setSendListener(() -> {
                if (mIMVerVideoFragment != null && mIMVerVideoFragment.isAdded()) {
                    mIMVerVideoFragment.sendTextMessage(mEditCommentDialog);
                } else {
                    CztvHttpRequest.checkIsBlackUser(NewsApplication.getmUserID(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            try {
                                if (response != null && response.body() != null) {
                                    JSONObject mJsonObject = JSONObject.parseObject(response.body());
                                    // A missing "data" object or any parse failure is swallowed,
                                    // and nothing is posted.
                                    String isMute = mJsonObject.getJSONObject("data").getString("isMute");
                                    if (!"1".equals(isMute)) {
                                        if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                                            ToastUtil.showShort(mEditCommentDialog.getContext(), "请输入内容");
                                            return;
                                        }
                                        // The stream id comes from the standard fragment and is
                                        // overridden by the vertical fragment's when that exists.
                                        // It is appended to the comment uuid: for example, uuid
                                        // "abc" with stream "s1" posts to "abcs1", and with no
                                        // fragment the target is just "abc".
                                        String streamId = play_fragment != null ? play_fragment.getCurStreamId() : "";
                                        if (mVerVideoFragment != null) {
                                            streamId = mVerVideoFragment.getCurStreamId();
                                        }
                                        CommentUtil.handlerPublishComment(null, mEditCommentDialog.getContent(), mNewsLiveItems.getData().getLiveNewsDetail().getCommentUuid() + streamId,
                                                NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(), NewsApplication.getUUID(), (mResponse, mCommentBean) -> {
                                                    handlerCommentResponse(mResponse);
                                                });
                                    } else {
                                        ToastUtil.showShort(mEditCommentDialog.getContext(), "您已被禁言");
                                    }
                                }

                            } catch (Exception e) {

                            }

                        }
                    });

                }


            });
        }
    }


    /**
     * Any response with a body shows a toast. Only code "200" refreshes the comment lists and
     * reports the comment. The report reads the dialog text, so it must run before clearContent.
     * The dialog is dismissed in every case.
     */
    private void handlerCommentResponse(Response<String> response) {
        if (response != null && response.body() != null) {
            CommonResponse.showToast(this, response, false, mNewsLiveItems.getData().getLiveNewsDetail().getCommentUuid());
        }
        if ("200".equals(CommonResponse.getResponseCode(response, mNewsLiveItems.getData().getLiveNewsDetail().getCommentUuid()))) {
            //刷新评论列表
            if (play_fragment != null) {
                play_fragment.refreshCommentList();
            }

            if (mVerVideoFragment != null) {
                mVerVideoFragment.refreshCommentList();
            }

            //上报评论
            LiveMoreLinesItem.DataBean.LiveNewsDetailBean newsDetailBean = mNewsLiveItems.getData().getLiveNewsDetail();

            CommentReportParam commentReportParam = new CommentReportParam(newsDetailBean.getPubId(), newsDetailBean.getNewsChannelId(),
                    null, newsDetailBean.getTitle(), newsDetailBean.getShareUrl(),
                    NewsType.LIVING_ROOM.getType() + "", newsDetailBean.getThumbnail(), mEditCommentDialog.getContent(), newsDetailBean.getSiteId(),
                    newsDetailBean.getCommentUuid(), false, CommonResponse.getResponseAddMsgSn(response));
            LvReportUtils.reportComment(commentReportParam);
            //清除输入框内容
            mEditCommentDialog.clearContent();
        }
        mEditCommentDialog.dismiss();
    }


    /**
     * In FM mode the broadcast type is forced to "3" before the page is built. setLinesViews
     * returns "0" to stop, "1" when a background image is shown, and "2" otherwise. The play
     * fragment is always created next, possibly after a timeline request.
     */
    @Override
    public void SetLiveMoreLinesView(final LiveMoreLinesItem newsLiveItems) {
        if (isFmAudioImLive()) {
            if (newsLiveItems.getData().getLiveNewsDetail() != null) {
                newsLiveItems.getData().getLiveNewsDetail().setBroadcastType("3");
            }
        }
        String response = setLinesViews(newsLiveItems);

        if ("0".equals(response)) {
            return;
        }
        boolean isShowBackgroundImage = TextUtils.equals("1", response);
        try {
            // When key comments are enabled ("1") and the live status is not "2", the broadcast
            // timeline is fetched. A status "0" reply with a non-empty stream URL replaces the
            // first play URL of the first line before the fragment is built.
            if (!TextUtils.isEmpty(newsLiveItems.getData().getLiveNewsDetail().getLiveKeyCommentsEnabled()) && "1".equals(newsLiveItems.getData().getLiveNewsDetail().getLiveKeyCommentsEnabled()) && !"2".equals(newsLiveItems.getData().getLiveNewsDetail().getLiveStatus())) {
                CztvHttpRequest.getBroadcastTimeline(mPubId, new JsonCallback<BroadcastTimelineBean>() {
                    @Override
                    public void onSuccess(Response<BroadcastTimelineBean> response) {
                        try {
                            if (response.body() != null && "0".equals(response.body().getStatus())) {
                                String streamUrl = response.body().getData().getStreamUrl();
                                if (!TextUtils.isEmpty(streamUrl)) {
                                    mNewsLiveItems.getData().getMoreLinesList().get(0).getLinePlayUrl().get(0).setPlayUrl(streamUrl);
                                }
                            }
                        } catch (Exception e) {
                        }

                    }

                    // The fragment is created in onFinish, which the callback library runs after
                    // either success or error. A failed timeline request therefore still shows the
                    // player, using the original URL.
                    @Override
                    public void onFinish() {
                        setPlayFragment(mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout(), isShowBackgroundImage);
                    }
                });
            } else {
                setPlayFragment(mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout(), isShowBackgroundImage);
            }
        } catch (Exception e) {
            setPlayFragment(mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout(), isShowBackgroundImage);
        }
    }

    /**
     * Validates the response, stores it in mNewsLiveItems, and runs initLayout before anything
     * that uses the layout's views. It then restores the line from the floating player, builds the
     * collect and like reporting, starts the heartbeat and sets the vertical title and status
     * views. It returns "0" when the page must not continue, "1" when a background image is shown,
     * and "2" otherwise.
     */
    private String setLinesViews(LiveMoreLinesItem newsLiveItems) {
        // A null body means no network when the device is offline and no data otherwise. In both
        // cases "0" stops the caller.
        if (newsLiveItems == null) {
            if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                showNoNetwork();
            } else {
                showNoData();
            }
            return "0";
        }
        if (TextUtils.equals("1", isVip)) {
            // A VIP room answered with status "ERR0012" shows the server's message in a dialog,
            // and confirming it closes the page. A logged-out VIP user is sent to login and the
            // page finishes.
            if (TextUtils.equals("ERR0012", newsLiveItems.getStatus())) {
                //弹出弹窗提示
                VipWarnDialogFragment dialogFragment = (VipWarnDialogFragment)
                        ARouter.getInstance()
                                .build("/live/vip_permisiion_dialog_fragment")
                                .withString("data", newsLiveItems.getMsg())
                                .navigation();
                dialogFragment.setOnConfirmListenner(new VipWarnDialogFragment.OnConfirmListenner() {
                    @Override
                    public void OnConfirm() {
                        finish();
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "VIP_DIALOG");
                return "0";
            }
            if (!NewsApplication.isLogin()) {
                //唤起登录
                OneKeyLoginActivity.start();
                finish();
            }
        }

        if (newsLiveItems.getData() == null || newsLiveItems.getData().getLiveNewsDetail() == null) {
            showNoData();
            return "0";
        }

        // A click is counted only when the detail has a channel id, as radio in FM mode and as a
        // living room otherwise.
        if (newsLiveItems.getData().getLiveNewsDetail().getNewsChannelId() != null) {
            int mediaType = isFmAudioImLive() ? NewsType.RADIO.getType() : NewsType.LIVING_ROOM.getType();
            CztvHttpRequest.addClickCount(mPubId, mediaType, newsLiveItems.getData().getLiveNewsDetail().getNewsChannelId(), newsLiveItems.getData().getLiveNewsDetail().getSiteId());
        }
        mNewsLiveItems = newsLiveItems;
        mLoadingLayout.showContent();
        //设置单双流布局
        initLayout();
        if (mNewsLiveItems != null && mNewsLiveItems.getData() != null && mNewsLiveItems.getData().getLiveNewsDetail() != null) {
            LiveMoreLinesItem.DataBean.LiveNewsDetailBean picNews = mNewsLiveItems.getData().getLiveNewsDetail();
            // Reports the start of a stay (1). onPause reports the end (0) with the same fields.
            Gsutil.getInstance().reportStayForNewsDetail(1, picNews.getPubId(), picNews.getNewsChannelId(), null, picNews.getTitle(), picNews.getShareUrl(), "");
        }
        CommentRequest.setCommentJson(mNewsLiveItems.getData().getLiveNewsDetail().getCommentUuid(), NewsApplication.getUUID(), NewsApplication.getSname(), mNewsLiveItems.getData().getLiveNewsDetail().getPubId(),
                mNewsLiveItems.getData().getLiveNewsDetail().getNewsType() + "", mNewsLiveItems.getData().getLiveNewsDetail().getTitle());
        // When the background object is missing, the URL is "", which the check below treats as no
        // image.
        String imgUrl = mNewsLiveItems.getData().getLiveNewsDetail().getLiveBackgroundUrl() == null ? "" : mNewsLiveItems.getData().getLiveNewsDetail().getLiveBackgroundUrl().getAndroid();
        // The share count button is loaded only in layout "1".
        if ("1".equals(mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout())) {
            ShareCountView doShare = findViewById(R.id.do_share);
            doShare.loadCountForDetail(mNewsLiveItems.getData().getLiveNewsDetail().getAppForwardCount(), mNewsLiveItems.getData().getLiveNewsDetail().canShare());
        }
        boolean isShowBackgroundImage = false;
        // A background image is shown only in layout "1" with a non-empty URL. The flag is set
        // even when the image view is missing from the layout.
        if (TextUtils.equals("1", mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout())) {
            if (StringUtil.isNotEmpty(imgUrl)) {
                ImageView newsLiveLayRootImg = findViewById(R.id.news_live_lay_root_imgId);
                if (newsLiveLayRootImg != null) {
                    newsLiveLayRootImg.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageNoHolder(LiveRoomLiveDetailActivity.this, imgUrl, newsLiveLayRootImg);
                }
                isShowBackgroundImage = true;
            } else {
                ImageView newsLiveLayRootImg = findViewById(R.id.news_live_lay_root_imgId);
                if (newsLiveLayRootImg != null) {
                    newsLiveLayRootImg.setVisibility(View.GONE);
                    isShowBackgroundImage = false;
                }
            }
        }
        try {
            // 获取小窗播放改变全屏播放所选择的线路和播放器的播放位置
            if (AppPlayerManager.NEED_SHOW) {
                LiveMoreLinesItem.DataBean.MoreLinesListBean smallPlayLiveBean = AppPlayerManager.getInstance().getMoreLinesListBean();
                if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_LIVEROOM && smallPlayLiveBean != null) {
                    List<LiveMoreLinesItem.DataBean.MoreLinesListBean> moreLinesList = mNewsLiveItems.getData().getMoreLinesList();
                    for (int i = 0; i < moreLinesList.size(); i++) {
                        if (smallPlayLiveBean.getReallyStreamId().equals(moreLinesList.get(i).getReallyStreamId())) {
                            mSelectLine = i;
                            moreLinesList.get(i).setLastPlayPosition(smallPlayLiveBean.getLastPlayPosition());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        // The last argument is 1 for the vertical layouts ("2" or "3") and 0 for the standard one.
        mDoCollectUtils = new DoCollectUtil(this, doCollect, mPubId, mNewsLiveItems.getData().getLiveNewsDetail().getNewsType() + "", "2".equals(mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout()) || "3".equals(mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout()) ? 1 : 0);
        LiveMoreLinesItem.DataBean.LiveNewsDetailBean newsDetailBean = mNewsLiveItems.getData().getLiveNewsDetail();
        if (mDoCollectUtils != null) {
            mDoCollectUtils.setReportUseParams(newsDetailBean.getPubId(), newsDetailBean.getNewsChannelId(),
                    null, newsDetailBean.getTitle(), newsDetailBean.getShareUrl());
        }
        if (mDoGoodUtils != null) {
            mDoGoodUtils.setReportUseParams(newsDetailBean.getPubId(), newsDetailBean.getNewsChannelId(),
                    null, newsDetailBean.getTitle(), newsDetailBean.getShareUrl(), String.valueOf(NewsType.LIVING_ROOM.getType()), newsDetailBean.getThumbnail());
        }


        isFront = true;

        // Starts the heartbeat for this broadcast. onDestroy cancels it, and so does leaving
        // picture-in-picture with the player stopped and the page not in front.
        HeartUtils.startHeart(mNewsLiveItems.getData().getLiveNewsDetail().getBroadcastId(), mPubId, NewsType.LIVING_ROOM.getType() + "");
        MarqueeTextView topTitleStr = findViewById(R.id.news_live_normal_title_v);
        // The vertical title exists only in the vertical layouts, so the status views are set only
        // there.
        if (topTitleStr != null) {
            topTitleStr.setSelected(true);
            topTitleStr.setText(mNewsLiveItems.getData().getLiveNewsDetail().getTitle());
            String status;
            // A detail status of "0" wins. Otherwise the first line's status is used: "1" shows
            // the live icon and any other value the playback icon. For example, detail "1" with
            // line "2" shows playback.
            if ("0".equals(mNewsLiveItems.getData().getLiveNewsDetail().getLiveStatus())) {
                status = "0";
            } else {
                status = mNewsLiveItems.getData().getMoreLinesList().get(0).getLiveStatus();
            }

            ImageView liveStatus = findViewById(R.id.v_live_room_status);
            ImageView doPlayLandscape = findViewById(R.id.do_play_landscape);
            switch (status) {
                case "0":
                    liveStatus.setImageResource(R.mipmap.ic_v_living_pre);
                    break;
                case "1":
                    liveStatus.setImageResource(R.mipmap.ic_v_living);
                    break;
                default:
                    liveStatus.setImageResource(R.mipmap.ic_v_living_playback);
            }
            //当前是否有横播流
            if (!TextUtils.isEmpty(mNewsLiveItems.getData().getMoreLinesList().get(0).getLiveStreamFullScreenLandSpace()) && !"0".equals(status)) {

                doPlayLandscape.setVisibility(View.VISIBLE);

                doPlayLandscape.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mVerVideoFragment != null) {
                            mVerVideoFragment.playLandScape(mNewsLiveItems.getData().getMoreLinesList().get(0).getLiveStreamFullScreenLandSpace());
                        }
                        if (mIMVerVideoFragment != null) {
                            mIMVerVideoFragment.playLandScape(mNewsLiveItems.getData().getMoreLinesList().get(0).getLiveStreamFullScreenLandSpace());
                        }
                    }
                });


            } else {
                //设置消失但是要占位置
                doPlayLandscape.setVisibility(View.INVISIBLE);
            }

        }
        //设置更多直播（右侧弹窗）
        if ("1".equals(mNewsLiveItems.getData().getLiveNewsDetail().getLiveStatus())) {
            showMoreLive();
        }
        if (isShowBackgroundImage) {
            return "1";
        }
        return "2";
    }


    /**
     * Builds the fragment for the layout: "2" for vertical, "3" for IM vertical, anything else for
     * standard. Each gets mNewsLiveItems, mSelectLine and the background flag, so it must run
     * after setLinesViews. A countdown presenter is created when the view appears and the live
     * status is "0".
     */
    private void setPlayFragment(String verticalLayout, boolean hasBackgroudnImage) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if ("2".equals(verticalLayout)) {
            if (mVerVideoFragment != null) {
                transaction.detach(mVerVideoFragment);
                transaction.remove(mVerVideoFragment);
            }
            mVerVideoFragment = VerVideoFragment.newInstance(mNewsLiveItems, mSelectLine, hasBackgroudnImage);
            // The presenter is cleared so that the new fragment's first view creation builds a new
            // one around the new view.
            mVerticalCountDownPresenter = null;
            mVerVideoFragment.setPubId(mPubId);
            mVerVideoFragment.setGetCommentListListener(count -> {
                // A count of 0 hides the label. Any positive count shows it, formatted by
                // GetCommentCountUtil.
                showComment.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                showComment.setText(GetCommentCountUtil.getCommentCount(this, Integer.toString(count)));
            });
            mVerVideoFragment.setOnViewCreatedListenner(new VerVideoFragment.OnViewCreatedListener() {
                @Override
                public void exitClearScreen() {

                }

                @Override
                public void onViewCreated(View view) {
                    if (mVerVideoFragment != null)
                        mVerVideoFragment.setUserVisibleHint(true);
                    // The countdown presenter is created once per fragment and reused when this
                    // view is created again.
                    if (TextUtils.equals("0", mNewsLiveItems.getData().getLiveNewsDetail().getLiveStatus())) {
                        //直播未开始
                        //开始倒计时
                        if (mVerticalCountDownPresenter == null) {
                            mVerticalCountDownPresenter = new VerticalCountDownPresenter(LiveRoomLiveDetailActivity.this, view, mNewsLiveItems, mVerVideoFragment, TextUtils.equals("1", isVip), mPubId);
                        }
                        mVerticalCountDownPresenter.handlerCountDownView();

                    }
                }

                @Override
                public void onVideoPrepared(View view) {
                }
            });


            // Layout "2" adds its fragment on top of the container. An earlier vertical fragment
            // is removed in the same transaction.
            transaction.add(R.id.news_live_lay, mVerVideoFragment, "VERVIDEO_FRAGMENT");
            transaction.commitAllowingStateLoss();
        } else if ("3".equals(verticalLayout)) {
            if (mIMVerVideoFragment != null) {
                transaction.detach(mIMVerVideoFragment);
                transaction.remove(mIMVerVideoFragment);
            }
            mIMVerVideoFragment = IMVerVideoFragment.newInstance(mNewsLiveItems, mSelectLine, hasBackgroudnImage, isVip, mMode);
            mIMVerticalCountDownPresenter = null;
            mIMVerVideoFragment.setPubId(mPubId);
            mIMVerVideoFragment.setOnViewCreatedListener(new IMVerVideoFragment.OnViewCreatedListener() {
                @Override
                public void exitClearScreen() {

                }

                @Override
                public void onViewCreated(View view) {
                    if (mIMVerVideoFragment != null)
                        mIMVerVideoFragment.setUserVisibleHint(true);
                    if (TextUtils.equals("0", mNewsLiveItems.getData().getLiveNewsDetail().getLiveStatus())) {
                        //直播未开始
                        //开始倒计时
                        if (mIMVerticalCountDownPresenter == null) {
                            mIMVerticalCountDownPresenter = new IMVerticalCountDownPresenter(LiveRoomLiveDetailActivity.this, view, mNewsLiveItems, mIMVerVideoFragment, TextUtils.equals("1", isVip), mPubId);
                        }
                        mIMVerticalCountDownPresenter.handlerCountDownView();

                    }
                }

                @Override
                public void onVideoPrepared(View view) {

                }
            });


            // Layout "3" uses replace, which removes every fragment in the container, not only an
            // earlier IM fragment.
            transaction.replace(R.id.news_live_lay, mIMVerVideoFragment, "IM_VERVIDEO_FRAGMENT");
            transaction.commitAllowingStateLoss();
        } else {
            if (play_fragment != null) {
                transaction.detach(play_fragment);
                transaction.remove(play_fragment);
            }
            play_fragment = NewsLiveFragment.newInstance(mNewsLiveItems, mSelectLine, hasBackgroudnImage);
            play_fragment.setPubId(mPubId);
            // The standard fragment sends share and picture-in-picture taps back here, so minimize
            // only ever works with play_fragment.
            play_fragment.setDoShare(v -> {
                showShare(mNewsLiveItems.getData().getLiveNewsDetail().canShare());
            });
            play_fragment.setDoInPic(v -> {
                minimize();
            });
            play_fragment.setGetCommentListListener(count -> {
                showComment.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                showComment.setText(GetCommentCountUtil.getCommentCount(this, Integer.toString(count)));
            });

            play_fragment.setOnViewCreatedListenner(new NewsLiveFragment.OnViewCreatedListenner() {
                @Override
                public void onViewCreated(View view) {
                    // Unlike the vertical layouts, the standard layout destroys and rebuilds its
                    // countdown presenter each time the view is created.
                    if (mCountDownPresenter != null) {
                        mCountDownPresenter.onDestroy();
                        mCountDownPresenter = null;
                    }
                    if (play_fragment != null)
                        play_fragment.setUserVisibleHint(true);
                    if (TextUtils.equals("0", mNewsLiveItems.getData().getLiveNewsDetail().getLiveStatus())) {
                        //直播未开始
                        //开始倒计时
                        if (mCountDownPresenter == null) {
                            mCountDownPresenter = new CountDownPresenter(LiveRoomLiveDetailActivity.this, view, mNewsLiveItems, play_fragment, TextUtils.equals("1", isVip), mPubId);
                        }
                        mCountDownPresenter.handlerCountDownView();

                    }
                }
            });
            transaction.add(R.id.news_live_lay, play_fragment, "NEWSLIVE_FRAGMENT");
            // Like the other branches, this one allows state loss.
            transaction.commitAllowingStateLoss();
        }
    }

    private CountDownPresenter mCountDownPresenter;
    private VerticalCountDownPresenter mVerticalCountDownPresenter;

    private IMVerticalCountDownPresenter mIMVerticalCountDownPresenter;

    /**
     * updateList needs no removal here, because it returns once isDestroyed is true.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The standard countdown is stopped and the auto-like runnable is removed. The IM player
        // is released only while attached, and the heartbeat is cancelled.
        if (mCountDownPresenter != null) {
            mCountDownPresenter.onDestroy();
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (mIMVerVideoFragment != null) {
            if (mIMVerVideoFragment.isAdded()) {
                //释放IM直播播放器
                mIMVerVideoFragment.release();
            }
        }

        HeartUtils.cancel();
    }

    /**
     * Stopping while still in picture-in-picture releases the standard player and clears both
     * flags. Otherwise the player in use either moves into AppPlayerManager's floating window or
     * is paused and the floating window cleared.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isFront = false;
        if (mInPictureInPictureMode) {
            if (play_fragment != null) {
                SuperPlayerView player = play_fragment.getPlayer();
                if (player != null)
                    player.releasePlayer();
            }
            mInPictureInPictureMode = false;
            AppPlayerManager.isInPictureInPictureMode = false;
            return;
        } else {
            if (play_fragment != null) {
                SuperPlayerView player = play_fragment.getPlayer();
                // A fullscreen standard player is switched back to window mode before the
                // hand-off.
                if (player != null && player.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                    player.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                }
                handlePlayFragmentOnStop();
            } else {

                // Vertical rooms whose first line is VR are excluded from the hand-off.
                if (mVerVideoFragment != null && mNewsLiveItems != null && !mNewsLiveItems.getData().getMoreLinesList().get(0).isVr()) {
                    mVerVideoFragment.setUserVisibleHint(false);
                    try {
                        if (mVerVideoFragment != null && mVerVideoFragment.getCurrLineItem() != null) {
                            String liveStatus = mNewsLiveItems.getData().getLiveNewsDetail().getLiveStatus();
                            String pageName = AppPlayerManager.getInstance().getCurPageName();
                            // The floating window is used only when the current page is not
                            // BlueVideoFragment, floating is enabled, both the detail and the
                            // current line are not "0", and the next activity wants a floating
                            // view. For example, a room still counting down (status "0") is never
                            // floated.
                            if (!BlueVideoFragment.class.getName().equals(pageName) && AppPlayerManager.NEED_SHOW && !"0".equals(liveStatus) && AppPlayerManager.getInstance().nextActivityNeedFloatingView() && !"0".equals(mVerVideoFragment.getCurrLineItem().getLiveStatus())) {
                                SuperPlayerView player = mVerVideoFragment.getPlayer();
                                if (player != null && player.isPlaying()) {
                                    // A zero delay puts the hand-off on the player's message
                                    // queue, so it runs after onStop returns.
                                    player.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            boolean isInMessageCenter;
                                            // With a landscape stream, that stream is loaded and
                                            // later reStart plays it. Otherwise the player keeps
                                            // its stream, shifts for the vertical layout, and the
                                            // manager's start resumes it.
                                            if (!TextUtils.isEmpty(mNewsLiveItems.getData().getMoreLinesList().get(0).getLiveStreamFullScreenLandSpace())) {
                                                SuperPlayerModel sModel = new SuperPlayerModel();
                                                sModel.url = mNewsLiveItems.getData().getMoreLinesList().get(0).getLiveStreamFullScreenLandSpace();
                                                sModel.playSource = VideoSourceType.VER_VIDEO.getType();
                                                player.playWithModel(sModel);
                                                isInMessageCenter = true;
                                            } else {
                                                isInMessageCenter = false;
                                                player.verLiveVideoTopMargin();
                                            }

                                            // A floating player of another type is removed first;
                                            // false is passed only in that case. The player is
                                            // then registered as "liveRoom" and given the line,
                                            // room id, VIP flag, logo and title.
                                            if (AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_LIVEROOM) {
                                                AppPlayerManager.getInstance().removePlayerFromFloating(false);
                                            }
                                            AppPlayerManager.getInstance().addToTvPlayerManager("liveRoom", player);
                                            AppPlayerManager.getInstance().getTvPlayer("liveRoom");
                                            mVerVideoFragment.getCurrLineItem().setPubId(mPubId);
                                            mVerVideoFragment.getCurrLineItem().setIsVip(isVip);
                                            mVerVideoFragment.getCurrLineItem().setLiveRoomLogo(mNewsLiveItems.getData().getLiveNewsDetail().getThumbnail());
                                            AppPlayerManager.getInstance().setLiveRoomData(mVerVideoFragment.getCurrLineItem(), mNewsLiveItems.getData().getLiveNewsDetail().getTitle());
                                            AppPlayerManager.getInstance().addPlayerToFloating();
                                            AppPlayerManager.getInstance().setFloatingViewVisible(View.VISIBLE);
                                            if (isInMessageCenter) {
                                                player.reStart();
                                            } else {
                                                AppPlayerManager.getInstance().start();
                                            }
                                        }
                                    }, 0);
                                } else {
                                    // A live room that is not playing is not floated. Any
                                    // live-room floating window is closed and its line data
                                    // cleared.
                                    if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_LIVEROOM) {
                                        AppPlayerManager.getInstance().removePlayerFromFloating();
                                        AppPlayerManager.getInstance().cleanMoreLinesListBean();
                                        AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
                                    }
                                }
                            } else {
                                // When the conditions fail, the player is paused and any live-room
                                // floating window is cleared.
                                if (mVerVideoFragment.getPlayer() != null) {
                                    mVerVideoFragment.getPlayer().onPause();
                                    if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_LIVEROOM) {
                                        AppPlayerManager.getInstance().removePlayerFromFloating();
                                        AppPlayerManager.getInstance().cleanMoreLinesListBean();
                                        AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
                                    }
                                }
                            }
                        }

                    } catch (Exception ps) {
                        ps.printStackTrace();
                    }
                } else if (mIMVerVideoFragment != null && mNewsLiveItems != null && !mNewsLiveItems.getData().getMoreLinesList().get(0).isVr()) {
                    mIMVerVideoFragment.setUserVisibleHint(false);
                    try {
                        if (mIMVerVideoFragment != null && mIMVerVideoFragment.getCurrLineItem() != null) {
                            String liveStatus = mNewsLiveItems.getData().getLiveNewsDetail().getLiveStatus();
                            String pageName = AppPlayerManager.getInstance().getCurPageName();
                            if (!BlueVideoFragment.class.getName().equals(pageName) && AppPlayerManager.NEED_SHOW && !"0".equals(liveStatus) && AppPlayerManager.getInstance().nextActivityNeedFloatingView() && !"0".equals(mIMVerVideoFragment.getCurrLineItem().getLiveStatus())) {
                                SuperPlayerView player = mIMVerVideoFragment.getPlayer();
                                if (player != null && player.isPlaying()) {
                                    player.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            if (!TextUtils.isEmpty(mNewsLiveItems.getData().getMoreLinesList().get(0).getLiveStreamFullScreenLandSpace())) {
                                                SuperPlayerModel sModel = new SuperPlayerModel();
                                                sModel.url = mNewsLiveItems.getData().getMoreLinesList().get(0).getLiveStreamFullScreenLandSpace();

                                                // The source type tells FM IM apart from IM, and
                                                // single taps are disabled on the floating player.
                                                sModel.playSource = isFmAudioImLive() ? VideoSourceType.IM_FM_VER_VIDEO.getType() : VideoSourceType.IM_VER_VIDEO.getType();
                                                sModel.isProhibitedSingleTapConfirmed = true;

                                                player.playWithModel(sModel);
                                            } else {
                                                player.verLiveVideoTopMargin();
                                            }

                                            if (AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_LIVEROOM) {
                                                AppPlayerManager.getInstance().removePlayerFromFloating(false);
                                            }
                                            AppPlayerManager.getInstance().addToTvPlayerManager("liveRoom", player);
                                            AppPlayerManager.getInstance().getTvPlayer("liveRoom");
                                            mIMVerVideoFragment.getCurrLineItem().setPubId(mPubId);
                                            mIMVerVideoFragment.getCurrLineItem().setIsVip(isVip);
                                            mIMVerVideoFragment.getCurrLineItem().setLiveRoomLogo(mNewsLiveItems.getData().getLiveNewsDetail().getThumbnail());
                                            AppPlayerManager.getInstance().setLiveRoomData(mIMVerVideoFragment.getCurrLineItem(), mNewsLiveItems.getData().getLiveNewsDetail().getTitle());

                                            // In FM mode the line keeps the custom mode, and the
                                            // player is not attached to the floating view.
                                            // Whatever the mode, the floating view is made visible
                                            // and playback starts.
                                            if (isFmAudioImLive()) {
                                                mIMVerVideoFragment.getCurrLineItem().setCustomMode(mMode);
                                            } else {
                                                AppPlayerManager.getInstance().addPlayerToFloating();
                                            }
                                            AppPlayerManager.getInstance().setFloatingViewVisible(View.VISIBLE);
                                            AppPlayerManager.getInstance().start();
                                        }
                                    }, 0);
                                } else {
                                    if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_LIVEROOM) {
                                        AppPlayerManager.getInstance().removePlayerFromFloating();
                                        AppPlayerManager.getInstance().cleanMoreLinesListBean();
                                        AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
                                    }
                                    // When the IM player is not playing, the play service is also
                                    // stopped.
                                    PlayServiceManager.getInstance().stopService();
                                }
                            } else {
                                if (mIMVerVideoFragment.getPlayer() != null) {
                                    // The IM player is not paused when the whole app is going to
                                    // the background.
                                    if (!NewsApplication.isAppBackgrounding()) {
                                        mIMVerVideoFragment.getPlayer().onPause();
                                    }
                                    if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_LIVEROOM) {
                                        AppPlayerManager.getInstance().removePlayerFromFloating();
                                        AppPlayerManager.getInstance().cleanMoreLinesListBean();
                                        AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
                                    }
                                }
                            }
                        }

                    } catch (Exception ps) {
                        ps.printStackTrace();
                    }
                }
            }
            return;
        }


    }

    /**
     * 页面停止时，若直播进行中且正在播放，则转入小窗继续播放
     */
    private void handlePlayFragmentOnStop() {
        // Handles the standard player when the page stops. Unlike the vertical path, the hand-off
        // runs immediately, and a player that is not playing is released rather than kept.
        play_fragment.setUserVisibleHint(false);
        try {
            // A VR stream is never floated.
            if (play_fragment != null && play_fragment.getCurrLineItem() != null && !play_fragment.isVR()) {
                String liveStatus = mNewsLiveItems.getData().getLiveNewsDetail().getLiveStatus();
                String pageName = AppPlayerManager.getInstance().getCurPageName();
                if (!BlueVideoFragment.class.getName().equals(pageName) && AppPlayerManager.NEED_SHOW && !"0".equals(liveStatus) && AppPlayerManager.getInstance().nextActivityNeedFloatingView() && !"0".equals(play_fragment.getCurrLineItem().getLiveStatus())) {
                    SuperPlayerView player = play_fragment.getPlayer();
                    if (player != null && player.isPlaying()) {
                        if (AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_LIVEROOM) {
                            AppPlayerManager.getInstance().removePlayerFromFloating(false);
                        }
                        AppPlayerManager.getInstance().addToTvPlayerManager("liveRoom", player);
                        AppPlayerManager.getInstance().getTvPlayer("liveRoom");
                        play_fragment.getCurrLineItem().setPubId(mPubId);
                        play_fragment.getCurrLineItem().setIsVip(isVip);
                        play_fragment.getCurrLineItem().setLiveRoomLogo(mNewsLiveItems.getData().getLiveNewsDetail().getThumbnail());
                        AppPlayerManager.getInstance().setLiveRoomData(play_fragment.getCurrLineItem());
                        AppPlayerManager.getInstance().setFloatingViewVisible(View.VISIBLE);
                        AppPlayerManager.getInstance().addPlayerToFloating();
                        AppPlayerManager.getInstance().start();
                    } else {
                        if (player != null) {
                            player.releasePlayer();
                        }
                        if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_LIVEROOM) {
                            AppPlayerManager.getInstance().removePlayerFromFloating();
                            AppPlayerManager.getInstance().cleanMoreLinesListBean();
                            AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
                        }
                    }
                } else {
                    if (play_fragment.getPlayer() != null) {
                        play_fragment.getPlayer().onPause();
                        if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_LIVEROOM) {
                            AppPlayerManager.getInstance().removePlayerFromFloating();
                            AppPlayerManager.getInstance().cleanMoreLinesListBean();
                            AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
                        }
                    }
                }
            }

        } catch (Exception ps) {
            ps.printStackTrace();
        }
    }


    /**
     * setPresenter, setData, setFavourite, showView, initSwipeBackFinish and retry satisfy the
     * contract and do nothing here.
     */
    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void setData(NewsLiveListItems listItems) {

    }

    @Override
    public void setFavourite(boolean isFavourite) {
    }

    @Override
    public void showNoNetwork() {
        if (mLoadingLayout != null)
            mLoadingLayout.showError();
    }

    @Override
    public void showView() {
    }

    public void showNoData() {
        if (mLoadingLayout != null)
            mLoadingLayout.showEmpty();
    }

    @Override
    public void PostCommentView(PostCommentResult comment_result) {

        // Code "1" means the comment was accepted: the dialog closes and clears, and both comment
        // lists reload. Other codes only show the message.
        Toast.makeText(LiveRoomLiveDetailActivity.this, comment_result.getResultMsg(), Toast.LENGTH_SHORT).show();
        if (comment_result.getResultCode().equals("1")) {
            mEditCommentDialog.dismiss();
            mEditCommentDialog.clearContent();
            if (play_fragment != null) {
                play_fragment.refreshCommentList();
            }

            if (mVerVideoFragment != null) {
                mVerVideoFragment.refreshCommentList();
            }
        }
    }

    @Override
    public void initSwipeBackFinish() {

    }

    @Override
    public void retry() {
    }

    /**
     * These bindings exist only when ButterKnife.bind ran, which happens in the standard layout.
     * The vertical layouts attach their own listeners in initLayout.
     */
    @OnClick({R.id.do_share, R.id.go_edit_comment, R.id.show_comment, R.id.show_like_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.do_share:
                if (mNewsLiveItems != null) {
                    showShare(mNewsLiveItems.getData().getLiveNewsDetail().canShare());
                }
                break;
            case R.id.go_edit_comment: {
                if (mNewsLiveItems != null) {
                    showEditComment();
                }
                break;
            }
            case R.id.show_comment:
                // Opening the comment list works only with the standard fragment.
                if (mNewsLiveItems != null && play_fragment != null) {
                    play_fragment.ToggleToCommentFragment();
                }
                break;
            case R.id.show_like_count:
                doLike.performClick();
                break;
        }
    }

    /**
     * For the vertical fragments the detail-level share info is always used. For the standard
     * fragment, isExistFatherShare chooses between the detail and the current line's share info.
     * With no current line, an empty line bean is used. Any exception, for example from line share
     * info that is absent, is logged and no share sheet appears.
     */
    private void showShare(boolean canShare) {
        try {
            LiveMoreLinesItem.DataBean.MoreLinesListBean currLineItem = play_fragment != null ? play_fragment.getCurrLineItem() : null;
            if (currLineItem == null) {
                currLineItem = new LiveMoreLinesItem.DataBean.MoreLinesListBean();
            }
            final LiveMoreLinesItem.DataBean.MoreLinesListBean finalCurrLineItem = currLineItem;
            boolean tempBoolean = isExistFatherShare(mNewsLiveItems.getData(), finalCurrLineItem);
            boolean isExistFatherShare = (mVerVideoFragment == null && mIMVerVideoFragment == null) ? tempBoolean : true;
            // A new ShareUtils is built on each tap, so the collect state is read again from
            // mDoCollectUtils.
            final ShareUtils mShareUtils = new ShareUtils(this, getSupportFragmentManager());
            LiveMoreLinesItem.DataBean.LiveNewsDetailBean liveNewsDetail = mNewsLiveItems.getData().getLiveNewsDetail();
            mShareUtils.setNeedThird(canShare);
            mShareUtils.addShareStatisParam(liveNewsDetail.getPubId(), liveNewsDetail.getNewsType() + "", liveNewsDetail.getNewsChannelId(), liveNewsDetail.getSiteId());
            mShareUtils.setReportUseParams(liveNewsDetail.getPubId(), liveNewsDetail.getNewsChannelId(),
                    null, liveNewsDetail.getTitle(), liveNewsDetail.getShareUrl());
            mShareUtils.setPubId(liveNewsDetail.getPubId());
            addFavToShare(mShareUtils);
            mShareUtils.setReportUseParams(liveNewsDetail.getPubId(), liveNewsDetail.getNewsChannelId(),
                    null, liveNewsDetail.getTitle(), liveNewsDetail.getShareUrl());

            mShareUtils.setUserBrowserOnClickListener(view -> {
            });
            mShareUtils.setCopyOnClickListener(view -> {
            });
            LiveMoreLinesItem.DataBean.MoreLinesListBean.ShareInfoVoBean shareInfoVoBean = new LiveMoreLinesItem.DataBean.MoreLinesListBean.ShareInfoVoBean();
            shareInfoVoBean.setShareIconUrl(
                    isExistFatherShare ? liveNewsDetail.getShareIconUrl() :
                            finalCurrLineItem.getShareInfoVo().getShareIconUrl()
            );
            shareInfoVoBean.setSharePic(isExistFatherShare ? liveNewsDetail.getSharePic() :
                    finalCurrLineItem.getShareInfoVo().getSharePic());
            shareInfoVoBean.setSharePretext(isExistFatherShare ? liveNewsDetail.getSharePretext() :
                    finalCurrLineItem.getShareInfoVo().getSharePretext());

            shareInfoVoBean.setShareTitle(isExistFatherShare ? liveNewsDetail.getShareTitle() :
                    finalCurrLineItem.getShareInfoVo().getShareTitle());
            shareInfoVoBean.setShareUrl(isExistFatherShare ? liveNewsDetail.getShareUrl() :
                    finalCurrLineItem.getShareInfoVo().getShareUrl());
            mShareUtils.setObjectId(mNewsLiveItems.getData().getLiveNewsDetail().getCommentUuid());
            mShareUtils.addShareStatisParam(liveNewsDetail.getPubId(), liveNewsDetail.getNewsType() + "", liveNewsDetail.getNewsChannelId(), liveNewsDetail.getSiteId());
            mShareUtils.setBillOnClickListener(new ShareUtils.BillOnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/news/share_bill_activity")
                            .withString("title", shareInfoVoBean.getShareTitle())
                            .withString("url", shareInfoVoBean.getShareUrl())
                            .withString("image", liveNewsDetail.getThumbnail())
                            .withString("text", shareInfoVoBean.getSharePretext())
                            .withString("type", NewsType.LIVING_ROOM.getType() + "")
                            .withBoolean("is_boolead", TextUtils.equals("1", isExistFatherShare ? "1" : finalCurrLineItem.getLiveStatus()))
                            .withString("time", liveNewsDetail.getPublishTime())
                            .withString("pub_id", liveNewsDetail.getPubId())
                            .withString("comment_uuid", liveNewsDetail.getCommentUuid())
                            .navigation(LiveRoomLiveDetailActivity.this);
                }
            });
            mShareUtils.setSystemShareOnClickListener(() -> {
            });
            mShareUtils.showShare(shareInfoVoBean.getShareUrl(), shareInfoVoBean.getSharePretext(),
                    shareInfoVoBean.getSharePretext(), shareInfoVoBean.getShareIconUrl(), shareInfoVoBean.getShareTitle());
        } catch (Exception ps) {
            ps.printStackTrace();
        }
    }

    /**
     * A collect tap toggles the state through DoCollectUtil and then refreshes the dialog. The
     * initial state is shown only once mDoCollectUtils exists, which is after a load.
     */
    private void addFavToShare(ShareUtils mShareUtils) {
        mShareUtils.setUserCollectOnClickListener(view -> {
            mDoCollectUtils.updateStatus(status -> mShareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus()));
        });

        if (mDoCollectUtils != null) {
            mShareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
        }
    }

    /**
     * An empty detail share URL returns false, so the current line's share info is used. Debug
     * builds check the URL against the debug host's live-page prefixes and release builds against
     * the release host's. A URL outside those prefixes returns true, and one inside them returns
     * true unless the line's commentStream is "1".
     */
    private boolean isExistFatherShare(LiveMoreLinesItem.DataBean finalNewsLiveItems, LiveMoreLinesItem.DataBean.MoreLinesListBean finalCurrLineItem) {

        if (finalNewsLiveItems.getLiveNewsDetail() != null && StringUtil.isNotEmpty(finalNewsLiveItems.getLiveNewsDetail().getShareUrl())) {
            if (AppUtil.isDebug(NewsApplication.getAppContext())) {
                if (!finalNewsLiveItems.getLiveNewsDetail().getShareUrl().startsWith("http://wap.debug-news.example/live") && !finalNewsLiveItems.getLiveNewsDetail().getShareUrl().startsWith("http://wap.debug-news.example/newlive")
                        && !finalNewsLiveItems.getLiveNewsDetail().getShareUrl().startsWith("https://wap.debug-news.example/live") && !finalNewsLiveItems.getLiveNewsDetail().getShareUrl().startsWith("https://wap.debug-news.example/newlive")
                ) {
                    return true;
                } else {
                    return !TextUtils.equals("1", finalCurrLineItem.getCommentStream());
                }
            } else {
                if (!finalNewsLiveItems.getLiveNewsDetail().getShareUrl().startsWith("http://wap.news.example/live") && !finalNewsLiveItems.getLiveNewsDetail().getShareUrl().startsWith("http://wap.news.example/newlive")
                        && !finalNewsLiveItems.getLiveNewsDetail().getShareUrl().startsWith("https://wap.news.example/live") && !finalNewsLiveItems.getLiveNewsDetail().getShareUrl().startsWith("https://wap.news.example/newlive")
                ) {
                    return true;
                } else {
                    return !TextUtils.equals("1", finalCurrLineItem.getCommentStream());
                }
            }

        } else {

            return false;
        }
    }

    private void showEditComment() {
        // Comments are refused unless allowComment is "1". When no detail has loaded, this check
        // passes, so the callers test mNewsLiveItems first.
        if (mNewsLiveItems != null && mNewsLiveItems.getData() != null && mNewsLiveItems.getData().getLiveNewsDetail() != null && !TextUtils.equals("1", mNewsLiveItems.getData().getLiveNewsDetail().getAllowComment())) {
            ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
            return;
        }
        mEditCommentDialog.initEmotionKeyboard(LiveRoomLiveDetailActivity.this);
        mEditCommentDialog.show();
        mEditCommentDialog.getEtContent().requestFocus();

        // The keyboard opens 200 ms later, after the dialog has shown.
        mEditCommentDialog.getEtContent().postDelayed(() -> {
            ((InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
        }, 200);

    }

    /**
     * Closes a picture-in-picture activity of another class and enforces VIP login on later
     * resumes. It then takes the live room back from the floating window and resumes a prepared FM
     * player. In picture-in-picture mode it returns right after the VIP check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 如果A界面弹出小窗，然后跳转B界面，B开启新的小窗，返回A时做处理，把B创建的新的小窗去掉
         */
        if (AppPlayerManager.mInPictActivity != null && !(AppPlayerManager.mInPictActivity instanceof LiveRoomLiveDetailActivity)) {
            AppPlayerManager.closeInPictActivity();
        }

        if (TextUtils.equals("1", isVip) && !isFirst) {
            if (!NewsApplication.isLogin()) {
                finish();
                return;
            }
        }
        // In picture-in-picture the rest is skipped, so no stay report, auto-like restart or
        // floating take-back happens.
        if (mInPictureInPictureMode) {
            return;
        } else {
            isFront = true;
        }
        if (mNewsLiveItems != null && mNewsLiveItems.getData() != null && mNewsLiveItems.getData().getLiveNewsDetail() != null) {
            LiveMoreLinesItem.DataBean.LiveNewsDetailBean picNews = mNewsLiveItems.getData().getLiveNewsDetail();
            Gsutil.getInstance().reportStayForNewsDetail(1, picNews.getPubId(), picNews.getNewsChannelId(), null, picNews.getTitle(), picNews.getShareUrl(), "");
        }

        isOnPause = false;

        //KsgLikeView startAutoLike
        if (ksgLikeView != null && ksgLikeView.getVisibility() == View.VISIBLE && !isFirst) {
            ksgLikeView.postDelayed(() -> {
                startAutoLike();
            }, 3000);

        }

        if (play_fragment != null)
            play_fragment.setUserVisibleHint(true);
        if (mVerVideoFragment != null)
            mVerVideoFragment.setUserVisibleHint(true);

        if (TextUtils.equals("1", isVip) && !isFirst) {
            if (!NewsApplication.isLogin()) {
                finish();
                return;
            } else if (NewsApplication.isLogin() && mNewsLiveItems == null) {
                loadData();
            }
        }
        isFirst = false;
        if (mNewsLiveItems != null) {
            CommentRequest.setCommentJson(mNewsLiveItems.getData().getLiveNewsDetail().getCommentUuid(), NewsApplication.getUUID(), NewsApplication.getSname(), mNewsLiveItems.getData().getLiveNewsDetail().getPubId(),
                    mNewsLiveItems.getData().getLiveNewsDetail().getNewsType() + "", mNewsLiveItems.getData().getLiveNewsDetail().getTitle());
        }


        if (AppPlayerManager.NEED_SHOW) {
            SuperPlayerView mTvPlayer = AppPlayerManager.getInstance().getPlayer("liveRoom");
            // Returning from the floating window saves the player's position on the floating line
            // and closes the window. It then replays onNewIntent with the current id and VIP flag,
            // so the same room reloads and setLinesViews picks up that line and position. The line
            // bean is not cleared here.
            if (AppPlayerManager.getInstance().getMoreLinesListBean() != null && mTvPlayer != null) {
                long lastPlayPosition = mTvPlayer.getCurrentPosition(false);
                AppPlayerManager.getInstance().getMoreLinesListBean().setLastPlayPosition(lastPlayPosition);
                AppPlayerManager.getInstance().removePlayerFromFloating();
                AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
                //从小窗返回时按当前直播重新加载
                if (mNewsLiveItems != null) {
                    // When onNewIntent has just run before this resume, the room is already
                    // reloading, so it is not triggered again.
                    if (!fromNewIntent) {
                        getIntent().putExtra("id", mPubId);
                        getIntent().putExtra("is_vip", isVip);
                        onNewIntent(getIntent());
                    }
                }

            }
            AppPlayerManager.getInstance().removeTvPlayerFromManager("liveRoom");
        }

        // A prepared FM player that is not playing is resumed. onWindowFocusChanged does the same
        // check when focus returns.
        if (isFmAudioImLive()) {
            if (mIMVerVideoFragment != null) {
                if (mIMVerVideoFragment.isAdded()) {
                    if (mIMVerVideoFragment.getPlayer() != null && mIMVerVideoFragment.getPlayer().ismIsVideoPrepared()) {
                        if (!mIMVerVideoFragment.getPlayer().isPlaying()) {
                            mIMVerVideoFragment.resumePlay();
                        }

                    }
                }
            }
        }
        fromNewIntent = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Setting this stops the auto-like loop at its next check.
        isOnPause = true;

        if (mNewsLiveItems != null && mNewsLiveItems.getData() != null && mNewsLiveItems.getData().getLiveNewsDetail() != null) {
            LiveMoreLinesItem.DataBean.LiveNewsDetailBean picNews = mNewsLiveItems.getData().getLiveNewsDetail();
            Gsutil.getInstance().reportStayForNewsDetail(0, picNews.getPubId(), picNews.getNewsChannelId(), null, picNews.getTitle(), picNews.getShareUrl(), "");
        }

    }

    @Override
    public void onBackPressed() {
        // The vertical fragment handles back first, for example to leave a mode of its own. Only
        // when it does not is the page closed and doBack run.
        if (mVerVideoFragment != null && mVerVideoFragment.onBackPressed()) {
            return;
        }

        super.onBackPressed();
        doBack();
    }

    /**
     * When the application's recorded last top activity is a MainActivity, a MainActivity is
     * started as this page closes.
     */
    public void doBack() {
        if (NewsApplication.getUseLastTopActivity() != null && NewsApplication.getUseLastTopActivity() instanceof MainActivity) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void onSelectedFragment(BasePlayerFragment fragment) {

    }

    @Override
    public void applySkin() {
        super.applySkin();
        // Skin changes are forwarded only to an attached standard fragment.
        if (play_fragment != null && play_fragment.isAdded() && !isDestroyed()) {
            play_fragment.applySkin();
        }
    }

    /**
     * 进入和退出画中画
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        mInPictureInPictureMode = isInPictureInPictureMode;
        AppPlayerManager.isInPictureInPictureMode = isInPictureInPictureMode;
        // Entering picture-in-picture registers a receiver that maps the play and pause control
        // types to resume and pause on the standard player. Leaving unregisters it, restores
        // portrait orientation and the comment bar, and brings back the fragment's survey and drag
        // views.
        if (isInPictureInPictureMode) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !ACTION_MEDIA_CONTROL.equals(intent.getAction())) {
                        return;
                    }

                    final int controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0);
                    switch (controlType) {
                        case CONTROL_TYPE_PLAY:
                            play_fragment.getPlayer().onResume();
                            break;
                        case CONTROL_TYPE_PAUSE:
                            play_fragment.getPlayer().onPause();
                            break;
                    }
                }
            };

            registerReceiver(mReceiver, new IntentFilter(ACTION_MEDIA_CONTROL));

        } else {
            if (NewsApplication.getUseLastTopActivity() != null)
                NewsApplication.getUseLastTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if (mReceiver != null) {
                unregisterReceiver(mReceiver);
            }
            mReceiver = null;

            if (play_fragment != null) {
                if (play_fragment.getPlayer() != null) {
                    // When picture-in-picture ends with the player stopped and the page not in
                    // front, the heartbeat is cancelled.
                    if (!play_fragment.getPlayer().isPlaying() && !isFront) {
                        HeartUtils.cancel();
                    }
                }
            }

            View commentView = findViewById(R.id.ll_comment_root);
            if (commentView != null && (!"2".equals(mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout()) || !"2".equals(mNewsLiveItems.getData().getLiveNewsDetail().verticalLayout()))) {
                commentView.setVisibility(View.VISIBLE);
            }

            if (play_fragment != null) {
                play_fragment.showSurveyInfo();
                play_fragment.setDragLayoutVisibility();
            }
            //停止广播新闻
            LiveEventBus.get("broadcast").post(false);


        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFmAudioImLive()) {
            if (mIMVerVideoFragment != null) {
                if (mIMVerVideoFragment.isAdded()) {
                    if (mIMVerVideoFragment.getPlayer() != null && mIMVerVideoFragment.getPlayer().ismIsVideoPrepared()) {
                        if (!mIMVerVideoFragment.getPlayer().isPlaying()) {
                            mIMVerVideoFragment.resumePlay();
                        }
                    }
                }
            }
        }
    }

    //开启画中画播放
    void minimize() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ToastUtil.showShort(getApplicationContext(), "当前系统版本暂不支持开启");
                return;
            }
            PackageManager pm = getPackageManager();
            if (!pm.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                ToastUtil.showShort(getApplicationContext(), "当前系统版本暂不支持开启");
                return;
            }
            //判断授权是否关闭
            AppOpsManager ops = (AppOpsManager) getApplication().getSystemService(Context.APP_OPS_SERVICE);
            int mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    getApplication().getApplicationInfo().uid, getApplication().getPackageName());
            boolean allow = mode == AppOpsManager.MODE_ALLOWED;
            if (!allow) {
                ToastUtil.showShort(getApplicationContext(), "画中画关闭,请先开启");
                Intent mIntent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
                mIntent.setData(Uri.fromParts("package", getApplication().getPackageName(), null));
                startActivity(mIntent);
                return;
            }
            SuperPlayerView mPlayView = (play_fragment == null || play_fragment.getPlayer() == null) ? null : play_fragment.getPlayer();
            if (mPlayView != null)
                if (!play_fragment.getPlayer().ismIsVideoPrepared()) {
                    ToastUtil.showShort(getApplicationContext(), "画中画启动失败，请稍后再试");
                    return;
                } else {
                    updateFloatingView();
                }
            else
                return;
            // Each play-state change swaps the single action, so the button always offers the
            // opposite of the current state.
            play_fragment.getPlayer().setIPlayStatusChange(new SuperPlayerView.IPlayStatusChange() {
                @Override
                public void statusChange(boolean play) {
                    if (play) {
                        updatePictureInPictureActions(R.drawable.ic_pause_24dp, "Pause", CONTROL_TYPE_PAUSE, REQUEST_PAUSE);
                    } else {
                        updatePictureInPictureActions(R.drawable.ic_play_arrow_24dp, "Play", CONTROL_TYPE_PLAY, REQUEST_PLAY);
                    }
                }
            });

            if (mPictureInPictureParamsBuilder == null) {
                mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
            }

            View commentView = findViewById(R.id.ll_comment_root);
            if (commentView != null) {
                commentView.setVisibility(View.GONE);
            }
            play_fragment.hideViews();
            play_fragment.setDragLayoutGone();
            if (play_fragment.getPlayer().isPlaying()) {
                updatePictureInPictureActions(R.drawable.ic_pause_24dp, "Pause", CONTROL_TYPE_PAUSE, REQUEST_PAUSE);
            } else {
                updatePictureInPictureActions(R.drawable.ic_play_arrow_24dp, "Play", CONTROL_TYPE_PLAY, REQUEST_PLAY);
            }
            // The window is requested at a 16:9 aspect ratio.
            Rational rational = new Rational(16, 9);
            PictureInPictureParams params = mPictureInPictureParamsBuilder.setAspectRatio(rational).build();
            enterPictureInPictureMode(params);
            // The activity is recorded so that another page's onResume can close this
            // picture-in-picture window.
            AppPlayerManager.isInPictureInPictureMode = true;
            AppPlayerManager.setInPictActivity(this);
        } catch (Exception ps) {


        }
    }

    /**
     * Removes the app's own floating player so that it does not show alongside the
     * picture-in-picture window.
     */
    private void updateFloatingView() {
        AppPlayerManager.getInstance().removePlayerFromFloating();
        AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
    }

    //更新画中画的播放控制按钮
    void updatePictureInPictureActions(int iconId, String title, int controlType, int requestCode) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        final ArrayList<RemoteAction> actions = new ArrayList<>();
        // PendingIntent equality ignores extras, so play and pause use different request codes.
        // With one code, getBroadcast would return the existing intent with its old control type.
        // The builder must already exist, which minimize ensures before the first call.
        final PendingIntent intent =
                PendingIntent.getBroadcast(this, requestCode,
                        new Intent(ACTION_MEDIA_CONTROL)
                                .putExtra(EXTRA_CONTROL_TYPE, controlType),
                        PendingIntent.FLAG_IMMUTABLE
                );
        final Icon icon = Icon.createWithResource(this, iconId);
        actions.add(new RemoteAction(icon, title, title, intent));
        mPictureInPictureParamsBuilder.setActions(actions);
        // An exception while applying the new parameters is ignored, and the previous action stays
        // shown.
        try {
            setPictureInPictureParams(mPictureInPictureParamsBuilder.build());
        } catch (Exception e) {

        }

    }
}
