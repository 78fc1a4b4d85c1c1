package com.soldemex.trafficsound.api;

import android.view.View;

/**
 * Answers picked in the interaction list: one question of a series (with the series' program
 * activity id) or a single question.
 */
public interface AnswerClickListener {
    void onSeriesAnswer(View view, String content, int position, int type, int id, int pid);

    void onAnswer(String content, int activityId, int position);
}
