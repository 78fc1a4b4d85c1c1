/*
 * Shows a group's comment stream as a chat list: server history fills a RecyclerView, and live IM
 * group messages and the user's own sent text or voice messages are appended one by one. History
 * comes in through requestCommentData, both for the first load and for older pages on
 * pull-to-refresh. Single items come in through addData. A 10-second timer re-requests history to
 * trim the list once both the adapter and the IM counter reach IM_DATA_LIMIT. Sending first checks
 * mute status, which is cached in mIsBack for the life of the view. Voice items play through the
 * AudioPlayer singleton while a GIF indicator animates; listeners are registered in initIMListener
 * and dropped in removeListener.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.im_vertical_video.audio.FileUtil;
import com.fenmevik.chinabluenews.im_vertical_video.bean.TUIMessageBean;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.vertical_video.AudioPlayer;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.FragmentNewsImInteractCommentBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class NewsIMVInteractCommentFragment extends BaseFragment {
    /**
     * Injected by ARouter in initView. It is the IM group joined after login, the filter for
     * incoming messages, and the group passed to the history request.
     */
    @Autowired
    String groupId;
    /**
     * Sent with UserUtils.doAction after each successful text or voice send.
     */
    @Autowired
    String commentUUId;
    NewIMVerCommentAdapter commentAdapter;
    FragmentNewsImInteractCommentBinding binding;
    ImLoginManager.ImInitCallBack mLoginListener;
    V2TIMGroupListener mGroupListener;
    V2TIMAdvancedMsgListener mListener;
    OnImCommentListener imCommentListener;
    /**
     * Set for the whole of a history request, so a second requestCommentData call is ignored until
     * the first finishes. The timer also skips trimming while it is true.
     */
    boolean isDataLoading;
    //记录当前播放的view
    private GifImageView mCurPlayView;
    /**
     * Counts items added through addData whose isCustomSdkSource is true. Trimming in
     * requestCommentData lowers it so it does not exceed the retained tail.
     */
    private AtomicInteger mImDataSize = new AtomicInteger(0);
    /**
     * The trim threshold: getRemoveIndex returns an index only when the adapter and mImDataSize
     * have both reached this count.
     */
    private int IM_DATA_LIMIT = 200; // IM 历史数据，最大保留数量。

    /**
     * Playback hooks for the host: onSoundStart runs just before startAudio begins playing, and
     * onSoundStop runs on every stopAudio call, including the reset at the start of startAudio.
     */
    public interface OnImCommentListener {


        void onSoundStop();

        void onSoundStart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_im_interact_comment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Utils.setGrayModel(binding.getRoot());
        // Injection must happen here, before onViewCreated, because every later request and
        // listener reads groupId.
        ARouter.getInstance().inject(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing the cached mute flag makes the first send after each view creation ask the
        // server again.
        mIsBack = null;
        // The adapter and binding must exist before the listeners are set up, because their
        // callbacks write into them. The initial load passes a null cursor, replaces the list, and
        // scrolls to the newest item.
        initViews();
        initIMListener();
        initEvent();
        ImLoginManager.getInstance().initSdk();
        requestCommentData(null, true, true);
    }


    private void initViews() {
        binding.commentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentAdapter = new NewIMVerCommentAdapter(new ArrayList());
        binding.commentRecyclerView.setAdapter(commentAdapter);
        // The width is only known after layout, so it is read in a posted runnable and used as the
        // adapter's bubble width limit.
        binding.refresh.post(() -> {
            commentAdapter.setMaxWidth(binding.refresh.getWidth());
        });

        commentAdapter.setOnItemChildClickListener((infoQuickAdapter1, view, position) -> {
                    if (infoQuickAdapter1 == null || infoQuickAdapter1.getItem(position) == null) {
                        return;
                    }
                    ImHistoryBean.DataDTO item = (ImHistoryBean.DataDTO) infoQuickAdapter1.getItem(position);
                    if (view.getId() == R.id.play_sound_bg) {
                        if (item.getMessage_body() != null && item.getMessage_body().getSound() != null
                                && StringUtil.isNotEmpty(item.getMessage_body().getSound().getUrl())) {
                            GifImageView statusView = view.findViewById(R.id.play_sound_status);
                            // If anything is playing, it is stopped first. When the tapped item is
                            // the sound that was playing, the tap works as a stop toggle and
                            // returns without restarting it.
                            if (AudioPlayer.getInstance().isPlaying()) {
                                AudioPlayer.getInstance().stopPlay();
                                if (StringUtil.isNotEmpty(item.getCustomSoundUrl())
                                        && TextUtils.equals(AudioPlayer.getInstance().getPath(), item.getCustomSoundUrl())) {
                                    return;
                                }
                            }

                            // Items from the IM SDK need a local file. When it is missing, a
                            // download starts with no callback and nothing plays, so a later tap
                            // is needed once the file exists.
                            if (item.isCustomSdkSource() && !FileUtil.isFileExists(item.getCustomSoundUrl())) {
                                ChatFileDownloadPresenter.downloadSound(item.getSoundMessageBean(), null);
                                return;
                            }
                            startAudio(item.getCustomSoundUrl(), statusView);
                            mCurPlayView = statusView;
                        }
                    }
                }
        );

        binding.refresh.setOnRefreshListener(refreshLayout -> {
            //开始下拉刷新时，需要拉取历史数据
            //控制下拉刷新，才拉取更多数据
            String msgId = commentAdapter != null && commentAdapter.getItemCount() > 0 ? commentAdapter.getItem(0).getMessage_id() : "";
            requestCommentData(msgId, false, false);
        });
    }

    /**
     * Interval between trim checks scheduled by startTimer.
     */
    private final long REFRESH_DELAY = 10 * 1000L;
    /**
     * Each tick checks whether trimming is due, but only when the list is not scrolling and no
     * request is running. If so, it requests history from the message at removeIndex and returns;
     * the request callbacks re-arm the timer. Otherwise the tick just reschedules itself.
     */
    Runnable runnable = () -> {
        if (!isAdded() || getContext() == null) {
            return;
        }
        if (binding.commentRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !isDataLoading) {
            int removeIndex = getRemoveIndex();
            if (removeIndex > -1) {
                String msgId = commentAdapter != null && commentAdapter.getItemCount() > removeIndex ? commentAdapter.getItem(removeIndex).getMessage_id() : null;
                requestCommentData(msgId, true, false);
                return;
            }
        }
        startTimer();
    };

    /**
     * The share of IM_DATA_LIMIT dropped by a trim.
     */
    private final float REMOVE_RATIO = 1f / 3f;

    /**
     * With 250 items and a counter of at least 200: 250 - 200 * (2/3) = 250 - 133.33 = 116.67,
     * truncated to 116. That keeps items 116 to 249, 134 in all. Below the threshold, or on any
     * exception, it returns -1.
     */
    private int getRemoveIndex() {
        try {
            if (commentAdapter != null && commentAdapter.getItemCount() >= IM_DATA_LIMIT && mImDataSize.get() >= IM_DATA_LIMIT) {
                return (int) (commentAdapter.getItemCount() - IM_DATA_LIMIT * (1 - REMOVE_RATIO));
            }
        } catch (Exception ignore) {
        }
        return -1;
    }

    private void startTimer() {
        // Removing before posting keeps at most one pending tick, however often startTimer is
        // called.
        binding.commentRecyclerView.removeCallbacks(runnable);
        binding.commentRecyclerView.postDelayed(runnable, REFRESH_DELAY);
    }

    private void stopTimer() {
        binding.commentRecyclerView.removeCallbacks(runnable);
    }

    /**
     * start is the history cursor. isSetNewsData true replaces the adapter content, and false
     * prepends an older page. isScrollBottom scrolls to the last item after the update.
     */
    private void requestCommentData(String start, Boolean isSetNewsData, Boolean isScrollBottom) {
        if (isDataLoading) {
            return;
        }
        isDataLoading = true;
        // Pull-to-refresh is disabled while the request runs, and re-enabled in both outcomes.
        binding.refresh.setEnableRefresh(false);
        CztvHttpRequest.getImHistory(String.valueOf(ConfigBeanManager.getInstance().getImAppId()), groupId, start, new JsonCallback<ImHistoryBean>() {
            @Override
            public void onSuccess(final Response<ImHistoryBean> response) {
                if (isDetached() || getContext() == null) {
                    return;
                }
                if (response != null && response.body() != null && TextUtils.equals("0", response.body().getStatus())) {
                    List<ImHistoryBean.DataDTO> list = response.body().getData();

                    if (isSetNewsData) {
                        List<ImHistoryBean.DataDTO> newList = new ArrayList<>();
                        // removeIndex is recomputed at response time, so items that arrived during
                        // the request count. When it is positive and in range, the tail from
                        // removeIndex onward is kept. Otherwise the new content is the fetched
                        // list alone.
                        int removeIndex = getRemoveIndex();
                        Log.e("ImDebug", "removeIndex=" + removeIndex);
                        if (removeIndex > 0 && commentAdapter.getItemCount() > removeIndex) {
                            int itemCount = commentAdapter.getItemCount();
                            newList.addAll(commentAdapter.getData().subList(removeIndex, itemCount));
                            //计算需要从IM计数中移除的数量
                            int needRemoveImCount = mImDataSize.get() - (itemCount - removeIndex);
                            Log.e("ImDebug", "needRemoveImCount=" + needRemoveImCount);
                            if (needRemoveImCount > 0) {
                                mImDataSize.addAndGet(-1 * needRemoveImCount);
                            }
                        }
                        Log.e("ImDebug", commentAdapter.getItemCount() + ",list=" + list.size());
                        // Fetched history goes ahead of the retained tail, keeping the
                        // oldest-first order.
                        newList.addAll(0, list);
                        commentAdapter.setNewData(newList);
                    } else {
                        // An older page from pull-to-refresh goes above the existing items.
                        commentAdapter.addData(0, response.body().getData());
                    }
                    if (isScrollBottom) {
                        // Header views are added to the position. The scroll is posted so it runs
                        // after the adapter update is laid out.
                        binding.commentRecyclerView.post(() -> binding.commentRecyclerView.scrollToPosition(commentAdapter.getData().size() + commentAdapter.getHeaderLayoutCount() - 1));
                    }

                    // The timer is re-armed, refresh is restored and the loading flag is cleared
                    // only on a "0" status. Any other status takes the same path through onError.
                    startTimer();
                    binding.refresh.setEnableRefresh(true);
                    binding.refresh.finishRefresh();
                    isDataLoading = false;
                } else {
                    onError(null);
                }

            }

            @Override
            public void onError(Response<ImHistoryBean> response) {
                if (isDetached() || getContext() == null) {
                    return;
                }
                isDataLoading = false;
                binding.refresh.setEnableRefresh(true);
                binding.refresh.finishRefresh();
                startTimer();
            }

        });
    }

    private void initIMListener() {
        // Clearing first keeps repeated calls from registering duplicate observers.
        removeListener();
        mListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage message) {
                if (isDetached() || getContext() == null) {
                    return;
                }
                // Messages for other groups on the shared message manager are ignored.
                if (!TextUtils.equals(groupId, message.getGroupID())) {
                    return;
                }
                TUIMessageBean bean = ChatMessageParser.parsePresentMessage(message);
                if (commentAdapter != null) {
                    // Index -1 is out of range, so addData appends at the end.
                    addData(commentAdapter.convertToServiceData(bean), -1);
                }
            }

        };

        mGroupListener = new V2TIMGroupListener() {

            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                // Joining members go to the join banner view; leaves are not shown.
                binding.memberJoinView.addData(memberList);
            }

            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {

            }
        };

        mLoginListener = new ImLoginManager.ImInitCallBack() {
            @Override
            public void onLoginSuccess() {
                Log.i("ImManager", "onLoginSuccess=" + groupId);
                // The group can only be joined after IM login, so joining waits for this callback.
                ImManager.getInstance().joinGroup(groupId);
            }

            @Override
            public void onLoginError(int errorCode, String errorMsg) {

            }

            @Override
            public void onLoginSignError() {

            }

            @Override
            public void initOnSuccess() {
                Log.i("ImManager", "initOnSuccess");
            }

            @Override
            public void initOnError(int errorCode, String errorMsg) {

            }
        };
        ImLoginManager.getInstance().addAppLoginObserver(mLoginListener);

        V2TIMManager.getMessageManager().addAdvancedMsgListener(mListener);
        // setGroupListener holds a single listener, so this replaces any earlier one;
        // removeListener clears it with null.
        V2TIMManager.getInstance().setGroupListener(mGroupListener);
    }

    private void initEvent() {

        // After a login refresh event the SDK is initialised again, which leads back to
        // onLoginSuccess and the group join. The observer follows the activity's lifecycle.
        LiveEventBus.get("login_refresh_two_level", Object.class)
                .observe(getActivity(), tag -> {
                    ImLoginManager.getInstance().initSdk();
                });
    }

    public void sendTextMessageAndCheckUser(EditCommentDialog commentDialog) {
        sendMessage(true, false, commentDialog, null, 0);
    }

    public void sendAudioMessageAndCheckUser(String path, long duration) {
        sendMessage(false, true, null, path, duration);
    }

    //是否被禁言 true是 false否
    Boolean mIsBack;

    /**
     * A cached mute flag is used directly. Otherwise the server is asked, and "1" in data.isMute
     * means muted. A network failure, or a reply that fails to parse, still sends the message
     * without caching the flag.
     */
    public void sendMessage(boolean sendText, boolean sendAudio, EditCommentDialog commentDialog, String audioPath, long duration) {
        if (mIsBack != null) {
            if (mIsBack) {
                ToastUtil.showShort(getActivity(), "您已被禁言");
            } else {
                if (sendText) {
                    sendTextMessage(commentDialog);
                }
                if (sendAudio) {
                    sendAudioMessage(audioPath, duration);
                }
            }
            return;
        }
        CztvHttpRequest.checkIsBlackUser(NewsApplication.getmUserID(), new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                if (isDetached() || getContext() == null || response == null) {
                    return;
                }
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        JSONObject body = jsonObject.getJSONObject("data");
                        boolean result = "1".equals(body.getString("isMute"));
                        // Cached only after a parse succeeds, so later sends skip the request.
                        mIsBack = result;
                        if (result) {
                            ToastUtil.showShort(getActivity(), "您已被禁言");
                        } else {
                            if (sendText) {
                                sendTextMessage(commentDialog);
                            }
                            if (sendAudio) {
                                sendAudioMessage(audioPath, duration);
                            }
                        }


                    }
                } catch (Exception e) {
                    // A malformed reply, such as a missing data object, falls through to the
                    // onError path and sends anyway.
                    onError(null);
                }


            }

            @Override
            public void onError(Response<String> response) {
                if (isDetached() || getContext() == null) {
                    return;
                }
                if (sendText) {
                    sendTextMessage(commentDialog);
                }
                if (sendAudio) {
                    sendAudioMessage(audioPath, duration);
                }
            }
        });
    }

    public void sendTextMessage(EditCommentDialog mEditCommentDialog) {
        //发送文本消息
        String content = null;
        if (mEditCommentDialog != null) {
            content = mEditCommentDialog.getContent();
        }
        // A null dialog or empty text sends nothing.
        if (StringUtil.isEmpty(content)) {
            return;
        }

        ImManager.getInstance().sendMessage(ChatMessageBuilder.buildTextMessage(content), groupId, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                if (isDetached() || getContext() == null) {
                    return;
                }
                if (mEditCommentDialog.isShowing()) {
                    mEditCommentDialog.dismiss();
                }
                // After a successful send, action code 4 is reported with commentUUId, and the
                // timer is restarted. The sent message is then appended locally, since the item is
                // added here.
                UserUtils.doAction(4, NewsApplication.getUser_info().getSessionId(), commentUUId, new IntegralAddCallback(4));
                startTimer();
                if (commentAdapter != null) {
                    addData(commentAdapter.convertToServiceData(data), -1);
                }
            }

            @Override
            public void onError(int code, String desc, TUIMessageBean data) {
                if (isDetached() || getContext() == null) {
                    return;
                }
                if (mEditCommentDialog.isShowing()) {
                    mEditCommentDialog.dismiss();
                }
                if (StringUtil.isNotEmpty(desc)) {
                    ToastUtils.show(desc, getActivity());
                }
            }

            @Override
            public void onProgress(Object data) {

            }
        });

    }

    //发送语音消息
    public void sendAudioMessage(String audioPath, long duration) {
        ImManager.getInstance().sendMessage(ChatMessageBuilder.buildAudioMessage(audioPath, duration), groupId, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                if (isDetached() || getContext() == null) {
                    return;
                }

                // Requests speech-to-text for the voice message just sent, then does the same
                // reporting and appending as a text send.
                ImManager.getInstance().convertVoiceToText(data.getV2TIMMessage(), true);
                UserUtils.doAction(4, NewsApplication.getUser_info().getSessionId(), commentUUId, new IntegralAddCallback(4));
                startTimer();
                if (commentAdapter != null) {
                    addData(commentAdapter.convertToServiceData(data), -1);
                }
            }

            @Override
            public void onError(int code, String desc, TUIMessageBean data) {
                if (isDetached() || getContext() == null) {
                    return;
                }
                if (StringUtil.isNotEmpty(desc)) {
                    ToastUtils.show(desc, getActivity());
                }
            }

            @Override
            public void onProgress(Object data) {

            }
        });


    }


    /**
     * Synchronized because live messages and send callbacks both append here. SDK-sourced items
     * raise the counter that getRemoveIndex checks. An index outside 0 to itemCount - 1 appends,
     * and the list then scrolls to the newest item.
     */
    private synchronized void addData(ImHistoryBean.DataDTO dataDTO, int index) {
        if (commentAdapter == null) {
            return;
        }
        if (dataDTO.isCustomSdkSource()) {
            mImDataSize.incrementAndGet();
        }
        if (index >= 0 && index < commentAdapter.getItemCount()) {
            commentAdapter.addData(index, dataDTO);
        } else {
            commentAdapter.addData(dataDTO);
        }
        binding.commentRecyclerView.post(() -> binding.commentRecyclerView.scrollToPosition(commentAdapter.getData().size() + commentAdapter.getHeaderLayoutCount() - 1));
    }

    @Override
    public void bindData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The trim timer runs only between onResume and onStop.
        startTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the IM observers with the view stops their callbacks from reaching a destroyed
        // binding.
        removeListener();
    }

    public void setCustomListener(OnImCommentListener imCommentListener) {
        this.imCommentListener = imCommentListener;
    }

    public void removeListener() {
        if (mLoginListener != null) {
            ImLoginManager.getInstance().removeAppLoginObserver(mLoginListener);
        }
        if (mListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(mListener);
        }
        if (mGroupListener != null) {
            // The group listener is cleared with null rather than removed by reference, so any
            // group listener set elsewhere is cleared too.
            V2TIMManager.getInstance().setGroupListener(null);
        }

        // Stops any audio that is playing and resets the indicator.
        stopAudio(null);
    }


    public void quitGroup() {
        ImManager.getInstance().quitGroup(groupId);
    }

    /**
     * null or false also stops the player. true comes from the completion callback, where playback
     * has already ended. The host is notified in every case, and the current GIF is stopped and
     * rewound to frame 0. Exceptions are swallowed.
     */
    public void stopAudio(Boolean isFinishCallBack) {
        try {
            if (imCommentListener != null) {
                imCommentListener.onSoundStop();
            }
            if (isFinishCallBack == null || (isFinishCallBack != null && !isFinishCallBack)) {
                AudioPlayer.getInstance().stopPlay();
            }
            if (mCurPlayView == null) {
                return;
            }
            Drawable drawable = mCurPlayView.getDrawable();
            if ((drawable instanceof GifDrawable)) {
                GifDrawable gifFromResource = (GifDrawable) drawable;
                gifFromResource.stop();
                gifFromResource.seekToFrame(0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The previous sound is stopped first, so only one GIF animates. Then the tapped GIF starts,
     * the host is told, and playback begins. On completion, stopAudio(true) resets the view
     * without stopping the player again. Any exception leaves mCurPlayView unchanged.
     */
    private void startAudio(String url, GifImageView view) {
        try {
            stopAudio(null);
            Drawable drawable = view.getDrawable();
            if ((drawable instanceof GifDrawable)) {
                GifDrawable gifFromResource = (GifDrawable) drawable;
                if (!gifFromResource.isRunning()) {
                    gifFromResource.start();
                }
            }
            if (imCommentListener != null) {
                imCommentListener.onSoundStart();
            }
            AudioPlayer.getInstance().startPlay(url, new AudioPlayer.Callback() {
                @Override
                public void onCompletion(Boolean success) {
                    stopAudio(true);
                }

                @Override
                public void onError() {
                }
            });
            mCurPlayView = view;
        } catch (Exception ex) {

        }
    }
}
