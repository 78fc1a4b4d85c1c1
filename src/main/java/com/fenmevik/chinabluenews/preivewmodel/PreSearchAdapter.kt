/*
 * Binds each search result row: title, source, a date trimmed to its first ten characters, and the
 * cover image through GlideUtil. The tag area is set up by TagLayoutUtils from a newly constructed
 * ContentsBean rather than from the row's item.
 */
package com.fenmevik.chinabluenews.preivewmodel

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.TagLayoutUtils
import com.fenmevik.chinabluenews.oldstruct.activity.search.SearchBean
import com.fenmevik.loadimage.image.GlideUtil
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

class PreSearchAdapter(data: List<SearchBean.DataBean>) : BaseQuickAdapter<SearchBean.DataBean, BaseViewHolder>(R.layout.item_pre_search, data) {
    override fun convert(helper: BaseViewHolder, item: SearchBean.DataBean?) {

        // item is asserted non-null here, so a null item throws, and the later item?. calls never
        // see null.
        helper.setText(R.id.tv_item_title, item!!.title)
        helper.setText(R.id.tv_item_source, item?.source)
        val date: String?
        if (StringUtil.isNotEmpty(item?.published_at) && item.published_at!!.length > 10) {
            date = item.published_at!!.substring(0, 10)

        } else {
            date = item?.published_at
        }
        helper.setText(R.id.tv_item_time, date)
        GlideUtil.loadImage(mContext, item.cover, helper.getView<ImageView>(R.id.iv_left_image))

        val model = NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean()

        // The model passed in holds only constructor defaults, since nothing from item is copied
        // into it.
        TagLayoutUtils.handlerTagLayout(helper.itemView, model, 8)
    }
}
