/*
 * Keeps the full text in mContent and re-derives what is displayed on each change of content,
 * status, line limit, colour or width. Rendering needs a width, so before layout it shows the raw
 * text and retries after a post. When the text wraps to more than the limit, the contracted form
 * trims characters off the end of the allowed lines until the last line has room for "...展开".
 * Tapping that clickable span switches the status to expanded and renders again.
 */
package com.fenmevik.chinabluenews.ui.expandabletextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenmevik.chinabluenews.ui.expandabletextview.app.StatusType;

/**
 * A text cut to its first lines (2 unless setLimitLines) with "展开" at the end when it is longer;
 * tapping "展开" shows it all. Expanded, the page shows its own "收起" control when the last line is
 * expanded (OnLastFullWhenExpandListener), and action(STATUS_CONTRACT) cuts it again.
 */
public class CustomExpandableTextView extends AppCompatTextView {

    private static final String EXPAND_TEXT = "展开";
    private static final String ELLIPSIS = "...";

    private CharSequence mContent = "";
    private int mLimitLines = 2;
    private StatusType mStatus = StatusType.STATUS_CONTRACT;
    private int mExpandColor = Color.parseColor("#5F8EDA");
    private OnLastFullWhenExpandListener mOnLastFullWhenExpandListener;

    public CustomExpandableTextView(Context context) {
        this(context, null);
    }

    public CustomExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight hides the tint of a tapped span.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setLimitLines(int lines) {
        // Values below 1 are raised to 1, since getLineEnd(mLimitLines - 1) needs a valid line
        // index.
        mLimitLines = Math.max(1, lines);
        render();
    }

    public void setExpandColor(int color) {
        mExpandColor = color;
        render();
    }

    public void setOnLastFullWhenExpandListener(OnLastFullWhenExpandListener listener) {
        mOnLastFullWhenExpandListener = listener;
    }

    /**
     * Shows content, cut to the first lines.
     */
    public void setContent(CharSequence content) {
        mContent = content == null ? "" : content;
        // New content always starts cut, even when the previous content was expanded.
        mStatus = StatusType.STATUS_CONTRACT;
        render();
    }

    public CharSequence getContent() {
        return mContent;
    }

    public StatusType getStatus() {
        return mStatus;
    }

    /**
     * Expands (STATUS_EXPAND) or cuts (STATUS_CONTRACT) the text.
     */
    public void action(StatusType status) {
        mStatus = status == null ? StatusType.STATUS_CONTRACT : status;
        render();
    }

    private void render() {
        // Before first layout the width is 0, so the raw text is shown and measuring is retried
        // after a post, once layout has run.
        if (getWidth() <= 0) {
            setText(mContent);
            post(this::renderMeasured);
            return;
        }
        renderMeasured();
    }

    private void renderMeasured() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The inner width can stay 0 when padding fills the view; the text is then shown uncut.
        if (width <= 0 || TextUtils.isEmpty(mContent)) {
            setText(mContent);
            return;
        }
        // Lays the full text out at the inner width with this view's paint, only to count its
        // lines.
        Layout full = android.text.StaticLayout.Builder.obtain(mContent, 0, mContent.length(), getPaint(), width).build();
        if (full.getLineCount() <= mLimitLines) {
            setText(mContent);
            return;
        }
        // Expanded text is shown whole. The listener is called on every such render, including
        // re-renders after width changes, and only when the text is longer than the limit.
        if (mStatus == StatusType.STATUS_EXPAND) {
            setText(mContent);
            if (mOnLastFullWhenExpandListener != null) {
                mOnLastFullWhenExpandListener.onLastFull();
            }
            return;
        }
        // Character offset where the last allowed line ends; with limit 2 this is the end of line
        // index 1.
        int end = full.getLineEnd(mLimitLines - 1);
        float suffixWidth = getPaint().measureText(ELLIPSIS + EXPAND_TEXT);
        CharSequence head = mContent.subSequence(0, end);
        while (head.length() > 0) {
            Layout cut = android.text.StaticLayout.Builder.obtain(head, 0, head.length(), getPaint(), width).build();
            int lines = cut.getLineCount();
            // Fewer lines than the limit also stop the loop, since trimming can make the head wrap
            // to fewer lines.
            if (lines < mLimitLines || (lines == mLimitLines && cut.getLineWidth(lines - 1) + suffixWidth <= width)) {
                break;
            }
            head = head.subSequence(0, head.length() - 1);
        }
        // Trailing line breaks are removed so the suffix follows the text instead of starting a
        // new line.
        SpannableStringBuilder builder = new SpannableStringBuilder(trimEndNewline(head));
        builder.append(ELLIPSIS);
        int start = builder.length();
        builder.append(EXPAND_TEXT);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Expanding re-renders from mContent, so the full text replaces the cut one.
                action(StatusType.STATUS_EXPAND);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mExpandColor);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }

    private static CharSequence trimEndNewline(CharSequence text) {
        int end = text.length();
        while (end > 0 && (text.charAt(end - 1) == '\n' || text.charAt(end - 1) == '\r')) {
            end--;
        }
        return text.subSequence(0, end);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change alters wrapping, so a height change, for example after expanding,
        // does not re-render. The new text is set after a post, outside the current size pass.
        if (w != oldw) {
            post(this::renderMeasured);
        }
    }

    /**
     * The text was expanded; the page shows its "收起" control.
     */
    public interface OnLastFullWhenExpandListener {
        void onLastFull();
    }
}
