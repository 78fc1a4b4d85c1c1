/*
 * Shows a web page inside a list card. Each bind loads the bean's detail URL into the embedded web
 * view and disables the item root. It then sets the card's dimension ratio from the bean's whRatio
 * through a ConstraintSet and applies the night skin for this layout.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.ListWebviewItemBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;

public class WebViewBindingHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ListWebviewItemBinding> {


    public WebViewBindingHolder(ViewGroup itemView, int viewType, boolean grayStyle) {
        super(itemView, viewType);
        Utils.setGrayModel(mHolderBinding.getRoot(), grayStyle);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {

        // init and loadUrl run on every bind, so rebinding the same bean loads the page again.
        mHolderBinding.liveContent.init();
        mHolderBinding.liveContent.loadUrl(bean.getNewsDetailUrl());

        mHolderBinding.getRoot().setEnabled(false);

        //移动端,进行宽高,高宽比例显示
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the current constraints, so applyTo changes only the card's ratio.
        constraintSet.clone(mHolderBinding.constraintLayoutId);
        constraintSet.setDimensionRatio(mHolderBinding.card.getId(), bean.getWhRatio());
        constraintSet.applyTo(mHolderBinding.constraintLayoutId);
        //多皮肤
        NewsListNightUtils.setNavigationIdForNightDisplayType(R.layout.list_webview_item, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }


}
