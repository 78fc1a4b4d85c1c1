/*
 * EditText whose right compound drawable acts as a button, in one of two modes. In TYPE_CLEAN the
 * icon shows only while the field is focused and holds text, and tapping it empties the field. In
 * TYPE_SHOW, selected through setRightDrawableRes, tapping toggles between eye icons and switches
 * the text between masked and plain. Taps are detected in onTouchEvent from the x position of
 * ACTION_UP. afterTextChanged also toggles an optional outside tip view and reports content
 * presence to an optional listener, and onDraw can draw a 1px underline.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zenbefen.android.chinablue.R;

import skin.support.widget.SkinCompatEditText;

/**
 * 自定义带清除按钮的EditText
 * 输入框获取焦点时右侧会出现清除按钮 点击后实现清除
 */
public class ClearEditText extends SkinCompatEditText
        implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Values for mEditTextType: TYPE_CLEAN empties the text on an icon tap, and TYPE_SHOW toggles
     * whether the content is visible.
     */
    public static final int TYPE_CLEAN = 1;
    public static final int TYPE_SHOW = 2;

    /**
     * 描述：删除按钮的引用
     */

    private Drawable mClearDrawable;
    /**
     * Optional external view that is hidden while there is text and shown when the field is empty.
     */
    private ImageView mOutTipView;
    ITextChangeLister mITextChangeLister;
    /**
     * Last focus state from onFocusChange; afterTextChanged updates the clean icon only while this
     * is true.
     */
    private boolean hasFocus;
    private View.OnClickListener mOnClickCleanListener;
    private int mEditTextType = TYPE_CLEAN;
    /**
     * In TYPE_SHOW, true means the text is shown in plain form and the "invisible" icon is
     * displayed.
     */
    private boolean mShowContent = false;
    private boolean mIsShowBottomLine;
    /**
     * When false, setClearIconVisible leaves the right drawable untouched in TYPE_CLEAN mode.
     */
    private boolean mNeedClearIcon = true;

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ClearEditText);
        // Index 0 of the ClearEditText styleable is read as the underline flag and defaults to
        // false.
        mIsShowBottomLine = a.getBoolean(0, false);
        a.recycle();
        init();
        // With no background, onDraw's underline check can proceed; setting any non-null
        // background later disables the underline.
        setBackground(null);

    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        //这里构造方法也很重要，不加这个很多属性不能再XML里面定义
        this(context, attrs, android.R.attr.editTextStyle);
    }

    private void init() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), com.soldemex.trafficsound.R.mipmap.delete_img);
        }

        // Bounds are required because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws each drawable with its current bounds.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        //默认设置隐藏图标
        setCompoundDrawablePadding(4);
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * A negative resId is ignored. mShowContent is reset before the refresh, so a TYPE_SHOW field
     * starts masked, and this drawable's size also bounds the eye icons later.
     */
    public void setRightDrawableRes(int type, int resId) {
        if (resId < 0) return;
        mEditTextType = type;
        mClearDrawable = ContextCompat.getDrawable(getContext(), resId);
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setCompoundDrawablePadding(4);

        mShowContent = false;
        setClearIconVisible(true);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    /**
     * 描述：因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * <p>
     * 当我们按下的位置在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {

                // A tap counts when x lies between width minus total right padding (which includes
                // the drawable) and width minus plain right padding; with width 600, total 80 and
                // padding 10, that is 520 < x < 590. Vertical position is not checked.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // The listener runs before the mode action, so in TYPE_CLEAN it still sees the
                    // old text.
                    if (mOnClickCleanListener != null) {
                        mOnClickCleanListener.onClick(ClearEditText.this);
                    }

                    if (mEditTextType == TYPE_CLEAN) {
                        this.setText("");
                    } else if (mEditTextType == TYPE_SHOW) {

                        // Each tap flips the state, and setClearIconVisible then swaps the icon
                        // and the masking together.
                        mShowContent = !mShowContent;
                        setClearIconVisible(mShowContent);
                    }
                }

            }
        }

        // The event is always passed on, so taps on the icon still move the cursor and take focus.
        return super.onTouchEvent(event);
    }


    /**
     * 描述：当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Focus affects the icon only in TYPE_CLEAN; in TYPE_SHOW the eye icon stays whatever the
        // focus.
        if (mEditTextType == TYPE_CLEAN) {
            if (hasFocus) {
                setClearIconVisible(getText().length() > 0);
            } else {
                setClearIconVisible(false);
            }
        }

    }

    /**
     * 描述：设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        if (mEditTextType == TYPE_CLEAN) {
            if (mNeedClearIcon) {
                Drawable right = visible ? mClearDrawable : null;
                setCompoundDrawables(getCompoundDrawables()[0],
                        getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
            }

        } else {
            // In any mode other than TYPE_CLEAN, the icon follows mShowContent and is sized to
            // mClearDrawable's intrinsic size, not its own; the visible argument is not read here.
            Drawable right = getResources().getDrawable(mShowContent ? com.soldemex.trafficsound.R.mipmap.ic_pw_invisible : com.soldemex.trafficsound.R.mipmap.ic_pw_visible);
            right.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
            setCompoundDrawables(getCompoundDrawables()[0],
                    getCompoundDrawables()[1], right, getCompoundDrawables()[3]);

            // HideReturnsTransformationMethod shows the plain text, while
            // PasswordTransformationMethod masks it.
            if (mShowContent) {
                this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                this.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }


    }

    /**
     * Only stores the flag; the icon and masking change on the next setClearIconVisible call.
     */
    public void setmShowContent(boolean showContent) {
        mShowContent = showContent;
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // In TYPE_CLEAN the icon tracks the text only while focused, consistent with
        // onFocusChange.
        if (hasFocus && mEditTextType == TYPE_CLEAN) {
            setClearIconVisible(s.length() > 0);
        }

        // The tip view and listener react to every change in any mode, including the setText("")
        // from an icon tap.
        if (s.length() > 0) {
            if (mOutTipView != null) {
                mOutTipView.setVisibility(GONE);
            }
            if (mITextChangeLister != null) {
                mITextChangeLister.onChange(true);
            }

        } else {
            if (mOutTipView != null) {
                mOutTipView.setVisibility(VISIBLE);
            }
            if (mITextChangeLister != null) {
                mITextChangeLister.onChange(false);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The underline is drawn only when there is no background and the styleable flag was true.
        if (this.getBackground() != null) {
            return;
        }
        if (!mIsShowBottomLine) {
            return;
        }
        //画下划线
        Paint myPaint = new Paint();
        myPaint.setColor(getResources().getColor(com.soldemex.trafficsound.R.color.crl_et_line));
        myPaint.setStrokeWidth(1f);
        // Drawn at y = height - 1 so the 1px line stays inside the view's bounds.
        canvas.drawLine(0, this.getHeight() - 1,
                this.getWidth() - 1, this.getHeight() - 1, myPaint);

    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        // Five cycles over the one-second animation.
        this.setAnimation(shakeAnimation(5));
    }


    /**
     * 晃动动画
     *
     * @param counts 1秒钟晃动多少下
     */
    public static Animation shakeAnimation(int counts) {
        // CycleInterpolator(counts) maps the 0 to 10px move onto counts sine cycles within 1000ms,
        // so the view swings between about -10px and +10px.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }


    public void setOutTipView(ImageView outTipView) {
        mOutTipView = outTipView;
    }

    public void setITextChangeLister(ITextChangeLister callback) {
        mITextChangeLister = callback;
    }

    public void setCleanListener(View.OnClickListener listener) {
        mOnClickCleanListener = listener;
    }

    public void setNoClearIcon(boolean need) {
        mNeedClearIcon = need;
    }

    /**
     * Wires an external button that empties the field; a null button is ignored.
     */
    public void setOutClearIcon(ImageView clearIcon) {
        if (clearIcon != null) {
            clearIcon.setOnClickListener(v -> ClearEditText.this.setText(""));

        }
    }

    /**
     * Called on every text change with true for non-empty text and false for empty text.
     */
    public interface ITextChangeLister {
        void onChange(boolean hasContent);
    }
}
