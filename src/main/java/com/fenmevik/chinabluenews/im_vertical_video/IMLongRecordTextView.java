/*
 * A skinnable text button that records a voice message while held. A long press checks login and
 * microphone permission, vibrates and notifies the listener. It then shows the recording panel,
 * either inside an optional host container or as a bottom dialog, and starts AudioRecorder plus a
 * one-second main-thread ticker. The ticker updates the elapsed time, shows a countdown from 50
 * seconds and stops the recording at 60. On release, the recording is cancelled if the finger
 * moved above the view or less than a second has passed; otherwise the recorder is stopped, and
 * its finish callback gives the file path and length in seconds to the listener.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.ai.ALiVoiceUtils;
import com.fenmevik.chinabluenews.ai.VibrateHelp;
import com.fenmevik.chinabluenews.im_vertical_video.audio.AudioRecorder;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.R;

import skin.support.widget.SkinCompatTextView;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.PermissionUtils;

public class IMLongRecordTextView extends SkinCompatTextView {

    private TextView mRecordTime;
    private TextView mStateTV;
    private TextView mStateTimeWarn;
    //展示录音时间布局
    private Dialog recordDialog;
    /**
     * Elapsed recording time in milliseconds. It is always a multiple of 1000, because it is reset
     * to 0 and each tick adds exactly 1000.
     */
    private long mStartTime = 0L;
    /**
     * The number of seconds shown in the warning text; reset to 10 on each long press.
     */
    private long mCountDown = 10L;

    /**
     * When this is set, the recording panel is added to this layout and no dialog is created;
     * isShowing then means the layout has children.
     */
    FrameLayout container;

    ALiVoiceUtils voiceUtils;

    public IMLongRecordTextView(@NonNull Context context) {
        this(context, null);
    }

    public IMLongRecordTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMLongRecordTextView(Context context, @Nullable AttributeSet attrs, int defStyleAr) {
        super(context, attrs, defStyleAr);
        voiceUtils = new ALiVoiceUtils(ViewUtils.findAppCompatActivity(context));
        // A plain tap is passed on to the parent view.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParent() != null) {
                    ((View)getParent()).performClick();
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                // Returning false when the user is not logged in leaves the press unhandled, and
                // no recording starts.
                if (!LoginInterceptor.loginCheck()) return false;

                AppCompatActivity activity = ViewUtils.findAppCompatActivity(getContext());

                boolean isGranted = PermissionUtils.requestAudioPermissionForMain(
                        activity, getResources().getString(R.string.AI_AUDIO_REQUEST));
                // Without permission, the user is sent to the voice settings and the press is
                // consumed without recording.
                if (!isGranted) {
                    voiceUtils.goVoiceSetting(activity);
                    return true;
                }

                VibrateHelp.vSimple(getContext(), 100);

                if (mListener != null) {
                    mListener.start();
                }

                // The panel must exist before the ticker starts, because the handler reads
                // mStateTimeWarn and keeps ticking only while isShowing is true.
                initDialogAndStartRecord();

                AudioRecorder.startRecord(new AudioRecorder.AudioRecorderCallback() {
                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        stopRecording();
                    }

                    @Override
                    public void onCanceled() {
                        stopRecording();
                    }

                    @Override
                    public void onFinished(String path) {
                        // The panel closes 800 ms after the finish callback. The listener gets the
                        // time counted so far in whole seconds, for example 7000 ms gives 7.
                        if (mRecordTime != null) {
                            mRecordTime.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stopRecording();
                                }
                            }, 800);
                        }
                        if (mListener != null) {
                            mListener.end(path, mStartTime / 1000);
                        }
                    }
                });

                // The timer state is reset and one tick is scheduled a second ahead. Pending ticks
                // are removed first so that two tick chains never run at once.
                mStartTime = 0;
                mCountDown = 10;
                mHandler.removeMessages(MSG);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG), 1000);

                if (null != voiceUtils) voiceUtils.startDialog();
                return false;
            }
        });
    }


    /**
     * Runs on the main looper, so it can update the panel's TextViews. The warning appears at
     * 50000 ms and then reads 10, 9 and so on down to 0 on ticks 50 through 60. At exactly 60000
     * ms the recorder is stopped and no further tick is queued. Otherwise the next tick is queued
     * only while the panel shows, so closing the panel ends the chain.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            mStartTime += 1000;
            if (mStartTime >= 50 * 1000 && mStateTimeWarn.getVisibility() == View.GONE) {
                mStateTimeWarn.setVisibility(View.VISIBLE);
            }
            if (mStateTimeWarn.getVisibility() == View.VISIBLE) {
                mStateTimeWarn.setText(mCountDown + "”后停止录音");
                mCountDown--;
            }
            if (mRecordTime != null) {
                mRecordTime.setText(generateTime(mStartTime));
            }

            Log.i("AudioRecorder", "***---time:" + mStartTime / 1000);
            if (mStartTime == MAX_INTERVAL_TIME) {
                AudioRecorder.stopRecord();
                return;
            }
            if (isShowing() && mStartTime != MAX_INTERVAL_TIME) {
                sendMessageDelayed(obtainMessage(MSG), 1000);
            }
        }
    };

    private static final int MSG = 111;
    /**
     * mStartTime is compared to this with ==, which works because mStartTime steps up from 0 in
     * whole thousands.
     */
    private int MAX_INTERVAL_TIME = 60 * 1000;

    /**
     * For example, 75000 ms is 75 s, which gives 1 minute and 15 seconds, "01:15"; minutes wrap
     * back to 0 after 59.
     */
    private String generateTime(long time) {
        int totalTime = (int) (time / 1000);
        int seconds   = totalTime % 60;
        int minutes   = (totalTime / 60) % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        if (mStateTV != null) {
            float y = event.getY();
            boolean b = y > 0;
        }
        // ACTION_CANCEL is handled like a release, so an interrupted gesture still ends the
        // recording.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // 此处做个状态判断，如果录音布局没有弹出，不处理录音代码
            if (!isShowing()) {
                return super.onTouchEvent(event);
            }

            // Dragging above the top edge (negative y) or releasing before the first tick (under
            // 1000 ms) cancels, and the listener is told whether the cause was shortness.
            // Otherwise stopRecord leads to onFinished, which reports the file.
            if (event.getY() < 0 || mStartTime <= 999) {
                if (mListener != null) {
                    mListener.cancel(mStartTime <= 999);
                    AudioRecorder.cancelRecord();
                }
            } else {
                AudioRecorder.stopRecord();
            }
            stopRecording();
            mHandler.removeMessages(MSG);
            // Returning true without calling super consumes the release, so the click listener
            // that forwards to the parent does not also fire after a recording.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The panel counts as showing when the host container has any child, or, when there is no
     * container, when the dialog is showing; with neither, it returns false.
     */
    private boolean isShowing() {
        if (container != null) {
            return container.getChildCount() > 0;
        } else if (recordDialog != null) {
            return recordDialog.isShowing();
        }
        return false;
    }


    /**
     * A fresh panel is inflated each time, with the warning hidden. With a container, the panel
     * replaces the container's children and no dialog is made. Otherwise a full-width dialog is
     * shown at the bottom with a transparent background, and the panel gets 46 dp of bottom
     * padding.
     */
    private void initDialogAndStartRecord() {
        View view = View.inflate(getContext(), getOtherLayout(), null);

        mRecordTime = view.findViewById(com.soldemex.trafficsound.R.id.rc_audio_state_time);
        mStateTimeWarn = view.findViewById(com.soldemex.trafficsound.R.id.rc_audio_state_warn);
        mStateTV = view.findViewById(com.soldemex.trafficsound.R.id.rc_audio_state_text);
        mStateTV.setVisibility(VISIBLE);
        mStateTimeWarn.setVisibility(GONE);

        if (container != null) {
            container.removeAllViews();
            container.addView(view);
            return;
        }

        recordDialog = new Dialog(getContext(), com.soldemex.trafficsound.R.style.like_toast_dialog_style);

        view.setPadding(0, 0, 0, DisplayUtil.dip2px(getContext(), 46));
        recordDialog.setContentView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        Window dialogWindow = recordDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            //获取对话框当前的参数值
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // 设置背景透明
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            //宽度填满
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            p.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(p);
        }
        recordDialog.show();
    }

    /**
     * Clearing the container or dismissing the dialog makes isShowing false, which stops the
     * ticker from queueing again.
     */
    private void stopRecording() {
        if (container != null) {
            container.removeAllViews();
            return;
        }
        if (recordDialog != null) {
            recordDialog.dismiss();
            // Dropping the reference makes a later isShowing return false, and the next long press
            // builds a new dialog.
            recordDialog = null;
        }
    }

    /**
     * Sets the layout that hosts the recording view instead of a dialog.
     *
     * @param container host layout
     */
    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    /**
     * Passes the window's visibility on to the voice helper as onStart when visible and onStop
     * otherwise.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            onStart();
        } else {
            onStop();
        }
    }

    public void onStart() {
        if (voiceUtils != null) {
            voiceUtils.onStart();
        }
    }

    public void onStop() {
        if (voiceUtils != null) {
            voiceUtils.onStop();
        }
    }

    OnVoiceListener mListener;

    public void setOnVoiceListener(OnVoiceListener listener) {
        mListener = listener;
    }


    private int getOtherLayout() {
        return com.soldemex.trafficsound.R.layout.dialog_record_im;
    }

    /**
     * start fires before the panel appears, cancel on an early or dragged-away release, and end
     * from the recorder's finish callback with the duration in whole seconds.
     */
    public interface OnVoiceListener {
        /**
         * on record start.
         */
        void start();

        /**
         * on cancel
         *
         * @param isShorter whether the recording was too short
         */
        void cancel(boolean isShorter);

        /**
         * on success.
         *
         * @param recordPath     record file path
         * @param recordDuration record time
         */
        void end(String recordPath, long recordDuration);
    }
}
