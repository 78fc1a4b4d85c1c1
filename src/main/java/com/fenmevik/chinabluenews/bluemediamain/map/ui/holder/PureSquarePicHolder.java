/*
 * Binds a picture item whose image card takes the thumbnail's own aspect ratio inside a
 * ConstraintLayout. A tap anywhere on the row goes to onBindViewClicked. Afterwards the
 * night-display handling is applied using this layout's id and the item's prohibit flag.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.CommonJustColumnHolder;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class PureSquarePicHolder extends CommonJustColumnHolder {
    public PureSquarePicHolder(ViewGroup parent, int resource, IBindingItemClickListener itemClickListener, boolean isDisableGrayModel) {
        super(parent, resource, itemClickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isDisableGrayModel);
    }
    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean model, int position) {
        super.onBindViewHolder(model, position);
        mHolderBinding.setVariable(4, model);

        // The listener is placed on the whole itemView rather than an inner view.
        itemView.setOnClickListener(v -> onBindViewClicked(position, model));

        ConstraintSet set = new ConstraintSet();
        ConstraintLayout imgAndTitleGroup = mHolderBinding.getRoot().findViewById(R.id.constraintLayoutId);
        CardView cardImgViewGroup = mHolderBinding.getRoot().findViewById(R.id.iv_large_imageroot);
        // The ratio is applied only when the layout contains both views. Other layouts bound to
        // this holder skip the step.
        if (imgAndTitleGroup != null && cardImgViewGroup != null) {
            // Cloning copies the layout's current constraints, so applyTo changes only the card's
            // ratio. For example, a 300x400 thumbnail gives the ratio "300:400".
            set.clone(imgAndTitleGroup);
            set.setDimensionRatio(cardImgViewGroup.getId(), model.getThumbnailWidth() + ":" + model.getThumbnailHeight());
            set.applyTo(imgAndTitleGroup);
        }
        NewsListNightUtils.setNavigationIdForNightDisplayType(R.layout.newslist_column_pure_square_picture, model.isCustomIsProhibit(), mHolderBinding.getRoot());


    }
}
