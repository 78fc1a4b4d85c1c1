/*
 * Shows one survey option as a row. Before the user votes, the option name is centered and the row
 * is clickable. After voting, a colored bar grows to the option's support percentage, a rate label
 * appears, and clicks are turned off. loadData picks the state. In the voted state, a target width
 * is computed from the row's current width, then the bar is either animated over 500 ms or set
 * straight to that width. Each animation frame widens the bar and slides the name left. end()
 * finally pins the name to the start with fixed margins.
 */
package com.fenmevik.chinabluenews.scrollnews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.fenmevik.chinabluenews.newsdetail.NewsSurveyBean;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

public class SurveyItemView extends FrameLayout {

    CardView progressView;

    CustomSkinTextView textView;

    ImageView rateGouView;
    TextView rateView;
    View rateItemView;

    /**
     * These params are taken once from the inflated children, changed in place, and reapplied
     * through setLayoutParams so each change takes effect.
     */
    FrameLayout.LayoutParams progressParams;
    FrameLayout.LayoutParams textParams;

    NewsSurveyBean.DataDTO.NewsSurveyOptionsDTO mData;

    ValueAnimator progressAnimator;

    private final static int ANIMATION_TIME = 500;

    /**
     * Target bar width in pixels, recomputed on every voted load.
     */
    int targetProgress;

    public SurveyItemView(@NonNull Context context) {
        this(context, null);
    }

    public SurveyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurveyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_survey_progress, this, true);
        progressView = (CardView) view.findViewById(R.id.progressBarId);
        textView = (CustomSkinTextView) view.findViewById(R.id.item_survey_progress_text);
        rateItemView = view.findViewById(R.id.item_survey_progress_rate_item);
        rateGouView = view.findViewById(R.id.item_survey_progress_rate_gougou);
        rateView = view.findViewById(R.id.item_survey_progress_rate_text);
        progressParams = (LayoutParams) progressView.getLayoutParams();
        textParams = (LayoutParams) textView.getLayoutParams();
        // mData is checked because a click can arrive before loadData. The option id, not a
        // position, is reported.
        setOnClickListener(v -> {
            if (mListener != null && mData != null) {
                mListener.onClick(mData.getId());
            }
        });
    }

    public interface onItemClickListener {
        void onClick(String id);
    }

    onItemClickListener mListener;

    /**
     * 加载Item 数据
     */
    public void loadData(boolean isJoin, final NewsSurveyBean.DataDTO.NewsSurveyOptionsDTO data, boolean isAnimation) {
        // Must be stored before tabJoinedView, which reads the color and chosen flag from it.
        this.mData = data;
        textView.setText(data.getName());
        if (isJoin) {
            tabJoinedView(data.getOptionSupportRate(), isAnimation);
        } else {
            tabUnJoinView();
        }
    }

    private void tabJoinedView(int progressRate, boolean isAnimation) {
        setEnabled(false);
        setClickable(false);

        rateItemView.setVisibility(View.VISIBLE);
        rateView.setText(progressRate + "%");
        // A failure reading the extra bean or parsing the color is swallowed. Colors then keep
        // their previous values while the rest of the voted layout still runs.
        try {
            String color = mData.getExtraBean().getColor();
            boolean isChooseOption = mData.getIsChooseOption();
            rateGouView.setVisibility(isChooseOption ? View.VISIBLE : View.GONE);
            // Used only when the option carries no color of its own, and follows night mode.
            String defaultColor = ThemeManager.getInstance().isShowingNightMode() ? "#c9cacc" : "#3B434E";
            int colorInt = Color.parseColor(StringUtil.isNotEmpty(color) ? color : defaultColor);
            progressView.setCardBackgroundColor(colorInt);
            if (isChooseOption) {
                rateGouView.setColorFilter(colorInt);
            }
            // Text is recolored only for an explicit option color, so default text keeps its skin
            // color.
            if (StringUtil.isNotEmpty(color)) {
                rateView.setTextColor(colorInt);
                textView.setCustomTextColor(colorInt);
            }
        } catch (Exception ignore) {
        }

        // Depends on getWidth at call time. For example, a 400 px row at density 2 gives 392 px
        // max, and a rate of 37 gives 392 × 0.37 = 145.04, cast to 145 px.
        targetProgress = (int) (getMaxWidth() * ((double) progressRate / 100));
        if (isAnimation) {
            progressAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(ANIMATION_TIME);
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end();
                }
            });
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    updateProgress(value);
                }
            });
            progressAnimator.start();
        } else {
            end();
        }
    }

    private void updateProgress(float value) {
        progressParams.width = (int) (targetProgress * value);
        progressView.setLayoutParams(progressParams);

        // The label's left edge minus 12 dp. Sliding by value × space puts the label at 12 dp when
        // value reaches 1.
        final int spaceWidth = getTextLeftSpace();
        if (spaceWidth > 0) {
            // Example: left 100 px and 12 dp = 24 px give space 76, so value 0.5 shifts the label
            // by −38 px.
            float translateX = -1 * value * spaceWidth;
            textView.setTranslationX(translateX);
        }
    }

    private void end() {
        updateProgress(1f);
        // The translation is cleared because the 12 dp left margin set below now holds the label
        // where the slide ended.
        textView.setTranslationX(0);
        textParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        textParams.leftMargin = DisplayUtil.dip2px(getContext(), 12);
        textParams.rightMargin = DisplayUtil.dip2px(getContext(), 60);
        textView.setLayoutParams(textParams);
    }

    private void tabUnJoinView() {
        setEnabled(true);
        setClickable(true);
        // A zero width hides the bar when a row returns to the unvoted state.
        updateProgress(0);
        rateItemView.setVisibility(View.GONE);
        textView.setSkinTextColorResource(R.color.theme_3B434E_with_c9cacc);
        textView.setTranslationX(0);
        textParams.gravity = Gravity.CENTER;
        textParams.leftMargin = DisplayUtil.dip2px(getContext(), 0);
        textParams.rightMargin = DisplayUtil.dip2px(getContext(), 0);
        textView.setLayoutParams(textParams);
    }

    private int getMaxWidth() {
        // The full bar width is the row width less 4 dp.
        return getWidth() - dp2px(4);
    }

    public int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    private int getTextLeftSpace() {
        if (textView != null) {
            return textView.getLeft() - DisplayUtil.dip2px(getContext(), 12);
        }
        return 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (progressAnimator != null) {
                // end() jumps the animator to its final value and fires onAnimationEnd, so the row
                // settles at full width instead of stopping mid-animation.
                progressAnimator.end();
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }
}
