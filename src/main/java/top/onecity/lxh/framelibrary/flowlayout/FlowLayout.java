/*
 * Places its children in rows from left to right, starting a new row when the next child's width
 * plus margins would pass the available width, and adds no rows past mMaxLines. onMeasure and
 * onLayout walk the children with the same wrapping rule, so the rows measured match the rows laid
 * out. Children past the last allowed row stay attached but get an empty rectangle in onLayout.
 * setAdapter and notifyDataChanged rebuild the children from a FlowAdapter, and the LayoutParams
 * overrides give each child MarginLayoutParams, which both passes cast to.
 */
package top.onecity.lxh.framelibrary.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when a child does not fit (tags,
 * key words). setAdapter fills it from a FlowAdapter; setMaxLines limits the number of lines
 * (children beyond are not shown).
 */
public class FlowLayout extends ViewGroup {

    /**
     * Kept so notifyDataChanged can rebuild from the same adapter; null leaves the layout empty.
     */
    private FlowAdapter<?> mAdapter;
    /**
     * Integer.MAX_VALUE means no line limit.
     */
    private int mMaxLines = Integer.MAX_VALUE;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the children by the adapter's views.
     */
    public void setAdapter(FlowAdapter<?> adapter) {
        mAdapter = adapter;
        // Old children go first, so a null adapter leaves the layout empty and a repeated call
        // does not duplicate views.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A child with no params gets WRAP_CONTENT MarginLayoutParams from
            // generateDefaultLayoutParams through ViewGroup.addView.
            addView(adapter.createView(this, i));
        }
    }

    public FlowAdapter<?> getAdapter() {
        return mAdapter;
    }

    /**
     * Rebuilds the children from the adapter.
     */
    public void notifyDataChanged() {
        setAdapter(mAdapter);
    }

    public void setMaxLines(int maxLines) {
        // Values below 1 become 1, so 0 or -3 both give one line; requestLayout reruns measure and
        // layout with the new limit.
        mMaxLines = Math.max(1, maxLines);
        requestLayout();
    }

    public int getMaxLines() {
        return mMaxLines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width gives no wrapping, so every child stays on line one.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        // Starts at 1 because the first child opens line one; with no visible children the height
        // is padding only.
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a child wider than maxWidth alone on its line instead of
            // wrapping before it. Example: maxWidth 300, line at 250, child 80 gives 330 > 300, so
            // a new line starts.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                if (lines >= mMaxLines) {
                    // At the limit the loop stops, so width and height count only the allowed
                    // lines.
                    break;
                }
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
                lines++;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last line is still open after the loop and is added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY takes the given width, AT_MOST the content width capped at the given size,
        // UNSPECIFIED the content width. Example: AT_MOST 400, content 250 plus padding 20 gives
        // 270.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit in this view's own coordinates: its width minus right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The same wrap rule as onMeasure, with x > paddingLeft in the place of lineWidth > 0;
            // once hideRest is set the check is skipped.
            if (!hideRest && x > getPaddingLeft() && x + childWidth > maxRight) {
                if (lines >= mMaxLines) {
                    hideRest = true;
                } else {
                    x = getPaddingLeft();
                    y += lineHeight;
                    lineHeight = 0;
                    lines++;
                }
            }
            if (hideRest) {
                // A zero-size rectangle at the origin, so the child draws nothing while still a
                // child.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // The child sits inside its margins, while x and lineHeight grow by the size including
            // margins.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Keeps the margins when the given params already carry them.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Any other params type makes ViewGroup convert it through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
