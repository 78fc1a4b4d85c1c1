package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A description that shows its first lines and opens fully (or closes again) when tapped.
 */
public class ExpandableTextView extends TextView {

    private static final int COLLAPSED_LINES = 3;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }
}
