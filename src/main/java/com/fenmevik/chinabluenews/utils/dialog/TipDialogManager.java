/*
 * Builds and shows an animated tip dialog through AnimDialogUtils. Its body is the HTML tip text
 * given to the constructor, with an optional action button. The setters return this so they can be
 * chained, and showAdDialog reads the fields when it is called. Setter calls made afterwards
 * affect only the next show. dismissAdDialog needs an earlier showAdDialog, because
 * animDialogUtils is assigned only there.
 */
package com.fenmevik.chinabluenews.utils.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

public class TipDialogManager {
    private int padding = 0;
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    private float widthPerHeight = 0.75f;
    private RelativeLayout adRootContent;

    private Activity context;
    private ViewPager viewPager;

    private boolean isAnimBackViewTransparent = false;

    private boolean isDialogCloseable = true;

    private android.view.View.OnClickListener onCloseClickListener = null;

    /**
     * Default background is black at alpha 0xbf, about 75% opaque.
     */
    private int backViewColor = Color.parseColor("#bf000000");

    /**
     * Bounciness and speed are passed unchanged to AnimDialogUtils.show.
     */
    private double bounciness = 8;

    private double speed = 2;

    private ViewPager.PageTransformer pageTransformer = null;

    private boolean isOverScreen = true;

    private View.OnClickListener mOnPostClickListener = null;

    private AnimDialogUtils animDialogUtils;

    private View contentView;

    private String mTipText;

    public TipDialogManager(Activity context, String tipText) {
        this.context = context;
        this.mTipText = tipText;
    }

    /**
     * Each call inflates a new content view; inOrOut is passed straight to AnimDialogUtils.show.
     */
    public void showAdDialog(int inOrOut) {
        contentView = LayoutInflater.from(context).inflate(R.layout.anim_dialog_tip_content_layout, null);
        Utils.setGrayModel(contentView);
        adRootContent = (RelativeLayout) contentView.findViewById(R.id.ad_root_content);
        TextView edit_issue_context = (TextView) contentView.findViewById(R.id.tip_context);
        // Lets long tip text scroll inside the TextView instead of growing the dialog.
        edit_issue_context.setMovementMethod(ScrollingMovementMethod.getInstance());
        edit_issue_context.setVerticalFadingEdgeEnabled(false);
        edit_issue_context.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        if (!TextUtils.isEmpty(mTipText)) {
            // The regex matches literal backslash escapes, a backslash followed by r or n, not
            // real line breaks, and turns each into a <br /> tag before HTML parsing. Because
            // "\r\n" is tried first, that pair gives one break, while "\n\r" matches "\n" before
            // its own alternative and gives two.
            edit_issue_context.setText(Html.fromHtml(mTipText.replaceAll("(\\\\r\\\\n|\\\\r|\\\\n|\\\\n\\\\r)", "<br />")));
        }
        //传递事件
        if (this.mOnPostClickListener != null) {
            // The action button is shown only when a post-click listener was set beforehand;
            // otherwise it is GONE.
            contentView.findViewById(R.id.update_tip_click).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.update_tip_click).setOnClickListener(mOnPostClickListener);
        } else {
            contentView.findViewById(R.id.update_tip_click).setVisibility(View.GONE);
        }

        // The settings are applied before initView receives the new content view, and the dialog
        // is shown right after.
        animDialogUtils = AnimDialogUtils.getInstance(context)
                .setAnimBackViewTransparent(isAnimBackViewTransparent)
                .setDialogCloseable(isDialogCloseable)
                .setDialogBackViewColor(backViewColor)
                .setOnCloseClickListener(onCloseClickListener)
                .setOverScreen(isOverScreen)
                .initView(contentView);
        animDialogUtils.show(inOrOut, bounciness, speed);
    }

    public void dismissAdDialog() {
        // Fails if called before showAdDialog, since animDialogUtils is still null then.
        animDialogUtils.dismiss(1);
    }


    private void setRootContainerHeight() {
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;

        int horizontalSpace = DisplayUtil.dip2px(context, padding * 2);
        ViewGroup.LayoutParams containerParams = adRootContent.getLayoutParams();
    }

    public TipDialogManager setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public TipDialogManager setWidthPerHeight(float widthPerHeight) {
        this.widthPerHeight = widthPerHeight;
        return this;
    }

    /**
     * 正在进行关闭动画的dialog背景是否透明
     *
     * @param isTransparent
     * @return
     */
    public TipDialogManager setAnimBackViewTransparent(boolean isTransparent) {
        this.isAnimBackViewTransparent = isTransparent;
        return this;
    }

    public TipDialogManager setDialogCloseable(boolean dialogCloseable) {
        isDialogCloseable = dialogCloseable;
        return this;
    }

    public TipDialogManager setOnCloseClickListener(View.OnClickListener listener) {
        this.onCloseClickListener = listener;
        return this;
    }

    public TipDialogManager setBackViewColor(int color) {
        this.backViewColor = color;
        return this;
    }

    public TipDialogManager setBounciness(double b) {
        this.bounciness = b;
        return this;
    }

    public TipDialogManager setSpeed(double s) {
        this.speed = s;
        return this;
    }

    public TipDialogManager setPageTransformer(ViewPager.PageTransformer transformer) {
        this.pageTransformer = transformer;
        return this;
    }

    public TipDialogManager setOverScreen(boolean overScreen) {
        isOverScreen = overScreen;
        return this;
    }

    public TipDialogManager setOnPostClickListener(View.OnClickListener clickListener) {
        this.mOnPostClickListener = clickListener;
        return this;
    }
}
