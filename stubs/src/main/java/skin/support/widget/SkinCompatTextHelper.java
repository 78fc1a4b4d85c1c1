// Stand-in for Android-skin-support 4.x (skin.support), which no registry here serves: only the members this app calls, written from its callers.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;

/** Re-reads a TextView's text and hint colour resources through the skin. */
public class SkinCompatTextHelper extends SkinCompatHelper {
    private static final int[] TEXT_COLORS = {android.R.attr.textColor, android.R.attr.textColorHint};
    private final TextView mView;
    private int mTextColorResId = INVALID_ID;
    private int mTextColorHintResId = INVALID_ID;

    public SkinCompatTextHelper(TextView view) {
        mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = mView.getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textAppearance}, defStyleAttr, 0);
        int appearance = a.getResourceId(0, INVALID_ID);
        a.recycle();
        if (appearance != INVALID_ID) readColors(context.obtainStyledAttributes(appearance, TEXT_COLORS));
        readColors(context.obtainStyledAttributes(attrs, TEXT_COLORS, defStyleAttr, 0));
        applySkin();
    }

    public void onSetTextAppearance(Context context, int resId) {
        readColors(context.obtainStyledAttributes(resId, TEXT_COLORS));
        applySkin();
    }

    private void readColors(TypedArray a) {
        if (a.hasValue(0)) mTextColorResId = a.getResourceId(0, INVALID_ID);
        if (a.hasValue(1)) mTextColorHintResId = a.getResourceId(1, INVALID_ID);
        a.recycle();
    }

    public void setTextColorResId(int resId) {
        mTextColorResId = resId;
    }

    /**
     * Unlike the library's text helper, which also re-reads compound drawable resources such as
     * drawableLeft and drawableStart on a skin change, this stub keeps only the text and hint
     * colours.
     */
    @Override
    public void applySkin() {
        mTextColorResId = checkResourceId(mTextColorResId);
        if (mTextColorResId != INVALID_ID) mView.setTextColor(SkinCompatResources.getColorStateList(mView.getContext(), mTextColorResId));
        mTextColorHintResId = checkResourceId(mTextColorHintResId);
        if (mTextColorHintResId != INVALID_ID) mView.setHintTextColor(SkinCompatResources.getColorStateList(mView.getContext(), mTextColorHintResId));
    }
}
