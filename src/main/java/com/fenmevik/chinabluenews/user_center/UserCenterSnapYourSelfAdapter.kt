/*
 * Binds UserCenterSnapBean.DataDTO items into the same item_user_center_snap row layout as the
 * other snapshot adapter, setting title, publish time and category in convert. The status label's
 * text, color and background, and the icon, are chosen from releaseStatus. Status 0 gives a gray
 * pending label, 1 a green approved label and 2 a red rejected label. Statuses 0 and 2 show the
 * edit icon, and only 1 shows the arrow.
 */
package com.fenmevik.chinabluenews.user_center

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.user_center.bean.UserCenterSnapBean
import com.soldemex.trafficsound.R

class UserCenterSnapYourSelfAdapter(data: List<UserCenterSnapBean.DataDTO>) : BaseQuickAdapter<UserCenterSnapBean.DataDTO, BaseViewHolder>(R.layout.item_user_center_snap
    , data) {
    override fun convert(helper: BaseViewHolder, item: UserCenterSnapBean.DataDTO?) {
        helper.setText(R.id.title, item?.title)
        // Unlike the other snapshot adapter, publishDatetime is shown whole, with no characters
        // trimmed.
        helper.setText(R.id.time, item?.publishDatetime)
        helper.setText(R.id.categoryName, "作品分类: ${item?.categoryName}")
        val statusTextView = helper.getView<TextView>(R.id.status)
        val statusIconImageView = helper.getView<ImageView>(R.id.statusIcon)
        // Any value other than 0, 1 or 2 matches no branch, and so does a null item or status. In
        // that case the status views keep whatever the recycled view holder last displayed.
        when(item?.releaseStatus) {
            0 -> {
                statusTextView?.let {
                    it.text = "审核中"
                    it.setTextColor(Color.parseColor("#9C9C9C"))
                    it.setBackgroundResource(R.drawable.bg_gray_9c9c9c_kuang_radius13)
                }
                statusIconImageView?.let {
                    it.setImageResource(R.drawable.user_center_snap_edit)
                }
            }
            1 -> {
                statusTextView?.let {
                    it.text = "已通过"
                    it.setTextColor(Color.parseColor("#38C491"))
                    it.setBackgroundResource(R.drawable.bg_green_38c491_kuang_radius13)
                }
                statusIconImageView?.let {
                    it.setImageResource(R.drawable.blue_right_arrow)
                }
            }
            2 -> {
                statusTextView?.let {
                    it.text = "未通过"
                    it.setTextColor(Color.parseColor("#D10E25"))
                    it.setBackgroundResource(R.drawable.bg_red_d10e25_kuang_radius13)
                }
                statusIconImageView?.let {
                    it.setImageResource(R.drawable.user_center_snap_edit)
                }
            }
        }
    }
}
