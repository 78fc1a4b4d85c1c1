/*
 * Shows the play, pause or played state and a circular progress ring for one news item in a list,
 * identified by mPubId. setData or setPubId binds the item, and setPlayStatus compares it with the
 * shared player's current bean. While they match, the pause icon shows and updateProgressRunnable
 * repeats once a second, refreshing the ring. Once the item is no longer current or the local flag
 * drops, updateProgress shows a played or unplayed icon from the recent-play queue and stops the
 * polling. A click pauses the shared player or starts this item through it.
 */
package com.fenmevik.chinabluenews.personid;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenmevik.chinabluenews.audio.NewsAudioDataBean;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.soldemex.trafficsound.R;

public class PlayPauseProgressButton extends RelativeLayout {

    private ImageView playPauseImageView;
    private ProgressCircle progressCircle;

    /**
     * A local flag that is flipped on click and reset by updateProgress; it is not read from the
     * player.
     */
    private boolean isPlaying = false;
    /**
     * Only getProgress and setProgress use this value; setPlayStatus writes player positions to
     * the ring directly.
     */
    private int progress = 30;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view.
     */
    private Handler handler = new Handler();

    public PlayPauseProgressButton(Context context) {
        super(context);
        init(context, null);
    }

    public PlayPauseProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlayPauseProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PlayPauseProgressButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 加载布局文件
        View rootView = inflate(context, R.layout.play_pause_progress_button, this);

        // 初始化视图
        playPauseImageView = rootView.findViewById(R.id.playPauseImageView);
        progressCircle = rootView.findViewById(R.id.progressCircle);

        // 设置点击事件
        playPauseImageView.setOnClickListener(v -> {
            togglePlayPause();
        });

    }

    private NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mContentsBean;
    // 切换播放和暂停
    public void togglePlayPause() {
        if (isPlaying) {
            PersonalPlayAudioUtils.getInstance()
                    .getBroadcastPlayer().pause();
        } else {
             PersonalPlayAudioUtils.getInstance()
                    .setNewsAudioDataBean(PersonalPlayAudioUtils.getInstance().setUpPlayAudioData(mContentsBean));
        }
        isPlaying = !isPlaying;
        updatePlayPauseState();
    }

    // 获取进度
    public int getProgress() {
        return progress;
    }

    // 设置进度
    public void setProgress(int progress) {
        // Clamped to 0..100: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress)); // 限制进度值范围
        progressCircle.setProgress(this.progress);
    }

    // 更新按钮状态
    private void updatePlayPauseState() {
        updateProgress();
    }

    private void startAnimation() {
    }

    private void stopAnimation() {
    }

    // 移除回调
    private void removeCallbacks() {
        handler.removeCallbacks(updateProgressRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes any pending tick first, because setPlayStatus posts another one and two chains
        // would refresh twice per second.
        removeCallbacks();
        setPlayStatus();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks();
        super.onDetachedFromWindow();
    }

    public void setPlaying(boolean playing) {
    }

    // 定时刷新播放进度
    private final Runnable updateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    private void updateProgress() {
        NewsAudioDataBean current = PersonalPlayAudioUtils.getInstance().getNewsAudioDataBean();
        // Polling continues only while this item is current and the flag is true; the current
        // bean's pubId must be non-null.
        if (current != null && current.getPubId().equals(mPubId) && isPlaying){
            setPlayStatus();
        }else {
            if (PersonalPlayAudioUtils.getInstance().getRecentPlayAudio().getQueue().contains(mPubId)){
                playPauseImageView.setImageResource(R.mipmap.ic_audio_list_played);
                //隐藏进度
                progressCircle.setVisibility(GONE);
            }else {
                playPauseImageView.setImageResource(R.mipmap.ic_audio_list_play);
            }
            isPlaying =false;
            handler.removeCallbacks(updateProgressRunnable);
        }
    }

    private void setPlayStatus() {
        NewsAudioDataBean current = PersonalPlayAudioUtils.getInstance().getNewsAudioDataBean();
        if (current != null && current.getPubId().equals(mPubId)){
            // Position and duration are read only while playing, so a paused current item keeps
            // the pause icon and its last progress, and polling continues.
            if (PersonalPlayAudioUtils.getInstance().isAudioPlaying()) {
                long playCurrent = PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().getCurrentPosition();
                long duration = PersonalPlayAudioUtils.getInstance().getBroadcastPlayer().getDuration();
                progressCircle.setMax(duration);
                progressCircle.setProgress(playCurrent);
            }

            // This post and updateProgress form a one-second loop that ends in the else branch of
            // updateProgress or when the view is detached.
            handler.postDelayed(updateProgressRunnable, 1000);

            if (progressCircle.getVisibility() == GONE) {
                //展示进度
                progressCircle.setVisibility(VISIBLE);
            }
            playPauseImageView.setImageResource(R.mipmap.ic_audio_list_pause);
            isPlaying = true;
        }
    }
    private String mPubId;

    /**
     * Binding a new pubId immediately shows the playing state if that item is the current one.
     */
    public void setPubId(String pubId) {
        mPubId = pubId;
        setPlayStatus();
    }

    /**
     * contentsBean must be non-null; it is also the item that togglePlayPause starts.
     */
    public void setData(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {
        mContentsBean = contentsBean;
        setPubId(mContentsBean.getPubId());
    }
}
