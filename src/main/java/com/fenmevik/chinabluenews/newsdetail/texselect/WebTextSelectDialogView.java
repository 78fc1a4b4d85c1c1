/*
 * Shows a small bar with share and AI chat buttons next to text selected in a web view, and hands
 * the selected text to an OnNewsDetailListener. setStyle converts the selection rectangle to
 * device pixels and decides whether the selection is visible in the scroll container. It also
 * decides whether the bar fits above the selection, then sets position, background and gravity to
 * match. The bean and container metrics are stored so that updateViewLocation can repeat the
 * placement with only a new scroll offset.
 */
package com.fenmevik.chinabluenews.newsdetail.texselect;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenmevik.chinabluenews.newsdetail.OnNewsDetailListener;
import com.soldemex.trafficsound.R;

public class WebTextSelectDialogView extends FrameLayout {
    private WebTextSelectBean mWebTextSelectBean;
    /**
     * Cached by setStyle for updateViewLocation. mWebTop is added to each selection edge, width
     * limits the bar horizontally, and height is used in the visibility test.
     */
    private int mWebTop, mScrollerWidth, mScrollerHeight;
    /**
     * Background whose drawable and gravity switch depending on whether the bar sits above or
     * below the selection.
     */
    View mBgView;

    public WebTextSelectDialogView(Context context) {
        this(context, null);
    }

    public WebTextSelectDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebTextSelectDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        final View layout = layoutInflater.inflate(R.layout.item_web_text_select_dialog, this, true);
        final View ivShare = layout.findViewById(R.id.webview_text_select_share);
        final View tvAiChart = layout.findViewById(R.id.webview_text_select_ai_chat);
        mBgView = layout.findViewById(R.id.bgId);
        ivShare.setOnClickListener((v) -> {
            // Clicks before the first successful setStyle, or with no listener set, do nothing.
            if (mListener != null && mWebTextSelectBean != null) {
                mListener.onTextSelectedShare(mWebTextSelectBean.getSelectedText());
            }
        });

