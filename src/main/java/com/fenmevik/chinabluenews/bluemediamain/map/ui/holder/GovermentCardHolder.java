/*
 * Binds a government-affairs card into a nested grid RecyclerView whose column count and spacing
 * depend on the card's layout code. The constructor installs a two-column GridLayoutManager and
 * gray mode once. Each bind then picks a path: layout "0" gives one column with a gap below each
 * row, and any other value gives two columns with margins and a top divider sized from the card's
 * style strings. A new GovCardAdapter is built on every bind, and item taps pass the item URL to
 * UrlUtil.decodeUrl. The GovItemDec field is the only state kept between binds, and it is added or
 * removed to match the current layout.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.GovCardAdapter;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentGovCardBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class GovermentCardHolder extends CommonBindViewHolder<ConfigBean.DataBean.GovAffairs, BlueItemContentGovCardBinding> {
    /**
     * Row-gap decoration used only in single-column mode; it is null after a multi-column bind,
     * and the null check below keeps it from being added to the list twice.
     */
    GovItemDec mGovItemDec;
    public GovermentCardHolder(ViewGroup viewGroup, int layoutId, IBindingItemClickListener listener, boolean isProhibit) {
        super(viewGroup, layoutId);

        setBindingItemClickListener(listener);

        // Starts at two columns; every bind sets the span count again from the bean, so this value
        // only matters before the first bind.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(mHolderBinding.tophotlist.getContext(), 2);
        mHolderBinding.tophotlist.setLayoutManager(gridlayoutManager);
        mHolderBinding.tophotlist.setHasFixedSize(true);

        Utils.setGrayModel(mHolderBinding.getRoot(), isProhibit);
    }

    @Override
    public void onBindViewHolder(ConfigBean.DataBean.GovAffairs bean, int position) {
        mHolderBinding.setVariable(4, bean);

        // The cast holds because the constructor installed a GridLayoutManager on this list.
        GridLayoutManager layoutManager = (GridLayoutManager) mHolderBinding.tophotlist.getLayoutManager();
        // Only the exact string "0" selects the single-column list; any other value, including
        // null, takes the two-column branch.
        if ("0".equals(bean.getCardLayout())) {
            layoutManager.setSpanCount(1);
            if (mGovItemDec == null) {
                mGovItemDec = new GovItemDec(bean);
                mHolderBinding.tophotlist.addItemDecoration(mGovItemDec);
            }
            // The decoration is reused across recycled binds, so it must point at the current
            // bean; it reads that bean's item count to skip the gap after the last row.
            mGovItemDec.mBean = bean;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHolderBinding.tophotlist.getLayoutParams();
            int paddingSize = DisplayUtil.dip2px(mHolderBinding.tophotlist.getContext(), 12);
            int paddingTopSize = DisplayUtil.dip2px(mHolderBinding.tophotlist.getContext(), 10);
            // In single-column mode the list gets 12dp margins on the left, right and bottom, and
            // 10dp on top.
            layoutParams.setMargins(paddingSize, paddingTopSize, paddingSize, paddingSize);

        } else {
            layoutManager.setSpanCount(2);
            if (mGovItemDec != null) {
                // Removing the decoration drops the 10dp row gaps, which would otherwise still
                // apply in the two-column grid.
                mHolderBinding.tophotlist.removeItemDecoration(mGovItemDec);
                mGovItemDec = null;
            }
            if (bean.getStyle() != null) {
                // A non-numeric style string makes Integer.parseInt throw; the empty catch then
                // skips every later margin change in this block, leaving whatever margins the
                // previous bind set.
                try {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHolderBinding.tophotlist.getLayoutParams();
                    // This default of 8 is used directly as pixels, while a configured
                    // paddingHorizontal is converted from dp.
                    int paddingSize = 8;
                    if (!TextUtils.isEmpty(bean.getStyle().getPaddingHorizontal())) {
                        int px1 = Integer.parseInt(bean.getStyle().getPaddingHorizontal());
                        paddingSize = DisplayUtil.dip2px(mHolderBinding.tophotlist.getContext(), px1);
                    }

                    int paddingTopSize = 0;
                    if (!TextUtils.isEmpty(bean.getStyle().getPaddingVertical())) {
                        int px2 = Integer.parseInt(bean.getStyle().getPaddingVertical());
                        // The vertical padding stays in dp here and is converted when it becomes
                        // the divider's top margin below.
                        paddingTopSize = px2;
                    }
                    int paddingBottomSize = 0;
                    if (!TextUtils.isEmpty(bean.getStyle().getDivideLineBottom())) {
                        paddingBottomSize = Integer.parseInt(bean.getStyle().getDivideLineBottom());
                    }

                    int lineTopSize = 0;
                    if (!TextUtils.isEmpty(bean.getStyle().getDivideLineTop())) {
                        lineTopSize = Integer.parseInt(bean.getStyle().getDivideLineTop());
                    }

                    // Divider height is divideLineTop in dp; for example, "1" gives a 1dp line,
                    // and an empty string gives height 0.
                    mHolderBinding.linetopId.getLayoutParams().height = DisplayUtil.dip2px(mHolderBinding.tophotlist.getContext(), lineTopSize);
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mHolderBinding.linetopId.getLayoutParams();
                    layoutParams2.setMargins(0, DisplayUtil.dip2px(mHolderBinding.tophotlist.getContext(), paddingTopSize), 0, 0);


                    int bottom = DisplayUtil.dip2px(mHolderBinding.tophotlist.getContext(), 12);

                    // The grid has no top margin in this mode; the space above it comes from the
                    // divider's top margin instead, and the bottom margin is fixed at 12dp.
                    layoutParams.setMargins(paddingSize, 0, paddingSize, bottom);


                } catch (Exception e) {
                }
            }
        }

        // A new adapter on each bind keeps the items, layout code, size proportion (null when the
        // bean has no style) and navigation id in step with the current bean.
        GovCardAdapter adapter = new GovCardAdapter(mHolderBinding.tophotlist.getContext(), bean.getCardItemList()
                , bean.getCardLayout(), bean.getStyle() == null ? null : bean.getStyle().getSizeProportion(), bean.getNavigationId());
        adapter.setStyle(bean.getStyle());

        adapter.setOnItemClickListener((view, position12, item) -> {
            ConfigBean.DataBean.GovAffairs.CardItemListBean bean1 = item;
            UrlUtil.decodeUrl(view.getContext(), bean1.getUrl());

        });


        mHolderBinding.tophotlist.setAdapter(adapter);
        // Night and gray styling run last, after all child views and the adapter are set up.
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_gov_card, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    /**
     * Puts a 10dp gap below every item except the last one, judged by the bean's card item count.
     */
    private static class GovItemDec extends RecyclerView.ItemDecoration {
        ConfigBean.DataBean.GovAffairs mBean;
        GovItemDec(ConfigBean.DataBean.GovAffairs bean) {
            this.mBean = bean;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // For example, with 3 items, positions 0 and 1 get the 10dp bottom offset and position
            // 2 gets none.
            if (parent.getChildLayoutPosition(view) != mBean.getCardItemList().size() - 1) {
                outRect.bottom = DisplayUtil.dip2px(view.getContext(), 10);
            }
        }
    }


}
