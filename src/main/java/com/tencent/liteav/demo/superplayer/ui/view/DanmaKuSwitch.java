/*
 * Image button that turns danmaku on and off. Each click flips the state, swaps the icon and then
 * notifies the listener with the new state. setCheckStatus changes the state and icon without
 * notifying, so code can set the state silently.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.liteav.demo.superplayer.R;

/**
 * 弹幕开关：点击切换开/关图标并回调
 */
public class DanmaKuSwitch extends AppCompatImageView {

    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public DanmaKuSwitch(Context context) {
        this(context, null);
    }

    public DanmaKuSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shows the off icon at construction, since mChecked starts false.
        updateIcon();
        setOnClickListener(v -> {
            setCheckStatus(!mChecked);
            if (mListener != null) {
                // Called after the state changes, so the listener sees the new value.
                mListener.onCheckedChanged(this, mChecked);
            }
        });
    }

    public boolean getCheckStatus() {
        return mChecked;
    }

    public void setCheckStatus(boolean checked) {
        mChecked = checked;
        updateIcon();
    }

    private void updateIcon() {
        setImageResource(mChecked ? R.drawable.superplayer_ic_danmuku_on : R.drawable.superplayer_ic_danmuku_off);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(DanmaKuSwitch danmaKuSwitch, boolean isChecked);
    }
}
