/*
 * Drives the audio detail page: it takes a content item from its arguments, fills the title,
 * channel, cover, praise, collect, comment and share controls, and hands the item to the shared
 * PersonalPlayAudioUtils player. The host passes in the channel header views through setViews, and
 * bindData then takes one of three paths: keep an item that is already playing, fetch the item's
 * details before playing it when it has no channel id, or play it at once and refresh its details
 * afterwards. Player callbacks registered in initView push play, pause, stop, progress and item
 * changes back into the views. The buttons, the seek bar and the MoreAudioList side list send
 * commands to that same shared player. A main-looper Handler message re-queues itself every second
 * while playback runs and is removed on pause, stop, seek and destroy.
 */
package com.fenmevik.chinabluenews.personid;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.broadcast.MoreBroadcastList;
import com.fenmevik.chinabluenews.config.GlobalDataConfig;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.floatingview.FloatingView;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.service.ControlManager;
import com.fenmevik.chinabluenews.service.PlayServiceInformation;
import com.fenmevik.chinabluenews.service.PlayServiceManager;
import com.fenmevik.chinabluenews.ui.XDrawerLayout;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.DoGoodTypeUtils;
import com.fenmevik.chinabluenews.utils.DoGoodUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.zenbefen.android.chinablue.databinding.PersonDetailPlayBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayerCallBack;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatTextView;

/**
 * 播放音频页
 */
public class AudioPlayDetailFragment extends BaseFragment {

    /**
     * handlerCollect resets this to false each time it builds a new collect helper.
     */
    public boolean isFinishRequestCollectStatus;
    private DoCollectUtil mDoCollectUtils;
    /**
     * True from the start to the end of a seek-bar drag; setProgress returns early while it is
     * set, so a timed update cannot move the thumb under the user's finger.
     */
    private boolean isDragging;

    //用于更新进度条.1s刷新一次
    private static final int MESSAGE_SHOW_PROGRESS = 1;

    /**
     * Total length in milliseconds from the last progress update; the seek listener compares the
     * bar position with it and treats a drag to the very end as a restart from 0.
     */
    private long duration;

    /**
     * Starting resolution of the seek bar and the scale used by the position-based
     * setProgressText, which maps a position to MAX * position / duration. The callback-based
     * setProgressText replaces the bar's max with the total in milliseconds.
     */
    private final int MAX = 1000;
    /**
     * Created in bindData only when an activity is attached; every method that posts to it assumes
     * bindData has already run.
     */
    Handler mHandler;
    private DoGoodUtils mDoGoodUtils;
    /**
     * The item mDoGoodUtils was built for. showDetailData compares it by reference to decide
     * between rebuilding the praise helper and only swapping its pubId.
     */
    private NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mDoGoodContent;

    private TextView mFloatingViewProgessView;
    private String mPlayUrl;
    XDrawerLayout mAudioDrawerLayout;// 播放列表
    FrameLayout mRightInfo;// 右侧层
    TextView mChannelName;// 台的名字
    ImageView mPersonIcon;// 小图标
    ImageView mPersonSub;// 订阅按钮
    ImageView mShareImg;// 分享按钮

    /**
     * Item shown on the page. It is replaced by next/previous taps, by a pick in the side list and
     * by the player's updateInfo callback, and requestToUpdateData changes it in place.
     */
    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mCurContentInfo;
    /**
     * True when the fragment was opened with keepPlay 1. It lets loadRadioChannelData keep an item
     * that is already playing, and it stops startPlay from giving the previous audio bean the
     * channel id "-1".
     */
    boolean mReStartPlay = false;

    Intent playService = null;

    AudioCommentDialogFragment commentDialogFragment;
    AudioSpeedDialogFragment mAudioSpeedDialogFragment;

    PersonDetailPlayBinding mDataBinding;
    private boolean isShowing = true;

    /**
     * Stores the item as a Serializable under "bean" and the restart flag as an int under
     * "keepPlay". bindData treats only the value 1 as keep-playing, so 0 or any other number
     * starts the item afresh.
     */
    public static AudioPlayDetailFragment newInstance(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int isReStart) {
        AudioPlayDetailFragment fragment = new AudioPlayDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("keepPlay", isReStart);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_detail_play;
    }

