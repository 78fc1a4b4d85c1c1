/*
 * Plays a video preview in a floating box that grows out of the thumbnail it was opened from.
 * onCreate reads the thumbnail's position and size from data, guesses portrait or landscape from
 * them, starts playback in initPlayer, and animates the box from the thumbnail bounds to a centred
 * box 84% of the screen wide. When the animation ends, a hint label is placed under the box and
 * hidden three seconds later. Once the player is prepared, the real video dimensions may flip the
 * orientation; setPlayerSize and setWornSize then resize without animation. Tapping the mask,
 * replay, retry or the bottom item closes the preview with a fade.
 */
package com.fenmevik.chinabluenews.scrollnews;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.xinlan.utilstools.ScreemUtils;
import com.soldemex.trafficsound.R;

public class PreViewPlayVideoActivity extends BaseActivity {
    @Override
    public void initSwipeBackFinish() {
    }

    /**
     * Hint label shown under the player after the entrance animation.
     */
    @BindView(R.id.wornId)
    TextView wornView;
    // 播放区域宽度占屏幕宽度的比例
    float ratio = 0.84f;
    /**
     * False between onStop and onResume; the prepared callback reads it so a video that finishes
     * preparing while stopped is paused at once.
     */
    boolean isResume = true;

    /**
     * Entrance animator, kept so that a new animation or a later resize can cancel it.
     */
    private ValueAnimator animImageTransform;
    @BindView(R.id.activity_preview_player_video_superId)
    SuperPlayerView superPlayerView;
    @BindView(R.id.constraintLayoutId)
    ConstraintLayout constraintLayout;
    /**
     * Has to be set before onCreate reads it; it supplies the thumbnail location, the thumbnail
     * size and the video URL.
     */
    LiveLineVideoAndImageEntity data;
    /**
     * True when the video is taller than wide; first guessed from the thumbnail, then corrected
     * from the decoded video.
     */
    boolean mCurrentIsVerticalVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_player_video);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        getWindow().setDimAmount(0.6f);
        // Portrait when the thumbnail is taller than wide, e.g. a 300x400 thumbnail gives true.
        mCurrentIsVerticalVideo = data.getImgHeight() > data.getImgWidth();
        initPlayer();
        enterVideoAnimation();
    }

    private void showWorn() {
        // After 3000 ms the label is hidden with a fade; the guard skips this if the activity has
        // been destroyed by then.
        wornView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed() || wornView == null) {
                    return;
                }
                wornView.setVisibility(View.GONE);
                wornView.startAnimation(AnimationUtils.loadAnimation(
                        PreViewPlayVideoActivity.this, com.fenmevik.loadimage.R.anim.view_alpha_out));
            }
        }, 3000);
    }

    private void enterVideoAnimation() {
        // The box starts exactly over the thumbnail, and that start state is recorded under
        // state_video_origin.
        constraintLayout.setTranslationX(data.getLocationX());
        constraintLayout.setTranslationY(data.getLocationY());
        constraintLayout.getLayoutParams().width = data.getImgWidth();
        constraintLayout.getLayoutParams().height = data.getImgHeight();
        VideoViewState.write(constraintLayout, com.fenmevik.loadimage.R.id.state_video_origin)
                .width(data.getImgWidth()).height(data.getImgHeight());
        // On a 1080x1920 screen the width is 907. The portrait height is 907 / 0.5625 = 1612 and
        // the landscape height is 907 / 1.7777777777 = 510. translationX is 1080 * 0.16 / 2 = 86,
        // and the landscape translationY is (1920 - 510) / 2 = 705, which centres the box.
        int width = (int) (ScreemUtils.getWidthInPx() * ratio);
        int height = (int) ((float) width / (mCurrentIsVerticalVideo ? 0.5625f : 1.7777777777f));
        int translationX = (int) ((float) ScreemUtils.getWidthInPx() * (1 - ratio) / 2);
        int translationY = (int) ((float) (ScreemUtils.getHeightInPx() - height) / 2);
        VideoViewState stateD = VideoViewState.write(constraintLayout, com.fenmevik.loadimage.R.id.state_video_default).width(width).height(height)
                .translationX(translationX)
                .translationY(translationY);
        animSourceViewStateTransform(constraintLayout, stateD);
    }

    private void animSourceViewStateTransform(View sourceView, VideoViewState targetState) {
        if (sourceView == null) return;

        // Cancels any running animator so two animations never drive the same view.
        if (animImageTransform != null) {
            animImageTransform.cancel();
        }

        // Animates the view from its current state to the state recorded under the target's tag.
        animImageTransform = VideoViewState.restoreByAnim(sourceView, targetState.mTag)
                .addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The label is sized and shown only if the activity still exists when the
                        // animation finishes.
                        if (data != null && !isDestroyed() && wornView != null) {
                            setWornSize(mCurrentIsVerticalVideo);
                            showWorn();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).create();
        if (animImageTransform != null) {
            animImageTransform.start();
        }
    }

    private void initPlayer() {
        // The player runs in non-live preview mode.
        superPlayerView.setLive(false);
        superPlayerView.getmNormalPlayer().setOpenPreViewPlayerVideoMode();

        // Replay, retry and the bottom item all close the preview instead of acting inside the
        // player.
        superPlayerView.getmNormalPlayer().findViewById(R.id.superplayer_ll_replay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        superPlayerView.getmNormalPlayer().findViewById(R.id.superplayer_ll_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        superPlayerView.getmNormalPlayer().findViewById(R.id.superplayer_previewPlayVideoBottomView_itemId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Zero-size layout params collapse the voice control so it takes no space.
        View voiceView = superPlayerView.customFindViewById(R.id.play_video_voice);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
        voiceView.setLayoutParams(params);

        SuperPlayerModel model = new SuperPlayerModel();
        model.url = data.getVideoUrl();
        model.playSource = VideoSourceType.PRE_VIEW_PLAY.getType();
        superPlayerView.playWithModel(model);
        superPlayerView.onPrepared(new SuperPlayerView.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (isDestroyed()) {
                    return;
                }
                // A video that prepares after onStop is paused at once. Otherwise, if
                // picture-in-picture is active, a "pause" action is posted through LiveEventBus.
                if (!isResume) {
                    superPlayerView.onPause();
                } else {
                    if (AppPlayerManager.isInPictureInPictureMode) {
                        LiveEventBus.get("PictureInPictureActions").post("pause");
                    }
                }
                if (superPlayerView != null) {
                    int height = superPlayerView.getVideoHeight();
                    int width = superPlayerView.getVideoWidth();
                    boolean isVertical = height > width;
                    // Resizes only when the real orientation differs from the thumbnail guess,
                    // e.g. a 400x300 thumbnail for a 720x1280 video switches to portrait.
                    if (mCurrentIsVerticalVideo != isVertical) {
                        mCurrentIsVerticalVideo = isVertical;
                        setPlayerSize(isVertical);
                        setWornSize(isVertical);
                    }
                }
            }
        });


    }

    /**
     * Applies the entrance target's geometry directly, then cancels the entrance animator so it
     * cannot overwrite the new size.
     */
    public void setPlayerSize(boolean isVertical) {
        int width = (int) (ScreemUtils.getWidthInPx() * ratio);
        int height = (int) ((float) width / (isVertical ? 0.5625f : 1.7777777777f));
        int translationX = (int) ((float) ScreemUtils.getWidthInPx() * (1 - ratio) / 2);
        int translationY = (int) ((float) (ScreemUtils.getHeightInPx() - height) / 2);
        constraintLayout.getLayoutParams().width = width;
        constraintLayout.getLayoutParams().height = height;
        constraintLayout.setTranslationX(translationX);
        constraintLayout.setTranslationY(translationY);
        if (animImageTransform != null) {
            animImageTransform.cancel();
        }
    }

    /**
     * Places the label 10 dp below the box's bottom edge, using the same height and top offset as
     * setPlayerSize, and makes it visible.
     */
    public void setWornSize(boolean isVertical) {
        wornView.setVisibility(View.VISIBLE);
        int width = (int) (ScreemUtils.getWidthInPx() * ratio);
        int height = (int) ((float) width / (isVertical ? 0.5625f : 1.7777777777f));
        int translationY = (int) ((float) (ScreemUtils.getHeightInPx() - height) / 2);
        wornView.setTranslationY(translationY + height + DisplayUtil.dip2px(this, 10));
    }

    @OnClick({R.id.bg_maskId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bg_maskId:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;

        // The player is resumed or paused only once its video is prepared; before that, isResume
        // alone carries the state to the prepared callback.
        if (superPlayerView != null
                && superPlayerView.getmNormalPlayer() != null
                && superPlayerView.getmNormalPlayer().ismIsVideoPrepared()) {
            superPlayerView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
        if (superPlayerView != null
                && superPlayerView.getmNormalPlayer() != null
                && superPlayerView.getmNormalPlayer().ismIsVideoPrepared()) {
            superPlayerView.onPause();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player. The delayed label runnable and the animator end callback check
        // isDestroyed, so they do nothing after this.
        if (superPlayerView != null) {
            superPlayerView.ondestroy();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit transition with an alpha fade, which every close path here
        // uses.
        overridePendingTransition(R.anim.anim_alpha_show, R.anim.anim_alpha_cancel);
    }
}
