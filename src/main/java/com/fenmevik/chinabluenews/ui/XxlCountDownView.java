/*
 * A countdown widget that inflates a layout holding a circular counter, a pulsing icon and a
 * hidden end view. start hands the count to the circle, starts it, then loops a scale pulse on the
 * icon. The callback given to the circle calls showEndGif, which cancels that pulse and plays a
 * half-second animation that pops the end view in from zero size while shrinking and nudging the
 * icon. xxlAnimationSet is the state shared by both animations.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.liteav.demo.superplayer.interal.CircleCountView;
import com.soldemex.trafficsound.R;

public class XxlCountDownView extends FrameLayout {

    ImageView normalGifImageView;
    TextView endGifImageView;
    CircleCountView circleCountView;

    /**
     * Kept so a later start or the end animation can cancel the running pulse.
     */
    AnimatorSet xxlAnimationSet;


    public XxlCountDownView(Context context) {
        this(context, null);
    }

    public XxlCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XxlCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated children join this FrameLayout and the id lookups
        // below search them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_xxl_countdown, this, true);
        circleCountView = view.findViewById(R.id.circleviewId);
        endGifImageView = view.findViewById(R.id.endGifId);
        normalGifImageView = view.findViewById(R.id.normalGifId);

        circleCountView.setICountDown(() -> {
            showEndGif();

        });
    }


    /**
     * The circle is started before the pulse; any Exception from these steps is caught and
     * dropped.
     */
    public void start(long count) {
        try {
            if (circleCountView != null) {
                circleCountView.setmCount(count);
                circleCountView.start();
            }

            xxlIconAnimation();
        } catch (Exception e) {

        }
    }

    private void xxlIconAnimation() {
        // Dropping the old set's listeners and cancelling it stops repeated start calls from
        // leaving two pulses fighting over the icon's scale.
        if (xxlAnimationSet != null) {
            xxlAnimationSet.removeAllListeners();
            if (xxlAnimationSet.isRunning()) {
                xxlAnimationSet.cancel();
            }
        }

        xxlAnimationSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(normalGifImageView, "scaleX", 1f, 1.2f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(normalGifImageView, "scaleY", 1f, 1.2f);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatMode(ObjectAnimator.REVERSE);

        xxlAnimationSet.playTogether(
                scaleX,
                scaleY
        );

        // Each pass runs 1000 ms from 1.0 to 1.2, then REVERSE plays it back, so one full swell
        // and shrink takes 2 s and repeats forever.
        xxlAnimationSet.setDuration(1000);
        xxlAnimationSet.setInterpolator(new LinearInterpolator());
        xxlAnimationSet.start();
    }


    private void showEndGif() {
        if (endGifImageView == null) {
            return;
        }

        if (xxlAnimationSet != null && xxlAnimationSet.isRunning()) {
            xxlAnimationSet.cancel();
        }

        endGifImageView.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator endScaleX = ObjectAnimator.ofFloat(endGifImageView, "scaleX", 0f, 1f);
        ObjectAnimator endScaleY = ObjectAnimator.ofFloat(endGifImageView, "scaleY", 0f, 1f);

        // Starting from the current scale avoids a jump: if the pulse was cancelled at 1.1, the
        // icon shrinks from 1.1 to 0.7.
        ObjectAnimator normalScaleX = ObjectAnimator.ofFloat(normalGifImageView, "scaleX", normalGifImageView.getScaleX(), 0.7f);
        ObjectAnimator normalScaleY = ObjectAnimator.ofFloat(normalGifImageView, "scaleY", normalGifImageView.getScaleY(), 0.7f);

        // Shifts the icon left by DisplayUtil.dip2px(4) (negated) and down by the same amount.
        ObjectAnimator normalScaleTranslaX = ObjectAnimator.ofFloat(normalGifImageView, "translationX", 0, DisplayUtil.dip2px(getContext(), 4) * -1);
        ObjectAnimator normalScaleTranslaY = ObjectAnimator.ofFloat(normalGifImageView, "translationY", 0, DisplayUtil.dip2px(getContext(), 4) * 1);

        animatorSet.playTogether(
                endScaleX,
                endScaleY,
                normalScaleX,
                normalScaleY,
                normalScaleTranslaX,
                normalScaleTranslaY
        );

        // All six animators share this 500 ms linear timing.
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }
}
