/*
 * Binds a node to a card row: the horizontal layout manager is set once when the holder is made.
 * Each bind builds a new CategoryAdapter over a copy of the node's contents, passes on the gray
 * flag, and routes card taps to the item listener. The night look is applied last.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.CategoryAdapter;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.ItemPersonalZhongCaoBinding;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * A module (look type "36") whose contents are laid out in a horizontal row of cards; taps on the
 * cards go to the list's item listener.
 */
public class PersonalZhongCaoHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, ItemPersonalZhongCaoBinding> {

    /**
     * Kept so each new adapter on every bind gets the same gray setting the row got at
     * construction.
     */
    private final boolean mGray;

    public PersonalZhongCaoHolder(ViewGroup parent, int layoutId, IBindingItemClickListener listener, boolean isGray) {
        super(parent, layoutId);
        setBindingItemClickListener(listener);
        mGray = isGray;
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
        // Set once here; only the adapter changes between binds.
        mHolderBinding.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, int position) {
        mHolderBinding.setVariable(4, bean);
        CategoryAdapter adapter = new CategoryAdapter(itemView.getContext());
        adapter.setColorful(mGray);
        // Reports the tapped card's position within the row and its model, not the row's position
        // in the outer list.
        adapter.setOnItemClickListener((model, pos) -> onBindViewClicked(pos, model));
        // With null contents, the adapter stays empty. Otherwise it gets a new list, so the
        // adapter does not hold the node's own list.
        if (bean.getContents() != null) {
            adapter.addAll(new ArrayList<>(bean.getContents()));
        }
        mHolderBinding.recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, keyed by this layout's id and the node's prohibit
        // flag.
        NewsListNightUtils.setNavigationIdForNight(R.layout.item_personal_zhong_cao, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
