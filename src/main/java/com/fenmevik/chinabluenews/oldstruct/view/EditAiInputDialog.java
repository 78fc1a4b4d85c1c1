/*
 * A full-width, transparent input dialog anchored to the bottom, with a text field capped at 300
 * characters and a send icon. Typing switches the icon between empty and ready states through its
 * tag. A send tap with non-blank text hides the keyboard, passes the text to PostComment, clears
 * the field and dismisses. show() can check login first, then adds a layout listener that reads
 * the bottom bar's screen position to tell whether the keyboard is open; once it has been open and
 * then closes, the dialog dismisses itself. Every dismissal hides the keyboard first, resets that
 * state and removes the listener.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.soldemex.trafficsound.R;
import com.zrtg.emojikeyboard.KeyBoardManager;

import skin.support.widget.SkinCompatImageView;

public class EditAiInputDialog extends AppCompatDialog {
    private Context mContext;

    private EditText etContent;
    private ImageView do_query;
    LinearLayout mRlBottomLayout;
    LinearLayout mRlContent;
    private TextView tvCancel;
    private KeyBoardManager emotionKeyboard;
    SkinCompatImageView mIvCallEmoticon;
    /**
     * Used both as the LengthFilter maximum and as the threshold for the over-limit toast.
     */
    private int CHAR_LIMIT_NUM = 300;
    private View edit_query_view;

    /**
     * Becomes true once the keyboard has been seen open since the last dismissal, so a later
     * closed reading can dismiss the dialog.
     */
    private boolean wasKeyboardVisible = false;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            // Posting with zero delay runs the measurement after the current layout callback
            // returns.
            mRlBottomLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Rect rect = new Rect();
                    // 获取屏幕在窗体的可视区域
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                    // 获取LinearLayout在窗体的位置
                    int[] location = new int[2];
                    mRlBottomLayout.getLocationOnScreen(location);

                    int screenHeight = rect.bottom - rect.top; //屏幕高度
                    // Distance from the bar's top to the frame bottom; with a visible height of
                    // 2000 and the bar at y=1100, ratio is 900, above 300 (15%), so the keyboard
                    // counts as open; with the bar at y=1900, ratio 100 counts as closed.
                    int ratio = screenHeight - location[1];
                    // A bar position in the top 15% is ignored until the keyboard has been seen
                    // open at least once.
                    if (location[1] < (int) (screenHeight * 0.15) && !wasKeyboardVisible)
                        return;

                    boolean visible = ratio > (screenHeight * 0.15);
                    if (visible) {
                        wasKeyboardVisible = true;
                    } else {
                        if (wasKeyboardVisible) {
                            // Closing the keyboard after it was shown closes the dialog as well.
                            dismiss();
                        }
                        wasKeyboardVisible = false;
                    }
                }
            }, 0);

        }
    };

    public EditAiInputDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 使用这个属性，这对话框的背景色就是全透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes(); // 获得对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);
        // No dimming behind the dialog, on top of the transparent background.
        window.setDimAmount(0.0f);
        setCanceledOnTouchOutside(true);

        edit_query_view = getLayoutInflater().inflate(R.layout.fragment_edit_ai, null);
        setContentView(edit_query_view);

        etContent = (EditText) edit_query_view
                .findViewById(com.galrimex.data.R.id.edit_query);
        do_query = (ImageView) edit_query_view.findViewById(R.id.do_query);
        mRlBottomLayout = (LinearLayout) edit_query_view.findViewById(R.id.ll_bottom_view);
        mRlContent = (LinearLayout) edit_query_view.findViewById(R.id.rl_content);

        etContent.setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(CHAR_LIMIT_NUM)});

        // 监听输入变化，切换发送按钮状态
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tag "0" means empty, "1" means text first entered and "2" means later edits; a
                // null tag counts as empty. The send image is set only on the change from empty,
                // not on every keystroke.
                if (s.length() > 0) {
                    String tag = (String) do_query.getTag();
                    if (tag != null && Integer.parseInt(tag) >= 1) {
                        do_query.setTag("2");
                    } else {
                        do_query.setTag("1");
                        do_query.setImageResource(R.mipmap.ic_ai_question_send);
                    }
                } else {
                    do_query.setTag("0");
                    do_query.setImageResource(R.mipmap.ic_ai_question_send1);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > CHAR_LIMIT_NUM) {
                    Toast.makeText(mContext,
                            "评论字数不能超过"
                                    + Integer.toString(CHAR_LIMIT_NUM) + "字",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvCancel = edit_query_view.findViewById(R.id.cancel_comment);
        tvCancel.setOnClickListener(v -> dismiss());

        // Runs at the start of every dismiss, covering cancel, send and keyboard-close paths
        // alike.
        onBeforeDismissListener = () -> HideKeyBoard();
        // Resize mode makes the window shrink when the keyboard opens, which moves mRlBottomLayout
        // and drives the keyboard detection above.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setSendListener(final PostComment postListener) {
        do_query.setOnClickListener(view -> {
            // Empty or whitespace-only input is ignored: nothing is sent and the dialog stays
            // open.
            if (getContent().trim().isEmpty()) return;
            clickHandler(postListener);
            // Cleared after clickHandler has already read the text for the callback.
            if (etContent != null) etContent.setText(null);
            dismiss();
        });

    }


    private void clickHandler(PostComment postListener) {
        HideKeyBoard();
        // 向外部抛出文字内容
        postListener.onPost(getContent());
    }

    private void HideKeyBoard() {
        // 隐藏键盘
        if (mContext == null) return;
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public String getContent() {
        return etContent.getText().toString();
    }

    public void clearContent() {
        etContent.setText("");
    }

    public EditText getEtContent() {
        return etContent;
    }

    private long recordTime;

    boolean isNeedLoginCheck = true;

    @Override
    public void show() {
        // With the check on, a false result from loginExpireCheck leaves the dialog hidden and
        // adds no listener.
        if(isNeedLoginCheck && !LoginInterceptor.loginExpireCheck()) return;
        super.show();
        // Added on each show and removed in dismiss, so repeated show and dismiss cycles do not
        // stack listeners.
        mRlBottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }


    private long gapTime = 1000;


    public void setNeedLoginCheck(boolean needLoginCheck) {
        isNeedLoginCheck = needLoginCheck;
    }

    @Override
    public void dismiss() {
        if (onBeforeDismissListener != null)
            onBeforeDismissListener.onDismiss();
        super.dismiss();
        // Reset so the next show starts with the keyboard treated as closed.
        wasKeyboardVisible = false;
        mRlBottomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Delegates to the two-argument constructor; whether the login check runs is set through
     * setNeedLoginCheck.
     */
    public EditAiInputDialog(Context context, int theme, boolean isNeedLoginCheck) {
        this(context, theme);
    }

    private OnBeforeDismissListener onBeforeDismissListener;

    /**
     * Hook run before the dialog is dismissed, used here to hide the soft keyboard.
     */
    protected interface OnBeforeDismissListener {
        void onDismiss();
    }

    /**
     * Receives the untrimmed field text when a non-blank message is sent.
     */
    public interface PostComment {
        void onPost(String comment);
    }
}
