/*
 * Runs the broadcast audio detail screen. It works out which item to play from the fragment
 * arguments: either a replay fetched by vid, or a ContentsBean passed in. It hands that item to
 * the BroadcastPlayAudioUtils singleton and renders its title, date, thumbnail, praise, collect
 * and share controls. Player events come back through an IPlayerObserver, registered in initView
 * and cleared in onDestroyView, and drive the play/pause icon and the progress seek bar. The play
 * list drawer is delegated to the MoreBroadcastList singleton, whose item taps replace
 * mCurContentInfo and restart playback. Several views come from the host through setViews, which
 * must run before details or the list are shown.
 */
package com.fenmevik.chinabluenews.broadcast;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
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
import com.fenmevik.chinabluenews.config.GlobalDataConfig;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.floatingview.FloatingView;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.oldstruct.model.tv.SingleRadioReplayDetail;
import com.fenmevik.chinabluenews.personid.AudioCommentDialogFragment;
import com.fenmevik.chinabluenews.personid.AudioSpeedDialogFragment;
import com.fenmevik.chinabluenews.personid.PersonalPlayAudioUtils;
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
import com.hjq.toast.ToastUtils;
import com.zenbefen.android.chinablue.databinding.PersonDetailPlayBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatTextView;

/**
 * Holds per-screen UI state only; the player and the current play list live in the
 * BroadcastPlayAudioUtils and MoreBroadcastList singletons, so mCurContentInfo is repeatedly
 * refreshed from them.
 */
public class BroadcastPlayDetailFragment extends BaseFragment {
    PersonDetailPlayBinding mDataBinding;
    AudioSpeedDialogFragment mAudioSpeedDialogFragment;
    /**
     * Used by the seek listener to mute the music stream while the thumb is held and to unmute it
     * on release.
     */
    private AudioManager audioManager;

    /**
     * Last total length passed to either setProgressText overload; the seek listener compares the
     * bar's progress with it to detect a drag to the very end.
     */
    private long duration;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; setProgress skips updates while it
     * is set, so timed refreshes do not move the thumb under the user's finger.
     */
    private boolean isDragging;
      /**
       * Host-owned views (drawer, side panel, share button) supplied through setViews rather than
       * found in this layout.
       */
      XDrawerLayout mAudioDrawerLayout;
      FrameLayout mRightInfo;
      ImageView mShareImg;
    private static final int MESSAGE_SHOW_PROGRESS = 1;
    private DoCollectUtil mDoCollectUtils;
    public boolean isFinishRequestCollectStatus ;
    /**
     * Item currently shown. Arguments, a replay fetch, next/previous, list taps and the player's
     * updateInfo callback all replace it. It is null when the screen was opened from the play
     * list.
     */
    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mCurContentInfo;
    private DoGoodUtils mDoGoodUtils;
    private ShareUtils shareUtils;
    /**
     * Scale used by setSeekBar and the no-argument setProgressText, where progress runs 0..1000 as
     * thousandths of the duration; setProgressText(long,long) overwrites the bar's max with the
     * real duration.
     */
    private final int MAX = 1000;
    /**
     * True when the arguments carried keepPlay 1; an item already playing is then shown without
     * being restarted. List taps reset it to false.
     */
    boolean mReStartPlay;
    /**
     * Gates every floating view update in onPlayView, onPauseView and onStop.
     */
    private boolean mHaveFloatingView;
    Intent playService = null;
    private boolean isShowing = true;
    TextView mChannelName;
    ImageView mPersonIcon,mPersonSub;
    private TextView mFloatingViewProgessView;//floatingview中用来現式播放进度的view
    private String mPlayUrl;
    private String mChannelId;
    private String mVid;
    /**
     * Packs the arguments that bindData reads back. keepPlay 1 asks to keep an already-playing
     * item running. A non-empty vid selects the replay path, which fetches the item by channel id
     * and vid instead of using contentsBean.
     */
    public static BroadcastPlayDetailFragment newInstance(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean
            , int keepPlay, String mChannelId,String vid) {
        BroadcastPlayDetailFragment broadcastPlayDetailFragment = new  BroadcastPlayDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", contentsBean);
        bundle.putInt("keepPlay", keepPlay);
        bundle.putString("ChannelId", mChannelId);
        bundle.putString("vid", vid);

        broadcastPlayDetailFragment.setArguments(bundle);
        return broadcastPlayDetailFragment;
    }

