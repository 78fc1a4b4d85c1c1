/*
 * Right-picture news row: the shared CommonJustColumnHolder bind runs first. The thumbnail is then
 * loaded into the left image view when the layout has one, and the night display is set from the
 * bean's prohibit flag.
 */
package com.fenmevik.chinabluenews.justcolumnnewslist.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class JustColumnRightPicHolder extends CommonJustColumnHolder {

    public JustColumnRightPicHolder(ViewGroup container, int id, IBindingItemClickListener listener, boolean isGrayMode) {
        super(container, id, listener);
        // Gray mode covers the whole row root.
        Utils.setGrayModel(mHolderBinding.getRoot(), isGrayMode);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {
        super.onBindViewHolder(bean, position);

        View root = mHolderBinding.getRoot();
        // The left image view is optional in this layout, so loading is skipped when it is absent.
        if (root.findViewById(R.id.iv_left_image) != null) {
            ImageView view = (ImageView) root.findViewById(R.id.iv_left_image);
            GlideUtil.loadImage(itemView.getContext(), bean.getThumbnail(), view);
        }

        NewsListNightUtils.setNavigationIdForNightDisplayType(R.layout.justcolumn_right_pic, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
