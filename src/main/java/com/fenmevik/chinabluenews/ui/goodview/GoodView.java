/*
 * A popup that shows one image just above the centre of an anchor view, then lifts it and fades it
 * out over 800 ms before dismissing itself. Each show() first undoes what an earlier call left
 * running (animation, scheduled dismiss, open popup), resets the image, places the popup, then
 * starts the animation and posts the dismiss on the image view. setImage() sets what is drawn.
 */
package com.fenmevik.chinabluenews.ui.goodview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * The "+1" that rises and fades above a tapped like button.
 */
public class GoodView extends PopupWindow {

    /**
     * Animation length in ms; the dismiss is posted with the same delay, so the popup closes as
     * the fade ends.
     */
    private static final long DURATION = 800;
    private final ImageView mImageView;
    /**
     * Rise height: 60 dp in pixels, e.g. 180 px at density 3.
     */
    private final int mDistance;
    private AnimatorSet mAnimatorSet;
    private Runnable mDismiss;

    public GoodView(Context context) {
        super(context);
        mImageView = new ImageView(context);
        mDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        setContentView(mImageView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not touchable, so the popup takes no touch events; with clipping off it may extend past
        // the screen edges.
        setTouchable(false);
        setClippingEnabled(false);
    }

    public void setImage(int resId) {
        mImageView.setImageResource(resId);
    }

    /**
     * Shows the image over the anchor and lets it rise and fade out.
     */
    public void show(View anchor) {
        // Undo an earlier show so quick repeated taps restart the effect instead of stacking.
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        mImageView.removeCallbacks(mDismiss);
        if (isShowing()) {
            dismiss();
        }
        // Measure the image at its natural size, because the offsets below need its width and
        // height before the popup is laid out.
        mImageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown puts the popup below the anchor's left edge; these offsets centre it and
        // lift it above the anchor. Example: anchor 100x40, image 30x30 gives offsetX 35, offsetY
        // -70.
        int offsetX = (anchor.getWidth() - mImageView.getMeasuredWidth()) / 2;
        int offsetY = -anchor.getHeight() - mImageView.getMeasuredHeight();
        // A cancelled earlier animation may have left the image moved and faded.
        mImageView.setTranslationY(0);
        mImageView.setAlpha(1f);
        showAsDropDown(anchor, offsetX, offsetY);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(mImageView, "translationY", 0, -mDistance),
                ObjectAnimator.ofFloat(mImageView, "alpha", 1f, 0f));
        set.setDuration(DURATION);
        set.start();
        mAnimatorSet = set;
        mDismiss = () -> {
            // Guarded because the popup may already be closed.
            if (isShowing()) {
                dismiss();
            }
        };
        mImageView.postDelayed(mDismiss, DURATION);
    }
}
