/*
 * Binds one morning-news content item to a shared layout binding and drives a TxBroadcastPlayer
 * for its audio, keeping the play button, time labels and seek bar in step with playback.
 * onBindViewHolder stops any previous audio, loads the new URL without auto-play and wires the
 * button and seek bar. Player observer callbacks switch the view between playing (onPlayView) and
 * paused (onPauseView) states. While playing, a Handler reposts itself every second to move the
 * seek bar. A seek made while paused is held in mDragPlayPosition and applied when playback next
 * starts.
 */
package com.fenmevik.chinabluenews.morningnews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.zenbefen.android.chinablue.databinding.ActivityMoriningNewsListBinding;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayer;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayerCallBack;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.soldemex.trafficsound.R;

/**
 * Owns one player per holder, created in the constructor, and reuses it for every bound item;
 * callers should call onStopView when the audio must stop.
 */
public class MorningPlayAudioHolder {
    private TxBroadcastPlayerCallBack mBroadcastPlayer;
    AudioManager mAudioManager;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; setProgress skips updates while
     * it is set, so the timer does not move the thumb under the user's finger.
     */
    private boolean isDragging;
    /**
     * Length of the current audio in milliseconds, taken from the item's duration in seconds; it
     * is the base for every conversion between seek bar steps and player positions.
     */
    private long duration;
    /**
     * The seek bar always runs from 0 to MAX, so a position p in milliseconds maps to MAX * p /
     * duration steps.
     */
    private final int MAX = 1000;
    private final static int MESSAGE_SHOW_PROGRESS = 1;
    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mCurContentsBean;
    /**
     * Milliseconds to seek to at the next playback start, kept when the user drags while paused; 0
     * means nothing is pending.
     */
    private int mDragPlayPosition = 0;
    ActivityMoriningNewsListBinding mHolderBinding;


    public MorningPlayAudioHolder(ActivityMoriningNewsListBinding viewDataBinding) {
        mHolderBinding=viewDataBinding;
        // Passed to CloudPlayerMuteUtils each time the play button is tapped.
        mAudioManager = (AudioManager) viewDataBinding.getRoot().getContext().getSystemService(Context.AUDIO_SERVICE);
        initPlayer();
    }


    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {

        //是否有文本内容 描述文本
        if (!TextUtils.isEmpty(contentsBean.getDesc())) {
            mHolderBinding.desc.setVisibility(View.VISIBLE);
            mHolderBinding.desc.setText(contentsBean.getDesc());
        } else {
            mHolderBinding.desc.setVisibility(View.GONE);
        }

        // Stop the earlier item's audio and progress timer first, so a new bind never shows or
        // plays the old position.
        onPauseView();
        mBroadcastPlayer.stop();
        mDragPlayPosition = 0;
        // With auto-play off, play() only loads the URL; the user's tap on the button calls
        // resume() to start it.
        mBroadcastPlayer.setAutoPlay(false);
        mBroadcastPlayer.play(contentsBean.getContentAudioUrl());
        if (!TextUtils.isEmpty(contentsBean.getContentAudioUrl())) {
            mHolderBinding.noAudioPlay.setVisibility(View.GONE);
            mHolderBinding.playAudioRoot.setVisibility(View.VISIBLE);
            // The duration string must hold a whole number of seconds, or parseLong throws; for
            // example "125" gives 125000 ms, shown as "02:05".
            duration = Long.parseLong(contentsBean.getContentAudioDuration()) * 1000;
            mHolderBinding.tvTimeEnd.setText(generateTime(duration));
            mHolderBinding.tvTimeCur.setText(generateTime(0));
            mHolderBinding.icAudioPlayStatus.setOnClickListener(v -> {
                CloudPlayerMuteUtils.muteVolume(mAudioManager, null, false);
                // The player state alone decides the toggle, so the icon follows the state even if
                // it was changed elsewhere.
                if (isPlaying()) {
                    mHolderBinding.icAudioPlayStatus.setImageResource(R.mipmap.ic_morinig_play);
                    mBroadcastPlayer.pause();
                } else {
                    mBroadcastPlayer.resume();
                    mHolderBinding.icAudioPlayStatus.setImageResource(R.mipmap.ic_morinig_pause);
                    // Starts the one-second progress loop at once instead of waiting for a player
                    // callback.
                    handler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
                }
            });
            setSeekBar(contentsBean);
            mHolderBinding.icAudioPlayStatus.setImageResource(R.mipmap.ic_morinig_play);
            mHolderBinding.tvTimeCur.setText(generateTime(0));
            mHolderBinding.audioSeekbarProgress.setProgress(0);
            // Leaves the bound item in a paused, zeroed state until the user taps play.
            handler.removeMessages(MESSAGE_SHOW_PROGRESS);
        } else {
            //没有音频时的显示
            mHolderBinding.playAudioRoot.setVisibility(View.GONE);
            mHolderBinding.noAudioPlay.setVisibility(View.VISIBLE);

        }

        mHolderBinding.setVariable(4, contentsBean);
    }

