/*
 * Shows a video node as two horizontally auto-scrolling rows, splitting the node's contents in
 * half between recyclerLeft and recyclerRight. The constructor gives each row a horizontal
 * LinearLayoutManager and a spacing decoration. onBindViewHolder builds one AutoPollAdapter per
 * half and maps taps on the right row back to indices in the full contents list. The rows are
 * linked through the shared scrollListeners array, so scrolling one scrolls the other by the
 * opposite horizontal amount. Only recyclerLeft is started here, and only when it is not already
 * running.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.AutoPollAdapter;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BlueItemContentBlueVideo2Binding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class HotVideoHolder2 extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentBlueVideo2Binding> {

    /**
     * Called once per row from the constructor, so each row carries exactly one decoration.
     */
    private void setListLayoutManager(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));//重写ItemDecoration中的方法，设置item之间的间隔
    }

    public HotVideoHolder2(ViewGroup parent, @LayoutRes int layoutId, IBindingItemClickListener mIBindingItemClickListener, boolean isGray) {
        super(parent, layoutId);
        setBindingItemClickListener(mIBindingItemClickListener);
        setListLayoutManager(mHolderBinding.recyclerLeft);
        setListLayoutManager(mHolderBinding.recyclerRight);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean itemDate, int position) {
        mHolderBinding.setVariable(4, itemDate);
        // Binds the MoreClickHandler singleton as the layout's get-more handler.
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());
        int size = itemDate.getContents().size();
        // Integer division gives the left row the smaller half. With 5 items, duixiang is 2, so
        // the left row gets indices 0–1 and the right row gets 2–4.
        int duixiang = size/2;
        // subList returns a view backed by the contents list, so the adapter works on that list's
        // elements, not a copy.
        AutoPollAdapter leftAdaper = new AutoPollAdapter(mHolderBinding.recyclerLeft.getContext(), itemDate.getContents().subList(0, duixiang), itemDate.getNavigationId());
        if (itemDate != null && itemDate.getStyle() != null && StringUtil.isNotEmpty(itemDate.getStyle().getPlayIcon())) {
            leftAdaper.setPlayIcon(itemDate.getStyle().getPlayIcon());
        } else {
            leftAdaper.setPlayIcon(null);
        }
        leftAdaper.setOnMyItemClickListener(new AutoPollAdapter.OnMyItemClickListener() {
            @Override
            public void myClick(View view, int position) {
                // The left half starts at index 0, so its position needs no offset.
                mIBindingItemClickListener.onItemClicked(Math.abs(position), itemDate, leftAdaper);
            }
        });
        // Listeners are created and attached only on the holder's first bind, and later binds
        // reuse them. They read only the binding's rows, not the item, so they fit any item.
        if (scrollListeners[0] == null) {
            scrollListeners[0] = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    mHolderBinding.recyclerRight.removeOnScrollListener(scrollListeners[1]);//先移除滑动，不然会相互影响滑动
                    // Mirrors horizontal movement. If the left row moves by dx = 10, the right row
                    // moves by -10, and dy is passed through unchanged.
                    mHolderBinding.recyclerRight.scrollBy(-dx, dy);
                    // Re-attached after scrollBy so the right row's own scrolls are still mirrored
                    // back to the left.
                    mHolderBinding.recyclerRight.addOnScrollListener(scrollListeners[1]);
                }
            };
            mHolderBinding.recyclerLeft.addOnScrollListener(scrollListeners[0]);
        }
        if (scrollListeners[1] == null) {
            scrollListeners[1] = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    mHolderBinding.recyclerLeft.removeOnScrollListener(scrollListeners[0]);//先移除滑动，不然会相互影响滑动
                    mHolderBinding.recyclerLeft.scrollBy(-dx, dy);
                    mHolderBinding.recyclerLeft.addOnScrollListener(scrollListeners[0]);
                }
            };
            mHolderBinding.recyclerRight.addOnScrollListener(scrollListeners[1]);
        }

        // The right row gets indices duixiang through size - 1 and is built with recyclerLeft's
        // context.
        AutoPollAdapter rightAdaper = new AutoPollAdapter(mHolderBinding.recyclerLeft.getContext(), itemDate.getContents().subList(duixiang, size), itemDate.getNavigationId());
        if (itemDate != null && itemDate.getStyle() != null && StringUtil.isNotEmpty(itemDate.getStyle().getPlayIcon())) {
            rightAdaper.setPlayIcon(itemDate.getStyle().getPlayIcon());
        } else {
            rightAdaper.setPlayIcon(null);
        }
        // Only the right adapter is marked as the bottom view.
        rightAdaper.setIsBottomView(true);
        rightAdaper.setOnMyItemClickListener(new AutoPollAdapter.OnMyItemClickListener() {
            @Override
            public void myClick(View view, int position) {
                // Adds duixiang to turn a local position into a full-list index. With 5 items,
                // tapping local position 1 reports 3.
                mIBindingItemClickListener.onItemClicked(position+duixiang, itemDate,rightAdaper);
            }
        });

        // The count passed equals size - duixiang, the number of items in the right half.
        mHolderBinding.recyclerRight.setAdapter(rightAdaper, itemDate.getContents().subList(duixiang, size).size());
        mHolderBinding.recyclerLeft.setAdapter(leftAdaper, duixiang);
        // The running check keeps a rebind from starting the row a second time.
        if (!mHolderBinding.recyclerLeft.running) {
            mHolderBinding.recyclerLeft.start();
        }
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_blue_video2, itemDate.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    /**
     * Index 0 holds the left row's listener and index 1 the right row's. Each listener removes and
     * re-adds the other one by index, so the slots are filled once and then shared by both.
     */
    final RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];

    /**
     * Sets a 6 px offset on both sides of every item, and gives the item at adapter position 0 an
     * extra 20 px left padding.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
                state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                // Changes the child view's own padding, not the decoration offset, and runs while
                // offsets are measured.
                view.setPadding(20, 0, 0, 0);
            }
            outRect.left = space;
            outRect.right = space;
        }
    }
}
