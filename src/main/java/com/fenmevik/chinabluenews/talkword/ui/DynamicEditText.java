package com.fenmevik.chinabluenews.talkword.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenmevik.chinabluenews.talkword.TalkWords;

import java.util.ArrayList;
import java.util.List;

/**
 * Post text with "#topic" mentions: it keeps the topics it shows and the colour they are drawn in
 * (ContentShowUtil makes them tappable).
 */
public class DynamicEditText extends AppCompatEditText {

    private List<TalkWords> mTopics = new ArrayList<>();
    private int mMentionTextColor = Color.BLUE;

    public DynamicEditText(Context context) {
        super(context);
    }

    public DynamicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopics(List<TalkWords> topics) {
        mTopics = topics == null ? new ArrayList<>() : topics;
    }

    public List<TalkWords> getTopics() {
        return mTopics;
    }

    public void setTIMMentionTextColor(int color) {
        mMentionTextColor = color;
    }

    public int getTIMMentionTextColor() {
        return mMentionTextColor;
    }
}
