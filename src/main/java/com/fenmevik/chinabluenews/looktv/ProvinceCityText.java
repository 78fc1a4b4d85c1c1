/*
 * Displays a text label that switches between a selected and an unselected look, changing its
 * background, skin colour resource and typeface together. When XML attributes are present, init
 * reads background names, colours and the initial state. It resolves those names to mipmap ids and
 * loads the typefaces, then applies the starting state through setSelected. Each later selection
 * change goes through that same override, and applySkin calls it again after a skin change, so a
 * skin change keeps the current state's styling.
 */
package com.fenmevik.chinabluenews.looktv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.zenbefen.android.chinablue.R;

public class ProvinceCityText extends CustomSkinTextView {

    /**
     * Mipmap names taken from XML attributes. They are null when the attribute is absent, and
     * setSelected then leaves the background as it is.
     */
    private String selectedBackground;
    private String unselectedBackground;

    private int selectedTextColor;
    private int unselectedTextColor;
    private boolean isInitiallySelected;
    /**
     * getIdentifier returns 0 when no mipmap has the given name, and setBackgroundResource(0) then
     * removes the background.
     */
    private int unSelectedBackgroundResId;
    private int selectedBackgroundResId;
    private Typeface selectedTypeface;
    private Typeface unselectedTypeface;


    public ProvinceCityText(Context context) {
        super(context);
        init(null);
    }

    public ProvinceCityText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ProvinceCityText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // The styleable indices read below are: 0 for the initial selected flag, 1 for the
            // selected background name, 2 for the selected colour, 3 for the unselected background
            // name and 4 for the unselected colour.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            selectedBackground = typedArray.getString(1);
            unselectedBackground = typedArray.getString(3);

            selectedBackgroundResId = getResources().getIdentifier(selectedBackground, "mipmap", getContext().getPackageName());
            unSelectedBackgroundResId = getResources().getIdentifier(unselectedBackground, "mipmap", getContext().getPackageName());
            selectedTextColor = typedArray.getColor(2, getResources().getColor(android.R.color.white));
            unselectedTextColor = typedArray.getColor(4, getResources().getColor(android.R.color.black));
            isInitiallySelected = typedArray.getBoolean(0, false);
            // Both typefaces load the same asset font, so only the background and colour differ
            // between the two states.
            selectedTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/FZCYSJW.TTF");

            unselectedTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/FZCYSJW.TTF");
            typedArray.recycle();
        }
        // Without attributes, both typefaces stay null and isInitiallySelected stays false, so the
        // view starts in the unselected look.
        setTypeface(selectedTypeface);
        setSkinTextColorResource(com.soldemex.trafficsound.R.color.theme_broadcast_channel_tab_with_C9CACC);
        setSelected(isInitiallySelected);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected == true) {
            if (selectedBackground != null) {
                setBackgroundResource(selectedBackgroundResId);
            }
            setSkinTextColorResource(com.soldemex.trafficsound.R.color.theme_broadcast_channel_tab_with_C9CACC);
            setTypeface(selectedTypeface);
        } else {
            if (unselectedBackground != null) {
                setBackgroundResource(unSelectedBackgroundResId);
            }
            setSkinTextColorResource(com.soldemex.trafficsound.R.color.theme_broadcast_channel_item_with_939698);
            setTypeface(unselectedTypeface);
        }
    }

    private TopAlignImageSpan mTopAlignImageSpan;

    private void setSelectedStatus(boolean isSelected) {
        SpannableString spannableString;
        if (isSelected) {
            spannableString = new SpannableString(getText().toString().trim() + " ");
            spannableString.setSpan(mTopAlignImageSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setTextSize(18);
        } else {
            spannableString = new SpannableString(getText().subSequence(0, 1));
            setTextSize(17);
        }
        setText(spannableString);
    }

    @Override
    public void applySkin() {
        // The parent's skin pass can change the text colour, so calling setSelected with the
        // current state applies that state's skin colour resource, background and typeface again.
        super.applySkin();
        setSelected(isSelected());
    }
}
