/*
 * Binds each record to an item_mine_paylist row through a view holder that looks up its three text
 * views once when created. convert fills the title from content and the time from publishTime,
 * while the amount text is the same fixed string for every row.
 */
package com.fenmevik.chinabluenews.cardcoupon.paylist

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.baoliao.MineBaoLiaoBean
import com.soldemex.trafficsound.R

class PayListAdapter(data: java.util.ArrayList<com.fenmevik.chinabluenews.baoliao.MineBaoLiaoBean.DataDTO.ReportingListDTO>) : BaseQuickAdapter<MineBaoLiaoBean.DataDTO.ReportingListDTO, PayListAdapter.PayListViewHolder>(R.layout.item_mine_paylist, data) {

    class PayListViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var title: TextView
        var payMoney: TextView
        var time: TextView

        init {
            // IDs come from com.zenbefen.android.chinablue.R, not the layout's R class; each view
            // is cast to AppCompatTextView, so any other view type at these IDs throws
            // ClassCastException.
            title = itemView.findViewById<View>(com.zenbefen.android.chinablue.R.id.contentId) as AppCompatTextView
            payMoney = itemView.findViewById<View>(com.zenbefen.android.chinablue.R.id.paymoney) as AppCompatTextView
            time = itemView.findViewById<View>(com.zenbefen.android.chinablue.R.id.publishTimeId) as AppCompatTextView
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun convert(helper: PayListViewHolder, item: MineBaoLiaoBean.DataDTO.ReportingListDTO?) {
        // item is asserted non-null, so a null entry in the data list throws NullPointerException
        // here.
        helper.title.text=item!!.content
        helper.payMoney.text="-400.90"
        helper.time.text=item.publishTime
    }

}
