package com.soldemex.trafficsound.api;

import android.view.View;

/**
 * Answers picked in the interaction list: one question of a series (with the series' program
 * activity id) or a single question. The question adapter reports a single question's answer as
 * onAnswerClick; the touch events of its series rows (onItemEvent) are not used here.
 */
public interface AnswerClickListener extends com.soldemex.trafficsound.listener.AnswerClickListener {
    void onSeriesAnswer(View view, String content, int position, int type, int id, int pid);

    void onAnswer(String content, int activityId, int position);

    @Override
    default void onAnswerClick(String answer, int id, int position) {
        onAnswer(answer, id, position);
    }

    @Override
    default void onItemEvent(View view, String eventName, int itemPosition, int itemType, int x, int y) {
    }
}
