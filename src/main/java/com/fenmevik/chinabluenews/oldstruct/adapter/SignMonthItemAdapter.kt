/*
 * Renders each day cell of a monthly sign-in calendar. BaseQuickAdapter calls convert for each
 * bound row. Cells with neither a day nor a status are hidden; otherwise convert shows the day
 * number and styles the date circle and the status card by status code. The mIsCurrentMonth flag,
 * set through setIsCurrentMonth, changes how status 3 is drawn, so it needs to be set before rows
 * bind.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.oldstruct.datamodel.SignMonthBean
import com.soldemex.trafficsound.R

class SignMonthItemAdapter(data: List<SignMonthBean.DataDTO.MonthlyCalendarInfoDTO>): BaseQuickAdapter<SignMonthBean.DataDTO.MonthlyCalendarInfoDTO, BaseViewHolder>(
    R.layout.fragment_item_adapter_sign_month, data){

    override fun convert(
        helper: BaseViewHolder,
        item: SignMonthBean.DataDTO.MonthlyCalendarInfoDTO?
    ) {
        val tv:TextView? = helper.getView(R.id.date)
        val cardView: CardView? = helper.getView(R.id.statusCardView)
        val statusTextView: TextView = helper.getView(R.id.statusTextView)
        // INVISIBLE rather than GONE keeps each blank cell's space, so the other days in the grid
        // keep their positions.
        if(item?.status == null && item?.day == null){
            tv?.visibility = View.INVISIBLE
            cardView?.visibility = View.INVISIBLE
        }else{
            tv?.text = item?.day.toString()
            tv?.visibility = View.VISIBLE
            cardView?.visibility = View.VISIBLE
            // A status outside 1–4 gets no styling here, so the cell keeps whatever background,
            // colour and card state its recycled view had before.
            when(item?.status){
                //未到签到日期
                1 ->{
                    tv!!.setBackgroundResource( R.drawable.bg_will_sign_circle)
                    tv.setTextColor( Color.parseColor("#84898D"))
                    cardView!!.visibility = View.INVISIBLE

                }
                //已经签到
                2 -> {
                    tv!!.setBackgroundResource( R.drawable.bg_yellow_circle)
                    tv.setTextColor( Color.parseColor("#FFFFFF"))
                    statusTextView.setText("已签到")
                    cardView!!.setCardBackgroundColor(Color.parseColor("#E9B20A"))
                    cardView.visibility = View.VISIBLE
                }
                //未签到
                3 -> {
                    tv!!.setBackgroundResource( R.drawable.bg_e5e5e5_bg)
                    tv.setTextColor( Color.parseColor("#84898D"))
                    // A missed day in the current month is labelled for makeup signing, and its
                    // card gets a different colour than a missed day in another month.
                    if (mIsCurrentMonth){
                        statusTextView.setText("补签")
                    }else{
                        statusTextView.setText("未签到")
                    }
                    cardView!!.setCardBackgroundColor(Color.parseColor(if (mIsCurrentMonth) "#FE947B" else "#83898E"))
                    cardView.visibility = View.VISIBLE
                }
                //补签
                4 -> {
                    tv!!.setBackgroundResource( R.drawable.bg_supplementary_sign_circle)
                    tv.setTextColor( Color.parseColor("#FFFFFF"))
                    statusTextView.setText("已补签")
                    cardView!!.setCardBackgroundColor(Color.parseColor("#DDB4AB"))
                    cardView.visibility = View.VISIBLE
                }
            }
        }

    }


    /**
     * This flag is read on every convert call and defaults to false, so status-3 cells show the
     * plain missed label until it is set.
     */
    private var mIsCurrentMonth:Boolean =false

    /**
     * Setting the flag does not refresh rows that are already bound; it applies only to cells
     * bound afterwards.
     */
    fun setIsCurrentMonth(boolean: Boolean) {
        mIsCurrentMonth = boolean
    }

}
