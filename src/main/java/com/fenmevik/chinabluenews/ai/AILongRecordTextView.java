/*
 * Runs one recording round, tracked by mEnding and the record view. A long press checks login and
 * microphone permission, vibrates, shows the view and starts the recogniser, whose updates are
 * written into mContent. A release at or below the top edge sets mEnding and stops listening;
 * finishRecord then delivers mContent's text when the recogniser completes or 1.5 s later,
 * whichever comes first. A release above the button cancels instead. The recogniser is prepared
 * and released as the window's visibility changes.
 */
package com.fenmevik.chinabluenews.ai;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatTextView;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.PermissionUtils;

/**
 * Hold-to-talk button of the AI assistant. A long press starts speech recognition and shows the
 * recognised text in the set container (or a bottom dialog); releasing sends the text, releasing
 * above the button cancels.
 */
public class AILongRecordTextView extends SkinCompatTextView {
    /**
     * Built with the activity found from the context; the listener set once in the constructor
     * feeds mContent and triggers finishRecord.
     */
    private final ALiVoiceUtils voiceUtils;
    private FrameLayout container;
    private Dialog recordDialog;
    private View recordView;
    private TextView mContent;
    /**
     * True from a sending release until the result is delivered. It lets finishRecord deliver the
     * text once, and it makes further releases fall through to normal touch handling.
     */
    private boolean mEnding;
    private OnVoiceListener mListener;

    /**
     * A single instance is kept so that removeCallbacks cancels exactly the timeout that was
     * posted.
     */
    private final Runnable mEndRunnable = this::finishRecord;

    public AILongRecordTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        voiceUtils = new ALiVoiceUtils(ViewUtils.findAppCompatActivity(context));
        voiceUtils.setOnAliVoiceListener(new ALiVoiceUtils.OnAliVoiceListener() {
            @Override
            public void onLoadContent(String content) {
                // Each update replaces the shown text instead of appending to it.
                if (mContent != null) mContent.setText(content);
            }

            @Override
            public void onLoadContentComplete() {
                // A completion before the release (mEnding false) is ignored; after the release,
                // it ends the round before the 1.5 s timeout.
                if (mEnding) finishRecord();
            }

            @Override
            public void initError() {
            }
        });
        setOnLongClickListener(v -> {
            // When the user is not logged in, no recording starts and the long press is reported
            // as unhandled.
            if (!LoginInterceptor.loginCheck()) return false;
            AppCompatActivity activity = ViewUtils.findAppCompatActivity(getContext());
            if (!PermissionUtils.requestAudioPermissionForMain(activity, getResources().getString(com.fenmevik.loadimage.R.string.AI_AUDIO_REQUEST))) {
                // Without the permission, the app settings page opens and the press counts as
                // handled, so no recording begins.
                voiceUtils.goVoiceSetting(activity);
                return true;
            }
            VibrateHelp.vSimple(getContext(), 100);
            if (mListener != null) mListener.start();
            showRecordView();
            // Reset before listening starts, so a completion that arrives early is ignored until a
            // sending release.
            mEnding = false;
            voiceUtils.startDialog();
            return false;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Acts only while the record view is showing and no end is pending; releases after a
        // failed start or during the 1.5 s wait fall through to normal handling.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isShowing() && !mEnding) {
            // Y is relative to this view, so a negative value means the finger was lifted above
            // its top edge.
            if (event.getY() < 0) {
                voiceUtils.stopDialog(false);
                hideRecordView();
                if (mListener != null) mListener.cancel();
            } else {
                // The final text comes from the recogniser; the current text is sent after 1.5 s
                // at the latest.
                mEnding = true;
                voiceUtils.stopDialog();
                postDelayed(mEndRunnable, 1500);
            }
            // Consumes the release, so the view's normal touch handling does not run for it.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void finishRecord() {
        // The first of the recogniser's completion and the timeout wins; the other one finds
        // mEnding false and returns.
        if (!mEnding) return;
        mEnding = false;
        removeCallbacks(mEndRunnable);
        // Read before the view is hidden. With no text view the result is null; an empty
        // recognition gives an empty string.
        String result = mContent != null ? mContent.getText().toString() : null;
        hideRecordView();
        if (mListener != null) mListener.end(result);
    }

    private boolean isShowing() {
        // With a container, the view counts as showing while it is attached to that container;
        // otherwise the dialog's state decides.
        return container != null ? recordView != null && recordView.getParent() == container
                : recordDialog != null && recordDialog.isShowing();
    }

    private void showRecordView() {
        // A new view is inflated each round, so mContent always points at the current round's
        // text.
        recordView = View.inflate(getContext(), R.layout.dialog_record, null);
        mContent = recordView.findViewById(R.id.content);
        mContent.setText("");
        if (container != null) {
            // Clears everything the container held, so the container has to be a layout reserved
            // for the recording view.
            container.removeAllViews();
            container.addView(recordView);
            return;
        }
        // Without a container, a full-width dialog with a transparent window background is shown
        // at the bottom of the screen.
        recordDialog = new Dialog(getContext(), R.style.like_toast_dialog_style);
        recordDialog.setContentView(recordView);
        Window window = recordDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            p.gravity = Gravity.BOTTOM;
            window.setAttributes(p);
        }
        recordDialog.show();
    }

    private void hideRecordView() {
        if (container != null) {
            // removeAllViews also detaches recordView, which makes isShowing return false.
            container.removeAllViews();
        } else if (recordDialog != null) {
            recordDialog.dismiss();
            // Set to null after dismissal, so isShowing returns false until the next round creates
            // a new dialog.
            recordDialog = null;
        }
    }

    /** The layout that shows the recognised text instead of a dialog. */
    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The recogniser is prepared when the window becomes visible and destroyed when it is
        // hidden, so a hidden button holds no recogniser.
        if (visibility == VISIBLE) {
            voiceUtils.onStart();
        } else {
            voiceUtils.onStop();
        }
    }

    public void setOnVoiceListener(OnVoiceListener listener) {
        mListener = listener;
    }

    public interface OnVoiceListener {
        void start();

        void cancel();

        /** The recognised text (may be empty). */
        void end(String result);
    }
}
