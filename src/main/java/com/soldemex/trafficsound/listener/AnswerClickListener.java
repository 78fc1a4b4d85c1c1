package com.soldemex.trafficsound.listener;

import android.view.View;

/**
 * Answers tapped in a question row, and events of its nested list; a series submit arrives as
 * an answer click.
 */
public interface AnswerClickListener extends com.soldemex.trafficsound.callback.AnswerClickListener {
    void onAnswerClick(String answer, int id, int position);

    void onItemEvent(View view, String eventName, int itemPosition, int itemType, int x, int y);

    @Override
    default void submitAnswer(View view, String answers, int position, int type, int id, String programActivityId) {
        onAnswerClick(answers, id, position);
    }
}
