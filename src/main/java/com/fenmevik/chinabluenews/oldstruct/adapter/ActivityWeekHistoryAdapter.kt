/*
 * Binds a week-history list where header rows (view type 111) show a year-month label and content
 * rows (view type 222) show week, title and an optional description, each type with its own
 * layout.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.oldstruct.model.ActivityWeekHistoryBean
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

class ActivityWeekHistoryAdapter(data: List<ActivityWeekHistoryBean.DataDTO.NodeListDTO.ContentsDTO>) : BaseMultiItemQuickAdapter<ActivityWeekHistoryBean.DataDTO.NodeListDTO.ContentsDTO, BaseViewHolder>(data) {
    init {
        addItemType(111, R.layout.item_activity_week_history_head)
        addItemType(222, R.layout.item_activity_week_history_content)
    }

    override fun convert(helper: BaseViewHolder, item: ActivityWeekHistoryBean.DataDTO.NodeListDTO.ContentsDTO?) {
        // Any exception while binding is dropped, leaving the row with whatever was set before it.
        try {
            val adapterPosition = helper.adapterPosition
            val itemViewType = helper.itemViewType
            if (itemViewType == 111) {
                helper.setText(R.id.stick_header_title, item?.customYearMonthStr)
            } else {
                helper.setText(R.id.item_activity_week_history_content_time, item?.calendarWeek)
                helper.setText(R.id.item_activity_week_history_content_title, item?.title)
                helper.setText(R.id.item_activity_week_history_content_desc, item?.desc)
                helper.setGone(R.id.item_activity_week_history_content_desc, StringUtil.isNotEmpty(item?.desc))

                // The top connector line is hidden when the row above is a header, the bottom one
                // when the row below is a header or this is the last row. For [header, A, B,
                // header, C]: A hides its top line, B hides its bottom line, C hides both.
                val lastdata = if (adapterPosition > 0) data[adapterPosition - 1].isHeader else false
                val nextdata = if (adapterPosition + 1 < data.size) data.get(adapterPosition + 1).isHeader else false
                helper.setVisible(R.id.item_activity_week_history_content_top_line, !lastdata)
                helper.setVisible(R.id.item_activity_week_history_content_bottom_line, !nextdata && adapterPosition != data.size - 1)

            }
        } catch (e: Exception) {
        }

    }
}
