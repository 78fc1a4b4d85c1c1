/*
 * Shows a video node as a single horizontally auto-scrolling row of all its contents. The
 * constructor installs a horizontal LinearLayoutManager and a spacing decoration on
 * recyclerSingleId. Each bind creates an AutoPollAdapter over the whole contents list and reports
 * taps using the absolute value of the adapter position. It then sets the scroll direction to -1
 * and starts the row only when it is not already running. Night display is applied last, keyed by
 * this layout and the node's prohibit flag.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.AutoPollAdapter;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BlueItemContentBlueVideoSingle2Binding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class HotVideoSingleHolder2 extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentBlueVideoSingle2Binding> {

    /**
     * Called once from the constructor, so the row carries exactly one decoration.
     */
    private void setListLayoutManager(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));//重写ItemDecoration中的方法，设置item之间的间隔
    }

    public HotVideoSingleHolder2(ViewGroup parent, @LayoutRes int layoutId, IBindingItemClickListener mIBindingItemClickListener, boolean isGray) {
        super(parent, layoutId);
        setBindingItemClickListener(mIBindingItemClickListener);
        setListLayoutManager(mHolderBinding.recyclerSingleId);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean itemDate, int position) {
        mHolderBinding.setVariable(4, itemDate);
        // Binds the MoreClickHandler singleton as the layout's get-more handler.
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());
        // The full contents list is passed, unlike the two-row holder, which splits it in half.
        AutoPollAdapter adapter = new AutoPollAdapter(mHolderBinding.recyclerSingleId.getContext(), itemDate.getContents(), itemDate.getNavigationId());
        // A non-empty play icon from the node's style is used. A missing style or an empty icon
        // passes null.
        if (itemDate != null  && itemDate.getStyle() != null && StringUtil.isNotEmpty(itemDate.getStyle().getPlayIcon())) {
            adapter.setPlayIcon(itemDate.getStyle().getPlayIcon());
        } else {
            adapter.setPlayIcon(null);
        }
        adapter.setOnMyItemClickListener(new AutoPollAdapter.OnMyItemClickListener() {
            @Override
            public void myClick(View view, int position) {
                // Taps are dropped when the constructor received no listener.
                if (mIBindingItemClickListener != null)
                    mIBindingItemClickListener.onItemClicked(Math.abs(position), itemDate, adapter);
            }
        });
        // The item count passed is the full contents size.
        mHolderBinding.recyclerSingleId.setAdapter(adapter, itemDate.getContents().size());
        // The direction is set on every bind, before the start check.
        mHolderBinding.recyclerSingleId.setScrollDirection(-1);
        // The running check keeps a rebind from starting the row again.
        if (!mHolderBinding.recyclerSingleId.running)
            mHolderBinding.recyclerSingleId.start();
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_blue_video_single2, itemDate.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    /**
     * Sets a 6 px offset on both sides of every item. The item at adapter position 0 also gets 20
     * px left padding set on the view itself.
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
                view.setPadding(20, 0, 0, 0);
            }
            outRect.left = space;
            outRect.right = space;
        }
    }
}
