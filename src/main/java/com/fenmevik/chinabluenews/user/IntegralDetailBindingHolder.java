/*
 * Fills one row of the points-detail list from a ListBean entry. The creation time and rule name
 * go straight into their text views, and the point amount is shown with a sign and a color chosen
 * by the entry's type. The base holder supplies mHolderBinding and receives the click listener
 * passed in.
 */
package com.fenmevik.chinabluenews.user;

import android.graphics.Color;
import android.view.ViewGroup;

import com.zenbefen.android.chinablue.databinding.ItemIntegralDetailBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class IntegralDetailBindingHolder extends CommonBindViewHolder<IntegralDetailBean.DataBean.ListBean, ItemIntegralDetailBinding> {
    public IntegralDetailBindingHolder(ViewGroup parent, int viewType, IBindingItemClickListener bindingItemClickListener) {
        super(parent, viewType);
        setBindingItemClickListener(bindingItemClickListener);
    }

    @Override
    public void onBindViewHolder(IntegralDetailBean.DataBean.ListBean integralBean, int p) {
        mHolderBinding.getIntegralTime.setText(integralBean.getCreatedTime());
        mHolderBinding.title.setText(integralBean.getRuleName());
        // Type 1 is shown as points spent, so an integration of 20 reads "-20积分" in the first
        // color, and any other type reads "+20积分" in the second; only this branch also sets the
        // text appearance.
        if (1 == integralBean.getType()){
            mHolderBinding.point.setTextAppearance(R.style.SkinCompatIntegralTextAppearance);
            mHolderBinding.point.setText("-" + integralBean.getIntegration() + "积分");
            mHolderBinding.point.setTextColor(Color.parseColor("#207ADE"));
        }else {
            mHolderBinding.point.setTextColor(Color.parseColor("#D82D2D"));
            mHolderBinding.point.setText("+"+integralBean.getIntegration()+"积分");
        }

    }
}
