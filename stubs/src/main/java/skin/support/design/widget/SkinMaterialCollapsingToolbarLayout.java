// Stand-in for Android-skin-support 4.x (skin.support), which no registry here serves: only the members this app calls, written from its callers.
package skin.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

/** Re-reads the background and the content scrim resources through the skin. */
public class SkinMaterialCollapsingToolbarLayout extends CollapsingToolbarLayout implements SkinCompatSupportable {
    private SkinCompatBackgroundHelper mBackgroundTintHelper;
    private int mContentScrimResId = SkinCompatHelper.INVALID_ID;

    public SkinMaterialCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public SkinMaterialCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SkinMaterialCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        int attr = context.getResources().getIdentifier("contentScrim", "attr", context.getPackageName());
        if (attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr}, defStyleAttr, 0);
            mContentScrimResId = a.getResourceId(0, SkinCompatHelper.INVALID_ID);
            a.recycle();
        }
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        applyContentScrim();
    }

    @Override
    public void setContentScrimResource(int resId) {
        mContentScrimResId = resId;
        applyContentScrim();
    }

    /**
     * Only the content scrim is re-read here; the library's version also re-reads the
     * statusBarScrim resource on a skin change, which this stub leaves as inflated.
     */
    private void applyContentScrim() {
        mContentScrimResId = SkinCompatHelper.checkResourceId(mContentScrimResId);
        if (mContentScrimResId == SkinCompatHelper.INVALID_ID) return;
        Drawable drawable = SkinCompatResources.getDrawableCompat(getContext(), mContentScrimResId);
        if (drawable != null) setContentScrim(drawable);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) mBackgroundTintHelper.onSetBackgroundResource(resId);
    }

    @Override
    public void applySkin() {
        applyContentScrim();
        if (mBackgroundTintHelper != null) mBackgroundTintHelper.applySkin();
    }
}
