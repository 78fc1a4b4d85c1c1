/*
 * Binds a feed item that has a header (title and a "more" link) above a horizontal, self-scrolling
 * list of the item's inner contents. The constructor sets up the list once, with a horizontal
 * layout manager, a 1px side spacing and a scroll direction. Each bind fills in the header, copies
 * style values into the bean, sets the list margins from the style mode, and builds a new inner
 * adapter only when a different bean arrives. It then starts the list if it is not running and
 * applies night styling. Clicks on inner items are passed to the listener given to the
 * constructor, along with the current inner adapter.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.NewHotRecommendAdapter;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.zenbefen.android.chinablue.databinding.FlowItemContentNewHotRecommendBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * 描述：轮播列表
 */
public class FlowNewHotRecommendHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, FlowItemContentNewHotRecommendBinding> {

    /**
     * The inner adapter and the bean it was built for; onBindViewHolder compares the bean by
     * reference to decide whether to reuse the adapter.
     */
    NewHotRecommendAdapter routineAdapter ;
    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean boundBean;
    /**
     * Style mode 1 gives the list no side margins and a 14dp top margin; any other mode gives 10dp
     * on each side and no top margin.
     */
    int mstyleMode = 0;
    public FlowNewHotRecommendHolder(ViewGroup root, int layoutId,IBindingItemClickListener listener,int styleMode,boolean isGrayViewModel) {
        super(root, layoutId);
        setBindingItemClickListener(listener);
        mstyleMode = styleMode;
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mHolderBinding.serviceList.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolderBinding.serviceList.setLayoutManager(linearLayoutManager);
        mHolderBinding.serviceList.addItemDecoration(new SpaceItemDecoration(1));
        mHolderBinding.serviceList.scrollDirection = -1;
        Utils.setGrayModel(mHolderBinding.getRoot(),isGrayViewModel);

    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean listBean, int position) {
        mHolderBinding.setVariable(4, listBean);
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());
        TextView tvHeadName =mHolderBinding.getRoot().findViewById(R.id.head_name);
        TextView tvMore =mHolderBinding.getRoot().findViewById(R.id.more_text);
        LinearLayout more=mHolderBinding.getRoot().findViewById(R.id.head_more);
        tvHeadName.setText(listBean.getTitle());
        more.setVisibility(View.VISIBLE);
        // The label language follows the bean's isEn flag.
        tvMore.setText(listBean.getIsEn() ? "more" : "更多");
        // When the bean has no style, the tag color and icon URL it already holds are kept.
        if(null != listBean.getStyle()) {
            listBean.setTagsColor(listBean.getStyle().getTagColor());
            listBean.setIconUrl(listBean.getStyle().getPlayIcon());
        }

        // The cast requires the list's parent to be a LinearLayout. The margins are changed on the
        // existing params object; for example, mode 1 gives left 0, right 0 and top dip2px(14).
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHolderBinding.serviceList.getLayoutParams();
        layoutParams.rightMargin = DisplayUtil.dip2px( itemView.getContext(),mstyleMode == 1? 0:10);
        layoutParams.leftMargin = DisplayUtil.dip2px( itemView.getContext(),mstyleMode == 1? 0:10);
        layoutParams.topMargin = DisplayUtil.dip2px( itemView.getContext(),mstyleMode == 1? 14:0);

        // The inner adapter is built on the first bind and whenever a different bean is bound.
        // Rebinding the same bean keeps it. getInnerContents() must be non-null here.
        if (null == routineAdapter || boundBean != listBean) {
            boundBean = listBean;
            routineAdapter = new NewHotRecommendAdapter(mHolderBinding.serviceList.getContext(),
                    listBean.getInnerContents(),true,listBean.getNavId());
            // The inner content count is passed together with the adapter.
            mHolderBinding.serviceList.setAdapter(routineAdapter, listBean.getInnerContents().size());
            // The lambda reads the routineAdapter field when the click happens, so the listener
            // receives whichever adapter is current at that moment.
            routineAdapter.setOnItemClickListener((view, pos, obj) -> {
                if (null != mIBindingItemClickListener) {
                    mIBindingItemClickListener.onItemClicked(pos, obj, routineAdapter);
                }
            });

        }
        // The start call is guarded, so binding again while the list is scrolling does not start
        // it a second time.
        if (!mHolderBinding.serviceList.running) {
            mHolderBinding.serviceList.start();
        }
        // Night styling runs on every bind, including binds that keep the existing adapter.
        NewsListNightUtils.setNavigationIdForNight(R.layout.flow_item_content_new_hot_recommend,listBean.isCustomIsProhibit(),mHolderBinding.getRoot());


    }

    /**
     * Static, so it keeps no reference to the holder; space is in pixels because item offsets are
     * pixel values.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The first child also gets 10px of left padding, applied to the view itself rather
            // than through the offsets.
            if(parent.getChildLayoutPosition(view) == 0){
                view.setPadding(10,0,0,0);
            }
            // Every item gets space pixels on both sides, so with space 1 two neighbouring items
            // are 2px apart.
            outRect.left = space;
            outRect.right=space;
        }
    }

}
