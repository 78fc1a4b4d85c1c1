package com.soldemex.trafficsound.callback;

import android.view.View;

/**
 * Submit of the answers picked in a question series.
 */
public interface AnswerClickListener {
    void submitAnswer(View view, String answers, int position, int type, int id, String programActivityId);
}
