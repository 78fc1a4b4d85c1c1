// Stand-in for UniversalVideoView (com.universalvideoview), which no registry here serves: only the members this app calls (by their real names), written from its callers.
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The bar over the video: a back button and the title. */
public class UniversalMediaController extends FrameLayout {
    private final TextView titleView;
    private OnTrueBackClickListener trueBackClickListener;

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    /**
     * The library's controller also carries play/pause, a seek bar and a full-screen toggle; this
     * stub builds only a back button and a title.
     */
    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(v -> {
            if (trueBackClickListener != null) {
                trueBackClickListener.onTrueBack(v);
            }
        });
        bar.addView(back);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        bar.addView(titleView);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnTrueBackClickListener(OnTrueBackClickListener listener) {
        trueBackClickListener = listener;
    }

    public interface OnTrueBackClickListener {
        void onTrueBack(View view);
    }
}
