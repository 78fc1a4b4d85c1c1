/*
 * Binds each achievement into a list row. A customStatus of "0" loads the cover in gray and any
 * other value loads it in color. The red claim dot shows only for "1". The progress ring is filled
 * with customCount out of customSetCount as a whole percent.
 */
package com.fenmevik.chinabluenews.achievement

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.user_center.bean.MyAchievementListBean
import com.fenmevik.loadimage.image.GlideUtil
import com.soldemex.trafficsound.R

class MyAchievementAdapter(data: List<MyAchievementListBean.DataDTO>) : BaseQuickAdapter<MyAchievementListBean.DataDTO,
        BaseViewHolder>(R.layout.item_my_achievement, data) {

    override fun convert(helper: BaseViewHolder, item: MyAchievementListBean.DataDTO?) {
        val imageView = helper.getView<ImageView>(R.id.item_my_achievement_img)
        if (TextUtils.equals(item?.customStatus, "0")) {
            GlideUtil.loadGrayImage(mContext, item?.extraCover, imageView)
        }else{
            GlideUtil.loadImage(mContext, item?.extraCover, imageView)
        }
        //是否显示领取的小红点："0" 未点亮（灰色），"1" 待领取，"2" 已领取
        helper.setVisible(R.id.item_my_achievement_receive_tip, TextUtils.equals(item?.customStatus,"1"))
        val ring = helper.getView<AchievementProgressRing>(R.id.progress)
        val count = item?.customCount?.toFloat() ?: 0f
        val setCount = item?.customSetCount?.toFloat() ?: 0f
        // Missing counts fall back to 0. A zero target gives 0 instead of dividing by zero. For
        // example, 3/4 gives 75, and 5/4 gives 125, which is capped to 100.
        ring.progress = (if (setCount > 0f) (count / setCount * 100).toInt() else 0).coerceAtMost(100)
    }

}
