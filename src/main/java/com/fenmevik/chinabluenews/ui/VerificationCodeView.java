/*
 * Draws a row of box TextViews under a nearly invisible EditText that fills the frame and takes
 * the touches and input. The edit text is the only store of the code. Each change flows through
 * afterTextChanged to onCodeChanged, which redraws the boxes and notifies the listener. buildBoxes
 * rebuilds the row and the length filter whenever the count changes, and applyInputType sets the
 * keyboard type and masking; both redraw from getResult. setValues, setEmpty and clear all go
 * through setText, so they also reach the listener.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of a verification (or invitation) code of a fixed number of characters, one box per
 * character. Typing goes into one edit field behind the boxes (getFirstPasteEditText, which
 * also takes a pasted code at once); the boxes show it. The OnCodeFinishListener hears every
 * change and the moment all boxes are filled.
 */
public class VerificationCodeView extends FrameLayout {

    public enum VCInputType {
        NUMBER, NUMBERPASSWORD, TEXT, TEXTPASSWORD
    }

    /**
     * Box count used until setEtNumber changes it.
     */
    private static final int DEFAULT_NUMBER = 6;

    private final EditText mEditText;
    private final LinearLayout mBoxes;
    private final List<TextView> mBoxViews = new ArrayList<>();
    /**
     * At least 1 after setEtNumber. It also sets the edit text's maximum length and the length
     * that triggers onComplete.
     */
    private int mEtNumber = DEFAULT_NUMBER;
    private VCInputType mInputType = VCInputType.NUMBER;
    private OnCodeFinishListener mOnCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBoxes = new LinearLayout(context);
        mBoxes.setOrientation(LinearLayout.HORIZONTAL);
        mBoxes.setGravity(Gravity.CENTER);
        addView(mBoxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mEditText = new EditText(context);
        // No background, no cursor, transparent text and alpha 0.01 leave the field in place and
        // touchable while only the boxes show.
        mEditText.setBackground(null);
        mEditText.setCursorVisible(false);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setAlpha(0.01f);
        // Added after mBoxes and matching the parent, so it lies above the boxes and receives taps
        // made on them.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
        // Taps on the frame itself move focus to the edit text.
        setOnClickListener(v -> mEditText.requestFocus());
        // Both steps redraw from the current text, which is still empty at this point.
        buildBoxes();
        applyInputType();
    }

    private void buildBoxes() {
        mBoxes.removeAllViews();
        mBoxViews.clear();
        float density = getResources().getDisplayMetrics().density;
        // Boxes are 44 dp square with 5 dp margins on each side; at density 2.0 that is 88 px
        // boxes and 10 px margins.
        int size = (int) (44 * density);
        int margin = (int) (5 * density);
        for (int i = 0; i < mEtNumber; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable background = new GradientDrawable();
            // The stroke is at least 1 px: at density 0.75 the cast alone would give 0.
            background.setStroke((int) Math.max(1, density), Color.parseColor("#DDDDDD"));
            background.setCornerRadius(4 * density);
            box.setBackground(background);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            mBoxes.addView(box, params);
            mBoxViews.add(box);
        }
        // Caps typed and pasted text at mEtNumber characters.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mEtNumber)});
        showCode(getResult());
    }

    private void applyInputType() {
        switch (mInputType) {
            case NUMBERPASSWORD:
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case TEXT:
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case TEXTPASSWORD:
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            // NUMBER, and any value not listed above, uses a plain number keyboard.
            case NUMBER:
            default:
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
        showCode(getResult());
    }

    private void onCodeChanged(String code) {
        showCode(code);
        if (mOnCodeFinishListener != null) {
            mOnCodeFinishListener.onTextChange(this, code);
            // Fires on every change that brings the length to mEtNumber, including a full paste or
            // setValues. Deleting and retyping the last character fires it again.
            if (code.length() == mEtNumber) {
                mOnCodeFinishListener.onComplete(this, code);
            }
        }
    }

    private void showCode(String code) {
        // Password types draw a dot for each typed character instead of the character.
        boolean hidden = mInputType == VCInputType.NUMBERPASSWORD || mInputType == VCInputType.TEXTPASSWORD;
        for (int i = 0; i < mBoxViews.size(); i++) {
            // Boxes beyond the code's length are blanked, so deleting clears the trailing box:
            // with 6 boxes and "123", boxes 4 to 6 are empty.
            String text = i < code.length() ? (hidden ? "●" : String.valueOf(code.charAt(i))) : "";
            mBoxViews.get(i).setText(text);
        }
    }

    /**
     * The code typed so far.
     */
    public String getResult() {
        return mEditText == null ? "" : mEditText.getText().toString();
    }

    /**
     * Fills the boxes with code (cut to the number of boxes).
     */
    public void setValues(String code) {
        String value = code == null ? "" : code;
        // With 4 boxes, "123456" becomes "1234".
        if (value.length() > mEtNumber) {
            value = value.substring(0, mEtNumber);
        }
        mEditText.setText(value);
        // Puts the cursor at the end so further typing appends.
        mEditText.setSelection(value.length());
    }

    /**
     * Empties the boxes.
     */
    public void setEmpty() {
        mEditText.setText("");
    }

    public void clear() {
        setEmpty();
    }

    /**
     * The field that takes the typing (focus it to show the keyboard).
     */
    public EditText getFirstPasteEditText() {
        return mEditText;
    }

    public void setmEtInputType(VCInputType inputType) {
        // null falls back to NUMBER.
        mInputType = inputType == null ? VCInputType.NUMBER : inputType;
        applyInputType();
    }

    /**
     * The number of characters of the code.
     */
    public void setEtNumber(int number) {
        // Zero or a negative number gives one box. The rebuilt row redraws the current text.
        mEtNumber = Math.max(1, number);
        buildBoxes();
    }

    public int getEtNumber() {
        return mEtNumber;
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Focus requests on this view go to the edit text; the plain requestFocus() also arrives
        // here, so it focuses the typing field.
        return mEditText.requestFocus(direction, previouslyFocusedRect);
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mOnCodeFinishListener = listener;
    }

    /**
     * Only onComplete must be implemented, because onTextChange defaults to doing nothing.
     */
    public interface OnCodeFinishListener {
        /**
         * The text changed (content is the code so far).
         */
        default void onTextChange(View view, String content) {
        }

        /**
         * All boxes are filled.
         */
        void onComplete(View view, String content);
    }
}
