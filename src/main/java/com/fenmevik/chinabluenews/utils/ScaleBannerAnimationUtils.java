package com.fenmevik.chinabluenews.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The zoom of the banner pictures of the Me and activity pages: the picture of the page now shown
 * grows back to full size (expand), the one left shrinks a little (reduce). One animation runs
 * per banner item (id); a new one replaces it.
 */
public class ScaleBannerAnimationUtils {

    private static final float REDUCED = 0.9f;
    private static final long DURATION = 300;
    private static final Map<String, ObjectAnimator> RUNNING = new HashMap<>();

    public static void expand(View view, String id) {
        scaleTo(view, id, 1f);
    }

    public static void reduce(View view, String id) {
        scaleTo(view, id, REDUCED);
    }

    private static void scaleTo(View view, final String id, float scale) {
        if (view == null) {
            return;
        }
        ObjectAnimator old = RUNNING.remove(id);
        if (old != null) {
            old.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, view.getScaleX(), scale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, view.getScaleY(), scale));
        animator.setDuration(DURATION);
        if (id != null) {
            RUNNING.put(id, animator);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (RUNNING.get(id) == animation) {
                        RUNNING.remove(id);
                    }
                }
            });
        }
        animator.start();
    }
}
