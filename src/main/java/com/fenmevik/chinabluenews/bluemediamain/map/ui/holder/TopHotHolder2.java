/*
 * Binds one node bean into a list row with an optional header and a two-column grid of the node's
 * content items. The header's font, "More"/"更多" label and click behaviour depend on the bean's
 * English and show-more flags. A divider shows for the last item or look type "10". On every bind,
 * the node style's tag colour, play icon and prohibit flag are copied into each content item, and
 * a fresh RoutineAdapter is built over them. Item clicks either open the short-video player or go
 * to the listener passed to the constructor.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.RoutineAdapter;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoManager;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoTxPlayerActivity;
import com.fenmevik.chinabluenews.utils.GridSpaceItemDecoration;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BlueItemContentHotTop2Binding;
import com.xinlan.utilstools.ScreemUtils;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class TopHotHolder2 extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentHotTop2Binding> {


    /**
     * The listener stored here is the fallback for grid item clicks. customIsProhibit goes to
     * Utils.setGrayModel once, at creation, so a later bean with a different flag does not change
     * it.
     */
    public TopHotHolder2(ViewGroup parent, int re, IBindingItemClickListener iBindingItemClickListener, boolean customIsProhibit) {
        super(parent, re);
        setBindingItemClickListener(iBindingItemClickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(), customIsProhibit);
    }


    @Override
    public void onBindViewHolder(final NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, final int position) {
        mHolderBinding.setVariable(4, bean);
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());
        // Header views are only touched for source-subject beans. For any other bean they keep
        // whatever a previous bind of this reused holder set.
        if (bean.isSourceSubject()) {
            // The font is loaded from assets on every bind: FZCYSJW when the bean is English,
            // FZLTZHJW otherwise.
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
                // The listener must be cleared here, or a recycled row would still open "more" for
                // the previous bean.
                mHolderBinding.layoutHeader.rlHead.setOnClickListener(null);
            }
        }
        // Both branches set visibility because the holder is reused. Setting only VISIBLE would
        // leave dividers on rows that should hide them.
        if (bean.isLastItem() || bean.getLookType().equals("10")) {
            mHolderBinding.getRoot().findViewById(R.id.lineId).setVisibility(View.VISIBLE);
        } else {
            mHolderBinding.getRoot().findViewById(R.id.lineId).setVisibility(View.GONE);
        }

        // A new decoration (6dp, 0dp, -1) is made on each bind. It is only added when the list has
        // none yet, so spacing does not stack up on rebinds.
        GridSpaceItemDecoration id = new GridSpaceItemDecoration(ScreemUtils.dip2px(6f), ScreemUtils.dip2px(0f), -1);

        // This mutates the content beans themselves, so the node's style values are already on
        // each item when RoutineAdapter reads them.
        for (int i = 0; i < bean.getContents().size(); i++) {
            bean.getContents().get(i).setTagsColor(bean.getStyle().getTagColor());
            bean.getContents().get(i).setIconUrl(bean.getStyle().getPlayIcon());
            bean.getContents().get(i).setCustomIsProhibit(bean.isCustomIsProhibit());
        }

        final RoutineAdapter adapter = new RoutineAdapter(mHolderBinding.tophotlist.getContext(), bean.getContents());
        adapter.setParentNodeData(bean.getLookType(), bean.getOriginLookType(), bean.getIsPureImageLayout());

        if (mHolderBinding.tophotlist.getItemDecorationCount() == 0)
            mHolderBinding.tophotlist.addItemDecoration(id);
        mHolderBinding.tophotlist.setLayoutManager(new GridLayoutManager(mHolderBinding.tophotlist.getContext(), 2));
        mHolderBinding.tophotlist.setAdapter(adapter);

        mHolderBinding.tophotlist.setNestedScrollingEnabled(false);
        // 滑动时暂停图片加载，停止后恢复
        mHolderBinding.tophotlist.clearOnScrollListeners();
        mHolderBinding.tophotlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(mHolderBinding.tophotlist.getContext()).resumeRequests();
                } else {
                    Glide.with(mHolderBinding.tophotlist.getContext()).pauseRequests();
                }
            }
        });


        // position is the row's index in the outer list, while position1 is the tapped item's
        // index inside the grid. The short-video path uses the outer position. "1".equals(...)
        // also covers a null page-up-down value.
        adapter.setOnItemClickListener((view, position1, o) -> {
            if ("1".equals(bean.getIsPageUpDown())) {
                //当当前新闻列表时可上下滑动列表时，将数据传入小视频播放器
                ShortVideoManager.getInstance().setIndex(position);
                ShortVideoTxPlayerActivity.start("GetMoreActivity", view.getContext());
            } else if (mIBindingItemClickListener != null) {
                mIBindingItemClickListener.onItemClicked(position1, o, adapter);
            }
        });
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_hot_top2, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

}
