/*
 * Binds one subject content to its layout through binding variable 4 and sends taps to the
 * listener passed in.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.zenbefen.android.chinablue.databinding.BlueItemContentMoreSubjectItemBinding;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * A subject (special topic) entry of a "more" list (tag 7); the layout binds the content, a tap
 * opens it.
 */
public class MoreSubjectHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, BlueItemContentMoreSubjectItemBinding> {

    public MoreSubjectHolder(FragmentManager fragmentManager, ViewGroup parent, int layoutId, IBindingItemClickListener listener) {
        super(parent, layoutId);
        setBindingItemClickListener(listener);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {
        // The base bind comes first; executePendingBindings then applies the new content
        // synchronously, so the row is not measured with a previous entry's data.
        super.onBindViewHolder(bean, position);
        mHolderBinding.setVariable(4, bean);
        mHolderBinding.executePendingBindings();
    }
}
