package top.onecity.lxh.framelibrary.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FlowLayout of at most two lines (the hot words and topics of the search page).
 */
public class LineFlowLayout extends FlowLayout {

    public static final int DEFAULT_MAX_LINES = 2;

    public LineFlowLayout(Context context) {
        this(context, null);
    }

    public LineFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(DEFAULT_MAX_LINES);
    }
}
