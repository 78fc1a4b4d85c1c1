/*
 * Spawns floating images inside this layout. Each addFavor() adds a new ImageView at the bottom
 * centre and grows it from 30% to full size in 300 ms. It then moves the view for 2.5 s along a
 * cubic Bézier curve to a random point on the top edge while fading it out. When the whole
 * animation ends, the view is removed and onAnimationChildRemoved() runs, which fires the finish
 * listener once no children remain. Each heart's image is picked at random from the resource ids
 * given to addLikeImage/addLikeImages.
 */
package com.fenmevik.chinabluenews.ui.ksglike;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The rising hearts of a live room: addFavor() lets one of the like images float up from the
 * bottom centre along a random curve, fading out; the OnAllAnimationFinishListenner hears when the
 * last one is gone.
 */
public class KsgLikeView extends AnimationLayout {

    /**
     * Length in ms of the path-and-fade phase; the 300 ms grow phase runs before it.
     */
    private static final long DURATION = 2500;

    private final List<Integer> mLikeImages = new ArrayList<>();
    private final Random mRandom = new Random();

    public KsgLikeView(Context context) {
        super(context);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KsgLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a picture to the pictures hearts are drawn from.
     */
    public void addLikeImage(int resId) {
        mLikeImages.add(resId);
    }

    public void addLikeImages(Integer... resIds) {
        for (Integer resId : resIds) {
            // Nulls are skipped; a null in the list would fail when unboxed for setImageResource.
            if (resId != null) {
                mLikeImages.add(resId);
            }
        }
    }

    /**
     * Lets one heart float up.
     */
    public void addFavor() {
        // Without images there is nothing to draw, so no view is added and no listener call
        // happens.
        if (mLikeImages.isEmpty()) {
            return;
        }
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(mLikeImages.get(mRandom.nextInt(mLikeImages.size())));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        // The bottom-centre placement is the zero point that the translations below are measured
        // from.
        addView(heart, params);

        // At least 1, because Random.nextInt throws for a bound of 0, as when this layout has not
        // been measured yet.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        // Curve points in this layout's coordinates: start at bottom centre, control points at
        // random x on 60% and 30% of the height, end at random x on the top edge.
        final PointF start = new PointF(width / 2f, height);
        final PointF control1 = new PointF(mRandom.nextInt(width), height * 0.6f);
        final PointF control2 = new PointF(mRandom.nextInt(width), height * 0.3f);
        final PointF end = new PointF(mRandom.nextInt(width), 0);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.3f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.3f, 1f);
        ValueAnimator path = ValueAnimator.ofFloat(0f, 1f);
        path.setDuration(DURATION);
        path.setInterpolator(new LinearInterpolator());
        path.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            // Cubic Bézier with u = 1 - t: t = 0 gives start, t = 1 gives end, and the control
            // points bend the path between them.
            float x = u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x;
            float y = u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y;
            // Turns the curve point into an offset from the laid-out spot. Example: height 1000 at
            // t = 1 gives y = 0, so translationY = -1000, a rise of the full height.
            heart.setTranslationX(x - width / 2f);
            heart.setTranslationY(y - height);
            // With the linear interpolator, alpha drops evenly from 1 to 0 along the path.
            heart.setAlpha(1 - t);
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(300);
        AnimatorSet all = new AnimatorSet();
        // Grow first, then path; during the grow phase the update listener has not run, so the
        // heart stays at the bottom, fully opaque.
        all.playSequentially(set, path);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Remove before notifying, because onAnimationChildRemoved fires only when the
                // child count has reached 0.
                removeView(heart);
                onAnimationChildRemoved();
            }
        });
        all.start();
    }
}
