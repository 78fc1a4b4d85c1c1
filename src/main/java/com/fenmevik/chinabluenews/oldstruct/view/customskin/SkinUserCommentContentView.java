package com.fenmevik.chinabluenews.oldstruct.view.customskin;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.soldemex.trafficsound.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * The text of a quality user comment. Its first line can leave room for the decoration image, and
 * the comment's own colour is used in day mode only.
 */
public class SkinUserCommentContentView extends AppCompatTextView implements SkinCompatSupportable {
    private String mCustomColor;
    private boolean mIsProhibit;
    private Boolean isViewNightMode = null;

    public SkinUserCommentContentView(Context context) {
        super(context);
    }

    public SkinUserCommentContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the text with its first line indented by firstLineOffset pixels.
     */
    public void setContent(CharSequence content, int firstLineOffset) {
        SpannableString text = new SpannableString(content == null ? "" : content);
        text.setSpan(new LeadingMarginSpan.Standard(firstLineOffset, 0), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setText(text);
    }

    /**
     * color is a colour text such as "#FF6600"; none, or night mode on a view that follows the
     * skin, uses the normal text colour.
     */
    public void loadCustomQualityCommentColor(String color, boolean isProhibit) {
        mCustomColor = color;
        mIsProhibit = isProhibit;
        applySkin();
    }

    public void startViewNightMode(boolean isNightMode) {
        isViewNightMode = isNightMode;
        applySkin();
    }

    private boolean isShowingNightMode() {
        if (ThemeManager.getInstance().isShowingNightMode() && !mIsProhibit) {
            return isViewNightMode == null ? true : isViewNightMode;
        }
        return false;
    }

    @Override
    public void applySkin() {
        if (!TextUtils.isEmpty(mCustomColor) && !isShowingNightMode()) {
            try {
                setTextColor(Color.parseColor(mCustomColor));
                return;
            } catch (IllegalArgumentException e) {
                // not a colour: the normal text colour below
            }
        }
        setTextColor(SkinCompatResources.getColor(getContext(), R.color.theme_first_textcolor_with_c9cacc));
    }
}
