// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry here serves: only the members this app calls (by their real names), written from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/** Draws its data as a pie (or a ring, with the hole on), each slice's value written on it. */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final float density;
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float rotationAngle = 270f;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        this.data = data;
        // Redraws at once. MPAndroidChart's setData does not redraw by itself, so its callers call
        // invalidate() after it.
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Values are written as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Extra space round the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Entries here have no labels, so their colour and size are not used. */
    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTextSize(float sizeDp) {
    }

    /** The pie has no centre text here. */
    public void setDrawCenterText(boolean enabled) {
    }

    /** The pie is not turned by touch here. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    /** Slices are not highlighted here. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data, nothing is drawn here. MPAndroidChart instead writes its no-data text ("No
        // chart data available." by default) in the middle of the view.
        if (data == null) {
            return;
        }
        float left = getPaddingLeft() + extraLeft * density;
        float top = getPaddingTop() + extraTop * density;
        float right = getWidth() - getPaddingRight() - extraRight * density;
        float bottom = getHeight() - getPaddingBottom() - extraBottom * density;
        float radius = Math.min(right - left, bottom - top) / 2f;
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        List<PieEntry> entries = data.getDataSet().getValues();
        List<Integer> colors = data.getDataSet().getColors();
        float total = data.getYValueSum();
        // The slice space is used here as degrees of arc, not converted from dp. A space of 2
        // takes 2° off each slice, 1° on each side, whereas MPAndroidChart keeps a gap of that
        // many dp between slices.
        float gap = data.getDataSet().getSliceSpace();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.getValueTextSize() * density);
        for (int i = 0; total > 0 && i < entries.size(); i++) {
            float value = entries.get(i).getValue();
            float sweep = 360f * value / total;
            if (sweep > 0) {
                paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
                canvas.drawArc(oval, angle + gap / 2, Math.max(0, sweep - gap), true, paint);
                if (data.isDrawValues()) {
                    double middle = Math.toRadians(angle + sweep / 2);
                    float textRadius = drawHole ? radius * (1 + holeRadiusPercent / 100f) / 2 : radius * 0.6f;
                    float shown = usePercentValues ? value / total * 100f : value;
                    String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(shown) : String.valueOf(shown);
                    paint.setColor(data.getValueTextColor());
                    canvas.drawText(text, cx + (float) Math.cos(middle) * textRadius,
                            cy + (float) Math.sin(middle) * textRadius - (paint.descent() + paint.ascent()) / 2, paint);
                }
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }
    }
}
