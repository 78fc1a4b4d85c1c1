/*
 * Binds a column node as a header plus a horizontally scrolling list of content cards. The
 * constructor sets up the list's layout manager once and records the header's default font and
 * "more" text, so that a recycled holder can restore them. Each bind styles the header, copies the
 * node's style onto every content item, and installs a new TvContentRvAdapter. The adapter's item
 * clicks go to the shared binding click listener.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.TvContentRvAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BlueItemContentTvRvBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 *<p>description:蓝媒号-布局-TV风格-横向列表</p>
 */
public class TvContentRvHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentTvRvBinding> {

    /**
     * Read from the freshly inflated header before any bind changes it. Non-source-subject nodes
     * reapply it, so a recycled holder does not keep a font loaded for an earlier node.
     */
    private final Typeface mDefaultHeadTypeface;
    private final CharSequence mDefaultMoreText;


    public TvContentRvHolder( ViewGroup parent, int viewType, IBindingItemClickListener bindingItemClickListener,boolean isGrayModel) {
        super(parent, viewType);
        setBindingItemClickListener(bindingItemClickListener);
        mDefaultHeadTypeface = mHolderBinding.layoutHeader.headName.getTypeface();
        mDefaultMoreText = mHolderBinding.layoutHeader.headMoreTxt.getText();
        // Created once per holder; each bind only swaps the adapter, so the horizontal orientation
        // persists across recycling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mHolderBinding.tophotlist.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolderBinding.tophotlist.setLayoutManager(layoutManager);
        mHolderBinding.tophotlist.setHasFixedSize(true);
        // Gray mode is fixed at creation from the constructor flag, not re-evaluated per bind.
        Utils.setGrayModel(mHolderBinding.getRoot(),isGrayModel);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean entity, int position) {
        mHolderBinding.setVariable(4, entity);
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());
        // Source-subject nodes pick header font and label by language: getIsEn true gives
        // FZCYSJW.TTF and "more", false gives FZLTZHJW.TTF and "更多". The asset is loaded again on
        // every such bind.
        if (entity.isSourceSubject()) {
            mHolderBinding.layoutHeader.headName.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), entity.getIsEn() ? "fonts/FZCYSJW.TTF" : "fonts/FZLTZHJW.TTF"));
            mHolderBinding.layoutHeader.headMoreTxt.setText(entity.getIsEn() ? "more" :"更多");
        } else {
            mHolderBinding.layoutHeader.headName.setTypeface(mDefaultHeadTypeface);
            mHolderBinding.layoutHeader.headMoreTxt.setText(mDefaultMoreText);
        }

        // Stamps the node-level tag color and play icon onto each content item, mutating the
        // shared entity data. This must happen before the adapter is built so its rows see the
        // values. An empty contents list skips the loop.
        for (int j = 0; j < entity.getContents().size(); j++) {
            entity.getContents().get(j).setTagsColor(entity.getStyle().getTagColor());
            entity.getContents().get(j).setIconUrl(entity.getStyle().getPlayIcon());
        }

        // A fresh adapter per bind replaces whatever the recycled holder showed before.
        TvContentRvAdapter dataAdapter = new TvContentRvAdapter(mHolderBinding.tophotlist.getContext(), entity.getContents(),entity.getNavigationId());
        dataAdapter.setShowBorder(true);
        dataAdapter.setOnItemClickListener(new BaseRecycleQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                // When isPageUpDown is exactly "1", the listener receives the whole node rather
                // than the tapped item. The position is the inner list position either way. A null
                // value compares unequal, so it takes the item branch.
                if (TextUtils.equals(entity.getIsPageUpDown(), "1")) {
                    mIBindingItemClickListener.onItemClicked(position, entity, dataAdapter);
                } else {
                    mIBindingItemClickListener.onItemClicked(position, data, dataAdapter);
                }
            }
        });
        mHolderBinding.tophotlist.setAdapter(dataAdapter);

        //兼容夜间模式
       NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_tv_rv,entity.isCustomIsProhibit(),mHolderBinding.getRoot());


    }
}
