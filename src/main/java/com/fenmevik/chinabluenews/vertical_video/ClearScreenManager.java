/*
 * Hides and restores a list of overlay views for a clear-screen mode, either at once or by fading
 * their alpha. openClearScreen fades eligible views to alpha 0 and sets them GONE when the fade
 * ends; exitClearScreen makes the views VISIBLE and fades eligible ones back to 1. A view is
 * eligible when its tag is null or the tag's string form is "show"; views with any other tag are
 * left as they are by the hide and by the fades. The two AnimatorSet fields keep the latest fade
 * in each direction, so a later call can cancel one still running, and isOpened records the last
 * requested mode.
 */
package com.fenmevik.chinabluenews.vertical_video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ClearScreenManager {
    AnimatorSet openClearScreenAnimator;
    AnimatorSet exitClearScreenAnimator;
    boolean isOpened;

    public void openClearScreen(List<View>clearScreenViews,boolean showAnimation){
        try {
            // Set before the empty-list check, so the mode flips even when there is nothing to
            // hide.
            isOpened = true;
            if (clearScreenViews == null || clearScreenViews.size() == 0) {
                return;
            }
            if (!showAnimation){
                for (View v: clearScreenViews) {
                    if(v.getTag() != null && !TextUtils.equals(String.valueOf(v.getTag()), "show")){
                        continue;
                    }
                    v.setVisibility(View.GONE);
                }
                return;
            }

            if (openClearScreenAnimator != null && openClearScreenAnimator.isRunning()) {
                // Listeners are removed before cancel because a cancelled AnimatorSet still
                // reports its end, which would run the GONE pass of the old fade.
                openClearScreenAnimator.removeAllListeners();
                openClearScreenAnimator.cancel();
            }

            openClearScreenAnimator = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();
            for (View v: clearScreenViews ) {
                if(v.getTag() != null && !TextUtils.equals(String.valueOf(v.getTag()), "show")){
                    continue;
                }
                // Starting from the current alpha lets an interrupted fade go on smoothly: a view
                // left at 0.6 fades 0.6 to 0 rather than jumping to 1 first.
                Animator animator = ObjectAnimator.ofFloat(v, View.ALPHA, v.getAlpha(), 0);
                animators.add(animator);
            }
            if (animators.size() > 0) {
                openClearScreenAnimator.playTogether(animators);
                openClearScreenAnimator.start();
                // Views become GONE only after the fade, so they stay laid out while fading out.
                openClearScreenAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            for (View v: clearScreenViews ) {
                                if(v.getTag()!= null && !TextUtils.equals(String.valueOf(v.getTag()), "show")){
                                    continue;
                                }
                                v.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    public void exitClearScreen(List<View>clearScreenViews,boolean showAnimation){
        try {
            isOpened = false;
            if (clearScreenViews == null || clearScreenViews.size() == 0) {
                return;
            }
            // A fade-out still running is cancelled without its listener, so it cannot set views
            // GONE after they are shown again below.
            if (openClearScreenAnimator != null && openClearScreenAnimator.isRunning()) {
                openClearScreenAnimator.removeAllListeners();
                openClearScreenAnimator.cancel();
            }
            if (!showAnimation){
                for (View v: clearScreenViews ) {
                    // Every view is made visible, but only eligible views get alpha reset to 1;
                    // other tagged views keep whatever alpha they had.
                    v.setVisibility(View.VISIBLE);
                    if(v.getTag() == null || TextUtils.equals(String.valueOf(v.getTag()), "show")){
                        v.setAlpha(1);
                    }
                }
                return;
            }

            if (exitClearScreenAnimator != null && exitClearScreenAnimator.isRunning()) {
                exitClearScreenAnimator.removeAllListeners();
                exitClearScreenAnimator.cancel();
            }
            exitClearScreenAnimator = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();
            for (View v: clearScreenViews ) {
                v.setVisibility(View.VISIBLE);
                if(v.getTag()!= null && !TextUtils.equals(String.valueOf(v.getTag()), "show")){
                    continue;
                }
                // A view stopped at 0.3 by a cancelled fade-out animates 0.3 to 1.
                Animator animator = ObjectAnimator.ofFloat(v, View.ALPHA, v.getAlpha(), 1);
                animators.add(animator);
            }
            if (animators.size() > 0) {
                exitClearScreenAnimator.playTogether(animators);
                exitClearScreenAnimator.start();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reflects the last call, not whether its fade has finished.
     */
    public boolean isOpened(){
        return isOpened;
    }
}
