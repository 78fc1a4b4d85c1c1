/*
 * Binds each saved-address entry to one row of a single-layout list: name, phone, a default marker
 * beside the phone, and one address line built from the region parts plus the street. The row's
 * edit control passes its entry to the listener set through setOnBindClickListener; with no
 * listener set, that click does nothing.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address;

import android.content.Context;
import android.view.View;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.entity.AddressListBean;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class MyAddressAdapter extends BaseRecycleQuickAdapter<AddressListBean.ListBean> {

    public MyAddressAdapter(Context context, List<AddressListBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, final int position, AddressListBean.ListBean item) {
        viewHolder.setText(R.id.item_address_nameId,item.getRecvUserName());
        viewHolder.setText(R.id.item_address_mobileId,item.getRecvMobile());
        // Puts the default-address drawable on the phone text, with 4dp converted to pixels as the
        // gap. The position passed is "right" only when getRecvDefault() equals 1, and a single
        // space otherwise.
        TextDrawableUtil.setTextViewDrawPos(mContext, viewHolder.getTextView(R.id.item_address_mobileId),
                R.mipmap.my_address_default,
                item.getRecvDefault()==1?"right":" ",
                DisplayUtil.dip2px(mContext,4));
        // Province, city and county are each added with a trailing space only when non-empty, then
        // the street is appended. For example, province P, empty city, county C and street S give
        // "P C S" with no doubled space.
        StringBuilder builder = new StringBuilder();
        if (StringUtil.isNotEmpty(item.getRecvProvince())){
            builder.append(item.getRecvProvince()+" ");
        }

        if (StringUtil.isNotEmpty(item.getRecvCity())) {
            builder.append(item.getRecvCity()+" ");
        }

        if (StringUtil.isNotEmpty(item.getRecvCounty())){
            builder.append(item.getRecvCounty()+" ");
        }

        viewHolder.setText(R.id.item_address_detailId,builder.toString()+item.getRecvAddr());
        viewHolder.setOnClickListener(R.id.item_address_editId, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null)mListener.bindClickListener(item);
            }
        });
    }

    /**
     * Stays null until setOnBindClickListener is called. It is read at click time, so a listener
     * set after rows are bound still takes effect.
     */
    OnBindClickListener mListener;

    public void setOnBindClickListener(OnBindClickListener listener){
        this.mListener = listener;
    }

    public interface OnBindClickListener{
        void bindClickListener(AddressListBean.ListBean data);
    }


    /**
     * 必须要复写
     * 用于返回（多类型item的）item布局资源id
     *
     * @param position
     * @param item
     * @return
     */
    @Override
    protected int getItemViewType(int position, AddressListBean.ListBean item) {
        // Every row uses this one layout, whatever its position.
        return R.layout.item_myaddress;
    }
}
