/*
 * Outer list adapter in which each row is one coupon rule group: a title plus a nested list of
 * coupons drawn by ExchangeAchievementInnerAdapter. Each bind builds a new inner adapter. It
 * passes on the adapter-wide dataHasChanged flag and the row's own hasChanged(), then loads the
 * row's couponList. Child clicks on the coupon image or its button come back through the inner
 * adapter's item-child listener. They are sent on to mListener. setHasChanged only sets the flag,
 * so it affects rows bound after it is called.
 */
package com.fenmevik.chinabluenews.achievement

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.integral.ExchangeIntegralDao.DataDTO.ActivityCouponlistDTO
import com.fenmevik.chinabluenews.integral.ExchangeIntegralDao.DataDTO.ActivityCouponlistDTO.CouponListDTO
import com.soldemex.trafficsound.R

class ExchangeAchievementAdapter(data:ArrayList<ActivityCouponlistDTO>) : BaseQuickAdapter<ActivityCouponlistDTO, BaseViewHolder>(R.layout.item_exchange_achievement_day,data) {

    /**
     * When null, the image and exchange clicks are ignored.
     */
    var mListener: OnExchangeAchievementClickListener? = null

    fun setOnExchangeAchievementClickListener(  exchangeAchievementClickListener: OnExchangeAchievementClickListener){
        mListener = exchangeAchievementClickListener
    }

    var dataHasChanged = false


    override fun convert(helper: BaseViewHolder, item: ActivityCouponlistDTO?) {
        helper.setText(R.id.titleText,item?.ruleName)
        // A new inner adapter on every bind means no inner state carries over when a row is
        // recycled.
        val adapter = ExchangeAchievementInnerAdapter(arrayListOf())
        // The flags are set before setNewData, so the first child bind already sees them. A null
        // item counts as not changed.
        adapter.setHasChanged(dataHasChanged, item?.hasChanged() ?: false)
        val recyclerview = helper.getView<RecyclerView>(R.id.recyclerview)
        recyclerview?.layoutManager =  LinearLayoutManager(mContext)
        recyclerview?.adapter = adapter
        adapter.setNewData(item?.couponList)

        adapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.img ->{
                    try {
                        // If the cast or lookup fails, the exception is caught and the click is
                        // dropped.
                        val childItem = adapter.getItem(position) as CouponListDTO
                        mListener?.onImgClick(childItem)
                    }catch (t:Exception){

                    }
                }
                R.id.rightText_btn ->{
                    try {
                        val childItem = adapter.getItem(position) as CouponListDTO
                        // Only status "0" fires onExchangeClick. Any other status makes this click
                        // do nothing. The inner adapter draws "0" through its else branch.
                        if(  TextUtils.equals("0",childItem.getIsCouponRedeemable())){
                            // A null row item throws here, and the catch below swallows it.
                            mListener?.onExchangeClick(item!!,childItem)
                        }
                        return@setOnItemChildClickListener
                    }catch (t:Exception){

                    }
                }
            }
        }
    }

    /**
     * Does not refresh the list, so rows already on screen keep their old flag until they are
     * bound again.
     */
    fun setHasChanged(dataIsChanged: Boolean) {
        this.dataHasChanged = dataIsChanged

    }

    interface OnExchangeAchievementClickListener {
        fun onImgClick(childItem: CouponListDTO)
        fun onExchangeClick(item: ActivityCouponlistDTO,childItem: CouponListDTO)
    }

}
