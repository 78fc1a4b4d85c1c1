/*
 * Turns a list of contents into one row by building a child holder per content inside the row's
 * root view. Each child uses the left-picture recommend layout and shares this holder's click
 * listener.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * A row of MultiCommonAdapter that stacks its contents (display types "0"/"1") one under the
 * other, each as a left-picture news item; a tap on an item opens it.
 */
public class MultiMapHolder extends CommonBindViewHolder<List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>, ViewDataBinding> {

    public MultiMapHolder(ViewGroup parent, int layoutId, IBindingItemClickListener listener,
                          String parentLookType, String parentOriginLookType, String isPureImageLayout) {
        super(parent, layoutId);
        setBindingItemClickListener(listener);
    }

    @Override
    public void onBindViewHolder(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list, int position) {
        // The layout's root must be a ViewGroup, since the children are added to it directly.
        ViewGroup root = (ViewGroup) mHolderBinding.getRoot();
        // Clearing first keeps a recycled row from piling new items under old ones: a list of 3
        // contents always yields exactly 3 children, and an empty list yields an empty row.
        root.removeAllViews();
        for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean dataBean : list) {
            // A fresh child holder is inflated for each content on every bind, never grayed. It is
            // bound with the row's position, so a tap on any child reports the same row position.
            CommonBaseRecommendBindingHolder2 item = new CommonBaseRecommendBindingHolder2(root,
                    R.layout.blue_item_content_recommend_left_image, mIBindingItemClickListener, false);
            item.onBindViewHolder(dataBean, position);
            root.addView(item.itemView);
        }
    }
}
