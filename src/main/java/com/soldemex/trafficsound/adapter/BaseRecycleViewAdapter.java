/*
 * Holds the code that the app's RecyclerView adapters share: the context used for inflation,
 * forwarding of whole-row clicks to an optional listener, and full-width placement of chosen view
 * types. Subclasses mark full-width types by overriding isFullSpanType. Both the grid span lookup
 * installed on attach and the staggered layout params set when a view attaches consult it.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.widget.LoadViewPullHelper;

public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter{

    public Context context;
    protected OnItemClickListener2 itemClickListener;

    /**
     * Defaults to no full-span types, so in a grid every item takes one span unless a subclass
     * overrides this.
     */
    protected boolean isFullSpanType(int viewType) {
        return false;
    }

    protected final int noViewType = -1;
    protected final int emptyViewType = 2;
    protected final int loadingViewType = 3;
    protected int footerViewType = 4;

    public BaseRecycleViewAdapter(Context context){
        this.context = context;
    }
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        //如果使用了FooterView,就要获取GridLayoutManager，然后绑定GridLayoutManager.SpanSizeLookup对象
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        if(mLayoutManager instanceof  GridLayoutManager){
            final GridLayoutManager gridManager = (GridLayoutManager) mLayoutManager;
            // Installed only for grid managers. With a span count of 3, a full-span type returns 3
            // and fills its row, while every other item returns 1.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    return isFullSpanType(adapter.getItemViewType(position))
                            ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
    /*
    * 把item的头布局填满控件
    * */
    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids use no span lookup, so full width is set on each item's layout params as
        // it attaches. Under other layout managers the params are not staggered, and nothing
        // changes.
        int type = getItemViewType(holder.getLayoutPosition());
        if(isFullSpanType(type)){
            //并且如果因为是瀑布流布局，它们的视图Inflate都是一样的，所以我需要重新设置这个布满整个屏幕
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams){
                StaggeredGridLayoutManager.LayoutParams sLayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                sLayoutParams.setFullSpan(true);
            }
        }
    }

    /**
     * 获取view
     */
    protected View inflateItemView(ViewGroup parent, int layoutId) {
        // Passing the parent with attachToRoot false keeps the layout params from the row's XML
        // without adding the view to the parent; the RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener){
        itemClickListener = listener;
    }

    /**
     * The position is captured when the listener is set, so a holder must call this on every bind
     * to keep the reported index current. With no listener set, a click does nothing.
     */
    public void bindClickListener(int position,View itemView){
        final int fPosition = position;
        final View fItemView = itemView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(fPosition,fItemView);
                }
            }
        });
    }
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.loadhelper)
        LoadViewPullHelper loadhelper;

        protected EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