    /**
     * Inflates and binds the layout, then observes the "audio" LiveEventBus channel with this
     * fragment as lifecycle owner. A false event pauses the broadcast player, but only when it is
     * in the PLAYING state. The no-argument initView must run after binding, because every
     * listener it installs goes through mDataBinding.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.person_detail_play, container,false);
        mDataBinding = DataBindingUtil.bind(view);
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        LiveEventBus.get("audio", Boolean.class).observe(this, (e) -> {
            if (!e && isPlaying()) {
                PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().pause();
            }
        });
        initView();
        return view;
    }

    /**
     * The replay request is asynchronous, so the isEmpty(mVid) check below runs before any
     * response. A non-empty vid skips the immediate load, and the callback either plays the
     * fetched item or clears mVid and falls back to loadRadioChannelData. Missing arguments leave
     * mVid null, which TextUtils.isEmpty treats as empty, so the channel path runs.
     */
    @Override
    public void bindData() {
        if (getArguments() != null) {
            mCurContentInfo = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) getArguments().getSerializable("bean");
            // Any keepPlay other than 1, including the default 0 when the key is absent, means a
            // fresh start.
            mReStartPlay =getArguments().getInt("keepPlay", 0) == 1;
            mChannelId = getArguments().getString("ChannelId");
            mVid = getArguments().getString("vid");
            if (!TextUtils.isEmpty(mVid)) {
                CztvHttpRequest.getSingleRadioReplayDetail(mChannelId, mVid, new JsonCallback<SingleRadioReplayDetail>() {
                    @Override
                    public void onSuccess(Response<SingleRadioReplayDetail> response) {
                        // Any failure while mapping the response lands in the catch and switches
                        // to the channel path. Examples are a null body, a null video (its
                        // thumbnail is read before the null check below) or an empty video path
                        // list.
                        try {
                            SingleRadioReplayDetail.DataDTO data = response.body().getData();
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();

                            contentsBean.setPubId(data.getPubId());
                            contentsBean.setPublishTime(data.getPublishTime());
                            contentsBean.setListShowTime(data.getPublishTime());
                            contentsBean.setChannelName(data.getNewsChannelName());
                            contentsBean.setThumbnail(data.getVideo().getVideoThumbnail());
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean shareInfo = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean();
                            shareInfo.setShareIconUrl(data.getShareIconUrl());
                            shareInfo.setSharePic(data.getSharePic());
                            shareInfo.setSharePretext(data.getSharePretext());
                            shareInfo.setShareTitle(data.getShareTitle());
                            shareInfo.setShareUrl(data.getShareUrl());
                            contentsBean.setShareInfo(shareInfo);
                            contentsBean.setTitle(data.getTitle());
                            contentsBean.setPvCount(data.getPv());
                            // The replay becomes a one-item audio list built from the first video
                            // path. Playback and list loading then follow the same startPlay and
                            // getPlayList steps as the channel path.
                            List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.AudioBean> audioBeans = new ArrayList<>();
                            if (data.getVideo() != null) {
                                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.AudioBean audioBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.AudioBean();
                                audioBean.setTitle(data.getVideo().getTitle());
                                audioBean.setUrl(data.getVideo().getVideoPath().get(0).getUrl());
                                audioBean.setDuration(data.getVideo().getDuration());
                                audioBeans.add(audioBean);
                            }
                            contentsBean.setAudios(audioBeans);
                            mCurContentInfo = contentsBean;
                            startPlay();
                            getPlayList(mChannelId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Clearing mVid matters, because the list's finish callback treats an
                            // empty vid as permission to auto-play the loaded position.
                            mVid = "";
                            loadRadioChannelData();
                        }
                    }
                });
            }
        }

        if (TextUtils.isEmpty(mVid)) {
            loadRadioChannelData();
        }
    }

    /**
     * Chooses among three entries. With no item at all (opened from the play list), it only loads
     * the list. For the item already playing with keepPlay set, it refreshes progress and details
     * without restarting. Otherwise an item with a channel id is shown, its list loaded and
     * playback started. Any remaining item with an empty channel id leaves the screen unchanged.
     */
    private void loadRadioChannelData() {
        if (mCurContentInfo == null) {//播放列表点击
            getPlayList(mChannelId);
            return;
        } else if (BroadcastPlayAudioUtils.getInstance().isCurNews(mCurContentInfo.getPubId())) {
            if (mReStartPlay){
                // The no-argument overload reads position and duration straight from the player,
                // so the bar matches playback that was already running.
                setProgressText();
                showDetailData();
                getPlayList(mChannelId);
                return;
            }
        }
        if (!TextUtils.isEmpty(mCurContentInfo.getChannelId())) {//其他页面跳进来的页面或者内容切換成新内容
            showDetailData();
            getPlayList(mChannelId);
            startPlay();
        }
    }

