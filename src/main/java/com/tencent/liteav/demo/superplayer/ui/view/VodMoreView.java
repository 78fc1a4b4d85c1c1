/*
 * Builds the fullscreen settings panel in code as rows that each pair a label with a control. The
 * controls are volume and brightness seek bars, speed radio buttons, and mirror and
 * hardware-acceleration check boxes. Volume is applied to the system music stream, and brightness
 * to the host activity's window. Speed, mirror and hardware acceleration are only forwarded to the
 * Callback. updateCurrentVolume and setBrightProgress move the bars without side effects, because
 * the listeners act only on user drags. updatePlayType hides the speed and mirror rows unless the
 * type is VOD.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;

/**
 * 全屏“更多”面板：音量、亮度、倍速、镜像、硬件加速
 */
public class VodMoreView extends LinearLayout {

    /**
     * The radio button at index i gets view id i + 1, so the checked id minus one indexes this
     * array.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};

    private final AudioManager mAudioManager;
    private final SeekBar mSeekBarVolume;
    private final SeekBar mSeekBarLight;
    private final LinearLayout mLayoutSpeed;
    private final LinearLayout mLayoutMirror;
    private Callback mCallback;

    public VodMoreView(Context context) {
        this(context, null);
    }

    public VodMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#CC000000"));
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        mSeekBarVolume = addSeekBar(context, "声音");
        // The bar's maximum equals the stream's maximum, so the bar's progress is the volume index
        // itself.
        mSeekBarVolume.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        mSeekBarVolume.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Without the fromUser check, the setProgress in updateCurrentVolume would write
                // the same volume back to the system.
                if (fromUser) {
                    // Flags 0 set the volume without asking for any system volume UI.
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            }
        });
        mSeekBarLight = addSeekBar(context, "亮度");
        mSeekBarLight.setMax(100);
        mSeekBarLight.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only an Activity context has a window whose brightness can be set; otherwise the
                // bar moves and nothing changes.
                if (fromUser && getContext() instanceof Activity) {
                    WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
                    // Progress 0 to 100 becomes a brightness of 0.01 to 1.0, for example 50
                    // becomes 0.5. Progress 0 is raised to 1, so the value never reaches 0.
                    params.screenBrightness = Math.max(progress, 1) / 100f;
                    ((Activity) getContext()).getWindow().setAttributes(params);
                }
            }
        });

        mLayoutSpeed = addRow(context, "倍速播放");
        RadioGroup speedGroup = new RadioGroup(context);
        speedGroup.setOrientation(HORIZONTAL);
        for (int i = 0; i < SPEEDS.length; i++) {
            RadioButton button = new RadioButton(context);
            // Ids start at 1 so that the listener can map checkedId - 1 back into SPEEDS.
            button.setId(i + 1);
            button.setText(SPEEDS[i] + "X");
            button.setTextColor(Color.WHITE);
            speedGroup.addView(button);
        }
        // Id 1 is 1.0X. It is checked before the listener is attached, so this initial choice is
        // not reported to the Callback.
        speedGroup.check(1);
        speedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (mCallback != null) {
                mCallback.onSpeedChange(SPEEDS[checkedId - 1]);
            }
        });
        mLayoutSpeed.addView(speedGroup);

        mLayoutMirror = addRow(context, "镜像");
        CheckBox mirror = new CheckBox(context);
        mirror.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mCallback != null) {
                mCallback.onMirrorChange(isChecked);
            }
        });
        mLayoutMirror.addView(mirror);

        LinearLayout layoutHW = addRow(context, "硬件加速");
        CheckBox hw = new CheckBox(context);
        // Checked before its listener is set, so the default state does not call onHWAcceleration.
        hw.setChecked(true);
        hw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mCallback != null) {
                mCallback.onHWAcceleration(isChecked);
            }
        });
        layoutHW.addView(hw);

        // Fills the volume bar from the current system music volume once all rows exist.
        updateCurrentVolume();
    }

    /**
     * Appends a full-width row to this panel and returns it, so the caller can add its control
     * after the label.
     */
    private LinearLayout addRow(Context context, String title) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        TextView tv = new TextView(context);
        tv.setText(title);
        tv.setTextColor(Color.WHITE);
        row.addView(tv);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private SeekBar addSeekBar(Context context, String title) {
        LinearLayout row = addRow(context, title);
        SeekBar seekBar = new SeekBar(context);
        // Zero width with weight 1 makes the seek bar fill the row's width left over beside the
        // label.
        row.addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return seekBar;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * 按系统媒体音量刷新音量条
     */
    public void updateCurrentVolume() {
        mSeekBarVolume.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * @param progress 亮度 0~100
     */
    public void setBrightProgress(int progress) {
        mSeekBarLight.setProgress(progress);
    }

    /**
     * 倍速与镜像只对点播有效
     */
    public void updatePlayType(SuperPlayerDef.PlayerType type) {
        // Any type other than VOD hides both rows.
        int visibility = type == SuperPlayerDef.PlayerType.VOD ? VISIBLE : GONE;
        mLayoutSpeed.setVisibility(visibility);
        mLayoutMirror.setVisibility(visibility);
    }

    /**
     * Empty touch callbacks, so the listeners above only need to override onProgressChanged.
     */
    private abstract static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public interface Callback {
        void onSpeedChange(float speedLevel);

        void onMirrorChange(boolean isMirror);

        void onHWAcceleration(boolean isAccelerate);
    }
}
