/*
 * Binds a section header row that shows the content's name. A tap opens the "more" list screen
 * through DispatchActivity with the content's nextUrl and name. Gray mode is applied once in the
 * constructor, and night styling is applied on every bind.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.ItemHeaderBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class HeadTagBindingHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ItemHeaderBinding> {


    public HeadTagBindingHolder(ViewGroup viewGroup, int layoutId, IBindingItemClickListener listener, boolean isProhibit) {
        super(viewGroup, layoutId);
        setBindingItemClickListener(listener);

        Utils.setGrayModel(mHolderBinding.getRoot(), isProhibit);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {
        mHolderBinding.headName.setText(bean.getName());
        // The listener is replaced on every bind so a tap always uses the current bean's nextUrl
        // and name; "12" and false are passed as fixed arguments.
        mHolderBinding.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DispatchActivity.launchBlueMediaMoreActivity(bean.getNextUrl(), bean.getName(),
                        "12", false, view.getContext());
            }
        });

        // Uses the display-type night-styling variant, keyed to the item_header layout id and the
        // bean's prohibit flag.
        NewsListNightUtils.setNavigationIdForNightDisplayType(R.layout.item_header, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }


}
