/*
 * A share badge made of an icon and a count label inflated from one layout. loadCount() makes the
 * badge clickable only for live items and shows the count only for live items with a count that is
 * non-empty and not "0".
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatTextView;

public class NewsListLiveShareCountView extends FrameLayout {

    SkinCompatImageView imageView;
    SkinCompatTextView textView;

    public NewsListLiveShareCountView(@NonNull Context context) {
        this(context,null);
    }

    public NewsListLiveShareCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NewsListLiveShareCountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){

        // In the layout editor only, a preview background is set, since no data is ever loaded
        // there.
        if (isInEditMode()){
            setBackgroundResource(R.mipmap.theme_share_list_live48);
        }

        // The layout is attached directly to this FrameLayout, so the lookups below search the
        // inflated children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_live_share_view,this,true);
        imageView = inflate.findViewById(R.id.img);
        textView = inflate.findViewById(R.id.show_comment);


    }

    public void setImageResource(int resId){
        if (imageView != null){
            imageView.setImageResource(resId);
        }
    }

    public void loadCount(String shareCount,boolean isLive,boolean isProhibitSkin){
        if (textView == null){
            return;
        }
        boolean isCanCount = false;
        // The count is shown only if it is non-empty and not exactly "0". For example, "12" is
        // shown and "0" is not, while "00" is still shown.
        if (StringUtil.isNotEmpty(shareCount)) {
            isCanCount = true;
            if (TextUtils.equals("0",shareCount)){
                isCanCount = false;
            }
        }
        // Clickability is set before the early returns, so a non-live badge is always made
        // non-clickable.
        setClickable(isLive);

        textView.setIsProhibitSkin(isProhibitSkin);

        // For example, ("12", true) shows "12", ("12", false) hides the label, and ("0", true)
        // hides it as well.
        textView.setVisibility(isLive?(isCanCount ? VISIBLE :GONE) : GONE);
        if (!isLive || !isCanCount){
            return;
        }

        textView.setText(shareCount);
    }

}
