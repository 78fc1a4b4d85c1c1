/*
 * Binds a picture item into a card whose aspect ratio follows the thumbnail. On each bind it
 * clones the current constraints, sets the image card's dimension ratio to thumbnail width to
 * height, and applies the result back to the layout. Gray mode is applied to the whole row once,
 * at construction.
 */
package com.fenmevik.chinabluenews.justcolumnnewslist.holder;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class JustPureSquarePicHolder extends CommonJustColumnHolder {

    public JustPureSquarePicHolder(ViewGroup parent, int viewType, IBindingItemClickListener iBindingItemClickListener, boolean isShowGrayMode) {
        super(parent, viewType, iBindingItemClickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isShowGrayMode);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean list, final int position) {
        super.onBindViewHolder(list, position);
        // Binds the item to data-binding variable id 4 so layout expressions can read it.
        mHolderBinding.setVariable(4, list);
        ConstraintSet mConstraintSet = new ConstraintSet();
        ConstraintLayout constraintLayout = mHolderBinding.getRoot().findViewById(R.id.constraintLayoutId);
        CardView mIvLargeImageRoot = mHolderBinding.getRoot().findViewById(R.id.iv_large_imageroot);
        // The ratio is updated only when both the constraint layout and the image card exist.
        // Otherwise the layout keeps its previous constraints.
        if (constraintLayout != null && mIvLargeImageRoot != null){
            mConstraintSet.clone(constraintLayout);
            // The ratio string is width:height. For example, a 400 by 300 thumbnail gives
            // "400:300", and the card's size is set to match that ratio.
            mConstraintSet.setDimensionRatio(mIvLargeImageRoot.getId(), list.getThumbnailWidth() + ":" + list.getThumbnailHeight());
            mConstraintSet.applyTo(constraintLayout);
        }
        // Applies the night display setup for this layout using the item's custom prohibit flag.
        NewsListNightUtils.setNavigationIdForNightDisplayType(R.layout.justcolumn_pure_square_picture, list.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
