/*
 * Shows long text cut to two lines with a down-arrow at the end that expands it to full length
 * when tapped. A one-time layout listener measures the first real layout and collapses the view if
 * it has more than two lines. collapse rebuilds the text from the layout's line offsets, and the
 * arrow's clickable span calls expand. The view tag records the state: 2 after collapsing, 4 after
 * expanding, and 3 set by a tap on the view while it is 4.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.soldemex.trafficsound.R;

/**
 * 伸缩文本视图
 * 当文本较长时，默认显示2行，末尾显示向下箭头，
 * 用户点击箭头会展开显示完整的文本。
 */
public class ZoomTextView extends TextView {

    private final int minLines = 2;//最大显示在2行
    int collapsedLines = minLines;
    /**
     * Holds the text from setZoomText; collapse() slices it, so text must be set through that
     * method rather than through setText alone.
     */
    String fullText;

    boolean laidOut;

    public ZoomTextView(Context context) {
        this(context, null);
    }

    public ZoomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (laidOut)
                    return;

                int lineCount = getLayout().getLineCount();
                // Stays unset while the layout has no lines, so the check repeats until text has
                // been laid out; after that, later layouts never collapse again.
                if (lineCount > 0) {
                    laidOut = true;
                }

                //若行数超过collapsedLines： collapse
                if (lineCount > collapsedLines) {
                    collapse();
                }
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = getTag() == null ? 0 : (int) getTag();
                if (tag == 3) {
                    collapse();
                } else if (tag == 4) { //若状态为展开，则下次点击收缩
                    setTag(3);
                }
            }
        });
    }

    public void setZoomText(String text) {
        setText(text);
        fullText = text;
    }

    //收缩textview
    private void collapse() {
        Layout layout = getLayout();

        SpannableStringBuilder builder = new SpannableStringBuilder();

        for (int i = 0; i < collapsedLines; i++) {
            // Copies the text of the first two displayed lines, e.g. lines spanning characters
            // 0–20 and 20–41 give the first 41 characters.
            builder.append(fullText.substring(layout.getLineStart(i), layout.getLineEnd(i)));
        }

        setMaxLines(collapsedLines);//显示的最大行数
        // The arrow image replaces the last two characters, and the clickable part covers only the
        // last one.
        builder.setSpan(
                new ImageSpan(getContext(), R.drawable.arrow_down),
                builder.length() - 2,
                builder.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expand();
            }
        }, builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        setText(builder);

        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());

        setTag(2);
    }

    //展开textview
    private void expand() {
        setText(fullText);

        setMaxLines(Integer.MAX_VALUE);

        setTag(4);
    }

}
