/*
 * Binds each custom field as one read-only line, with the label and value joined by a full-width
 * colon; a null item or value shows as the text "null".
 */
package com.fenmevik.chinabluenews.cardcoupon.custominput

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldemex.trafficsound.R

class CustomInputShowAdapter(layoutResId: Int, data: List<CustomInputExtraBean.CustomFieldBean>) : BaseQuickAdapter<CustomInputExtraBean.CustomFieldBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: CustomInputExtraBean.CustomFieldBean?) {
        helper.setText(
            R.id.item_adapter_custom_input_show_txtId,
            "${item?.label}：${item?.value}"
        )
    }
}
