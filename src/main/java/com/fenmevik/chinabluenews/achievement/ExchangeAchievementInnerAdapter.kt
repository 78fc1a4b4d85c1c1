/*
 * Binds one coupon row: an image loaded through GlideUtil, the prize name, the points value
 * followed by "分", and an action button. The button's label and background depend on the
 * isCouponRedeemable status code and on the two flags the outer adapter sets before loading data.
 * Clicks on the image and the button are registered as item-child clicks and handled by the outer
 * adapter's listener. Status "2" also gives the button its own listener that opens the card
 * screen. Every bind starts from the undo background. Only statuses that fall to else, when both
 * flags are false, get the do drawable.
 */
package com.fenmevik.chinabluenews.achievement

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.integral.ExchangeIntegralDao.DataDTO.ActivityCouponlistDTO.CouponListDTO
import com.fenmevik.loadimage.image.GlideUtil
import com.soldemex.trafficsound.R

class ExchangeAchievementInnerAdapter(data: ArrayList<CouponListDTO>) :
    BaseQuickAdapter<CouponListDTO, BaseViewHolder>(R.layout.item_child_exchange_integral_day,data) {
    /**
     * Set by setHasChanged before setNewData. dataHasChanged comes from the outer adapter and
     * itemHasChanged from the row's hasChanged().
     */
    var itemHasChanged = false; var dataHasChanged = false
    fun setHasChanged(dataIsChanged: Boolean, itemIsChanged: Boolean) {
        this.dataHasChanged = dataIsChanged
        this.itemHasChanged = itemIsChanged
    }
    override fun convert(helper: BaseViewHolder, item: CouponListDTO?) {
        val img = helper.getView<ImageView>(R.id.img)
        val leftText = helper.getView<TextView>(R.id.leftText)
        val rightText = helper.getView<TextView>(R.id.rightText)
        val rightText_btn = helper.getView<TextView>(R.id.rightText_btn)

        GlideUtil.loadImage(mContext, item?.prizeUrl ,img)
        helper.addOnClickListener(R.id.img)

        leftText.text = item?.prizeName
        // A null item or integral gives the text "null分".
        rightText.text = "${item?.integral}分"

        // Reset on every bind because views are recycled and the else branch may have set the
        // other drawable.
        rightText_btn.background = ContextCompat.getDrawable(mContext,R.drawable.btn_undo_exchange_integral)
        helper.addOnClickListener(R.id.rightText_btn)
        // Button text depends on the redeemable status code
        when(item?.isCouponRedeemable){
            "1" ->{
                rightText_btn.text = "兑换"
            }
            "2" -> {
                rightText_btn.text = "已兑换"
                rightText_btn.setOnClickListener {
                    ARouter.getInstance().build("/news/my_card_activity")
                        .navigation(mContext)
                }
            }
            "3" ->{
                rightText_btn.text = "兑换"
            }
            "4" -> {
                // For "4" and "5", a set dataHasChanged shows the plain "兑换" label instead of the
                // status-specific text.
                rightText_btn.text = if (dataHasChanged) "兑换" else "积分不足"
            }
            "5" -> {
                rightText_btn.text = if (dataHasChanged) "兑换" else "已兑完"
            }
            "6" -> {
                rightText_btn.text = "兑换"
            }
            "7" ->{
                rightText_btn.text = "兑换"
            }
            else -> {
                // Covers "0", null and any code not listed. For example, status "0" with both
                // flags false gets the do drawable, and the outer adapter accepts exchange clicks
                // only for "0".
                rightText_btn.text = "兑换"
                if(!dataHasChanged && !itemHasChanged){
                    rightText_btn.background = ContextCompat.getDrawable(mContext,R.drawable.btn_do_exchange_integral)
                }
            }
        }
    }
}
