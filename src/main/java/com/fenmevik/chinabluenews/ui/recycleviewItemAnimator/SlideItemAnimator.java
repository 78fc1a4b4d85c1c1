/*
 * Replaces the removal animation: the item slides right by its own width while fading over the
 * remove duration, then is reset and reported finished.
 */
package com.fenmevik.chinabluenews.ui.recycleviewItemAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Removed items slide out to the right while fading.
 */
public class SlideItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        holder.itemView.animate()
                .translationX(holder.itemView.getWidth())
                .alpha(0f)
                .setDuration(getRemoveDuration())
                .withEndAction(() -> {
                    // Restore translation and alpha before dispatching, so a recycled view appears
                    // normally when bound again.
                    holder.itemView.setTranslationX(0);
                    holder.itemView.setAlpha(1f);
                    dispatchRemoveFinished(holder);
                })
                .start();
        return false;
    }
}
