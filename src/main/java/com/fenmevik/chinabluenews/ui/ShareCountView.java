/*
 * Compound view that inflates an icon-plus-count layout into itself and shows a share count beside
 * the icon. The constructors chain down to initView, which reads an optional icon from the
 * ShareCountView styleable and binds the two child views. Each loadCount variant first goes
 * through loadTextView, which sets clickability, count visibility and a default icon, and then
 * replaces the icon with its own enabled or disabled drawable.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenbefen.android.chinablue.R;
import com.xinlan.utilstools.StringUtil;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatTextView;

/**
 * 分享自定义View,分享Count显示
 */
public class ShareCountView extends FrameLayout {

    SkinCompatImageView imageView;

    SkinCompatTextView textView;

    /**
     * Resource id read from the first styleable attribute; 0 means none was given, and then no
     * image is set on the inflated image view.
     */
    int shareIcon;//分享图标


    public ShareCountView(@NonNull Context context) {
        this(context, null);
    }

    public ShareCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareCountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    /**
     * The three-argument constructor always passes 0 for defStyleRes. The TypedArray is recycled
     * right after the icon id is read because nothing else is taken from it.
     */
    private void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShareCountView, defStyleAttr, defStyleRes);
        shareIcon = array.getResourceId(0, 0);
        array.recycle();
        // With attachToRoot true the layout is added straight into this FrameLayout, so the
        // returned view is this view and the two lookups search its new children.
        View view = LayoutInflater.from(getContext()).inflate(com.soldemex.trafficsound.R.layout.item_share_view, this, true);
        imageView = view.findViewById(com.soldemex.trafficsound.R.id.img);
        textView = view.findViewById(com.soldemex.trafficsound.R.id.show_comment);

        // Any exception while applying the icon is caught and ignored, so construction still
        // finishes.
        try {
            if (shareIcon != 0) {
                imageView.setImageResource(shareIcon);
            }
        } catch (Exception e) {

        }


    }

    public void setImageResource(int resId) {
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    /**
     * The count shows only when enabled and the string is neither empty nor exactly "0": "12" with
     * isEnable true is shown, while "0" or "" hides the text. isEnable also sets clickable and
     * enabled on the whole view, and every public caller replaces the icon chosen here.
     */
    private void loadTextView(String defaultValue, boolean isEnable, boolean isProHibitSkin) {
        if (textView != null) {
            boolean hasShow = StringUtil.isNotEmpty(defaultValue) && !TextUtils.equals("0", defaultValue);
            setClickable(isEnable);
            setEnabled(isEnable);
            textView.setIsProhibitSkin(isProHibitSkin);
            textView.setVisibility(isEnable && hasShow ? VISIBLE : GONE);
            if (isEnable && hasShow) {
                textView.setText(defaultValue);
            }
            if (imageView != null) {
                if (isEnable) {
                    imageView.setImageResource(com.soldemex.trafficsound.R.mipmap.theme_share_list_gray60);
                } else {
                    imageView.setImageResource(com.soldemex.trafficsound.R.mipmap.theme_share_list_prohibition60);
                }
            }
        }
    }

    /**
     * List variant: isProHibitSkin reaches the text view, then the list icons are applied.
     */
    public void loadCount(String defaultValue, boolean isEnable, boolean isProHibitSkin) {
        loadTextView(defaultValue, isEnable, isProHibitSkin);
        if (imageView != null) {
            if (isEnable) {
                imageView.setImageResource(com.soldemex.trafficsound.R.mipmap.theme_share_list_gray60);
            } else {
                imageView.setImageResource(com.soldemex.trafficsound.R.mipmap.theme_share_list_prohibition60);
            }
        }
    }

    /**
     * Detail-page variant: skinning is never prohibited and the black bottom-bar icons are used.
     */
    public void loadCountForDetail(String defaultValue, boolean isEnable) {
        loadTextView(defaultValue, isEnable, false);
        if (imageView != null) {
            if (isEnable) {
                imageView.setImageResource(com.soldemex.trafficsound.R.mipmap.theme_share_bottom_black);
            } else {
                imageView.setImageResource(com.soldemex.trafficsound.R.mipmap.theme_share_bottom_black_prohibition);
            }
        }
    }

    /**
     * Atlas variant: same text rules, plus a fixed dark background behind the count and the atlas
     * icons.
     */
    public void loadCountForAtlas(String defaultValue, boolean isEnable) {
        loadTextView(defaultValue, isEnable, false);
        textView.setBackgroundColor(Color.parseColor("#07121D"));
        if (imageView != null) {
            if (isEnable) {
                imageView.setImageResource(com.soldemex.trafficsound.R.mipmap.theme_share_atlas);
            } else {
                imageView.setImageResource(com.soldemex.trafficsound.R.mipmap.theme_share_atlas_prohibition);
            }
        }
    }

}
