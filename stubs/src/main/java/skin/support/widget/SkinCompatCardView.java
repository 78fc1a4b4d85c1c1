// Stand-in for Android-skin-support 4.x (skin.support), which no registry here serves: only the members this app calls, written from its callers.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import skin.support.content.res.SkinCompatResources;

/** Re-reads the card's app:cardBackgroundColor resource through the skin. */
public class SkinCompatCardView extends CardView implements SkinCompatSupportable {
    private int mBackgroundColorResId = SkinCompatHelper.INVALID_ID;

    public SkinCompatCardView(Context context) {
        this(context, null);
    }

    public SkinCompatCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SkinCompatCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        int attr = context.getResources().getIdentifier("cardBackgroundColor", "attr", context.getPackageName());
        if (attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr}, defStyleAttr, 0);
            mBackgroundColorResId = a.getResourceId(0, SkinCompatHelper.INVALID_ID);
            a.recycle();
        }
        applySkin();
    }

    /**
     * With no cardBackgroundColor resource this stub leaves the card colour as it is, whereas the
     * library's card falls back to a light or dark default picked from the theme's
     * colorBackground.
     */
    @Override
    public void applySkin() {
        mBackgroundColorResId = SkinCompatHelper.checkResourceId(mBackgroundColorResId);
        if (mBackgroundColorResId != SkinCompatHelper.INVALID_ID) {
            setCardBackgroundColor(SkinCompatResources.getColorStateList(getContext(), mBackgroundColorResId));
        }
    }
}
