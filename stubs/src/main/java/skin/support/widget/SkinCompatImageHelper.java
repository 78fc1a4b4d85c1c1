// Stand-in for Android-skin-support 4.x (skin.support), which no registry here serves: only the members this app calls, written from its callers.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import skin.support.content.res.SkinCompatResources;

/** Re-reads an ImageView's src (android:src or app:srcCompat) resource through the skin. */
public class SkinCompatImageHelper extends SkinCompatHelper {
    private final ImageView mView;
    private int mSrcResId = INVALID_ID;

    public SkinCompatImageHelper(ImageView view) {
        mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = mView.getContext();
        int srcCompat = context.getResources().getIdentifier("srcCompat", "attr", context.getPackageName());
        int[] ids = srcCompat == 0 ? new int[]{android.R.attr.src} : new int[]{android.R.attr.src, srcCompat};
        TypedArray a = context.obtainStyledAttributes(attrs, ids, defStyleAttr, 0);
        mSrcResId = a.getResourceId(ids.length - 1, a.getResourceId(0, INVALID_ID));
        a.recycle();
        applySkin();
    }

    public void setImageResource(int resId) {
        mSrcResId = resId;
        applySkin();
    }

    @Override
    public void applySkin() {
        mSrcResId = checkResourceId(mSrcResId);
        if (mSrcResId == INVALID_ID) return;
        Drawable drawable = SkinCompatResources.getDrawableCompat(mView.getContext(), mSrcResId);
        if (drawable != null) mView.setImageDrawable(drawable);
    }
}
