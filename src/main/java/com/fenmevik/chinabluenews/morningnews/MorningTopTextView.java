/*
 * Shows a date in two stacked rows, a day row and a year row, each made of left text, a spacer
 * view and right text, inflated from one layout. setText measures both rows with each TextView's
 * paint and widens the narrower row's spacer so the rows match. setDayTextNoSpace and
 * setDayTextHaveSpace instead show the day row as one text or as two texts with a spacer.
 * getCustomWidth gives a width before the view has been laid out.
 */
package com.fenmevik.chinabluenews.morningnews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.widget.shapeview.layout.ShapeFrameLayout;

public class MorningTopTextView extends ShapeFrameLayout {

    TextView tvDayLeftView, tvDayRightView, tvYearLeftView, tvYearRightView;
    View tvDayItemView, tvDayMiddleView, tvYearItemView, tvYearMiddleView;
    float mWidth;
    /**
     * Smallest spacer width, 6dp converted to pixels; every row always gets at least this gap.
     */
    int minMiddle;

    public MorningTopTextView(Context context) {
        this(context, null);
    }

    public MorningTopTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MorningTopTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        minMiddle = DisplayUtil.dip2px(getContext(), 6);
        // Clears any children before inflating, since the layout is attached straight to this
        // view.
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_morning_top_textview, this, true);
        tvDayItemView = view.findViewById(R.id.tv_day_itemId);
        tvDayLeftView = view.findViewById(R.id.tv_day_left);
        tvDayMiddleView = view.findViewById(R.id.tv_day_middleId);
        tvDayRightView = view.findViewById(R.id.tv_day_right);
        tvYearItemView = view.findViewById(R.id.tv_year_itemId);
        tvYearLeftView = view.findViewById(R.id.tv_year_left);
        tvYearMiddleView = view.findViewById(R.id.tv_year_middleId);
        tvYearRightView = view.findViewById(R.id.tv_year_right);
    }

    // 日期行与年份行中较窄的一行加宽中间间隔，使两行等宽
    public void setText(String dayLeft, String dayRight, String yearLeft, String yearRight) {
        if (this.getContext() != null && tvDayItemView != null) {
            // Shows the right text and spacer again in case setDayTextNoSpace hid them.
            tvDayRightView.setVisibility(VISIBLE);
            tvDayMiddleView.setVisibility(VISIBLE);
            // Widths come from the paints, not from layout, so this works before the view is
            // measured; both sums include the minimum gap.
            float dayWidth = tvDayLeftView.getPaint().measureText(dayLeft) + minMiddle + tvDayRightView.getPaint().measureText(dayRight);
            float yearWidth = tvYearLeftView.getPaint().measureText(yearLeft) + minMiddle + tvYearRightView.getPaint().measureText(yearRight);

            tvDayLeftView.setText(dayLeft);
            tvDayRightView.setText(dayRight);
            tvYearLeftView.setText(yearLeft);
            tvYearRightView.setText(yearRight);

            // For example, with minMiddle 12 px, day texts of 40 and 30 px give 82, and year texts
            // of 50 and 40 px give 102; the else branch sets the day spacer to 102 - 82 + 12 = 32,
            // so the day row is also 102.
            if(dayWidth>yearWidth){
                mWidth=dayWidth;
                // The cast needs the spacer's parent to be a LinearLayout, or it throws
                // ClassCastException.
                LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) tvYearMiddleView.getLayoutParams();
                layoutParams.width=(int)(dayWidth-yearWidth+minMiddle);
                tvYearMiddleView.setLayoutParams(layoutParams);
                // Resets the wider row's spacer to the minimum, since a previous call may have
                // widened it.
                tvDayMiddleView.getLayoutParams().width=minMiddle;
                tvDayMiddleView.requestLayout();
            }else{
                mWidth=yearWidth;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDayMiddleView.getLayoutParams();
                layoutParams.width=(int)(yearWidth-dayWidth+minMiddle);
                tvDayMiddleView.setLayoutParams(layoutParams);
                tvYearMiddleView.getLayoutParams().width=minMiddle;
                tvYearMiddleView.requestLayout();
            }
        }
    }

    /**
     * Shows only the left day text and hides the right text and spacer; it neither measures nor
     * changes mWidth.
     */
    public void setDayTextNoSpace(String dayText) {
        if (this.getContext() != null && tvDayItemView != null) {
            tvDayLeftView.setText(dayText);
            tvDayRightView.setVisibility(GONE);
            tvDayMiddleView.setVisibility(GONE);
        }
    }

    public void setDayTextHaveSpace(String dayLeft, String dayRight) {
        if (this.getContext() != null && tvDayItemView != null) {
            tvDayLeftView.setText(dayLeft);
            tvDayRightView.setText(dayRight);
            tvDayRightView.setVisibility(VISIBLE);
            tvDayMiddleView.setVisibility(VISIBLE);
        }
    }


    public View getYearView() {
        return tvYearItemView;
    }

    public int getCustomWidth() {
        // Before the first layout getWidth() is 0, so it falls back to the widest row measured by
        // setText plus 10dp; mWidth is 0 if setText has not run.
        return getWidth() == 0 ? (int) (mWidth + DisplayUtil.dip2px(getContext(), 10)) : getWidth();
    }

    public int getTvYearHeight(){
        return tvYearItemView.getHeight();
    }
}