        tvAiChart.setOnClickListener((v) -> {
            if (mListener != null && mWebTextSelectBean != null) {
                mListener.onTextSelectedAiChat(mWebTextSelectBean.getSelectedText());
            }
        });
    }

    public void setStyle(final WebTextSelectBean webTextSelectBean
        , int webContainerWidth
        , int webContainerHeight
        , int webViewScrollY
        , int webTop
    ) {
        if (webTextSelectBean == null) {
            return;
        }
        mWebTextSelectBean = webTextSelectBean;
        mWebTop = webTop;
        mScrollerWidth = webContainerWidth;
        mScrollerHeight = webContainerHeight;
        final Context context = getContext();
        final Resources resources = context.getResources();
        final float density = resources.getDisplayMetrics().density;
        final float ratio = webTextSelectBean.getDevicePixelRatio() / density;
        // Kept as a float and compared with 1 below, so only a value of exactly one takes the
        // single-line placement.
        final float mLines = (webTextSelectBean.getLines());

        final int mTextLeft = (int) (dip2px(context, webTextSelectBean.getLeft()) * ratio);
        final int mTextTop = (int) (dip2px(context, webTextSelectBean.getTop()) * ratio);
        final int mTextRight = (int) (dip2px(context, webTextSelectBean.getRight()) * ratio);
        final int mTextBottom = (int) (dip2px(context, webTextSelectBean.getBottom()) * ratio);
        final int mLayoutWidth = (int) dip2px(context, 140);
        final int mLayoutHeight = (int) dip2px(context, 70);
        // Selection edges in the scrolled content's coordinates, shifted by the web view's top.
        final int MARGIN_TOP = mWebTop + mTextTop;
        final int MARGIN_BOTTOM = mWebTop + mTextBottom;

        // The selection's top measured from the top of the visible area after scrolling.
        final int terminalImgTop = MARGIN_TOP - webViewScrollY;
         boolean isCanShow;

        // Shown only when part of the selection lies in the viewport: its bottom is below the
        // scroll offset and its top is above the container's bottom. Example: webTop 200,
        // converted top 1000 and bottom 1060, scroll 600 and container height 2000 give 1200, 1260
        // and 600, so the bar shows.
        isCanShow = MARGIN_BOTTOM > webViewScrollY && terminalImgTop < mScrollerHeight;

        final LayoutParams layoutParams = new LayoutParams(mLayoutWidth, mLayoutHeight);
        // The bar goes above when the room over the selection is at least the bar's 70 dp height,
        // which is 210 px at density 3. In the example 600 is at least 210, so it goes above.
        final boolean isShowOnTop = terminalImgTop >= mLayoutHeight;

        // The hidden path returns without touching the layout params, so the last position stays
        // in place.
        if (!isCanShow) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        if (isShowOnTop) {
            mBgView.setBackgroundResource(R.drawable.webview_text_select_top_bg);
            final FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mBgView.getLayoutParams();
            layoutParams1.gravity = Gravity.TOP;
            mBgView.setLayoutParams(layoutParams1);
            // The bar's bottom meets the selection's top: 1200 − 210 = 990 in the example.
            layoutParams.topMargin = MARGIN_TOP - mLayoutHeight;
        } else {
            mBgView.setBackgroundResource(R.drawable.webview_text_select_bottom_bg);
            final FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mBgView.getLayoutParams();
            layoutParams1.gravity = Gravity.BOTTOM;
            mBgView.setLayoutParams(layoutParams1);
            // Below the selection, the bar's top edge meets the selection's bottom.
            layoutParams.topMargin = MARGIN_BOTTOM ;
        }
        //多行
        if (mLines != 1) {
            // Multi-line selections center the bar in its parent and ignore the text's horizontal
            // position.
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.leftMargin = 0;
        } else {
            // Centers the bar over the selection's midpoint, shifted by the container's horizontal
            // dimension. Example: left 300 and right 600 px give a midpoint of 450. With that
            // dimension at 48 px and a bar width of 420, start is 450 + 48 − 210 = 288 and end is
            // 708.
            int terminalStartPosition = (int) (((mTextLeft + mTextRight) / 2f) + getResources().getDimension(R.dimen.news_detail_webview_container_horizontal) - mLayoutWidth / 2f);
            int terminalEndPosition = terminalStartPosition + mLayoutWidth;
            //当前图标的初位置在最左边的容器之间 (需要预留屏幕的距离)
            int horizontalWidth = (int) dip2px(context, 2);
            // A start too far left is raised to a 2 dp gap. An end too far right moves the bar so
            // it ends exactly at the container width. Only one side is checked, so a bar wider
            // than the container keeps the left clamp.
            if (terminalStartPosition < horizontalWidth) {
                terminalStartPosition = horizontalWidth;
            } else if (terminalEndPosition > mScrollerWidth - horizontalWidth) {
                //当前图标的末尾位置在最右边的容器之间 (因为terminalStartPosition前面校验过了 就不需要在校验termonalStartPosition)
                terminalStartPosition = mScrollerWidth - mLayoutWidth;
            }
            Log.i("WebTextSelectDialog","terminalStartPosition="+terminalStartPosition);
            layoutParams.gravity = Gravity.START;
            layoutParams.leftMargin = terminalStartPosition;
        }
        setLayoutParams(layoutParams);
    }

    public void updateViewLocation(int currentY) {
        if (mWebTextSelectBean != null) {
            // Re-runs the placement with the stored bean and metrics, changing only the scroll
            // offset. Before any successful setStyle it does nothing.
            setStyle(mWebTextSelectBean, mScrollerWidth, mScrollerHeight, currentY, mWebTop);
        }
    }

    public float dip2px(final Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding helper as in the video container: dp times density plus 0.5, returned as a
        // float for callers to cast.
        return (dpValue * scale + 0.5f);
    }

    OnNewsDetailListener mListener;

    public void setOnCallBack(OnNewsDetailListener listener) {
        this.mListener = listener;
    }
}
