/*
 * Binds the top morning-news item and, when it has audio, runs an inline player over the shared
 * PlayAudioUtils player. The player has a play/pause button, a 0–1000 seek bar, and current and
 * total time labels. Taps start, pause or resume playback. addAudioLister registers an observer
 * whose play, pause and stop callbacks switch the icon and start or stop a handler loop that calls
 * setProgress once a second. Dragging the bar mutes the music stream and seeks live if this item
 * is playing; otherwise it stores mDragPlayPosition for the observer's onPlay to apply.
 */
package com.fenmevik.chinabluenews.morningnews.holder;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.MorningItemContentTopBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class MorningTopHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, MorningItemContentTopBinding> {
    private static final int MESSAGE_SHOW_PROGRESS = 1;
    /**
     * Seek bar resolution: progress runs from 0 to MAX and maps linearly onto duration.
     */
    private final int MAX = 1000;
    /**
     * Millisecond position chosen by a drag while this item was not playing. onPlay seeks there
     * and resets it to 0, so 0 means nothing is pending.
     */
    private int mDragPlayPosition = 0;
    /**
     * While true, setProgress skips updates, so the timer does not move the thumb during a drag.
     */
    private boolean isDragging;
    /**
     * Audio length in milliseconds, set on each bind from the item's duration in seconds. It is
     * the divisor for every bar-to-time conversion.
     */
    private long duration;
    private AudioManager audioManager;
    /**
     * Each MESSAGE_SHOW_PROGRESS refreshes the bar and posts the next one a second later. The loop
     * therefore runs until removeMessages cancels it.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_SHOW_PROGRESS) {
                setProgress();
                this.sendMessageDelayed(obtainMessage(MESSAGE_SHOW_PROGRESS), 1000);
            }
        }
    };

    public MorningTopHolder(ViewGroup parent, int viewType, IBindingItemClickListener<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> listener, boolean isGray) {
        super(parent, viewType);
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot(),isGray);
        // Kept to mute and unmute the music stream around seek bar drags.
        audioManager = (AudioManager) parent.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, final int position) {
        super.onBindViewHolder(bean, position);
        mHolderBinding.tvItemTitle.setText(bean.getTitle());
        if (TextUtils.isEmpty(bean.getDesc())) {
            mHolderBinding.tvItemDesc.setVisibility(View.GONE);
        } else {
            mHolderBinding.tvItemDesc.setVisibility(View.VISIBLE);
            mHolderBinding.tvItemDesc.setText(bean.getDesc());
        }

        mHolderBinding.tvEdit.setText(bean.getAuthor());

        if (!TextUtils.isEmpty(bean.getContentAudioUrl())) {
            mHolderBinding.playAudioRoot.setVisibility(View.VISIBLE);
            // The item duration is in seconds, so "95" gives 95000 ms and an end label of 01:35. A
            // non-numeric value makes parseInt throw during binding.
            duration = Integer.parseInt(bean.getContentAudioDuration()) * 1000;
            mHolderBinding.tvTimeEnd.setText(generateTime(duration));
            mHolderBinding.tvTimeCur.setText(generateTime(0));

            mHolderBinding.icAudioPlayStatus.setOnClickListener(v -> {

                // Tapping the item that owns the current audio toggles it. If playing, it pauses.
                // If the player is at position 0, it starts fresh and re-registers the observer.
                // Otherwise it resumes. In this branch the icon and progress loop are updated
                // directly.
                if (PlayAudioUtils.getInstance().getNewsAudioDataBean() != null &&
                        PlayAudioUtils.getInstance().isCurNews(bean.getPubId())) {
                    if (PlayAudioUtils.getInstance().isAudioPlaying()) {
                        mHolderBinding.icAudioPlayStatus.setImageResource(R.mipmap.ic_morinig_play);
                        PlayAudioUtils.getInstance().getBroadcastPlayer().pause();
                    } else {
                        if (PlayAudioUtils.getInstance().getBroadcastPlayer().getCurrentPosition() == 0) {
                            PlayAudioUtils.playMorningNewsAudio(mHolderBinding.icAudioPlayStatus,
                                    bean.getContentAudioUrl(),
                                    bean.getThumbnail(), bean.getPubId(),
                                    bean.getSubTitle(), bean.getNavId(), bean.getNewsType());
                            addAudioLister(bean);
                        } else {
                            PlayAudioUtils.getInstance().getBroadcastPlayer().resume();
                        }
                        mHolderBinding.icAudioPlayStatus.setImageResource(R.mipmap.ic_morinig_pause);
                        handler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
                    }
                } else {
                    // For any other item, playback starts from the beginning. The icon and
                    // progress loop then follow from the observer's onPlay.
                    PlayAudioUtils.playMorningNewsAudio(mHolderBinding.icAudioPlayStatus,
                            bean.getContentAudioUrl(),
                            bean.getThumbnail(), bean.getPubId(),
                            bean.getSubTitle(), bean.getNavId(), bean.getNewsType());
                    addAudioLister(bean);

                }

            });

            setSeekBar(bean);

            // The holder is recycled, so the play icon, time label, bar and progress loop are
            // reset before checking whether this item is the one playing.
            mHolderBinding.icAudioPlayStatus.setImageResource(R.mipmap.ic_morinig_play);
            mHolderBinding.tvTimeCur.setText(generateTime(0));
            mHolderBinding.audioSeekbarProgress.setProgress(0);
            handler.removeMessages(MESSAGE_SHOW_PROGRESS);
            if (PlayAudioUtils.getInstance().getNewsAudioDataBean() != null) {
                String playID = PlayAudioUtils.getInstance().getNewsAudioDataBean().getPubId();
                // Only on-demand playback whose pubId matches this item restores the pause icon,
                // restarts the loop and re-registers the observer.
                if (AppPlayerManager.PLAY_TYPE_NEW_DEMAND == AppPlayerManager.getInstance().getPlayingType() &&
                        PlayAudioUtils.getInstance().getNewsAudioDataBean() != null &&
                        bean.getPubId().equals(playID)) {
                    mHolderBinding.icAudioPlayStatus.setImageResource(R.mipmap.ic_morinig_pause);
                    handler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
                    addAudioLister(bean);
                }
            }
        } else {
            mHolderBinding.playAudioRoot.setVisibility(View.GONE);
        }

        mHolderBinding.setVariable(4, bean);
        GlideUtil.loadImage(mHolderBinding.getRoot().getContext(), bean.getThumbnail(), mHolderBinding.ivLeftImage);


    }

    /**
     * Registers an observer on the shared PlayAudioUtils instance that ties playback events to
     * this holder's views and drag state.
     */
    private void addAudioLister(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean) {
        PlayAudioUtils.getInstance().setIPlayerObserver(new PlayAudioUtils.IPlayerObserver() {
            @Override
            public void onPause(String pubId) {
                // A pause only affects this row when the paused pubId is this item's.
                if (bean.getPubId().equals(pubId)) {
                    mHolderBinding.icAudioPlayStatus.setImageResource(R.mipmap.ic_morinig_play);
                    handler.removeMessages(MESSAGE_SHOW_PROGRESS);
                }
            }

            @Override
            public void onPlay(String pubId) {
                if (bean.getPubId().equals(pubId)) {
                    mHolderBinding.icAudioPlayStatus.setImageResource(R.mipmap.ic_morinig_pause);
                    // A position stored by a drag before playback began is applied once playback
                    // starts, then cleared.
                    if (mDragPlayPosition != 0) {
                        PlayAudioUtils.getInstance().getBroadcastPlayer().seek(mDragPlayPosition);
                        mDragPlayPosition = 0;
                    }
                    isDragging = false;
                    handler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
                } else {
                    // Playback of another item stops this row's progress loop.
                    handler.removeMessages(MESSAGE_SHOW_PROGRESS);
                }
            }

            @Override
            public void onStop(String pubId) {
                // Stop is not filtered by pubId. It resets the icon, label and bar, rewinds an
                // on-demand player to 0, and stops the loop.
                if (mHolderBinding.tvTimeCur != null) {
                    mHolderBinding.icAudioPlayStatus.setImageResource(R.mipmap.ic_morinig_play);
                    mHolderBinding.tvTimeCur.setText(generateTime(0));
                    mHolderBinding.audioSeekbarProgress.setProgress(0);
                    if (PlayAudioUtils.getInstance().getBroadcastPlayer() != null &&
                            AppPlayerManager.PLAY_TYPE_NEW_DEMAND == AppPlayerManager.getInstance().getPlayingType()) {
                        PlayAudioUtils.getInstance().getBroadcastPlayer().seek(0);
                    }
                    handler.removeMessages(MESSAGE_SHOW_PROGRESS);
                }
            }
        });
    }

    private void setSeekBar(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean) {
        mHolderBinding.audioSeekbarProgress.setMax(MAX);
        mHolderBinding.audioSeekbarProgress.setProgress(0);
        mHolderBinding.audioSeekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls also fire this listener, so only user drags are
                // handled.
                if (!fromUser) {
                    return;
                }
                boolean isCurItem = PlayAudioUtils.getInstance().getNewsAudioDataBean() != null &&
                        PlayAudioUtils.getInstance().isCurNews(bean.getPubId());
                int dragPosition;
                // Dragging to the very end is treated as a rewind: dragPosition becomes 0 and, for
                // the current item, the player seeks to 0.
                if (progress == MAX) {
                    if (isCurItem) {
                        PlayAudioUtils.getInstance().getBroadcastPlayer().seek(0);
                    }
                    dragPosition = 0;
                } else {
                    // For example, a duration of 120000 ms and progress 250 give 30000 ms, shown
                    // as 00:30.
                    dragPosition = (int) (duration * progress * 1.0 / MAX);
                }
                String desc = generateTime(dragPosition);

                // Seeks live while dragging if this item's audio is playing. The stream is muted
                // for the drag, so the scrubbing is not heard.
                if (isCurItem && isPlaying()) {
                    PlayAudioUtils.getInstance().getBroadcastPlayer().seek(dragPosition);
                }

                mHolderBinding.tvTimeCur.setText(desc);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the timer and, if audio is playing, mutes the music stream.
                // onStopTrackingTouch unmutes it in both of its branches.
                isDragging = true;
                handler.removeMessages(MESSAGE_SHOW_PROGRESS);
                if (isPlaying()) {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int dragPosition = (int) (duration * seekBar.getProgress() * 1.0 / MAX);
                // Here the current item is matched by play path against this item's audio URL, not
                // by pubId as in onProgressChanged.
                if (PlayAudioUtils.getInstance().getNewsAudioDataBean() != null
                        && PlayAudioUtils.getInstance().getNewsAudioDataBean().getPlayPath().equals(bean.getContentAudioUrl())) {
                    if (isPlaying()) {
                        if (seekBar.getProgress() == MAX) {
                            PlayAudioUtils.getInstance().getBroadcastPlayer().seek(0);
                        } else {
                            PlayAudioUtils.getInstance().getBroadcastPlayer().seek(dragPosition);
                        }
                    } else {
                        // When paused, the position is kept and applied by onPlay when playback
                        // resumes; an end-of-bar drop stores 0.
                        mDragPlayPosition = seekBar.getProgress() == MAX ? 0 : dragPosition;
                    }
                    handler.removeMessages(MESSAGE_SHOW_PROGRESS);
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                    isDragging = false;
                    if (isPlaying()) {
                        // The loop restarts one second later rather than immediately, and only
                        // while audio is playing.
                        handler.sendEmptyMessageDelayed(MESSAGE_SHOW_PROGRESS, 1000);
                    }
                } else {
                    // Not the current audio: start playback and seek once it begins playing
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                    // Uses the play button's own click handler, so the same start path and
                    // observer registration run as for a tap.
                    mHolderBinding.icAudioPlayStatus.performClick();
                    mDragPlayPosition = dragPosition;
                }

            }
        });
    }

    private void setProgress() {
        if (isDragging) {
            return;
        }
        // With a player present but not playing, the bar is left as is, while the loop keeps
        // posting itself regardless.
        if (PlayAudioUtils.getInstance().getBroadcastPlayer() != null && !isPlaying()) {
            return;
        }

        long position = PlayAudioUtils.getInstance().getBroadcastPlayer().getCurrentPosition();
        // A zero duration would divide by zero below, so the update is skipped.
        if (duration == 0) {
            return;
        }
        // The position is scaled to the 0–1000 bar; for example, 45000 of 90000 ms gives 500.
        long pos = 1000L * position / duration;

        mHolderBinding.audioSeekbarProgress.setProgress((int) pos);
        mHolderBinding.tvTimeCur.setText(generateTime(position));
    }


    private boolean isPlaying() {
        return PlayAudioUtils.getInstance().isAudioPlaying();
    }

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss from one hour up. For example, 65000 gives
     * 01:05 and 3725000 gives 01:02:05; fractions of a second are dropped.
     */
    private String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) :
                String.format("%02d:%02d", minutes, seconds);
    }

}