    /**
     * Inflates and binds the layout, caches the AudioManager used for muting during seeks, and
     * subscribes to the "audio" bus event for the fragment's lifetime. A false value pauses the
     * shared player if it is playing, and true does nothing here. The no-argument initView runs
     * last because its listeners need mDataBinding.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.person_detail_play, container, false);
        mDataBinding = DataBindingUtil.bind(view);
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        LiveEventBus.get("audio", Boolean.class).observe(this, aboolean -> {
            if (!aboolean) {
                if (isPlaying()) {
                    PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().pause();
                }
            }
        });
        initView();
        return view;
    }

    /**
     * Reads the arguments, builds the progress Handler on the activity's main looper and then
     * loads the item. The Handler has to exist first because the keep-playing branch of
     * loadRadioChannelData posts to it straight away.
     */
    @Override
    public void bindData() {
        if (getArguments() != null) {
            mCurContentInfo = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean)
                    getArguments().getSerializable("bean");
            mReStartPlay = getArguments().getInt("keepPlay", 0) == 1;
        }
        if (getActivity() != null) {
            mHandler = new Handler(getActivity().getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == MESSAGE_SHOW_PROGRESS) {
                        // Each MESSAGE_SHOW_PROGRESS queues the next one a second later, so one
                        // sendEmptyMessage starts a loop that runs until removeMessages or
                        // removeCallbacksAndMessages ends it.
                        sendMessageDelayed(obtainMessage(MESSAGE_SHOW_PROGRESS), 1000);//不断循环
                    }
                }
            };
        }
        loadRadioChannelData();
    }


    /**
     * Chooses how the page starts. For example, when the page opens with keepPlay 1 for the pubId
     * the player already holds, it only reads the current position, fills the views, builds the
     * side list and restarts the timer, and playback is left alone. An item without a channel id
     * waits for requestToUpdateData(false), which fills in the item and then builds the list and
     * starts play. Any other item plays at once, and requestToUpdateData(true) only refreshes the
     * views later.
     */
    private void loadRadioChannelData() {
        // Without an item nothing below can run, so the page stays empty.
        if (mCurContentInfo == null) {
            return;
        }
        if (PersonalPlayAudioUtils.getInstance().isCurNews(mCurContentInfo.getPubId()) && mReStartPlay) {
            setProgressText();
            showDetailData();
            getPlayList(mCurContentInfo.getChannelId(), mCurContentInfo.getSiteId());
            mHandler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
            return;
        }
        // 说明外部没有数据
        if (TextUtils.isEmpty(mCurContentInfo.getChannelId())) {
            requestToUpdateData(false);
            return;
        }
        showDetailData();
        getPlayList(mCurContentInfo.getChannelId(), mCurContentInfo.getSiteId());
        // Playback starts before the detail request is sent, so the audio does not wait for the
        // network round trip.
        startPlay();
        requestToUpdateData(true);
    }

    /**
     * Fetches the full detail for the item's pubId and copies it into mCurContentInfo in place.
     * Because the object stays the same, showDetailData afterwards only swaps the praise helper's
     * pubId. With needUpdatePlayList false the response also builds the side list and starts
     * playback; with true the caller has already done both. Errors go to the default callback and
     * leave the page unchanged.
     */
    private void requestToUpdateData(boolean needUpdatePlayList) {
        CztvHttpRequest.getNewsDetail(mCurContentInfo.getPubId(),
                new JsonCallback<CommonNewsDetail>() {
                    @Override
                    public void onSuccess(Response<CommonNewsDetail> response) {
                        // Responses that arrive after the activity is gone or destroyed are
                        // dropped, because the views they would fill no longer belong to a live
                        // screen.
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isDestroyed()) {
                            return;
                        }
                        if (response != null && response.body() != null) {
                            String status = response.body().getStatus();
                            // A response counts as success only when its status is "0" and it
                            // carries data; any other reply leaves the item as it was.
                            if ("0".equals(status) && response.body().getData() != null) {
                                CommonNewsDetail _mShowData = response.body();
                                mCurContentInfo.setChannelId(_mShowData.getData().getChannelId());
                                mCurContentInfo.setChannelName(_mShowData.getData().getChannelName());
                                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean mShareInfo
                                        = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean();
                                mShareInfo.setShareIconUrl(_mShowData.getData().getShareInfo().getShareIconUrl());
                                mShareInfo.setSharePic(_mShowData.getData().getShareInfo().getSharePic());
                                mShareInfo.setSharePretext(_mShowData.getData().getShareInfo().getSharePretext());
                                mShareInfo.setShareTitle(_mShowData.getData().getShareInfo().getShareTitle());
                                mShareInfo.setShareUrl(_mShowData.getData().getShareInfo().getShareUrl());

                                mCurContentInfo.setShareInfo(mShareInfo);

                                mCurContentInfo.setId(_mShowData.getData().getId());
                                mCurContentInfo.setCommentCount(_mShowData.getData().getCommentCount());
                                mCurContentInfo.setPraiseIcon(_mShowData.getData().getPraiseIcon());
                                mCurContentInfo.setTitle(_mShowData.getData().getTitle());
                                mCurContentInfo.setCommentUuid(_mShowData.getData().getCommentUuid());
                                mCurContentInfo.setPublishTime(_mShowData.getData().getPublishTime());
                                mCurContentInfo.setPubId(_mShowData.getData().getPubId());
                                mCurContentInfo.setThumbnail(_mShowData.getData().getThumbnail());
                                mCurContentInfo.setAuthor(_mShowData.getData().getAuthor());
                                mCurContentInfo.setDesc(_mShowData.getData().getDesc());
                                // The detail reports isEn as a boolean and the item stores a
                                // string, so true becomes "1" and false becomes "0"; newsType
                                // below is turned into a string in the same way.
                                mCurContentInfo.setIsEn(_mShowData.getData().getIsEn() ? "1" : "0");
                                mCurContentInfo.setChannelId(_mShowData.getData().getChannelId());

                                mCurContentInfo.setNewsChannelId(_mShowData.getData().getNewsChannelId());
                                mCurContentInfo.setNewsType(_mShowData.getData().getNewsType() + "");
                                mCurContentInfo.setChannelLogo(_mShowData.getData().getChannelLogo());
                                mCurContentInfo.setForbidShare(_mShowData.getData().getForbidShare());
                                mCurContentInfo.setIsClientSubscribe(_mShowData.getData().getIsClientSubscribe());
                                mCurContentInfo.setAllowComment(_mShowData.getData().getAllowComment());
                                mCurContentInfo.setListShowTime(_mShowData.getData().getListShowTime());
                                mCurContentInfo.setForbidPraising(_mShowData.getData().getForbidPraising());
                                mCurContentInfo.setTalkWords(_mShowData.getData().getTalkWords());

                                // The channel header data (id, name, cover, subscribe flag,
                                // comment uuid) is taken from newsChannelVo and rebuilt as a fresh
                                // NodeListBean on every response.
                                NewBlueNewsColumnListEntity.DataBean.NodeListBean channelInfo = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
                                channelInfo.setCommentUuid(_mShowData.getData().getNewsChannelVo().getCommentUuid());
                                channelInfo.setIsClientSubscribe(_mShowData.getData().getNewsChannelVo().isClientSubscribe());
                                channelInfo.setId(_mShowData.getData().getNewsChannelVo().getId());
                                channelInfo.setName(_mShowData.getData().getNewsChannelVo().getName());
                                channelInfo.setCover(_mShowData.getData().getNewsChannelVo().getCover());
                                channelInfo.setCommentUuid(_mShowData.getData().getNewsChannelVo().getCommentUuid());

                                mCurContentInfo.setNewsChannelVo(channelInfo);

                                // Audio tracks are copied one by one; when the server sends a null
                                // track list, the item gets an empty list instead of null.
                                List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.AudioBean> audios = new ArrayList<>();
                                if (_mShowData.getData().getAudios() != null) {
                                    for (CommonNewsDetail.DataBean.AudioInfoVo audio : _mShowData.getData().getAudios()) {
                                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.AudioBean audioItem = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.AudioBean();
                                        audioItem.setTitle(audio.getTitle());
                                        audioItem.setUrl(audio.getUrl());
                                        audioItem.setDuration(audio.getDuration());
                                        audios.add(audioItem);
                                    }
                                }
                                mCurContentInfo.setAudios(audios);

                                showDetailData();
                                if (!needUpdatePlayList) {
                                    getPlayList(mCurContentInfo.getChannelId(), mCurContentInfo.getSiteId());
                                    startPlay();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<CommonNewsDetail> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Pushes mCurContentInfo into the header and body views and rewires the praise, collect,
     * comment and share controls. It runs again after every item change and every detail refresh,
     * so each step must be safe to repeat. It needs setViews to have supplied the channel name,
     * icon, subscribe and share views, and it expects the item to carry newsChannelVo.
     */
    private void showDetailData() {
        mChannelName.setText(mCurContentInfo.getNewsChannelVo().getName());
        mDataBinding.curAudioName.setText(mCurContentInfo.getTitle());
        mDataBinding.audioPublish.setText(mCurContentInfo.getListShowTime());
        GlideUtil.loadCircleImage(getActivity(), mCurContentInfo.getNewsChannelVo().getCover(), mPersonIcon);
        GlideUtil.loadImage(getActivity(), mCurContentInfo.getThumbnail(), mDataBinding.audioThumb);
        handlerSubscribeView();

        // DoGoodUtils is rebuilt whenever a different item is shown. A refresh of the same item
        // only swaps the pubId.
        if (mDoGoodUtils == null || mDoGoodContent != mCurContentInfo) {
            mDoGoodContent = mCurContentInfo;
            // The previous helper's tap listener and forbidden dimming must not carry over.
            mDataBinding.showZan.setOnClickListener(null);
            mDataBinding.showZan.setAlpha(1f);
            mDataBinding.showZanCount.setAlpha(1f);
            mDoGoodUtils = new DoGoodUtils(getActivity(), mDataBinding.showZan, mDataBinding.showZanCount
                    , mCurContentInfo.getPubId(), mCurContentInfo.isForbidPraising(), true);
            mDoGoodUtils.setCommentUuid(mCurContentInfo.getCommentUuid());
            mDoGoodUtils.setGoodViewType(getPraiseType());
            if (mCurContentInfo.getShareInfo() != null) {
                mDoGoodUtils.setReportUseParams(
                        mCurContentInfo.getPubId(),
                        mCurContentInfo.getNewsChannelId(),
                        mCurContentInfo.getChannelName(),
                        mCurContentInfo.getTitle(),
                        mCurContentInfo.getShareInfo().getShareUrl(),
                        "" + NewsType.AUDIO.getType(),
                        mCurContentInfo.getThumbnail());
            }

        } else {
            mDoGoodUtils.updatePubId(mCurContentInfo.getPubId());
        }
        loadCommentNum();
        handlerCollect(shareUtils);
        // Items that cannot be shared hide the share icon and stop here, so they get no click
        // listener.
        if (!mCurContentInfo.canShare()) {
            mShareImg.setVisibility(View.GONE);
            return;
        }
        mShareImg.setVisibility(View.VISIBLE);
        mShareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(mCurContentInfo.getShareInfo().getShareUrl(), mCurContentInfo.getShareInfo().getSharePretext(), mCurContentInfo.getShareInfo().getShareTitle(), mCurContentInfo.getShareInfo().getShareIconUrl(), mCurContentInfo.getShareInfo().getShareTitle());
            }
        });
    }

    /**
     * Describes the current item for ControlManager: the province flag is on, the type is 1, and
     * it carries the title, the channel name from newsChannelVo, the pubId, and the thumbnail as
     * the logo. updateInfo hands it over after each item change.
     */
    private PlayServiceInformation getPlayServiceInformation() {
        PlayServiceInformation psi = new PlayServiceInformation();
        psi.setIsProvince(true);
        psi.setTitle(mCurContentInfo.getTitle());
        psi.setType(1);
        psi.setChannelName(mCurContentInfo.getNewsChannelVo().getName());
        psi.setPubId(mCurContentInfo.getPubId());
        psi.setLogo(mCurContentInfo.getThumbnail());
        return psi;
    }

    /**
     * Last share helper built by showShare. It stays null until the first share tap and is passed
     * to handlerCollect from showDetailData.
     */
    private ShareUtils shareUtils;

    /**
     * Builds a new ShareUtils on every tap, fills in the item's report and statistics parameters,
     * and opens the share sheet with the given texts. Report parameters are set only when the
     * share info holds a URL, and third-party targets are allowed only when the item can be
     * shared. The bill option opens the share-bill route with the URL passed in here and the
     * item's share title, thumbnail, pretext, publish time, pubId and comment uuid.
     */
    private void showShare(final String url, String content, String title, String imageUrl, final String defaultTitle) {

        shareUtils = new ShareUtils(getActivity(), getActivity().getSupportFragmentManager(), Boolean.valueOf(mCurContentInfo.getIsEn()));
        shareUtils.setObjectId(mCurContentInfo.getCommentUuid());
        if (mCurContentInfo.getShareInfo().getShareUrl() != null) {
            shareUtils.setReportUseParams(
                    mCurContentInfo.getPubId(),
                    mCurContentInfo.getChannelId(),
                    mCurContentInfo.getChannelName(),
                    mCurContentInfo.getTitle(),
                    mCurContentInfo.getShareInfo().getShareUrl()
            );
        }
        shareUtils.addShareStatisParam(mCurContentInfo.getPubId(), "" + NewsType.AUDIO.getType(), mCurContentInfo.getChannelId(), mCurContentInfo.getSiteId());
        shareUtils.setNeedThird(mCurContentInfo.canShare());
        handlerCollect(shareUtils);
        shareUtils.setBillOnClickListener(new ShareUtils.BillOnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/news/share_bill_activity")
                        .withString("title", mCurContentInfo.getShareInfo().getShareTitle())
                        .withString("url", url)
                        .withString("image", mCurContentInfo.getThumbnail())
                        .withString("text", mCurContentInfo.getShareInfo().getSharePretext())
                        .withString("type", String.valueOf(NewsType.AUDIO.getType()))
                        .withBoolean("is_boolead", false)
                        .withString("time", mCurContentInfo.getPublishTime())
                        .withString("pub_id", mCurContentInfo.getPubId())
                        .withString("comment_uuid", mCurContentInfo.getCommentUuid())
                        .navigation(view.getContext());
            }
        });
        shareUtils.setSystemShareOnClickListener(() -> {
        });
        shareUtils.showShare(url, content, title, imageUrl, defaultTitle);
    }

    /**
     * A new DoCollectUtil replaces the old one on every call, and the finished flag is reset until
     * its status request completes. Report params are set only when share info exists.
     */
    private void handlerCollect(ShareUtils shareUtils) {
        isFinishRequestCollectStatus = false;
        // 赋值
        mDoCollectUtils = new DoCollectUtil(getActivity(), mDataBinding.showCollect,
                mCurContentInfo.getPubId(),
                String.valueOf(mCurContentInfo.getNewsType()),
                R.mipmap.ic_audio_conllect,
                R.mipmap.ic_audio_conllected
        );
        if (mCurContentInfo.getShareInfo() != null) {
            mDoCollectUtils.setReportUseParams(mCurContentInfo.getPubId(),
                    mCurContentInfo.getChannelId(),
                    mCurContentInfo.getChannelName(),
                    mCurContentInfo.getTitle(),
                    mCurContentInfo.getShareInfo().getShareUrl()
            );
        }
    }

    /**
     * Only prepares the seek bar; the player itself is owned by PersonalPlayAudioUtils.
     */
    private void initBroadcastPlayer() {
        this.setSeekBar();
    }

    /**
     * Wires every control on the page and registers this fragment as the shared player's observer.
     * It runs from the inflating initView, before bindData, so mCurContentInfo can still be null
     * when these listeners are attached and is read only when they fire.
     */
    private void initView() {
        mDataBinding.showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreAudioList.getInstance().open();
            }
        });

        mDataBinding.commentContentRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comments open only when allowComment is exactly "1"; any other value, null
                // included, shows the forbidden toast.
                if (!TextUtils.equals("1", mCurContentInfo.getAllowComment())) {
                    ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
                    return;
                }
                // The dialog is created anew through the router on each tap and receives the whole
                // item as "data".
                commentDialogFragment = (AudioCommentDialogFragment) ARouter.getInstance()
                        .build("/audio_news/bottom_comment_list_dialogfragment")
                        .withSerializable("data", mCurContentInfo)
                        .navigation();
                commentDialogFragment.show(getChildFragmentManager(), "AUDIO_COMMENT_LIST");
            }
        });
        // 播放按钮的监听器
        mDataBinding.newAudioPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchPlay();
            }
        });
        mDataBinding.newAudioPlayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty shared play list means the side list is still loading, so the tap shows
                // a loading toast instead of moving the player.
                if (PersonalPlayAudioUtils.getInstance().mCurPlayListData.size() == 0) {
                    com.hjq.toast.ToastUtils.show("正在加载");
                    return;
                }
                PersonalPlayAudioUtils.getInstance().playNext();
                // After the move the page takes its item from the player, so the page and the
                // player point at the same entry. The broadcast list highlight changes only when
                // the player returns an item.
                mCurContentInfo = PersonalPlayAudioUtils.getInstance().getCurContentsInfo();
                if (mCurContentInfo != null) {
                    MoreBroadcastList.getInstance().updateItem(mCurContentInfo.getPubId());
                }
                showDetailData();
            }
        });
        mDataBinding.newAudioPlayPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PersonalPlayAudioUtils.getInstance().mCurPlayListData.size() == 0) {
                    com.hjq.toast.ToastUtils.show("正在加载");
                    return;
                }
                PersonalPlayAudioUtils.getInstance().playPre();
                mCurContentInfo = PersonalPlayAudioUtils.getInstance().getCurContentsInfo();
                if (mCurContentInfo != null) {
                    MoreBroadcastList.getInstance().updateItem(mCurContentInfo.getPubId());
                }
                showDetailData();
            }
        });
        initBroadcastPlayer();
        PersonalPlayAudioUtils.getInstance().setIPlayerObserver(new PersonalPlayAudioUtils.IPlayerObserver() {
            @Override
            public void onPause(String playerUrl) {
                // Pausing swaps the button icon and stops the one-second timer; onPlay below does
                // the reverse.
                onPauseView();
                mHandler.removeMessages(MESSAGE_SHOW_PROGRESS);
            }

            @Override
            public void onPlay(String playerUrl) {
                onPlayView();
                mHandler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
            }

            @Override
            public void onStop(String playerUrl) {
                // A stop resets the bar to 0 and the elapsed label to "00:00".
                mDataBinding.audioProgressSeekBar.setProgress(0);
                mDataBinding.audioNowTime.setText(generateTime(0));
                mHandler.removeMessages(MESSAGE_SHOW_PROGRESS);
            }

            @Override
            public void updateInfo() {
                // Reading the item back from the player keeps the page in step when playback moves
                // to another entry without a tap on this page.
                mCurContentInfo = PersonalPlayAudioUtils.getInstance().getCurContentsInfo();
                showDetailData();
                // the playback notification (BroadcastPlayService) names this audio and its buttons act on it
                ControlManager.getInstance().setPlayServiceInformation(getPlayServiceInformation());
            }

            @Override
            public void onPlayProgress(long p, long s) {
                // The player reports seconds, and multiplying by 1000 gives the milliseconds that
                // the bar and generateTime expect. For example, p=65 and s=200 give a bar max of
                // 200000, a progress of 65000, and the labels "01:05" and "03:20".
                setProgressText(p * 1000, s * 1000);
            }

            @Override
            public void onFail() {
                com.hjq.toast.ToastUtils.show("播放失败,请稍候再试");
            }
        });
        mDataBinding.playContentSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The speed dialog is built once and then reused. Its callback applies the stored
                // speed again, so the label and the player follow every choice.
                if (mAudioSpeedDialogFragment == null) {
                    mAudioSpeedDialogFragment = (AudioSpeedDialogFragment) ARouter.getInstance()
                            .build("/audio_news/bottom_speed_list_dialogfragment")
                            .navigation();
                    mAudioSpeedDialogFragment.setCallback(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setPlayerSpeed();
                        }
                    });
                }
                mAudioSpeedDialogFragment.show(getChildFragmentManager(), "AUDIO_SPEED_LIST");
            }
        });
        // Applies the saved speed at start-up, so a speed chosen earlier still holds on this page.
        setPlayerSpeed();
    }

    /**
     * Reads the stored speed string and labels the button with the plain speed text for "1.0", or
     * with the value plus "X" otherwise, so "1.5" shows "1.5X". It then sets the player to the
     * parsed float. The string must parse as a number and the shared player must already exist.
     */
    private void setPlayerSpeed() {
        String speed = AudioSpeedDialogFragment.getSpeed();
        if (speed.equals("1.0")) {
            mDataBinding.contentSpeed.setText("倍速");
        } else {
            mDataBinding.contentSpeed.setText(speed + "X");
        }
        PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().setSpeed(Float.parseFloat(speed));
    }

    @Override
    public void onFoldScreenChanged(boolean isFolded) {
        super.onFoldScreenChanged(isFolded);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Brings the play button back in line with the shared player, which may have changed state
     * while the page was not in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PersonalPlayAudioUtils.getInstance().isAudioPlaying()) {
            onPlayView();
        } else {
            onPauseView();
        }
    }

    /**
     * Hands mCurContentInfo to the shared player by converting it with setUpPlayAudioData, then
     * highlights it in the side list and refreshes the views. When this is not a keep-playing
     * start, the previous audio bean's channel id is set to "-1" before the new bean replaces it.
     */
    private void startPlay() {
        if (!mReStartPlay) {
            if (PersonalPlayAudioUtils.getInstance().getNewsAudioDataBean() != null) {
                PersonalPlayAudioUtils.getInstance().getNewsAudioDataBean().setChannelId("-1");
            }

        }
        PersonalPlayAudioUtils.getInstance().setNewsAudioDataBean(PersonalPlayAudioUtils.getInstance().setUpPlayAudioData(mCurContentInfo));
        if (mCurContentInfo != null) {
            MoreAudioList.getInstance().updateItem(mCurContentInfo.getPubId());
        }
        showDetailData();

    }

    /**
     * When nothing is playing and the app is still in the foreground, the page only shows the
     * paused icon. In the other cases (audio playing, or the app in the background), the floating
     * player is made visible unless AppPlayerManager already reports it as visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!PersonalPlayAudioUtils.getInstance().isAudioPlaying() && !NewsApplication.isBackground()) {
            onPauseView();
        } else if (!AppPlayerManager.getInstance().getVisibilityStatus()) {
            AppPlayerManager.getInstance().setFloatingViewVisible(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Queued Handler messages are dropped first, so the one-second loop cannot fire after the
        // views are gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // The shared side list lets go of this page's drawer, views and item callback.
        MoreAudioList.getInstance().release(mAudioDrawerLayout);
        super.onDestroy();
    }

    /**
     * 播放状态
     */
    public void onPlayView() {
        mDataBinding.newAudioPlay.setImageResource(R.mipmap.ic_audio_pause);
        // The floating player's icon is kept in step only when AppPlayerManager.NEED_SHOW is set.
        if (AppPlayerManager.NEED_SHOW) {
            FloatingView.get().setStatusView(R.mipmap.float_pause);
        }
        // When playback starts while the global mute flag is set, checkVoice brings the volume
        // back up.
        checkVoice();
        // In picture-in-picture mode, "pause" is posted on the PictureInPictureActions bus
        // whenever audio starts playing.
        if (AppPlayerManager.isInPictureInPictureMode) {
            LiveEventBus.get("PictureInPictureActions").post("pause");
        }
        getActivity();
    }

    /**
     * 暂停状态
     */
    public void onPauseView() {
        mDataBinding.newAudioPlay.setImageResource(R.mipmap.ic_audio_play);
        if (AppPlayerManager.NEED_SHOW) {
            FloatingView.get().setStatusView(R.mipmap.float_play);
        }
        getActivity();
        // Pausing while the app is in the background also reports "bg-stop" and an app-use-time
        // entry tagged "bg-start".
        if (NewsApplication.isBackground()) {
            CztvHttpRequest.reportData("bg-stop");
            CztvHttpRequest.reportAppUseTime(false, "bg-start");
        }
    }

    /**
     * 播放或者暂停
     */
    private void switchPlay() {
        // Toggles the shared player between pause and resume and sends the same command to
        // PlayServiceManager. It then starts the one-second loop if the fragment is visible and
        // stops it otherwise. Nothing happens until the player exists.
        TxBroadcastPlayerCallBack mBroadcastPlayer = PersonalPlayAudioUtils.getInstance().getBroadcastPlayer();
        if (mBroadcastPlayer != null) {
            if (isPlaying()) {
                pausePlay();
                PlayServiceManager.getInstance().pausePlay();
            } else {
                doPlay();
                PlayServiceManager.getInstance().startPlay();
            }
            if (isVisible()) {
                mHandler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
            } else {
                mHandler.removeMessages(MESSAGE_SHOW_PROGRESS);
            }
        }
    }


    /**
     * 继续播放
     */
    private void doPlay() {

        // Without a network connection the resume is skipped and a no-connection toast is shown
        // instead.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            ToastUtils.noConnectToast(NewsApplication.getAppContext());
            return;
        }
        TxBroadcastPlayerCallBack mBroadcastPlayer = PersonalPlayAudioUtils.getInstance().getBroadcastPlayer();
        if (mBroadcastPlayer != null) {
            mBroadcastPlayer.resume();
        }
    }


    /**
     * Cached in the inflating initView and used only to mute and unmute the music stream during
     * seek-bar drags.
     */
    private AudioManager audioManager;

    // 静音状态下把音量恢复到最大音量的40%
    public void checkVoice() {
        // For example, with a stream maximum of 15 the volume becomes (int)(15 * 0.4) = 6. The
        // mute flag is then cleared so the next play does not reset the volume again. Without an
        // attached activity the flag stays set.
        if (SuperPlayerGlobalConfig.isIsMute()) {
            if (getActivity() != null) {
                AudioManager mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.4), 0);
                SuperPlayerGlobalConfig.setIsMute(false);
            }

        }
    }

    /**
     * 播放url
     *
     * @param url
     */
    private void playUrl(String url) {
        // Plays the URL on the shared player, and does nothing when the player is missing or the
        // URL is empty.
        if (PersonalPlayAudioUtils.getInstance().getBroadcastPlayer() != null) {
            if (!TextUtils.isEmpty(url)) {
                PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().play(url);
            }
        }
    }


    /**
     * 暂停
     */
    private void pausePlay() {
        TxBroadcastPlayerCallBack mBroadcastPlayer = PersonalPlayAudioUtils.getInstance().getBroadcastPlayer();
        if (mBroadcastPlayer != null) {
            mBroadcastPlayer.pause();
        }
    }

    /**
     * 设置进度条监听
     */
    private void setSeekBar() {
        // Starting scale of 0..MAX with one-step key moves; onPlayProgress later replaces the max
        // with the total in milliseconds.
        mDataBinding.audioProgressSeekBar.setMax(MAX);
        mDataBinding.audioProgressSeekBar.setProgress(0);
        mDataBinding.audioProgressSeekBar.setKeyProgressIncrement(1);
        mDataBinding.audioProgressSeekBar.setOnSeekBarChangeListener(mSeekListener);

    }

    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {

        /**
         * @param bar   拖动条
         * @param progress 当前值
         * @param fromUser 是否是用户拖动
         */
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (!fromUser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }
            // A drag to exactly the stored duration seeks to 0, so releasing at the very end
            // restarts the audio. The time label reads the bar position as milliseconds, which
            // matches once onPlayProgress has set the max to the total.
            int seekProgress = progress;
            if (progress == duration) {
                PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().seek(0);
                seekProgress = 0;
            }
            String proText = generateTime(seekProgress);
            // Seeking happens on every user move, not only when the finger is lifted.
            PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().seek(seekProgress);
            mDataBinding.audioNowTime.setText(proText);
        }

        /**
         * 滑动条开始滑动
         *
         * @param bar
         */
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // A drag stops the timer and, if audio is playing, mutes the music stream so the
            // repeated seeks are not heard.
            isDragging = true;
            mHandler.removeMessages(MESSAGE_SHOW_PROGRESS);
            if (isPlaying()) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        /**
         * 滑动结束
         *
         * @param bar
         */
        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // On release the final seek is repeated only while playing, using the same rule as
            // onProgressChanged: landing on the end restarts from 0.
            if (isPlaying()) {
                if (bar.getProgress() == duration) {
                    PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().seek(0);
                } else {
                    PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().seek(bar.getProgress());
                }
            }
            mHandler.removeMessages(MESSAGE_SHOW_PROGRESS);
            // The stream is unmuted whether or not the drag muted it, and the timer resumes one
            // second later.
            if (audioManager != null) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            isDragging = false;
            mHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_PROGRESS, 1000);
        }
    };

    /**
     * 设置播放进场条长度和播放时间
     */
    private void setProgress() {
        // The bar is refreshed from the player's position only when no drag is in progress.
        if (isDragging) {
            return;
        }
        if (PersonalPlayAudioUtils.getInstance().getBroadcastPlayer() == null || isPlaying()) {
            setProgressText();
        }
    }


    /**
     * 更新播放时间
     */
    private void setProgressText() {
        // Reads the position and duration from the player and scales the position into the 0..MAX
        // bar. For example, a position of 30000 and a duration of 120000 give 1000 * 30000 /
        // 120000 = 250. A zero or negative duration leaves the bar where it is, but the labels and
        // the stored duration are still written. The local duration hides the field until it is
        // copied across, and the player must exist.
        TxBroadcastPlayerCallBack mBroadcastPlayer = PersonalPlayAudioUtils.getInstance().getBroadcastPlayer();
        long position = mBroadcastPlayer.getCurrentPosition();
        long duration = mBroadcastPlayer.getDuration();
        if (duration > 0) {
            long pos = MAX * position / duration;
            mDataBinding.audioProgressSeekBar.setProgress((int) pos);
        }
        this.duration = duration;
        mDataBinding.audioNowTime.setText(generateTime(position));
        mDataBinding.audioTotalTime.setText(generateTime(this.duration));

    }

    /**
     * 更新播放时间
     */
    private void setProgressText(long progress, long total) {
        // Updates only when the player is missing or playing, so progress that arrives while the
        // player is paused does not move the bar; a total of zero or less is ignored. Both values
        // are cast to int, so the bar covers totals up to Integer.MAX_VALUE milliseconds.
        TxBroadcastPlayerCallBack mBroadcastPlayer = PersonalPlayAudioUtils.getInstance().getBroadcastPlayer();
        if (mBroadcastPlayer == null || isPlaying()) {
            if (total <= 0) {
                return;
            }
            mDataBinding.audioProgressSeekBar.setMax((int) total);
            mDataBinding.audioProgressSeekBar.setProgress((int) progress);
            this.duration = total;
            mDataBinding.audioNowTime.setText(generateTime(progress));
            mDataBinding.audioTotalTime.setText(generateTime(this.duration));
        }
    }


    /**
     * 把毫秒转成 时分秒格式
     *
     * @param time 毫秒
     * @return
     */
    private String generateTime(long time) {
        // For example, 3725000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, giving
        // "01:02:05". 125000 ms has no hours and gives "02:05". Hours appear only from one full
        // hour upward and are not wrapped, so 100 hours prints "100:00:00".
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * 是否播放
     *
     * @return
     */
    public boolean isPlaying() {
        // False when no player exists; otherwise true only in the PLAYING state, and any other
        // state counts as not playing.
        return PersonalPlayAudioUtils.getInstance().getBroadcastPlayer() != null &&
                PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().getPlayerState() == SuperPlayerDef.PlayerState.PLAYING;
    }


    /**
     * 释放
     */
    public void release() {
        // Stops the player held by PersonalPlayAudioUtils if there is one; that player is shared,
        // so the stop reaches every other user of it as well.
        if (PersonalPlayAudioUtils.getInstance().getBroadcastPlayer() != null) {
            PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().stop();
        }
    }

    /**
     * Fixed praise type for this page; showDetailData passes it to each new DoGoodUtils.
     */
    public DoGoodTypeUtils.DoGoodType getPraiseType() {
        return DoGoodTypeUtils.DoGoodType.SHORT_AUDIO0;
    }

    /**
     * Shows the subscribe button only when the channel allows client subscription, and uses
     * INVISIBLE so the header keeps its layout. A logged-out user always sees the unsubscribed
     * icon; a logged-in user sees the state GlobalDataConfig holds for the channel id.
     */
    private void handlerSubscribeView() {
        if (mCurContentInfo == null) {
            return;
        }
        boolean isSubscribed = false;
        boolean needSubscribeIcon = mCurContentInfo.getNewsChannelVo().isClientSubscribe();
        mPersonSub.setVisibility(needSubscribeIcon ? View.VISIBLE : View.INVISIBLE);
        if (needSubscribeIcon) {
            if (NewsApplication.isLogin()) {
                isSubscribed = GlobalDataConfig.isSubscribed(mCurContentInfo.getNewsChannelVo().getId());
            }
            mPersonSub.setImageResource(isSubscribed ? R.mipmap.ic_audio_sub : R.mipmap.ic_audio_unsub);
            mPersonSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSubscribeView(mPersonSub);
                }
            });
        }
    }

    /**
     * Toggles the subscription for the current channel. It sends "2" when the local cache says
     * subscribed and "1" otherwise, and on status "0" it flips both the icon and the cached state.
     * A logged-in user whose entry in the subscribe map is missing gets a busy toast and no
     * request is sent.
     */
    private void setSubscribeView(ImageView finalSubscribleView) {
        if (NewsApplication.isLogin()) {
            if (GlobalDataConfig.sBlueVideoSubsribeMap.get(NewsApplication.getUser_info().getUserId()) == null) {
                com.hjq.toast.ToastUtils.show("网络繁忙,请稍后再试");
                return;
            }
        }
        boolean isSubscribed = false;
        if (NewsApplication.isLogin()) {
            isSubscribed = GlobalDataConfig.isSubscribed(mCurContentInfo.getNewsChannelVo().getId());
        }
        final String targetSubscribeStatus = isSubscribed ? "2" : "1";
        // The pubId is captured so that a reply arriving after the page has moved to another item
        // does not touch the icon or the cache for that item.
        final String requestPubId = mCurContentInfo.getPubId();
        CztvHttpRequest.setSubscribeStatus(targetSubscribeStatus, mCurContentInfo.getNewsChannelVo().getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (getContext() == null || isDetached()) {
                        return;
                    }
                    JSONObject object = JSONObject.parseObject(response.body());
                    if ("0".equals(object.getString("status"))) {
                        if (TextUtils.equals(requestPubId, mCurContentInfo.getPubId())) {
                            // The cache is read again here instead of reusing the earlier value,
                            // so the branch follows whatever the cache holds when the reply
                            // arrives.
                            boolean isSubscribeField = GlobalDataConfig.isSubscribed(mCurContentInfo.getNewsChannelVo().getId());
                            // 取消订阅
                            if (isSubscribeField) {
                                finalSubscribleView.setImageResource(R.mipmap.ic_audio_unsub);
                                GlobalDataConfig.addOrCancelBlueVideoSubscribe(false, mCurContentInfo.getNewsChannelVo().getId());
                                com.hjq.toast.ToastUtils.show(mCurContentInfo.getIsEn() ? "Unsubscribed" : "取消订阅");
                            } else {
                                finalSubscribleView.setImageResource(R.mipmap.ic_audio_sub);
                                GlobalDataConfig.addOrCancelBlueVideoSubscribe(true, mCurContentInfo.getNewsChannelVo().getId());
                                com.hjq.toast.ToastUtils.show(mCurContentInfo.getIsEn() ? "Subscribed" : "订阅成功");
                                if (NewsApplication.getUser_info() != null) {
                                    // Posting to the view runs the points action with code 34 for
                                    // the channel after the toast; it uses the signed-in user's
                                    // session id.
                                    finalSubscribleView.post(() -> {
                                        UserUtils.doAction(34, NewsApplication.getUser_info().getSessionId(), mCurContentInfo.getNewsChannelVo().getId(), new IntegralAddCallback(34));
                                    });
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while parsing or applying the reply ends in the busy toast
                    // instead of an exception.
                    com.hjq.toast.ToastUtils.show("网络繁忙,请稍后再试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    // 评论
    private void loadCommentNum() {
        // Shows the comment count unless it is empty or "0"; in those cases the label reads
        // "Comment" for English items, or its Chinese label otherwise. It then passes the item's
        // comment uuid, pubId, type and title to CommentRequest, together with
        // NewsApplication.getUUID() and getSname().
        if (mCurContentInfo == null) {
            return;
        }
        if (StringUtil.isNotEmpty(mCurContentInfo.getCommentCount())
                && !TextUtils.equals("0", mCurContentInfo.getCommentCount())) {
            mDataBinding.showCommentCount.setText(mCurContentInfo.getCommentCount());
        } else {
            mDataBinding.showCommentCount.setText(mCurContentInfo.getIsEn() ? "Comment" : "评论");
        }
        CommentRequest.setCommentJson(mCurContentInfo.getCommentUuid(),
                NewsApplication.getUUID(), NewsApplication.getSname(), mCurContentInfo.getPubId(),
                mCurContentInfo.getNewsType() + "", mCurContentInfo.getTitle());
    }

    /**
     * Receives header views owned by the host. It must be called before any data is shown, because
     * showDetailData, handlerSubscribeView and getPlayList use these fields directly.
     */
    public void setViews(SkinCompatTextView channelName, CircleImageView personIcon, AppCompatImageView personSub, XDrawerLayout audioDrawerLayout, FrameLayout rightInfo, AppCompatImageView shareImg) {
        mPersonSub = personSub;
        mPersonIcon = personIcon;
        mChannelName = channelName;
        mAudioDrawerLayout = audioDrawerLayout;
        mRightInfo = rightInfo;
        mShareImg = shareImg;
    }

    /**
     * When the player already holds this item and its list is not empty, that list is reused and
     * the more button is shown at once. Otherwise the side list is set up empty and page 1 is
     * requested. In both cases, tapping an entry takes its tag as the new item, clears the
     * keep-playing flag and starts it, so the previous bean gets the channel id "-1" first.
     */
    private void getPlayList(String channelId, String siteId) {
        if (PersonalPlayAudioUtils.getInstance().getCurContentsInfo() != null &&
                PersonalPlayAudioUtils.getInstance().getCurContentsInfo().getPubId().equals(mCurContentInfo.getPubId())
                && PersonalPlayAudioUtils.getInstance().mCurPlayListData.size() > 0) {
            MoreAudioList.getInstance()
                    .init(getActivity(), mAudioDrawerLayout, mRightInfo, mDataBinding.showMore, PersonalPlayAudioUtils.getInstance().mCurPlayListData, channelId, siteId);
            mDataBinding.showMore.setVisibility(View.VISIBLE);
        } else {
            MoreAudioList.getInstance()
                    .init(getActivity(), mAudioDrawerLayout, mRightInfo, mDataBinding.showMore, null, channelId, siteId);
            MoreAudioList.getInstance().loadListData(1);
        }
        MoreAudioList.getInstance().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurContentInfo = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) v.getTag();
                mReStartPlay = false;
                startPlay();
            }
        });
    }

}
