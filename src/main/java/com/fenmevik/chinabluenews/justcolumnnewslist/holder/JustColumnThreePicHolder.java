/*
 * Three-picture news row: after the shared bind, the bean and up to three cover picture URLs are
 * pushed into the binding, then the night display is set from the bean's prohibit flag.
 */
package com.fenmevik.chinabluenews.justcolumnnewslist.holder;

import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class JustColumnThreePicHolder extends CommonJustColumnHolder {
    public JustColumnThreePicHolder(ViewGroup container, int id, IBindingItemClickListener listener, boolean isGrayMode) {
        super(container, id, listener);
        // Gray mode covers the whole row root.
        Utils.setGrayModel(mHolderBinding.getRoot(), isGrayMode);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {
        super.onBindViewHolder(bean, position);

        mHolderBinding.setVariable(4, bean);
        // Slots 6, 7 and 8 take cover pictures 0 to 2, and missing ones get "". For example, two
        // pictures leave slot 8 empty; pictures past the third are ignored, and a null or empty
        // list clears all three slots.
        if (bean.getCoverPic() != null && bean.getCoverPic().size() > 0) {
            int size = bean.getCoverPic().size();
            mHolderBinding.setVariable(6, size >= 1 ? bean.getCoverPic().get(0) : "");
            mHolderBinding.setVariable(7, size >= 2 ? bean.getCoverPic().get(1) : "");
            mHolderBinding.setVariable(8, size >= 3 ? bean.getCoverPic().get(2) : "");
        } else {
            mHolderBinding.setVariable(6, "");
            mHolderBinding.setVariable(7, "");
            mHolderBinding.setVariable(8, "");
        }

        NewsListNightUtils.setNavigationIdForNightDisplayType(R.layout.justcolumn_three_pic, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