    private void setSeekBar(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean) {
        mHolderBinding.audioSeekbarProgress.setMax(MAX);
        mHolderBinding.audioSeekbarProgress.setProgress(0);
        mHolderBinding.audioSeekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; progress set by setProgress also fires this callback.
                if (!fromUser) {
                    // 拖动并不是由用户触发，而由progressBar自身进度变化触发的不进行处理
                    return;
                }
                // 由用户拖动进度条触发的进度变化

                int value = 0;
                // Dragging to the very end restarts from 0 instead of seeking to the end of the
                // audio.
                if (progress == MAX) {
                    // 拖动到了尽头
                    value = 0;
                    mBroadcastPlayer.seek(0);
                } else {
                    // 没到尽头，
                    value = (int) (duration * progress * 1.0 / MAX);
                }
                String curPos = generateTime(value);
                // While paused only the time label changes; the stored seek happens in
                // onStopTrackingTouch.
                if (isPlaying()) {
                    mBroadcastPlayer.seek(value);
                }
                mHolderBinding.tvTimeCur.setText(curPos);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 监听拖动进度条
                isDragging = true;

                // Stops the timer so it cannot overwrite the thumb during the drag.
                handler.removeMessages(MESSAGE_SHOW_PROGRESS);
                isPlaying();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 拖动完成
                int value = (int) (duration * seekBar.getProgress() * 1.0 / MAX);
                if (isPlaying()) {
                    if (seekBar.getProgress() == MAX) {
                        mBroadcastPlayer.seek(0);
                    } else {
                        mBroadcastPlayer.seek(value);
                    }
                } else {
                    // Not playing, so the target is saved and onPlayView applies it when playback
                    // begins; the end of the bar again means 0.
                    mDragPlayPosition = seekBar.getProgress() == MAX ? 0 : value;
                }
                handler.removeMessages(MESSAGE_SHOW_PROGRESS);
                // 设置为false，进度条进行正常的进度显示
                isDragging = false;
                if (isPlaying()) {
                    // The timer restarts one second later, so the first update does not snap the
                    // thumb back before the seek has taken effect.
                    handler.sendEmptyMessageDelayed(MESSAGE_SHOW_PROGRESS, 1000);
                }

            }
        });
    }

    // 设置进度
    private void setProgress() {
        if (isDragging) {
            return;
        }
        // Returns when paused or stopped, so the bar keeps the last shown or dragged position.
        if (mBroadcastPlayer != null && !isPlaying()) {
            return;
        }
        long curPosition = mBroadcastPlayer.getCurrentPosition();
        if (duration == 0) {
            // 防止除以0
            return;
        }
        // Multiply before dividing to keep precision in long math; for example, curPosition 50000
        // and duration 125000 give 1000 * 50000 / 125000 = 400.
        long pos = MAX * curPosition / duration;
        mHolderBinding.audioSeekbarProgress.setProgress((int) pos);

        // 更新当前播放位置
        mHolderBinding.tvTimeCur.setText(generateTime(curPosition));
    }

    private boolean isPlaying() {
        return mBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING;

    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss from one hour up; for example 3725000 ms is 3725
     * s, giving "01:02:05", while 65000 ms gives "01:05".
     */
    private String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d" +
                ":%02d", minutes, seconds);

    }


    private void initPlayer() {
        if (mBroadcastPlayer == null) {

            mBroadcastPlayer = new TxBroadcastPlayer(NewsApplication.getAppContext());
            mBroadcastPlayer.setObserver(new SuperPlayerObserver() {
                @Override
                public void onPlayEnd() {
                    mHolderBinding.icAudioPlayStatus.setImageResource(R.mipmap.ic_morinig_play);
                    // 更新当前播放进度
                    mHolderBinding.tvTimeCur.setText(generateTime(0));
                    mHolderBinding.audioSeekbarProgress.setProgress(0);
                    // Seeks back to the start only when AppPlayerManager reports the on-demand
                    // play type; the UI is reset in either case.
                    if (mBroadcastPlayer != null && //点播类型时回到开头
                            AppPlayerManager.PLAY_TYPE_NEW_DEMAND == AppPlayerManager.getInstance().getPlayingType()) {
                        mBroadcastPlayer.seek(0);
                    }

                    handler.removeMessages(MESSAGE_SHOW_PROGRESS);
                }

                @Override
                public void onPlayFail() {
                    // A failed load shows the paused view and stops the timer, so the user can tap
                    // play again.
                    onPauseView();
                }


                @Override
                public void onPlayBegin(String url) {
                    // 开始播放
                    onPlayView();
                }

                @Override
                public void onPlayStart() {
                    // 开始播放

                    onPlayView();
                }

                @Override
                public void onFirstFrame() {
                    // Begin, start and first-frame callbacks all switch to the playing view, so
                    // the button updates whichever the player reports.
                    onPlayView();
                }

                @Override
                public void onPlayPause() {
                    // 暂停播放

                    onPauseView();
                }


            });

        }
    }

    private void onPlayView() {
        // 修改播放按钮
        mHolderBinding.icAudioPlayStatus.setImageResource(R.mipmap.ic_morinig_pause);

        // Applies a seek saved while paused, then clears it so later playback callbacks do not
        // seek again.
        if (mDragPlayPosition != 0) {
            mBroadcastPlayer.seek(mDragPlayPosition);
            mDragPlayPosition = 0;
            isDragging = false;
        }

        // 开始发送消息更新进度
        handler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
        // Pauses the app-wide player if it is playing, so the two players do not sound together.
        if (AppPlayerManager.getInstance().havePlaying()) {
            //暂停播放器

            AppPlayerManager.getInstance().pause();


        }
    }

    private void onPauseView() {
        mHolderBinding.icAudioPlayStatus.setImageResource(R.mipmap.ic_morinig_play);

        handler.removeMessages(MESSAGE_SHOW_PROGRESS);
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SHOW_PROGRESS: // 更新播放进度
                    setProgress();
                    // 每个一秒更新一下
                    Message message = obtainMessage(MESSAGE_SHOW_PROGRESS);
                    sendMessageDelayed(message, 1000);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fully stops the player, not just pausing it, and ends the progress loop.
     */
    public void onStopView() {
        mBroadcastPlayer.stop();
        mHolderBinding.icAudioPlayStatus.setImageResource(R.mipmap.ic_morinig_play);
        handler.removeMessages(MESSAGE_SHOW_PROGRESS);
    }


}
