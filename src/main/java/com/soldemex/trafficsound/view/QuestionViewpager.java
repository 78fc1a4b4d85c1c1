/*
 * Renders one question of a series as a vertical stack of plain TextViews. A header line holds the
 * 1-based position, the total and the title, followed by one line for each non-empty answer A to
 * D. An answer is drawn in blue when the user's answer list contains its letter, and in dark grey
 * otherwise.
 */
package com.soldemex.trafficsound.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldemex.trafficsound.modle.QuestionAllBean;

import java.util.List;

/**
 * One question of a question series: "n/count title", then the answers A to D; the answers the
 * user gave are marked.
 */
public class QuestionViewpager extends LinearLayout {

    public QuestionViewpager(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setitemData(QuestionAllBean.DataBean.SeriesBean item, int position, int count, int index) {
        // Clears earlier lines first, so a reused page shows only this question; index is 0-based,
        // so index 2 with count 10 gives a header of "3/10 " followed by the title.
        removeAllViews();
        addLine((index + 1) + "/" + count + " " + item.getTitle(), false);
        List<String> answered = item.getUserAnwer();
        String[] letters = {"A", "B", "C", "D"};
        String[] answers = {item.getAnswerA(), item.getAnswerB(), item.getAnswerC(), item.getAnswerD()};
        for (int i = 0; i < answers.length; i++) {
            if (answers[i] != null && !answers[i].isEmpty()) {
                addLine(letters[i] + ". " + answers[i], answered != null && answered.contains(letters[i]));
            }
        }
    }

    private void addLine(String text, boolean marked) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setTextColor(marked ? Color.parseColor("#4273FF") : Color.parseColor("#333333"));
        addView(line);
    }
}
