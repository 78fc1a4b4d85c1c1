package com.soldemex.trafficsound.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A small dark menu of text items ("复制", "删除") shown over a long-pressed row.
 */
public class PopupList {

    private final Context context;

    public PopupList(Context context) {
        this.context = context;
    }

    public int dp2px(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows the items in a row centred on (x, y) of the screen, when the listener allows it; a tap
     * reports the row position and the item index and closes the menu.
     */
    public void showPopupListWindow(final View anchor, final int position, int x, int y, List<String> items,
                                    final PopupListListener listener) {
        if (!listener.showPopupList(anchor, anchor, position)) {
            return;
        }
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.parseColor("#CC000000"));
        final PopupWindow window = new PopupWindow(row, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setPadding(dp2px(12), dp2px(8), dp2px(12), dp2px(8));
            item.setOnClickListener(v -> {
                window.dismiss();
                listener.onPopupListClick(anchor, position, index);
            });
            row.addView(item);
        }
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x - row.getMeasuredWidth() / 2, y);
    }

    public interface PopupListListener {
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
