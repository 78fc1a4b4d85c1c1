/*
 * Binds a "hot recommend" node to a header and a horizontally scrolling list of its contents. The
 * constructor sets up the list once: a horizontal layout manager, a 1px spacing decoration and a
 * scroll direction value. Each bind copies the node style's tag color and play icon into every
 * content, then keeps or replaces the list adapter according to the identity of the bound bean and
 * its refresh flag. Finally it starts the list's auto-scroll if that is not already running, and
 * applies night styling.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.NewHotRecommendAdapter;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewHotRecommendBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class NewHotRecommendHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentNewHotRecommendBinding> {
    /**
     * The adapter is kept across binds and replaced only under the rebuild condition below.
     */
    NewHotRecommendAdapter routineAdapter;
    /**
     * Compared by reference, so an equal but different bean object still causes a rebuild.
     */
    NewBlueNewsColumnListEntity.DataBean.NodeListBean boundBean;

    public NewHotRecommendHolder(ViewGroup parent, int layoutId, IBindingItemClickListener mIBindingItemClickListener, boolean isGray) {
        super(parent, layoutId);
        setBindingItemClickListener(mIBindingItemClickListener);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mHolderBinding.serviceList.getContext());
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        mHolderBinding.serviceList.setLayoutManager(linearLayoutManager2);
        mHolderBinding.serviceList.addItemDecoration(new SpaceItemDecoration(1));
        mHolderBinding.serviceList.scrollDirection = -1;
        Utils.setGrayModel(mHolderBinding.getRoot(),isGray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, final int position) {
        // binding variable id 4: data
        mHolderBinding.setVariable(4, bean);
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());
        // For subject-sourced nodes, the header font and the "more" label switch by the language
        // flag, giving "more" for English and "更多" otherwise.
        if (bean.isSourceSubject()) {
            mHolderBinding.layoutHeader.headName.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(),
                    bean.getIsEn() ? "fonts/FZCYSJW.TTF" : "fonts/FZLTZHJW.TTF"));
            mHolderBinding.layoutHeader.headMoreTxt.setText(bean.getIsEn() ? "more" : "更多");

        }
        // apply the node style's tag color and play icon to each content
        for (int i = 0; i < bean.getContents().size(); i++) {
            // The contents are changed in place on every bind, including binds that keep the
            // existing adapter, so that adapter sees the new values on its next redraw.
            bean.getContents().get(i).setTagsColor(bean.getStyle().getTagColor());
            bean.getContents().get(i).setIconUrl(bean.getStyle().getPlayIcon());
        }
        // The adapter is rebuilt only on the first bind, for a different bean or when the bean asks
        // for a refresh. The flag is cleared so later binds keep the current adapter.
        if (routineAdapter == null || boundBean != bean || bean.isCustomNeedRefresh()) {
            boundBean = bean;
            bean.setCustomNeedRefresh(false);
            routineAdapter = new NewHotRecommendAdapter(mHolderBinding.serviceList.getContext(), bean.getContents(), true, bean.getNavigationId());
            routineAdapter.setOnItemClickListener((view1, postion1, o) -> {
                // When the page-up-down flag is "1", the listener receives the whole node bean;
                // otherwise it receives the clicked content item.
                if (TextUtils.equals(bean.getIsPageUpDown(), "1")) {
                    mIBindingItemClickListener.onItemClicked(postion1, bean, routineAdapter);
                } else {
                    mIBindingItemClickListener.onItemClicked(postion1, o, routineAdapter);
                }

            });
            mHolderBinding.serviceList.setAdapter(routineAdapter, bean.getContents().size());
        }


        // Checking the running flag avoids a second start when a holder is rebound while its list
        // is still scrolling.
        if (!mHolderBinding.serviceList.running) {
            mHolderBinding.serviceList.start();
        }

        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_new_hot_recommend,
                bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }


    /**
     * Gives each item equal left and right offsets, so with a space of 1 adjacent items sit 2px
     * apart. The first item also gets 10px of inner left padding.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) == 0) {
                // This sets padding on the child view itself rather than an offset, so the first
                // item's content is indented inside its own bounds.
                view.setPadding(10, 0, 0, 0);
            }
            outRect.left = space;
            outRect.right = space;
        }
    }

}
