/*
 * Binds privacy-policy history entries, showing each title and a version label taken from its
 * publish time. It also registers the description view as a child click target, which is handled
 * outside the adapter.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.soldemex.trafficsound.R

class PrivacyHistoryVersionAdapter(data: List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>) :
    BaseQuickAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, BaseViewHolder>(R.layout.item_privacy_history_version, data) {

    override fun convert(helper: BaseViewHolder, item: NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean?) {
        helper.setText(R.id.item_privacy_history_version_title, item!!.title)
        var time = ""
        // The label is the first 10 characters plus "版本"; a null time or one shorter than 10
        // characters leaves it empty.
        if (item.publishTime != null && item.publishTime.length >= 10) {
            time = item.publishTime?.substring(0, 10) + "版本"
        }
        helper.setText(R.id.item_privacy_history_version_publish_time, time)
        helper.addOnClickListener(R.id.item_privacy_history_version_desc)
    }
}
