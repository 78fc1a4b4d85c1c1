/*
 * Backs the card coupon list with one MyCardHolder per row and registers itself as each holder's
 * item click listener. Its click, detach and player callbacks have empty bodies, so taps are
 * handled only by the listeners the holder sets itself.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class GetListDataAdapter extends CommonBindRecyclerAdapter<CardCouponEntity.DataBean.ActivityUserCouponVoListBean> implements IBindingItemClickListener<CardCouponEntity.DataBean.ActivityUserCouponVoListBean> {

    public GetListDataAdapter(Context context, int layoutId) {
        // Every item maps to the same layoutId, so the list has a single view type.
        super(context, (itemData, position) -> layoutId);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int viewType, int layoutId) {
        // The holder always inflates mycard_item_content, whatever layoutId comes in; passing this
        // makes the adapter the holder's item click listener.
        return new MyCardHolder(parent, R.layout.mycard_item_content, this);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id, so an id follows the row position rather than the item
        // itself.
        return position;
    }

    @Override
    public void handlerChildViewDetached(RecyclerView recyclerView, View view) {

    }

    @Override
    public void stopPlayer() {

    }

    @Override
    public void onItemClicked(int position, CardCouponEntity.DataBean.ActivityUserCouponVoListBean model) {

    }

    @Override
    public void onItemClicked(int position, CardCouponEntity.DataBean.ActivityUserCouponVoListBean model, ViewGroup viewGroup, ViewGroup viewGroup1) {

    }

    @Override
    public void onItemClicked(int position, CardCouponEntity.DataBean.ActivityUserCouponVoListBean model, RecyclerView.Adapter adapter) {

    }
}
