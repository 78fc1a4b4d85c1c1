/*
 * Adapter for the report list that chooses a layout from each item's viewType string and then a
 * holder from that layout. Three header view types have their own layouts and holders; every other
 * item uses the second-item layout and a holder that also reports pull-black actions. The click
 * listener is handed to holders when they are created, so it should be set before rows are bound,
 * as BGFBaoLiaoFragment does right after construction.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.content.Context;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.oldstruct.model.subject.SubjectDetailBean;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class BaoLiaoBangAdapter extends CommonBindRecyclerAdapter<ViewTypeItem> {
    protected IBindingItemClickListener mIBindingItemClickListener;
    protected OnUserPullBlack mOnUserPullBlack;
    SubjectDetailBean.DataBean mSubjectDetailBean;
    public BaoLiaoBangAdapter(Context context) {
        // Maps viewType to a layout id; any type not listed falls to baoliaobang_secend_item, so
        // report entries need no specific type.
        super(context, (data, position) -> {
            switch (data.getViewType()){
                case "bgf_baoliaobang_top":
                    return R.layout.bgf_baoliaobang_top;
                case "new_baoliaobang_top":
                    return R.layout.new_baoliaobang_top;
                case "baoliaobang_top":
                    return R.layout.baoliaobang_top;
                default:
                    return R.layout.baoliaobang_secend_item;

            }
        });
    }

    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int viewType, int layoutId) {
        // The cases mirror the constructor's mapping, so each header layout gets its matching
        // holder.
        switch (layoutId){
            case R.layout.baoliaobang_top:
                return new BaoLiaoBangTopHolder(parent, layoutId, mIBindingItemClickListener);
            case R.layout.bgf_baoliaobang_top:
                return new BGFBaoLiaoBangTopHolder(parent, layoutId, mIBindingItemClickListener);
            case R.layout.new_baoliaobang_top:
                return new NewBaoLiaoBangTopHolder(parent, layoutId, mIBindingItemClickListener);
            default:
                // This wrapper reads mOnUserPullBlack when the action fires rather than at
                // creation, so a listener set later still works and a null listener is skipped.
                return new BaoLiaoBangSecondHolder(parent, layoutId, () -> {
                    if(mOnUserPullBlack != null){
                        mOnUserPullBlack.onPullBlack();
                    }
                }, mIBindingItemClickListener);
        }
    }

    public void setIBindingItemClickListener(IBindingItemClickListener mIBindingItemClickListener) {
        this.mIBindingItemClickListener = mIBindingItemClickListener;
    }

    public void setOnUserPullBlack(OnUserPullBlack mOnUserPullBlack) {
        this.mOnUserPullBlack = mOnUserPullBlack;
    }

    public void setDetailInfo(SubjectDetailBean.DataBean info) {
        this.mSubjectDetailBean = info;
    }
}
