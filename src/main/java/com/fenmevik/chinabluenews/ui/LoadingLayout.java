package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's page state view: a spinner while loading, an image and text when there is no data or
 * loading failed (tap to retry), else the page content.
 */
public class LoadingLayout extends top.onecity.lxh.baselibrary.widget.LoadingLayout {

    protected View mLoadingView;
    protected ImageView mEmptyImage;
    protected ImageView mErrorImage;
    private View mEmptyView;
    private View mErrorView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLoadingView = createLoadingView(context);
        setloadingView(mLoadingView);
        mEmptyImage = new ImageView(context);
        mEmptyImage.setId(com.soldemex.trafficsound.R.id.empty_retry);
        mEmptyView = createStateView(context, mEmptyImage, "暂无数据");
        mEmptyView.setId(com.soldemex.trafficsound.R.id.empty_view);
        setEmptyView(mEmptyView);
        mErrorImage = new ImageView(context);
        mErrorImage.setId(com.soldemex.trafficsound.R.id.error_retry);
        mErrorView = createStateView(context, mErrorImage, "加载失败，点击重试");
        setErrorView(mErrorView);
    }

    protected View createLoadingView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        return layout;
    }

    private View createStateView(Context context, ImageView imageView, String text) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(imageView);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        return layout;
    }

    public void setEmptyImage(int resId) {
        mEmptyImage.setImageResource(resId);
    }

    public void setErrorImage(int resId) {
        mErrorImage.setImageResource(resId);
    }

    /**
     * Moves the state views down by dp from the top instead of centring them vertically.
     */
    public void setTopView(int dp) {
        int px = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        for (View view : new View[]{mLoadingView, mEmptyView, mErrorView}) {
            ((LinearLayout) view).setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            view.setPadding(0, px, 0, 0);
        }
    }

    /**
     * Loading over the page: the spinner without a background.
     */
    public void showLoadingTrans() {
        setBackgroundColor(Color.TRANSPARENT);
        showLoading();
    }

    private int mBgColor = Color.TRANSPARENT;

    /**
     * Background colour of the layout (and so of its state views); Kotlin callers use it as the
     * property bgColor.
     */
    public void setBgColor(int color) {
        mBgColor = color;
        setBackgroundColor(color);
    }

    public int getBgColor() {
        return mBgColor;
    }

    public void setBgColorResource(int colorRes) {
        setBackgroundResource(colorRes);
    }

    public boolean isLoading() {
        return isShowing(mLoadingView);
    }
}
