package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;

/**
 * Image view that draws a count badge near its top right corner, with "99+" for counts above 99.
 */
public class BottomTabRigTopPointView extends SkinCompatImageView {

    private int bgColor;
    private Paint paint;
    private TextPaint paintText;
    //当前数字
    private int number = 0;
    public boolean isHaveMesage = false;

    public BottomTabRigTopPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public BottomTabRigTopPointView(Context context) {
        this(context, null);
    }

    public BottomTabRigTopPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        bgColor = ContextCompat.getColor(context,R.color.app_default_color);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        paint.setAntiAlias(true);

        paintText = new TextPaint();
        paintText.setColor(Color.parseColor("#FEFFFE"));
        paintText.setTextSize(DisplayUtil.dip2px(getContext(),8));
        paintText.setAntiAlias(true);
        paintText.setTextAlign(Paint.Align.CENTER);

        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),"fonts/FZLTHJW.TTF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn unless the flag is set and the count is at least 1.
        if (!isHaveMesage) return;
        if (number < 1) return;

        float r;
        String text;
        if (number < 100) {
            text = String.valueOf(number);
            // Here r is the diameter: text width plus 6 dp, or only 2 dp of padding for the wider
            // "99+".
            r = paintText.measureText(text) + DisplayUtil.dip2px(getContext(), 6);
        } else {
            text = "99+";
            r = paintText.measureText(text) + DisplayUtil.dip2px(getContext(), 2);
        }

        // 水平偏移不超过使圆点贴住右边缘的距离
        centerHorizontalOffset = (int) (DisplayUtil.dip2px(getContext(), 5) + r / 2);
        // Limits the offset so the circle's right edge stays inside the view. With width 60 and
        // diameter 20, the limit is 20, so cx is 50 and the edge is at 60.
        int maxOffset = (int) (getWidth() / 2f - r / 2);
        if (centerHorizontalOffset > maxOffset) {
            centerHorizontalOffset = maxOffset;
        }

        //圆心坐标
        float cx = getWidth() / 2f + centerHorizontalOffset;
        // cy is at least the radius so the circle is not cut off at the top.
        float cy = Math.max(0.19f * getHeight(), r / 2);  // 可以调节小圆点的位置

        r = r / 2;

        canvas.drawCircle(cx, cy, r, paint);

        Paint.FontMetrics fm = paintText.getFontMetrics();

        float baseLineY = cy + (fm.bottom - fm.top) / 2 - fm.bottom;//基线中间点的y轴计算公式

        canvas.drawText(text, cx, baseLineY, paintText);
    }

    private int centerHorizontalOffset = 0;

    /**
     * 设置当前消息数量
     */
    public void setMessageNum(int num) {
        // Does not invalidate; the new count shows only after another redraw, such as
        // setHaveMesage.
        number = num;
    }

    public int getMessageNum() {
        return number;
    }

    /**
     * 设置消息背景颜色
     */
    public void setBgColor(int color) {
        // Does not invalidate either.
        bgColor = color;
        if (paint != null)
            paint.setColor(color);
    }

    /**
     * 是否显示红点
     */
    public void setHaveMesage(boolean isHaveMesage) {
        this.isHaveMesage = isHaveMesage;
        invalidate();
    }

    /**
     * onDraw recomputes the offset on every draw, so a value set here is replaced.
     */
    public void setCenterHorizontalOffset(int offset) {
        this.centerHorizontalOffset = offset;
    }
}
