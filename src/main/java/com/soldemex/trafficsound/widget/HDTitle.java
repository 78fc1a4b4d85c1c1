/*
 * Three-tab title bar in which each tab is a panel with a title text and a dot, and exactly one
 * tab is shown as selected with white text and a visible dot. A click on a panel maps its id to an
 * index from 0 to 2, stores it in selectedId, restyles all tabs and then notifies the registered
 * listener. The constructor binds the views before it wires the clicks and applies the initial
 * selection of index 0.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.soldemex.trafficsound.R;

import java.util.List;

public class HDTitle extends FrameLayout {
    /**
     * Index of the selected tab, 0 to 2, stored as a byte to match the byte the listener receives.
     */
    byte selectedId = 0;
    private OnTitleClickListener titleClickListener;
    @BindViews({R.id.tp1, R.id.tp2, R.id.tp3})
    List<View> hdPanels;
    @BindViews({R.id.tp_title1, R.id.tp_title2, R.id.tp_title3})
    List<TextView> hdTitle;
    @BindViews({R.id.tp_dot1, R.id.tp_dot2, R.id.tp_dot3})
    List<View> hdDots;

    public byte getCurrentSelectedId() {
        return selectedId;
    }

    public HDTitle(Context context) {
        this(context, null);
    }

    public HDTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HDTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_hd_title, this);
        ButterKnife.bind(this, this);
        for (int i = 0; i < hdPanels.size(); i++) {
            // clickListener is set by a field initializer, which runs after super() and before
            // this body, so it is not null here.
            hdPanels.get(i).setOnClickListener(clickListener);
        }
        setSelected(selectedId);
    }

    public void setTitles(String[] titles) {
        // An array whose length is not exactly three is ignored, and the current titles stay.
        if (titles == null || titles.length != 3) return;
        for (int i = 0; i < hdTitle.size(); i++) {
            hdTitle.get(i).setText(titles[i]);
        }
    }

    View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any id other than tp2 and tp3, including tp1, keeps offset 0.
            int offset = 0;
            switch (v.getId()) {
                case R.id.tp2:
                    offset = 1;
                    break;
                case R.id.tp3:
                    offset = 2;
                    break;
            }
            // A tap on the tab that is already selected changes nothing and does not call the
            // listener.
            if (offset != selectedId) {
                selectedId = (byte) offset;
                setSelected(selectedId);
                if (titleClickListener != null) {
                    titleClickListener.onTitleClick(selectedId);
                }
            }
        }
    };

    void setSelected(int position) {
        // The loop is bounded by hdPanels but also indexes hdTitle and hdDots, so all three lists
        // must be the same length.
        for (int i = 0; i < hdPanels.size(); i++) {
            TextView title = hdTitle.get(i);
            View dot = hdDots.get(i);
            if (i == position) {
                title.setTextColor(getResources().getColor(R.color.white));
                dot.setVisibility(VISIBLE);
            } else {
                title.setTextColor(getResources().getColor(R.color.base_white));
                // INVISIBLE keeps the dot's space, so the titles do not shift when the selection
                // changes.
                dot.setVisibility(INVISIBLE);
            }
        }
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        titleClickListener = listener;
    }

    public interface OnTitleClickListener {
        void onTitleClick(byte id);
    }
}