    /**
     * 请求详情数据
     */
    private void requestToUpdateData(boolean justUpdate) {
        // Fetches the full detail by pub id, copies its fields into mCurContentInfo in place, then
        // refreshes the view. With justUpdate false it also loads the play list and starts
        // playback. Only status "0" with non-null data is applied.
        CztvHttpRequest.getNewsDetail(mCurContentInfo.getPubId(), new JsonCallback<CommonNewsDetail>() {
            @Override
            public void onSuccess(Response<CommonNewsDetail> response) {
                // Both checks drop responses that arrive after the host activity is gone, so no
                // view of a finished screen is touched.
                if (getActivity() == null) return;
                if (getActivity().isDestroyed())
                    return;
                if (response !=null&& response.body() != null) {
                    String status = response.body().getStatus();
                    if ("0".equals(status)) {
                        if (response.body().getData() != null) {
                            CommonNewsDetail commonNewsDetail = response.body();
                            mCurContentInfo.setChannelId(commonNewsDetail.getData().getChannelId());
                            mCurContentInfo.setChannelName(commonNewsDetail.getData().getChannelName());
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean shareInfo =
                                    new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean();
                            shareInfo.setShareIconUrl(commonNewsDetail.getData().getShareInfo().getShareIconUrl());
                            shareInfo.setSharePic(commonNewsDetail.getData().getShareInfo().getSharePic());
                            shareInfo.setSharePretext(commonNewsDetail.getData().getShareInfo().getSharePretext());
                            shareInfo.setShareTitle(commonNewsDetail.getData().getShareInfo().getShareTitle());
                            shareInfo.setShareUrl(commonNewsDetail.getData().getShareInfo().getShareUrl());
                            mCurContentInfo.setShareInfo(shareInfo);

                            mCurContentInfo.setId(commonNewsDetail.getData().getId());
                            mCurContentInfo.setCommentCount(commonNewsDetail.getData().getCommentCount());
                            mCurContentInfo.setPraiseIcon(commonNewsDetail.getData().getPraiseIcon());

                            mCurContentInfo.setTitle(commonNewsDetail.getData().getTitle());
                            mCurContentInfo.setCommentUuid(commonNewsDetail.getData().getCommentUuid());
                            mCurContentInfo.setPublishTime(commonNewsDetail.getData().getPublishTime());
                            mCurContentInfo.setPubId(commonNewsDetail.getData().getPubId());
                            mCurContentInfo.setThumbnail(commonNewsDetail.getData().getThumbnail());
                            mCurContentInfo.setAuthor(commonNewsDetail.getData().getAuthor());
                            mCurContentInfo.setDesc(commonNewsDetail.getData().getDesc());
                            // The detail carries isEn as a boolean while the bean stores it as the
                            // string "1" or "0".
                            mCurContentInfo.setIsEn(commonNewsDetail.getData().getIsEn() ? "1" : "0");
                            mCurContentInfo.setChannelId(commonNewsDetail.getData().getChannelId());
                            mCurContentInfo.setNewsChannelId(commonNewsDetail.getData().getNewsChannelId());

                            mCurContentInfo.setNewsType(commonNewsDetail.getData().getNewsType() + "");
                            mCurContentInfo.setChannelLogo(commonNewsDetail.getData().getChannelLogo());
                            mCurContentInfo.setForbidShare(commonNewsDetail.getData().getForbidShare() );
                            mCurContentInfo.setIsClientSubscribe(commonNewsDetail.getData().getIsClientSubscribe());
                            mCurContentInfo.setAllowComment(commonNewsDetail.getData().getAllowComment());
                            mCurContentInfo.setListShowTime(commonNewsDetail.getData().getListShowTime());
                            mCurContentInfo.setForbidPraising(commonNewsDetail.getData().getForbidPraising());
                            mCurContentInfo.setTalkWords(commonNewsDetail.getData().getTalkWords());
                            // The channel summary is rebuilt as a NodeListBean and stored on the
                            // item, where subscription handling reads its id and client-subscribe
                            // flag.
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
                            nodeListBean.setCommentUuid(commonNewsDetail.getData().getNewsChannelVo().getCommentUuid());
                            nodeListBean.setIsClientSubscribe(commonNewsDetail.getData().getNewsChannelVo().isClientSubscribe());
                            nodeListBean.setId(commonNewsDetail.getData().getNewsChannelVo().getId());
                            nodeListBean.setName(commonNewsDetail.getData().getNewsChannelVo().getName());
                            nodeListBean.setCover(commonNewsDetail.getData().getNewsChannelVo().getCover());
                            mCurContentInfo.setNewsChannelVo(nodeListBean);
                            List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.AudioBean> audioBeans =
                                    new ArrayList<>();
                            // A null audio list from the server leaves an empty list on the item
                            // rather than null.
                            if (commonNewsDetail.getData().getAudios()!=null) {
                                for (CommonNewsDetail.DataBean.AudioInfoVo audioInfoVo : commonNewsDetail.getData().getAudios()) {
                                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.AudioBean audioBean =
                                            new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.AudioBean();
                                    audioBean.setTitle(audioInfoVo.getTitle());
                                    audioBean.setUrl(audioInfoVo.getUrl());
                                    audioBean.setDuration(audioInfoVo.getDuration());
                                    audioBeans.add(audioBean);
                                }
                            }
                            mCurContentInfo.setAudios(audioBeans);
                            showDetailData();
                            if (!justUpdate) {
                                getPlayList(mChannelId);
                                startPlay();
                            }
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
     * Renders the current item and rebinds the praise, collect and share controls. Requires
     * mCurContentInfo to be non-null and mShareImg to have been set through setViews.
     */
    private void showDetailData() {
        mDataBinding.curAudioName.setText(mCurContentInfo.getTitle());
        if (!TextUtils.isEmpty(mCurContentInfo.getListShowTime())){
            // Keeps only the text before the first space, so "A B" shows "A"; a value without a
            // space is shown whole.
            mDataBinding.audioPublish.setText(mCurContentInfo.getListShowTime().split(" ")[0]);
        }
        GlideUtil.loadImage(getActivity(), mCurContentInfo.getThumbnail(), mDataBinding.audioThumb);
        // DoGoodUtils is created once per fragment, and later items only update its pub id. The
        // forbid-praising flag, praise type and report parameters therefore stay those of the
        // first item shown.
        if (mDoGoodUtils == null) {
            mDoGoodUtils = new DoGoodUtils(getActivity(), mDataBinding.showZan, mDataBinding.showZanCount,
                    mCurContentInfo.getPubId(), mCurContentInfo.isForbidPraising(), true);
            mDoGoodUtils.setCommentUuid(mCurContentInfo.getPubId());
            mDoGoodUtils.setGoodViewType(getPraiseType());
            if (mCurContentInfo.getShareInfo() != null) {
                mDoGoodUtils.setReportUseParams(mCurContentInfo.getPubId(), mCurContentInfo.getNewsChannelId(),
                        mCurContentInfo.getChannelName(), mCurContentInfo.getTitle(),
                        mCurContentInfo.getShareInfo().getShareUrl(), NewsType.AUDIO.getType() + "", mCurContentInfo.getThumbnail());
            }
        } else {
            mDoGoodUtils.updatePubId(mCurContentInfo.getPubId());
        }
        mDataBinding.commentContentRoot.setAlpha(0.6f);
        // Rebuilds the collect helper for the current pub id on every refresh.
        handlerCollect(shareUtils);
        // When sharing is not allowed, the share button is hidden and the early return skips
        // installing its listener.
        if (!mCurContentInfo.canShare()) {
            mShareImg.setVisibility(View.GONE);
            return;
        }
        mShareImg.setVisibility(View.VISIBLE);
        // The listener reads mCurContentInfo at click time, so it shares the item current then,
        // not necessarily the one rendered when it was set.
        mShareImg.setOnClickListener(v -> {
            showShare(mCurContentInfo.getShareInfo().getShareUrl(),
                    mCurContentInfo.getShareInfo().getSharePretext(),
                    mCurContentInfo.getShareInfo().getShareTitle(),
                    mCurContentInfo.getShareInfo().getShareIconUrl(),
                    mCurContentInfo.getShareInfo().getShareTitle());
        });
    }



    /**
     * Builds a new ShareUtils on each open, registers report and statistics parameters and the
     * bill action, then shows the share panel. Assumes the item has share info, since that is
     * dereferenced unconditionally.
     */
    private void showShare(String url,String sharePreText,String title,String icon_url,String shareTitle) {
        shareUtils = new ShareUtils(getActivity(), getActivity().getSupportFragmentManager(),
                Boolean.valueOf(mCurContentInfo.getIsEn()));
        shareUtils.setObjectId(mCurContentInfo.getCommentUuid());
        if (mCurContentInfo.getShareInfo().getShareUrl() != null) {

            shareUtils.setReportUseParams(mCurContentInfo.getPubId(), mCurContentInfo.getChannelId(),
                    mCurContentInfo.getChannelName(), mCurContentInfo.getTitle(), mCurContentInfo.getShareInfo().getShareUrl());
        }
        shareUtils.addShareStatisParam(mCurContentInfo.getPubId(),NewsType.SHORT_VIDEO.getType() + "",mCurContentInfo.getChannelId(),mCurContentInfo.getSiteId());
        // Third-party targets follow the same canShare flag that decides whether the share button
        // is visible.
        shareUtils.setNeedThird(mCurContentInfo.canShare());
          handlerCollect(shareUtils);
        // The bill button opens the share-bill route with the item's title, url, thumbnail,
        // pretext, publish time, pub id and comment uuid, tagged with the AUDIO news type.
        shareUtils.setBillOnClickListener(view -> {
                            ARouter.getInstance()
                                    .build("/news/share_bill_activity")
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

        });
        shareUtils.setSystemShareOnClickListener(() -> {
        });
        shareUtils.showShare(url, sharePreText,title, icon_url,shareTitle);
    }
  /**
   * Replaces mDoCollectUtils with a helper bound to the collect view and this item's pub id, using
   * the two audio collect icons for the off and on states. Requires share info, because its share
   * url is read for reporting.
   */
  private void handlerCollect(ShareUtils shareUtils) {
      isFinishRequestCollectStatus = false;
      mDoCollectUtils = new DoCollectUtil(getActivity(), mDataBinding.showCollect,
              mCurContentInfo.getPubId(),NewsType.BROADCAST_ON_DEMAND.getTypeStr(), R.mipmap.ic_audio_conllect, R.mipmap.ic_audio_conllected);
        mDoCollectUtils.setReportUseParams(mCurContentInfo.getPubId(), mCurContentInfo.getChannelId(),
                mCurContentInfo.getChannelName(), mCurContentInfo.getTitle(),mCurContentInfo.getShareInfo().getShareUrl());
          }
    /**
     * Only configures the seek bar; the player itself is owned by BroadcastPlayAudioUtils.
     */
    private void initBroadcastPlayer() {
            setSeekBar();
}

    /**
     * Wires the buttons on the bound layout and registers this fragment as the player observer.
     * The next, previous and list buttons read BroadcastPlayAudioUtils at click time, so they act
     * on whatever is playing then.
     */
    private void initView() {
        mDataBinding.showMore.setOnClickListener(view -> {
            MoreBroadcastList.getInstance().open();
        });
          mDataBinding.commentContentRoot.setOnClickListener(view -> {
            // Comments open only when allowComment is exactly "1"; any other value, including
            // null, ignores the tap.
            if (!TextUtils.equals("1",mCurContentInfo.getAllowComment())){
                return;
            }
            commentDialogFragment = (AudioCommentDialogFragment) ARouter.getInstance().build("/audio_news/bottom_comment_list_dialogfragment")
                    .withSerializable("data", mCurContentInfo).navigation();
            commentDialogFragment.show(getChildFragmentManager(), "AUDIO_COMMENT_LIST");
        });
        mDataBinding.newAudioPlay.setOnClickListener(view -> {
           switchPlay();
        });
        mDataBinding.newAudioPlayNext.setOnClickListener(view -> {
            // An empty play list means the list has not loaded yet, so the tap is refused with a
            // toast instead of asking the player to advance.
            if (BroadcastPlayAudioUtils.getInstance().mCurPlayListData.size() == 0) {
                ToastUtils.show("正在加载");
                return;
            }
            BroadcastPlayAudioUtils.getInstance().playNext();
            // After the player moves, the shown item is read back from the player rather than
            // computed here, keeping the screen and playback in step. The list highlight is
            // updated only for a non-null item.
            mCurContentInfo = BroadcastPlayAudioUtils.getInstance().getCurContentsInfo();
            if (mCurContentInfo != null) {
                MoreBroadcastList.getInstance().updateItem(mCurContentInfo.getPubId());
            }
            showDetailData();
        });
        mDataBinding.newAudioPlayPre.setOnClickListener(view -> {
            if (BroadcastPlayAudioUtils.getInstance().mCurPlayListData.size() == 0) {
                ToastUtils.show("正在加载");
                return;
            }
            BroadcastPlayAudioUtils.getInstance().playPre();
            mCurContentInfo = BroadcastPlayAudioUtils.getInstance().getCurContentsInfo();
            if (mCurContentInfo != null) {
                MoreBroadcastList.getInstance().updateItem(mCurContentInfo.getPubId());
            }
            showDetailData();
        });
        initBroadcastPlayer();
        // Forwards player events to the view. Play and pause swap the button icon, stop resets the
        // bar and time, updateInfo re-reads the current item, progress moves the bar, and failure
        // shows a toast.
        BroadcastPlayAudioUtils.getInstance().setIPlayerObserver(new BroadcastPlayAudioUtils.IPlayerObserver() {
            @Override
            public void onPause(String id) {
                onPauseView();
            }

            @Override
            public void onPlay(String id) {
                onPlayView();
            }

            @Override
            public void onStop(String id) {
                // On stop, the player is stopped through release, and the bar and elapsed time are
                // reset to 0 and "00:00".
                release();
                mDataBinding.audioProgressSeekBar.setProgress(0);
                mDataBinding.audioNowTime.setText(generateTime(0));
            }

            @Override
            public void updateInfo() {
                mCurContentInfo = BroadcastPlayAudioUtils.getInstance().getCurContentsInfo();
                showDetailData();
            }

            @Override
            public void onPlayProgress(long currentPosition, long duration) {

                // The values are multiplied by 1000 because generateTime and this overload work in
                // thousandths of them. For example, 90 and 300 become 90000 and 300000, shown as
                // "01:30" and "05:00".
                setProgressText(currentPosition* 1000, duration* 1000);
            }

            @Override
            public void onFail() {
                ToastUtils.show("播放失败,请稍候再试");
            }
        });
        // The speed dialog is created once and reused; its callback reapplies the stored speed
        // after each choice.
        mDataBinding.playContentSpeed.setOnClickListener(view -> {
            if (mAudioSpeedDialogFragment == null) {
                mAudioSpeedDialogFragment = (AudioSpeedDialogFragment) ARouter.getInstance().build("/audio_news/bottom_speed_list_dialogfragment")
                        .navigation();
                mAudioSpeedDialogFragment.setCallback(v -> {
                    setPlayerSpeed();
                });
            }
            mAudioSpeedDialogFragment.show(getChildFragmentManager(), "AUDIO_SPEED_LIST");
        });
        // Applies the saved speed when the screen is created, so the label and the player agree
        // from the start.
        setPlayerSpeed();
    }

    /**
     * Reads the stored speed string and passes it to the player as a float. The comparison is on
     * text, so only the exact string "1.0" gets the plain label; "1.5" shows "1.5X". A string that
     * is not a number makes parseFloat throw.
     */
    private void setPlayerSpeed() {
        String speed = AudioSpeedDialogFragment.getSpeed();
        if (speed.equals("1.0")) {
            mDataBinding.contentSpeed.setText("倍速");
        } else {
            mDataBinding.contentSpeed.setText(speed + "X");
        }
        BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer().setSpeed(Float.parseFloat(speed));
    }

    @Override
    public void onFoldScreenChanged(boolean mIsFoldScreen) {
        super.onFoldScreenChanged(mIsFoldScreen);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
         }

    AudioCommentDialogFragment commentDialogFragment;

    /**
     * Syncs the play button with the player on every return, since playback may have changed while
     * the screen was hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
         if (BroadcastPlayAudioUtils.getInstance().isAudioPlaying()) {
            onPlayView();
        } else {
             onPauseView();
        }
    }


    /**
     * 设置播放数据并刷新界面
     */
    private void startPlay() {
        // Unless keepPlay was set, the bean the player held before is stamped with channel id "-1"
        // before being replaced.
        if (!mReStartPlay && BroadcastPlayAudioUtils.getInstance().getNewsAudioDataBean() != null) {
            BroadcastPlayAudioUtils.getInstance().getNewsAudioDataBean().setChannelId("-1");
        }

        // setUpPlayAudioData converts the item into the player's data bean and
        // setNewsAudioDataBean hands it over; playback itself is driven by
        // BroadcastPlayAudioUtils.
        BroadcastPlayAudioUtils.getInstance().setNewsAudioDataBean(
                BroadcastPlayAudioUtils.getInstance().setUpPlayAudioData(mCurContentInfo)
        );
        showDetailData();
         }


    /**
     * Detaches the observer before the view goes away, so later player callbacks no longer reach
     * this fragment's destroyed binding.
     */
    @Override
    public void onDestroyView() {
        BroadcastPlayAudioUtils.getInstance().setIPlayerObserver(null);
        super.onDestroyView();
    }

    /**
     * If audio is still playing or the app is in the background, the floating view is shown when
     * it is enabled and currently hidden. Otherwise the button takes its paused look.
     * BroadcastPlayAudioUtils is told about the pause view in every case.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (BroadcastPlayAudioUtils.getInstance().isAudioPlaying() || NewsApplication.isBackground()) {
            if (!AppPlayerManager.getInstance().getVisibilityStatus() && mHaveFloatingView){
                AppPlayerManager.getInstance().setFloatingViewVisible(View.VISIBLE);
                }
        } else {
            onPauseView();
        }
        BroadcastPlayAudioUtils.getInstance().onPauseView();
    }

    /**
     * Shows the pause icon because audio is running and mirrors it on the floating view when
     * enabled. It also lifts a global mute and posts "pause" to picture-in-picture playback when
     * that mode is active.
     */
    public void onPlayView() {
        mDataBinding.newAudioPlay.setImageResource(R.mipmap.ic_audio_pause);
        if (AppPlayerManager.NEED_SHOW && mHaveFloatingView)
            FloatingView.get().setStatusView(R.mipmap.float_pause);
        checkVoice();

        if (AppPlayerManager.isInPictureInPictureMode) {
            LiveEventBus.get("PictureInPictureActions").post("pause");
        }
        getActivity();
    }

    /**
     * Shows the play icon and mirrors it on the floating view when enabled.
     */
    public void onPauseView() {
        mDataBinding.newAudioPlay.setImageResource(R.mipmap.ic_audio_play);
        if (AppPlayerManager.NEED_SHOW && mHaveFloatingView)
            FloatingView.get().setStatusView(R.mipmap.float_play);

        getActivity();
    }

    /**
     * Toggles on the player's state: PLAYING pauses, and any other state, such as buffering or
     * stopped, resumes. Nothing happens when no player exists.
     */
    private void switchPlay() {
        if (BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer() != null) {
            if (isPlaying()) {
                pausePlay();
            } else {
                doPlay();
            }
        }
    }

    /**
     * Resume is refused with a no-connection toast when the device reports no network.
     */
    private void doPlay() {
           boolean netWorkCheck = SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext());

        if (!netWorkCheck) {
            com.xinlan.utilstools.ToastUtils.
                    noConnectToast(
                            NewsApplication.getAppContext()
                    );
            return;
        }
         if (BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer() != null)
             BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer().resume();
            }

    /**
     * When the shared player config is muted, sets the music stream to 40% of its maximum,
     * truncated, so a maximum of 15 gives 6. It then clears the flag, so the volume is forced only
     * once per mute.
     */
    public void checkVoice() {
        if (SuperPlayerGlobalConfig.isIsMute() && getActivity() != null) {
            AudioManager audioManager = (AudioManager)
                    getActivity().
                            getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.4),
                    0);
            SuperPlayerGlobalConfig.setIsMute(false);
        }
    }

    /**
     * Ignores an empty url or an absent player.
     */
    private void playUrl(String url) {
        if (BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer() != null && !TextUtils.isEmpty(url)) {
            BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer().play(url);
        }
    }
    private void pausePlay() {
        if (BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer() != null) {
            BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer().pause();
        }
    }

    /**
     * Puts the bar on the 0..MAX scale at zero with a key step of 1 and attaches mSeekListener.
     */
    private void setSeekBar() {
        mDataBinding.audioProgressSeekBar.setMax(MAX);
        mDataBinding.audioProgressSeekBar.setProgress(0);
        mDataBinding.audioProgressSeekBar.setKeyProgressIncrement(1);
        mDataBinding.audioProgressSeekBar.setOnSeekBarChangeListener(mSeekListener);
    }


    /**
     * Skips while the user drags, and while a player exists but is not PLAYING.
     */
    private void setProgress() {
        if (isDragging) return;
        if (BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer() != null && !isPlaying()) return;
        setProgressText();
   }

    /**
     * Reads position and duration from the player and maps the position onto the 0..1000 scale, so
     * 30000 of 120000 gives 250. A zero or negative duration leaves the bar alone but still
     * updates both time labels. Assumes a player exists.
     */
    private void setProgressText() {
        long position = BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer().getCurrentPosition();
        long duration = BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer().getDuration();
        long pos;
        if (duration > 0) {
            pos = 1000L * position / duration;
            mDataBinding.audioProgressSeekBar.setProgress((int) pos);
         }
        this.duration = duration;
        mDataBinding.audioNowTime.setText(generateTime(position));
        mDataBinding.audioTotalTime.setText(generateTime(this.duration));
    }
    /**
     * Takes already-scaled values and skips when the player is not PLAYING or the duration is not
     * positive. It sets the bar's max to the duration itself, so progress equals position: 90000
     * of 300000 gives max 300000 and progress 90000. The int casts truncate values beyond int
     * range.
     */
    private void setProgressText(long position, long duration) {
        if (BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer() != null && !isPlaying()) return;
        if (duration <= 0) return;
        mDataBinding.audioProgressSeekBar.setMax((int) duration);
        mDataBinding.audioProgressSeekBar.setProgress((int) position);
        this.duration = duration;
        mDataBinding.audioNowTime.setText(generateTime(position));
        mDataBinding.audioTotalTime.setText(generateTime(this.duration));
    }
    /**
     * Treats its input as thousandths of a second: 3725000 gives 3725 seconds, shown as
     * "01:02:05", and 65000 gives "01:05". Hours appear only when positive, and minutes wrap at
     * 60.
     */
    private String generateTime(long position) {
        int totalSeconds = (int) (position / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }
    /**
     * Handles drags: the music stream is muted while the thumb is held during playback and unmuted
     * on release, each user move seeks at once, and reaching the stored duration jumps back to
     * zero.
     */
    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            isDragging = true;
            if (isPlaying()) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }

            long newPosition;
            // A drag to the end, where progress equals the stored duration, rewinds the player to
            // 0 and shows "00:00"; the seek below then repeats that with 0.
            if (progress == duration) {
                newPosition = 0;
                progress = 0;
                BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer().seek((int) newPosition);
            }
            String time = generateTime(progress);
            BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer().seek(progress);
            mDataBinding.audioNowTime.setText(time);
         }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // The final seek is applied only while PLAYING; a paused player keeps the positions
            // sent during the drag.
            if (isPlaying()) {
                if (bar.getProgress() == duration) {
                    BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer().seek(0);
                } else {
                    BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer().seek(bar.getProgress());
                }
            }

            // Unmute runs even if nothing was muted when the drag started.
            if (audioManager != null) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            isDragging = false;
         }
    };


    /**
     * Only the PLAYING state counts; paused, buffering and other states return false, as does a
     * missing player.
     */
    public boolean isPlaying() {
        return BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer() != null
                && BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer().getPlayerState() == SuperPlayerDef.PlayerState.PLAYING;
    }


    /**
     * Stops the player if one exists; the observer's onStop calls this.
     */
    public void release() {
        if (BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer() != null) BroadcastPlayAudioUtils.getInstance().getBroadcastPlayer().stop();
    }

    /**
     * Fixed praise type handed to DoGoodUtils for every item.
     */
    public DoGoodTypeUtils.DoGoodType getPraiseType() {
        return DoGoodTypeUtils.DoGoodType.SHORT_AUDIO0;
    }

 


    /**
     * Shows the subscribe icon only for channels that allow client subscription. For logged-in
     * users it picks the subscribed or unsubscribed icon from GlobalDataConfig, while logged-out
     * users always see unsubscribed. Requires the item's channel summary to be set.
     */
    private void handlerSubscribeView() {
        if (mCurContentInfo == null) {
            return;
        }
        boolean isSubscribed = false;

        boolean clientSubscribe = mCurContentInfo.getNewsChannelVo().isClientSubscribe();
        mPersonSub.setVisibility(clientSubscribe ? View.VISIBLE : View.INVISIBLE);
        if (clientSubscribe) {
            if (NewsApplication.isLogin()) {
                isSubscribed = GlobalDataConfig.isSubscribed(mCurContentInfo.getNewsChannelVo().getId());
            }
            mPersonSub.setImageResource(isSubscribed ? R.mipmap.ic_audio_sub : R.mipmap.ic_audio_unsub);
            mPersonSub.setOnClickListener(view -> {
                setSubscribeView(mPersonSub);
            });
        }
    }

    /**
     * 訂阅或取消訂阅
     *
     * @param finalSubscribleView
     */
    private void setSubscribeView(ImageView finalSubscribleView) {
        // A logged-in user whose subscription map has no entry gets a busy toast, and no request
        // is sent.
        if (NewsApplication.isLogin()&&GlobalDataConfig.sBlueVideoSubsribeMap.get(NewsApplication.getUser_info().getUserId()) == null) {
            ToastUtils.show("网络繁忙,请稍后再试");
            return;
        }
        boolean isSubscribed = false;

        if (NewsApplication.isLogin()) {
            isSubscribed = GlobalDataConfig.isSubscribed(mCurContentInfo.getNewsChannelVo().getId());
        }
        // Sends "2" to unsubscribe when currently subscribed and "1" otherwise. The success
        // handler flips local state using the same GlobalDataConfig lookup, so the icon and the
        // map follow the server call.
        CztvHttpRequest.setSubscribeStatus(isSubscribed ? "2" : "1",
                mCurContentInfo.getNewsChannelVo().getId(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Responses arriving after the fragment loses its context or is
                            // detached are dropped; a non-"0" status changes nothing, and parse
                            // errors are swallowed.
                            if (getContext() == null || isDetached())
                                return;
                            JSONObject jsonObject = JSONObject.parseObject(response.body());
                            String status = jsonObject.getString("status");
                            if (!"0".equals(status))
                                return;
                            String currentCurrentPageStatus = mCurContentInfo.getPubId();
                            if (!TextUtils.equals(currentCurrentPageStatus, mCurContentInfo.getPubId()))
                                return;
                            if (GlobalDataConfig.isSubscribed(mCurContentInfo.getNewsChannelVo().getId())) {
                                finalSubscribleView.setImageResource(R.mipmap.ic_audio_unsub);
                                GlobalDataConfig.addOrCancelBlueVideoSubscribe(false, mCurContentInfo.getNewsChannelVo().getId());
                                ToastUtils.show(mCurContentInfo.getIsEn() ? "Unsubscribed" : "取消订阅");
                            } else {
                                finalSubscribleView.setImageResource(R.mipmap.ic_audio_sub);
                                GlobalDataConfig.addOrCancelBlueVideoSubscribe(true, mCurContentInfo.getNewsChannelVo().getId());
                                ToastUtils.show(mCurContentInfo.getIsEn() ? "Subscribed" : "订阅成功");
                                // A new subscription also reports action 34 for points, posted to
                                // the view's queue with the user's session id and the channel id.
                                if (NewsApplication.getUser_info() != null) {
                                    finalSubscribleView.post(() ->
                                            UserUtils.doAction(34,
                                                    NewsApplication.getUser_info().getSessionId(),
                                                    mCurContentInfo.getNewsChannelVo().getId(),
                                                    new IntegralAddCallback(34))
                                    );
                                }
                                   }
                        } catch (Exception ignore) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                     }
                });
    }

    /**
     * Shows the comment count unless it is empty or "0", in which case a comment label in the
     * item's language appears. It then passes the item's ids to CommentRequest.setCommentJson.
     */
    private void loadCommentNum() {
        if (mCurContentInfo == null) {
            return;
        }
        if (StringUtil.isNotEmpty(mCurContentInfo.getCommentCount())
                && !TextUtils.equals("0", mCurContentInfo.getCommentCount())) {
            mDataBinding.showCommentCount.setText(mCurContentInfo.getCommentCount());
        } else {
            mDataBinding.showCommentCount.setText(mCurContentInfo.getIsEn() ? "Comment" : "评论");
        }
        CommentRequest.setCommentJson(mCurContentInfo.getCommentUuid(), NewsApplication.getUUID(),
                NewsApplication.getSname(), mCurContentInfo.getPubId(), mCurContentInfo.getNewsType() + "", mCurContentInfo.getTitle());

    }

    /**
     * Stores views owned by the host. These must be set before showDetailData, getPlayList or
     * subscription handling run, because those use them without null checks.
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
     * Reuses the player's cached list when the playing item belongs to mChannelId and the list is
     * non-empty; otherwise the drawer starts empty and loads page 1. mChannelId must be non-null
     * here whenever the player holds an item.
     */
    private void getPlayList(String channelId) {
        if (BroadcastPlayAudioUtils.getInstance().getCurContentsInfo() != null &&
                (mChannelId.equals(BroadcastPlayAudioUtils.getInstance().getCurContentsInfo().getChannelId()) && BroadcastPlayAudioUtils.getInstance().mCurPlayListData.size() > 0)) {
            //更新数据更新Item
            MoreBroadcastList.getInstance().init(getActivity(), mAudioDrawerLayout, mRightInfo, mDataBinding.showMore, BroadcastPlayAudioUtils.getInstance().mCurPlayListData, channelId, mVid);
            mDataBinding.showMore.setVisibility(View.VISIBLE);
        } else {
            MoreBroadcastList.getInstance().init(getActivity(), mAudioDrawerLayout, mRightInfo, mDataBinding.showMore, null, channelId, mVid);
            // When the list finishes loading, it auto-plays its position only on the channel path;
            // on the vid path the replay fetch already started playback.
            MoreBroadcastList.getInstance().setmOnFinishLoadData(new MoreBroadcastList.onFinishLoadData() {
                @Override
                public void onFinishLoadData(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean, int position) {
                    if (TextUtils.isEmpty(mVid)) {
                        MoreBroadcastList.getInstance().playPos();
                    }
                }
            });
            MoreBroadcastList.getInstance().loadListData(1);
        }
        // Each list tap replaces the shown item with the tapped view's tag and always restarts
        // playback, since keepPlay is dropped. It also pauses picture-in-picture playback and
        // records a click for the item.
        MoreBroadcastList.getInstance().setOnClickListener(view -> {
            mCurContentInfo = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) view.getTag();
            mReStartPlay = false;
            startPlay();
            if (AppPlayerManager.isInPictureInPictureMode){
                LiveEventBus.get("PictureInPictureActions").post("pause");
            }
            CztvHttpRequest.addClickCount(mCurContentInfo.getPubId(), NewsType.BROADCAST_ON_DEMAND.getType(), mCurContentInfo.getNewsChannelId(), mCurContentInfo.getSiteId());
       });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.person_detail_play;
    }


}
