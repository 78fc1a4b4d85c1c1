/*
 * A pager title that stores its normal and selected colours as skin colour resource ids rather
 * than fixed values. It also tracks whether it is selected. When the skin changes, applySkin
 * resolves both ids again through SkinCompatResources and paints the text with the colour that
 * matches the current selection.
 */
package com.fenmevik.chinabluenews.oldstruct.view.customskin;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * A pager title whose normal and selected colours are colour resources of the skin, so a skin
 * change recolours it.
 */
public class SkinSimplePagerTitleView extends SimplePagerTitleView implements SkinCompatSupportable {
    /**
     * Zero means no resource has been set yet. applySkin then leaves that colour as it is.
     */
    private int mNormalColorRes;
    private int mSelectedColorRes;
    /**
     * Updated on every select or deselect so that applySkin can choose the right colour without
     * input from the pager.
     */
    private boolean mSelected;

    public SkinSimplePagerTitleView(Context context) {
        super(context);
    }

    public void setNormalColorRes(int colorRes) {
        mNormalColorRes = colorRes;
        setNormalColor(SkinCompatResources.getColor(getContext(), colorRes));
    }

    public void setSelectedColorRes(int colorRes) {
        mSelectedColorRes = colorRes;
        setSelectedColor(SkinCompatResources.getColor(getContext(), colorRes));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mSelected = true;
        super.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mSelected = false;
        super.onDeselected(index, totalCount);
    }

    @Override
    public void applySkin() {
        if (mNormalColorRes != 0) {
            setNormalColor(SkinCompatResources.getColor(getContext(), mNormalColorRes));
        }
        if (mSelectedColorRes != 0) {
            setSelectedColor(SkinCompatResources.getColor(getContext(), mSelectedColorRes));
        }
        // Repaints right away. Without this, the text would keep the old skin's colour until the
        // next select or deselect.
        setTextColor(mSelected ? mSelectedColor : mNormalColor);
    }
}
