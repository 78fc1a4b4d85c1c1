/*
 * Binds each MySnapShotBean.DataBean.UgcListBean into an item_user_center_snap row through
 * BaseQuickAdapter's convert callback, filling the title, a trimmed publish time and a category
 * line. The title color depends on whether NewsHistoryUtils.judgeIsInHistory reports the item's
 * pubId as in history. Every row gets the same green approved label and arrow icon, because no
 * field of the item is checked for status.
 */
package com.fenmevik.chinabluenews.user_center

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.MySnapShotBean
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

class UserCenterSnapOthersAdapter(data: List<MySnapShotBean.DataBean.UgcListBean>) : BaseQuickAdapter<MySnapShotBean.DataBean.UgcListBean, BaseViewHolder>(R.layout.item_user_center_snap
    , data) {
    override fun convert(helper: BaseViewHolder, item: MySnapShotBean.DataBean.UgcListBean?) {
        val titleTextView = helper.getView<CustomSkinTextView>(R.id.title)
        helper.setText(R.id.title, item?.ugcTitle)
        val time = item?.publishTime
        // Show the publish time without its last three characters
        if (StringUtil.isNotEmpty(time) && (time?.length ?: 0) > 3) {
            helper.setText(R.id.time, time?.subSequence(0, time.length-3))
        } else {
            helper.setText(R.id.time, "")
        }
        helper.setText(R.id.categoryName, "作品分类: ${item?.categoryName}")

        val statusTextView = helper.getView<TextView>(R.id.status)
        val statusIconImageView = helper.getView<ImageView>(R.id.statusIcon)
        titleTextView?.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(item?.pubId))
        // These status values are written on every bind, so a recycled view holder never keeps a
        // different label.
        statusTextView?.let {
            it.text = "已通过"
            it.setTextColor(Color.parseColor("#38C491"))
            it.setBackgroundResource(R.drawable.bg_green_38c491_kuang_radius13)
        }
        statusIconImageView?.let {
            it.setImageResource(R.drawable.blue_right_arrow)
        }
    }
}
