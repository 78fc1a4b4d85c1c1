/*
 * A skin-aware text view that remembers which of three colouring setters was called last, along
 * with that setter's argument, so that applySkin can replay it when the skin changes; with no
 * setter called yet it falls back to the base skin behaviour. The inherited prohibit flag and the
 * night-mode intercept decide the route a colour takes. Either the colour is set directly, in
 * which case a later skin change does not re-resolve it, or it goes through the text helper, which
 * re-resolves it against the active skin.
 */
package com.fenmevik.chinabluenews.oldstruct.view.customskin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.soldemex.trafficsound.R;

import skin.support.app.CustomSkinUtils;
import skin.support.widget.SkinCompatTextView;

public class CustomSkinTextView extends SkinCompatTextView {
    /**
     * Holds the value that applySkin replays. This is a colour resource id in the skin and history
     * modes, but in customTextColor mode it is the raw value handed to setTextColor.
     */
    int mTextColorResId;
    boolean mJudgeIsInHistory;
    /**
     * One of "skinTextColor", "customTextColor" or "historyTextColor". Null, or any other value,
     * makes applySkin defer to the superclass.
     */
    String mode;

    public CustomSkinTextView(Context context) {
        super(context);
    }

    public CustomSkinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSkinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
        // The background tint is re-skinned only when there is a background and skinning is not
        // prohibited.
        if (getBackground() != null && !mIsProhibit) {
            getmBackgroundTintHelper().applySkin();
        }
        if(TextUtils.equals(mode,"skinTextColor")){
            setSkinTextColorResource(mTextColorResId);
        }else if(TextUtils.equals(mode,"customTextColor")){
            setCustomTextColor(mTextColorResId);
        }else if(TextUtils.equals(mode,"historyTextColor")){
            setHistoryTextColor(mJudgeIsInHistory);
        }else {
            super.applySkin();
        }
    }

    /**
     * Picks the colour as follows: night mode that is shown, not prohibited and not intercepted
     * uses color_c9cacc. Otherwise an item in history uses color_999999 and any other item uses
     * crl_text_3b34e.
     */
    public void setHistoryTextColor(boolean isInHistory){
        this.mJudgeIsInHistory = isInHistory;
        this.mode = "historyTextColor";
        // This local shadows the field. The field is updated only when a text helper exists, and
        // otherwise keeps its previous value.
        int mTextColorResId;
        if(ThemeManager.getInstance().isShowingNightMode() && !mIsProhibit && !CustomSkinUtils.isInterceptForNightMode(getContext())){
            mTextColorResId = R.color.color_c9cacc;
        }else {
            if(isInHistory){
                mTextColorResId = R.color.color_999999;
            }else {
                mTextColorResId = R.color.crl_text_3b34e;
            }
        }
        if(getmTextHelper() != null){
            this.mTextColorResId = mTextColorResId;
            getmTextHelper().setTextColorResId(mTextColorResId);
            super.applySkin();
        }
    }

    public void setCustomTextColor(@ColorRes @ColorInt int value) {
        try {
            this.mode = "customTextColor";
            if (value !=0 && mIsProhibit) {
                setTextColor(value);
            } else if (value !=0 && CustomSkinUtils.isInterceptForNightMode(getContext())) {
                setTextColor(value);
            } else {
                if(value !=0){
                    this.mTextColorResId = value;
                    setTextColor(value);
                }else {
                    super.applySkin();
                }
            }
        }catch (Exception e){

        }
    }


    /**
     * A zero value records the mode and does nothing else. When intercepted, the colour is
     * resolved once and applied directly without storing the id, so a later replay uses the
     * previously stored id.
     */
    public void setSkinTextColorResource(@ColorRes int value) {
        try{
            this.mode = "skinTextColor";
            if(value !=0){
                if (mIsProhibit) {
                    this.mTextColorResId = value;
                    setTextColor(ContextCompat.getColor(getContext(), value));
                } else if (CustomSkinUtils.isInterceptForNightMode(getContext())) {
                    setTextColor(ContextCompat.getColor(getContext(), value));
                } else {
                    if(getmTextHelper() != null){
                        this.mTextColorResId = value;
                        getmTextHelper().setTextColorResId(value);
                        super.applySkin();
                    }
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void setIsProhibitSkin(boolean prohibit){
        // Returns early when the flag is unchanged, which avoids a redundant re-skin.
        if(mIsProhibit == prohibit)
            return;

        this.mIsProhibit = prohibit;
        applySkin();
    }

    @Override
    public void setOnlyIsProhibitSkin(boolean mIsProhibit) {
        // Sets the flag without re-applying, so the caller must trigger applySkin for the change
        // to show.
        this.mIsProhibit = mIsProhibit;
    }

}
