/*
 * Builds a popup list of video qualities, shows it just above an anchor view, and reports the row
 * the user taps. setVideoQualityList and setDefaultSelectedQuality supply the state that show
 * reads. Each show rebuilds every row from mList and highlights the row at mSelectedPos. A tap
 * stores that row as selected, dismisses the popup through hide, and passes the quality to the
 * Callback. show calls hide first, so the manager holds at most one popup at a time.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;

import java.util.List;

/**
 * 清晰度选择弹窗，显示在清晰度按钮上方
 */
public class QualityPopupWindowManager {

    private PopupWindow mPopupWindow;
    private Callback mCallback;
    private List<VideoQuality> mList;
    /**
     * Index into mList of the highlighted row. It is not checked against the list size, so an
     * out-of-range value highlights no row.
     */
    private int mSelectedPos;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setVideoQualityList(List<VideoQuality> list) {
        mList = list;
    }

    public void setDefaultSelectedQuality(int position) {
        mSelectedPos = position;
    }

    public void show(View anchor) {
        // With no list nothing is built, and any popup that is already open stays as it is.
        if (mList == null || mList.isEmpty()) return;
        hide();
        LinearLayout content = new LinearLayout(anchor.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#CC000000"));
        // 8 dp in pixels; at density 2.0 this gives 16 px of vertical padding and 32 px of
        // horizontal padding per row.
        int padding = (int) (8 * anchor.getResources().getDisplayMetrics().density);
        for (int i = 0; i < mList.size(); i++) {
            final int position = i;
            final VideoQuality quality = mList.get(i);
            TextView item = new TextView(anchor.getContext());
            item.setText(quality.title);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setTextColor(i == mSelectedPos ? Color.parseColor("#FF2E8CF0") : Color.WHITE);
            item.setOnClickListener(v -> {
                // The selection is stored before hiding, so the next show highlights this row.
                mSelectedPos = position;
                hide();
                if (mCallback != null) {
                    mCallback.onQualitySelect(quality);
                }
            });
            content.addView(item);
        }
        // Passing focusable true lets the popup take touches and the back key, so it can be
        // dismissed without choosing a row.
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        // Measuring with UNSPECIFIED gives the popup's natural height before it is shown; the
        // offset on the next line needs that height.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown places the popup below the anchor, so shifting it up by the anchor height
        // plus the popup height puts its bottom edge on the anchor's top edge. For example, a 40
        // px anchor and a 120 px popup give a y offset of -160.
        mPopupWindow.showAsDropDown(anchor, 0, -anchor.getHeight() - content.getMeasuredHeight());
    }

    public void hide() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // The reference is cleared even when the popup is no longer showing, for example after an
        // outside touch dismissed it.
        mPopupWindow = null;
    }

    public interface Callback {
        void onQualitySelect(VideoQuality quality);
    }
}
