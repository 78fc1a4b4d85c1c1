/*
 * Wraps another RecyclerView adapter and passes view creation, binding, counts, view types, ids
 * and data observers straight to it. It adds an entrance animation when a row is bound at a
 * position beyond any bound before. lastPosition holds the highest such position, so each position
 * animates once as the list scrolls down and not when scrolling back.
 */
package com.soldemex.trafficsound.animate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a list adapter and animates each row the first time it appears: mode 1 fades in,
 * mode 2 slides up from below, mode 3 scales in.
 */
public class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final long DURATION = 300;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private int mode = 1;
    /**
     * Starts at -1 so that position 0 counts as new on its first bind.
     */
    private int lastPosition = -1;

    @SuppressWarnings("unchecked")
    public AnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        // RecyclerView refuses a stable-id change once the adapter has observers, so this is set
        // here, before the wrapper is attached to a list.
        setHasStableIds(adapter.hasStableIds());
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        View view = holder.itemView;
        // Example: after rows 0 to 4 are bound, lastPosition is 4. Binding row 2 again takes the
        // else branch, while row 5 animates and raises lastPosition to 5.
        if (position > lastPosition) {
            lastPosition = position;
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animators(view));
            // 300 ms, applied to every animator of the set.
            set.setDuration(DURATION);
            set.start();
        } else {
            ViewHelper.clear(view);
        }
    }

    private Animator[] animators(View view) {
        switch (mode) {
            case 2:
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)};
            case 3:
                return new Animator[]{ObjectAnimator.ofFloat(view, "scaleX", .5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", .5f, 1f)};
            default:
                return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        adapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Registering the observer on both adapters lets the wrapped adapter's notify calls reach
        // the RecyclerView directly.
        super.registerAdapterDataObserver(observer);
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        adapter.unregisterAdapterDataObserver(observer);
    }
}
