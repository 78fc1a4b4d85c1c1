/*
 * Binds a news node as an optional header followed by a two-column staggered grid of its contents.
 * Each bind sets up the header and the divider line, then copies the node's style tag color, play
 * icon and prohibit flag onto every content item. After that it builds a new
 * StaggeredGridLayoutManager and GridListItemAdapter and fills the adapter from the node's
 * contents. The gutter decoration is added only once per RecyclerView, and the scroll listener is
 * replaced on every bind so listeners do not pile up.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.GridListItemAdapter;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BlueItemContentGridListBinding;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class GridListHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentGridListBinding> {
    /**
     * Recreated on every bind, so it always holds the manager of the most recent bean.
     */
    protected StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    public GridListHolder(ViewGroup viewGroup, int layoutId, IBindingItemClickListener listener, boolean isProhibit) {
        super(viewGroup, layoutId);
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isProhibit);

    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, int position) {
        // The header shows only when showHeader equals "1"; otherwise it is hidden and the bean's
        // customShowMore flag is cleared.
        if (TextUtils.equals("1", bean.getShowHeader())) {
            mHolderBinding.layoutHeader.rlHead.setVisibility(View.VISIBLE);
            // Font, texts and click handling are set only for subject-sourced nodes; for other
            // nodes the visible header views are left as they were.
            if (bean.isSourceSubject()) {
                // English nodes use the FZCYSJW font and other nodes use FZLTZHJW; the font is
                // loaded from assets on each bind.
                mHolderBinding.layoutHeader.headName.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), bean.getIsEn() ? "fonts/FZCYSJW.TTF" : "fonts/FZLTZHJW.TTF"));
                mHolderBinding.layoutHeader.headMoreTxt.setText(bean.getIsEn() ? "More" : "更多");
                mHolderBinding.layoutHeader.headName.setText(bean.getName());
                if (bean.isShowMore()) {
                    mHolderBinding.layoutHeader.rlHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MoreClickHandler.getInstance().onClick(view, bean);
                        }
                    });
                } else {
                    // Clearing the listener matters because a recycled holder could still carry
                    // the "more" click of an earlier bean.
                    mHolderBinding.layoutHeader.rlHead.setOnClickListener(null);
                }

            }
        } else {
            bean.setCustomShowMore(false);
            mHolderBinding.layoutHeader.rlHead.setVisibility(View.GONE);
        }

        mHolderBinding.setVariable(4, bean);
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());//用于绑定点击事件 “更多”
        // The divider shows for the last node or lookType "10"; getLookType() must not be null, or
        // this throws.
        if (bean.isLastItem() || bean.getLookType().equals("10")) {
            mHolderBinding.getRoot().findViewById(R.id.lineId).setVisibility(View.VISIBLE);
        } else {
            mHolderBinding.getRoot().findViewById(R.id.lineId).setVisibility(View.GONE);
        }

        // Writes the node-level style onto each content bean so the child adapter can read it per
        // item; getContents() and getStyle() must be non-null here.
        for (int i = 0; i < bean.getContents().size(); i++) {
            bean.getContents().get(i).setTagsColor(bean.getStyle().getTagColor());
            bean.getContents().get(i).setIconUrl(bean.getStyle().getPlayIcon());
            bean.getContents().get(i).setCustomIsProhibit(bean.isCustomIsProhibit());
        }

        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        ((DefaultItemAnimator) mHolderBinding.gridList.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mHolderBinding.gridList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are switched off above and the duration is set to zero, so refreshed
        // items do not cross-fade. The casts require the list to keep its default animator.
        mHolderBinding.gridList.getItemAnimator().setChangeDuration(0);

        // The count check stops the gutter decoration from being added again each time the holder
        // is rebound.
        if (mHolderBinding.gridList.getItemDecorationCount() == 0) {
            mHolderBinding.gridList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    // The left column gets 8dp outside and 4dp inside, and the right column is the
                    // mirror image, so the middle gutter totals 8dp, the same as each outer edge.
                    if (params.getSpanIndex() == 0) {
                        outRect.left = DisplayUtil.dp2px(view.getContext(), 8);
                        outRect.right = DisplayUtil.dp2px(view.getContext(), 4);
                    } else {
                        outRect.left = DisplayUtil.dp2px(view.getContext(), 4);
                        outRect.right = DisplayUtil.dp2px(view.getContext(), 8);
                    }
                }
            });
        }


        GridListItemAdapter gridListAdapter = new GridListItemAdapter(mHolderBinding.gridList.getContext());
        mHolderBinding.gridList.setLayoutManager(mStaggeredGridLayoutManager);
        mHolderBinding.gridList.setAdapter(gridListAdapter);

        mHolderBinding.gridList.setNestedScrollingEnabled(true);

        // The adapter receives a new ArrayList holding the node's content items.
        gridListAdapter.addAll(new ArrayList<>(bean.getContents()));
        gridListAdapter.notifyDataSetChanged();
        // Clearing first means a rebound holder keeps only one scroll listener instead of adding
        // one per bind.
        mHolderBinding.gridList.clearOnScrollListeners();
        mHolderBinding.gridList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Glide requests are paused while the grid moves and resumed once it stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(mHolderBinding.gridList.getContext()).resumeRequests();
                } else {
                    Glide.with(mHolderBinding.gridList.getContext()).pauseRequests();
                }
            }
        });
        // Night styling is keyed to the blue_item_short_video_new layout id and the node's
        // prohibit flag.
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_short_video_new, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
