/*
 * Adapts a list of user-dynamic entries from DynamicListBean into rows inflated from
 * R.layout.item_trends through BaseQuickAdapter, whose convert hook receives each holder and item.
 */
package com.fenmevik.chinabluenews.integral

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.user_center.bean.DynamicListBean
import com.soldemex.trafficsound.R

class ExchangeListAdapter (data: List<DynamicListBean.DataDTO.UserDynamicDoListDTO>) : BaseQuickAdapter<DynamicListBean.DataDTO.UserDynamicDoListDTO, BaseViewHolder>(
    R.layout.item_trends, data){
    override fun convert(helper: BaseViewHolder, item: DynamicListBean.DataDTO.UserDynamicDoListDTO?) {

    }


}
