/*
 * Fills the view with a vertical linear gradient, clamped so the start colour covers everything
 * above the start fraction of the height and the end colour everything below the end fraction.
 * refreshView picks the colours at construction and on each applySkin call. It starts from the XML
 * attributes, may swap in a skin colour string when skinning is enabled, then applies non-zero
 * night colours in night mode. onDraw paints the gradient and, in night mode, a second gradient
 * from the night mask colour over it. setColor and clearColor let callers replace the start colour
 * or stop drawing.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.fenmevik.chinabluenews.utils.SkinDownloadManager;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.zenbefen.android.chinablue.R;

import skin.support.widget.SkinCompatSupportable;

public class TopBeginGradientColorView extends View implements SkinCompatSupportable{
    /**
     * Both paints are created lazily in onDraw and reused; only their shader is replaced on each
     * draw.
     */
    Paint mPaint = null;
    Paint mNightPaint = null;

    int mStartColor;
    int mStartDefaultColor;
    int mEndDefaultColor;
    int mStartNightColor;
    int mEndNightColor;

    int mEndColor;
    /**
     * These are fractions of the view height. With a height of 200 and the defaults 0.6 and 1, the
     * gradient runs from y=120 to y=200, and the start colour is solid from 0 to 120.
     */
    float mStartPercentage;
    float mEndPercentage;
    boolean mIsApplySkin;

    /**
     * When true, onDraw paints nothing. It is reset by setColor, or by refreshView when the start
     * colour changes.
     */
    boolean isClearColor;

    public final float[] colormatrix_yese = {1.0F, 0.0F, 0.0F, 0.0F, -66.6F, 0.0F, 1.1F, 0.0F, 0.0F, -66.6F, 0.0F, 0.0F,
            1.0F, 0.0F, -66.6F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};

    public TopBeginGradientColorView(Context context) {
        this(context,null);
    }

    public TopBeginGradientColorView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TopBeginGradientColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs,defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr){
        // indices into R.styleable.TopBeginGradientColorView
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBeginGradientColorView, defStyleAttr,
                defStyleAttr);
        // Night colours default to 0, which refreshView treats as no override, so fully
        // transparent black can never act as a night colour.
        mStartPercentage = a.getFloat(6,0.6f);
        mEndPercentage = a.getFloat(2,1);
        mStartColor = a.getColor(5,getResources().getColor(com.soldemex.trafficsound.R.color.app_default_color));
        mStartNightColor = a.getColor(4,0);
        mEndNightColor = a.getColor(3,0);

        // The defaults are kept so refreshView can fall back to them after skin or night overrides
        // stop applying.
        mStartDefaultColor = mStartColor;

        mEndColor = a.getColor(1,0);
        mEndDefaultColor = mEndColor;
        mIsApplySkin = a.getBoolean(0,false);
        a.recycle();

        // The attribute colours are already stored, so this call only changes them when a skin or
        // night colour applies.
        refreshView();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isClearColor){

            if (null == mPaint){
                mPaint = new Paint();
                mPaint.setAntiAlias(true);
            }

            if (null == mNightPaint){
                mNightPaint = new Paint();
                mNightPaint.setAntiAlias(true);
            }

            int height = getHeight();

            // Before layout the height is 0, and drawing is skipped rather than building a
            // zero-length gradient.
            if (height > 0){

                float h = height;

                LinearGradient mlinearGradientRight = new LinearGradient(0, h * mStartPercentage,0, h * mEndPercentage, mStartColor ,mEndColor, Shader.TileMode.CLAMP);
                mPaint.setShader(mlinearGradientRight);
                canvas.drawRect(0, 0, getWidth(), h, mPaint);

                // The overlay uses the same span as the main gradient, so the mask colour at the
                // top fades into mEndColor at the bottom.
                if (ThemeManager.getInstance().isShowingNightMode()){
                    LinearGradient nightMlinearGradient = new LinearGradient(0, h * mStartPercentage,0, h * mEndPercentage,
                            ContextCompat.getColor(getContext(),com.soldemex.trafficsound.R.color.theme_night_mask_night), mEndColor ,Shader.TileMode.CLAMP);
                    mNightPaint.setShader(nightMlinearGradient);
                    canvas.drawRect(0, 0, getWidth(), h, mNightPaint);
                }

            }
        }


    }


    /**
     * The default start colour is updated too, so a later applySkin falls back to this colour
     * rather than the XML one. A skin or night colour can still override it on the next refresh.
     */
    public void setColor(@ColorInt int color){
        this.mStartColor = color;
        mStartDefaultColor = color;
        isClearColor = false;
        invalidate();
    }

    public void clearColor(){
        isClearColor = true;
        invalidate();
    }

    @Override
    public void applySkin() {
        refreshView();
    }

    private void refreshView() {
        int startColor;
        int endColor;

        // If the skin colour string cannot be parsed, the catch falls back to the default colours.
        if (mIsApplySkin && SkinDownloadManager.getInstance().isSkinDataComplete()){
            try {
                startColor = Color.parseColor(SkinDownloadManager.getInstance().getmSkinManagerData().getSpecialColor());
                endColor = mEndDefaultColor;
            }catch (Exception e){
                startColor = mStartDefaultColor;
                endColor = mEndDefaultColor;
            }
        }else {
            startColor = mStartDefaultColor;
            endColor = mEndDefaultColor;
        }

        // Night colours take precedence over the skin colour, but only those that are non-zero.
        if (ThemeManager.getInstance().isShowingNightMode()){
            if (mStartNightColor != 0){
                startColor = mStartNightColor;
            }

            if (mEndNightColor != 0){
                endColor = mEndNightColor;
            }
        }

        // Redraws when either colour changes; only a start colour change cancels clearColor.
        if (mEndColor != endColor){
            mEndColor = endColor;
            invalidate();
        }
        if (mStartColor != startColor){
            mStartColor = startColor;
            isClearColor = false;
            invalidate();
        }

    }

}
